/*
 * Logs the outcome of a frame-capture broadcast under the owning fragment's log tag; receiving it
 * has no other effect.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.stats.OperationResult

internal class FrameCaptureReceiver(private val owner: VideoPlayerFragment2) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // A missing extra, or one that is not an OperationResult, makes this cast throw.
        val action = intent.getSerializableExtra("video_action_status") as OperationResult
        when (action) {
            OperationResult.SUCCESS -> Log.d(owner.logTag, "onReceive: Frame captured")
            // FAILED and CANCELED are both logged as a cancel; outcomes are only logged.
            OperationResult.FAILED, OperationResult.CANCELED -> Log.d(owner.logTag, "Frame capture canceled")
        }
    }
}

package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.stats.OperationResult

/**
 * BroadcastReceiver for handling video action notifications (frame capture, capture cancel).
 */
class VideoActionReceiver(private val owner: TabletVideoPlayerFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // The sender must put an OperationResult under "video_action_status"; if that extra is
        // missing or of another type, this cast throws.
        val status =
            intent.getSerializableExtra("video_action_status") as OperationResult
        when (status) {
            OperationResult.SUCCESS -> {
                Log.d(owner.logTag, "onReceive: Frame captured")
            }
            OperationResult.FAILED -> {
                Log.d(owner.logTag, "Frame capture canceled")
            }
            // Handled like FAILED: both cases log the capture as canceled.
            OperationResult.CANCELED -> {
                Log.d(owner.logTag, "Frame capture canceled")
            }
        }
    }
}

package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.garlato.snipbackai.enums.VideoActionStatus

internal class FrameCaptureReceiver(private val owner: ActivityHost) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // The cast throws if the extra is missing or not a VideoActionStatus.
        val action = intent.getSerializableExtra("video_action_status") as VideoActionStatus
        when (action) {
            VideoActionStatus.SUCCESS -> Log.d(owner.TAG, "onReceive: Frame captured")
            // FAILURE and NONE are both logged as a cancel; outcomes are only logged.
            VideoActionStatus.FAILURE, VideoActionStatus.NONE -> Log.d(owner.TAG, "Frame capture canceled")
        }
    }
}

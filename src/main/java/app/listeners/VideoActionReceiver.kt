package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.stats.OperationResult
import com.garlato.snipbackai.activity.AppMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoActionReceiver(private val activity: AppMainActivity) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // A download's result carries this extra; a captured thumbnail (VideoProcessor) sends the
        // same action without one, which changes nothing here.
        val status = intent.getSerializableExtra("video_action_status") as OperationResult?

        when (status) {
            OperationResult.SUCCESS ->
                CoroutineScope(Dispatchers.Main).launch(block = FinishDownloadUi(activity, null) as suspend CoroutineScope.() -> Unit)
            // A failed or cancelled download hides the download bar.
            OperationResult.FAILED, OperationResult.CANCELED ->
                CoroutineScope(Dispatchers.Main).launch(block = HideDownloadContainer(activity, null) as suspend CoroutineScope.() -> Unit)
            null -> {}
        }
    }
}

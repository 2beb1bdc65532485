package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.listeners.AppMainTask
import com.garlato.snipbackai.activity.AppMainActivity

/** A USB device (the camera mount controller) was attached: tells the user it can be used. */
class UsbAttachReceiver(private val activity: AppMainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.runOnUiThread(AppMainTask(activity, 1))
    }
}

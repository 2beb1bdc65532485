package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.stats.DisplayOrientation
import com.garlato.snipbackai.activity.AppMainActivity

/** The device orientation changed ("orientation_update_receiver"): logged for the activity. */
class OrientationUpdateReceiver(private val activity: AppMainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val code = intent?.getIntExtra("orientation_code", DisplayOrientation.PORTRAIT.type) ?: return
        Log.d(activity.logTag, "onReceive: orientation code = $code")
    }
}

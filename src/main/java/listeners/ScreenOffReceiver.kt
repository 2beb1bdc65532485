package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.garlato.snipbackai.activity.AppMainActivity

/** The screen went off while the main activity was resumed: logged for the activity. */
class ScreenOffReceiver(private val activity: AppMainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(activity.logTag, "onReceive: screen off")
    }
}

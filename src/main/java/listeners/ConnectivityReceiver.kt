package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.utils.Utils

/** The connection changed: the current network type is reported to the app ("network_type_info_receiver"). */
class ConnectivityReceiver(private val activity: AppMainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Utils.reportNetworkType(activity.applicationContext)
    }
}

package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlato.snipbackai.activity.AppMainActivity

/** The USB device was detached: the open serial port of the mount controller is closed and dropped. */
class UsbDetachReceiver(private val activity: AppMainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (activity.usbPort?.isOpen == true) activity.usbPort?.close()
        activity.usbPort = null
    }
}

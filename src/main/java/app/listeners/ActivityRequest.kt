/*
 * Produces, for one AppMainActivity, the object or side effect chosen by an integer kind, so a
 * single no-argument function type can serve many call sites. Most kinds build a new
 * AppActionReceiver with its own index; others fetch system services, a repository, preferences,
 * helpers or an update manager. Kind 16 instead starts a USB permission request and returns Unit.
 */
package app.listeners

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.lan.PortListener
import app.analytics.AppFragmentHelper

class ActivityRequest(
    private val activity: AppMainActivity,
    private val kind: Int
) : () -> Any {

    /**
     * Receiver indices don't follow the kinds: kind 4 gives index 2, kind 17 gives index 8, and
     * any kind not listed, whether negative or above 23, gives index 12. Callers must cast the Any
     * result to the type their kind yields.
     */
    override fun invoke(): Any = when (kind) {
        0 -> AppActionReceiver(activity, 0)
        1 -> AppActionReceiver(activity, 1)
        2 -> activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        3 -> DBRepository(activity.applicationContext)
        4 -> AppActionReceiver(activity, 2)
        5 -> AppActionReceiver(activity, 3)
        6 -> AppActionReceiver(activity, 4)
        7 -> AppActionReceiver(activity, 5)
        8 -> AppActionReceiver(activity, 6)
        9 -> PortListener(activity)
        10 -> LocalBroadcastManager.getInstance(activity)
        11 -> AppActionReceiver(activity, 7)
        12 -> AppFragmentHelper.getInstance(activity, null, activity)
        13 -> NetworkStateCallback(activity)
        14 -> activity.applicationContext.getSharedPreferences(
            "ai_preferences",
            Context.MODE_PRIVATE
        )
        15 -> RestClientController(activity.applicationContext)
        16 -> {
            // Asks for USB permission for the first serial driver found
            val manager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
            val availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(manager)
            // With no serial driver found, nothing is registered or requested and the kind still
            // returns Unit.
            if (availableDrivers.isNotEmpty()) {
                // Only the first driver is used; the permission request reads its device back
                // through activity.usbDriver.
                activity.usbDriver = availableDrivers[0]
                val permissionIntent =
                    Intent("com.garlato.snipbackai.USB_PERMISSION").apply {
                        // Naming the package confines the broadcast to this app.
                        `package` = activity.applicationContext.packageName
                    }
                val permissionIntentPending =
                    PendingIntent.getBroadcast(
                        activity.applicationContext, 0, permissionIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                val filter = IntentFilter("com.garlato.snipbackai.USB_PERMISSION")
                // The receiver is registered before the request so the permission reply can reach
                // it; RECEIVER_NOT_EXPORTED keeps other apps from sending that action to it.
                activity.applicationContext.registerReceiver(
                    activity.usbPermissionReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
                manager.requestPermission(activity.usbDriver?.device, permissionIntentPending)
            }
            // Unit gives this branch a value, so the when still returns Any.
            Unit
        }
        17 -> AppActionReceiver(activity, 8)
        18 -> AppActionReceiver(activity, 9)
        19 -> AppActionReceiver(activity, 10)
        20 -> AppUpdateManagerFactory.create(activity)
        21 -> AppMainTask(activity, 0)
        22 -> AppActionReceiver(activity, 11)
        23 -> VideoActionReceiver(activity)
        else -> AppActionReceiver(activity, 12)
    }
}

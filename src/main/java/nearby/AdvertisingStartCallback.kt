/*
 * Callback run when advertising start completes: kind 0 marks the manager as advertising and logs
 * it, and every other kind sets the manager's advertisingFailed flag.
 */
package nearby

import android.util.Log

class AdvertisingStartCallback(private val manager: NearbyManager, private val kind: Int) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        when (kind) {
            0 -> {// startAdvertising: advertising started successfully
                manager.isAdvertising = true
                Log.d(manager.tag, "startAdvertising: advertising started successfully")
            }
            else -> {
                manager.advertisingFailed = true
            }
        }

    }

}

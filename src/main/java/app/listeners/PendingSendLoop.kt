/*
 * Resends the same payload to the activity every 50 ms while keepUsbPortOpen stays true; the flag
 * is checked before each send.
 */
package app.listeners

import com.garlato.snipbackai.activity.AppMainActivity
import kotlinx.coroutines.delay

class PendingSendLoop(
    private val activity: AppMainActivity,
    private val payload: ByteArray
) {
    suspend fun run() {
        while (activity.keepUsbPortOpen) {
            activity.sendData(payload)
            delay(50)
        }
    }
}

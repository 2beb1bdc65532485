/*
 * Waits five seconds, then asks the activity's AppUpdateManager to complete a downloaded flexible
 * update.
 */
package app.listeners

import com.garlato.snipbackai.activity.AppMainActivity
import kotlinx.coroutines.delay

class InAppUpdateCoroutine(
    private val activity: AppMainActivity
) {
    suspend fun run() {
        delay(5000L)

        activity.appUpdateManager.completeUpdate()
    }
}

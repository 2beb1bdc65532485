/*
 * Restarts advertising through the fragment by stopping it, waiting two seconds, then starting it
 * again.
 */
package app.ui2

import app.stats.ConnectionAction
import kotlinx.coroutines.delay

internal class AdvertisingToggleCoroutine(private val controller: RecorderFragment) {
    suspend fun run() {
        controller.runRecordAction(ConnectionAction.STOP_ADVERTISING, null)
        delay(2000L)
        controller.runRecordAction(ConnectionAction.START_ADVERTISING, null)
    }
}

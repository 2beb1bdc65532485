/*
 * Stops advertising through the fragment, waits two seconds without blocking, then starts it
 * again.
 */
package app.ui2

import app.stats.ConnectionAction
import kotlinx.coroutines.delay

internal suspend fun toggleAdvertising(fragment: RecorderFragment) {
    fragment.runRecordAction(ConnectionAction.STOP_ADVERTISING, null)
    delay(2000)
    fragment.runRecordAction(ConnectionAction.START_ADVERTISING, null)
}

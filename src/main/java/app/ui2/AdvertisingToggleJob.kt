package app.ui2

import app.stats.ConnectionAction
import kotlinx.coroutines.delay

internal suspend fun toggleAdvertising(fragment: CameraFragment) {
    // Stop, wait 2000 ms, then start. Cancelling during the delay leaves advertising stopped.
    fragment.runConnectionAction(ConnectionAction.STOP_ADVERTISING, null)
    delay(2000)
    fragment.runConnectionAction(ConnectionAction.START_ADVERTISING, null)
}

package app.ui2

import app.stats.ConnectionAction
import kotlinx.coroutines.delay

/**
 * Task to stop discovery after timeout.
 */
class StopDiscoveryTask(private val owner: FacilityManagementFragment) {
    suspend fun run() {
        // Discovery is stopped 30 seconds after run starts.
        delay(30000L)
        owner.sendAction(ConnectionAction.STOP_DISCOVERY, null)
    }
}

/*
 * Sends STOP_DISCOVERY, suspends three seconds, sends DISCONNECT, suspends one second, then
 * restarts discovery on the owning fragment.
 */
package app.ui2

import app.stats.ConnectionAction
import kotlinx.coroutines.delay

suspend fun stopDiscoveryCoroutine(owner: FacilityManagementFragment): Unit {
    val action = ConnectionAction.STOP_DISCOVERY
    owner.sendAction(action, null)
    delay(3000L)
    val action2 = ConnectionAction.DISCONNECT
    owner.sendAction(action2, null)
    delay(1000L)
    owner.restartDiscovery()
}

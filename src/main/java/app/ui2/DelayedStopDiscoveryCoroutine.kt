/*
 * Waits sixty seconds, then asks the fragment to stop nearby discovery with no extra payload.
 */
package app.ui2

import app.stats.ConnectionAction
import kotlinx.coroutines.delay

                suspend fun FacilityGamesFragment.delayedStopDiscovery() {
                    delay(60_000L)
                    sendNearbyAction(ConnectionAction.STOP_DISCOVERY, null)
                }

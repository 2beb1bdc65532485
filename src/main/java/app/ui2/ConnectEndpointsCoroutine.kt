package app.ui2

import android.util.Log
import app.stats.ConnectionAction
import com.garlato.snipbackai.data.NearbyEndpoints
import kotlinx.coroutines.delay

/**
 * Requests a connection to each endpoint that is neither pending nor already requested
 * and whose name prefix (before ':') is one of the selected device names, pausing 500 ms after each request.
 */
class ConnectEndpointsCoroutine(private val endpoints: List<NearbyEndpoints>?, private val owner: FacilityGamesFragment) {
    suspend fun execute() {
        if (endpoints == null) return
        // Endpoints already pending or already requested are skipped, so running this again does
        // not send repeated requests.
        val filtered = endpoints.filter { e -> e.endpointId !in owner.pendingTeams && e.endpointId !in owner.cameraItems }
        for (endpoint in filtered) {
            // cameraItems is checked again because a duplicate id earlier in this list may already
            // have been added. A name without ':' is compared whole.
            if (endpoint.endpointId !in owner.cameraItems && owner.selectedCamIds.contains((endpoint.endpointName.split(":")[0].trim()).toIntOrNull())) {
                owner.cameraItems.add(endpoint.endpointId)
                Log.d(owner.logTag, "showDeviceList: requesting connection to " + endpoint.endpointId + ", " + endpoint.endpointName)
                owner.sendNearbyAction(ConnectionAction.CONNECT_TO_ENDPOINT, endpoint.endpointId)
                // The pause spaces out consecutive connection requests.
                delay(500L)
            }
        }
    }
}

package app.ui2

import android.util.Log
import com.garlato.snipbackai.data.NearbyEndpoints
import app.stats.ConnectionAction
import kotlinx.coroutines.delay

/**
 * Connection requests to the discovered endpoints of the rooms' cameras (NearbyEventReceiver, on
 * each discovery update): [uniqueIds] are the unique ids of every room's cameras.
 */
internal suspend fun FacilityManagementFragment.fetchCameraTokens(endpoints: ArrayList<NearbyEndpoints>?, uniqueIds: List<Int>) =
    NearbyDeviceConnector(endpoints, this, uniqueIds)()

/**
 * Asks to connect to each listed endpoint whose name passes the filter, one request at a time. A
 * null list does nothing.
 */
private class NearbyDeviceConnector(private val endpoints: ArrayList<NearbyEndpoints>?, private val controller: FacilityManagementFragment, private val nameFilter: List<Int>) {
    suspend operator fun invoke() {
        val list = endpoints ?: return
        // Only endpoints that are neither connected nor already requested
        val items = arrayListOf<NearbyEndpoints>()
        for (endpoint in list) {
            if (!controller.connectedEndpoints.contains(endpoint) && !controller.pendingEndpoints.contains(endpoint)) {
                items.add(endpoint)
            }
        }
        val endpointIterator = items.iterator()
        val allowedNames = nameFilter
        while (endpointIterator.hasNext()) {
            val endpoint = endpointIterator.next()
            // The device id is the part of the endpoint name before the first ':'
            if (!controller.pendingEndpoints.contains(endpoint) &&
                allowedNames.contains((endpoint.endpointName.split(":")[0].trim()).toIntOrNull())
            ) {
                controller.pendingEndpoints.add(endpoint)
                Log.d(controller.logTag, "showDeviceList: requesting connection to ${endpoint.endpointId}, ${endpoint.endpointName}")
                controller.sendAction(ConnectionAction.CONNECT_TO_ENDPOINT, endpoint.endpointId)
                // Keeps at least half a second between connection requests.
                delay(500L)
            }
        }
    }
}

/*
 * Callback run after a connection step to one endpoint succeeds, with the branch chosen by kind.
 * Both branches add the endpoint to connectedEndpoints, reusing its discovered entry when one
 * exists. Kind 0 handles an accepted connection. Every other kind handles a successful
 * connectToEndpoint, and also clears queued work and the retry counter.
 */
package nearby

import android.util.Log
import app.stats.ConnectionEvent
import com.garlato.snipbackai.data.NearbyEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectEndpointAction(private val manager: NearbyManager, private val endpointId: String, private val kind: Int) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        when (kind) {
            0 -> {// connection accepted: record the endpoint, notify only when it was not discovered before
                val pendingEndpoint = manager.discoveredEndpoints.find { it.endpointId == endpointId }
                if (pendingEndpoint != null) {
                    manager.connectedEndpoints.add(pendingEndpoint)
                } else {
                    // With no discovered entry, the endpoint is stored with an empty second field,
                    // and only this path sends CONNECTION_ACCEPTED.
                    manager.connectedEndpoints.add(NearbyEndpoints(endpointId, ""))
                    manager.notifyEvent(ConnectionEvent.CONNECTION_ACCEPTED, endpointId)
                }
            }
            else -> {// connectToEndpoint succeeded
                Log.d(manager.tag, "connectToEndpoint: $endpointId connection success")

                val discoveredEndpoint = manager.discoveredEndpoints.find { it.endpointId == endpointId }
                manager.connectedEndpoints.add(discoveredEndpoint ?: NearbyEndpoints(endpointId, ""))
                manager.notifyEvent(ConnectionEvent.CONNECTED, endpointId)

                // The side effect runs on a new background coroutine, so the steps below do not
                // wait for it to finish.
                CoroutineScope(Dispatchers.Default).launch {
                    manager.connectedSideEffect()
                }
                // ConnectionTask supplies matchEndpoint, so every pending entry whose endpointId
                // equals this id is removed.
                with(manager) { pendingQueue.removeIf( ConnectionTask(endpointId, 1)::matchEndpoint ) }
                manager.retryCount = 0
            }
        }
    }

}

/*
 * Waits five seconds, then disconnects the endpoint and logs an error that includes the manager's
 * current retry count.
 */
package nearby

import app.analytics.NoopHelper
import app.stats.LogCategory
import kotlinx.coroutines.delay

suspend fun connectFailureRetry(manager: NearbyManager, endpointId: String) {
    delay(5000)
    manager.disconnect(endpointId)
    NoopHelper.logToDatabase(manager.context, "NearbyConnections", LogCategory.ERROR, "connectToEndpoint: connection to $endpointId failed, retrying attempt ${manager.retryCount}")
}

/*
 * Waits two seconds and reconnects the endpoint only for the two status prefixes checked below. It
 * then logs the failure with the current retry count in every case.
 */
package nearby

import app.analytics.NoopHelper
import app.stats.LogCategory
import kotlinx.coroutines.delay

suspend fun connectRetryCoroutine(e: java.lang.Exception, manager: NearbyManager, endpointId: String) {
    delay(2000)

    // A null exception message makes both comparisons false, so no reconnect happens and only the
    // log entry is written.
    if (e.message?.startsWith("STATUS_RADIO_ERROR") == true) {
        with(manager) {
            reconnect(endpointId)
        }
    } else if (e.message?.startsWith("STATUS_ENDPOINT_IO_ERROR") == true) {
        with(manager) {
            reconnect(endpointId)
        }
    }
    NoopHelper.logToDatabase(manager.context, "NearbyConnections", LogCategory.ERROR, "connectToEndpoint: accepting connection to $endpointId failed, retrying attempt ${manager.retryCount}")
}

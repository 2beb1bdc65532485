/*
 * Disconnects each endpoint in RecorderFragment.pendingUploads, waits 2 s, then reconnects, one
 * endpoint at a time, so the call suspends about 2 s per endpoint.
 */
package app.ui2

import android.util.Log
import app.stats.ConnectionAction
import kotlinx.coroutines.delay

suspend fun RecorderFragment.recoverCamera() {
    RecorderFragment.pendingUploads.forEach { ep ->
        Log.d(
            logTag,
            "recoverCamera: disconnect and reconnect to endpoint ${ep.endpointId}"
        )
        runRecordAction(ConnectionAction.DISCONNECT, ep.endpointId)
        delay(2000L)
        runRecordAction(
            ConnectionAction.CONNECT_TO_ENDPOINT,
            ep.endpointId
        )
    }
}

/*
 * Resets the nearby connection to one camera with throttling: it drops that connection and its
 * queued uploads, stops advertising, waits four seconds and starts advertising again.
 * CameraMountListener calls it with the changed model, a shared last-refresh holder and the
 * current recorder fragment. The holder persists between calls, so a request less than 15 seconds
 * after the last accepted one returns early. After the wait, the recorder is looked up again
 * instead of reusing the fragment passed in, and advertising restarts only if one is still
 * attached.
 */
package app.listeners

import android.util.Log
import app.stats.ConnectionAction
import nearby.ConnectionTask
import app.ui2.RecorderFragment
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.firebase.CameraMountModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun NearbyRefreshCoroutine(
    model: CameraMountModel,
    lastRefresh: Ref.LongRef,
    activity: AppMainActivity,
    fragment: RecorderFragment
) {
    // The timestamp is treated as epoch seconds. For example, with a last refresh at 1000, a
    // timestamp of 1010 returns here (1010 < 1015), while 1015 proceeds.
    val timestamp = model.timestamp ?: (System.currentTimeMillis() / 1000)
    if (timestamp < lastRefresh.element + 15) {
        return
    }

    // The clock is updated before the first suspension, so an event arriving during the
    // four-second delay is already measured against this refresh.
    lastRefresh.element = model.timestamp ?: (System.currentTimeMillis() / 1000)

    Log.d(activity.logTag, "onChildChanged: refreshing nearby connections")

    // The action has the form "<command>|<endpoint name>"
    val endPointName = try {
        val action = model.action
        // For example, "refresh|42" splits into ["refresh", "42"] and yields "42". An action
        // without "|" gives a single element, so get(1) throws and the name becomes empty.
        val list = (action ?: "").split(*arrayOf("|"))
        (list.get(1) as String).trim().toString()
    } catch (ignore: IndexOutOfBoundsException) {
        ""
    }

    // Cameras advertise as "<unique id> : <device name>"; the endpoint of the named camera is looked
    // up among the connected ones.
    val endPointId = activity.nearbyManager.connectedEndpoints.firstOrNull {
        // Matching is numeric. An endpoint named "42 : Phone" has the prefix "42", which equals
        // the requested 42, and "042" would match as well. A non-numeric requested name matches
        // nothing and leads to the null branch.
        endPointName.toIntOrNull() != null && it.endpointName.substringBefore(" : ").toIntOrNull() == endPointName.toIntOrNull()
    }?.endpointId
    if (endPointId != null) {
        Log.d(activity.logTag, "onChildChanged: disconnecting from $endPointId")
        fragment.runRecordAction(ConnectionAction.DISCONNECT, endPointId)
        // Queued uploads accepted by matchEndpoint of a task built for this endpoint are removed
        // together with the connection.
        RecorderFragment.pendingUploads.removeAll(ConnectionTask(endPointId, 12)::matchEndpoint)

        if (RecorderFragment.cameraControl != null) {
            RecorderFragment.cameraControl!!.removePreviewEndpoint(endPointId)
        }
    } else {
        // When no connected endpoint matches, the disconnect and the cleanup of uploads and
        // preview run with a null endpoint id.
        fragment.runRecordAction(ConnectionAction.DISCONNECT, null)
        RecorderFragment.pendingUploads.removeAll(ConnectionTask(null, 12)::matchEndpoint)

        if (RecorderFragment.cameraControl != null) {
            RecorderFragment.cameraControl!!.removePreviewEndpoint(null)
        }
    }

    fragment.runRecordAction(ConnectionAction.STOP_ADVERTISING, null)
    // delay suspends without blocking the main thread and leaves a four-second gap between
    // stopping and restarting advertising.
    delay(4000L)
    val fragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(RecorderFragment::class.java.getCanonicalName())
    if (fragmentByTag is RecorderFragment) {
        fragmentByTag.runRecordAction(
            ConnectionAction.START_ADVERTISING,
            null
        )
    }
}

package app.listeners

import android.util.Log
import app.collections.CollectionUtils
import app.stats.ConnectionAction
import nearby.ConnectionTask
import app.text.DeviceIdParser
import app.ui2.CameraFragment
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.firebase.CameraMountModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun NearbyRefreshCoroutine(
    model: CameraMountModel,
    lastRefresh: Ref.LongRef,
    activity: AppMainActivity,
    fragment: CameraFragment
) {
    val timestamp = model.timestamp ?: (System.currentTimeMillis() / 1000)
    if (timestamp < lastRefresh.element + 15) {
        return
    }

    lastRefresh.element = model.timestamp ?: (System.currentTimeMillis() / 1000)

    Log.d(activity.TAG, "onChildChanged: refreshing nearby connections")

    // The action has the form "<command>|<endpoint name>"
    val endPointName = try {
        val action = model.action
        val list = action.split(*arrayOf("|"))
        (list.get(1) as String).trim().toString()
    } catch (ignore: IndexOutOfBoundsException) {
        ""
    }

    val endPointId = activity.endpointIds[DeviceIdParser.parse(endPointName)] as String?
    if (endPointId != null) {
        Log.d(activity.TAG, "onChildChanged: disconnecting from $endPointId")
        fragment.runRecordAction(ConnectionAction.DISCONNECT, endPointId)
        CollectionUtils.removeAll(CameraFragment.pendingUploads, ConnectionTask(endPointId, 12))

        if (CameraFragment.cameraControl != null) {
            CameraFragment.cameraControl!!.removePreviewEndpoint(endPointId)
        }
    } else {
        fragment.runRecordAction(ConnectionAction.DISCONNECT, null)
        CollectionUtils.removeAll(CameraFragment.pendingUploads, ConnectionTask(null, 12))

        if (CameraFragment.cameraControl != null) {
            CameraFragment.cameraControl!!.removePreviewEndpoint(null)
        }
    }

    fragment.runRecordAction(ConnectionAction.STOP_ADVERTISING, null)
    delay(4000L)
    val fragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(CameraFragment::class.java.getCanonicalName())
    if (fragmentByTag is CameraFragment) {
        fragmentByTag.runRecordAction(
            ConnectionAction.START_ADVERTISING,
            null
        )
    }
}

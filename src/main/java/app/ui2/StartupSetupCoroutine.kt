/*
 * Runs the recorder fragment's startup from a coroutine: it opens the camera, records offline
 * mode, registers the fragment's local broadcast receivers, attaches Firebase device and remote
 * listeners, checks permissions before camera initialization, and creates an EGL context.
 * Attachment is rechecked after suspending points, because the user may leave while IO work runs.
 */
package app.ui2

import android.content.Context
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat
import com.garlato.snipbackai.R
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.room.AppHelpers
import com.karumi.dexter.Dexter
import app.ui.FirebaseDataListener
import app.ui.MultiPermissionListener
import app.download2.showToastAsync
import java.lang.ref.WeakReference
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.widget.Toast
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startupSetup(fragment: RecorderFragment, context: Context) {
    // The camera opens at once unless this is a tablet and a camera control already exists.
    // Examples: phone with a control opens; tablet with a control skips; no control always opens.
    if (RecorderFragment.cameraControl != null) {
        if (!fragment.requireActivity().resources.getBoolean(R.bool.isTablet)) {
            fragment.openCameraIfReady()
        }
    } else {
        fragment.openCameraIfReady()
    }

    if (fragment.context == null || fragment.activity == null) {
        return
    }

    val isOffline = withContext(Dispatchers.IO) {
        // A null control also counts as offline, because the comparison with true treats null as
        // false.
        RecorderFragment.cameraControl?.isUserConnected() != true
    }
    if (isOffline) {
        // This function only ever sets the flag to true, so an offline state saved by an earlier
        // run stays in force.
        fragment.preferences.edit { putBoolean("pref_offline_mode", true) }
    }

    if (fragment.context == null || fragment.activity == null) {
        return
    }

    withContext(Dispatchers.Main) {
    }

    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    // Each action string must match the one its senders broadcast. The holders' values are cast to
    // concrete types, and a wrong type throws ClassCastException here.
    AppHelpers.registerReceiver(
        "game_device_result",
        localBroadcastManager,
        fragment.gameDeviceResultReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "game_sessions_result",
        localBroadcastManager,
        fragment.gameSessionsResultReceiver.value as BroadcastReceiver
    )
    localBroadcastManager.registerReceiver(
        fragment.insertBookmarkReceiver.value as RemoteStateReceiver, IntentFilter(
            "insert_bookmark_result"
        )
    )
    AppHelpers.registerReceiver(
        "muxing_done",
        localBroadcastManager,
        fragment.muxingDoneReceiver.value as BroadcastReceiver
    )
    localBroadcastManager.registerReceiver(
        fragment.updateDeviceReceiver.value as DeviceNameReceiver, IntentFilter(
            "update_Device_receiver"
        )
    )
    AppHelpers.registerReceiver(
        "insert sessions result",
        localBroadcastManager,
        fragment.insertSessionsResultReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "remote_trigger_receiver",
        localBroadcastManager,
        fragment.remoteTriggerReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "zoom_trigger_receiver",
        localBroadcastManager,
        fragment.zoomTriggerReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "snapshot_trigger_receiver",
        localBroadcastManager,
        fragment.snapshotTriggerReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "remote_snapshot_receiver",
        localBroadcastManager,
        fragment.remoteSnapshotReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "re_enable_debounce_button_receiver",
        localBroadcastManager,
        fragment.reEnableDebounceButtonReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "lan_master_available_receiver",
        localBroadcastManager,
        fragment.lanMasterAvailableReceiver.value as BroadcastReceiver
    )
    AppHelpers.registerReceiver(
        "nearby_states_receiver",
        localBroadcastManager,
        fragment.nearbyStatesReceiver.value as BroadcastReceiver
    )

    FirebaseUtil.setFirebaseDeviceListener(WeakReference<Context?>(context))
    // The device listener is created before being attached to the reference keyed by the stored
    // unique_id, which becomes "0" when none is saved.
    fragment.deviceListener = FirebaseDataListener(fragment, 3)

    FirebaseUtil.getFirebaseDeviceReference(
        fragment.preferences
            .getInt(
                "unique_id",
                0
            ).toString()
    ).addValueEventListener(
        fragment.deviceListener
    )
    if (fragment.activity == null) {
        return
    }
    // true only when every required permission is already granted
    if (RecorderFragment.REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(fragment.requireActivity(), it) == PackageManager.PERMISSION_GRANTED
        }
    ) {
        withContext(Dispatchers.Main) {
            fragment.initializeCamera()
        }
    } else {
        // Missing permissions are requested through Dexter, and the result goes to
        // MultiPermissionListener. onSameThread delivers those callbacks on the calling thread.
        Dexter.withContext(fragment.requireContext())
            .withPermissions(RecorderFragment.REQUIRED_PERMISSIONS.toList())
            .withListener(MultiPermissionListener(fragment, 3))
            .withErrorListener {
                Toast.makeText(fragment.requireContext(), "Error occurred ! ", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }

    withContext(Dispatchers.Main) {
    }

    // The stored flag is read back, so the toast also appears when offline mode came from an
    // earlier run.
    if (fragment.preferences
            .getBoolean("pref_offline_mode", false)
    ) {
        fragment.context?.let {
            showToastAsync(
                it,
                "Offline mode enabled", true
            )
        }
    }

    withContext(Dispatchers.Main) {
        // The EGL context is created on the main thread and kept on the fragment.
        fragment.eglContext = getGlContext(fragment, EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY))
    }
    FirebaseUtil.remoteZoomListener(WeakReference<Context?>(context))
    FirebaseUtil.remoteCaptureListener(WeakReference<Context?>(context))
}

/** An OpenGL ES 2 context on the given display, shared later by the WebRTC video path. */
private fun getGlContext(fragment: RecorderFragment, display: EGLDisplay): EGLContext {
    val version = IntArray(2)
    // eglInitialize writes the major version into slot 0 and the minor into slot 1 of the same
    // array.
    EGL14.eglInitialize(display, version, 0, version, 1)
    val configs = arrayOfNulls<EGLConfig>(1)
    // Asks for at most one config that supports OpenGL ES 2 rendering; only the first match is
    // kept.
    EGL14.eglChooseConfig(
        display, intArrayOf(EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE), 0,
        configs, 0, 1, IntArray(1), 0
    )
    Log.d(fragment.logTag, "getGlContext: display initialized, version ${version[0]}.${version[1]}")
    // EGL_NO_CONTEXT makes the new context share no objects with an existing one, and client
    // version 2 matches the ES2 config chosen above.
    return EGL14.eglCreateContext(
        display, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
    )
}

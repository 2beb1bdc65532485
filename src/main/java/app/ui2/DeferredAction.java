/*
 * Runs one of several recorder-fragment operations chosen by an integer code, so a single Runnable
 * type can be posted to views, the UI thread or handlers. Code 0 pauses the session, saves the
 * state to preferences and closes the camera, then either posts code 3 to reopen it or waits for
 * the texture surface through the fragment's listener. Code 4 posts code 5 to the UI thread and
 * clears the pending-update flag, and code 6 launches a coroutine on the main dispatcher. Any code
 * without its own case runs the same status and battery refresh as code 5.
 */
package app.ui2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import app.stats.SessionState;
import app.download2.AppUtilKt;
import com.garlato.snipbackai.control.CameraControl2;

public final class DeferredAction implements Runnable {

    /**
     * Selects the branch in run; codes 0 to 6 have cases, and any other value falls through to the
     * status refresh.
     */
    public final int action;

    public final RecorderFragment fragment;

    public DeferredAction(RecorderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecorderFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // A recording in progress is flagged so it can be restarted after the camera recovers
                if (fragment.isManualRecording) {
                    SharedPreferences.Editor editor = fragment.getPreferences().edit();
                    editor.putBoolean("pref_restart_rec_after_recovery", true);
                    // commit() writes synchronously, so the restart flag is stored before
                    // stopRecording runs; the state write below uses apply(), which is
                    // asynchronous.
                    editor.commit();
                    fragment.stopRecording();
                }
                // The state is saved by its enum name, e.g. "PAUSED", so it can be read back with
                // valueOf.
                fragment.recordingState = SessionState.PAUSED;
                SharedPreferences.Editor editor = fragment.getPreferences().edit();
                editor.putString("current_rec_state", fragment.recordingState.name());
                editor.apply();
                fragment.closeCamera();
                Log.d(fragment.logTag, "restartCameraDevice: recover camera");
                // With the surface ready, reopening is posted as code 3; otherwise the fragment's
                // listener is installed only when none is set, so an existing listener is not
                // replaced.
                if (fragment.textureView.isAvailable()) {
                    fragment.textureView.post(new DeferredAction(fragment, 3));
                } else if (fragment.textureView.getSurfaceTextureListener() == null) {
                    fragment.textureView.setSurfaceTextureListener(fragment.surfaceTextureListener);
                }
                return;
            }
            case 1:
                if (!fragment.recordButton.isEnabled()) {
                    fragment.enableRecordButton();
                }
                return;
            case 2:
                AppUtilKt.runIfFragmentActive(fragment, new RecorderActionHandler(fragment, 5));
                return;
            case 3: {
                // The background thread is started before the camera opens; cameraControl is
                // static, and when it is null nothing is opened.
                fragment.startBackgroundThread();
                CameraControl2 cameraControl = RecorderFragment.cameraControl;
                if (cameraControl != null) {
                    cameraControl.openCamera(fragment.textureView);
                }
                return;
            }
            case 4:
                // The flag is consumed once and is cleared even when the activity is null, so a
                // detached fragment drops that refresh.
                if (fragment.statusUpdatePending) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new DeferredAction(fragment, 5));
                    }
                    fragment.statusUpdatePending = false;
                    AppUtilKt.runIfFragmentActive(fragment, new RecorderActionHandler(fragment, 7));
                }
                return;
            case 5:
                fragment.updateStatusAndBattery();
                return;
            case 6:
                // The coroutine runs in a newly made main-dispatcher scope, not one bound to the
                // fragment's lifecycle.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeferredActionCoroutine(fragment, null));
                return;
            default:
                fragment.updateStatusAndBattery();
                return;
        }
    }
}

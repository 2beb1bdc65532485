/*
 * Picks the recording resolution for a RecorderFragment as a coroutine body. A saved
 * "camera_resolution" index is used when present. Otherwise it scans cameraControl's supported
 * profiles for the first with a width or height of 1080, falling back to index 0. After either
 * path it calls updateDeviceNameInFirebase. Nothing happens when the fragment has no context or
 * activity.
 */
package app.ui2;

import android.media.CamcorderProfile;

import com.garlato.snipbackai.control.CameraControl2;

import java.util.List;

public final class CameraResolutionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecorderFragment owner;

    public CameraResolutionCoroutine(RecorderFragment recorderFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = recorderFragment;
    }

    /**
     * Builds a new instance bound to the same fragment; the obj argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CameraResolutionCoroutine(this.owner, continuation);
    }

    /**
     * Each call creates a fresh instance and runs its body at once, with Unit as the resumed
     * value.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CameraResolutionCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RecorderFragment recorderFragment = this.owner;
        // Without a context and activity the fragment is detached, so neither the preference read
        // nor the resolution selection is attempted.
        if (recorderFragment.getContext() != null && recorderFragment.getActivity() != null) {
            int i2 = recorderFragment.getPreferences().getInt("camera_resolution", -1);
            // -1 is the getInt default here, meaning no resolution index has been saved yet.
            if (i2 != -1) {
                recorderFragment.selectResolution(i2);
            } else {
                CameraControl2 cameraControl22 = RecorderFragment.cameraControl;
                // Index of the first supported profile with a 1080 side, or -1
                int index = -1;
                if (cameraControl22 != null) {
                    List<CamcorderProfile> supportedResolutionsList = cameraControl22.getSupportedResolutionsList();
                    if (supportedResolutionsList != null) {
                        int i = 0;
                        for (CamcorderProfile camcorderProfile : supportedResolutionsList) {
                            // Either side may match, so both landscape 1920x1080 and portrait
                            // 1080x1920 qualify; with profiles [3840x2160, 1920x1080, 1280x720]
                            // the loop stops with index 1.
                            if (camcorderProfile.videoFrameWidth == 1080 || camcorderProfile.videoFrameHeight == 1080) {
                                index = i;
                                break;
                            }
                            i++;
                        }
                    }
                }
                if (index != -1) {
                    recorderFragment.selectResolution(index);
                } else {
                    // Falls back to the first listed profile when cameraControl or its list is
                    // null or no profile has a 1080 side.
                    recorderFragment.selectResolution(0);
                }
            }
            // Runs on both the saved-index and the scanned path, after a resolution has been
            // selected.
            RecorderFragment.updateDeviceNameInFirebase(recorderFragment);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that opens the camera for RecorderFragment's texture view and sets its starting
 * zoom and zoom limits. If the texture is not ready yet, it attaches the fragment's surface
 * texture listener instead. If the fragment has no context or activity, it does nothing. All
 * camera values come from the static RecorderFragment.cameraControl, which is read again and
 * null-checked at each step. Results go to the fragment's minZoom and maxZoom fields and to its
 * updateZoom and showZoomLabel methods.
 */
package app.ui2;

import android.util.Range;
import android.view.TextureView;

import com.garlato.snipbackai.control.CameraControl2;
import com.garlato.snipbackai.utils.AutoFitTextureView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
public final class CameraSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment fragment;

    public CameraSetupJob(RecorderFragment recorderFragment, Continuation continuation2) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation2);
        this.fragment = recorderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each run gets a new instance bound to the same fragment and the given continuation; the
        // scope argument is not used.
        return new CameraSetupJob(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it at once with Unit, so no state carries over between
        // invocations.
        return ((CameraSetupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        RecorderFragment recorderFragment = this.fragment;
        // A fragment that is not attached ends the job with Unit and leaves its views alone.
        if (recorderFragment.getContext() != null && recorderFragment.getActivity() != null) {
            TextureView textureView = recorderFragment.textureView;
            if (textureView == null) {
                // Thrown when the texture view field was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                throw null;
            }
            // When the surface is ready, the camera opens now; otherwise the listener branch below
            // waits for the surface.
            if (textureView.isAvailable()) {
                CameraControl2 openControl = RecorderFragment.cameraControl;
                if (openControl != null) {
                    AutoFitTextureView autoFitTextureView = recorderFragment.textureView;
                    if (autoFitTextureView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                        throw null;
                    }
                    openControl.openCamera(autoFitTextureView);
                }
                CameraControl2 minZoomControl = RecorderFragment.cameraControl;
                // minZoom is 1.0 with physical multi-camera, the lower bound of the logical zoom
                // range with logical multi-camera, and 0.6 when neither applies or there is no
                // control.
                recorderFragment.minZoom = (minZoomControl == null || !minZoomControl.isPhysicalMultiCamSupported()) ? (minZoomControl == null || !minZoomControl.isLogicalMultiCamSupported()) ? 0.6f : ((Number) minZoomControl.getLogicalZoomRange().getLower()).floatValue() : 1.0f;
                CameraControl2 physicalControl = RecorderFragment.cameraControl;
                if (physicalControl != null && physicalControl.isPhysicalMultiCamSupported()) {
                    CameraControl2 lensControl = RecorderFragment.cameraControl;
                    // On lens index 1, zoom is set to the camera switch level and labelled 1x. On
                    // any other lens, only the label changes, to the reciprocal: with a switch
                    // level of 2.0 the label reads 0.5.
                    if (lensControl != null && lensControl.currentCamLensIndex() == 1) {
                        CameraControl2 switchControl = RecorderFragment.cameraControl;
                        recorderFragment.updateZoom(switchControl != null ? switchControl.getCameraSwitchLevel() : 1.0d, true);
                        recorderFragment.showZoomLabel(1.0d);
                    } else {
                        CameraControl2 switchControl = RecorderFragment.cameraControl;
                        recorderFragment.showZoomLabel(1.0d / (switchControl != null ? switchControl.getCameraSwitchLevel() : 1.0d));
                    }
                } else {
                    CameraControl2 logicalControl = RecorderFragment.cameraControl;
                    // Without multi-camera support, zoom and label both start at 1x.
                    if (logicalControl == null || !logicalControl.isLogicalMultiCamSupported()) {
                        recorderFragment.updateZoom(1.0d, true);
                        recorderFragment.showZoomLabel(1.0d);
                    } else {
                        CameraControl2 rangeControl = RecorderFragment.cameraControl;
                        Range<Float> logicalZoomRange = rangeControl != null ? rangeControl.getLogicalZoomRange() : null;
                        // The external_lens preference (default false) fixes the start at 1.5x,
                        // whatever the range is.
                        if (recorderFragment.getPreferences().getBoolean("external_lens", false)) {
                            recorderFragment.updateZoom(1.5d, true);
                            recorderFragment.showZoomLabel(1.5d);
                        } else {
                            // Starts at the lower bound of the logical range, or 1.0 when the
                            // range or its lower bound is null.
                            double lowerZoom = (logicalZoomRange != null && logicalZoomRange.getLower() != null) ? logicalZoomRange.getLower().floatValue() : 1.0d;
                            recorderFragment.updateZoom(lowerZoom, true);
                            recorderFragment.showZoomLabel((logicalZoomRange != null && logicalZoomRange.getLower() != null) ? logicalZoomRange.getLower().floatValue() : 1.0d);
                        }
                    }
                }
                CameraControl2 maxZoomControl = RecorderFragment.cameraControl;
                // maxZoom falls back to 1.0 when no control exists, so min and max may both end up
                // at or near 1.
                recorderFragment.maxZoom = maxZoomControl != null ? maxZoomControl.getMaxZoom() : 1.0f;
            } else {
                TextureView textureView2 = recorderFragment.textureView;
                if (textureView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                    throw null;
                }
                // The listener is set only when none is present, so an existing listener is kept.
                if (textureView2.getSurfaceTextureListener() == null) {
                    TextureView textureView3 = recorderFragment.textureView;
                    if (textureView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                        throw null;
                    }
                    textureView3.setSurfaceTextureListener(recorderFragment.surfaceTextureListener);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

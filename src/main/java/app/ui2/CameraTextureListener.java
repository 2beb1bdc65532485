/*
 * Reacts to the recorder's preview TextureView lifecycle: when the surface appears it opens the
 * camera on the fragment's texture view and sets the fragment's minZoom, starting zoom, zoom label
 * and maxZoom; on resize it forwards the new size to the camera's transform. All camera access
 * goes through the static RecorderFragment.cameraControl, which is re-read at each step, so a null
 * control skips those steps and leaves fallback values.
 */
package app.ui2;

import android.graphics.SurfaceTexture;
import android.util.Range;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.control.CameraControl2;
import com.garlato.snipbackai.utils.AutoFitTextureView;

public final class CameraTextureListener implements TextureView.SurfaceTextureListener {
    /**
     * Fragment whose textureView, minZoom, maxZoom and zoom methods this listener drives.
     */
    public final RecorderFragment fragment;

    public CameraTextureListener(RecorderFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        CameraControl2 cameraControlObj = RecorderFragment.cameraControl;
        Range<Float> range = null;

        RecorderFragment cameraFragmentObj = this.fragment;
        // The camera opens only when a control exists, and then the texture view must be set or an
        // uninitialized-property error is thrown.
        if(cameraControlObj!=null)
        {
            AutoFitTextureView textureView = cameraFragmentObj.textureView;
            if (textureView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                throw null;
            }
            cameraControlObj.openCamera(textureView);

        }
        CameraControl2 cameraControlObj2 = RecorderFragment.cameraControl;
        // minZoom is 1.0 with physical multi-camera support, the logical zoom range's lower bound
        // with logical support only, and 0.6 otherwise, including when no control exists. Example:
        // a logical range starting at 0.5 gives minZoom 0.5.
        float minZoom = (cameraControlObj2 != null && cameraControlObj2.isPhysicalMultiCamSupported()) ? 1.0f : 0.6f;
        CameraControl2 cameraControlObj3 = RecorderFragment.cameraControl;
        if (cameraControlObj3 == null || !cameraControlObj3.isPhysicalMultiCamSupported()) {

            CameraControl2 cameraControlObj4 = RecorderFragment.cameraControl;
            if (cameraControlObj4 != null && cameraControlObj4.isLogicalMultiCamSupported()) {
                CameraControl2 cameraControlObj5 = RecorderFragment.cameraControl;
                Intrinsics.checkNotNull(cameraControlObj5);
                Range<Float> range2 = cameraControlObj5.getLogicalZoomRange();
                Object lowerBound = range2.getLower();
                // A null lower bound here throws, unlike the label code further down, which falls
                // back to 1.0.
                Intrinsics.checkNotNullExpressionValue(lowerBound, "getLower(...)");
                minZoom = ((Number) lowerBound).floatValue();
            }
        }
        cameraFragmentObj.minZoom = minZoom;
        CameraControl2 cameraControlObj6 = RecorderFragment.cameraControl;

        RecorderFragment cameraFragment = cameraFragmentObj;

        double labelTxt = 1.0;
        // Physical multi-camera: on lens index 1 the zoom is set to the switch level and the label
        // shows 1.0; on any other lens the label shows the inverse of the switch level. Example:
        // switch level 2.0 on another lens gives a label of 0.5.
        if (cameraControlObj6 != null && cameraControlObj6.isPhysicalMultiCamSupported()) {
            CameraControl2 cameraControlObj7 = RecorderFragment.cameraControl;
            if (cameraControlObj7 != null && cameraControlObj7.currentCamLensIndex() == 1) {
                CameraControl2 cameraControlObj8 = RecorderFragment.cameraControl;
                if (cameraControlObj8 != null) {
                    labelTxt = cameraControlObj8.getCameraSwitchLevel();
                }
                cameraFragment.updateZoom(labelTxt, true);
                cameraFragment.showZoomLabel(1.0);
            } else {
                CameraControl2 cameraControlObj9 = RecorderFragment.cameraControl;
                if (cameraControlObj9 != null) {
                    labelTxt = cameraControlObj9.getCameraSwitchLevel();
                }
                cameraFragment.showZoomLabel(1.0 / labelTxt);
            }
        } else {
            CameraControl2 cameraControlObj10 = RecorderFragment.cameraControl;

            boolean logicalMultiCam = false;
            if (cameraControlObj10 != null && cameraControlObj10.isLogicalMultiCamSupported())
                logicalMultiCam = true;

            if (logicalMultiCam) {
                CameraControl2 cameraControlObj11 = RecorderFragment.cameraControl;
                if (cameraControlObj11 != null)
                    range = cameraControlObj11.getLogicalZoomRange();

                double floatVal = 1.0;

                // A missing range or lower bound leaves both the zoom and the label at 1.0; a
                // lower bound of 0.6 makes both 0.6.
                if (range != null) {
                    Object lowerBound = range.getLower();
                    if (lowerBound != null) {
                       floatVal = ((Number) lowerBound).floatValue();
                    }

                }
                cameraFragment.updateZoom(floatVal, true);
                double floatVal2 = 1.0;
                if (range != null) {
                    Object lowerBound = range.getLower();
                    if (lowerBound != null) {
                        floatVal2 = ((Number) lowerBound).floatValue();
                    }

                }
                cameraFragment.showZoomLabel(floatVal2);
            } else {
                // Without multi-camera support of either kind the zoom and the label start at 1.0.
                cameraFragment.updateZoom(1.0, true);
                cameraFragment.showZoomLabel(1.0);
            }
        }
        CameraControl2 cameraControlObj12 = RecorderFragment.cameraControl;
        // maxZoom falls back to 1.0 when no control exists.
        cameraFragment.maxZoom = cameraControlObj12 != null ? cameraControlObj12.getMaxZoom() : 1.0f;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        // Returning true tells TextureView it may release the SurfaceTexture once this returns; no
        // cleanup is done here.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        CameraControl2 cameraControlObj = RecorderFragment.cameraControl;
        if(cameraControlObj!=null)
        {
            // The transform is recomputed only when a control exists, with width and height passed
            // through unchanged.
            cameraControlObj.configureTransform(width, height);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
    }
}

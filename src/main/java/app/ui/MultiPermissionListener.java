/*
 * Receives the outcome of a multi-permission request made with Dexter and forwards it to the
 * screen held in fragment. When a rationale is asked for, every kind simply continues the request.
 * On the result, kinds 0, 1 and 3 act only when every permission is granted. Kinds 2, 4 and all
 * others pass work to runIfFragmentActive whatever the outcome. Kind 3 either opens the camera at
 * once or waits for the preview surface.
 */
package app.ui;

import android.util.Log;
import android.view.TextureView;

import androidx.fragment.app.Fragment;

import app.download2.AppUtilKt;
import app.services.FirebaseBridge;
import app.ui2.BookmarkerFragment;
import app.ui2.RecorderFragment;
import app.ui2.ScoreboardLambda;
import app.ui2.ScoreboardUpdater;
import app.ui2.VideoPlayerFragment;
import app.ui2.VideoPlayerFragment2;
import app.ui2.TabletVideoPlayerFragment;

import com.garlato.snipbackai.control.CameraControl2;
import com.garlato.snipbackai.utils.AutoFitTextureView;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * One listener for several screens. kind picks the branch and decides which type fragment must be:
 * 0 TagSelectionDialog, 1 BookmarkerFragment, 2 VideoPlayerFragment2, 3 RecorderFragment, 4
 * TabletVideoPlayerFragment, anything else VideoPlayerFragment. A mismatched pair fails with a
 * ClassCastException in onPermissionsChecked.
 */
public final class MultiPermissionListener implements MultiplePermissionsListener {
    /**
     * Fixed at construction. Both callbacks switch on it, so one instance always takes the same
     * branch in each.
     */
    public final int kind;
    public final Fragment fragment;

    public MultiPermissionListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continuing lets the request proceed without first showing an explanation. Kinds 0, 1 and
        // 3 throw if either argument is null, while the other kinds only skip a null token.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "permissions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionToken, "token");
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "permissions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionToken, "token");
                permissionToken.continuePermissionRequest();
                return;
            case 2:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "permissions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionToken, "token");
                permissionToken.continuePermissionRequest();
                return;
            case 4:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
            default:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                // For kind 0, a full grant only writes a log line with the recording setting;
                // nothing else happens, granted or not.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    TagSelectionDialog playbookFragment = (TagSelectionDialog) fragment;
                    Log.d(playbookFragment.className, "bindListeners: start recording = " + playbookFragment.getUserSettings().isRecording());
                }
                multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    BookmarkerFragment bookmarkerFragment = (BookmarkerFragment) fragment;
                    // The fragment's app state is told only once all permissions are granted; a
                    // partial grant leaves it untouched.
                    bookmarkerFragment.getAppState().onPermissionsGranted();
                }
                multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) fragment;
                // The report is not consulted: ScoreboardLambda with argument 19 goes to
                // runIfFragmentActive whether or not anything was granted.
                AppUtilKt.runIfFragmentActive(videoPlayerFragment2, new ScoreboardLambda(videoPlayerFragment2, 19));
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    RecorderFragment cameraFragment = (RecorderFragment) fragment;
                    TextureView textureView = cameraFragment.textureView;
                    // textureView is a late-initialised field, so reading it before it is set
                    // throws UninitializedPropertyAccessException.
                    if (textureView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                        throw null;
                    }
                    // With the surface already available, the camera is opened on it now through
                    // the static cameraControl. A null cameraControl means nothing is opened.
                    if (textureView.isAvailable()) {
                        CameraControl2 cameraControl2 = RecorderFragment.cameraControl;
                        if (cameraControl2 != null) {
                            AutoFitTextureView autoFitTextureView = cameraFragment.textureView;
                            if (autoFitTextureView == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                                throw null;
                            }
                            cameraControl2.openCamera(autoFitTextureView);
                            return;
                        }
                        return;
                    }
                    TextureView textureView2 = cameraFragment.textureView;
                    if (textureView2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureView");
                        throw null;
                    }
                    // The surface is not ready yet, so the fragment's listener is installed to be
                    // notified when it becomes available. The camera is not opened here.
                    textureView2.setSurfaceTextureListener(cameraFragment.surfaceTextureListener);
                    return;
                }
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                TabletVideoPlayerFragment videoPlayerFragment3 = (TabletVideoPlayerFragment) fragment;
                // Like kind 2, this ignores the report; ScoreboardUpdater with argument 21 goes
                // through runIfFragmentActive.
                AppUtilKt.runIfFragmentActive(videoPlayerFragment3, new ScoreboardUpdater(videoPlayerFragment3, 21));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                // Any kind outside 0 to 4 lands here and casts the fragment to
                // VideoPlayerFragment.
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) fragment;
                AppUtilKt.runIfFragmentActive(videoPlayerFragment, new ScoreboardUpdater(videoPlayerFragment, 21));
                return;
        }
    }
}

/*
 * Dexter multi-permission callback that holds a VideoPlayerFragment, a position and a bookmark
 * item. When the check completes, it hands all three to a GameDialogAction. When a rationale is
 * requested, it continues the request without showing one.
 */
package app.ui2;

import com.garlato.snipbackai.data.BookmarksItem;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final VideoPlayerFragment owner;
    /**
     * Like item, this value is only passed through to GameDialogAction, and this class never
     * interprets it.
     */
    public final int index;
    public final BookmarksItem item;

    public PermissionsListener(int i2, BookmarksItem bookmarksItem, VideoPlayerFragment accountFragment) {
        this.owner = accountFragment;
        this.index = i2;
        this.item = bookmarksItem;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // The follow-up runs whatever the report says, granted or denied, and only while the
        // fragment is still active.
        // OverlayPermissionAction is GameDialogAction, whose VideoPlayerFragment branch is kind 1.
        AppUtilKt.runIfFragmentActive(this.owner, new GameDialogAction(this.owner, this.index, this.item, 1));
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continuing straight away lets the permission prompt go on without any rationale UI. A
        // null token is ignored.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}

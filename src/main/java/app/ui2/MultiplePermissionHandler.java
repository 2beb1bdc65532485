package app.ui2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
/**
 * Permission listener whose behaviour depends on $r8$classId: 0 takes the first case, every other
 * value the default case.
 */
public final class MultiplePermissionHandler implements MultiplePermissionsListener {
    public final int $r8$classId;

    public MultiplePermissionHandler(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        // Both cases continue the request without a custom rationale, so the system prompt is
        // simply shown again.
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "permissions");
                Intrinsics.checkNotNullParameter(token, "token");
                token.continuePermissionRequest();
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "permissions");
                Intrinsics.checkNotNullParameter(token, "token");
                token.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only the default case also asks whether any permission was permanently denied.
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(report, "report");
                report.areAllPermissionsGranted();
                return;
            default:
                Intrinsics.checkNotNullParameter(report, "report");
                report.areAllPermissionsGranted();
                report.isAnyPermissionPermanentlyDenied();
                return;
        }
    }
}

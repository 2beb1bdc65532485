/*
 * Hides the system bars of the activity that owns a FullScreenDialog as soon as that dialog is
 * shown. The dialog is fixed at construction, and kind only picks a branch. Every branch reads the
 * owner activity and passes it to hideSystemBars, and skips the call when the dialog has no owner.
 * onShow runs only once this listener is set on the dialog with setOnShowListener.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;

import app.services.FirebaseBridge;
import app.ui.CreateGameDialog;
import app.ui.FullScreenDialog;
import app.ui2.FacilityGamesFragment;
import app.download2.AppUtilKt;


// Adjusts the owning activity's window once a full screen dialog is shown; kind selects the caller.
public final class HostDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Selects a branch, but values 0 through 8 and the default all do the same work, so any int is
     * accepted.
     */
    public final int kind;
    /**
     * The owner activity is looked up from this dialog on every show. onShow ignores its own
     * DialogInterface argument and uses this field instead.
     */
    public final FullScreenDialog host;

    public HostDialogShowListener(FullScreenDialog fullScreenDialog, int kind) {
        this.kind = kind;
        this.host = fullScreenDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        FullScreenDialog fullScreenDialog = this.host;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                // getOwnerActivity returns null when the dialog has no owner activity. In that
                // case nothing is hidden and the dialog shows normally.
                Activity ownerActivity = fullScreenDialog.getOwnerActivity();
                if (ownerActivity != null) {
                    // onShow fires on each show, so the bars are hidden again every time the
                    // dialog reappears.
                    AppUtilKt.hideSystemBars(ownerActivity);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                Activity ownerActivity2 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity2 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity2);
                    return;
                }
                return;
            case 2:
                // Kinds 2 and 3 pass a different label to the null check, but the work is the
                // same.
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_with");
                Activity ownerActivity3 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity3 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity3);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_with");
                Activity ownerActivity4 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity4 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity4);
                    return;
                }
                return;
            case 4:
                // Touching the companion loads CreateGameDialog's class if it is not loaded yet.
                // The steps after it match every other branch.
                CreateGameDialog.Companion firebaseBridge = CreateGameDialog.Companion;
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                Activity ownerActivity5 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity5 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity5);
                    return;
                }
                return;
            case 5:
                // Loads FacilityGamesFragment's class if needed, then hides the bars like the
                // other branches.
                FacilityGamesFragment.Companion firebaseBridge2 = FacilityGamesFragment.Companion;
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                Activity ownerActivity6 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity6 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity6);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                Activity ownerActivity7 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity7 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity7);
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                Activity ownerActivity8 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity8 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity8);
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                Activity ownerActivity9 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity9 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity9);
                    return;
                }
                return;
            default:
                // Covers 9 and any other value, including negatives.
                Intrinsics.checkNotNullParameter(fullScreenDialog, "$this_apply");
                Activity ownerActivity10 = fullScreenDialog.getOwnerActivity();
                if (ownerActivity10 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity10);
                    return;
                }
                return;
        }
    }
}

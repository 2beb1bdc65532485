/*
 * Runs when a plain Dialog is shown. Kinds 0 to 6 hide the system bars of the dialog's owner
 * activity if it has one. Every other kind clears FLAG_NOT_FOCUSABLE from the dialog's own window.
 * The dialog is fixed at construction, and onShow does not use its DialogInterface argument.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import app.ui2.TabletVideoPlayerFragment;
import app.download2.AppUtilKt;



// Adjusts the owning activity's window once a dialog is shown; kind selects the caller.
public final class OwnerDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Any value above 6 or below 0 goes to the default branch, which acts on the window rather
     * than the activity.
     */
    public final int kind;
    public final Dialog dialog;

    public OwnerDialogShowListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // With no owner activity there are no bars to hide, and the branch returns without
                // effect.
                Activity ownerActivity = dialog.getOwnerActivity();
                if (ownerActivity != null) {
                    AppUtilKt.hideSystemBars(ownerActivity);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Activity ownerActivity2 = dialog.getOwnerActivity();
                if (ownerActivity2 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity2);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Activity ownerActivity3 = dialog.getOwnerActivity();
                if (ownerActivity3 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity3);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Activity ownerActivity4 = dialog.getOwnerActivity();
                if (ownerActivity4 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity4);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Activity ownerActivity5 = dialog.getOwnerActivity();
                if (ownerActivity5 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity5);
                    return;
                }
                return;
            case 5:
                // Reads the static animating flag of TabletVideoPlayerFragment, which loads that
                // class if needed. The value does not change what this branch does.
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Activity ownerActivity6 = dialog.getOwnerActivity();
                if (ownerActivity6 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity6);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Activity ownerActivity7 = dialog.getOwnerActivity();
                if (ownerActivity7 != null) {
                    AppUtilKt.hideSystemBars(ownerActivity7);
                    return;
                }
                return;
            default:
                // This label differs from the other branches only in the message of a failed null
                // check.
                Intrinsics.checkNotNullParameter(dialog, "$this_hideNavInDialog");
                // getWindow can return null for a dialog with no window. checkNotNull turns that
                // into an immediate exception before clearFlags runs.
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // 8 is FLAG_NOT_FOCUSABLE
                window.clearFlags(8);
                return;
        }
    }
}

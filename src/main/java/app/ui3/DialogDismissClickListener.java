/*
 * Closes a stored dialog when a view is tapped, with kind choosing between cancel and dismiss.
 * Under Android's Dialog contract, cancel() notifies an attached OnCancelListener and then
 * dismisses, while dismiss() only closes the dialog. Both paths reach an attached
 * OnDismissListener, but a cancel listener such as OwnerCancelListener runs only for the
 * cancelling kinds. Each branch first checks the dialog for null, under a name that appears only
 * in the error message.
 */
package app.ui3;

import app.services.FirebaseBridge;

import app.ui.FullScreenDialog;

import android.app.Dialog;
import android.view.View;


import com.garlato.snipbackai.activity.AppMainActivity;


import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Kinds 0, 1, 2, 5, 10, 12, 14, 17, 20 and 27 cancel. Kinds 3, 4, 6 to 9, 11, 13, 15, 16, 18,
     * 19, 21 to 26 and 28, and every other value, dismiss.
     */
    public final int kind;

    /**
     * Set once at construction, so each tap closes this same dialog, and a null value makes every
     * tap throw.
     */
    public final FullScreenDialog dialog;

    public DialogDismissClickListener(FullScreenDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        // Read into a local as a Dialog, which FullScreenDialog must extend for this assignment to
        // compile.
        Dialog dialog = this.dialog;

        switch (kind) {
            case 0 -> {
                // Throws with "$dialog" in the message when the dialog is null. Across kinds, the
                // names differ only in this message.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Cancels rather than dismisses, so any cancel listener on this dialog fires
                // before it closes.
                dialog.cancel();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(dialog, "$duplicateTeamDialog");
                dialog.cancel();
            }
            case 2 -> {
                boolean flag = AppMainActivity.flag;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Dismissing skips cancel listeners, and only dismiss listeners fire.
                dialog.dismiss();
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 5 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
            }

            case 6  -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                dialog.dismiss();
            }
            case 7 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 8 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 9 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }

            case 10 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
            }
            case 11 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 12 -> {
                Intrinsics.checkNotNullParameter(dialog, "$createReelDialog");
                dialog.cancel();
            }

            case 13 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }

            case 14 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();

            }
            case 15 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();

            }
            case 16 -> {

                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();

            }
            case 17 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();

            }
            case 18 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 19 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 20 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
            }
            case 21 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 22 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 23 -> {
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
            }
            case 24 -> {
                Intrinsics.checkNotNullParameter(dialog, "$editOrgDialog");
                dialog.dismiss();
            }
            case 25 -> {
                Intrinsics.checkNotNullParameter(dialog, "$errorDialog");
                dialog.dismiss();
            }

            case 26 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 27 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
            }
            case 28 -> {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            // Also catches kind 29 and above and negative kinds, all of which dismiss.
            default -> {
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
            }
        }
    }
}

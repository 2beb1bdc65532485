/*
 * Shared button handler that closes the FullScreenDialog it was built with; kind only decides
 * whether the dialog is cancelled or dismissed. Kinds 1, 5, 10, 11, 12, 14, 15 and 16 call cancel,
 * which on an Android Dialog also fires any OnCancelListener before dismissing. Every other kind,
 * including any value above 17 or below 0, calls dismiss, which skips that listener.
 */
package app.ui;

import android.view.View;

import app.services.FirebaseBridge;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and never changed, so one listener instance always closes its dialog
     * the same way.
     */
    public final int kind;
    /**
     * The dialog this listener closes; every case checks it is non-null first and throws if null
     * was passed in.
     */
    public final FullScreenDialog dialog;

    public DialogButtonClickListener(FullScreenDialog fullScreenDialog, int i) {
        this.kind = i;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FullScreenDialog dialog = this.dialog;
        // Each case returns right after closing, so a click makes exactly one dismiss or cancel
        // call. Example: kind 12 cancels, so a cancel listener on that dialog runs; kind 13
        // dismisses, so it does not.
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 5:
                CreateGameDialog.Companion companion = CreateGameDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                return;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.cancel();
                return;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$selectTeamDialog");
                dialog.cancel();
                return;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialogChooser");
                dialog.cancel();
                return;
            case 15:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$saveReelDialog");
                dialog.cancel();
                return;
            case 16:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.cancel();
                return;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
            // Reached for kind 18 and for any negative or larger value, all of which dismiss.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
        }
    }
}

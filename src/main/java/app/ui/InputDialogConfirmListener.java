/*
 * Confirm handler for a single-field text dialog: it hands the field's current text to
 * successAction and then dismisses the dialog. Both kinds run identical steps, so kind has no
 * effect on behaviour.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.binding.TeamSearchBinding;

public final class InputDialogConfirmListener implements View.OnClickListener {
    public final int kind;
    public final TeamSearchBinding binding;
    /**
     * Callback that receives the entered text as a String; it gets whatever was typed, including
     * an empty string, since nothing is checked here.
     */
    public final kotlin.jvm.functions.Function1 successAction;
    public final FullScreenDialog dialog;

    public InputDialogConfirmListener(kotlin.jvm.functions.Function1 function1, TeamSearchBinding teamSearchBinding, FullScreenDialog fullScreenDialog, int i) {
        this.kind = i;
        this.successAction = function1;
        this.binding = teamSearchBinding;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        TeamSearchBinding teamSearchBinding = this.binding;
        kotlin.jvm.functions.Function1 function1 = this.successAction;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$successAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamSearchBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The callback runs before dismiss, so if it throws the dialog stays open, and a
                // callback that inspects the dialog still finds it showing.
                function1.invoke(((EditText) teamSearchBinding.inputField).getText().toString());
                dialog.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$successAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamSearchBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                function1.invoke(((EditText) teamSearchBinding.inputField).getText().toString());
                dialog.dismiss();
                return;
        }
    }
}

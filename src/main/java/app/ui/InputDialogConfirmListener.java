package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.viewbinding.TeamSearchBinding;

/**
 * Both kinds behave the same: the typed text goes to successAction, then the dialog closes.
 */
public final class InputDialogConfirmListener implements View.OnClickListener {
    public final int kind;
    public final TeamSearchBinding binding;
    public final m8.l_2 successAction;
    public final FullScreenDialog dialog;

    public InputDialogConfirmListener(m8.l_2 function1, TeamSearchBinding teamSearchBinding, FullScreenDialog fullScreenDialog, int i) {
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
        m8.l_2 function1 = this.successAction;
        switch (i) {
            case 0:
                b4.k_2.j(function1, "$successAction");
                b4.k_2.j(teamSearchBinding, "$this_with");
                b4.k_2.j(dialog, "$dialog");
                // The text is passed as typed, with no trim or empty check, so an empty field
                // still reaches successAction. It runs before dismiss(), so if it throws the
                // dialog stays open.
                function1.invoke(((EditText) teamSearchBinding.editText).getText().toString());
                dialog.dismiss();
                return;
            default:
                b4.k_2.j(function1, "$successAction");
                b4.k_2.j(teamSearchBinding, "$this_with");
                b4.k_2.j(dialog, "$dialog");
                function1.invoke(((EditText) teamSearchBinding.editText).getText().toString());
                dialog.dismiss();
                return;
        }
    }
}

package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of a plain Dialog built by DialogHelper (reset password, create highlight reel,
 * bookmark options): a click closes the dialog. kind tells the call sites apart; all close.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

package app.ui3;

import android.content.DialogInterface;

/**
 * Negative-button listener of the confirm dialogs: closes the dialog and does nothing else. kind
 * only tells the call sites apart.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

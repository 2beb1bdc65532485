/*
 * Closes a dialog when a view is clicked, as a View.OnClickListener built with the dialog and an
 * action code. Each of the codes 0 to 28, and every other value, takes the same path: it calls
 * cancel on the stored dialog and returns. The code therefore only tags the listener and does not
 * change what a click does.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    // Identifies which dialog button this listener was created for
    public final int action;
    public final Dialog dialog;

    /**
     * Stores the action code and dialog as given, with no checks, so a null dialog is only noticed
     * when a click reaches cancel and throws NullPointerException.
     */
    public CancelDialogClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Uses cancel rather than dismiss, so any OnCancelListener set on the dialog also runs as
        // it closes. Example: action 17 reaches case 17 and cancels, exactly as action 0 does.
        switch (this.action) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                dialog.cancel();
                return;
            case 3:
                dialog.cancel();
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.cancel();
                return;
            case 6:
                dialog.cancel();
                return;
            case 7:
                dialog.cancel();
                return;
            case 8:
                dialog.cancel();
                return;
            case 9:
                dialog.cancel();
                return;
            case 10:
                dialog.cancel();
                return;
            case 11:
                dialog.cancel();
                return;
            case 12:
                dialog.cancel();
                return;
            case 13:
                dialog.cancel();
                return;
            case 14:
                dialog.cancel();
                return;
            case 15:
                dialog.cancel();
                return;
            case 16:
                dialog.cancel();
                return;
            case 17:
                dialog.cancel();
                return;
            case 18:
                dialog.cancel();
                return;
            case 19:
                dialog.cancel();
                return;
            case 20:
                dialog.cancel();
                return;
            case 21:
                dialog.cancel();
                return;
            case 22:
                dialog.cancel();
                return;
            case 23:
                dialog.cancel();
                return;
            case 24:
                dialog.cancel();
                return;
            case 25:
                dialog.cancel();
                return;
            case 26:
                dialog.cancel();
                return;
            case 27:
                dialog.cancel();
                return;
            case 28:
                dialog.cancel();
                return;
            // Negative codes and codes above 28 land here and still cancel the dialog.
            default:
                dialog.cancel();
                return;
        }
    }
}

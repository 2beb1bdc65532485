/*
 * Reacts to a dialog button press according to an action code fixed at construction, ignoring
 * which button was pressed. Codes 0, 3 to 5, 19 and 20 cancel the dialog. Codes 2, 6 to 8, 17, 18,
 * 27, 28 and any code outside 0 to 28 dismiss it. The remaining codes return without touching it.
 */
package app.ui3;

import android.content.DialogInterface;

public final class SessionSaveListener implements DialogInterface.OnClickListener {
    // Identifies which dialog button this listener was created for
    public final int action;

    public SessionSaveListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel also fires the dialog's OnCancelListener while dismiss only closes it, so the
        // branch a code reaches decides whether cancel handlers run.
        switch (this.action) {
            case 0:
                dialogInterface.cancel();
                return;
            // Example: action 1 returns at once, so the dialog interface is not used at all.
            case 1:
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                dialogInterface.cancel();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            case 19:
                dialogInterface.cancel();
                return;
            case 20:
                dialogInterface.cancel();
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                // Only code 23 tolerates a null dialog interface before dismissing.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            case 27:
                dialogInterface.dismiss();
                return;
            case 28:
                dialogInterface.dismiss();
                return;
            // Example: action 40 matches no case and dismisses the dialog.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}

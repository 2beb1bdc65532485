/*
 * Dialog button handler that dismisses the dialog and then toggles lock task mode on the
 * fragment's activity; mode 0 starts it and any other mode stops it.
 */
package app.ui2;

import android.content.DialogInterface;

public final class LockTaskDialogListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;
    public final int mode;

    public LockTaskDialogListener(DashboardFragment f, int m) {
        this.mode = m;
        this.fragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button index is ignored; the mode fixed at construction alone chooses the
        // branch.
        switch (mode) {
            case 0:
                dialog.dismiss();
                fragment.requireActivity().startLockTask();
                return;
            // Any mode other than 0, such as 1 or -1, stops lock task mode.
            default:
                dialog.dismiss();
                fragment.requireActivity().stopLockTask();
                return;
        }
    }
}

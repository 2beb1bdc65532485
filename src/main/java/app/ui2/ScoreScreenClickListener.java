/*
 * Single click listener for several tennis score buttons, chosen by an action code. Code 0 pops
 * the back stack, code 1 asks before resetting the stats, codes 3 and 4 launch the image picker,
 * and code 2 as well as any other code calls showResetConfirm.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui3.DismissDialogClickListener;

public final class ScoreScreenClickListener implements View.OnClickListener {

    public final int action;

    public final TennisScoreFragment fragment;

    public ScoreScreenClickListener(TennisScoreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TennisScoreFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                // resetStats(true) runs only on "Yes"; "No" uses a dismissing listener.
                new AlertDialog.Builder(fragment.requireContext()).setTitle("Confirm Reset")
                        .setMessage("Reset all scores?").setPositiveButton("Yes", (dialog, which) -> fragment.getScoreControl().resetStats(true))
                        .setNegativeButton("No", new DismissDialogClickListener(21)).create().show();
                return;
            case 2:
                fragment.showResetConfirm();
                return;
            case 3:
                fragment.enabled = true;
                fragment.getContentLauncher.launch("image/*");
                return;
            case 4:
                fragment.enabled = false;
                fragment.getContentLauncher.launch("image/*");
                return;
            default:
                fragment.showResetConfirm();
                return;
        }
    }
}

/*
 * Handles five button actions of a DefaultGameScoreFragment, chosen by kind. Kind 0 pops the back
 * stack. Kinds 1 and 2 open the image picker for any image type. Kind 3 and every higher kind ask
 * for confirmation before resetting scores.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;

import app.ui3.DismissDialogClickListener;

public final class ResetScoresClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultGameScoreFragment fragment;

    public ResetScoresClickListener(DefaultGameScoreFragment defaultGameScoreFragment, int kind) {
        this.kind = kind;
        this.fragment = defaultGameScoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        DefaultGameScoreFragment defaultGameScoreFragment = this.fragment;
        switch (kind) {
            case 0:
                defaultGameScoreFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                // active is set before the picker launches, and it is the only difference between
                // kinds 1 and 2: true here, false for kind 2.
                defaultGameScoreFragment.active = true;
                defaultGameScoreFragment.imagePickerLauncher.launch("image/*");
                return;
            case 2:
                defaultGameScoreFragment.active = false;
                defaultGameScoreFragment.imagePickerLauncher.launch("image/*");
                return;
            case 3:
                // Kind 3 gives ScoreResetConfirmListener code 0, and the default branch gives it
                // code 1 with the same title and message. The No buttons get
                // DismissDialogClickListener codes 13 and 14.
                new AlertDialog.Builder(defaultGameScoreFragment.requireContext()).setTitle("Confirm Reset")
                        .setMessage("Reset all scores?").setPositiveButton("Yes", new ScoreResetConfirmListener(defaultGameScoreFragment, 0))
                        .setNegativeButton("No", new DismissDialogClickListener(13)).create().show();
                return;
            // Every kind other than 0 to 3 reaches this branch.
            default:
                new AlertDialog.Builder(defaultGameScoreFragment.requireContext()).setTitle("Confirm Reset")
                        .setMessage("Reset all scores?").setPositiveButton("Yes", new ScoreResetConfirmListener(defaultGameScoreFragment, 1))
                        .setNegativeButton("No", new DismissDialogClickListener(14)).create().show();
                return;
        }
    }
}

/*
 * Handles one of several buttons on the score settings screen, choosing the action by the kind
 * value fixed at construction. The kinds close the screen, open an image picker with or without
 * setting autoRefresh, or ask the user to confirm a reset of all scores.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui3.DismissDialogClickListener;

public final class ScoreButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 3 have their own cases, and any other value takes
     * the default reset branch.
     */
    public final int kind;
    public final FootballScoreFragment fragment;

    public ScoreButtonListener(FootballScoreFragment scoreSettingsFragment, int i) {
        this.kind = i;
        this.fragment = scoreSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FootballScoreFragment scoreSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                // Kind 0 leaves the screen by popping the activity's fragment back stack.
                scoreSettingsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                scoreSettingsFragment.autoRefresh = true;
                scoreSettingsFragment.pickImageLauncher.launch("image/*");
                return;
            case 2:
                scoreSettingsFragment.autoRefresh = false;
                scoreSettingsFragment.pickImageLauncher.launch("image/*");
                return;
            case 3:
                // Kind 3 and the default both ask for confirmation. They differ only in the
                // ResetDialogClickListener kind passed to the Yes button.
                new AlertDialog.Builder(scoreSettingsFragment.requireContext()).setTitle("Confirm Reset")
                        .setMessage("Reset all scores?").setPositiveButton("Yes", new ResetDialogClickListener(scoreSettingsFragment, 0))
                        .setNegativeButton("No", new DismissDialogClickListener(15)).create().show();
                return;
            default:
                new AlertDialog.Builder(scoreSettingsFragment.requireContext()).setTitle("Confirm Reset")
                        .setMessage("Reset all scores?").setPositiveButton("Yes", new ResetDialogClickListener(scoreSettingsFragment, 1))
                        .setNegativeButton("No", new DismissDialogClickListener(16)).create().show();
                return;
        }
    }
}

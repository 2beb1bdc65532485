/*
 * Dispatches clicks on GameSummaryFragment controls by a kind code fixed at construction. Kind 0
 * pops the activity's fragment back stack. Kinds 1 and 2 launch the same image picker for any
 * image type after setting the fragment's active flag to true or false. Kind 3 and every other
 * value open a Yes/No reset confirmation.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui3.DismissDialogClickListener;

public final class GameSummaryClickListener implements View.OnClickListener {
    public final int kind;
    public final GameSummaryFragment fragment;

    public GameSummaryClickListener(GameSummaryFragment volleyballScoreFragment, int kind) {
        this.kind = kind;
        this.fragment = volleyballScoreFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GameSummaryFragment volleyballScoreFragment = this.fragment;
        switch (kind) {
            case 0: {
                volleyballScoreFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 1: {
                // The flag is written before the launch. The launch call is identical for kinds 1
                // and 2, so this flag is the only difference between them.
                volleyballScoreFragment.active = true;
                volleyballScoreFragment.imagePickerLauncher.launch("image/*");
                return;
            }
            case 2: {
                volleyballScoreFragment.active = false;
                volleyballScoreFragment.imagePickerLauncher.launch("image/*");
                return;
            }
            case 3: {
                // The two reset dialogs share title and text. They differ only in the code given
                // to GameSummaryResetStatsClickListener (1 here, 0 in the default branch) and to
                // the dismiss listener (25 here, 24 there).
                new AlertDialog.Builder(volleyballScoreFragment.requireContext()).setTitle("Confirm Reset")
                        .setMessage("Reset all scores?").setPositiveButton("Yes", new GameSummaryResetStatsClickListener(volleyballScoreFragment, 1))
                        .setNegativeButton("No", new DismissDialogClickListener(25)).create().show();
                return;
            }
            default: {
                new AlertDialog.Builder(volleyballScoreFragment.requireContext()).setTitle("Confirm Reset")
                        .setMessage("Reset all scores?").setPositiveButton("Yes", new GameSummaryResetStatsClickListener(volleyballScoreFragment, 0))
                        .setNegativeButton("No", new DismissDialogClickListener(24)).create().show();
                return;
            }
        }
    }
}

/*
 * Click listener for the game options screen, where a fixed action code picks the behaviour. Code
 * 0 pops the activity's fragment back stack, code 1 validates and saves a score, codes 2 and 3
 * show the good indicators, codes 4 and 5 show the bad ones, and any other code asks to confirm a
 * reset. Every branch works through the held GameOptionsFragment and its score control.
 */
package app.ui2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.ActionClickListener;
import app.ui3.DismissDialogClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class GameOptionsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own branches. Any other value, negative included, opens the reset
     * confirmation dialog.
     */
    public final int action;
    public final GameOptionsFragment fragment;

    public GameOptionsClickListener(GameOptionsFragment gameOptionsFragment, int action) {
        this.action = action;
        this.fragment = gameOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GameOptionsFragment gameOptionsFragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(gameOptionsFragment, "this$0");
                gameOptionsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(gameOptionsFragment, "this$0");
                // The weight is logged before any check, so it appears in the log even when the
                // save is refused.
                String message = "bindListeners: weight = " + gameOptionsFragment.getScoreControl().getWeight();
                Log.d(gameOptionsFragment.TAG, message);
                // Checks run in order and stop at the first failure: game type, then a weight of
                // exactly 0.0, then score. Example: with a game type set and a weight of 0.0, only
                // the weight toast is shown, whatever the score state.
                if (gameOptionsFragment.getScoreControl().getGameType() == null) {
                    Toast.makeText(gameOptionsFragment.requireContext(), "Please select a game type", Toast.LENGTH_SHORT).show();
                } else if (gameOptionsFragment.getScoreControl().getWeight() == 0.0) {
                    Toast.makeText(gameOptionsFragment.requireContext(), "Please select a weight", Toast.LENGTH_SHORT).show();
                } else if (gameOptionsFragment.getScoreControl().isGoodLift() != null && gameOptionsFragment.getScoreControl().getScore() != null) {
                    gameOptionsFragment.getScoreControl().saveNewScore();
                } else {
                    Toast.makeText(gameOptionsFragment.requireContext(), "Please select a score", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(gameOptionsFragment, "this$0");
                gameOptionsFragment.showGoodIndicators();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(gameOptionsFragment, "this$0");
                gameOptionsFragment.showGoodIndicators();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(gameOptionsFragment, "this$0");
                gameOptionsFragment.showBadIndicators();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(gameOptionsFragment, "this$0");
                gameOptionsFragment.showBadIndicators();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(gameOptionsFragment, "this$0");
                // Yes hands the fragment to ActionClickListener with code 4, and No uses
                // DismissDialogClickListener with code 26. This branch only builds and shows the
                // dialog.
                new AlertDialog.Builder(gameOptionsFragment.requireContext()).setTitle("Confirm Reset").setMessage("Reset all scores?").setPositiveButton("Yes", new ActionClickListener(gameOptionsFragment, 4)).setNegativeButton("No", new DismissDialogClickListener(26)).create().show();
                return;
            }
        }
    }
}

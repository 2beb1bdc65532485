/*
 * Handles taps on a basketball score card's button panel, with one listener per button whose
 * integer action code, fixed at construction, picks the switch branch to run. Most branches first
 * ask the fragment's score control whether team names are still missing and, if so, show a short
 * toast and change nothing. Otherwise they change a score, foul or period count on the score
 * control and copy its display text back into the matching label of the binding. Score branches
 * save the label's old number into the fragment's previous score fields, which the two undo
 * branches later restore.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ButtonPanelBinding;
import app.download2.AppUtilKt;
import app.ui.DialogHelper;

/**
 * The fields are final, so each listener stays bound to one action, one panel binding and one
 * fragment for its whole life.
 */
public final class BasketballScoreButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 10 and 15 open the team name dialog, 11 and 12 step the
     * period, 13 and 14 undo a score, and any code not listed falls to the default branch, which
     * lowers the home score.
     */
    public final int action;
    public final BasketballScoreCardFragment fragment;
    public final ButtonPanelBinding binding;

    public BasketballScoreButtonClickListener(int action, ButtonPanelBinding binding, BasketballScoreCardFragment fragment) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Copies the fields to locals; the branches behave the same as if they read the fields
        // directly.
        int action = this.action;
        ButtonPanelBinding binding = this.binding;
        BasketballScoreCardFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Every branch except 10 and 15 starts with this guard, so no count can change
                // until the score control reports the card as updated.
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    // getContext returns null while the fragment is not attached, so the toast is
                    // skipped rather than failing.
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // The old away score is read from the label, not from the score control, so
                    // subtitleText must hold a plain decimal integer or Integer.parseInt throws
                    // NumberFormatException. For example, with "12" shown, previousAwayScore
                    // becomes 12, the score control adds to the away score, and the label is
                    // refreshed from its display count.
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreControl().incrementAwayTeamScore();
                    binding.subtitleText.setText(fragment.getScoreControl().getAwayScoreDisplayCount());
                    // Every away score branch passes false here and every home score branch passes
                    // true.
                    fragment.setSideEnabled(false);
                }
                break;
            case 1:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    // A decrement also saves the prior value, so undo after this branch puts back
                    // the higher number.
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreControl().decrementAwayTeamScore();
                    binding.subtitleText.setText(fragment.getScoreControl().getAwayScoreDisplayCount());
                    fragment.setSideEnabled(false);
                }
                break;
            case 2:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // Foul changes save no previous value, so the undo branches cannot revert
                    // them; home fouls show in labelText and away fouls in valueText.
                    fragment.getScoreControl().incrementHomeTeamFouls();
                    binding.labelText.setText(fragment.getScoreControl().getHomeFoulsDisplayCount());
                }
                break;
            case 3:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    fragment.getScoreControl().decrementHomeTeamFouls();
                    binding.labelText.setText(fragment.getScoreControl().getHomeFoulsDisplayCount());
                }
                break;
            case 4:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    fragment.getScoreControl().incrementAwayTeamFouls();
                    binding.valueText.setText(fragment.getScoreControl().getAwayFoulsDisplayCount());
                }
                break;
            case 5:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    fragment.getScoreControl().decrementAwayTeamFouls();
                    binding.valueText.setText(fragment.getScoreControl().getAwayFoulsDisplayCount());
                }
                break;
            case 6:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    // The 2-point and 3-point branches differ from the plain increment only in the
                    // score control call; saving the old value and refreshing the label are the
                    // same.
                    fragment.getScoreControl().incrementHomeTeam2ptrScore();
                    binding.detailText.setText(fragment.getScoreControl().getHomeScoreDisplayCount());
                    fragment.setSideEnabled(true);
                }
                break;
            case 7:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    fragment.getScoreControl().incrementHomeTeam3ptrScore();
                    binding.detailText.setText(fragment.getScoreControl().getHomeScoreDisplayCount());
                    fragment.setSideEnabled(true);
                }
                break;
            case 8:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreControl().incrementAwayTeam2ptrScore();
                    binding.subtitleText.setText(fragment.getScoreControl().getAwayScoreDisplayCount());
                    fragment.setSideEnabled(false);
                }
                break;
            case 9:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreControl().incrementAwayTeam3ptrScore();
                    binding.subtitleText.setText(fragment.getScoreControl().getAwayScoreDisplayCount());
                    fragment.setSideEnabled(false);
                }
                break;
            case 10: {
                // requireActivity throws IllegalStateException when the fragment has no activity;
                // this branch skips the name guard so names can be entered first. TeamCodeLambda
                // gets 0 here and 1 in branch 15, together with the binding and fragment.
                DialogHelper dialogHelper = fragment.dialogHelper.getValue();
                FragmentActivity activity = fragment.requireActivity();
                dialogHelper.showTeamNameDialog(activity, new TeamCodeLambda(0, binding, fragment));
                break;
            }
            case 11:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else if (fragment.getScoreControl().getQuarter() < fragment.period) {
                    fragment.getScoreControl().incrementQuarter();
                    // Four periods are shown as quarters, otherwise as halves
                    if (fragment.period == 4) {
                        binding.hintText.setText(fragment.getScoreControl().getDisplayQuarter());
                    } else {
                        binding.hintText.setText(fragment.getScoreControl().getDisplayHalf());
                    }
                }
                break;
            case 12:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // After stepping back, the label is refreshed the same way as in branch 11, as
                    // a quarter when period is 4 and as a half otherwise.
                    fragment.getScoreControl().decrementQuarter();
                    if (fragment.period == 4) {
                        binding.hintText.setText(fragment.getScoreControl().getDisplayQuarter());
                    } else {
                        binding.hintText.setText(fragment.getScoreControl().getDisplayHalf());
                    }
                }
                break;
            case 13:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // The saved value goes to the label first and then to the score control, so
                    // both show the same number. Only one step is kept: any later home score
                    // change overwrites previousHomeScore.
                    binding.detailText.setText(String.valueOf(fragment.previousHomeScore));
                    fragment.getScoreControl().undoHomeTeamScore(fragment.previousHomeScore);
                    // twentyThirdButton is made unclickable, drawn at half alpha and disabled, so
                    // the same saved value cannot be applied twice in a row from this button.
                    View undoButton = binding.twentyThirdButton;
                    undoButton.setClickable(false);
                    undoButton.setAlpha(0.5f);
                    undoButton.setEnabled(false);
                }
                break;
            case 14:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // Mirrors branch 13 for the away side, restoring previousAwayScore and greying
                    // twentyFourthButton instead.
                    binding.subtitleText.setText(String.valueOf(fragment.previousAwayScore));
                    fragment.getScoreControl().undoAwayTeamScore(fragment.previousAwayScore);
                    View undoButton = binding.twentyFourthButton;
                    undoButton.setClickable(false);
                    undoButton.setAlpha(0.5f);
                    undoButton.setEnabled(false);
                }
                break;
            case 15: {
                DialogHelper dialogHelper = fragment.dialogHelper.getValue();
                FragmentActivity activity = fragment.requireActivity();
                dialogHelper.showTeamNameDialog(activity, new TeamCodeLambda(1, binding, fragment));
                break;
            }
            case 16:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    // Branch 18 runs the same home increment as this branch, and branches 0 and 17
                    // run the same away increment.
                    fragment.getScoreControl().incrementHomeTeamScore();
                    binding.detailText.setText(fragment.getScoreControl().getHomeScoreDisplayCount());
                    fragment.setSideEnabled(true);
                }
                break;
            case 17:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreControl().incrementAwayTeamScore();
                    binding.subtitleText.setText(fragment.getScoreControl().getAwayScoreDisplayCount());
                    fragment.setSideEnabled(false);
                }
                break;
            case 18:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // Like action 16, the score before this change is saved for undo.
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    fragment.getScoreControl().incrementHomeTeamScore();
                    binding.detailText.setText(fragment.getScoreControl().getHomeScoreDisplayCount());
                    fragment.setSideEnabled(true);
                }
                break;
            default:
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    // The default branch takes every code not listed above, including negative
                    // ones, and lowers the home score while still saving the old value for undo.
                    fragment.getScoreControl().decrementHomeTeamScore();
                    binding.detailText.setText(fragment.getScoreControl().getHomeScoreDisplayCount());
                    fragment.setSideEnabled(true);
                }
                break;
        }
    }
}

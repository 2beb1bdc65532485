package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ButtonPanelBinding;
import app.download2.AppUtilKt;
import app.ui.DialogHelper;

/**
 * Handles every button of the scoreboard panel. The action code given at construction decides
 * which score, foul, period, undo or team-name step a click performs.
 */
public final class ScoreButtonClickListener3 implements View.OnClickListener {
    public final int action;
    public final ScoreboardFragment fragment;
    public final ButtonPanelBinding binding;

    /**
     * The action code is fixed for the listener's lifetime, so each button needs its own instance.
     */
    public ScoreButtonClickListener3(int action, ButtonPanelBinding binding, ScoreboardFragment fragment) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ButtonPanelBinding binding = this.binding;
        ScoreboardFragment fragment = this.fragment;
        // Every action except 10 and 15 needs the score card filled in first. Until then a click
        // only shows a toast asking for team names. Actions 10 and 15 open the team name dialog,
        // which is how that requirement gets met.
        switch (action) {
            case 0:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    // getContext() returns null once the fragment is detached. The toast is then
                    // skipped and the click does nothing.
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // The away score is read from the label before it changes, so action 14 can
                    // put it back. Reading it after the increment would make undo restore the new
                    // value. The label must hold a plain integer, because parseInt throws
                    // NumberFormatException otherwise.
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreCard().incrementAwayTeamScore();
                    binding.subtitleText.setText(fragment.getScoreCard().getAwayScoreDisplayCount());
                    // false marks an away-team change, and home-team changes pass true.
                    fragment.onScoreChanged(false);
                }
                break;
            case 1:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreCard().decrementAwayTeamScore();
                    binding.subtitleText.setText(fragment.getScoreCard().getAwayScoreDisplayCount());
                    fragment.onScoreChanged(false);
                }
                break;
            case 2:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // Foul changes leave previousHomeScore and previousAwayScore untouched, so
                    // undo still returns to the score before the last score change.
                    fragment.getScoreCard().incrementHomeTeamFouls();
                    binding.labelText.setText(fragment.getScoreCard().getHomeFoulsDisplayCount());
                }
                break;
            case 3:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    fragment.getScoreCard().decrementHomeTeamFouls();
                    binding.labelText.setText(fragment.getScoreCard().getHomeFoulsDisplayCount());
                }
                break;
            case 4:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    fragment.getScoreCard().incrementAwayTeamFouls();
                    binding.valueText.setText(fragment.getScoreCard().getAwayFoulsDisplayCount());
                }
                break;
            case 5:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    fragment.getScoreCard().decrementAwayTeamFouls();
                    binding.valueText.setText(fragment.getScoreCard().getAwayFoulsDisplayCount());
                }
                break;
            case 6:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // This uses the same save-before-change order as the away side, here feeding
                    // action 13.
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    fragment.getScoreCard().incrementHomeTeam2ptrScore();
                    binding.detailText.setText(fragment.getScoreCard().getHomeScoreDisplayCount());
                    fragment.onScoreChanged(true);
                }
                break;
            case 7:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    fragment.getScoreCard().incrementHomeTeam3ptrScore();
                    binding.detailText.setText(fragment.getScoreCard().getHomeScoreDisplayCount());
                    fragment.onScoreChanged(true);
                }
                break;
            case 8:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreCard().incrementAwayTeam2ptrScore();
                    binding.subtitleText.setText(fragment.getScoreCard().getAwayScoreDisplayCount());
                    fragment.onScoreChanged(false);
                }
                break;
            case 9:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreCard().incrementAwayTeam3ptrScore();
                    binding.subtitleText.setText(fragment.getScoreCard().getAwayScoreDisplayCount());
                    fragment.onScoreChanged(false);
                }
                break;
            case 10: {
                DialogHelper dialogHelper = fragment.dialogHelper.getValue();
                FragmentActivity activity = fragment.requireActivity();
                // The first argument picks which team the entered name applies to: 0 here and 1 in
                // action 15. requireActivity throws IllegalStateException if the fragment is not
                // attached.
                dialogHelper.showTeamNameDialog(activity, new TeamCodeLambda(0, binding, fragment));
                break;
            }
            case 11:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else if (fragment.getScoreCard().getQuarter() < fragment.periodCount) {
                    // This is reached only while the quarter is below periodCount, so repeated
                    // clicks stop at periodCount. For example, it stops at 4 with four periods or
                    // at 2 with two.
                    fragment.getScoreCard().incrementQuarter();
                    // Four periods are shown as quarters, otherwise as halves
                    if (fragment.periodCount == 4) {
                        binding.hintText.setText(fragment.getScoreCard().getDisplayQuarter());
                    } else {
                        binding.hintText.setText(fragment.getScoreCard().getDisplayHalf());
                    }
                }
                break;
            case 12:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // This handler checks no lower bound before decrementing. The label shows
                    // whatever the score card reports afterwards.
                    fragment.getScoreCard().decrementQuarter();
                    if (fragment.periodCount == 4) {
                        binding.hintText.setText(fragment.getScoreCard().getDisplayQuarter());
                    } else {
                        binding.hintText.setText(fragment.getScoreCard().getDisplayHalf());
                    }
                }
                break;
            case 13:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // The label and the score card both get the saved value. Only one earlier
                    // score is kept, so the undo button is greyed to half alpha and disabled after
                    // one use. This handler never enables it again.
                    binding.detailText.setText(String.valueOf(fragment.previousHomeScore));
                    fragment.getScoreCard().undoHomeTeamScore(fragment.previousHomeScore);
                    View undoButton = binding.twentyThirdButton;
                    undoButton.setClickable(false);
                    undoButton.setAlpha(0.5f);
                    undoButton.setEnabled(false);
                }
                break;
            case 14:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // This is the away counterpart of action 13 and uses the score saved by the
                    // last away change.
                    binding.subtitleText.setText(String.valueOf(fragment.previousAwayScore));
                    fragment.getScoreCard().undoAwayTeamScore(fragment.previousAwayScore);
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
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    fragment.getScoreCard().incrementHomeTeamScore();
                    binding.detailText.setText(fragment.getScoreCard().getHomeScoreDisplayCount());
                    fragment.onScoreChanged(true);
                }
                break;
            case 17:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // This does the same as action 0.
                    String awayScoreStr = binding.subtitleText.getText().toString();
                    fragment.previousAwayScore = Integer.parseInt(awayScoreStr);
                    fragment.getScoreCard().incrementAwayTeamScore();
                    binding.subtitleText.setText(fragment.getScoreCard().getAwayScoreDisplayCount());
                    fragment.onScoreChanged(false);
                }
                break;
            case 18:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    // Unlike action 16, this leaves previousHomeScore as it was and does not call
                    // onScoreChanged. A later undo therefore returns to the score saved by the
                    // last other home change.
                    fragment.getScoreCard().incrementHomeTeamScore();
                    binding.detailText.setText(fragment.getScoreCard().getHomeScoreDisplayCount());
                }
                break;
            // Any code not listed above decrements the home score, with the usual save for undo.
            default:
                if (fragment.getScoreCard().isScoreCardNotUpdated()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Home and Away team names ", false);
                    }
                } else {
                    String homeScoreStr = binding.detailText.getText().toString();
                    fragment.previousHomeScore = Integer.parseInt(homeScoreStr);
                    fragment.getScoreCard().decrementHomeTeamScore();
                    binding.detailText.setText(fragment.getScoreCard().getHomeScoreDisplayCount());
                    fragment.onScoreChanged(true);
                }
                break;
        }
    }
}

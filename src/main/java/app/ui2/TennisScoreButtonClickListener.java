/*
 * Click listener for a tennis score card. It routes each button through the fragment's score
 * control and then copies the affected display strings into the card's views. Every score and set
 * change is guarded by isScoreCardNotUpdated, which blocks the change and shows a toast until
 * player names are entered. The name buttons instead open a team name dialog whose result goes to
 * TeamCodeSetter. Display strings are reread after each control change, so the views show whatever
 * the control computed.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.TennisScoreCardBinding;
import app.ui.DialogHelper;
import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for every score-card button. The action code selects the operation: 0/1 set
 * up/down, 2/3 name the home/away player, 4/5 home up/down, 6 away up. The default branch, code 7 or any
 * unknown value, lowers the away score.
 */
public final class TennisScoreButtonClickListener implements View.OnClickListener {
    public final int action;
    public final TennisScoreFragment fragment;
    /**
     * This is the card whose setLabel, homeScore and awayScore views the branches rewrite, so each
     * listener writes only to the card it was built with.
     */
    public final TennisScoreCardBinding binding;

    public TennisScoreButtonClickListener(int action, TennisScoreCardBinding listItemBinding3, TennisScoreFragment gameScoreFragment) {
        this.action = action;
        this.fragment = gameScoreFragment;
        this.binding = listItemBinding3;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TennisScoreCardBinding listItemBinding3 = this.binding;
        TennisScoreFragment gameScoreFragment = this.fragment;
        // Every branch first checks the captured fragment and binding for null, then returns right
        // after its own work, and no branch falls through to the next.
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                // When the card is not ready, the change is skipped and nothing on the card is
                // redrawn. The toast is shown only if the fragment still has a context, so a
                // detached fragment drops it silently.
                if (gameScoreFragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = gameScoreFragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Player Names", false);
                    }
                } else {
                    // Raising the set rereads and redraws the set label and both score labels, so
                    // the whole card matches the control after incrementSet.
                    gameScoreFragment.getScoreControl().incrementSet();
                    String displaySet = gameScoreFragment.getScoreControl().getDisplaySet();
                    listItemBinding3.setLabel.setText(displaySet);
                    String homeScoreDisplayCount = gameScoreFragment.getScoreControl().getHomeScoreDisplayCount();
                    listItemBinding3.homeScore.setText(homeScoreDisplayCount);
                    String awayScoreDisplayCount = gameScoreFragment.getScoreControl().getAwayScoreDisplayCount();
                    listItemBinding3.awayScore.setText(awayScoreDisplayCount);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                if (gameScoreFragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = gameScoreFragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Player Names", false);
                    }
                } else {
                    // Lowering the set redraws only the set label, and the home and away labels
                    // keep their current text whatever the control now holds.
                    gameScoreFragment.getScoreControl().decrementSet();
                    String displaySet = gameScoreFragment.getScoreControl().getDisplaySet();
                    listItemBinding3.setLabel.setText(displaySet);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                // The dialog helper is a lazily created value. requireActivity throws if the fragment is
                // detached, so the deferred action never runs without an activity.
                DialogHelper dialogHelper = (DialogHelper) gameScoreFragment.uiHelper$delegate.getValue();
                FragmentActivity activity = gameScoreFragment.requireActivity();
                // requireActivity already throws when there is no activity, so this null check
                // always passes when it is reached.
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                dialogHelper.showTeamNameDialog(activity, new TeamCodeSetter(0, listItemBinding3, gameScoreFragment));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                DialogHelper dialogHelper = (DialogHelper) gameScoreFragment.uiHelper$delegate.getValue();
                FragmentActivity activity = gameScoreFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // Same as case 2 except TeamCodeSetter receives code 1 instead of 0.
                dialogHelper.showTeamNameDialog(activity, new TeamCodeSetter(1, listItemBinding3, gameScoreFragment));
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                // Example: with names missing, a tap on home up leaves homeScore and setLabel
                // exactly as they were and shows "Enter Player Names" once per tap.
                if (gameScoreFragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = gameScoreFragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Player Names", false);
                    }
                } else {
                    // The set label is reread after a home point, so any set change the control
                    // makes on that point shows at once. The away label is not touched.
                    gameScoreFragment.getScoreControl().incrementHomeTeamScore();
                    String homeScoreDisplayCount = gameScoreFragment.getScoreControl().getHomeScoreDisplayCount();
                    listItemBinding3.homeScore.setText(homeScoreDisplayCount);
                    String displaySet = gameScoreFragment.getScoreControl().getDisplaySet();
                    listItemBinding3.setLabel.setText(displaySet);
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                if (gameScoreFragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = gameScoreFragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Player Names", false);
                    }
                } else {
                    // Unlike the increment path, lowering the home score redraws only the home
                    // label, and the set label is not reread.
                    gameScoreFragment.getScoreControl().decrementHomeTeamScore();
                    String homeScoreDisplayCount = gameScoreFragment.getScoreControl().getHomeScoreDisplayCount();
                    listItemBinding3.homeScore.setText(homeScoreDisplayCount);
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                if (gameScoreFragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = gameScoreFragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Player Names", false);
                    }
                } else {
                    // This mirrors the home increment: the away and set labels are reread, and the
                    // home label is left unchanged.
                    gameScoreFragment.getScoreControl().incrementAwayTeamScore();
                    String awayScoreDisplayCount = gameScoreFragment.getScoreControl().getAwayScoreDisplayCount();
                    listItemBinding3.awayScore.setText(awayScoreDisplayCount);
                    String displaySet = gameScoreFragment.getScoreControl().getDisplaySet();
                    listItemBinding3.setLabel.setText(displaySet);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                if (gameScoreFragment.getScoreControl().isScoreCardNotUpdated()) {
                    Context context = gameScoreFragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToast(context, "Enter Player Names", false);
                    }
                } else {
                    // As with the home decrement, only the away label is redrawn after the change.
                    gameScoreFragment.getScoreControl().decrementAwayTeamScore();
                    String awayScoreDisplayCount = gameScoreFragment.getScoreControl().getAwayScoreDisplayCount();
                    listItemBinding3.awayScore.setText(awayScoreDisplayCount);
                }
                return;
            }
        }
    }
}

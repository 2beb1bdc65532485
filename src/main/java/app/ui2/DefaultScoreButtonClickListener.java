/*
 * Click handler shared by the score panel buttons, where kind selects either a score change for
 * the home or away team or a team name dialog. Each score change goes through the fragment's game
 * score control, then copies its display count into the matching text view: statusText for home,
 * subtitleText for away. While isScoreCardNotUpdated reports true, a toast asks for the team names
 * and the score is left unchanged.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.HomeAwayPanelBinding;
import app.download2.AppUtilKt;
import app.ui.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultScoreButtonClickListener implements View.OnClickListener {
    public final HomeAwayPanelBinding binding;
    public final DefaultGameScoreFragment fragment;
    /**
     * Chooses the action in onClick: 0 is away minus, 1 and 2 open the team name dialog, 3 is home
     * plus, 4 is home minus, and any other value is away plus.
     */
    public final int kind;

    public DefaultScoreButtonClickListener(int i, HomeAwayPanelBinding listItemBinding3, DefaultGameScoreFragment gameScoreFragment) {
        this.kind = i;
        this.fragment = gameScoreFragment;
        this.binding = listItemBinding3;
    }

    @Override
    public final void onClick(View view) {
        // These values are passed to TeamCodeUpdater as its mode. Case 1 sends 0 and case 2 sends
        // 1, so the two name buttons reuse one dialog and differ only in this value.
        int i = 1;
        int i2 = 0;
        switch (kind) {
            case 0:
                DefaultGameScoreFragment gameScoreFragment = fragment;
                // The checkNotNull calls only guard the captured fragment and binding, both final
                // fields set once in the constructor.
                Intrinsics.checkNotNullParameter(gameScoreFragment, "this$0");
                HomeAwayPanelBinding listItemBinding3 = binding;
                Intrinsics.checkNotNullParameter(listItemBinding3, "$this_with");
                // The same guard opens cases 0, 3, 4 and default. When getContext returns null,
                // the click does nothing at all, not even a toast.
                if (gameScoreFragment.getGameScoreControl().isScoreCardNotUpdated()) {
                    Context context = gameScoreFragment.getContext();
                    if (context != null) {
                        AppUtilKt.showToastAsync(context, "Enter Home and Away team names ", false);
                        return;
                    }
                    return;
                }
                // The count changes before the display count is read, so the text view shows the
                // value after the change.
                gameScoreFragment.getGameScoreControl().decrementAwayTeamScore();
                listItemBinding3.subtitleText.setText(gameScoreFragment.getGameScoreControl().getAwayScoreDisplayCount());
                return;
            case 1:
                DefaultGameScoreFragment gameScoreFragment2 = fragment;
                Intrinsics.checkNotNullParameter(gameScoreFragment2, "this$0");
                HomeAwayPanelBinding listItemBinding32 = binding;
                Intrinsics.checkNotNullParameter(listItemBinding32, "$this_with");
                // The delegate's value is cast to DialogHelper, which shows the dialog on the
                // fragment's activity. requireActivity throws IllegalStateException when the
                // fragment has no activity.
                Object value = gameScoreFragment2.scoreUpdater$delegate.getValue();
                FragmentActivity activity = gameScoreFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ((DialogHelper) value).showTeamNameDialog(activity, new TeamCodeUpdater(i2, listItemBinding32, gameScoreFragment2));
                return;
            case 2:
                DefaultGameScoreFragment gameScoreFragment3 = fragment;
                Intrinsics.checkNotNullParameter(gameScoreFragment3, "this$0");
                HomeAwayPanelBinding listItemBinding33 = binding;
                Intrinsics.checkNotNullParameter(listItemBinding33, "$this_with");
                Object value2 = gameScoreFragment3.scoreUpdater$delegate.getValue();
                FragmentActivity activity2 = gameScoreFragment3.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                ((DialogHelper) value2).showTeamNameDialog(activity2, new TeamCodeUpdater(i, listItemBinding33, gameScoreFragment3));
                return;
            case 3:
                DefaultGameScoreFragment gameScoreFragment4 = fragment;
                Intrinsics.checkNotNullParameter(gameScoreFragment4, "this$0");
                HomeAwayPanelBinding listItemBinding34 = binding;
                Intrinsics.checkNotNullParameter(listItemBinding34, "$this_with");
                if (gameScoreFragment4.getGameScoreControl().isScoreCardNotUpdated()) {
                    Context context2 = gameScoreFragment4.getContext();
                    if (context2 != null) {
                        AppUtilKt.showToastAsync(context2, "Enter Home and Away team names ", false);
                        return;
                    }
                    return;
                }
                // Home score changes write to statusText and away ones to subtitleText; swapping
                // the two views would show one team's count under the other.
                gameScoreFragment4.getGameScoreControl().incrementHomeTeamScore();
                listItemBinding34.statusText.setText(gameScoreFragment4.getGameScoreControl().getHomeScoreDisplayCount());
                return;
            case 4:
                DefaultGameScoreFragment gameScoreFragment5 = fragment;
                Intrinsics.checkNotNullParameter(gameScoreFragment5, "this$0");
                HomeAwayPanelBinding listItemBinding35 = binding;
                Intrinsics.checkNotNullParameter(listItemBinding35, "$this_with");
                if (gameScoreFragment5.getGameScoreControl().isScoreCardNotUpdated()) {
                    Context context3 = gameScoreFragment5.getContext();
                    if (context3 != null) {
                        AppUtilKt.showToastAsync(context3, "Enter Home and Away team names ", false);
                        return;
                    }
                    return;
                }
                gameScoreFragment5.getGameScoreControl().decrementHomeTeamScore();
                listItemBinding35.statusText.setText(gameScoreFragment5.getGameScoreControl().getHomeScoreDisplayCount());
                return;
            // Every kind not matched above, 5 included, increments the away score.
            default:
                DefaultGameScoreFragment gameScoreFragment6 = fragment;
                Intrinsics.checkNotNullParameter(gameScoreFragment6, "this$0");
                HomeAwayPanelBinding listItemBinding36 = binding;
                Intrinsics.checkNotNullParameter(listItemBinding36, "$this_with");
                if (gameScoreFragment6.getGameScoreControl().isScoreCardNotUpdated()) {
                    Context context4 = gameScoreFragment6.getContext();
                    if (context4 != null) {
                        AppUtilKt.showToastAsync(context4, "Enter Home and Away team names ", false);
                        return;
                    }
                    return;
                }
                gameScoreFragment6.getGameScoreControl().incrementAwayTeamScore();
                listItemBinding36.subtitleText.setText(gameScoreFragment6.getGameScoreControl().getAwayScoreDisplayCount());
                return;
        }
    }
}

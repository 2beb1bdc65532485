/*
 * Click handler for a team slot on the games dashboard. Side 0 targets HOME and any other value
 * targets AWAY. It opens the team selection dialog after setting the fragment's selectedSide, but
 * blocks editing once stats have begun. With a non-empty team list, the stat count of the first
 * entry decides whether editing is allowed; an empty or null list always allows it.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import app.stats.TeamSide;

import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData;


import java.util.List;

public final class TeamSideClickListener implements View.OnClickListener {
    /**
     * 0 selects the home side; every other value, not only 1, selects away.
     */
    public final int side;
    public final List teams;
    public final GamesDashboardFragment fragment;

    public TeamSideClickListener(List list, GamesDashboardFragment gamesDashboardFragment, int side) {
        this.side = side;
        this.teams = list;
        this.fragment = gamesDashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        int side = this.side;
        boolean noTeams = true;
        List list = this.teams;
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        switch (side) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gamesDashboardFragment, "this$0");
                // A null or empty list counts as no teams yet, so the dialog opens with no stat
                // check.
                if (list != null && !list.isEmpty()) {
                    noTeams = false;
                }
                if (!noTeams) {
                    Integer statCount = ((ListStatHomeAndAwayTeamsData) kotlin.collections.CollectionsKt.first(list)).getStatCount();
                    // Only an exact stat count of 0 lets editing go on. A null count is treated
                    // like started stats, so a count of null or 2 both show the message and return
                    // without opening the dialog.
                    if (statCount == null || statCount.intValue() != 0) {
                        FragmentActivity requireActivity = gamesDashboardFragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        AppUtilKt.showMessage(requireActivity, "Unable to edit as stat already initiated.", false);
                        return;
                    }
                    // selectedSide is set before the dialog opens, so the dialog's result goes to
                    // the home slot.
                    gamesDashboardFragment.selectedSide = TeamSide.HOME;
                    gamesDashboardFragment.showSelectTeamDialog();
                    return;
                }
                gamesDashboardFragment.selectedSide = TeamSide.HOME;
                gamesDashboardFragment.showSelectTeamDialog();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gamesDashboardFragment, "this$0");
                // Same rules as the home case: a null or empty list skips the stat check.
                if (list != null && !list.isEmpty()) {
                    noTeams = false;
                }
                if (!noTeams) {
                    Integer statCount2 = ((ListStatHomeAndAwayTeamsData) kotlin.collections.CollectionsKt.first(list)).getStatCount();
                    // As for home, only a first-entry stat count of exactly 0 allows editing the
                    // away team.
                    if (statCount2 == null || statCount2.intValue() != 0) {
                        FragmentActivity requireActivity2 = gamesDashboardFragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                        AppUtilKt.showMessage(requireActivity2, "Unable to edit as stat already initiated.", false);
                        return;
                    }
                    gamesDashboardFragment.selectedSide = TeamSide.AWAY;
                    gamesDashboardFragment.showSelectTeamDialog();
                    return;
                }
                gamesDashboardFragment.selectedSide = TeamSide.AWAY;
                gamesDashboardFragment.showSelectTeamDialog();
                return;
        }
    }
}

/*
 * Click handler for choosing the home or away team of a facility game, with kind 0 meaning home
 * and any other kind meaning away. Before opening the team picker, it checks the stats list. If
 * the list has entries and the first one's stat count is not exactly 0, editing is refused with a
 * message. Otherwise it records the side on the fragment and then opens the selection dialog.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import app.services.FirebaseBridge;
import app.stats.TeamSide;



import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData;

import java.util.List;

public final class TeamSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final List statsList;
    public final FacilityGamesFragment fragment;

    public TeamSelectClickListener(List list, FacilityGamesFragment facilityGamesFragment, int i) {
        this.kind = i;
        this.statsList = list;
        this.fragment = facilityGamesFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        // Starts as 1 (list missing or empty) and is cleared to 0 only when the list has entries.
        // A null or empty list skips the stat check and always allows the choice.
        int emptyFlag = 1;
        List statsList = this.statsList;
        FacilityGamesFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Object firebaseBridge = FacilityGamesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (statsList != null && !statsList.isEmpty()) {
                    emptyFlag = 0;
                }
                if (emptyFlag == 0) {
                    // Only the first entry is checked. Example: a stat count of 0 allows editing,
                    // while 3 or a null count shows the message and leaves teamSide unchanged.
                    Integer statCount = ((ListStatHomeAndAwayTeamsData) kotlin.collections.CollectionsKt.first(statsList)).getStatCount();
                    if (statCount == null || statCount.intValue() != 0) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        AppUtilKt.showMessage(requireActivity, "Unable to edit as stat already initiated.", false);
                        return;
                    }
                    // teamSide is set before showSelectTeamDialog is called, so the side is
                    // already recorded when the dialog opens.
                    fragment.teamSide = TeamSide.HOME;
                    fragment.showSelectTeamDialog();
                    return;
                }
                fragment.teamSide = TeamSide.HOME;
                fragment.showSelectTeamDialog();
                return;
            }
            // Any kind other than 0 selects the away side, with the same checks.
            default: {
                Object firebaseBridge = FacilityGamesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (statsList != null && !statsList.isEmpty()) {
                    emptyFlag = 0;
                }
                if (emptyFlag == 0) {
                    Integer statCount = ((ListStatHomeAndAwayTeamsData) kotlin.collections.CollectionsKt.first(statsList)).getStatCount();
                    if (statCount == null || statCount.intValue() != 0) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        AppUtilKt.showMessage(requireActivity, "Unable to edit as stat already initiated.", false);
                        return;
                    }
                    fragment.teamSide = TeamSide.AWAY;
                    fragment.showSelectTeamDialog();
                    return;
                }
                fragment.teamSide = TeamSide.AWAY;
                fragment.showSelectTeamDialog();
                return;
            }
        }
    }
}

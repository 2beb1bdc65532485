/*
 * Click listener for the games dashboard's team search, with mode choosing which team picker
 * receives the results. Each click shows the progress dialog and enqueues a team search for the
 * fragment's current query, with a callback that receives the same binding and fragment.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.stats.LibrarySection;
import app.binding.TeamSearchBinding;

public final class TeamSearchClickListener implements View.OnClickListener {
    /**
     * 0 routes results to GamesDashboardTeamSearchCallback; any other value routes them to
     * OtherTeamSearchCallback.
     */
    public final int mode;
    public final GamesDashboardFragment fragment;
    public final TeamSearchBinding binding;

    public TeamSearchClickListener(GamesDashboardFragment fragment, TeamSearchBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        LibrarySection librarySection;
        switch (this.mode) {
            case 0:
                TeamSearchBinding teamSearchBinding = this.binding;
                GamesDashboardFragment gamesDashboardFragment = this.fragment;
                librarySection = GamesDashboardFragment.currentFilterState;
                Intrinsics.checkNotNullParameter(gamesDashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(teamSearchBinding, "$this_with");
                // The progress dialog is shown before the request is enqueued, and the search text
                // is read from currentQuery at click time, so it must already hold the query.
                gamesDashboardFragment.showProgressDialog();
                gamesDashboardFragment.showProgressDialog();
                // GamesDashboardTeamSearchCallback refills the game-creation team list.
                gamesDashboardFragment.getRestClient().searchTeams(gamesDashboardFragment.currentQuery).enqueue(new GamesDashboardTeamSearchCallback(teamSearchBinding, gamesDashboardFragment));
                return;
            default:
                TeamSearchBinding teamSearchBinding2 = this.binding;
                GamesDashboardFragment gamesDashboardFragment2 = this.fragment;
                librarySection = GamesDashboardFragment.currentFilterState;
                Intrinsics.checkNotNullParameter(gamesDashboardFragment2, "this$0");
                Intrinsics.checkNotNullParameter(teamSearchBinding2, "$this_with");
                // Same sequence as mode 0, with a single progress-dialog call.
                gamesDashboardFragment2.showProgressDialog();
                // OtherTeamSearchCallback refills the other-team picker.
                gamesDashboardFragment2.getRestClient().searchTeams(gamesDashboardFragment2.currentQuery).enqueue(new OtherTeamSearchCallback(teamSearchBinding2, gamesDashboardFragment2));
                return;
        }
    }
}

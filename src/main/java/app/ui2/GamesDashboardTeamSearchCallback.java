/*
 * Retrofit callback for a team search on the games dashboard. A failed call only dismisses the
 * loading indicator. A response installs the fragment's team adapter on the search RecyclerView
 * and, when the body carries a team list, rebuilds the fragment's teamList2 and hands the teams to
 * the adapter. The adapter must already exist, or an UninitializedPropertyAccessException is
 * thrown.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamSearchBinding;
import app.ui4.TeamSelectAdapter;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;


import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GamesDashboardTeamSearchCallback implements Callback {
    public final TeamSearchBinding holder;
    public final GamesDashboardFragment fragment;

    public GamesDashboardTeamSearchCallback(TeamSearchBinding teamSearchBinding, GamesDashboardFragment gamesDashboardFragment) {
        this.holder = teamSearchBinding;
        this.fragment = gamesDashboardFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "t");
        // The error itself is dropped; only the loading indicator is cleared.
        fragment.dismissLoading();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        RecyclerView recyclerView = holder.teamRecyclerView;
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        TeamSelectAdapter teamSelectAdapter = gamesDashboardFragment.gameCreationTeamAdapter;
        // Without the adapter the method throws below, before dismissLoading, so the loading
        // indicator stays up.
        if (teamSelectAdapter != null) {
            recyclerView.setAdapter(teamSelectAdapter);
            SearchTeamResponse searchTeamResponse = (SearchTeamResponse) response.body();
            // A missing body, data or team list at any step leaves both teamList2 and the adapter
            // untouched, but loading is still dismissed.
            SearchTeamData data = searchTeamResponse != null ? searchTeamResponse.getData() : null;
            List<TeamItem> team = data != null ? data.getTeam() : null;
            if (team != null) {
                ArrayList teamList2Var = gamesDashboardFragment.teamList2;
                teamList2Var.clear();
                // teamList2 starts with the fragment's awayTeam and then the results, while the
                // adapter gets only the results. For example, a response with 3 teams leaves
                // teamList2 with 4 entries and the adapter with 3.
                teamList2Var.add(gamesDashboardFragment.awayTeam);
                teamList2Var.addAll(kotlin.collections.CollectionsKt.toMutableList(team));
                TeamSelectAdapter teamSelectAdapter2 = gamesDashboardFragment.gameCreationTeamAdapter;
                if (teamSelectAdapter2 != null) {
                    teamSelectAdapter2.setTeams(team);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
                    throw null;
                }
            }
            gamesDashboardFragment.dismissLoading();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
        throw null;
    }
}

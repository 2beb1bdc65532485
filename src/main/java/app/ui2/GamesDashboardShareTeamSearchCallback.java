/*
 * Handles the result of a team search started from GamesDashboardFragment. When a response
 * arrives, the fragment's searchTeamList adapter is placed on the given RecyclerView and filled
 * with any returned teams. On success and on failure alike, the loading state is dismissed.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui4.TeamAdapter;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GamesDashboardShareTeamSearchCallback implements Callback {
    /**
     * The list that shows the results. The adapter is attached to it on every response, including
     * one without teams.
     */
    public final RecyclerView $recyclerView;
    public final GamesDashboardFragment this$0;

    public GamesDashboardShareTeamSearchCallback(RecyclerView recyclerView, GamesDashboardFragment gamesDashboardFragment) {
        this.$recyclerView = recyclerView;
        this.this$0 = gamesDashboardFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.this$0.dismissLoading();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        SearchTeamData data;
        List<TeamItem> team;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        GamesDashboardFragment gamesDashboardFragment = this.this$0;
        TeamAdapter teamAdapter = gamesDashboardFragment.searchTeamList;
        // searchTeamList is late-initialised. If it is still unset, this throws and dismissLoading
        // is skipped.
        if (teamAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
            throw null;
        }
        RecyclerView recyclerView = this.$recyclerView;
        // The adapter is attached before the body is examined, so a response without teams shows
        // whatever the adapter already held.
        recyclerView.setAdapter(teamAdapter);
        SearchTeamResponse searchTeamResponse = (SearchTeamResponse) response.body();
        // The HTTP code is not checked. A null body, which Retrofit returns for non-2xx responses,
        // or a null data or team leaves the adapter untouched.
        if (searchTeamResponse != null && (data = searchTeamResponse.getData()) != null && (team = data.getTeam()) != null) {
            // The dashboard keeps no separate list of searched teams; the adapter holds them.
            TeamAdapter teamAdapter2 = gamesDashboardFragment.searchTeamList;
            if (teamAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
            }
            teamAdapter2.setItems(team);
        }
        gamesDashboardFragment.dismissLoading();
    }
}

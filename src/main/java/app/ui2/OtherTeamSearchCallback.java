package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.TeamSearchBinding;
import app.ui4.TeamSelectAdapter;
import kotlin.jvm.internal.Intrinsics;
/**
 * Retrofit callback for the team search that fills the other-team picker.
 */
public final class OtherTeamSearchCallback implements Callback {
    public final TeamSearchBinding $this_apply;
    public final GamesDashboardFragment this$0;

    public OtherTeamSearchCallback(TeamSearchBinding teamSearchBinding, GamesDashboardFragment gamesDashboardFragment) {
        this.$this_apply = teamSearchBinding;
        this.this$0 = gamesDashboardFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // On failure only the loading indicator is dismissed; teamList2 and the adapter keep their
        // previous contents.
        this.this$0.dismissLoading();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        RecyclerView recyclerView = this.$this_apply.recyclerView;
        GamesDashboardFragment gamesDashboardFragment = this.this$0;
        TeamSelectAdapter teamSelectAdapter = gamesDashboardFragment.gameCreationOtherTeamList;
        if (teamSelectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
            throw null;
        }
        // The adapter is attached before the body is checked, so an empty or failed response still
        // shows the previous teams.
        recyclerView.setAdapter(teamSelectAdapter);
        // body() is null for unsuccessful responses, which leaves everything unchanged.
        SearchTeamResponse body = (SearchTeamResponse) response.body();
        if (body != null) {
            SearchTeamData data = body.getData();
            if (data != null) {
                List<TeamItem> team = data.getTeam();
                if (team != null) {
                    ArrayList teamList2 = gamesDashboardFragment.teamList2;
                    // teamList2 always holds awayTeam first, then the results. For example, three
                    // results give four entries, while the adapter receives only the three
                    // results.
                    teamList2.clear();
                    teamList2.add(gamesDashboardFragment.awayTeam);
                    teamList2.addAll(kotlin.collections.CollectionsKt.toMutableList(team));
                    TeamSelectAdapter teamSelectAdapter2 = gamesDashboardFragment.gameCreationOtherTeamList;
                    if (teamSelectAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                        throw null;
                    }
                    teamSelectAdapter2.setTeams(team);
                }
            }
        }
        // Runs on every response path, including null body, data or team.
        gamesDashboardFragment.dismissLoading();
    }
}

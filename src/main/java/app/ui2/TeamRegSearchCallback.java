package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import app.binding.TeamSearchBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the other-team picker of the facility game dialog from a team search (the twin of
 * TeamSearchCallback, which fills the game-creation list). The progress dialog is hidden on both
 * failure and response.
 */
public final class TeamRegSearchCallback implements Callback<SearchTeamResponse> {
    public final TeamSearchBinding binding;
    public final FacilityGamesFragment fragment;

    public TeamRegSearchCallback(TeamSearchBinding binding, FacilityGamesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<SearchTeamResponse> call, Throwable t) {
        fragment.hideProgressDialog();
    }

    @Override
    public void onResponse(Call<SearchTeamResponse> call, Response<SearchTeamResponse> response) {
        ((RecyclerView) binding.rvTeamList).setAdapter(fragment.gameCreationOtherTeamList);
        SearchTeamResponse body = response.body();
        SearchTeamData data = body != null ? body.getData() : null;
        List<TeamItem> teams = data != null ? data.getTeam() : null;
        // otherTeamList keeps awayTeam ahead of the results; the adapter gets the results only.
        if (teams != null) {
            ArrayList<TeamItem> otherTeams = fragment.getOtherTeamList();
            otherTeams.clear();
            otherTeams.add(fragment.getAwayTeam());
            otherTeams.addAll(teams);
            fragment.gameCreationOtherTeamList.setTeams(teams);
        }
        fragment.hideProgressDialog();
    }
}

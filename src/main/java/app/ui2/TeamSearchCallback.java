/*
 * Handles the Retrofit result of a team search for a FacilityGamesFragment. Failure only hides the
 * progress dialog. A response attaches the fragment's team adapter to the list and unwraps body,
 * then data, then team list. When teams are present, it rebuilds the fragment's choices with the
 * away team first and hands the teams to the adapter. Every response then dismisses the progress
 * dialog, whether or not teams came back.
 */
package app.ui2;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import app.binding.TeamSearchBinding;
import app.ui4.TeamSelectAdapter;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeamSearchCallback implements Callback {

    public final TeamSearchBinding binding;

    public final FacilityGamesFragment fragment;


    public TeamSearchCallback(final TeamSearchBinding binding, final FacilityGamesFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure the team list and choices are left untouched.
        fragment.hideProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        RecyclerView teamList = (RecyclerView) this.binding.rvTeamList;
        TeamSelectAdapter adapter = fragment.gameCreationTeamList;
        // The adapter is attached before the body is checked, so even an empty or failed response
        // leaves the list bound to it.
        teamList.setAdapter(adapter);
        SearchTeamResponse body = (SearchTeamResponse) response.body();
        SearchTeamData data = null;
        // Retrofit's body() is null for unsuccessful HTTP responses; such a response skips the
        // team update and only dismisses the dialog.
        if (body != null) {
            SearchTeamData data2 = body.getData();
            data = data2;
        }

        List<TeamItem> teamItems = null;
        if (data != null) {
            List<TeamItem> team = data.getTeam();
            teamItems = team;
        }

        if (teamItems != null) {
            ArrayList<TeamItem> selectableCopy = fragment.getTeamChoices();

            // The returned list is cleared and refilled: the away team at index 0, then the
            // results. Three results give four entries.
            selectableCopy.clear();
            selectableCopy.add(fragment.getAwayTeam());
            // toList copies the results, so later changes to the response list do not alter these
            // choices.
            selectableCopy.addAll(CollectionsKt.toList(teamItems));

            // The adapter gets the raw results, without the away team entry added to the choices.
            fragment.gameCreationTeamList.setTeams(teamItems);
        }

        Dialog d = fragment.getProgressDialog();
        // The dialog may be absent, hence the null check; failure uses hideProgressDialog instead.
        if (d != null) {

            d.dismiss();
        }
    }
}

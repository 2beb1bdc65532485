/*
 * Retrofit callback for the team search in the game creation dialog. On a response it rebuilds the
 * dialog's teamList with awayTeam first and the returned teams after it, and passes the returned
 * teams to the list adapter. TeamSearchWatcher later filters that same teamList as the user types.
 * Success and failure both close the processing dialog, and failures are logged with the
 * throwable's message.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.NoopHelper;
import app.stats.LogCategory;
import app.binding.TeamSearchBinding;
import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeamSearchCallback implements Callback<SearchTeamResponse> {
    public final TeamSearchBinding binding;
    public final CreateGameDialog dialog;

    public TeamSearchCallback(TeamSearchBinding binding, CreateGameDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<SearchTeamResponse> call, Response<SearchTeamResponse> response) {
        ((RecyclerView) this.binding.teamRecyclerView).setAdapter(this.dialog.gameCreationTeamList);
        SearchTeamResponse searchTeamResponse = response.body();
        if (searchTeamResponse != null) {
            SearchTeamData data = searchTeamResponse.getData();
            if (data != null) {
                List<TeamItem> teamInfo = data.getTeam();
                if (teamInfo != null) {
                    // Only a non-null team list replaces the data; a null body, data or team list
                    // leaves the previous list and adapter as they were. Example: 3 teams returned
                    // give teamList 4 entries, while the adapter shows the 3 returned teams
                    // without awayTeam.
                    this.dialog.teamList.clear();
                    this.dialog.teamList.add(this.dialog.awayTeam);
                    this.dialog.teamList.addAll(kotlin.collections.CollectionsKt.toMutableList(teamInfo));
                    this.dialog.gameCreationTeamList.setTeams(teamInfo);
                }
            }
        }
        // Runs after every response, including empty or error bodies, so the processing dialog
        // never stays open after a reply.
        DialogFragment dialogFragment = this.dialog.aiProcessingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<SearchTeamResponse> call, Throwable t) {
        // requireContext throws if the dialog is no longer attached; a null throwable message is
        // replaced with fixed text before it is logged under ERROR.
        Context requireContext = this.dialog.requireContext();
        String message = t.getMessage();
        NoopHelper.logToDatabase(requireContext, "FragmentSelectTeamDialog: selectTeams", LogCategory.ERROR, message == null ? "error searching teams" : message);
        DialogFragment dialogFragment = this.dialog.aiProcessingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}

/*
 * Receives the result of a team search for SelectTeamFragment. A successful response fills the
 * fragment's teamOptions with otherTeam followed by the returned teams and passes the returned
 * teams to teamAdapter. A failure is only logged with its message. Both outcomes end by dismissing
 * the fragment's aiProcessingDialog if one is set.
 */
package app.ui2;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.NoopHelper;
import app.binding.TeamSearchBinding;
import app.stats.LogCategory;
import app.ui4.TeamSelectAdapter;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchTeamCallback implements Callback {
    public final TeamSearchBinding binding;
    public final SelectTeamFragment fragment;

    public SearchTeamCallback(final TeamSearchBinding binding, final SelectTeamFragment fragment2) {
        this.binding = binding;
        this.fragment = fragment2;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Context context = this.fragment.requireContext();
        String message = t.getMessage();
        // A throwable without a message is logged as "error searching teams".
        NoopHelper.logToBugsnag(context, "FragmentSelectTeam: selectTeams", LogCategory.ERROR, message == null ? "error searching teams" : message);
        DialogFragment aiProcessingDialog = this.fragment.aiProcessingDialog;
        if (aiProcessingDialog != null) {
            aiProcessingDialog.dismiss();
            return;
        }else {
            return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The adapter is attached before the body is examined, so it is attached even when the
        // response carries no usable data.
        Intrinsics.checkNotNullParameter(response, "response");
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.fragment.teamAdapter);
        // Retrofit's body() is null for an unsuccessful HTTP status; a null body, data or team
        // list leaves teamOptions and the adapter as they were.
        final SearchTeamResponse body = (SearchTeamResponse) response.body();
        if (body != null) {
            final SearchTeamData data = body.getData();
            if (data != null) {
                final List<TeamItem> team = data.getTeam();
                if (team != null) {
                    final ArrayList teamOptions = this.fragment.teamOptions;
                    // Clearing first keeps options from an earlier search from piling up. With
                    // three returned teams, teamOptions ends with four entries, otherTeam at index
                    // 0, while the adapter receives only the three.
                    teamOptions.clear();
                    teamOptions.add(this.fragment.otherTeam);
                    teamOptions.addAll(kotlin.collections.CollectionsKt.toMutableList(team));
                    final TeamSelectAdapter teamAdapter = this.fragment.teamAdapter;
                    if (teamAdapter != null) {
                        teamAdapter.setTeams(team);
                    }
                }
            }
        }
        final DialogFragment aiProcessingDialog = this.fragment.aiProcessingDialog;
        if (aiProcessingDialog != null) {
            aiProcessingDialog.dismiss();
            return;
        }
    }
}

/*
 * Handles the result of an asynchronous Retrofit team search started from VideoPlayerFragment. On
 * failure it writes the throwable's message to the app's database log under the ERROR category. On
 * success it attaches the fragment's team adapter to the given RecyclerView and fills it with the
 * returned teams. Both paths end by calling dismissDialog, so the fragment's dialog closes
 * whatever the outcome.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.analytics.NoopHelper;
import app.heartbeat.FragmentFactory;
import app.stats.LogCategory;
import app.ui4.TeamAdapter;
import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReelShareTeamSearchCallback implements Callback<SearchTeamResponse> {
    public final RecyclerView recyclerView;
    public final VideoPlayerFragment fragment;

    public ReelShareTeamSearchCallback(RecyclerView recyclerView, VideoPlayerFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<SearchTeamResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        LogCategory category = LogCategory.ERROR;
        String message = t.getMessage();
        // Throwable messages can be null, so a fixed fallback keeps the log entry from being
        // empty.
        if (message == null) {
            message = "error searching user";
        }

        NoopHelper.logToDatabase(context, "FragmentVideoPlayerNew: showShareDialog", category, message);
        this.fragment.dismissDialog();
    }

    @Override
    public void onResponse(Call<SearchTeamResponse> call, Response<SearchTeamResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The adapter is attached before the body is examined, so the list shows the team adapter
        // even when the response carries no teams or no body.
        this.recyclerView.setAdapter(this.fragment.statsBinding);
        SearchTeamResponse searchResponse = response.body();
        if (searchResponse != null) {
            SearchTeamData data = searchResponse.getData();
            if (data != null) {
                List<TeamItem> listSearch = data.getTeam();
                if (listSearch != null) {
                    // The type-filtered copy is stored in teamList so the tab listener can reload
                    // it later, while the adapter receives the list as returned.
                    this.fragment.teamList = CollectionsKt.filterIsInstance(listSearch, TeamItem.class);
                    TeamAdapter rosterAdapter = this.fragment.statsBinding;
                    if (rosterAdapter != null) {
                        rosterAdapter.setItems(listSearch);
                    }
                }
            }
        }

        this.fragment.dismissDialog();
    }
}

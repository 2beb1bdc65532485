/*
 * Receives a team search result for VideoPlayerFragment and shows it in the given RecyclerView
 * through the fragment's statsBinding TeamAdapter. On success the teams are kept in the fragment's
 * teamList and pushed into the adapter; on failure an error is logged. Both paths finish by
 * calling dismissDialog.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.NoopHelper;
import app.stats.LogCategory;
import app.ui4.TeamAdapter;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GameShareTeamSearchCallback implements Callback {
    public final RecyclerView teamList;
    public final VideoPlayerFragment fragment;

    public GameShareTeamSearchCallback(RecyclerView recyclerView, VideoPlayerFragment videoPlayerFragment) {
        this.teamList = recyclerView;
        this.fragment = videoPlayerFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "t");
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // requireContext throws if the fragment has detached, and then dismissDialog below is not
        // reached.
        Context context = videoPlayerFragment.requireContext();
        String message = th.getMessage();
        NoopHelper.logToDatabase(context, "FragmentVideoPlayerNew: showShareGameDialog", LogCategory.ERROR, message == null ? "error searching teams" : message);
        videoPlayerFragment.dismissDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        List<TeamItem> team;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        RecyclerView recyclerView = this.teamList;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // The adapter is attached before the body is checked. When the body or its data is null,
        // the list shows whatever items the adapter already holds.
        recyclerView.setAdapter(videoPlayerFragment.statsBinding);
        SearchTeamResponse searchTeamResponse = (SearchTeamResponse) response.body();
        if (searchTeamResponse != null) {
            SearchTeamData data = searchTeamResponse.getData();
            if (data != null && (team = data.getTeam()) != null) {
                // teamList keeps only the TeamItem elements, while the adapter gets the list as it
                // came back. With a null adapter, teamList is still updated.
                videoPlayerFragment.teamList = kotlin.collections.CollectionsKt.filterIsInstance(team, TeamItem.class);
                TeamAdapter teamAdapter = videoPlayerFragment.statsBinding;
                if (teamAdapter != null) {
                    teamAdapter.setItems(team);
                }
            }
        }
        videoPlayerFragment.dismissDialog();
    }
}

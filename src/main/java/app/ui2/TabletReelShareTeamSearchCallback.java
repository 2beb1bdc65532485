/*
 * Retrofit callback for a team search made for the video player fragment. On a response it
 * attaches the fragment's team adapter to the given list and, when the response carries teams,
 * stores a typed copy on the fragment and hands the list to the adapter. On failure it logs the
 * error to the database. Both paths end by dismissing the fragment's dialog unless an exception is
 * thrown first.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import app.stats.LogCategory;
import app.analytics.NoopHelper;
import app.ui4.TeamAdapter;
import kotlin.collections.CollectionsKt;

public final class TabletReelShareTeamSearchCallback implements Callback<SearchTeamResponse> {
    public final RecyclerView recyclerView;
    public final VideoPlayerFragment fragment;

    public TabletReelShareTeamSearchCallback(RecyclerView recyclerView, VideoPlayerFragment videoPlayerFragment) {
        this.recyclerView = recyclerView;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onFailure(Call<SearchTeamResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String err = t.getMessage();
        // A throwable without a message is logged with a fixed fallback text instead of null.
        if (err == null) {
            err = "error searching teams";
        }
        NoopHelper.logToDatabase(requireContext, "FragmentVideoPlayer: showShareDialog", LogCategory.ERROR, err);
        // The dialog is dismissed after logging, so a failed search still closes it.
        this.fragment.dismissDialog();
    }

    @Override
    public final void onResponse(Call<SearchTeamResponse> call, Response<SearchTeamResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // statsBinding must already hold the team adapter; if it is null,
        // UninitializedPropertyAccessException is thrown before dismissDialog runs.
        TeamAdapter currentAdapter = this.fragment.statsBinding;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
            throw null;
        }
        // The adapter is attached before the body is checked, so even an empty or unsuccessful
        // response leaves the list showing whatever items the adapter already holds.
        this.recyclerView.setAdapter(currentAdapter);
        SearchTeamResponse body = response.body();
        // Retrofit gives a null body for unsuccessful responses; that, or missing data or team
        // list, skips the update and keeps the previous teamList.
        if (body != null) {
            SearchTeamData data = body.getData();
            if (data != null) {
                List<TeamItem> list = data.getTeam();
                if (list != null) {
                    // orgPlayers receives a filtered copy of the list, while the adapter is
                    // given the list itself.
                    this.fragment.teamList = CollectionsKt.filterIsInstance(list, TeamItem.class);
                    TeamAdapter teamAdapter = this.fragment.statsBinding;
                    if (teamAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                        throw null;
                    }
                    teamAdapter.setItems(list);
                }
            }
        }
        // Reached on every path that does not throw, empty results included.
        this.fragment.dismissDialog();
    }
}

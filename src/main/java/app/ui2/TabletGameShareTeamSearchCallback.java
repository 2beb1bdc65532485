/*
 * Retrofit callback for a team search started from TabletVideoPlayerFragment. On a response it
 * binds the fragment's TeamAdapter (the bookmarkFilter field) to teamList and, if the body holds
 * teams, stores them on the fragment and hands them to the adapter. On failure it logs the error.
 * Both paths end by calling the fragment's dismissDialog().
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.SearchTeamData;
import com.garlato.snipbackai.data.SearchTeamResponse;
import com.garlato.snipbackai.data.TeamItem;

import java.util.List;

import app.analytics.NoopHelper;
import app.stats.LogCategory;
import app.ui4.TeamAdapter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TabletGameShareTeamSearchCallback implements Callback {
    public final RecyclerView teamList;
    public final TabletVideoPlayerFragment fragment;

    public TabletGameShareTeamSearchCallback(RecyclerView recyclerView, TabletVideoPlayerFragment videoPlayerFragment3) {
        this.teamList = recyclerView;
        this.fragment = videoPlayerFragment3;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        LogCategory logCategory = LogCategory.ERROR;
        // The failure is logged with the throwable's message, or with "error searching teams" when
        // that message is null.
        String message = t.getMessage();
        if (message == null) {
            message = "error searching teams";
        }
        NoopHelper.logEvent(requireContext, "FragmentVideoPlayer: showShareGameDialog", logCategory, message);
        // The dialog is dismissed on failure as well, so a failed search ends the same way as a
        // successful one.
        this.fragment.dismissDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        SearchTeamData data;
        final List<TeamItem> teams;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        TabletVideoPlayerFragment fragment = this.fragment;
        // The adapter is bound before the body is checked, so an empty or malformed response still
        // leaves the list showing this adapter with its earlier items.
        TeamAdapter searchTeamAdapter = fragment.bookmarkFilter;
        if (searchTeamAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
            throw null;
        }
        this.teamList.setAdapter(searchTeamAdapter);
        SearchTeamResponse body = (SearchTeamResponse) response.body();
        // A null at any step from body to data to team skips the update, and the fragment's
        // teamList and the adapter keep their old contents.
        if (body != null && (data = body.getData()) != null && (teams = data.getTeam()) != null) {
            // filterIsInstance builds a new list holding only the TeamItem elements for the
            // fragment, while the adapter below receives the list from the response itself.
            fragment.teamList = kotlin.collections.CollectionsKt.filterIsInstance(teams, TeamItem.class);
            TeamAdapter teamAdapter = fragment.bookmarkFilter;
            if (teamAdapter != null) {
                teamAdapter.setItems(teams);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
            }
        }
        fragment.dismissDialog();
    }
}

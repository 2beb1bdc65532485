/*
 * Starts a server search for the fragment's current searchQuery, the text last stored by
 * SubstringSearchTextWatcher, when its view is tapped. The fragment's isFromLive flag picks the
 * endpoint: searchTeams when true, searchPlayer otherwise. The kind only chooses which callback
 * receives the result, kind 0 using SearchUserCallback or GameShareTeamSearchCallback and any
 * other kind SearchUsersCallback or ReelShareTeamSearchCallback, each given the same RecyclerView
 * and fragment. Calls are enqueued, so onClick returns at once and the list is filled later by the
 * callback.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.garlato.snipbackai.rest.ApiInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayerFragment fragment;
    public final ApiInterface api;
    public final RecyclerView searchTeamList;

    public SearchClickListener(VideoPlayerFragment videoPlayerFragment, ApiInterface apiInterface, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.fragment = videoPlayerFragment;
        this.api = apiInterface;
        this.searchTeamList = recyclerView;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        RecyclerView recyclerView = this.searchTeamList;
        ApiInterface apiInterface = this.api;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                // prepareStatsView runs before the request on both paths, so the view is prepared
                // before any result can come back.
                videoPlayerFragment.prepareStatsView();
                if (!videoPlayerFragment.isFromLive) {
                    apiInterface.searchPlayer(videoPlayerFragment.searchQuery).enqueue(new SearchUserCallback(recyclerView, videoPlayerFragment));
                    return;
                } else {
                    videoPlayerFragment.prepareStatsView();
                    apiInterface.searchTeams(videoPlayerFragment.searchQuery).enqueue(new GameShareTeamSearchCallback(recyclerView, videoPlayerFragment));
                    return;
                }
            // Every kind other than 0 lands here.
            default:
                Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                videoPlayerFragment.prepareStatsView();
                if (!videoPlayerFragment.isFromLive) {
                    apiInterface.searchPlayer(videoPlayerFragment.searchQuery).enqueue(new SearchUsersCallback(recyclerView, videoPlayerFragment));
                    return;
                } else {
                    videoPlayerFragment.prepareStatsView();
                    apiInterface.searchTeams(videoPlayerFragment.searchQuery).enqueue(new ReelShareTeamSearchCallback(recyclerView, videoPlayerFragment));
                    return;
                }
        }
    }
}

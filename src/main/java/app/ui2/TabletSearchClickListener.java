package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.rest.ApiInterface;

import kotlin.jvm.internal.Intrinsics;
/**
 * Search trigger on TabletVideoPlayerFragment that runs the query in searchQuery against either players
 * or teams.
 */
public final class TabletSearchClickListener implements View.OnClickListener {
    // Selects which button this listener handles
    public final int actionId;
    public final ApiInterface api;
    public final TabletVideoPlayerFragment fragment;
    public final RecyclerView resultList;

    public TabletSearchClickListener(TabletVideoPlayerFragment videoPlayerFragment3, ApiInterface apiInterface, RecyclerView recyclerView, int i) {
        this.actionId = i;
        this.fragment = videoPlayerFragment3;
        this.api = apiInterface;
        this.resultList = recyclerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        RecyclerView recyclerView = this.resultList;
        ApiInterface apiInterface = this.api;
        TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
        // The two branches differ only in callback classes. Id 0 uses
        // TabletGameShareSearchUserCallback and TabletGameShareTeamSearchCallback, while any other
        // id uses TabletReelShareSearchUserCallback and TabletReelShareTeamSearchCallback.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                videoPlayerFragment3.prepareStatsView();
                // isFinished (TabClickListener sets it while the team list shows) is read at click
                // time, so toggling it between clicks switches the endpoint. enqueue returns at
                // once, and results reach recyclerView through the callback.
                if (!videoPlayerFragment3.isFinished) {
                    apiInterface.searchPlayer(videoPlayerFragment3.searchQuery).enqueue(new TabletGameShareSearchUserCallback(recyclerView, videoPlayerFragment3));
                } else {
                    videoPlayerFragment3.prepareStatsView();
                    apiInterface.searchTeams(videoPlayerFragment3.searchQuery).enqueue(new TabletGameShareTeamSearchCallback(recyclerView, videoPlayerFragment3));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                videoPlayerFragment3.prepareStatsView();
                if (!videoPlayerFragment3.isFinished) {
                    apiInterface.searchPlayer(videoPlayerFragment3.searchQuery).enqueue(new TabletReelShareSearchUserCallback(recyclerView, videoPlayerFragment3));
                } else {
                    videoPlayerFragment3.prepareStatsView();
                    apiInterface.searchTeams(videoPlayerFragment3.searchQuery).enqueue(new TabletReelShareTeamSearchCallback(recyclerView, videoPlayerFragment3));
                }
                break;
        }
    }
}

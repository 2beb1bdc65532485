/*
 * Broadcast receiver bound to a GamesDashboardFragment. On each broadcast it first closes the
 * loading state and then refreshes the games view.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.stats.ContentTab;
import app.ui.listeners.GamesTeamsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GameUpdateReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment owner;

    public GameUpdateReceiver(GamesDashboardFragment gamesDashboardFragment) {
        this.owner = gamesDashboardFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        GamesDashboardFragment fragment = this.owner;
        // The overlay (the progress dialog) is closed first, whichever tab is selected.
        fragment.dismissLoading();
        // The shared static lastSelectedTab decides the path. On the schedule tab the fragment
        // only redisplays its games, and on any other tab, null included, it reloads them through
        // loadGames.
        if (GamesTeamsFragment.lastSelectedTab != ContentTab.SCHEDULE) {
            GamesDashboardFragment.loadGames(fragment);
            return;
        }
        fragment.showGames();
    }
}

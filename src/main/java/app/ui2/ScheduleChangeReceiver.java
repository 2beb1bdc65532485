/*
 * On any broadcast, hides GamesDashboardFragment's loading state and then refreshes its games.
 * When the last selected tab is not SCHEDULE it calls loadGames, otherwise it calls showGames.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import app.stats.ContentTab;
import app.ui.listeners.GamesTeamsFragment;

public final class ScheduleChangeReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment owner;

    public ScheduleChangeReceiver(GamesDashboardFragment gamesDashboardFragment) {
        super();
        this.owner = gamesDashboardFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        GamesDashboardFragment gamesDashboardFragment = this.owner;
        gamesDashboardFragment.dismissLoading();
        // lastSelectedTab is a static field of GamesTeamsFragment, so the choice follows the tab
        // selected there, not state held by this dashboard.
        if (GamesTeamsFragment.lastSelectedTab != ContentTab.SCHEDULE) {
            GamesDashboardFragment.loadGames(gamesDashboardFragment);
        } else {
            gamesDashboardFragment.showGames();
        }
    }
}

/*
 * On any broadcast, refreshes the owning games dashboard without touching the loading indicator.
 * If GamesTeamsFragment last showed the schedule tab, it calls showGames. Otherwise it reloads
 * games unless the dashboard is on MULTI_STATS, in which case it does nothing.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.stats.ContentTab;
import app.stats.LibrarySection;
import app.ui.listeners.GamesTeamsFragment;


public final class ScheduleReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment owner;

    public ScheduleReceiver(GamesDashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        if (GamesTeamsFragment.lastSelectedTab != ContentTab.SCHEDULE) {
            if (this.owner.currentTab != LibrarySection.MULTI_STATS) {
                GamesDashboardFragment.loadGames(this.owner);
                return;
            }
            return;
        }
        this.owner.showGames();
    }
}

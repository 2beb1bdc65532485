/*
 * On a broadcast, hides the owning games dashboard's loading indicator and then refreshes it. If
 * GamesTeamsFragment last showed the schedule tab, it calls showGames. Any other tab reloads games
 * unless the dashboard is on the MULTI_STATS section, where nothing is reloaded.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.stats.ContentTab;
import app.stats.LibrarySection;
import app.ui.listeners.GamesTeamsFragment;


public final class GameDeleteReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment owner;

    public GameDeleteReceiver(GamesDashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // Loading is dismissed before any branch, so it is cleared even when no refresh follows.
        this.owner.dismissLoading();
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

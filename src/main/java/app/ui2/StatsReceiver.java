/*
 * Reloads the games list on the held GamesDashboardFragment when a broadcast arrives, but only if
 * the "request_failed" extra is false or absent and the current tab is MULTI_STATS.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.stats.LibrarySection;

public final class StatsReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment owner;

    public StatsReceiver(GamesDashboardFragment owner) {
        this.owner = owner;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (!intent.getBooleanExtra("request_failed", false) && owner.currentTab == LibrarySection.MULTI_STATS) {
            GamesDashboardFragment.loadGames(owner);
        }
    }
}

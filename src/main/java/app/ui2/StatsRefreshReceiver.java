/*
 * Reloads the dashboard's games whenever a broadcast arrives, unless the fragment is currently
 * showing the multi-stats section.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.stats.LibrarySection;

public final class StatsRefreshReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment fragment;

    public StatsRefreshReceiver(GamesDashboardFragment gamesDashboardFragment) {
        this.fragment = gamesDashboardFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        // Compares by identity against the enum constant; in the multi-stats section the broadcast
        // is ignored.
        if (gamesDashboardFragment.currentTab != LibrarySection.MULTI_STATS) {
            GamesDashboardFragment.loadGames(gamesDashboardFragment);
        }
    }
}

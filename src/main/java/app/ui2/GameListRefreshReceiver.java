package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import app.binding.FormScreenBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a game data progress broadcast: it may open the clicked game, then hides the loading indicator and
 * re-enables every row of the list.
 */
public final class GameListRefreshReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment host;

    public GameListRefreshReceiver(GamesDashboardFragment gamesDashboardFragment) {
        this.host = gamesDashboardFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        GamesDashboardFragment gamesDashboardFragment = host;
        // pendingCount only grows here and is never reset in this class. The threshold below
        // therefore keeps firing once it is reached.
        int i = gamesDashboardFragment.getPendingCount() + 1;
        gamesDashboardFragment.setPendingCount(i);
        // Outside the live filter, every broadcast opens the clicked game. Under the live filter
        // (a game's data being loaded: sessions, snips, shots, bookmarks), broadcasts 1 to 3 wait
        // and the 4th opens it; openClickedGame resets the count.
        if (!gamesDashboardFragment.isLiveFilter()) {
            GamesDashboardFragment.openClickedGame(gamesDashboardFragment);
        } else if (i >= 4) {
            GamesDashboardFragment.openClickedGame(gamesDashboardFragment);
        }
        FormScreenBinding formScreenBinding = gamesDashboardFragment.get_binding();
        // The binding must still exist. checkNotNull throws if the fragment's view is gone when
        // the broadcast arrives.
        Intrinsics.checkNotNull(formScreenBinding);
        // 8 is View.GONE. hide() is called as well.
        formScreenBinding.loadingIndicator.setVisibility(View.GONE);
        FormScreenBinding formScreenBinding2 = gamesDashboardFragment.get_binding();
        Intrinsics.checkNotNull(formScreenBinding2);
        formScreenBinding2.loadingIndicator.hide();
        FormScreenBinding formScreenBinding3 = gamesDashboardFragment.get_binding();
        Intrinsics.checkNotNull(formScreenBinding3);
        ViewGroup viewGroup = formScreenBinding3.optionList;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "rvGamelist");
        int childCount = viewGroup.getChildCount();
        // Rows are re-enabled one by one. An empty list does nothing.
        for (int i2 = 0; i2 < childCount; i2++) {
            viewGroup.getChildAt(i2).setEnabled(true);
        }
    }
}

/*
 * Refreshes the dialog's tag collections when a broadcast names the game the dialog is showing. A
 * missing game_id extra reads as 0, so a dialog whose gameId is 0 also refreshes then.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class GameIdReceiver extends BroadcastReceiver {
    public final TagSelectionDialog fragment;

    public GameIdReceiver(TagSelectionDialog playbookFragment) {
        this.fragment = playbookFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        int gameId = intent.getIntExtra("game_id", 0);
        TagSelectionDialog fragment = this.fragment;
        if (fragment.gameId == gameId) {
            fragment.setupTagCollections();
        }
    }
}

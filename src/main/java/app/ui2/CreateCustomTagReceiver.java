package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The portrait player's "list_stat_homeandaway_teams_receiver" (ListStatHomeAndAwayTeamsCallback):
 * the game's stat home and away teams are stored, so the bookmarks of the shown tab are taken again
 * (the stats tab splits them by those teams). A failed request changes nothing.
 */
public final class CreateCustomTagReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 owner;

    public CreateCustomTagReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        this.owner = videoPlayerFragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (!intent.getBooleanExtra("request_failed", false)) {
            this.owner.updateBookmarkSource();
        }
    }
}

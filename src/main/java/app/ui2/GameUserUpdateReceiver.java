package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The portrait player's "game_to_user_update_receiver": the game's users changed on the Realtime
 * Database (GameToUserListener), so the bookmarks they made are loaded again. The intent carries
 * nothing.
 */
public final class GameUserUpdateReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 owner;

    public GameUserUpdateReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        this.owner = videoPlayerFragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.owner.bmControl.getBookmarks();
    }
}

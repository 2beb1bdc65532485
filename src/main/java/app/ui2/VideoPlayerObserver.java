package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The phone player's "game_to_user_update_receiver": the game's users changed on the Realtime
 * Database (GameToUserListener), so the bookmarks they made are loaded again. The intent carries
 * nothing.
 */
public final class VideoPlayerObserver extends BroadcastReceiver {
    public final VideoPlayerFragment fragment;

    public VideoPlayerObserver(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.fragment.bmControl.getBookmarks();
    }
}

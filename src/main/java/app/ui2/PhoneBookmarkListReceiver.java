/*
 * Broadcast receiver that, for any broadcast with a non-null intent, asks the held
 * VideoPlayerFragment's bmControl to fetch bookmarks again. The context and the intent's contents
 * are not read.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneBookmarkListReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment fragment;

    public PhoneBookmarkListReceiver(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.fragment.bmControl.getBookmarks();
    }
}

/*
 * Forwards any broadcast it receives to the fragment it was built with, which then reloads its
 * bookmark source. The intent and its extras are ignored.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class ActivityRefreshReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 fragment;

    public ActivityRefreshReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        this.fragment = videoPlayerFragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.fragment.updateBookmarkSource();
    }
}

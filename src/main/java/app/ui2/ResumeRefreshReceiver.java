/*
 * Broadcast receiver for the tablet video player fragment: any intent it gets makes the fragment
 * reload its bookmark list, and the intent's extras are ignored.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class ResumeRefreshReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment fragment;

    public ResumeRefreshReceiver(TabletVideoPlayerFragment videoPlayerFragment3) {
        this.fragment = videoPlayerFragment3;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Only the intent is checked for null; the context is unused.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        this.fragment.refreshBookmarkList();
    }
}

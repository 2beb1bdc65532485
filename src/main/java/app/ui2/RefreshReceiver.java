/*
 * Passes any received broadcast to the owning VideoPlayerFragment2 by calling
 * updateBookmarkSource. The intent's action and extras are not read.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 owner;

    public RefreshReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        super();
        this.owner = videoPlayerFragment2;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent throws here, before the owner is called.
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.owner.updateBookmarkSource();
    }
}

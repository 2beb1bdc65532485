/*
 * Calls getSessionInfo on the owning VideoPlayerFragment2 for each broadcast it receives, without
 * reading the intent's action or extras.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadReceiver extends BroadcastReceiver {
    /**
     * A strong reference, so the fragment stays reachable for as long as this receiver is.
     */
    public final VideoPlayerFragment2 owner;

    public ReloadReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        super();
        this.owner = videoPlayerFragment2;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.owner.getSessionInfo();
    }
}

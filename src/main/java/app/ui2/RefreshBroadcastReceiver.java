/*
 * Broadcast receiver that reloads session info on the tablet video player fragment whenever any
 * intent reaches it; the intent's action and extras are not read.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshBroadcastReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment recorder;

    public RefreshBroadcastReceiver(TabletVideoPlayerFragment videoPlayerFragment3) {
        this.recorder = videoPlayerFragment3;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean animating = TabletVideoPlayerFragment.animating;
        recorder.loadSessionInfo();
    }
}

package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Calls refresh() for every broadcast it receives, without reading the intent or its action.
 */
public final class RefreshReceiver3 extends BroadcastReceiver {
    public final VideoPlayerFragment2 fragment;

    public RefreshReceiver3(VideoPlayerFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.fragment.refresh();
    }
}

/*
 * Broadcast receiver that makes the video player fragment refresh on every broadcast it receives;
 * the intent's action and extras are not read.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PortraitCustomTagReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 fragment;

    public PortraitCustomTagReceiver(VideoPlayerFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.fragment.refresh();
    }
}

package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Broadcast receiver for the live video player. It counts each broadcast in playbackAttempts and
 * then opens the game fragment: at once if playback has not started, or once the count reaches 4
 * if it has. In every case, the loading indicator is removed from layout and hidden.
 */
public final class ProgressReceiver extends BroadcastReceiver {
    public final LiveVideoPlayerFragment fragment;

    public ProgressReceiver(LiveVideoPlayerFragment liveVideoPlayerFragment) {
        super();
        this.fragment = liveVideoPlayerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LiveVideoPlayerFragment liveVideoPlayerFragment = this.fragment;
        // The count rises before the check. With playback started, the fourth broadcast is the
        // first to open the game fragment, and every later one opens it again.
        int attempts = ++liveVideoPlayerFragment.playbackAttempts;
        if (liveVideoPlayerFragment.isPlaybackStarted) {
            if (attempts >= 4) {
                liveVideoPlayerFragment.openGameFragment();
            }
        } else {
            liveVideoPlayerFragment.openGameFragment();
        }
        AVLoadingIndicatorView aVLoadingIndicatorView = liveVideoPlayerFragment.progressBar;
        aVLoadingIndicatorView.setVisibility(View.GONE);
        AVLoadingIndicatorView aVLoadingIndicatorView2 = liveVideoPlayerFragment.progressBar;
        aVLoadingIndicatorView2.hide();
    }
}

/*
 * Listens to the live video player to switch between playing and retrying. A player error shows
 * the loading indicator and starts a timer that runs a DelayedActionTask immediately and then
 * every 10 seconds. When playback reaches the buffering or ready state while playWhenReady is set,
 * the indicator is hidden and the timer is cancelled. The fragment's isPlayerReady flag links the
 * two callbacks, so each error episode starts only one timer.
 */
package app.ui2;


import android.view.View;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.wang.avi.AVLoadingIndicatorView;
import app.listeners.DelayedActionTask;

import java.util.Timer;

public final class VideoPlayerListener implements Player.Listener {

    public final LiveVideoPlayerFragment fragment;

    public VideoPlayerListener(LiveVideoPlayerFragment liveVideoPlayerFragment) {
        this.fragment = liveVideoPlayerFragment;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        LiveVideoPlayerFragment liveVideoPlayerFragment = this.fragment;
        Player player = liveVideoPlayerFragment.getPlayer();
        kotlin.jvm.internal.Intrinsics.checkNotNull(player);
        // State 3 is Player.STATE_READY and state 2 is Player.STATE_BUFFERING. Both count as
        // recovery only while playback is requested.
        if (player.getPlayWhenReady() && (i == 3 || i == 2)) {
            AVLoadingIndicatorView aVLoadingIndicatorView = liveVideoPlayerFragment.progressBar;
            if (aVLoadingIndicatorView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            aVLoadingIndicatorView.setVisibility(View.GONE);
            // Resetting the flag lets the next error start a new retry timer.
            liveVideoPlayerFragment.isPlayerReady = false;
            Timer timer = liveVideoPlayerFragment.refreshTimer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackException, "error");
        LiveVideoPlayerFragment liveVideoPlayerFragment = this.fragment;
        // A timer is started only when the flag is false, so repeated errors do not stack timers
        // until a state change resets it.
        if (!liveVideoPlayerFragment.isPlayerReady) {
            AVLoadingIndicatorView aVLoadingIndicatorView = liveVideoPlayerFragment.progressBar;
            if (aVLoadingIndicatorView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            aVLoadingIndicatorView.setVisibility(View.VISIBLE);
            // The new timer replaces the fragment's reference. It fires with no initial delay and
            // then every 10000 ms.
            liveVideoPlayerFragment.refreshTimer = new Timer();
            Timer timer = liveVideoPlayerFragment.refreshTimer;
            timer.scheduleAtFixedRate(new DelayedActionTask(liveVideoPlayerFragment, 3), 0L, 10000L);
        }
        // Set after every error, so later errors skip the block above.
        liveVideoPlayerFragment.isPlayerReady = true;
        Player.Listener.super.onPlayerError(playbackException);
    }

}

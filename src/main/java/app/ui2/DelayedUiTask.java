/*
 * Runs a delayed action on one of three video player fragments when a java.util.Timer fires. The
 * mode picks the class the stored fragment is cast to and the DispatchAction variant that is
 * built, and runIfFragmentActive decides whether that action runs.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

import app.ui.listeners.DispatchAction;

import app.download2.AppUtilKt;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    public final int mode;
    public final Fragment fragment;
    public final int index;

    public DelayedUiTask(Fragment fragment, int i, int i2) {
        super();
        this.mode = i2;
        this.fragment = fragment;
        this.index = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.index;
        Fragment fragment = this.fragment;
        // Mode 0 expects a VideoPlayerFragment2 and uses variant 1, mode 1 a
        // TabletVideoPlayerFragment with variant 2, and any other mode a VideoPlayerFragment with
        // variant 3; a fragment of another class throws ClassCastException on the timer thread.
        switch (i) {
            case 0: {
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) fragment;
                AppUtilKt.runIfFragmentActive(videoPlayerFragment2, new DispatchAction(videoPlayerFragment2, i2, 1));
                return;
            }
            case 1: {
                TabletVideoPlayerFragment playerControlsFragment = (TabletVideoPlayerFragment) fragment;
                AppUtilKt.runIfFragmentActive(playerControlsFragment, new DispatchAction(playerControlsFragment, i2, 2));
                return;
            }
            default: {
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) fragment;
                AppUtilKt.runIfFragmentActive(videoPlayerFragment, new DispatchAction(videoPlayerFragment, i2, 3));
                return;
            }
        }
    }
}

/*
 * Applies one of six visibility and flag changes to a VideoPlayerFragment2, picked by the kind
 * code fixed at construction, so a single Runnable type can carry each step. Kind 2 shows the
 * bottom holder, the timer holder and the floating comment root and sets the bottom control as
 * animating. Kind 3 clears that flag and sets isTrackingTouch. Kind 1 hides the two holders again.
 * Every kind reads and writes the fragment's fields and views directly, so it has to run on the
 * thread that owns those views.
 */
package app.ui2;

import android.view.View;

import app.binding.FloatingCommentBinding;

public final class ControlVisibilityRunnable implements Runnable {
    public final int kind;
    public final VideoPlayerFragment2 fragment;

    public ControlVisibilityRunnable(VideoPlayerFragment2 videoPlayerFragment2, int kind) {
        this.kind = kind;
        this.fragment = videoPlayerFragment2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        VideoPlayerFragment2 fragment = this.fragment;
        // Kind 0 only sets bottomLocked, kind 1 clears it, and every value above 4 goes to the
        // default branch, not just 5.
        switch (kind) {
            case 0:
                fragment.bottomLocked = true;
                return;
            case 1: {
                View bottomControlHolder = fragment.bottomControlHolder;
                // Any view animation still attached is cancelled before the holder is set to GONE.
                bottomControlHolder.clearAnimation();
                View bottomControlHolder1 = fragment.bottomControlHolder;
                bottomControlHolder1.setVisibility(View.GONE);
                View timerControlHolder = fragment.timerControlHolder;
                timerControlHolder.setVisibility(View.GONE);
                fragment.bottomLocked = false;
                // isPrepared becomes true here and false in kind 3, so these two kinds switch it
                // back and forth.
                fragment.isPrepared = true;
                return;
            }
            case 2: {
                fragment.setBottomControlAnimating(true);
                View bottomControlHolder = fragment.bottomControlHolder;
                bottomControlHolder.setVisibility(View.VISIBLE);
                View timerControlHolder = fragment.timerControlHolder;
                timerControlHolder.setVisibility(View.VISIBLE);
                FloatingCommentBinding bottomBinding = fragment.getBottomBinding();
                bottomBinding.getRoot().setVisibility(View.VISIBLE);
                return;
            }
            case 3:
                // The re-entry animation is skipped while the companion reports the debug overlay
                // as shown, but the three flag updates below run either way.
                if (!VideoPlayerFragment2.Companion.isDebugOverlayShown()) {
                    fragment.animateViewReEntry();
                }
                fragment.setBottomControlAnimating(false);
                fragment.isTrackingTouch = true;
                fragment.isPrepared = false;
                return;
            case 4: {
                FloatingCommentBinding bottomBinding = fragment.getBottomBinding();
                bottomBinding.getRoot().setVisibility(View.VISIBLE);
                return;
            }
            // Cancels the comment root's animation first, then hides it.
            default: {
                FloatingCommentBinding bottomBinding = fragment.getBottomBinding();
                bottomBinding.getRoot().clearAnimation();
                FloatingCommentBinding bottomBinding1 = fragment.getBottomBinding();
                bottomBinding1.getRoot().setVisibility(View.GONE);
                return;
            }
        }
    }
}

/*
 * Runnable that holds a fixed action code and a VideoPlayerFragment. When run, it either clears
 * the animation on the binding's start controls root or sets the fragment's hidingControls flag to
 * true.
 */
package app.ui2;

import app.binding.PlayerScreenBinding;
import app.heartbeat.FragmentFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posted task for VideoPlayerFragment. Action 0 stops the info panel animation, and any other code
 * marks the delay as elapsed.
 */
public final class AnimationClearRunnable implements Runnable {
    /**
     * Fixed at construction. Code 0 takes the animation branch, and every other value, negatives
     * included, takes the flag branch.
     */
    public final int action;
    public final VideoPlayerFragment fragment;

    public AnimationClearRunnable(VideoPlayerFragment accountFragment, int action) {
        this.action = action;
        this.fragment = accountFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        VideoPlayerFragment accountFragment = this.fragment;
        switch (action) {
            case 0: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // getBinding can return null, and checkNotNull then throws instead of reaching
                // clearAnimation, so running this after the binding is gone ends in an exception.
                PlayerScreenBinding playerScreenBinding = accountFragment.getBinding();
                Intrinsics.checkNotNull(playerScreenBinding);
                playerScreenBinding.startControlsRoot.clearAnimation();
                return;
            }
            default: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                accountFragment.hidingControls = true;
                return;
            }
        }
    }
}

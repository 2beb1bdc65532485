/*
 * Ties two flags on a VideoPlayerFragment to an animation's lifecycle, so the fragment can tell
 * whether that animation is running. The type given at construction picks the flag: 0 drives
 * isOverlayShown, and any other value drives isBasketballLoaded. Start clears the chosen flag, and
 * both end and cancel set it, so the flag ends the same however the animation stops.
 */
package app.ui2;

import android.animation.Animator;


public final class AnimationFlagListener implements Animator.AnimatorListener {
    /**
     * Picks the fragment flag that every callback writes; only 0 is told apart, so 1, 2 or -1 all
     * behave the same.
     */
    public final int type;
    public final VideoPlayerFragment fragment;

    public AnimationFlagListener(VideoPlayerFragment videoPlayerFragment, int i) {
        this.type = i;
        this.fragment = videoPlayerFragment;
    }

    /**
     * Cancel sets the flag exactly as onAnimationEnd does, so an interrupted animation leaves the
     * fragment in the same state as a finished one.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                this.fragment.isOverlayShown = true;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                this.fragment.isBasketballLoaded = true;
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                this.fragment.isOverlayShown = true;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                this.fragment.isBasketballLoaded = true;
                return;
        }
    }

    /**
     * Every repeat throws NoWhenBranchMatchedException for both types, so these animations must not be set to repeat.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                throw new kotlin.NoWhenBranchMatchedException();
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Clearing the flag here marks the animation as running until end or cancel sets it back.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                this.fragment.isOverlayShown = false;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                this.fragment.isBasketballLoaded = false;
                return;
        }
    }
}

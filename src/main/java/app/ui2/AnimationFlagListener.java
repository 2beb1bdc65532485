package app.ui2;

import android.animation.Animator;

import b4.k_2;

/**
 * type 0 drives isOverlayShown, and any other type drives isBasketballLoaded.
 */
public final class AnimationFlagListener implements Animator.AnimatorListener {
    public final int type;
    public final VideoPlayerFragment fragment;

    public AnimationFlagListener(VideoPlayerFragment videoPlayerFragment, int i) {
        this.type = i;
        this.fragment = videoPlayerFragment;
    }

    /**
     * Cancel sets the flag exactly like a normal end, so an interrupted animation never leaves it
     * false.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.type) {
            case 0:
                k_2.j(animation, "animation");
                this.fragment.isOverlayShown = true;
                return;
            default:
                k_2.j(animation, "animation");
                this.fragment.isBasketballLoaded = true;
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                k_2.j(animation, "animation");
                this.fragment.isOverlayShown = true;
                return;
            default:
                k_2.j(animation, "animation");
                this.fragment.isBasketballLoaded = true;
                return;
        }
    }

    /**
     * Every repeat throws z7.d for both types, so these animations must not be set to repeat.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.type) {
            case 0:
                k_2.j(animation, "animation");
                throw new z7.d();
            default:
                k_2.j(animation, "animation");
                throw new z7.d();
        }
    }

    /**
     * Start clears the flag. It stays false until the animation ends or is cancelled.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0:
                k_2.j(animation, "animation");
                this.fragment.isOverlayShown = false;
                return;
            default:
                k_2.j(animation, "animation");
                this.fragment.isBasketballLoaded = false;
                return;
        }
    }
}

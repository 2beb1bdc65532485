/*
 * Swaps visibility between two views around an animation, acting only at start when expanding and
 * only at end when collapsing. Expanding shows the first view and hides the second at zero alpha;
 * collapsing hides the first and restores the second, fully opaque.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CrossFadeAnimatorListener extends AnimatorListenerAdapter {
    public final boolean expanding;
    public final View firstView;
    public final View secondView;

    public CrossFadeAnimatorListener(boolean expanding, View firstView, View secondView) {
        this.expanding = expanding;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!expanding) {
            firstView.setVisibility(View.INVISIBLE);
            // Restores full alpha first, so the view is not left transparent after an expanding
            // start set it to zero.
            secondView.setAlpha(1.0f);
            secondView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (expanding) {
            firstView.setVisibility(View.VISIBLE);
            secondView.setAlpha(0.0f);
            secondView.setVisibility(View.INVISIBLE);
        }
    }
}

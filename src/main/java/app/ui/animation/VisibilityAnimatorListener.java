/*
 * Shows a view when an expanding animation starts and hides it when a collapsing one ends; the
 * other callback does nothing in each direction.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean expanding;
    public final View view;

    public VisibilityAnimatorListener(boolean expanding, View view) {
        this.expanding = expanding;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!expanding) {
            // INVISIBLE rather than GONE keeps the view's layout space, so surrounding views do
            // not shift.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (expanding) {
            view.setVisibility(View.VISIBLE);
        }
    }
}

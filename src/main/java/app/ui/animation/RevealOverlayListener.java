/*
 * Shows an overlay drawable on a circular reveal widget only while an animation runs: the overlay
 * is set at start and cleared to null at end.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealOverlayListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;
    public final Drawable overlayDrawable;

    public RevealOverlayListener(CircularRevealWidget revealView, Drawable overlayDrawable) {
        this.revealView = revealView;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator reports end after a cancel as well, so the overlay is removed whether the
        // animation finishes or is cancelled.
        revealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        revealView.setCircularRevealOverlayDrawable(overlayDrawable);
    }
}

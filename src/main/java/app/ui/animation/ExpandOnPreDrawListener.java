/*
 * Waits for the next frame and then, if the behavior is still in the expected state, calls the
 * behavior's e method on a floating action button and the view. The listener removes itself on its
 * first call, so it acts at most once.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import c3.ExpandableTarget;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final ExpandableTarget target;
    public final int expandedState;
    public final View view;

    public ExpandOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, ExpandableTarget expandableTarget) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandedState = i;
        this.target = expandableTarget;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // Unregisters before doing anything else, so this listener runs on one pre-draw pass only.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Proceeds only when the behavior's a field equals the state captured at construction;
        // otherwise the frame is simply skipped.
        if (expandableBehavior.a == this.expandedState) {
            ExpandableTarget expandableTarget = this.target;
            // The cast requires the target to be a FloatingActionButton; any other
            // ExpandableTarget throws ClassCastException here.
            FloatingActionButton target = (FloatingActionButton) expandableTarget;
            expandableBehavior.e(target, view, target.B.b, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}

/*
 * Sends a click on a floating comment overlay to one of two behaviours, chosen by the integer
 * passed at construction, so one listener class can serve two buttons.
 */
package app.overlay;

import android.view.View;

import app.listeners.DismissListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 hides the overlay; any other action hands its bookmark to the pending callback, if any.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Only the value 0 is special, so 1, 2 and -1 all take the same
     * path.
     */
    public final int action;

    public ActionClickListener(FloatingCommentOverlay floatingCommentOverlay, int i) {
        this.action = i;
        target = floatingCommentOverlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FloatingCommentOverlay floatingCommentOverlay = target;
                // Throws if the overlay reference is null, before any method on it runs.
                Intrinsics.checkNotNullParameter(floatingCommentOverlay, "this$0");
                floatingCommentOverlay.hide();
                return;
            default:
                FloatingCommentOverlay floatingCommentOverlay2 = target;
                Intrinsics.checkNotNullParameter(floatingCommentOverlay2, "this$0");
                DismissListener dismissListener = floatingCommentOverlay2.pendingCallback;
                // With no callback set, the click does nothing and the overlay stays as it is.
                if (dismissListener != null) {
                    dismissListener.onDismiss(floatingCommentOverlay2.bookmark);
                    return;
                }
                return;
        }
    }

    public final FloatingCommentOverlay target;
}

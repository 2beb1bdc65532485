/*
 * Shows or hides one of two player-screen views, overlayView or topControlsRoot, chosen by the
 * kind code. Kinds 0 and 1 show them. Kind 2 and every higher kind hide them after cancelling
 * their animations.
 */
package app.ui2;

import android.view.View;

import app.binding.PlayerScreenBinding;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final PlayerScreenBinding binding;

    public VisibilityRunnable(PlayerScreenBinding playerScreenBinding, int kind) {
        this.kind = kind;
        this.binding = playerScreenBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        PlayerScreenBinding playerScreenBinding = this.binding;
        switch (kind) {
            case 0:
                playerScreenBinding.overlayView.setVisibility(View.VISIBLE);
                return;
            case 1:
                playerScreenBinding.topControlsRoot.setVisibility(View.VISIBLE);
                return;
            case 2: {
                View view = playerScreenBinding.overlayView;
                // The animation is cancelled before the view is set to GONE.
                view.clearAnimation();
                view.setVisibility(View.GONE);
                return;
            }
            // Hiding the hint also clears its own animation and sets the static
            // VideoPlayerFragment.hintDismissed flag.
            default: {
                View hintView = playerScreenBinding.topControlsRoot;
                hintView.clearAnimation();
                hintView.setVisibility(View.GONE);
                // This runs every time topControlsRoot is hidden, and sets the static
                // VideoPlayerFragment.isFirstLoad to true.
                VideoPlayerFragment.isFirstLoad = true;
                return;
            }
        }
    }
}

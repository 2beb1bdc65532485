/*
 * Toggles the three buttons of a camera selection dialog binding in step with a
 * controls-visibility signal. When controls are visible, confirm and back are removed with GONE,
 * so they take no layout space, and skip is shown; when hidden, the reverse holds.
 */
package app.ui2;


import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.callbacks.ControlsVisibilityCallback;

public final class ButtonVisibilityCallback implements ControlsVisibilityCallback {
    public final int mode;
    public final app.binding.DialogRoomCameraSelectionBinding holder;

    public ButtonVisibilityCallback(app.binding.DialogRoomCameraSelectionBinding holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    /**
     * Exactly one side is visible at any time: skip alone, or confirm and back together.
     */
    public final void setControlsVisible(boolean isControlsVisible) {
        switch (mode) {
            case 0:
                holder.confirmButton.setVisibility(isControlsVisible ? View.GONE : View.VISIBLE);
                holder.backButton.setVisibility(isControlsVisible ? View.GONE : View.VISIBLE);
                holder.skipButton.setVisibility(isControlsVisible ? View.VISIBLE : View.GONE);
                return;
            default:
                holder.confirmButton.setVisibility(isControlsVisible ? View.GONE : View.VISIBLE);
                holder.backButton.setVisibility(isControlsVisible ? View.GONE : View.VISIBLE);
                holder.skipButton.setVisibility(isControlsVisible ? View.VISIBLE : View.GONE);
                return;
        }
    }
}

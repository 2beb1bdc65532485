/*
 * Turns a touch on a camera row into a directional long-click on the owning adapter. The action
 * code picks one of four directions: 0 is LEFT, 1 is RIGHT, 2 is TOP, and any other value is
 * BOTTOM. That direction is written into the adapter's shared swipeDirection field, and the same
 * field is then passed with the event and the camera item to dispatchLongClick. Each path returns
 * true, so the listener consumes the touch and the view's own touch handling does not run. Only
 * direction LEFT also logs the raw MotionEvent action code.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.stats.CameraCommand;
import com.garlato.snipbackai.data.FacilityCamsItem;

public final class CameraTouchListener implements View.OnTouchListener {
    /**
     * Selects the direction: 0 is LEFT, 1 is RIGHT, 2 is TOP, and any other value, including
     * negatives, is BOTTOM.
     */
    public final int action;
    public final NearbyCameraAdapter host;
    public final FacilityCamsItem camera;

    public CameraTouchListener(NearbyCameraAdapter nearbyCameraAdapter, FacilityCamsItem facilityCamsItem, int i) {
        this.action = i;
        this.host = nearbyCameraAdapter;
        this.camera = facilityCamsItem;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                Intrinsics.checkNotNullParameter(this.camera, "$cameraItem");
                // The direction goes into state on the adapter and is then read back for the call
                // below, so the adapter keeps the last direction used.
                this.host.swipeDirection = CameraCommand.LEFT.getValue();
                // The message is built before the null check, so a null event still logs the text
                // "null" and only then fails.
                String message = "onBindViewHolder: "
                        + String.valueOf(motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null);
                Log.e(this.host.tag, message);
                // Throws NullPointerException when the touch event is null, so dispatchLongClick
                // never receives null.
                Intrinsics.checkNotNull(motionEvent);
                this.host.dispatchLongClick(motionEvent, this.camera, this.host.swipeDirection);
                return true;
            }
            case 1:
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                Intrinsics.checkNotNullParameter(this.camera, "$cameraItem");
                this.host.swipeDirection = CameraCommand.RIGHT.getValue();
                Intrinsics.checkNotNull(motionEvent);
                this.host.dispatchLongClick(motionEvent, this.camera, this.host.swipeDirection);
                return true;
            case 2:
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                Intrinsics.checkNotNullParameter(this.camera, "$cameraItem");
                this.host.swipeDirection = CameraCommand.TOP.getValue();
                Intrinsics.checkNotNull(motionEvent);
                this.host.dispatchLongClick(motionEvent, this.camera, this.host.swipeDirection);
                return true;
            // This branch catches every action value that is not 0, 1 or 2.
            default:
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                Intrinsics.checkNotNullParameter(this.camera, "$cameraItem");
                this.host.swipeDirection = CameraCommand.BOTTOM.getValue();
                Intrinsics.checkNotNull(motionEvent);
                this.host.dispatchLongClick(motionEvent, this.camera, this.host.swipeDirection);
                return true;
        }
    }
}

/*
 * Touch listener bound to a RecorderFragment. It forwards touch events, except the up event, to
 * the fragment's own onTouch, with the touchDetector view as the target. Code 0 and every other
 * code run the same steps.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.garlato.snipbackai.control.CameraControl2;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewTouchListener implements View.OnTouchListener {
    public final int action;
    public final RecorderFragment fragment;

    public PreviewTouchListener(RecorderFragment cameraFragment, int action) {
        this.action = action;
        this.fragment = cameraFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = this.action;
        RecorderFragment cameraFragment = this.fragment;
        switch (action) {
            case 0: {
                CameraControl2 cameraControl2 = RecorderFragment.cameraControl;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // 1 is MotionEvent.ACTION_UP, so lifting the finger is not forwarded while down,
                // move and cancel events are. The original event is passed on with touchDetector
                // substituted for the touched view.
                if (motionEvent.getAction() != 1) {
                    View view2 = cameraFragment.touchDetector;
                    if (view2 != null) {
                        cameraFragment.onTouch(view2, motionEvent);
                    } else {
                        // touchDetector is a late-set property. Reaching here before it is
                        // assigned throws UninitializedPropertyAccessException, so the following
                        // throw never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("touchDetector");
                        throw null;
                    }
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it normally.
                return false;
            }
            default: {
                CameraControl2 cameraControl2 = RecorderFragment.cameraControl;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                if (motionEvent.getAction() != 1) {
                    View view2 = cameraFragment.touchDetector;
                    if (view2 != null) {
                        cameraFragment.onTouch(view2, motionEvent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("touchDetector");
                        throw null;
                    }
                }
                return false;
            }
        }
    }
}

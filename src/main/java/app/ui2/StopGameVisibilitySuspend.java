package app.ui2;

import android.content.Context;
import android.view.View;

import b4.k_2;
import d8.e_2;
import e8.a_2;
import f8.h_2;
import m8.p_2;
import w8.a0_2;
import z7.j_2;

/**
 * Coroutine block that shows the stop-game button and re-enables the camera controls.
 */
public final class StopGameVisibilitySuspend extends h_2 implements p_2 {
    public final CameraFragment this$0;

    public StopGameVisibilitySuspend(CameraFragment cameraFragment, e_2 continuation) {
        this.this$0 = cameraFragment;
        super(2, continuation);
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new StopGameVisibilitySuspend(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopGameVisibilitySuspend) create((a0_2) obj, (e_2) obj2)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.B(obj);
        Context context = this.this$0.getContext();
        // All UI work is skipped once the fragment has lost its context or activity.
        if (context != null) {
            CameraFragment cameraFragment = this.this$0;
            if (cameraFragment.getActivity() != null) {
                View view = cameraFragment.stopGameButton;
                // An unset button throws here instead of being skipped.
                if (view == null) {
                    k_2.C("stopGame");
                    throw null;
                }
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                cameraFragment.updateRecordButton();
                cameraFragment.setButtonsEnabled(true);
            }
        }
        return j_2.a;
    }
}

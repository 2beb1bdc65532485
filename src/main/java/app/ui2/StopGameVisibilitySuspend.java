package app.ui2;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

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
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.this$0.getContext();
        // All UI work is skipped once the fragment has lost its context or activity.
        if (context != null) {
            CameraFragment cameraFragment = this.this$0;
            if (cameraFragment.getActivity() != null) {
                View view = cameraFragment.stopGameButton;
                // An unset button throws here instead of being skipped.
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stopGame");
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

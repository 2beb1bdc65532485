package app.ui2;

import android.content.Context;

import com.garlato.snipbackai.control.CameraControl2;

import app.core.UnitValue;
import app.coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import app.runtime.TaskScope;
import app.suspend.ResumeHandle;

/**
 * Coroutine body with no suspension point. invoke builds a fresh instance and runs it to
 * completion, returning Unit.
 */
public final class CameraResumeCoroutine extends SuspendBlock implements TwoArgFunction {
    public final CameraFragment this$0;

    public CameraResumeCoroutine(CameraFragment cameraFragment, ResumeHandle continuation) {
        super(2, continuation);
        this.this$0 = cameraFragment;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new CameraResumeCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraResumeCoroutine) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CameraFragment cameraFragment = this.this$0;
        Context context = cameraFragment.getContext();
        UnitValue unit = UnitValue.INSTANCE;
        // only resume the camera while the fragment is still attached
        if (context != null && cameraFragment.getActivity() != null) {
            cameraFragment.updateCameraUi(false);
            // cameraControl is a static field read separately before each call, so either call is
            // skipped if the field is null at that moment.
            CameraControl2 cameraControl = CameraFragment.cameraControl;
            if (cameraControl != null) {
                cameraControl.startBackgroundThreads();
            }
            CameraControl2 cameraControl2 = CameraFragment.cameraControl;
            if (cameraControl2 != null) {
                cameraControl2.resetCount(true);
            }
        }
        return unit;
    }
}

/*
 * Resumes camera work for a RecorderFragment as a Kotlin suspend lambda. invoke builds a fresh
 * instance bound to the same fragment through create, then runs invokeSuspend. invokeSuspend
 * refreshes the camera UI, starts the background threads of the shared static cameraControl and
 * resets its count, all without suspending.
 */
package app.ui2;

import android.content.Context;

import com.garlato.snipbackai.control.CameraControl2;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class CameraResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment this$0;

    public CameraResumeCoroutine(RecorderFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is made per call, so each run carries its own continuation while pointing
        // at the same fragment.
        return new CameraResumeCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, and Unit is passed as the initial result.
        return ((CameraResumeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecorderFragment cameraFragment = this.this$0;
        Context context = cameraFragment.getContext();
        Unit unit = Unit.INSTANCE;
        // only resume the camera while the fragment is still attached
        if (context != null && cameraFragment.getActivity() != null) {
            cameraFragment.updateCameraUi(false);
            // The static field is read again before each call and null-checked, so a null
            // cameraControl skips that call but not the UI update above.
            CameraControl2 cameraControl = RecorderFragment.cameraControl;
            if (cameraControl != null) {
                cameraControl.startBackgroundThreads();
            }
            CameraControl2 cameraControl2 = RecorderFragment.cameraControl;
            if (cameraControl2 != null) {
                cameraControl2.resetCount(true);
            }
        }
        // Returns Unit on every path, including a detached fragment, so the coroutine completes at
        // once.
        return unit;
    }
}

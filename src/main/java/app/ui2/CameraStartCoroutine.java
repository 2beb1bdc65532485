package app.ui2;

import com.garlato.snipbackai.control.CameraControl2;

import app.coroutine.Continuation2;
import app.coroutine.CoroutineScope;
import app.coroutine.CoroutineSingletons;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.internal.Intrinsics;
import app.kotlin.Unit;

/**
 * Coroutine body that calls stopProcessing on the captured CameraFragment and returns that result
 * as the coroutine's value.
 */
public final class CameraStartCoroutine extends SuspendLambda implements Function2 {
    public final CameraFragment $viewModel;

    public CameraStartCoroutine(CameraFragment cameraFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.$viewModel = cameraFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new CameraStartCoroutine(this.$viewModel, continuation2);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraStartCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.B(obj);
        CameraControl2 cameraControl = CameraFragment.cameraControl;
        // No suspension point comes before this, so the result is produced within the first
        // invokeSuspend call.
        return this.$viewModel.stopProcessing();
    }
}

/*
 * Runs RecorderFragment.stopProcessing as the body of a two-argument coroutine lambda. invoke
 * builds a fresh instance through create and runs invokeSuspend at once, and whatever
 * stopProcessing returns becomes the coroutine's result.
 */
package app.ui2;

import com.garlato.snipbackai.control.CameraControl2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
/**
 * Coroutine body that calls stopProcessing on the captured RecorderFragment and returns that result
 * as the coroutine's value.
 */
public final class CameraStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment $viewModel;

    /**
     * Arity 2 matches Function2, which takes a CoroutineScope receiver plus the Continuation.
     */
    public CameraStartCoroutine(RecorderFragment cameraFragment, Continuation continuation2) {
        super(2, continuation2);
        this.$viewModel = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CameraStartCoroutine(this.$viewModel, continuation2);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension point,
        // so this check runs once before stopProcessing.
        kotlin.ResultKt.throwOnFailure(obj);
        CameraControl2 cameraControl = RecorderFragment.cameraControl;
        return this.$viewModel.stopProcessing();
    }
}

/*
 * A suspend lambda that, when run, calls startProcessing on the RecorderFragment it holds and
 * returns that value as its result. create builds a fresh instance for each continuation, and
 * invoke passes through create before calling invokeSuspend.
 */
package app.ui2;


public final class ReleaseCameraJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecorderFragment owner;

    public ReleaseCameraJob(RecorderFragment cameraFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = cameraFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReleaseCameraJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseCameraJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the value passed in is a failed Result, so startProcessing
        // is not called after a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        return this.owner.startProcessing();
    }
}

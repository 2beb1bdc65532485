/*
 * Coroutine body that posts a RecorderActionHandler with code 8 for its RecorderFragment through
 * runOnUiThread, then completes.
 */
package app.ui2;

import app.download2.AppUtilKt;

public final class DeferredUpdateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecorderFragment fragment;

    public DeferredUpdateTask(RecorderFragment recorderFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = recorderFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DeferredUpdateTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeferredUpdateTask) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RecorderFragment recorderFragment = this.fragment;
        // The body never suspends, so the coroutine ends in its first run. Code 8 is all that
        // tells this handler apart from the one InitialUpdateTask posts with code 0.
        AppUtilKt.runOnUiThread(recorderFragment, new RecorderActionHandler(recorderFragment, 8));
        return kotlin.Unit.INSTANCE;
    }
}

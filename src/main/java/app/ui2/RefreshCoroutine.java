/*
 * Coroutine body that runs RecorderActionHandler with action 11 on a RecorderFragment through
 * AppUtilKt.runIfFragmentActive, and finishes with Unit without suspending.
 */
package app.ui2;

import app.download2.AppUtilKt;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecorderFragment fragment;

    public RefreshCoroutine(RecorderFragment recorderFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = recorderFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a new instance, and only the fragment reference is shared between
        // instances.
        return new RefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke always returns Unit and discards whatever invokeSuspend gives back.
        RefreshCoroutine coroutine = (RefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the fragment is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        RecorderFragment recorderFragment = this.fragment;
        AppUtilKt.runIfFragmentActive(recorderFragment, new RecorderActionHandler(recorderFragment, 11));
        return kotlin.Unit.INSTANCE;
    }
}

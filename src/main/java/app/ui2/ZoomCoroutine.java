/*
 * Runs a RecorderFragment action from a Kotlin coroutine, guarded by
 * AppUtilKt.runIfFragmentActive. create binds a fresh instance to the same fragment with a new
 * continuation, and invoke builds one and runs invokeSuspend at once with Unit.
 */
package app.ui2;

import app.download2.AppUtilKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment fragment;

    public ZoomCoroutine(RecorderFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ZoomCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ZoomCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the handler is built.
        ResultKt.throwOnFailure(result);
        RecorderFragment fragment = this.fragment;
        // Whether the RecorderActionHandler runs is decided by runIfFragmentActive; this body
        // itself never suspends and always returns Unit.
        AppUtilKt.runIfFragmentActive(fragment,
                new RecorderActionHandler(fragment, 12)
        );
        return Unit.INSTANCE;
    }
}

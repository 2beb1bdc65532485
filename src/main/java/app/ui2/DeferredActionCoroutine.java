/*
 * Wraps one deferred call to a RecorderFragment as a two-argument Kotlin suspend lambda. invoke
 * builds a fresh instance for the same fragment and runs its body, which passes a
 * RecorderActionHandler of kind 4 to runIfFragmentActive. It never suspends.
 */
package app.ui2;

import app.download2.AppUtilKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class  DeferredActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment activity;

    public DeferredActionCoroutine(RecorderFragment activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;

    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the fragment is carried into the new instance.
        return new DeferredActionCoroutine(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        DeferredActionCoroutine c = (DeferredActionCoroutine) create(scope, (Continuation) continuation);
        Unit v = Unit.INSTANCE;
        // The body's return value is discarded, and invoke returns Unit either way.
        c.invokeSuspend(v);
        return v;
    }

    @Override
    public Object invokeSuspend(Object result) {
        RecorderFragment current = activity;
        final RecorderFragment fragment = current;
        AppUtilKt.runIfFragmentActive(fragment, new RecorderActionHandler(fragment, 4));
        return Unit.INSTANCE;
    }
}

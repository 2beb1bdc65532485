/*
 * Coroutine body that shows the games dashboard's progress dialog. create makes a fresh copy bound
 * to a new continuation; invoke builds that copy and runs its body once with Unit; invokeSuspend
 * never suspends and returns Unit right after the call.
 */
package app.ui;

import app.callbacks.TeamSelectionListener;
import app.ui2.GamesDashboardFragment;

public final class SuspendCallCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Typed as TeamSelectionListener but cast to GamesDashboardFragment when run, so any other
     * implementation throws ClassCastException.
     */
    public final TeamSelectionListener $owner;

    public SuspendCallCoroutine(TeamSelectionListener teamSelectionListener, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$owner = teamSelectionListener;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SuspendCallCoroutine(this.$owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SuspendCallCoroutine coroutine = (SuspendCallCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object ret) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in before the UI is touched.
        kotlin.ResultKt.throwOnFailure(ret);
        ((GamesDashboardFragment) this.$owner).showProgressDialog();
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Suspend lambda whose body passes GameUpdateLambda with code 0 to runIfFragmentActive for the
 * games dashboard fragment. create makes a fresh instance for each continuation with the same
 * fragment, and invoke builds one and runs its body at once. The body has no suspension point, so
 * one call runs it to completion.
 */
package app.ui2;

import app.download2.AppUtilKt;

public final class DeferredInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final GamesDashboardFragment fragment;

    public DeferredInitCoroutine(GamesDashboardFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DeferredInitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body's return value is ignored and Unit is returned directly.
        DeferredInitCoroutine coroutine = (DeferredInitCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        // The update lambda runs only if runIfFragmentActive judges the fragment active.
        AppUtilKt.runIfFragmentActive(gamesDashboardFragment, new GameUpdateLambda(0, gamesDashboardFragment));
        return kotlin.Unit.INSTANCE;
    }
}

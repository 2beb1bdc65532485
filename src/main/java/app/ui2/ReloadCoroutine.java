/*
 * Suspend lambda that, when run, hands a ResultsViewUpdater for the exposure games fragment to
 * AppUtilKt.runOnUi and then finishes without suspending.
 */
package app.ui2;

import app.download2.AppUtilKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExposureGamesFragment fragment;

    public ReloadCoroutine(ExposureGamesFragment exposureGamesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = exposureGamesFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReloadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on the new instance and returns Unit whatever invokeSuspend
        // returns; since the body never suspends, the two results match.
        ReloadCoroutine coroutine = (ReloadCoroutine) create(scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ExposureGamesFragment exposureGamesFragment = this.fragment;
        AppUtilKt.runOnUi(exposureGamesFragment, new ResultsViewUpdater(exposureGamesFragment));
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui2;

import app.download2.AppUtilKt;

import continuation.Continuation2;
import functions.BinaryFunction;
import suspending.SuspendBlock;
import units.UnitValue;

/**
 * Coroutine body that refreshes the exposure games results view. It never suspends and always
 * returns Unit.
 */
public final class ReloadCoroutine extends SuspendBlock implements BinaryFunction {
    public final ExposureGamesFragment fragment;

    public ReloadCoroutine(ExposureGamesFragment exposureGamesFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = exposureGamesFragment;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The incoming value is not used. Each start only carries the same fragment.
        return new ReloadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReloadCoroutine coroutine = (ReloadCoroutine) create(scope, (Continuation2) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ExposureGamesFragment exposureGamesFragment = this.fragment;
        // The view update is handed to runOnUi rather than run on this body's dispatcher.
        AppUtilKt.runOnUi(exposureGamesFragment, new ResultsViewUpdater(exposureGamesFragment));
        return UnitValue.INSTANCE;
    }
}

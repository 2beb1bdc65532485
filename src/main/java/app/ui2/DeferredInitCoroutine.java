package app.ui2;

import app.util.AppUtils;

/**
 * Coroutine that runs GamesDashboardTask action 0 on the fragment through AppUtils.runSafely.
 */
public final class DeferredInitCoroutine extends f8.h_2 implements m8.p_2 {

    public final GamesDashboardFragment fragment;

    public DeferredInitCoroutine(GamesDashboardFragment fragment, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        return new DeferredInitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeferredInitCoroutine coroutine = (DeferredInitCoroutine) create(scope, (d8.e_2) continuation);
        z7.j_2 unit = z7.j_2.a;
        // invoke returns the unit value regardless of what invokeSuspend returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        AppUtils.runSafely(gamesDashboardFragment, new GamesDashboardTask(gamesDashboardFragment, 0));
        return z7.j_2.a;
    }
}

package app.ui;

import app.callbacks.TeamSelectionListener;
import app.ui2.GamesDashboardFragment;

/**
 * Coroutine body that closes the dashboard's loading indicator once and finishes without
 * suspending.
 */
public final class SuspendRefreshCoroutine extends f8.h_2 implements m8.p_2 {
    public final TeamSelectionListener $owner;

    public SuspendRefreshCoroutine(TeamSelectionListener teamSelectionListener, d8.e_2 continuation) {
        super(2, continuation);
        this.$owner = teamSelectionListener;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new SuspendRefreshCoroutine(this.$owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per call keeps each run independent.
        SuspendRefreshCoroutine coroutine = (SuspendRefreshCoroutine) create((w8.a0_2) scope, (d8.e_2) continuation);
        z7.j_2 unit = z7.j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object ret) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(ret);
        ((GamesDashboardFragment) this.$owner).dismissLoading();
        return z7.j_2.a;
    }
}

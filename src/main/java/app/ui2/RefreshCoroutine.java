package app.ui2;

import app.util.FragmentTasks;

/**
 * Coroutine body that runs RecorderAction 11 on the recorder fragment through FragmentTasks.run
 * and finishes without suspending.
 */
public final class RefreshCoroutine extends f8.h_2 implements m8.p_2 {
    public final RecorderFragment fragment;

    public RefreshCoroutine(RecorderFragment recorderFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = recorderFragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new RefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((w8.a0_2) coroutineScope, (d8.e_2) continuation);
        z7.j_2 unit = z7.j_2.a;
        // The body's result is discarded and unit is returned. The body itself only ever returns
        // unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        RecorderFragment recorderFragment = this.fragment;
        FragmentTasks.run(recorderFragment, new RecorderAction(recorderFragment, 11));
        return z7.j_2.a;
    }
}

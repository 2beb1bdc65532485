package app.overlay;

import b4.k_2;
import d8.e_2;
import f8.h_2;
import m8.p_2;
import w8.a0_2;
import z7.j_2;

/**
 * Coroutine body that switches the holder's loading state off. Each create copies the
 * StatReportDialog into a new task for the given continuation.
 */
public final class LoadingResetTask extends h_2 implements p_2 {
    public final StatReportDialog holder;

    public LoadingResetTask(StatReportDialog statReportDialog, e_2 continuation) {
        super(2, continuation);
        this.holder = statReportDialog;
    }

    @Override
    public final e_2 create(Object object, e_2 continuation) {
        return new LoadingResetTask(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body directly and returns Unit whatever invokeSuspend returns.
        LoadingResetTask task = (LoadingResetTask) this.create((a0_2) object, (e_2) object2);
        j_2 unit = j_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        k_2.B(object);
        this.holder.progressListener.setLoading(false);
        return j_2.a;
    }
}

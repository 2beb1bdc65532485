package app.playbook;

import android.content.Context;

import app.download2.AppUtilKt;

import m8.p_2;

import w8.a0_2;

/**
 * Shows the offline-snip toast when the fragment still has a context, then dismisses the fragment.
 */
public final class DismissSnipCoroutine extends f8.h_2 implements p_2 {

    public final PlaybookDashboardFragment fragment;

    public DismissSnipCoroutine(PlaybookDashboardFragment fragment, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new DismissSnipCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissSnipCoroutine) create((a0_2) obj, (d8.e_2) obj2)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
            Context context = this.fragment.getContext();
            // getContext returns null once the fragment is detached. The toast is then skipped,
            // but dismiss still runs.
            if (context != null) {
                AppUtilKt.showToastAsync(context, "Offline Snip created", false);
            }

            this.fragment.dismiss();
        return z7.j_2.a;
    }
}

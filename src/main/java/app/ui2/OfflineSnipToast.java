package app.ui2;

import android.content.Context;

import app.download2.AppUtilKt;

public final class OfflineSnipToast extends f8.h_2 implements m8.p_2 {
    public final CustomTagSelectionFragment fragment;

    public OfflineSnipToast(final CustomTagSelectionFragment customTagSelectionFragment, final d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = customTagSelectionFragment;
    }

    @Override
    public final d8.e_2 create(final Object value, final d8.e_2 continuation) {
        // Each run gets a new instance bound to the same fragment.
        return new OfflineSnipToast(this.fragment, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        OfflineSnipToast toast = (OfflineSnipToast) create(scope, (d8.e_2) continuation);
        z7.j_2 unit = z7.j_2.a;
        toast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(result);
        // getContext returns null once the fragment is detached, and the toast is then skipped
        // instead of failing.
        Context context = this.fragment.getContext();
        if (context != null) {
            AppUtilKt.showToastAsync(context, "Offline Snip created", false);
        }
        return z7.j_2.a;
    }
}

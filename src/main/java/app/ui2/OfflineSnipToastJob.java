package app.ui2;

import android.content.Context;

import app.download2.AppUtilKt;
import b4.k_2;

/**
 * Coroutine step that shows an "Offline Snip created" toast and finishes in one pass without
 * suspending.
 */
public final class OfflineSnipToastJob extends f8.h_2 implements m8.p_2 {

    public final VideoPlayerFragment3 owner;

    public OfflineSnipToastJob(VideoPlayerFragment3 videoPlayerFragment3, d8.e_2 continuation) {
        super(2, continuation);
        this.owner = videoPlayerFragment3;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        // Each launch gets a new instance bound to the same fragment.
        return new OfflineSnipToastJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OfflineSnipToastJob) create((w8.a0_2) scope, (d8.e_2) continuation)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        k_2.B(result);
        Context context = this.owner.getContext();
        // getContext is null once the fragment is detached, so no toast is shown then.
        if (context != null) {
            AppUtilKt.showToastAsync(context, "Offline Snip created", false);
        }
        return z7.j_2.a;
    }
}

/*
 * Coroutine body that shows an "Offline Snip created" toast and then dismisses the dashboard
 * fragment. It never suspends, so one call to invokeSuspend runs it to completion.
 */
package app.playbook;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import app.download2.AppUtilKt;



public final class DismissSnipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaybookDashboardFragment fragment;

    public DismissSnipCoroutine(PlaybookDashboardFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissSnipCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, which keeps the stored fragment and takes the new
        // continuation.
        return ((DismissSnipCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
            Context context = this.fragment.getContext();
            // A fragment with no context skips the toast but is still dismissed on the next step.
            if (context != null) {
                AppUtilKt.showToastAsync(context, "Offline Snip created", false);
            }

            this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}

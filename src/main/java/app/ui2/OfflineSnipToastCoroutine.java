/*
 * Shows an "Offline Snip Created" toast from a Kotlin coroutine for the offline bookmark fragment.
 * create gives a fresh instance bound to the same fragment with a new continuation, and invoke
 * builds one that way and runs invokeSuspend at once with Unit.
 */
package app.ui2;

import android.content.Context;

import app.download2.AppUtilKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OfflineSnipToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfflineBookmarkFragment owner;

    public OfflineSnipToastCoroutine(OfflineBookmarkFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OfflineSnipToastCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OfflineSnipToastCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so no toast is shown.
        ResultKt.throwOnFailure(result);
        Context context = owner.getContext();
        // getContext returns null once the fragment is detached; the toast is then skipped instead
        // of failing.
        if (context != null) {
            AppUtilKt.showToastAsync(context, "Offline Snip Created", false);
        }

        return Unit.INSTANCE;
    }
}

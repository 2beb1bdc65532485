/*
 * Coroutine body that shows an "Offline Snip created" toast using the video player fragment's
 * context. create binds the same fragment to a new continuation, and invoke runs that fresh
 * instance at once and returns Unit.
 */
package app.ui2;

import android.content.Context;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class OfflineSnipNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerFragment2 fragment;

    public OfflineSnipNotifier(VideoPlayerFragment2 fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OfflineSnipNotifier(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        OfflineSnipNotifier notifier = (OfflineSnipNotifier) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        notifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any UI work.
        kotlin.ResultKt.throwOnFailure(result);
        // getContext rather than requireContext, so a fragment that is already detached shows no
        // toast instead of throwing.
        Context it = this.fragment.getContext();
        if (it != null) {
            AppUtilKt.showToastAsync(it, "Offline Snip created", false);
        }

        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin coroutine body with no suspension points. It shows the toast "Offline Snip created"
 * through AppUtilKt.showToastAsync for a VideoPlayerFragment.
 */
package app.ui2;

import android.content.Context;

import app.download2.AppUtilKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShowOfflineToastSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerFragment fragment;

    public ShowOfflineToastSuspend(VideoPlayerFragment videoPlayerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create returns a new instance for each invocation, carrying the same fragment, so runs
        // share no state.
        return new ShowOfflineToastSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowOfflineToastSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the toast is attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        // A detached fragment has no context, and then the toast is skipped; the lambda returns
        // Unit either way.
        if (context != null) {
            AppUtilKt.showToastAsync(context, "Offline Snip created", false);
        }
        return Unit.INSTANCE;
    }
}

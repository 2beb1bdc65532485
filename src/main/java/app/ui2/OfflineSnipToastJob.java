/*
 * Coroutine body that shows a short "Offline Snip created" toast for the tablet player. create
 * makes a fresh instance for each run. invoke builds one and runs invokeSuspend, which has no
 * suspension point and finishes in a single step.
 */
package app.ui2;

import android.content.Context;

import app.download2.AppUtilKt;

public final class OfflineSnipToastJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TabletVideoPlayerFragment owner;

    public OfflineSnipToastJob(TabletVideoPlayerFragment videoPlayerFragment3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = videoPlayerFragment3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The incoming value is ignored; only the owner and continuation carry over.
        return new OfflineSnipToastJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OfflineSnipToastJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any toast is shown.
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.owner.getContext();
        // A fragment with no context shows nothing, and the body still returns Unit.
        if (context != null) {
            AppUtilKt.showToastAsync(context, "Offline Snip created", false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows an "Offline Snip created" toast using the context of a
 * CustomTagSelectionFragment. create builds a fresh instance bound to the new continuation. invoke
 * runs that instance at once and returns Unit. invokeSuspend does its work in one step and never
 * suspends.
 */
package app.ui2;

import android.content.Context;

import app.download2.AppUtilKt;

public final class OfflineSnipToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CustomTagSelectionFragment fragment;

    public OfflineSnipToast(final CustomTagSelectionFragment customTagSelectionFragment, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = customTagSelectionFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        return new OfflineSnipToast(this.fragment, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        OfflineSnipToast toast = (OfflineSnipToast) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        toast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown here, before the toast is
        // attempted.
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.fragment.getContext();
        // getContext returns null once the fragment is detached; the toast is then skipped without
        // error.
        if (context != null) {
            AppUtilKt.showToastAsync(context, "Offline Snip created", false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

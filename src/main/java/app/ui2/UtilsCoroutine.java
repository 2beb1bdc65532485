/*
 * Coroutine body that asks Utils.reportNetworkType about the SettingsFragment's context and
 * returns that result from invoke, without suspending.
 */
package app.ui2;

import android.content.Context;

import com.garlato.snipbackai.utils.Utils;

public final class UtilsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kept so that each fresh instance from create reads the same fragment's context.
     */
    public final SettingsFragment fragment;

    public UtilsCoroutine(SettingsFragment settingsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UtilsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke returns invokeSuspend's value, so the caller receives the reportNetworkType
        // result directly.
        return ((UtilsCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Utils utils = Utils.INSTANCE;
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // body runs.
        Context contextRequireContext = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        return Utils.reportNetworkType(contextRequireContext);
    }
}

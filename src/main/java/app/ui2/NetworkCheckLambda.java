/*
 * Coroutine body that calls Utils.reportNetworkType with the recorder fragment's context and
 * yields the negated answer as a boxed Boolean. Unlike the Unit-returning lambdas beside it,
 * invoke hands that Boolean back to its caller.
 */
package app.ui2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import com.garlato.snipbackai.utils.Utils;

public final class NetworkCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment fragment;

    public NetworkCheckLambda(RecorderFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NetworkCheckLambda(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetworkCheckLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // body runs.
        Context context = this.fragment.requireContext();
        // True exactly when reportNetworkType returns false.
        return !Utils.reportNetworkType(context);
    }
}

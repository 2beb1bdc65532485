package app.ui2;

import android.content.Context;

import com.garlato.snipbackai.utils.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that yields the negation of Utils.reportNetworkType for the fragment's context.
 */
public final class ConnectivityCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final RecorderFragment this$0;

    public ConnectivityCheck(RecorderFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectivityCheck(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((ConnectivityCheck) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Utils utils = Utils.INSTANCE;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this body runs.
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The result is inverted, so true here means reportNetworkType returned false.
        return Boolean.valueOf(!Utils.reportNetworkType(requireContext));
    }
}

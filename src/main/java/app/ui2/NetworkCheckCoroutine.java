/*
 * Coroutine body that returns, as a boxed Boolean, the negation of Utils.reportNetworkType for the
 * RecorderFragment's context. create copies the captured fragment into a fresh instance, and
 * invoke runs that instance's invokeSuspend with Unit.
 */
package app.ui2;

import android.content.Context;

import com.garlato.snipbackai.utils.Utils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public final class NetworkCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment $fragment;

    public NetworkCheckCoroutine(RecorderFragment cameraFragment, Continuation continuation2) {
        super(2, continuation2);
        this.$fragment = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NetworkCheckCoroutine(this.$fragment, continuation2);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Utils utils = Utils.INSTANCE;
        // requireContext throws IllegalStateException when the fragment is detached, which fails
        // the coroutine instead of returning a value.
        Context contextRequireContext = this.$fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The result is true exactly when reportNetworkType returns false.
        return Boolean.valueOf(!Utils.reportNetworkType(contextRequireContext));
    }
}

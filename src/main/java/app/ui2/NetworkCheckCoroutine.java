package app.ui2;

import android.content.Context;

import com.garlato.snipbackai.utils.Utils;

import app.coroutine.Continuation2;
import app.coroutine.CoroutineScope;
import app.coroutine.CoroutineSingletons;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.internal.Intrinsics;
import app.kotlin.Unit;

/**
 * Yields a Boolean that is the negation of Utils.reportNetworkType for the fragment's context. It
 * completes without suspending.
 */
public final class NetworkCheckCoroutine extends SuspendLambda implements Function2 {
    public final CameraFragment $fragment;

    public NetworkCheckCoroutine(CameraFragment cameraFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.$fragment = cameraFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new NetworkCheckCoroutine(this.$fragment, continuation2);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkCheckCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.B(obj);
        Utils utils = Utils.INSTANCE;
        // requireContext throws IllegalStateException if the fragment was detached before the
        // coroutine ran.
        Context contextRequireContext = this.$fragment.requireContext();
        Intrinsics.i(contextRequireContext, "requireContext(...)");
        return Boolean.valueOf(!Utils.reportNetworkType(contextRequireContext));
    }
}

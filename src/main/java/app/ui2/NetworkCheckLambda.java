package app.ui2;

import android.content.Context;

import b4.Intrinsics;
import d8.Continuation;
import f8.SuspendLambda;
import m8.Function2;
import w8.CoroutineScope;
import z7.Unit;

import com.garlato.snipbackai.utils.Utils;

public final class NetworkCheckLambda extends SuspendLambda implements Function2 {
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
        // Unlike the other bodies here, invoke returns invokeSuspend's result, so the caller
        // receives the Boolean.
        return ((NetworkCheckLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        Context context = this.fragment.requireContext();
        // Returns the negation of reportNetworkType, boxed as a Boolean. requireContext throws if
        // the fragment is detached.
        return !Utils.reportNetworkType(context);
    }
}

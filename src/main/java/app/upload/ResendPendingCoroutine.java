/*
 * Runs as a coroutine body that hands the service to
 * ResendPendingLanService.processPendingLanSnips once and completes with Unit.
 */
package app.upload;

import kotlin.Unit;

import com.garlato.snipbackai.services.ResendPendingLanService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ResendPendingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResendPendingLanService service;

    public ResendPendingCoroutine(ResendPendingLanService resendPendingLanService, Continuation continuation) {
        super(2, continuation);
        this.service = resendPendingLanService;
    }

    /**
     * Gives each new continuation its own instance bound to the same service.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResendPendingCoroutine(this.service, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs its body at once with Unit as
     * the starting result; the scope argument is only cast.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResendPendingCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        ResendPendingLanService.processPendingLanSnips(this.service);
        return Unit.INSTANCE;
    }
}

package app.upload;

import base.Unit;

import com.garlato.snipbackai.services.ResendPendingLanService;

import coroutine.Continuation2;

import coroutineimpl.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import functions.Function2;

import runtime.Intrinsics;

import scope.CoroutineScope;

/**
 * Coroutine body that processes pending LAN snips once; it never suspends and always returns Unit.
 */
public final class ResendPendingCoroutine extends SuspendLambda implements Function2 {
    public final ResendPendingLanService service;

    public ResendPendingCoroutine(ResendPendingLanService resendPendingLanService, Continuation2 continuation) {
        super(2, continuation);
        this.service = resendPendingLanService;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ResendPendingCoroutine(this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create, so runs share no state.
        return ((ResendPendingCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown before any work is done.
        Intrinsics.throwOnFailure(result);
        ResendPendingLanService.access$processPendingLanSnips(this.service);
        return Unit.INSTANCE;
    }
}

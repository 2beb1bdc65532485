package app.upload;

import android.content.Intent;

import base.Unit;

import com.garlato.snipbackai.services.ResendPendingLanService;

import coroutine.Continuation2;

import coroutineimpl.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import functions.Function2;

import runtime.Intrinsics;

import scope.CoroutineScope;

/**
 * Same work as ResendPendingCoroutine, but masterId is set from the intent first.
 */
public final class ResendWithIntentCoroutine extends SuspendLambda implements Function2 {
    public final ResendPendingLanService service;
    public final Intent intent;

    public ResendWithIntentCoroutine(ResendPendingLanService resendPendingLanService, Intent intent, Continuation2 continuation) {
        super(2, continuation);
        this.service = resendPendingLanService;
        this.intent = intent;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The same intent is carried into every new instance.
        return new ResendWithIntentCoroutine(this.service, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResendWithIntentCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(result);
        Intent intent = this.intent;
        // Set before processing so that run sees it; a null intent or a missing extra gives 0.
        this.service.masterId = intent != null ? intent.getIntExtra("game_unique_id_extra", 0) : 0;
        ResendPendingLanService.access$processPendingLanSnips(this.service);
        return Unit.INSTANCE;
    }
}

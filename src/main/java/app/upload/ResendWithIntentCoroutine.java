/*
 * Runs as a coroutine body that sets the service's masterId from the starting Intent and then
 * processes pending LAN snips.
 */
package app.upload;

import android.content.Intent;

import kotlin.Unit;

import com.garlato.snipbackai.services.ResendPendingLanService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ResendWithIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResendPendingLanService service;
    public final Intent intent;

    public ResendWithIntentCoroutine(ResendPendingLanService resendPendingLanService, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.service = resendPendingLanService;
        this.intent = intent;
    }

    /**
     * Copies both the service and the Intent into the new instance so the body sees the same
     * input.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResendWithIntentCoroutine(this.service, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new instance's body at once, with Unit as the starting result.
        return ((ResendWithIntentCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Intent intent = this.intent;
        // masterId must be set before processing runs; a null Intent or a missing
        // game_unique_id_extra both give 0.
        this.service.masterId = intent != null ? intent.getIntExtra("game_unique_id_extra", 0) : 0;
        ResendPendingLanService.processPendingLanSnips(this.service);
        return Unit.INSTANCE;
    }
}

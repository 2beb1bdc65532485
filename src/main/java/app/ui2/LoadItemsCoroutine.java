package app.ui2;

import java.util.Collection;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Coroutine body that decides which loader to start for the owner fragment.
 */
public final class LoadItemsCoroutine extends h_2 implements p_2 {
    public final ExposureGamesFragment owner;

    public LoadItemsCoroutine(ExposureGamesFragment exposureGamesFragment, e_2 continuation) {
        super(2, continuation);
        this.owner = exposureGamesFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 completion) {
        return new LoadItemsCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the same fragment and runs it straight
        // through. The body never suspends, so the result is always unit.
        LoadItemsCoroutine loadItemsCoroutine = (LoadItemsCoroutine) create((a0_2) scope, (e_2) continuation);
        j_2 unit = j_2.a;
        loadItemsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ExposureGamesFragment exposureGamesFragment = this.owner;
        Collection pendingItems = exposureGamesFragment.pendingItems;
        // If pending items are null or empty, the tournament loader starts. Otherwise the exposure
        // games job runs. Only one of the two is launched per call.
        if (pendingItems == null || pendingItems.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TournamentLoader(exposureGamesFragment, null));
        } else {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExposureGamesLoadJob(exposureGamesFragment, null));
        }
        return j_2.a;
    }
}

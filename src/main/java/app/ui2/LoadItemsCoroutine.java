/*
 * A suspend lambda that decides which background load the exposure games fragment runs: with no
 * pending items it starts the tournament loader, otherwise it loads exposure games. create builds
 * a fresh copy bound to the same fragment, and invoke runs that copy's body once. The body starts
 * the chosen job on the IO dispatcher and does not wait for it.
 */
package app.ui2;

import java.util.Collection;


import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExposureGamesFragment owner;

    public LoadItemsCoroutine(ExposureGamesFragment exposureGamesFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = exposureGamesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadItemsCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so invokeSuspend finishes here and invoke returns Unit right
        // away.
        LoadItemsCoroutine loadItemsCoroutine = (LoadItemsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loadItemsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before anything is launched.
        kotlin.ResultKt.throwOnFailure(result);
        ExposureGamesFragment exposureGamesFragment = this.owner;
        Collection pendingItems = exposureGamesFragment.pendingItems;
        if (pendingItems == null || pendingItems.isEmpty()) {
            // A new scope is built on each call, and the Job returned by launch is not kept, so
            // the load is not tied to the fragment's lifecycle. Null and empty pendingItems are
            // treated alike.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new TournamentLoader(exposureGamesFragment).invoke((kotlin.coroutines.Continuation) c));
        } else {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> ExposureGamesLoadJobKt.loadExposureGames(exposureGamesFragment, (kotlin.coroutines.Continuation) c));
        }
        return Unit.INSTANCE;
    }
}

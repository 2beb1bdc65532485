/*
 * Hand-built Kotlin coroutine body: invoke makes a fresh copy through create, carrying the same
 * dashboard fragment and position, and then runs invokeSuspend on that copy. invokeSuspend wraps
 * the position in a PostedItemAction and hands it to runIfFragmentActive.
 */
package app.ui2;

import app.download2.AppUtilKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
/**
 * Coroutine body that runs PostedItemAction for the game id (position) on the dashboard, gated
 * by runIfFragmentActive. It never suspends and always returns Unit.
 */
public final class PostedActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged to each copy made by create, so every run targets the same item.
     */
    public final int position;
    public final DashboardFragment accountFragment;

    public PostedActionCoroutine(DashboardFragment accountFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.accountFragment = accountFragment;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostedActionCoroutine(this.accountFragment, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostedActionCoroutine coroutine = (PostedActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the stored exception if the coroutine was resumed with a failure result, so in
        // that case no action is posted.
        kotlin.ResultKt.throwOnFailure(result);
        PostedItemAction action = new PostedItemAction(this.position);
        AppUtilKt.runIfFragmentActive(this.accountFragment, action);
        return kotlin.Unit.INSTANCE;
    }
}

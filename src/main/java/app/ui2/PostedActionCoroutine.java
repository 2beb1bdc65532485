package app.ui2;

import app.download2.AppUtilKt;

import kotlin.coroutines.Continuation;
import coroutines.SuspendBlock;

import kotlin.jvm.functions.Function2;
import intrinsics.SuspendState;

import results.UnitValue;

import scopes.TaskScope;

import kotlin.jvm.internal.Intrinsics;
/**
 * Coroutine body that runs PostedItemAction for one list position on the account fragment, gated
 * by runIfFragmentActive. It never suspends and always returns Unit.
 */
public final class PostedActionCoroutine extends SuspendBlock implements Function2 {
    public final int position;
    public final DashboardFragment accountFragment;

    public PostedActionCoroutine(DashboardFragment accountFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.accountFragment = accountFragment;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fragment and position are copied into the new instance, so every run acts on the
        // position given at construction.
        return new PostedActionCoroutine(this.accountFragment, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostedActionCoroutine coroutine = (PostedActionCoroutine) create((TaskScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        PostedItemAction action = new PostedItemAction(this.position);
        AppUtilKt.runIfFragmentActive(this.accountFragment, action);
        return UnitValue.INSTANCE;
    }
}

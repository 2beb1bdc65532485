package app.ui2;

import runtime.Intrinsics;
import continuations.Continuation2;
import suspension.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import coroutines.CoroutineScope;
import core.Unit;

/**
 * A coroutine body that finishes at once with Unit and never suspends.
 */
public final class ResumeSuspendBlock extends SuspendLambda implements Function2 {

    public ResumeSuspendBlock(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ResumeSuspendBlock(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeSuspendBlock) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}

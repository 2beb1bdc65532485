/*
 * A coroutine body that only rethrows a failed result and otherwise finishes at once with Unit.
 * invoke builds a new instance for the given continuation and runs its body directly.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NoOpSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpSuspendTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpSuspendTask(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        NoOpSuspendTask noOpSuspendTask = new NoOpSuspendTask(continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it completes within this call and Unit is returned
        // as the finished value.
        noOpSuspendTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception carried by a failed result.
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument coroutine body that does no work: when run it rethrows a failed resume result and
 * otherwise completes with Unit.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
public final class ResumeSuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public ResumeSuspendBlock(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; each call builds a fresh instance tied to the given
        // continuation.
        return new ResumeSuspendBlock(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance and runs its body at once with Unit as the resume value, so
        // it returns Unit without suspending.
        return ((ResumeSuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}

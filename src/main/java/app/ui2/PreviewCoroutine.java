package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Beyond handing the resumed value to ResultKt.throwOnFailure, invokeSuspend does no work. It returns Unit.INSTANCE on its
 * first run without suspending.
 */
public final class PreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public PreviewCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviewCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreviewCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}

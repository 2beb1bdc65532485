package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Beyond handing the resumed value to b4.k_2.B, invokeSuspend does no work. It returns j_2.a on its
 * first run without suspending.
 */
public final class PreviewCoroutine extends h_2 implements p_2 {

    public PreviewCoroutine(e_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PreviewCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreviewCoroutine) create(obj, (e_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return j_2.a;
    }
}

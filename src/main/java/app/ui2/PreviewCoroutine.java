package app.ui2;

import b4.k_2;
import d8.e_2;
import e8.a_2;
import f8.h_2;
import m8.p_2;
import z7.j_2;

/**
 * Beyond handing the resumed value to k_2.B, invokeSuspend does no work. It returns j_2.a on its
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
        k_2.B(obj);
        return j_2.a;
    }
}

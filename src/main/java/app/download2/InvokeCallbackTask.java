package app.download2;

/**
 * Behaves the same as InvokeCallback. create carries the same task into each new instance, and
 * each run calls it once.
 */
public final class InvokeCallbackTask extends f8.h_2 implements m8.p_2 {
    public final m8.a_2 $task;

    public InvokeCallbackTask(m8.a_2 function0, d8.e_2 continuation) {
        super(2, continuation);
        this.$task = function0;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        return new InvokeCallbackTask(this.$task, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeCallbackTask) create((w8.a0_2) scope, (d8.e_2) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        this.$task.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

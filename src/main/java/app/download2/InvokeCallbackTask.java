/*
 * Wraps a captured no-argument function as a coroutine body that calls it once and returns Unit.
 */
package app.download2;

public final class InvokeCallbackTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $task;

    public InvokeCallbackTask(kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$task = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // A new instance per launch reuses the same task object; nothing else is copied.
        return new InvokeCallbackTask(this.$task, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeCallbackTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Runs synchronously, with no suspension. Any exception from the task reaches the
        // launching coroutine, and its result is ignored.
        this.$task.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

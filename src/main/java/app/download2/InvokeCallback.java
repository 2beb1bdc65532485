/*
 * Runs one captured no-argument function inside a coroutine, so a plain callback can be launched
 * in a coroutine scope.
 */
package app.download2;

public final class InvokeCallback extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $task;

    public InvokeCallback(kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$task = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a new instance that shares the same task, so the task runs once per
        // launch.
        return new InvokeCallback(this.$task, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeCallback) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The task's return value is discarded. An exception from it propagates out of
        // invokeSuspend to the launching coroutine.
        this.$task.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

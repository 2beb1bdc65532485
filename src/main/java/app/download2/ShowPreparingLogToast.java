/*
 * Shows a fixed toast telling the user that a log file is being prepared. create copies the
 * captured context into a new instance for each launch, and invoke runs it straight through with
 * no suspension.
 */
package app.download2;

import android.content.Context;

public final class ShowPreparingLogToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;

    public ShowPreparingLogToast(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowPreparingLogToast(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowPreparingLogToast) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The text is fixed. The third argument is false here, where the error toast passes true.
        // Any exception from showToast reaches the launching coroutine.
        AppUtilKt.showToast(this.$context, "preparing log file, please wait...", false);
        return kotlin.Unit.INSTANCE;
    }
}

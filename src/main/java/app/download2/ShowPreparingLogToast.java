package app.download2;

import android.content.Context;

/**
 * Shows a fixed notice that a log file is being prepared. It passes false as the last flag, where
 * ErrorLogWriter passes true.
 */
public final class ShowPreparingLogToast extends f8.h_2 implements m8.p_2 {
    public final Context $context;

    public ShowPreparingLogToast(Context context, d8.e_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        return new ShowPreparingLogToast(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowPreparingLogToast) create((w8.a0_2) scope, (d8.e_2) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        AppUtilKt.showToast(this.$context, "preparing log file, please wait...", false);
        return kotlin.Unit.INSTANCE;
    }
}

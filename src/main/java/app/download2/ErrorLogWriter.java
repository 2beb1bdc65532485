/*
 * Stores one log entry in the database and, for error entries, may show a toast with the message.
 * create copies the four captured values into a fresh instance for each launch, and invoke runs
 * that instance at once. The body has no suspension point, so the write and any toast run straight
 * through on whatever dispatcher launches it.
 */
package app.download2;

import android.content.Context;

import com.garlato.snipbackai.data.DbLogItem;
import com.garlato.snipbackai.room.DBRepository;

import app.stats.LogCategory;

public final class ErrorLogWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final DbLogItem $logItem;
    public final LogCategory $logType;
    public final String $message;

    public ErrorLogWriter(Context context, DbLogItem dbLogItem, LogCategory logType, String message, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$logItem = dbLogItem;
        this.$logType = logType;
        this.$message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ErrorLogWriter(this.$context, this.$logItem, this.$logType, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ErrorLogWriter) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The entry is written first, whatever its category. If writeLog throws, the body ends
        // before any toast.
        new DBRepository(this.$context).writeLog(this.$logItem);
        if (this.$logType == LogCategory.ERROR) {
            ErrorToastPolicy policy = new ErrorToastPolicy(this.$context);
            String msg = this.$message;
            // Either policy flag is enough to show the toast. When both are false, the error is
            // only stored.
            if (policy.isEnabled() || policy.shouldNotify()) {
                AppUtilKt.showToastAsync(policy.context, msg, true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

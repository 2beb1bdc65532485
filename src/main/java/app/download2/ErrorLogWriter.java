package app.download2;

import android.content.Context;

import com.garlato.snipbackai.data.DbLogItem;
import com.garlato.snipbackai.room.DBRepository;

import app.stats.LogCategory;

/**
 * Stores a log item in the database. For ERROR entries it may also show the message as a toast.
 */
public final class ErrorLogWriter extends f8.h_2 implements m8.p_2 {
    public final Context $context;
    public final DbLogItem $logItem;
    public final LogCategory $logType;
    public final String $message;

    public ErrorLogWriter(Context context, DbLogItem dbLogItem, LogCategory logType, String message, d8.e_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$logItem = dbLogItem;
        this.$logType = logType;
        this.$message = message;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        return new ErrorLogWriter(this.$context, this.$logItem, this.$logType, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ErrorLogWriter) create((w8.a0_2) scope, (d8.e_2) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The row is written for every category before the toast check, so the record exists even
        // when no toast appears.
        new DBRepository(this.$context).writeLog(this.$logItem);
        if (this.$logType == LogCategory.ERROR) {
            ErrorToastPolicy policy = new ErrorToastPolicy(this.$context);
            String msg = this.$message;
            // Passing either policy check is enough to show the toast.
            if (policy.isEnabled() || policy.shouldNotify()) {
                AppUtilKt.showToast(policy.context, msg, true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.download2;

import android.content.Context;

import com.garlato.snipbackai.data.DbLogItem;
import com.garlato.snipbackai.room.DBRepository;

/**
 * Stores one log item in the database with no visible side effect. This is the same write
 * ErrorLogWriter performs, without its toast step.
 */
public final class LogWriter extends f8.h_2 implements m8.p_2 {
    public final Context $context;
    public final DbLogItem $logItem;

    public LogWriter(Context context, DbLogItem dbLogItem, d8.e_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$logItem = dbLogItem;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        return new LogWriter(this.$context, this.$logItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogWriter) create((w8.a0_2) scope, (d8.e_2) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Each run builds a new repository from the held context.
        new DBRepository(this.$context).writeLog(this.$logItem);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Writes one log item to the database through a repository built from the captured context. create
 * copies the context and item into a new instance, and invoke runs it straight away. There is no
 * suspension point, so the write blocks whichever dispatcher the coroutine is launched on.
 */
package app.download2;

import android.content.Context;

import com.garlato.snipbackai.data.DbLogItem;
import com.garlato.snipbackai.room.DBRepository;

public final class LogWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final DbLogItem $logItem;

    public LogWriter(Context context, DbLogItem dbLogItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$logItem = dbLogItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LogWriter(this.$context, this.$logItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogWriter) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // A new repository is built for each write. Any exception from writeLog is not caught here
        // and reaches the launching coroutine.
        new DBRepository(this.$context).writeLog(this.$logItem);
        return kotlin.Unit.INSTANCE;
    }
}

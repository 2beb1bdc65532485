/*
 * Coroutine body that writes one session item through the repository. create builds a copy bound
 * to a new continuation, invoke runs that copy, and invokeSuspend does the work without
 * suspending.
 */
package app.download2;

import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

public final class SessionUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DBRepository repository;
    public final SessionItem item;

    public SessionUpdateJob(SessionItem sessionItem, DBRepository dBRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = dBRepository;
        this.item = sessionItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        DBRepository dBRepository = this.repository;
        return new SessionUpdateJob(this.item, dBRepository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionUpdateJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before touching the database.
        kotlin.ResultKt.throwOnFailure(result);
        // This is called directly, not as a suspend call, so it completes before Unit is returned.
        this.repository.updateSessionItem(this.item);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that writes one session through DBRepository.updateSessionItem when run. create
 * copies the session and repository into a fresh instance bound to the new continuation, invoke
 * builds that instance and runs it, and invokeSuspend rethrows a failed resume result before doing
 * the update.
 */
package app.download2;

import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

public final class SaveSessionItem extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DBRepository repository;
    public final SessionItem session;

    public SaveSessionItem(final SessionItem s, final DBRepository r,  kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        repository = r;
        session = s;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SaveSessionItem(session, repository,  completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveSessionItem)create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // The suspended marker is never returned: the update runs without suspending and the body
        // completes with Unit.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        repository.updateSessionItem(session);
        return kotlin.Unit.INSTANCE;
    }
}

package app.download2;

import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

/**
 * Coroutine body that writes one session through the repository.
 */
public final class SaveSessionItem extends f8.h_2 implements m8.p_2 {
    public final DBRepository repository;
    public final SessionItem session;

    public SaveSessionItem(final SessionItem s, final DBRepository r,  d8.e_2 continuation2) {
        super(2, continuation2);
        repository = r;
        session = s;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 completion) {
        // Each call gets a new instance carrying the same session and repository.
        return new SaveSessionItem(session, repository,  completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveSessionItem)create((w8.a0_2)p1, (d8.e_2)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // The update runs directly, with no suspension point, in whatever context runs this body.
        repository.updateSessionItem(session);
        return kotlin.Unit.INSTANCE;
    }
}

package app.download2;

import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

public final class SessionUpdateJob extends f8.h_2 implements m8.p_2 {
    public final DBRepository repository;
    public final SessionItem item;

    public SessionUpdateJob(SessionItem sessionItem, DBRepository dBRepository, d8.e_2 continuation) {
        super(2, continuation);
        this.repository = dBRepository;
        this.item = sessionItem;
    }

    /**
     * Builds a fresh job with the same item and repository for each run. The value argument is
     * ignored.
     */
    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        DBRepository dBRepository = this.repository;
        return new SessionUpdateJob(this.item, dBRepository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionUpdateJob) create((w8.a0_2) scope, (d8.e_2) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Makes one update and never suspends, so the body runs to completion in a single step.
        this.repository.updateSessionItem(this.item);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Deletes the custom tag player rows for the host fragment's current customTagId through its
 * repository. It is a one-shot coroutine body that create rebuilds for each launch.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteCustomTagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectTeamFragment host;

    public DeleteCustomTagCoroutine(SelectTeamFragment selectTeamFragment, Continuation continuation) {
        super(2, continuation);
        this.host = selectTeamFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteCustomTagCoroutine(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCustomTagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean isEnabled = SelectTeamFragment.isEnabled;
        // customTagId is read when the body runs, not when the coroutine is created, so a change
        // on the fragment before then affects which tag is deleted.
        host.getRepository().deleteCustomTagPlayerByTagId(host.customTagId);
        return Unit.INSTANCE;
    }
}

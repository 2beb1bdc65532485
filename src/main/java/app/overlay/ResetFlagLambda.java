/*
 * Coroutine body that completes in one step with no suspension, turning off the loading state of
 * the popup's progress listener.
 */
package app.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that switches the popup's progress listener off.
 */
public final class ResetFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StatReportPopup owner;

    public ResetFlagLambda(StatReportPopup owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance bound to the same popup for every launch; the scope argument is
        // not kept.
        return new ResetFlagLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // A failed result is rethrown here, so setLoading(false) is skipped and the loading state
        // stays as it was.
        ResultKt.throwOnFailure($result);
        this.owner.progressListener.setLoading(false);
        return Unit.INSTANCE;
    }
}

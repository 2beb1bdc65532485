/*
 * Coroutine body with no suspension points that runs to completion in one step and hides the
 * owning stat report popup.
 */
package app.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hides the popup.
 */
public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StatReportPopup owner;

    public RefreshLambda(StatReportPopup owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each launch, bound to the same popup, so each run starts
        // from its own state.
        return new RefreshLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // Rethrows if the resumed result holds a failure, so hide runs only on success.
        ResultKt.throwOnFailure($result);
        this.owner.hide();
        return Unit.INSTANCE;
    }
}

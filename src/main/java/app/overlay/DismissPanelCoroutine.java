/*
 * Clears the loading state of the given TennisStatOverlay when run as a coroutine body:
 * invokeSuspend calls setLoading(false) on the overlay's progressListener. create copies the
 * overlay reference into a new instance bound to a fresh continuation, and invoke builds one and
 * runs it at once with Unit.
 */
package app.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;








public final class DismissPanelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TennisStatOverlay tennisStatOverlay;

    public DismissPanelCoroutine(TennisStatOverlay tennisStatOverlay, Continuation continuation2) {
        super(2, continuation2);
        this.tennisStatOverlay = tennisStatOverlay;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DismissPanelCoroutine(this.tennisStatOverlay, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissPanelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure, so the loading flag is left untouched in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.tennisStatOverlay.progressListener.setLoading(false);
        return Unit.INSTANCE;
    }
}

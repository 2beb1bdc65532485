/*
 * Coroutine body that sets a StatReportDialog's progressListener back to not loading. create
 * copies the captured dialog into a new instance for each start. invoke runs that instance's
 * invokeSuspend synchronously and returns Unit.
 */
package app.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class ProgressHideTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatReportDialog holder;

    public ProgressHideTask(StatReportDialog statReportDialog, Continuation continuation) {
        super(2, continuation);
        this.holder = statReportDialog;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ProgressHideTask(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ProgressHideTask task = (ProgressHideTask) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrowing first means a failed resume leaves the loading state unchanged.
        ResultKt.throwOnFailure(object);
        this.holder.progressListener.setLoading(false);
        return Unit.INSTANCE;
    }
}

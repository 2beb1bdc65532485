/*
 * Coroutine body that switches a StatReportDialog's loading indicator off through its
 * progressListener. invoke creates a fresh instance via create and runs invokeSuspend immediately.
 * The body never suspends, rethrows a failed resume result and returns Unit. PdfExportListener
 * hands an instance to ReportPdfShareTask when exporting from a StatReportDialog.
 */
package app.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class LoadingResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The dialog whose progressListener had loading switched on before the export began.
     */
    public final StatReportDialog holder;

    public LoadingResetTask(StatReportDialog statReportDialog, Continuation continuation) {
        super(2, continuation);
        this.holder = statReportDialog;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadingResetTask(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LoadingResetTask task = (LoadingResetTask) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        this.holder.progressListener.setLoading(false);
        return Unit.INSTANCE;
    }
}

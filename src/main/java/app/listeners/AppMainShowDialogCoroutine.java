/*
 * Runs as a coroutine body that builds the app update dialog with DialogHelper, stores it on
 * AppMainActivity and shows it. create binds a fresh copy to the same activity and a new
 * continuation. invoke makes that copy and runs its body at once with Unit. invokeSuspend does the
 * work without suspending.
 */
package app.listeners;

import app.ui.DialogHelper;

import com.garlato.snipbackai.activity.AppMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class AppMainShowDialogCoroutine extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final AppMainActivity activity;

    public AppMainShowDialogCoroutine(AppMainActivity appMainActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = appMainActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new AppMainShowDialogCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AppMainShowDialogCoroutine coroutine = (AppMainShowDialogCoroutine)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the value passed in carries a failure, so no dialog is shown after an error.
        kotlin.ResultKt.throwOnFailure(object);
        AppMainActivity appMainActivity = this.activity;
        appMainActivity.getClass();
        new DialogHelper(appMainActivity);
        androidx.appcompat.app.AlertDialog dialog = DialogHelper.createUpdateDialog(appMainActivity);

        // Stored before show so the activity holds a reference through which it can reach and
        // dismiss this dialog later.
        appMainActivity.compatAlertDialog = dialog;
        dialog.show();
        return Unit.INSTANCE;
    }
}

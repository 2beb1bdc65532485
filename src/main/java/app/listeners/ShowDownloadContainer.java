/*
 * Makes the activity's download progress container visible, touching no other view and logging
 * nothing.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.activity.AppMainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShowDownloadContainer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppMainActivity activity;

    public ShowDownloadContainer(AppMainActivity appMainActivity, Continuation continuation) {
        super(2, continuation);
        activity = appMainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance tied to its continuation; only the activity is carried
        // over.
        return new ShowDownloadContainer(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Here the result of invokeSuspend is discarded and Unit is returned directly. This gives
        // the same outcome, since invokeSuspend either returns Unit or throws.
        ShowDownloadContainer showDownloadContainer = (ShowDownloadContainer) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showDownloadContainer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        View view = activity.fileDownloadProgressContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        // A null container field throws Kotlin's uninitialized-property error instead of silently
        // skipping the update.
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloadContainer");
        throw null;
    }
}

/*
 * Hides the activity's download progress container and logs a debug line, leaving the progress bar
 * untouched. invoke builds a copy bound to the given continuation and runs it at once with Unit.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.activity.AppMainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class HideDownloadContainer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppMainActivity activity;

    public HideDownloadContainer(AppMainActivity appMainActivity, Continuation continuation) {
        super(2, continuation);
        activity = appMainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideDownloadContainer(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideDownloadContainer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        View view = activity.fileDownloadProgressContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
            Log.d(activity.logTag, "onReceive: Frame captured");
            return Unit.INSTANCE;
        }
        // Reached only when the container field is null; it throws Kotlin's uninitialized-property
        // error, so the method never returns normally here.
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloadContainer");
        throw null;
    }
}

/*
 * Completes the download indicator on the activity: it sets the download progress bar to 100,
 * hides the download progress container and logs a debug line. The bar is read before the
 * container, so a null bar throws before either view changes.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.activity.AppMainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FinishDownloadUi extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppMainActivity activity;


    public FinishDownloadUi(AppMainActivity appMainActivity, Continuation continuation) {
        super(2, continuation);
        activity = appMainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance tied to the new continuation and keeps the same activity, so
        // each run has its own state.
        return new FinishDownloadUi(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FinishDownloadUi) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ProgressBar progressBar = activity.fileDownloadProgressBar;
        if (progressBar != null) {
            progressBar.setProgress(100);
            View view = activity.fileDownloadProgressContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
                Log.d(activity.logTag, "onReceive: Frame captured");
                return Unit.INSTANCE;
            }
            // A null view field raises Kotlin's uninitialized-property error naming the field; by
            // this point the bar has already been set to 100.
            Intrinsics.throwUninitializedPropertyAccessException("fileDownloadContainer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloadProgressbar");
        throw null;
    }
}

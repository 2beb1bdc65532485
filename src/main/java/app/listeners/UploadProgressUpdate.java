/*
 * Pushes one upload progress value to the activity's UI. It sets the file progress bar and
 * rewrites the status text with the size of the shared upload status list and the percentage. It
 * then shows or hides the progress container. Views are read in the order bar, text, container,
 * and a null one throws Kotlin's uninitialized-property error, so earlier views may already be
 * updated when it throws.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.aws.AmazonUploader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class UploadProgressUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppMainActivity activity;
    public final int progress;

    public UploadProgressUpdate(AppMainActivity appMainActivity, int progressValue, Continuation continuation) {
        super(2, continuation);
        activity = appMainActivity;
        progress = progressValue;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The progress value captured at construction is copied into each new instance, so every
        // run reports the same number.
        return new UploadProgressUpdate(activity, progress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UploadProgressUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ProgressBar progressBar = activity.fileProgressBar;
        if (progressBar != null) {
            int currentProgress = progress;
            progressBar.setProgress(currentProgress);
            TextView textView = activity.fileInProgressText;
            if (textView != null) {
                // Example: three status entries and progress 42 give "Uploading 3 file(s) (42%)".
                // The count is the size of the whole list at this moment.
                textView.setText("Uploading " + AmazonUploader.Companion.getFileUploadStatusList().size() + " file(s) (" + currentProgress + "%)");
                // Both 0 and 100 hide the container, so it shows only while the value lies
                // strictly between them; the bar and text are still updated first.
                if (currentProgress == 0 || currentProgress == 100) {
                    View view = activity.fileProgressContainer;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fileProgressContainer");
                        throw null;
                    }
                } else {
                    View view2 = activity.fileProgressContainer;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileProgressContainer");
                        throw null;
                    } else if (view2.getVisibility() != View.VISIBLE) {
                        View view3 = activity.fileProgressContainer;
                        if (view3 != null) {
                            view3.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fileProgressContainer");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fileProgressText");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileProgressbar");
        throw null;
    }
}

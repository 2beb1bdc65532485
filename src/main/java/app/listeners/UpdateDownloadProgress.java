/*
 * Coroutine body that pushes one file-download progress value to the main activity's views. The
 * percentage, its DecimalFormat and a stage number are captured at construction, and create copies
 * them. invokeSuspend sets the progress bar, the percent text and a stage label, then hides the
 * whole progress container once progress passes 98. Each view must already be assigned; otherwise
 * Kotlin's uninitialized-property exception is thrown before any later view is touched.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download2.AppUtilKt;
import app.stats.ProcessingStage;
import com.garlato.snipbackai.activity.AppMainActivity;

import java.text.DecimalFormat;

public final class UpdateDownloadProgress extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppMainActivity activity;
    public final float progress;
    public final DecimalFormat format;
    /**
     * Stage number that invokeSuspend maps to a label; only 1 to 4 have their own labels.
     */
    public final int stage;

    public UpdateDownloadProgress(AppMainActivity appMainActivity, float f, DecimalFormat decimalFormat, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
        this.progress = f;
        this.format = decimalFormat;
        this.stage = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateDownloadProgress(this.activity, this.progress, this.format, this.stage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateDownloadProgress updateDownloadProgress = (UpdateDownloadProgress) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updateDownloadProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppMainActivity appMainActivity = this.activity;
        ProgressBar progressBar = appMainActivity.fileDownloadProgressBar;
        if (progressBar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileDownloadProgressbar");
            throw null;
        }
        float f = this.progress;
        // The bar takes an int, so the fraction is truncated, e.g. 45.7 shows as 45.
        progressBar.setProgress((int) f);
        TextView textView = appMainActivity.fileDownloadInProgressText;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileDownloadProgressText");
            throw null;
        }
        Float f2 = new Float(f);
        // The text keeps whatever precision the supplied format allows, e.g. " 45.7 %" for a
        // format with one decimal.
        textView.setText(" " + this.format.format(f2) + " %");
        TextView textView2 = appMainActivity.fileDownloadProgressActionText;
        if (textView2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileDownloadProcessText");
            throw null;
        }
        ProcessingStage.Companion.getClass();
        int i = this.stage;
        // Maps 1 to MERGING, 2 to TRIMMING, 3 to TRANSCODING and 4 to Finishing Up. Every other
        // value, including 0, maps to DOWNLOADING. toDisplayText then formats the chosen label.
        String str = i != 1 ? i != 2 ? i != 3 ? i != 4 ? "DOWNLOADING" : "Finishing Up" : "TRANSCODING" : "TRIMMING" : "MERGING";
        textView2.setText(AppUtilKt.toDisplayText(str));
        Log.d(appMainActivity.logTag, "onReceive: download progress = " + f);
        // The cast truncates, so 98.9 keeps the container visible while 99.0 hides it; nothing
        // here makes it visible again.
        if (((int) f) > 98) {
            View view = appMainActivity.fileDownloadProgressContainer;
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileDownloadContainer");
                throw null;
            }
            view.setVisibility(View.GONE);
        }
        return kotlin.Unit.INSTANCE;
    }
}

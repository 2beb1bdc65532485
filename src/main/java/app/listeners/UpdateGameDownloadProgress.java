/*
 * Coroutine body that writes one game-download percentage into the activity's indicator text and
 * hides the indicator near completion. create rebuilds the instance with the same activity, format
 * and value, invoke runs it immediately, and invokeSuspend never suspends.
 * ShowGameDownloadProgress makes this same view visible, and this body is the one that hides it.
 * An unassigned indicator raises Kotlin's uninitialized-property exception.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.garlato.snipbackai.activity.AppMainActivity;

import java.text.DecimalFormat;

public final class UpdateGameDownloadProgress extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppMainActivity activity;
    public final DecimalFormat format;
    public final float progress;

    public UpdateGameDownloadProgress(AppMainActivity appMainActivity, DecimalFormat decimalFormat, float f, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
        this.format = decimalFormat;
        this.progress = f;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateGameDownloadProgress(this.activity, this.format, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateGameDownloadProgress updateGameDownloadProgress = (UpdateGameDownloadProgress) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updateGameDownloadProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppMainActivity appMainActivity = this.activity;
        TextView textView = appMainActivity.gameDownloadProgressIndicator;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txtGameDownloadProgressIndicator");
            throw null;
        }
        float f = this.progress;
        Float f2 = new Float(f);
        DecimalFormat decimalFormat = this.format;
        // Unlike the file-download text, there is no space before the percent sign, e.g. " 45.7%".
        textView.setText(" " + decimalFormat.format(f2) + "%");
        String str = appMainActivity.logTag;
        // The log formats the value with the same DecimalFormat, so it matches the displayed
        // number.
        android.util.Log.d(str, "onReceive: download progress = " + decimalFormat.format(new Float(f)));
        // Truncating to int means the indicator hides only at 99 or more, e.g. 98.99 keeps it
        // visible.
        if (((int) f) > 98) {
            View view = appMainActivity.gameDownloadProgressIndicator;
            if (view != null) {
                view.setVisibility(View.GONE);
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txtGameDownloadProgressIndicator");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}

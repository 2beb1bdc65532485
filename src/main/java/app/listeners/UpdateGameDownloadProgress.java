package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.garlato.snipbackai.activity.AppMainActivity;

import java.text.DecimalFormat;

public final class UpdateGameDownloadProgress extends f8.h_2 implements m8.p_2 {
    public final AppMainActivity activity;
    public final DecimalFormat format;
    public final float progress;

    public UpdateGameDownloadProgress(AppMainActivity appMainActivity, DecimalFormat decimalFormat, float f, d8.e_2 continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
        this.format = decimalFormat;
        this.progress = f;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new UpdateGameDownloadProgress(this.activity, this.format, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateGameDownloadProgress updateGameDownloadProgress = (UpdateGameDownloadProgress) create((w8.a0_2) obj, (d8.e_2) obj2);
        z7.j_2 unit = kotlin.Unit.INSTANCE;
        updateGameDownloadProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSuspended = e8.a_2.COROUTINE_SUSPENDED;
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
        textView.setText(" " + decimalFormat.format(f2) + "%");
        String str = appMainActivity.logTag;
        android.support.v4.media.a_2.A("onReceive: download progress = ", decimalFormat.format(new Float(f)), str);
        if (((int) f) > 98) {
            View view = appMainActivity.gameDownloadProgressIndicator;
            if (view != null) {
                view.setVisibility(8);
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txtGameDownloadProgressIndicator");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}

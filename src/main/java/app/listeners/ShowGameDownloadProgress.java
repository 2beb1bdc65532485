package app.listeners;

import android.view.View;

import com.garlato.snipbackai.activity.AppMainActivity;

public final class ShowGameDownloadProgress extends f8.h_2 implements m8.p_2 {
    public final AppMainActivity activity;

    public ShowGameDownloadProgress(AppMainActivity appMainActivity, d8.e_2 continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new ShowGameDownloadProgress(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowGameDownloadProgress showGameDownloadProgress = (ShowGameDownloadProgress) create((w8.a0_2) obj, (d8.e_2) obj2);
        z7.j_2 unit = kotlin.Unit.INSTANCE;
        showGameDownloadProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSuspended = e8.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        View view = this.activity.gameDownloadProgressIndicator;
        if (view != null) {
            view.setVisibility(0);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txtGameDownloadProgressIndicator");
        throw null;
    }
}

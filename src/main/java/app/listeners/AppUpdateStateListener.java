/*
 * Watches in-app update install progress for AppMainActivity. Once the download has finished, it
 * tells the user the app will restart and runs InAppUpdateCoroutine in the activity's lifecycle
 * scope. Other install statuses are ignored.
 */
package app.listeners;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.play.core.install.InstallState;
import com.garlato.snipbackai.activity.AppMainActivity;

import app.download2.AppUtilKt;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final AppMainActivity activity;

    public AppUpdateStateListener(AppMainActivity appMainActivity) {
        this.activity = appMainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState appUpdateClass) {
        AppMainActivity appMainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
        // 11: the update has been downloaded
        if (appUpdateClass.installStatus() == 11) {
            AppUtilKt.showToast(appMainActivity, "Update downloaded. Restarting app to complete update", false);
            // Launched in the lifecycle scope, so the coroutine is cancelled when the activity's
            // lifecycle is destroyed.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(appMainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new InAppUpdateCoroutine(appMainActivity).run(continuation));
        }
    }
}

/*
 * Entry point for update checks and launches. requestUpdateInfo2 fails at once with
 * InstallException(-9) when the service has no connection manager. Otherwise it nests a request
 * UpdateTask inside a binding UpdateTask, posts the outer one, and leaves completion to the remote
 * callback. startUpdateFlow turns an AppUpdateInfo and options into an IntentSenderRequest for an
 * ActivityResultLauncher.
 */
package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

import x3.r_2;

public final class AppUpdateManager implements ErrorToastPolicy {
    public final Context context;
    public final AppUpdateListenerRegistry listenerRegistry;
    public final UpdateService updateService;

    public AppUpdateManager(UpdateService updateService, AppUpdateListenerRegistry appUpdateListenerRegistry, Context context) {
        new Handler(Looper.getMainLooper());
        this.updateService = updateService;
        this.listenerRegistry = appUpdateListenerRegistry;
        this.context = context;
    }

    public final Task requestUpdateInfo2() {
        String packageName = this.context.getPackageName();
        UpdateService updateService = this.updateService;
        r_2 connectionManager = updateService.manager;
        if (connectionManager == null) {
            Object[] errorArgs = {-9};
            UpdateService.logger.getClass();
            // Level 6 is Log.ERROR, so the error line is written only when the PlayCore tag is
            // loggable at that level; the failed Task is returned either way.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", com.google.android.gms.auth.api.identity.h_2.d(UpdateService.logger.b, "onError(%d)", errorArgs));
            }
            return Tasks.forException(new InstallException(-9));
        }
        Object[] requestArgs = {packageName};
        UpdateService.logger.c("requestUpdateInfo(%s)", requestArgs);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The request task carries the package name. The same completion source is passed twice:
        // once to the base task and once for the remote callback to settle.
        UpdateTask requestTask = new UpdateTask(updateService, taskCompletionSource, packageName, taskCompletionSource);
        // Type 2 selects the binding branch of UpdateTask.a, which records the source and then
        // runs requestTask.
        UpdateTask bindTask = new UpdateTask(connectionManager, taskCompletionSource, taskCompletionSource, requestTask, 2);
        connectionManager.a().post(bindTask);
        return taskCompletionSource.getTask();
    }

    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, ActivityResultLauncher activityResultLauncher, AppUpdateOptions appUpdateOptions) {
        // Order matters: the null checks run before getPendingIntent is called. Returns false when
        // there is no intent for these options or the offer was already launched.
        if (appUpdateInfo == null || activityResultLauncher == null || appUpdateInfo.getPendingIntent(appUpdateOptions) == null || appUpdateInfo.updateStarted) {
            return false;
        }
        // Set before launching, so a second call with the same object is refused.
        appUpdateInfo.updateStarted = true;
        activityResultLauncher.launch(new IntentSenderRequest.Builder(appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender()).build());
        return true;
    }
}

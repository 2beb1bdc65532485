/*
 * Runnable for AppMainActivity whose kind picks one of two jobs. Kind 0 checks the selected game's
 * session and starts the pending snip upload service when that session is paused or stopped and
 * neither offline nor low data mode is on. Any other kind shows a toast that the mount controller
 * is ready.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import app.stats.SessionAction;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.SessionItem;


public final class AppMainTask implements Runnable {
    public final AppMainActivity activity;
    public final int kind;


    public AppMainTask(AppMainActivity appMainActivity, int kind) {
        this.kind = kind;
        this.activity = appMainActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AppMainActivity appMainActivity = this.activity;
        switch (kind) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
                Context applicationContext = appMainActivity.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtilKt.showToast(applicationContext, "Mount Controller ready to access", false);
                return;
            }
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
                String constant = appMainActivity.logTag;
                Log.d(constant, "runnable pending uploader");
                // The game id comes from the selected_game_id preference, 0 when unset. A null
                // session makes both status checks false, so the task returns without uploading.
                SessionItem sessionItem = appMainActivity.getDbRepository().getSessionByGameIdAndMyUniqueId(appMainActivity.getPreferences().getInt("selected_game_id", 0));
                boolean paused = false;
                if (sessionItem != null) {
                    Integer status = sessionItem.getStatus();
                    paused = status != null && status.intValue() == SessionAction.PAUSE_SESSION.getCode();
                }
                if (!paused) {
                    boolean stopped = false;
                    if (sessionItem != null) {
                        Integer status = sessionItem.getStatus();
                        stopped = status != null && status.intValue() == SessionAction.STOP_SESSION.getCode();
                    }
                    // Reaching the log below means the session is non-null and its status equals
                    // the PAUSE_SESSION or STOP_SESSION code, so getStatus there is non-null.
                    if (!stopped) return;
                }
                Log.d(constant, "runnable pending uploader triggered for status = " + sessionItem.getStatus());
                // Either the offline mode preference or the static low data flag blocks the
                // upload, even for a paused or stopped session.
                if (appMainActivity.getPreferences().getBoolean("pref_offline_mode", false) || AppMainActivity.lowDataMode) {
                    Log.d(constant, "runnable pending uploader: offline mode or low data mode enabled");
                    return;
                }
                appMainActivity.launchPendingSnipService();
                return;
            }
        }
    }
}

/*
 * Tracks sync progress on the splash screen. Each broadcast names a step in its data extra, a new
 * name is added to the screen's itemList, and the progress bar and status text are updated from
 * that list. Once ten steps are listed, with no alert dialog showing and no new version flagged,
 * it opens the main activity and shows a completion toast.
 */
package app.listeners;

import kotlin.collections.CollectionsKt;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlato.snipbackai.activity.SplashScreen;

import java.util.ArrayList;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class SyncProgressReceiver extends BroadcastReceiver {

    public final SplashScreen screen;

    public SyncProgressReceiver(SplashScreen splashScreen) {
        super();
        this.screen = splashScreen;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("data");
        SplashScreen splashScreen = this.screen;
        ArrayList<String> arrayList = splashScreen.itemList;
        // A name already in the list is not added again, so repeating a step does not advance
        // progress.
        if (!CollectionsKt.contains(arrayList, stringExtra)) {
            arrayList.add(String.valueOf(stringExtra));
        }
        ((ProgressBar) splashScreen.getBinding().progressBar).setProgress(arrayList.size() * 10);
        if (arrayList.isEmpty()) {
            ((TextView) splashScreen.getBinding().statusText).setText("Updating your data...");
        } else {
            ((TextView) splashScreen.getBinding().statusText).setText("Updating " + CollectionsKt.last(arrayList) + "..");
        }
        Dialog dialog = splashScreen.alertDialog;
        if ((dialog == null || !dialog.isShowing()) && !splashScreen.getPrefs().getBoolean("is_new_version_available", false)) {
            // All ten sync steps reported
            if (arrayList.size() == 10) {
                splashScreen.openMainActivity();
                Context applicationContext = splashScreen.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtilKt.showToastAsync(applicationContext, "Data Sync Completed", false);
            }
        }
    }
}

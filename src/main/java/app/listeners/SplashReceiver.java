/*
 * Broadcast receiver for the splash screen, with behaviour fixed by a mode at construction: mode 0
 * shows an update dialog unless one is already showing, and any other mode finishes the splash
 * screen and opens the sign-in screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.SplashScreen;

import app.ui.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SplashReceiver extends BroadcastReceiver {
    public final int mode;
    public final SplashScreen screen;

    public SplashReceiver(SplashScreen splashScreen, int mode) {
        super();
        this.mode = mode;
        this.screen = splashScreen;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                SplashScreen splashScreen = this.screen;
                Dialog dialog = splashScreen.alertDialog;
                // The isShowing check stops repeated broadcasts from stacking dialogs. The new
                // dialog is stored in alertDialog, where SyncProgressReceiver checks it before
                // navigating.
                if (dialog == null || !dialog.isShowing()) {
                    DialogHelper dialogHelper = new DialogHelper(splashScreen);
                    splashScreen.alertDialog = DialogHelper.createUpdateDialog(splashScreen);
                    splashScreen.alertDialog.show();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                SplashScreen splashScreen2 = this.screen;
                // finish() only schedules the splash screen to close, so the sign-in launch below
                // still runs.
                splashScreen2.finish();
                Intent intent2 = new Intent(context, ActivitySignIn.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context need not be an
                // Activity.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
        }
    }
}

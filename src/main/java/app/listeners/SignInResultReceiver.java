/*
 * Receives an authentication broadcast for ActivitySignIn. It passes the broadcast's intent to
 * ActivitySignIn.handleAuthResult, then closes the activity's progress dialog if one exists.
 */
package app.listeners;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlato.snipbackai.activity.ActivitySignIn;


public final class SignInResultReceiver
extends BroadcastReceiver {
    public final ActivitySignIn activity;

    public SignInResultReceiver(ActivitySignIn activitySignIn) {
        this.activity = activitySignIn;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        ActivitySignIn activitySignIn = this.activity;
        // The result is handled before the dialog is dismissed, and a null progressDialog is
        // simply skipped.
        ActivitySignIn.handleAuthResult(activitySignIn, intent);
        Dialog dialog = activitySignIn.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

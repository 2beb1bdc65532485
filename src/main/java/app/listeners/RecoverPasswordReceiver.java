package app.listeners;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.ForgotPassword;

import app.download2.AppUtilKt;

public final class RecoverPasswordReceiver extends BroadcastReceiver {
    public final ForgotPassword activity;

    public RecoverPasswordReceiver(ForgotPassword forgotPassword) {
        this.activity = forgotPassword;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("result_message");
        int intExtra = intent.getIntExtra("result_code", 0);
        ForgotPassword forgotPassword = this.activity;
        if (stringExtra != null) {
            AppUtilKt.showToastAsync(forgotPassword, stringExtra, false);
        }
        if (intExtra != 1) {
            Dialog dialog = forgotPassword.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        if (forgotPassword.stepIndex >= 2) {
            forgotPassword.startActivity(new Intent(forgotPassword.getApplicationContext(), ActivitySignIn.class));
            forgotPassword.finish();
        } else {
            com.google.android.material.datepicker.c screenBinding = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding);
            ((TextView) screenBinding.f).setText("We have sent a code to your email. Please enter the code you receive.");
            com.google.android.material.datepicker.c screenBinding2 = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding2);
            ((EditText) screenBinding2.e).setText("");
            com.google.android.material.datepicker.c screenBinding3 = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding3);
            ((EditText) screenBinding3.e).setHint("Enter Code");
            com.google.android.material.datepicker.c screenBinding4 = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding4);
            ((Button) screenBinding4.d_2).setText("Verify");
        }
        forgotPassword.stepIndex++;
        Dialog dialog2 = forgotPassword.progressDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }
}

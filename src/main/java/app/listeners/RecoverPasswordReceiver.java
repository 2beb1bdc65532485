/*
 * Reacts to the result broadcast of a recovery request and advances the ForgotPassword screen it
 * was built with. A result_message, when present, is toasted whatever the outcome. A result_code
 * other than 1 only dismisses the progress dialog and leaves stepIndex unchanged, so the next
 * click repeats the same step. On code 1, step 1 switches the screen into code-entry mode, while
 * step 2 or later opens sign-in and finishes. In both cases stepIndex then advances by one.
 */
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
        // A missing result_code defaults to 0 and is handled as failure.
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
        // At step 2 or later the code was accepted, so the flow ends at sign-in.
        if (forgotPassword.stepIndex >= 2) {
            forgotPassword.startActivity(new Intent(forgotPassword.getApplicationContext(), ActivitySignIn.class));
            forgotPassword.finish();
        } else {
            app.binding.ActivityVerifyotpBinding screenBinding = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding);
            ((TextView) screenBinding.txtMessage).setText("We have sent a code to your email. Please enter the code you receive.");
            app.binding.ActivityVerifyotpBinding screenBinding2 = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding2);
            ((EditText) screenBinding2.edtOtp).setText("");
            app.binding.ActivityVerifyotpBinding screenBinding3 = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding3);
            ((EditText) screenBinding3.edtOtp).setHint("Enter Code");
            app.binding.ActivityVerifyotpBinding screenBinding4 = forgotPassword.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding4);
            ((Button) screenBinding4.btnVerify).setText("Verify");
        }
        // Runs on both success paths, e.g. step 1 becomes 2, so the next click sends the entered
        // code.
        forgotPassword.stepIndex++;
        Dialog dialog2 = forgotPassword.progressDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }
}

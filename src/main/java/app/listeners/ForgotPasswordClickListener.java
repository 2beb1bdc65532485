/*
 * Handles the two buttons of the password-recovery screen; the kind given at construction picks
 * which one. Kind 0 runs one step of a flow keyed by the activity's stepIndex. At step 1 the field
 * text is checked as an email and stored in pendingEmail; at step 2 or later the text is sent as a
 * code. Either way, a request goes out through RestClientController while a non-cancelable
 * progress dialog is shown. Any other kind returns to sign-in. The activity's progressDialog and
 * stepIndex are also read and changed by RecoverPasswordReceiver.
 */
package app.listeners;

import app.ui.FullScreenProgressDialog;
import app.ui3.DialogShowListener;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.ForgotPassword;
import com.garlato.snipbackai.rest.ApiParamsModel.RequestParams;
import com.garlato.snipbackai.rest.RestClientController;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits the current step, any other value goes back to
     * sign-in.
     */
    public final int kind;
    public final ForgotPassword activity;

    public ForgotPasswordClickListener(ForgotPassword forgotPassword, int i) {
        this.kind = i;
        this.activity = forgotPassword;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ForgotPassword forgotPassword = this.activity;
                int i = ForgotPassword.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgotPassword, "this$0");
                app.binding.ActivityVerifyotpBinding screenBinding = forgotPassword.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding);
                // The field is read once as obj; at step 1 it holds the email, at later steps the
                // code.
                String obj = ((EditText) screenBinding.edtOtp).getText().toString();
                String str = "";
                // Only from step 2 on is the same text also sent as the third request parameter;
                // at step 1 str stays empty.
                if (forgotPassword.stepIndex >= 2) {
                    app.binding.ActivityVerifyotpBinding screenBinding2 = forgotPassword.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(screenBinding2);
                    str = ((EditText) screenBinding2.edtOtp).getText().toString();
                }
                // The checks run in order and stop at the first failure with a toast, so an empty
                // field at step 1 reports a missing email before the format check is reached.
                if ((obj.length() == 0 ? 1 : 0) != 0 && forgotPassword.stepIndex == 1) {
                    Toast.makeText(forgotPassword.getApplicationContext(), "Enter email address", Toast.LENGTH_SHORT).show();
                    return;
                } else if ((obj.length() == 0 ? 1 : 0) != 0 && forgotPassword.stepIndex >= 2) {
                    Toast.makeText(forgotPassword.getApplicationContext(), "Enter valid code", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(obj).matches() && forgotPassword.stepIndex == 1) {
                    Toast.makeText(forgotPassword.getApplicationContext(), "Enter valid email address", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    int i2 = forgotPassword.stepIndex;
                    // pendingEmail is captured only at step 1, so later steps keep sending the
                    // address first entered even though the field now holds the code.
                    if (i2 == 1) {
                        forgotPassword.pendingEmail = obj;
                    }
                    // The step number is sent as its string form, e.g. step 2 sends "2".
                    RequestParams requestParams = new RequestParams(forgotPassword.pendingEmail, String.valueOf(i2), str);
                    // The dialog is created once and reused across steps; RecoverPasswordReceiver
                    // dismisses it when a reply arrives.
                    if (forgotPassword.progressDialog == null) {
                        forgotPassword.progressDialog = new FullScreenProgressDialog(forgotPassword);
                    }
                    FullScreenProgressDialog loadingDialog = forgotPassword.progressDialog;
                    if (loadingDialog != null) {
                        loadingDialog.setMessage("Please wait...");
                        loadingDialog.setCancelable(false);
                        loadingDialog.setOnShowListener(new DialogShowListener(forgotPassword, 4));
                    }
                    FullScreenProgressDialog loadingDialog2 = forgotPassword.progressDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.show();
                    }
                    Context applicationContext = forgotPassword.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Nothing is awaited here; the click handler returns right after starting the
                    // request.
                    new RestClientController(applicationContext).recoverPassword(requestParams);
                    return;
                }
            default:
                ForgotPassword forgotPassword2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgotPassword2, "this$0");
                Context applicationContext2 = forgotPassword2.getApplicationContext();
                // The sign-in intent replaces the activity's own intent before it is started, and
                // finish removes the recovery screen from the back stack.
                forgotPassword2.setIntent(new Intent(applicationContext2, ActivitySignIn.class));
                forgotPassword2.startActivity(forgotPassword2.getIntent());
                forgotPassword2.finish();
                return;
        }
    }
}

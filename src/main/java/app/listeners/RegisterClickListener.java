/*
 * Handles two clicks on the registration screen, chosen by the kind given at construction. Kind 0
 * leaves for the sign-in screen and finishes the activity. Any other kind validates the form in a
 * fixed order: name, username, email, password, then confirmation. It stops at the first problem
 * with a toast. Only when every check passes does it show the activity's dialog_ and ask the
 * RestClientController held lazily by the activity to request a registration code for the entered
 * email and username.
 */
package app.listeners;

import app.ui.FullScreenProgressDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.ActivityRegister;
import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.utils.Utils;

import java.util.regex.Pattern;

import app.binding.ActivityRegisterBinding;
import app.download2.AppUtilKt;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * 0 means go to sign-in; every other value means submit the form.
     */
    public final int kind;
    public final ActivityRegister activity;

    public RegisterClickListener(ActivityRegister activityRegister, int i) {
        this.kind = i;
        this.activity = activityRegister;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityRegister activityRegister = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityRegister, "this$0");
                // The new intent replaces the activity's own before it is started, and finish
                // removes registration from the back stack.
                activityRegister.setIntent(new Intent(activityRegister.getApplicationContext(), ActivitySignIn.class));
                activityRegister.startActivity(activityRegister.getIntent());
                activityRegister.finish();
                return;
            default:
                ActivityRegister registerActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                Pattern.compile("^[a-z0-9_.]*$", 2);
                // The binding must already be set; checkNotNull throws if it is still null.
                ActivityRegisterBinding tagItemBinding = registerActivity.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding);
                // isBlank treats whitespace-only input as empty, so a name of three spaces is
                // rejected here, before the content rule is tried.
                if (kotlin.text.StringsKt.isBlank(((EditText) tagItemBinding.edtName).getText().toString())) {
                    Context applicationContext = registerActivity.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AppUtilKt.showToastAsync(applicationContext, "Name cannot be empty", false);
                } else {
                    Utils utils = Utils.INSTANCE;
                    // The exact name rule lives in Utils.isValidName; this branch only reports a
                    // failed check.
                    if (!Utils.isValidName(((EditText) tagItemBinding.edtName).getText().toString())) {
                        Context applicationContext2 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext2, "Name can only use  letters", false);
                    } else if (kotlin.text.StringsKt.isBlank(((EditText) tagItemBinding.edtUsername).getText().toString())) {
                        Context applicationContext3 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext3, "User name cannot be empty", false);
                    } else if (!Utils.isValidUsername(((EditText) tagItemBinding.edtUsername).getText().toString())) {
                        Context applicationContext4 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext4, "Username can only use lowercase letters, numbers, underscores and periods", false);
                    } else if (kotlin.text.StringsKt.isBlank(((EditText) tagItemBinding.edtEmail).getText().toString())) {
                        Context applicationContext5 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext5, "Email cannot be empty", false);
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(((EditText) tagItemBinding.edtEmail).getText().toString()).matches()) {
                        Context applicationContext6 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext6, "Invalid email", false);
                    } else if (kotlin.text.StringsKt.isBlank(String.valueOf(((TextInputEditText) tagItemBinding.edtPassword).getText()))) {
                        Context applicationContext7 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext7, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext7, "Password cannot be empty", false);
                    } else if (!Utils.isStrongPassword(String.valueOf(((TextInputEditText) tagItemBinding.edtPassword).getText()))) {
                        Context applicationContext8 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext8, "getApplicationContext(...)");
                        String string = registerActivity.getString(R.string.password_error);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The strength rule lives in Utils.isStrongPassword. Its message comes
                        // from a string resource and is passed with true as the third argument,
                        // unlike the other toasts in this method.
                        AppUtilKt.showToastAsync(applicationContext8, string, true);
                    } else if (kotlin.text.StringsKt.isBlank(String.valueOf(((TextInputEditText) tagItemBinding.edtCpassword).getText()))) {
                        Context applicationContext9 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext9, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext9, "confirmPassword cannot be empty", false);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(((TextInputEditText) tagItemBinding.edtCpassword).getText()), String.valueOf(((TextInputEditText) tagItemBinding.edtPassword).getText()))) {
                        // All fields valid: show the progress dialog and request the registration OTP
                        if (registerActivity.dialog_ == null) {
                            // Kept in the activity's dialog_ field, so later submits reuse the
                            // same instance instead of building a new one.
                            registerActivity.dialog_ = new FullScreenProgressDialog(registerActivity);
                        }
                        AlertDialog alertDialog = registerActivity.dialog_;
                        if (alertDialog != null) {
                            alertDialog.setMessage("Please wait...");
                        }
                        Dialog dialog = registerActivity.dialog_;
                        if (dialog != null) {
                            // Not cancelable, so back or an outside tap cannot close the wait
                            // screen while the request runs.
                            dialog.setCancelable(false);
                        }
                        FullScreenProgressDialog loadingDialog = registerActivity.dialog_;
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        // signInHelper$delegate is a Kotlin Lazy, so the controller is built on
                        // first use and the same one is returned afterwards.
                        RestClientController restClientController = (RestClientController) registerActivity.signInHelper$delegate.getValue();
                        ActivityRegisterBinding tagItemBinding2 = registerActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding2);
                        // Email and username are re-read from the binding just before sending,
                        // giving the request the values that passed validation on this click.
                        String obj2 = ((EditText) tagItemBinding2.edtEmail).getText().toString();
                        ActivityRegisterBinding tagItemBinding3 = registerActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding3);
                        restClientController.requestRegisterOTP(obj2, ((EditText) tagItemBinding3.edtUsername).getText().toString());
                    } else {
                        // Reached when both passwords are filled but differ; the comparison is
                        // exact, so a trailing space counts as a difference.
                        Context applicationContext10 = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext10, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext10, "Password mismatch", false);
                    }
                }
                return;
        }
    }
}

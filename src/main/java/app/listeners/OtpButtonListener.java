/*
 * Handles the buttons of the one-time-code screen, chosen by a mode fixed at construction: mode 0
 * submits the entered code, mode 1 asks to leave, and any other mode requests a new code. All
 * state lives on the ActivityRegistrationOTP instance: its binding, its lazily resolved email,
 * name and REST controller, and a progress dialog that this listener creates on first use and
 * reuses after that.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garlato.snipbackai.activity.ActivityRegistrationOTP;
import com.garlato.snipbackai.rest.RestClientController;

import app.download2.AppUtilKt;
import app.ui.FullScreenProgressDialog;
import app.ui3.DialogShowListener;
import kotlin.jvm.internal.Intrinsics;

public final class OtpButtonListener implements View.OnClickListener {
    public final int mode;
    public final ActivityRegistrationOTP otp;

    public OtpButtonListener(ActivityRegistrationOTP activityRegistrationOTP, int mode) {
        this.mode = mode;
        this.otp = activityRegistrationOTP;
    }

    @Override
    public final void onClick(View view) {
        ActivityRegistrationOTP otp = this.otp;
        switch (this.mode) {
            case 0: {
                // Verify the entered code
                app.binding.ActivityVerifyotpBinding binding = otp.binding;
                Intrinsics.checkNotNull(binding);
                String code = ((EditText) binding.edtOtp).getText().toString();
                // Only an empty field is rejected with a toast; text made only of spaces passes
                // this check and is sent.
                if (code.length() == 0) {
                    Toast.makeText(otp.getApplicationContext(), "Enter valid code", Toast.LENGTH_SHORT).show();
                } else {
                    String email = (String) otp.email$delegate.getValue();
                    // The request needs a non-null email, while the progress dialog below is shown
                    // in either case.
                    if (email != null) {
                        ((RestClientController) otp.dialogHelper2$delegate.getValue()).requestVerifyOTP(email, code);
                    }
                    // Created once and kept on the activity, so later submits reuse the same
                    // dialog and reapply its settings.
                    if (otp.dialogHelper == null) {
                        otp.dialogHelper = new FullScreenProgressDialog(otp);
                    }
                    FullScreenProgressDialog dialog = otp.dialogHelper;
                    if (dialog != null) {
                        dialog.setMessage("Please wait...");
                        dialog.setCancelable(false);
                        // setCancelable(false) keeps the back key from closing the dialog; a
                        // DialogShowListener in mode 2 runs when the dialog appears.
                        dialog.setOnShowListener(new DialogShowListener(otp, 2));
                    }
                    FullScreenProgressDialog dialog2 = otp.dialogHelper;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                }
                return;
            }
            case 1:
                otp.showExitDialog();
                return;
            default: {
                // Resend the code
                String email = (String) otp.email$delegate.getValue();
                if (email != null) {
                    RestClientController restClient = (RestClientController) otp.dialogHelper2$delegate.getValue();
                    String name = (String) otp.otpHelper$delegate.getValue();
                    // A missing name is sent as an empty string, but without an email nothing is
                    // sent.
                    restClient.requestRegisterOTP(email, name == null ? "" : name);
                }
                app.binding.ActivityVerifyotpBinding binding = otp.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.txtLearnMore).setVisibility(View.GONE);
                AppUtilKt.showToastAsync(otp, "Code resent", false);
                // txtLearnMore is hidden and the resend timer restarts on every press, whether or
                // not a request went out.
                otp.startResendTimer();
                return;
            }
        }
    }
}

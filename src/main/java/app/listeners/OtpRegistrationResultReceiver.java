/*
 * Receives the registration result broadcast for the OTP screen, dismisses the screen's progress
 * dialog, and routes on the intent extras. A failed request or a missing User shows the result
 * message and stops. A 200 response stores the user on the activity, marks the login as not
 * social, sets a redirect flag and restarts at the splash screen. Any other response code shows
 * the result message. The receiver reads and writes the activity's own dialogHelper, user and
 * preferences fields directly.
 */
package app.listeners;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;

import kotlin.Lazy;
import app.security.PasswordHasher;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.activity.ActivityRegistrationOTP;
import com.garlato.snipbackai.activity.SplashScreen;
import com.garlato.snipbackai.data.User;

public final class OtpRegistrationResultReceiver extends BroadcastReceiver {
    public final ActivityRegistrationOTP otpActivity;

    public OtpRegistrationResultReceiver(ActivityRegistrationOTP activityRegistrationOTP) {
        this.otpActivity = activityRegistrationOTP;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Dialog dialog = this.otpActivity.dialogHelper;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A missing extra defaults to true, so an intent without request_failed is handled as a
        // failure.
        boolean requestFailed = intent.getBooleanExtra("request_failed", true);
        if (requestFailed) {
            String resultMessage = intent.getStringExtra("result_message");
            Context applicationContext = this.otpActivity.getApplicationContext();
            AppUtilKt.showResultMessage(applicationContext, intent, false);
            String message = "onResponse: " + resultMessage;
            String tag = this.otpActivity.tag;
            Log.d(tag, message);
            Dialog failedDialog = this.otpActivity.dialogHelper;
            if (failedDialog != null) {
                failedDialog.dismiss();
            }
            return;
        }
        Parcelable registerResult = intent.getParcelableExtra("register_result");
        // A parcelable of any other class is handled the same way as a missing one.
        User registeredUser = (registerResult instanceof User) ? (User) registerResult : null;
        if (registeredUser == null) {
            Context applicationContext = this.otpActivity.getApplicationContext();
            AppUtilKt.showResultMessage(applicationContext, intent, true);
            Dialog missingUserDialog = this.otpActivity.dialogHelper;
            if (missingUserDialog != null) {
                missingUserDialog.dismiss();
            }
            return;
        }
        Dialog resultDialog = this.otpActivity.dialogHelper;
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        if (intent.getBooleanExtra("request_failed", true)) {
            intent.getStringExtra("result_message");
            Context applicationContext = this.otpActivity.getApplicationContext();
            AppUtilKt.showResultMessage(applicationContext, intent, false);
            return;
        }
        // response_code defaults to 0, so an intent without it falls through to the final message
        // call.
        if (intent.getIntExtra("response_code", 0) == 200) {
            ActivityRegistrationOTP activity = this.otpActivity;
            // The user is read again from the same extra; when it is a User, this is the value
            // already checked above.
            activity.user = (User) intent.getParcelableExtra("register_result");
            Lazy lazyValue = activity.sharedPreferences$delegate;
            SharedPreferences preferences = (SharedPreferences) lazyValue.getValue();
            SharedPreferences.Editor edit = preferences.edit();
            // apply writes to disk asynchronously, while later reads through the same
            // SharedPreferences see the value at once.
            edit.putBoolean("socialLogin", false);
            edit.apply();
            User user = this.otpActivity.user;
            if (user != null) {
                // Any exception thrown while hashing is printed, and it does not stop the redirect
                // below.
                try {
                    String email = user.getEmail();
                    User currentUser = this.otpActivity.user;
                    // If the id is null, string concatenation appends the text "null" to the
                    // email.
                    PasswordHasher.hash(email + (currentUser != null ? currentUser.getId() : null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Context applicationContext = this.otpActivity.getApplicationContext();
                AppUtilKt.showToastAsync(applicationContext, "Please login", false);
                SharedPreferences redirectPreferences = (SharedPreferences) lazyValue.getValue();
                SharedPreferences.Editor redirectEdit = redirectPreferences.edit();
                redirectEdit.putBoolean("ai_redirect_from_login", true);
                // commit writes synchronously, so the redirect flag is already persisted when the
                // splash screen is started.
                redirectEdit.commit();
                this.otpActivity.startActivity(new Intent(this.otpActivity.getApplicationContext(), SplashScreen.class));
                this.otpActivity.finish();
                this.otpActivity.finish();
                return;
            }
            Context applicationContext = this.otpActivity.getApplicationContext();
            AppUtilKt.showResultMessage(applicationContext, intent, false);
            return;
        }
        Context applicationContext = this.otpActivity.getApplicationContext();
        AppUtilKt.showResultMessage(applicationContext, intent, false);
    }
}

/*
 * Receives the outcome of a registration request for ActivityRegister. It always dismisses the
 * activity's dialog first, and when result_code is 1 it opens ActivityRegistrationOTP with the
 * trimmed name, email, username and password taken from the form. Any result_message is then shown
 * as a toast, whatever the code.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.garlato.snipbackai.activity.ActivityRegister;
import com.garlato.snipbackai.activity.ActivityRegistrationOTP;

import app.download2.AppUtilKt;
import app.binding.ActivityRegisterBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationResultReceiver extends BroadcastReceiver {
    public final ActivityRegister register;

    public RegistrationResultReceiver(ActivityRegister activityRegister) {
        this.register = activityRegister;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.register.dismissDialog();
        String stringExtra = intent.getStringExtra("result_message");
        // A missing result_code reads as 0, so only an explicit 1 moves on to verification.
        int intExtra = intent.getIntExtra("result_code", 0);
        final ActivityRegister activityRegister = this.register;
        if (intExtra == 1) {
            // Continue to OTP verification with the trimmed form values
            android.content.Intent intent2 = new android.content.Intent((Context) activityRegister, (Class<?>) ActivityRegistrationOTP.class);
            ActivityRegisterBinding tagItemBinding = activityRegister.binding;
            Intrinsics.checkNotNull(tagItemBinding);
            // Trimming strips leading and trailing whitespace; for example "  abc " becomes "abc".
            intent2.putExtra("registration_name_extra", kotlin.text.StringsKt.trim((CharSequence) ((EditText) tagItemBinding.edtName).getText().toString()).toString());
            ActivityRegisterBinding tagItemBinding2 = activityRegister.binding;
            Intrinsics.checkNotNull(tagItemBinding2);
            intent2.putExtra("registration_email_extra", kotlin.text.StringsKt.trim((CharSequence) ((EditText) tagItemBinding2.edtEmail).getText().toString()).toString());
            ActivityRegisterBinding tagItemBinding3 = activityRegister.binding;
            Intrinsics.checkNotNull(tagItemBinding3);
            intent2.putExtra("registration_username_extra", kotlin.text.StringsKt.trim((CharSequence) ((EditText) tagItemBinding3.edtUsername).getText().toString()).toString());
            ActivityRegisterBinding tagItemBinding4 = activityRegister.binding;
            Intrinsics.checkNotNull(tagItemBinding4);
            intent2.putExtra("registration_password_extra", kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) tagItemBinding4.edtPassword).getText())).toString());
            activityRegister.startActivity(intent2);
        }
        // Shown for success and failure alike, whenever the extra is present.
        if (stringExtra != null) {
            AppUtilKt.showToastAsync((Context) activityRegister, stringExtra, true);
        }
    }
}

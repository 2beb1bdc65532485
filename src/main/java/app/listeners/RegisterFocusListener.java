/*
 * Validates registration fields when they lose focus; the kind passed in at construction picks the
 * field. Kind 0 checks the name with Utils.isValidName, and any other kind checks the password
 * with Utils.isStrongPassword. A failed check shows a toast and sets an inline error. A passing
 * check clears that error, so the marker always reflects the latest value. Gaining focus does
 * nothing.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.ActivityRegister;
import com.garlato.snipbackai.utils.Utils;

import app.binding.ActivityRegisterBinding;
import app.download2.AppUtilKt;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ActivityRegister activity;

    public RegisterFocusListener(ActivityRegister activityRegister, int i) {
        this.kind = i;
        this.activity = activityRegister;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                ActivityRegister registerActivity = this.activity;
                int i = ActivityRegister.ORIENTATION_LANDSCAPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // Only the focus-lost event validates; z is true when the field gains focus.
                if (!z) {
                    Utils utils = Utils.INSTANCE;
                    ActivityRegisterBinding tagItemBinding = registerActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding);
                    if (!Utils.isValidName(((EditText) tagItemBinding.edtName).getText().toString())) {
                        Context applicationContext = registerActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        AppUtilKt.showToastAsync(applicationContext, "Name can only use  letters", false);
                        ActivityRegisterBinding tagItemBinding2 = registerActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding2);
                        ((EditText) tagItemBinding2.edtName).setError("Name can only use  letters");
                        return;
                    }
                    ActivityRegisterBinding tagItemBinding3 = registerActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding3);
                    ((EditText) tagItemBinding3.edtName).setError(null);
                    return;
                }
                return;
            default:
                ActivityRegister registerActivity2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerActivity2, "this$0");
                if (!z) {
                    ActivityRegisterBinding tagItemBinding4 = registerActivity2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding4);
                    if (!Utils.isStrongPassword(String.valueOf(((TextInputEditText) tagItemBinding4.edtPassword).getText()))) {
                        ActivityRegisterBinding tagItemBinding5 = registerActivity2.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding5);
                        ((TextInputLayout) tagItemBinding5.edtPasswordHolder).setError(registerActivity2.getString(R.string.password_error));
                        String string = registerActivity2.getString(R.string.password_error);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // Unlike the name branch, this toast uses the activity itself as context
                        // and passes true, matching the click listener's password toast.
                        AppUtilKt.showToastAsync(registerActivity2, string, true);
                        return;
                    }
                    ActivityRegisterBinding tagItemBinding6 = registerActivity2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(tagItemBinding6);
                    ((TextInputLayout) tagItemBinding6.edtPasswordHolder).setError(null);
                    return;
                }
                return;
        }
    }
}

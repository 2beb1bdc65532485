/*
 * Validates the new-password field of a reset-password dialog when that field loses focus. Gaining
 * focus clears any shown error; leaving the field with a password that Utils.isStrongPassword
 * rejects sets the password_error text on the layout and also shows it as a toast through the
 * DialogHelper's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final app.binding.ResetPasswordBinding binding;
    public final DialogHelper owner;

    public PasswordFocusListener(app.binding.ResetPasswordBinding binding, DialogHelper dialogHelper) {
        this.binding = binding;
        this.owner = dialogHelper;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        app.binding.ResetPasswordBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        DialogHelper dialogHelper = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
        TextInputLayout textInputLayout = (TextInputLayout) binding.newPasswordLayout;
        // z is true when the view gains focus; the strength check runs only on losing focus, so a
        // weak password is not flagged while still being typed.
        if (z) {
            textInputLayout.setError(null);
            return;
        }
        Utils utils = Utils.INSTANCE;
        TextInputEditText textInputEditText = (TextInputEditText) binding.newPassword;
        // A strong password returns without touching the layout; any earlier error was already
        // cleared when focus arrived.
        if (Utils.isStrongPassword(String.valueOf(textInputEditText.getText()))) {
            return;
        }
        textInputLayout.setError(dialogHelper.context.getString(R.string.password_error));
        Context context = dialogHelper.context;
        String string = context.getString(R.string.password_error);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AppUtilKt.showToastAsync(context, string, true);
    }
}

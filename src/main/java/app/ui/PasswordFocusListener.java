package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;

/**
 * The password is checked only when the field loses focus. Gaining focus clears any earlier error
 * so the user can edit without it showing.
 */
public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final com.google.android.material.datepicker.c binding;
    public final DialogHelper owner;

    public PasswordFocusListener(com.google.android.material.datepicker.c binding, DialogHelper dialogHelper) {
        this.binding = binding;
        this.owner = dialogHelper;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        com.google.android.material.datepicker.c binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        DialogHelper dialogHelper = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
        TextInputLayout textInputLayout = (TextInputLayout) binding.u;
        if (z) {
            textInputLayout.setError(null);
            return;
        }
        Utils utils = Utils.INSTANCE;
        TextInputEditText textInputEditText = (TextInputEditText) binding.s;
        // A null Editable becomes the text "null" through String.valueOf before the check.
        if (Utils.isStrongPassword(String.valueOf(textInputEditText.getText()))) {
            return;
        }
        // A weak password gets both the inline error and a toast with the same string.
        textInputLayout.setError(dialogHelper.context.getString(R.string.password_error));
        Context context = dialogHelper.context;
        String string = context.getString(R.string.password_error);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AppUtilKt.showToastAsync(context, string, true);
    }
}

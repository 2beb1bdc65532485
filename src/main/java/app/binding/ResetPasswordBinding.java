package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_reset_password, built view by view by DialogHelper.
 */
public final class ResetPasswordBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.Button cancelButton;
    public final android.widget.Button resetButton;
    public final com.google.android.material.textfield.TextInputEditText confirmPassword;
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    public final com.google.android.material.textfield.TextInputEditText newPassword;
    public final com.google.android.material.textfield.TextInputLayout newPasswordLayout;
    public final android.widget.TextView label;

    public ResetPasswordBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button cancelButton, android.widget.Button resetButton, com.google.android.material.textfield.TextInputEditText confirmPassword, com.google.android.material.textfield.TextInputLayout confirmPasswordLayout, com.google.android.material.textfield.TextInputEditText newPassword, com.google.android.material.textfield.TextInputLayout newPasswordLayout, android.widget.TextView label) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      android.widget.Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      com.google.android.material.textfield.TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_confirm_passwordLayout;
      com.google.android.material.textfield.TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      com.google.android.material.textfield.TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_passwordLayout;
      com.google.android.material.textfield.TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.txt_label;
      android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ResetPasswordBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelButton, resetButton, confirmPassword, confirmPasswordLayout, newPassword, newPasswordLayout, label);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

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
 * Binding for R.layout.activity_register (the rows of com/garlato/snipbackai/activity/ActivityRegister.java).
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtConfirmPasswordHolder;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtCpassword;
    @NonNull
    public final android.widget.EditText edtEmail;
    @NonNull
    public final android.widget.EditText edtName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtPasswordHolder;
    @NonNull
    public final android.widget.EditText edtUsername;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRegisterBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button btnLogin, @NonNull android.widget.Button btnRegister, @NonNull com.google.android.material.textfield.TextInputLayout edtConfirmPasswordHolder, @NonNull com.google.android.material.textfield.TextInputEditText edtCpassword, @NonNull android.widget.EditText edtEmail, @NonNull android.widget.EditText edtName, @NonNull com.google.android.material.textfield.TextInputEditText edtPassword, @NonNull com.google.android.material.textfield.TextInputLayout edtPasswordHolder, @NonNull android.widget.EditText edtUsername, @NonNull android.widget.ImageView logo, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.edtConfirmPasswordHolder = edtConfirmPasswordHolder;
        this.edtCpassword = edtCpassword;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.edtPasswordHolder = edtPasswordHolder;
        this.edtUsername = edtUsername;
        this.logo = logo;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_login;
            android.widget.Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_register;
            android.widget.Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.edt_confirm_password_holder;
            com.google.android.material.textfield.TextInputLayout edtConfirmPasswordHolder = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmPasswordHolder == null) {
                break missingId;
            }

            id = R.id.edt_cpassword;
            com.google.android.material.textfield.TextInputEditText edtCpassword = ViewBindings.findChildViewById(rootView, id);
            if (edtCpassword == null) {
                break missingId;
            }

            id = R.id.edt_email;
            android.widget.EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_name;
            android.widget.EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_password;
            com.google.android.material.textfield.TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edt_password_holder;
            com.google.android.material.textfield.TextInputLayout edtPasswordHolder = ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordHolder == null) {
                break missingId;
            }

            id = R.id.edt_username;
            android.widget.EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
            if (edtUsername == null) {
                break missingId;
            }

            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            return new ActivityRegisterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnLogin, btnRegister, edtConfirmPasswordHolder, edtCpassword, edtEmail, edtName, edtPassword, edtPasswordHolder, edtUsername, logo, (androidx.constraintlayout.widget.ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * Binding for R.layout.activity_verifyotp (the rows of com/garlato/snipbackai/activity/ActivityRegistrationOTP + ForgotPassword).
 */
public final class ActivityVerifyotpBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView txtMessage;
    @NonNull
    public final android.widget.EditText edtOtp;
    @NonNull
    public final android.widget.Button btnVerify;
    @NonNull
    public final android.widget.Button btnResend;
    @NonNull
    public final android.widget.TextView txtLearnMore;

    public ActivityVerifyotpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView txtMessage, @NonNull android.widget.EditText edtOtp, @NonNull android.widget.Button btnVerify, @NonNull android.widget.Button btnResend, @NonNull android.widget.TextView txtLearnMore) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.txtMessage = txtMessage;
        this.edtOtp = edtOtp;
        this.btnVerify = btnVerify;
        this.btnResend = btnResend;
        this.txtLearnMore = txtLearnMore;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyotpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyotpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_verifyotp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ActivityVerifyotpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txt_message;
            android.widget.TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.edt_otp;
            android.widget.EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
            if (edtOtp == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            android.widget.Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.btn_resend;
            android.widget.Button btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.txt_learn_more;
            android.widget.TextView txtLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (txtLearnMore == null) {
                break missingId;
            }

            return new ActivityVerifyotpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, txtMessage, edtOtp, btnVerify, btnResend, txtLearnMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

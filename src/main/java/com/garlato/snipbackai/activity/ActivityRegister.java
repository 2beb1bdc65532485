/*
 * Builds the registration screen: onCreate sets orientation from a tablet flag, inflates the
 * layout, checks that every required view is present, and wraps them in an ActivityRegisterBinding
 * before wiring input filters, focus, click and touch listeners. It also takes the Firebase auth
 * reference from FirebaseUtil and calls clearDb on a fresh DBRepository each time the screen is
 * created. Five helpers are built lazily by ActivityRegisterFactory from an index. Three of them
 * are broadcast receivers that onResume registers with LocalBroadcastManager and onPause
 * unregisters, so they only listen while the screen is in the foreground. Touching the root layout
 * hides the soft keyboard.
 */
package com.garlato.snipbackai.activity;

import app.ui.FullScreenProgressDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.User;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import app.listeners.RegisterClickListener;
import app.listeners.RegisterFocusListener;
import app.listeners.ActivityRegisterFactory;
import app.listeners.RegistrationResultReceiver;
import app.listeners.RegisterResultReceiver;

import app.binding.ActivityRegisterBinding;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.download2.AppUtilKt;

public final class ActivityRegister extends Activity implements View.OnTouchListener {
    public User user;
    public AlertDialog alertDialog;
    public ActivityRegisterBinding binding;
    public FullScreenProgressDialog dialog_;
    public FirebaseAuth firebaseAuth;
    /**
     * Alias for the platform landscape constant, used when the isTablet resource is true.
     */
    public static final int ORIENTATION_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    /**
     * Each delegate builds its object through ActivityRegisterFactory on the first getValue and
     * returns that same instance afterwards; the second argument picks what the factory builds for
     * that slot.
     */
    public final Lazy policyHelper$delegate = LazyKt.lazy(new ActivityRegisterFactory(this, 0));
    public final Lazy signInHelper$delegate = LazyKt.lazy(new ActivityRegisterFactory(this, 2));
    /**
     * Because the Lazy keeps one instance, onPause unregisters exactly the receiver object that
     * onResume registered.
     */
    public final Lazy forceUpdateReceiver$delegate = LazyKt.lazy(new ActivityRegisterFactory(this, 4));
    public final Lazy registerOtpReceiver$delegate = LazyKt.lazy(new ActivityRegisterFactory(this, 3));
    public final Lazy registerResultReceiver$delegate = LazyKt.lazy(new ActivityRegisterFactory(this, 1));

    public final String tag = "ActivitySignIn";

    /**
     * Does nothing when dialog_ is null; the local copy is widened to Dialog for the dismiss call.
     */
    public final void dismissDialog() {
        Dialog dialog = dialog_;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = this.getResources();
        // Reads a boolean resource, so its value comes from the resource set chosen for the
        // device: landscape when true, portrait otherwise.
        boolean isTablet = res.getBoolean(R.bool.isTablet);
        //noinspection AndroidLintSourceLockedOrientationActivity
        setRequestedOrientation(isTablet ? ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Look up every required view; the first missing one is reported by its resource name
        View view = this.getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // id always holds the ID of the view being looked up, so when a lookup fails and control
        // drops to the throw, id names that view. For example, if btn_login is found but
        // btn_register is not, id is R.id.btn_register at the throw.
        int id = R.id.btn_login;
        Button btnLogin = (Button) ViewBindings.findChildViewById(view, R.id.btn_login);
        if (btnLogin != null) {
            id = R.id.btn_register;
            Button btnRegister = (Button) ViewBindings.findChildViewById(view, R.id.btn_register);
            if (btnRegister != null) {
                id = R.id.edt_confirm_password_holder;
                TextInputLayout confirmPasswordHolder = (TextInputLayout) ViewBindings.findChildViewById(view,
                        R.id.edt_confirm_password_holder);
                if (confirmPasswordHolder != null) {
                    id = R.id.edt_cpassword;
                    TextInputEditText edtConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.edt_cpassword);
                    if (edtConfirmPassword != null) {
                        id = R.id.edt_email;
                        EditText edtEmail = (EditText) ViewBindings.findChildViewById(view, R.id.edt_email);
                        if (edtEmail != null) {
                            id = R.id.edt_name;
                            EditText edtName = (EditText) ViewBindings.findChildViewById(view, R.id.edt_name);
                            if (edtName != null) {
                                id = R.id.edt_password;
                                TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        R.id.edt_password);
                                if (edtPassword != null) {
                                    id = R.id.edt_password_holder;
                                    TextInputLayout passwordHolder = (TextInputLayout) ViewBindings.findChildViewById(view,
                                            R.id.edt_password_holder);
                                    if (passwordHolder != null) {
                                        id = R.id.edt_username;
                                        EditText edtUsername = (EditText) ViewBindings.findChildViewById(view,
                                                R.id.edt_username);
                                        if (edtUsername != null) {
                                            id = R.id.logo;
                                            ImageView logo = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.logo);
                                            if (logo != null) {
                                                // The inflated view is the layout's root, so the
                                                // same ConstraintLayout is passed twice, once as the
                                                // binding root and once as rootLayout.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ActivityRegisterBinding(root, btnLogin, btnRegister,
                                                        confirmPasswordHolder, edtConfirmPassword, edtEmail, edtName,
                                                        edtPassword, passwordHolder, edtUsername, logo, root);
                                                setContentView(binding.getRoot());
                                                // Stored for later use by the listeners and helpers
                                                // that hold this activity.
                                                firebaseAuth = FirebaseUtil.INSTANCE.getAILoginReference();
                                                new DBRepository(this.getApplicationContext()).clearDb();
                                                // One filter array is shared by the name, email and
                                                // username fields; the password field gets its own
                                                // PASSWORD_FILTER instead. The confirm-password
                                                // field gets neither filter.
                                                InputFilter[] filters = {Utils.DEFAULT_OPTION};
                                                ((EditText) binding.edtName).setFilters(filters);
                                                ((EditText) binding.edtEmail).setFilters(filters);
                                                ((EditText) binding.edtUsername).setFilters(filters);
                                                ((TextInputEditText) binding.edtPassword).setFilters(
                                                        new InputFilter[]{Utils.PASSWORD_FILTER});
                                                ((ConstraintLayout) binding.rootLayout).setOnTouchListener(this);
                                                ((Button) binding.btnLogin).setOnClickListener(
                                                        new RegisterClickListener(this, 0));
                                                ((EditText) binding.edtName).setOnFocusChangeListener(
                                                        new RegisterFocusListener(this, 0));
                                                ((TextInputEditText) binding.edtPassword).setOnFocusChangeListener(
                                                        new RegisterFocusListener(this, 1));
                                                ((Button) binding.btnRegister).setOnClickListener(
                                                        new RegisterClickListener(this, 1));
                                                // The only way out of onCreate without an exception;
                                                // it skips the throw below once every view was
                                                // found.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the stored int ID back into
        // its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the view hierarchy held by the binding once the activity is gone.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here pairs with registration in onResume, so no broadcast is delivered to
        // this screen while it is paused.
        LocalBroadcastManager localBroadCastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadCastManager.unregisterReceiver((RegistrationResultReceiver) registerOtpReceiver$delegate.getValue());
        localBroadCastManager.unregisterReceiver((RegisterResultReceiver) registerResultReceiver$delegate.getValue());
        localBroadCastManager.unregisterReceiver((BroadcastReceiver) forceUpdateReceiver$delegate.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager localBroadCastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Each receiver listens to one local action string. These strings must match the ones the
        // senders broadcast, or the receivers never fire.
        localBroadCastManager.registerReceiver((RegistrationResultReceiver) registerOtpReceiver$delegate.getValue(), new IntentFilter("register_otp_request_result"));
        localBroadCastManager.registerReceiver((RegisterResultReceiver) registerResultReceiver$delegate.getValue(), new IntentFilter("register_result"));
        localBroadCastManager.registerReceiver((BroadcastReceiver) forceUpdateReceiver$delegate.getValue(), new IntentFilter("force_update_receiver"));
        // Applied on every resume, not only at creation, so the system bars are hidden again each
        // time the screen returns to the foreground.
        AppUtilKt.hideSystemBars(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed and normal touch handling still goes on after
        // the keyboard is hidden.
        Utils.hideCurrentKeyboard(this);
        return false;
    }
}

/*
 * Shows the password-recovery form using the verify-OTP layout. onCreate filters the OTP field,
 * shows the privacy dialog until it has been accepted, clears the local database and attaches two
 * ForgotPasswordClickListener actions. A RecoverPasswordReceiver, built lazily like the
 * SharedPreferences, listens for the recover_password_receiver action only between onResume and
 * onPause. Touches on the root layout dismiss the keyboard.
 */
package com.garlato.snipbackai.activity;

import app.ui.DialogHelper;
import app.ui.FullScreenProgressDialog;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ActivityVerifyotpBinding;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;

import app.listeners.ForgotPasswordClickListener;
import app.listeners.ForgotPasswordFactory;
import app.listeners.RecoverPasswordReceiver;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class ForgotPassword extends Activity implements View.OnTouchListener {
    public static final int UNSET_VALUE = 0;
    public ActivityVerifyotpBinding binding;
    public int stepIndex = 1;
    public FullScreenProgressDialog progressDialog;
    public String pendingEmail = "";
    /**
     * Index 0 yields the SharedPreferences cast in onCreate, and index 1 yields the receiver cast
     * in onResume and onPause; each is built on first use and then reused.
     */
    public final Lazy prefs = LazyKt.lazy(new ForgotPasswordFactory(this, 0));
    public final Lazy recoverReceiver = LazyKt.lazy(new ForgotPasswordFactory(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVerifyotpBinding inflated = ActivityVerifyotpBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        ActivityVerifyotpBinding filterBinding = this.binding;
        Intrinsics.checkNotNull(filterBinding);
        ((EditText) filterBinding.edtOtp).setFilters(new InputFilter[]{Utils.DEFAULT_OPTION});
        // A missing key counts as not accepted, so the dialog keeps appearing until true is
        // stored.
        if (!((SharedPreferences) this.prefs.getValue()).getBoolean("is_policy_accepted", false)) {
            new DialogHelper(this).showPrivacyPolicyDialog(this);
        }
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Clears the local database each time this screen is created, as the sign-in screen does.
        new DBRepository(applicationContext).clearDb();
        // The verify button gets listener index 0 and the resend button index 1.
        ActivityVerifyotpBinding firstButtonBinding = this.binding;
        Intrinsics.checkNotNull(firstButtonBinding);
        ((Button) firstButtonBinding.btnVerify).setOnClickListener(new ForgotPasswordClickListener(this, 0));
        ActivityVerifyotpBinding secondButtonBinding = this.binding;
        Intrinsics.checkNotNull(secondButtonBinding);
        ((Button) secondButtonBinding.btnResend).setOnClickListener(new ForgotPasswordClickListener(this, 1));
        ActivityVerifyotpBinding touchBinding = this.binding;
        Intrinsics.checkNotNull(touchBinding);
        ((ConstraintLayout) touchBinding.rootLayout).setOnTouchListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; because the Lazy returns the same receiver both
        // times, it is actually removed.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver((RecoverPasswordReceiver) this.recoverReceiver.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver((RecoverPasswordReceiver) this.recoverReceiver.getValue(),
                        new IntentFilter("recover_password_receiver"));
        AppUtilKt.hideSystemBars(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Hides the keyboard, then returns false so the touch still reaches other handlers.
        Utils.hideCurrentKeyboard(this);
        return false;
    }
}

/*
 * Runs the email-code verification step. onCreate needs a non-null email from its lazy provider,
 * or it shows a toast and finishes. Otherwise it sets up the code field and text, shows the
 * privacy policy dialog if the stored flag is not set, calls clearDb, wires the verify, resend and
 * learn-more buttons, and starts a 60-second resend timer. Back navigation is routed to an exit
 * confirmation, through the platform dispatcher on API 33 and later and through a
 * BackPressCallback below that. Two local broadcast receivers are active only between onResume and
 * onPause, and the timer is cancelled in onDestroy.
 */
package com.garlato.snipbackai.activity;

import app.ui.DialogHelper;
import app.ui.FullScreenProgressDialog;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.ActivityVerifyotpBinding;
import com.garlato.snipbackai.data.User;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import java.util.Timer;

import app.ui3.DismissDialogClickListener;

import app.download2.AppUtilKt;

import app.listeners.OtpButtonListener;
import app.listeners.ActionClickListener;
import app.listeners.BackPressCallback;
import app.listeners.OtpRegistrationResultReceiver;
import app.listeners.DelayedActionTask;
import app.listeners.OtpProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class ActivityRegistrationOTP extends AppCompatActivity implements View.OnTouchListener {
    public static final int DEFAULT_FLAG = 0;
    public ActivityVerifyotpBinding binding;
    public FullScreenProgressDialog dialogHelper;
    public User user;
    public Timer resendTimer;

    /**
     * Every value here comes from OtpProvider on the first getValue and is reused afterwards; the
     * index selects what is provided.
     */
    public final Lazy sharedPreferences$delegate = LazyKt.lazy(new OtpProvider(this, 3));
    public final Lazy dialogHelper2$delegate = LazyKt.lazy(new OtpProvider(this, 5));
    public final Lazy otpHelper$delegate = LazyKt.lazy(new OtpProvider(this, 1));
    public final Lazy email$delegate = LazyKt.lazy(new OtpProvider(this, 0));
    public final Lazy resultHelper$delegate = LazyKt.lazy(new OtpProvider(this, 6));
    public final Lazy exitHelper$delegate = LazyKt.lazy(new OtpProvider(this, 2));
    public final Lazy otpReceiver$delegate = LazyKt.lazy(new OtpProvider(this, 7));
    public final Lazy registerResultReceiver$delegate = LazyKt.lazy(new OtpProvider(this, 4));

    public final String tag = "ActivityRegistrationOTP";

    /**
     * Cancels any pending timer first, so only one resend task is ever waiting; otherwise a
     * restart would leave the old task running as well.
     */
    public final void startResendTimer() {
        Timer timer = resendTimer;
        if (timer != null) {
            if (timer != null) {
                timer.cancel();
            }
        }
        // A new Timer is needed because a cancelled java.util.Timer refuses further schedules with
        // IllegalStateException.
        Timer timer2 = new Timer();
        this.resendTimer = timer2;
        // Runs DelayedActionTask once, 60000 ms (60 s) after the call, on the timer's background
        // thread rather than the UI thread.
        timer2.schedule(new DelayedActionTask(this, 0), 60000L);
    }

    /**
     * Shown for back navigation on both API paths. "Yes" goes to ActionClickListener and "No" to
     * DismissDialogClickListener.
     */
    public final void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new ActionClickListener(this, 0))
                .setNegativeButton("No",new DismissDialogClickListener(1))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyotpBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        // finish() does not return from onCreate, so onCreate returns explicitly after the toast.
        if (email$delegate.getValue() == null) {
            AppUtilKt.showToastAsync(this, "Invalid email", false);
            finish();
            return;
        }
        EditText editText = (EditText) binding.edtOtp;
        editText.setFilters(new InputFilter[]{Utils.DEFAULT_OPTION});
        ((TextView) binding.txtMessage).setText("We have sent a code to your email. Please enter the code you receive.");
        // Clears any text in the code field and shows a hint in its place.
        editText.setText("");
        editText.setHint("Enter Code");
        ((Button) binding.btnVerify).setText("Verify");
        // The default is false, so the policy dialog also appears when the preference was never
        // written.
        if (!((SharedPreferences) sharedPreferences$delegate.getValue()).getBoolean("is_policy_accepted", false)) {
            DialogHelper dialogHelper = new DialogHelper(this);
            dialogHelper.showPrivacyPolicyDialog(this);
        }
        new DBRepository(this.getApplicationContext()).clearDb();
        Button btnVerify = (Button) binding.btnVerify;
        btnVerify.setOnClickListener(new OtpButtonListener(this, 0));

        Button btnResend = (Button) binding.btnResend;
        btnResend.setOnClickListener(new OtpButtonListener(this, 1));

        TextView tvLearnMore = (TextView) binding.txtLearnMore;
        tvLearnMore.setOnClickListener(new OtpButtonListener(this, 2));
        ConstraintLayout root  = (ConstraintLayout) binding.rootLayout;
        root.setOnTouchListener(this);
        startResendTimer();
        // OnBackInvokedDispatcher exists only from API 33 (TIRAMISU), so older devices use the
        // AndroidX dispatcher. Its callback is tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::showExitDialog);
        } else {
            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the pending resend task so it cannot fire after the activity is destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        LocalBroadcastManager localBroadCastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadCastManager.unregisterReceiver((BroadcastReceiver) otpReceiver$delegate.getValue());
        localBroadCastManager.unregisterReceiver((OtpRegistrationResultReceiver) registerResultReceiver$delegate.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager localBroadCastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // One receiver is registered through AppHelpers with its action name, the other directly
        // with an IntentFilter. onPause removes both.
        AppHelpers.registerReceiver("verify_otp_request_result", localBroadCastManager, (BroadcastReceiver) otpReceiver$delegate.getValue());
        localBroadCastManager.registerReceiver((OtpRegistrationResultReceiver) registerResultReceiver$delegate.getValue(), new IntentFilter("register_result"));
        AppUtilKt.hideSystemBars(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch still goes on to other handling after the keyboard is hidden.
        Utils.hideCurrentKeyboard(this);
        return false;
    }
}

/*
 * Handles the system back press for one of two screens, chosen by mode: mode 0 asks the
 * registration OTP activity to show its exit dialog, and any other mode finishes the sign-in
 * activity.
 */
package app.listeners;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.garlato.snipbackai.activity.ActivityRegistrationOTP;
import com.garlato.snipbackai.activity.ActivitySignIn;

public final class BackPressCallback extends OnBackPressedCallback {
    // 0: registration OTP screen, anything else: sign-in screen
    public final int mode;
    public final ComponentActivity activity;

    public BackPressCallback(ComponentActivity componentActivity, int mode) {
        // Passing true creates the callback enabled, so once added to a dispatcher it intercepts
        // back presses immediately.
        super(true);
        this.mode = mode;
        this.activity = componentActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        // The cast must match the mode, so an activity of the other class throws
        // ClassCastException here.
        switch (this.mode) {
            case 0:
                ((ActivityRegistrationOTP) this.activity).showExitDialog();
                return;
            default:
                ((ActivitySignIn) this.activity).finish();
                return;
        }
    }
}

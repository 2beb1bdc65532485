package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in from the launcher on a phone of 360 by 740 dp, walked by a finger's touches
 * only. Each window on the way shows every control the code uses whole on the screen, readable,
 * and taking a touch at its middle (ScreenCheck); each touch opens what it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest extends AppScreens {

    @Test
    public void fromTheStartEveryControlShowsWholeAndTakesATouch() throws Exception {
        open(SplashScreen.class, null);
        waitFor("privacy notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        usable("privacy notice", notice);
        finger(findText(notice, "Accept"));
        usable("sign-in", current.getWindow().getDecorView());

        finger(current.findViewById(R.id.btn_signup));
        waitFor("sign-up screen", () -> current instanceof ActivityRegister);
        usable("sign-up", current.getWindow().getDecorView());
        type(R.id.edt_name, "Gus Coach");
        type(R.id.edt_username, "gus");
        type(R.id.edt_email, "gus@example.org");
        type(R.id.edt_password, "Right-pass1!");
        type(R.id.edt_cpassword, "Right-pass1!");
        finger(current.findViewById(R.id.btn_register));
        waitFor("OTP screen", () -> current instanceof ActivityRegistrationOTP);
        usable("OTP", current.getWindow().getDecorView());
        type(R.id.edt_otp, backend.Backend.shared().lastOtp("gus@example.org"));
        finger(current.findViewById(R.id.btn_verify));
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));
        usable("dashboard", current.getWindow().getDecorView());

        finger(findText(current.getWindow().getDecorView(), "GAME"));
        waitFor("games", () -> fragmentShown(app.ui2.GamesDashboardFragment.class) != null);
        usable("games", current.getWindow().getDecorView());

        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard again", () -> tiles().contains("SETTINGS"));
        // The last tile lies below the screen: a finger scrolls the tiles to it.
        finger(scrollToText(current.getWindow().getDecorView(), "SETTINGS"));
        waitFor("settings", () -> fragmentShown(app.ui2.SettingsFragment.class) != null);
        usable("settings", current.getWindow().getDecorView());
    }

    /** ScreenCheck finds no control of the window 0 px, off the screen, covered, without word or picture, or unreadable. */
    private static void usable(String window, View root) {
        assertEquals(window, java.util.Collections.emptyList(), ScreenCheck.faults(root));
    }

    /** A finger's tap at the middle of the control that holds this view, through its window; nothing else. */
    private void finger(View view) throws Exception {
        assertNotNull(view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        StartWalk.touch(view);
        settle();
    }
}

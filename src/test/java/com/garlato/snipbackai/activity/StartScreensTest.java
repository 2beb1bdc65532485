package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Issue 9, jobs 1, 3, 4 and 7: the start from the launcher with no signed-in user, and the Google and
 * Apple buttons of the sign-in screen (their stand-ins answer "cancelled").
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    static {
        // Before any app class reads the base URL setting.
        backend.Backend.shared();
    }

    /** The host device as StartWalk prepares it: a name, a locked screen, the app's permissions granted. */
    @org.junit.Before
    public void prepareHost() throws Exception {
        backend.Backend.shared().setNewVersionRequired(false);
        // RetrofitInstance keeps its clients for the process, bound to the first Application's
        // preferences; each Robolectric test has a new Application, so start from none.
        for (java.lang.reflect.Field field : com.garlato.snipbackai.rest.RetrofitInstance.class.getDeclaredFields()) {
            if (field.getType() == retrofit2.Retrofit.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Global.putString(app.getContentResolver(), android.provider.Settings.Global.DEVICE_NAME, "Robolectric host");
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Job 1: first start with no user goes splash -> main -> sign-in screen. */
    @Test
    public void firstStartWithoutUserOpensSignIn() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opened nothing", toMain);
        assertEquals(AppMainActivity.class.getName(), toMain.getComponent().getClassName());

        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class, toMain).create().get();
        Intent toSignIn = shadowOf(main).getNextStartedActivity();
        assertNotNull("main opened nothing", toSignIn);
        assertEquals(ActivitySignIn.class.getName(), toSignIn.getComponent().getClassName());

        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class, toSignIn).setup().get();
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.google_signin).getVisibility());
    }

    /** Job 7: the Google sign-in screen answers cancelled; the sign-in screen stays. */
    @Test
    public void googleSignInCancelledKeepsSignInScreen() {
        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        signIn.findViewById(R.id.google_signin).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity shadow = shadowOf(signIn);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("no Google sign-in screen was asked for", request);
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();

        assertFalse(signIn.isFinishing());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.btn_login).getVisibility());
    }

    /** Job 7: the Apple (Firebase web IdP) sign-in answers cancelled; the sign-in screen stays. */
    @Test
    public void appleSignInCancelledKeepsSignInScreen() {
        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        signIn.findViewById(R.id.apple_signin).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(signIn.isFinishing());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.btn_login).getVisibility());
    }

    /** Job 3: a wrong password shows the server's message and the sign-in screen stays. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws InterruptedException {
        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        ((android.widget.EditText) signIn.findViewById(R.id.edt_username)).setText("nobody@example.org");
        ((android.widget.EditText) signIn.findViewById(R.id.edt_password)).setText("Wrong-pass1");
        signIn.findViewById(R.id.btn_login).performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (!"Invalid email or password".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("Invalid email or password", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());
    }

    /** Job 4: the forgot-password request reaches the replacement, which sends an OTP, and the screen says so. */
    @Test
    public void forgotPasswordRequestReachesTheServer() throws InterruptedException {
        backend.Backend.shared().createUser("Frida", "frida@example.org", "Right-pass1");
        ForgotPassword screen = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        ((android.widget.EditText) screen.findViewById(R.id.edt_otp)).setText("frida@example.org");
        screen.findViewById(R.id.btn_verify).performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (backend.Backend.shared().lastOtp("frida@example.org") == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        while (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(backend.Backend.shared().lastOtp("frida@example.org"));
        assertEquals("OTP sent to frida@example.org", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

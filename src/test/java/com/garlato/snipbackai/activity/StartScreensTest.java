package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs from the launcher against the REST replacement: the start with no signed-in user,
 * sign-up and sign-in to the dashboard, the restart with a signed-in user, an invalid token and the
 * new-version notice, and the Google and Apple buttons (their stand-ins answer "cancelled").
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest extends AppScreens {

    /** Sign-up refuses an empty e-mail on the screen, then the backend's OTP signs the new user in to the dashboard. */
    @Test
    public void signUpWithOtpOpensDashboardWithTheRolesTiles() throws Exception {
        open(SplashScreen.class, null);
        waitFor("sign-in screen", () -> current instanceof ActivitySignIn);
        current.findViewById(R.id.btn_signup).performClick();
        settle();
        type(R.id.edt_name, "Gus");
        type(R.id.edt_username, "gus");
        type(R.id.edt_password, "Right-pass1!");
        type(R.id.edt_cpassword, "Right-pass1!");
        current.findViewById(R.id.btn_register).performClick();
        settle();
        assertEquals("Email cannot be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityRegister.class, current.getClass());

        type(R.id.edt_email, "gus@example.org");
        current.findViewById(R.id.btn_register).performClick();
        waitFor("OTP screen", () -> current instanceof ActivityRegistrationOTP);
        type(R.id.edt_otp, backend.Backend.shared().lastOtp("gus@example.org"));
        current.findViewById(R.id.btn_verify).performClick();
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));
        assertEquals("RECORDER", tiles().get(0));
    }

    /** Roles: a super admin's dashboard has the controller tile where a coach's has the snipper's. */
    @Test
    public void superAdminGetsTheControllerTile() throws Exception {
        backend.Backend.shared().createUser("Hal", "hal@example.org", "Right-pass1!");
        backend.Backend.shared().setRole("hal@example.org", app.stats.UserRole.SUPER_ADMIN.getRoleId());
        signInFromStart("hal@example.org", "Right-pass1!");
        // The dashboard builds its tiles from the role of the organization applied before it shows.
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));

        assertTrue(tiles().toString(), tiles().contains("CONTROLLER/SNIPPER"));
        assertFalse(tiles().contains("SNIPPER"));
    }

    /** A restart with a signed-in user syncs what the server holds into the local DB, then shows the dashboard. */
    @Test
    public void restartWithSignedInUserSyncsGamesAndTeams() throws Exception {
        backend.Backend.shared().createUser("Ivy", "ivy@example.org", "Right-pass1!");
        signInFromStart("ivy@example.org", "Right-pass1!");
        android.content.Context context = current.getApplicationContext();
        android.content.SharedPreferences prefs = context.getSharedPreferences("ai_preferences", 0);
        String user = com.garlato.snipbackai.utils.Utils.encryptWithPublicKey(context, String.valueOf(prefs.getInt("user_id", 0)));
        String org = com.garlato.snipbackai.utils.Utils.encryptWithPublicKey(context, String.valueOf(prefs.getInt("org_id", 0)));
        // Meanwhile a team and a game were made for this user on another device.
        com.garlato.snipbackai.rest.ApiInterface api = com.garlato.snipbackai.rest.RetrofitInstance.INSTANCE.getRetrofitInstance(context)
                .create(com.garlato.snipbackai.rest.ApiInterface.class);
        int team = api.createTeam(new com.garlato.snipbackai.rest.ApiParamsModel.CreateTeamParams(user, "Otters", org, 0, user, "", ""))
                .execute().body().getData().getTeam().getId();
        com.garlato.snipbackai.rest.CreateGameParams game = new com.garlato.snipbackai.rest.CreateGameParams();
        game.setName("Derby");
        game.setGame_date(1_700_000_000L);
        game.setEnc_userId(user);
        game.setEnc_organization_id(org);
        int gameId = api.createNewGame(game).execute().body().getData().getGame().getId();
        api.shareGames(com.garlato.snipbackai.utils.Utils.encryptWithPublicKey(context, String.valueOf(gameId)), "",
                com.garlato.snipbackai.utils.Utils.encryptWithPublicKey(context, String.valueOf(team)), 1, user, "", 0, 0).execute();
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(context);
        assertFalse(names(db.getAllTeams()).contains("Otters"));

        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));
        waitFor("synced team and game", () -> names(db.getAllTeams()).contains("Otters") && db.getGameById(gameId) != null);
        assertTrue(tiles().toString(), tiles().contains("SNIPPER") && tiles().contains("MY PUBLIC PAGE"));
        assertFalse(tiles().contains("CONTROLLER/SNIPPER"));
    }

    private static java.util.List<String> names(java.util.List<com.garlato.snipbackai.data.TeamItem> teams) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.garlato.snipbackai.data.TeamItem team : teams) names.add(team.getName());
        return names;
    }

    /** A call answered "Invalid Token" clears the session and returns to the sign-in screen. */
    @Test
    public void invalidTokenReturnsToSignIn() throws Exception {
        backend.Backend.shared().createUser("Jo", "jo@example.org", "Right-pass1!");
        signInFromStart("jo@example.org", "Right-pass1!");
        android.content.SharedPreferences prefs = current.getSharedPreferences("ai_preferences", 0);
        prefs.edit().putString("user_token", "expired-or-forged").commit();

        closeApp();
        open(SplashScreen.class, null);
        waitFor("sign-in screen", () -> current instanceof ActivitySignIn);
        assertEquals(0, prefs.getInt("user_id", 0));
        assertEquals("Please login to continue", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** An HTTP 308 answer to the sign-in shows the new-version notice over the sign-in screen. */
    @Test
    public void http308ShowsTheNewVersionNotice() throws Exception {
        backend.Backend.shared().createUser("Kim", "kim@example.org", "Right-pass1!");
        backend.Backend.shared().setNewVersionRequired(true);
        open(ActivitySignIn.class, null);
        type(R.id.edt_username, "kim@example.org");
        type(R.id.edt_password, "Right-pass1!");
        current.findViewById(R.id.btn_login).performClick();
        waitFor("new-version notice", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof android.widget.TextView
                && ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                        .getText().toString().startsWith("A new version of the app is available"));
        assertTrue(current instanceof ActivitySignIn);
    }

    /** First start with no user goes splash -> main -> sign-in screen. */
    @Test
    public void firstStartWithoutUserOpensSignIn() {
        open(SplashScreen.class, null);
        Intent toMain = shadowOf(current).getNextStartedActivity();
        assertNotNull("splash opened nothing", toMain);
        assertEquals(AppMainActivity.class.getName(), toMain.getComponent().getClassName());

        open(AppMainActivity.class, toMain);
        Intent toSignIn = shadowOf(current).getNextStartedActivity();
        assertNotNull("main opened nothing", toSignIn);
        assertEquals(ActivitySignIn.class.getName(), toSignIn.getComponent().getClassName());

        open(ActivitySignIn.class, toSignIn);
        assertEquals(View.VISIBLE, current.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, current.findViewById(R.id.google_signin).getVisibility());
    }

    /**
     * A team share link opened with no user: the splash opens the main screen and still holds the
     * link it was opened with, from which it keeps the share code (with no root found).
     */
    @Test
    public void shareLinkStartWithoutUserKeepsTheLink() {
        android.net.Uri link = android.net.Uri.parse("https://aicloud.videoapp.example/team/ABC123");
        open(SplashScreen.class, new Intent(Intent.ACTION_VIEW, link));
        Intent toMain = shadowOf(current).getNextStartedActivity();
        assertNotNull("splash opened nothing", toMain);
        assertEquals(AppMainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(link, current.getIntent().getData());
    }

    /** The Google sign-in screen answers cancelled; the sign-in screen stays. */
    @Test
    public void googleSignInCancelledKeepsSignInScreen() {
        open(ActivitySignIn.class, null);
        Activity signIn = current;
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

    /** The Apple (Firebase web IdP) sign-in answers cancelled; the sign-in screen stays. */
    @Test
    public void appleSignInCancelledKeepsSignInScreen() {
        open(ActivitySignIn.class, null);
        Activity signIn = current;
        signIn.findViewById(R.id.apple_signin).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(signIn.isFinishing());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.btn_login).getVisibility());
    }

    /** A wrong password shows the server's message and the sign-in screen stays. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws InterruptedException {
        open(ActivitySignIn.class, null);
        Activity signIn = current;
        ((android.widget.EditText) signIn.findViewById(R.id.edt_username)).setText("nobody@example.org");
        ((android.widget.EditText) signIn.findViewById(R.id.edt_password)).setText("Wrong-pass1");
        signIn.findViewById(R.id.btn_login).performClick();
        long end = System.currentTimeMillis() + 180_000;
        while (!"Invalid email or password".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("Invalid email or password", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());
    }

    /** The forgot-password request reaches the replacement, which sends an OTP, and the screen says so. */
    @Test
    public void forgotPasswordRequestReachesTheServer() throws InterruptedException {
        backend.Backend.shared().createUser("Frida", "frida@example.org", "Right-pass1");
        open(ForgotPassword.class, null);
        Activity screen = current;
        ((android.widget.EditText) screen.findViewById(R.id.edt_otp)).setText("frida@example.org");
        screen.findViewById(R.id.btn_verify).performClick();
        long end = System.currentTimeMillis() + 180_000;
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

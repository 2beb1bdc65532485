package com.garlato.snipbackai.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garlato.snipbackai.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's screens as a device shows them, for the job tests: the host prepared as StartWalk
 * prepares it, screens opened from the launcher with a device's lifecycle, real time to wait for the
 * replacements' replies, sign-in to the dashboard.
 */
public abstract class AppScreens {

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
        // LocalBroadcastManager keeps the first Application of the process, and with it that test's
        // receivers and its activity starts; each test starts from none.
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // The app's one Nearby manager is kept for the process, bound to its first activity.
        nearby.NearbyManager.instance = null;
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Global.putString(app.getContentResolver(), android.provider.Settings.Global.DEVICE_NAME, "Robolectric host");
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @org.junit.After
    public void closeDatabase() {
        closeApp();
        backend.Backend.shared().setNewVersionRequired(false);
        com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion db = com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion;
        if (db.getINSTANCE() != null) db.getINSTANCE().close();
        db.setINSTANCE(null);
    }

    /** The screens shown, topmost last; a new screen stops the one under it, as on a device. */
    protected final java.util.List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();
    protected ActivityController<? extends Activity> resumed;
    protected Activity current;

    protected void open(Class<? extends Activity> screen, Intent intent) {
        if (resumed != null && !resumed.get().isFinishing()) resumed.pause().stop();
        resumed = Robolectric.buildActivity(screen, intent).setup();
        screens.add(resumed);
        current = resumed.get();
    }

    /** Ends every screen, as when the app's process ends. */
    protected void closeApp() {
        for (ActivityController<? extends Activity> screen : screens) screen.close();
        screens.clear();
        resumed = null;
    }

    /** Runs queued work, follows each screen of this app that was started and ends the finished ones. */
    protected void settle() throws Exception {
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.garlato.snipbackai.")) continue;
            open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            ShadowLooper.idleMainLooper();
        }
        for (ActivityController<? extends Activity> screen : new java.util.ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.close();
                screens.remove(screen);
            }
        }
        // The screen under a finished one comes to the front again.
        if (current.isFinishing() && !screens.isEmpty()) {
            resumed = screens.get(screens.size() - 1);
            resumed.restart().resume();
            current = resumed.get();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets real time pass, so that the replacement's replies arrive, until the condition holds. */
    protected void waitFor(String what, java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " on " + current);
            Thread.sleep(50);
        }
    }

    protected void type(int id, String text) {
        ((android.widget.EditText) current.findViewById(id)).setText(text);
    }

    protected app.ui2.DashboardFragment dashboard() {
        if (!(current instanceof AppMainActivity)) return null;
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui2.DashboardFragment && f.getView() != null) return (app.ui2.DashboardFragment) f;
        }
        return null;
    }

    /** The dashboard's tiles, in order (empty while no dashboard shows). */
    protected java.util.List<String> tiles() {
        java.util.List<String> names = new java.util.ArrayList<>();
        if (dashboard() == null) return names;
        for (Object item : dashboard().getDashboardAdapter().items) names.add(((com.garlato.snipbackai.data.DashBoardItem) item).getName());
        return names;
    }

    /** From the launcher through the sign-in screen to the dashboard, until the home organization is applied. */
    protected void signInFromStart(String email, String password) throws Exception {
        open(SplashScreen.class, null);
        waitFor("sign-in screen", () -> current instanceof ActivitySignIn);
        type(R.id.edt_username, email);
        type(R.id.edt_password, password);
        current.findViewById(R.id.btn_login).performClick();
        waitFor("home organization", () -> dashboard() != null && dashboard().getBinding().queryInput.getText().toString().startsWith("Home | "));
    }

    /** Taps a shown text as a finger would: the nearest view around it that listens for clicks. */
    protected void tap(String text) throws Exception {
        View target = findText(current.getWindow().getDecorView(), text);
        if (target == null) throw new AssertionError("no \"" + text + "\" on " + current);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        settle();
    }

    protected static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

package com.garlato.snipbackai.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (issue 9): starts the REST and S3 replacements on free localhost ports (the
 * Realtime Database replacement lives in the app's process), launches SplashScreen and reports,
 * after each step, the screen that shows (activity, fragments, visible texts, OTPs the backend
 * printed). Steps come from -Dsteps="..." separated by ';':
 * "type <view id name> <text>" (text "otp:<email>": the OTP the backend last sent there),
 * "tap <view id name or visible text>" (a text taps the nearest view with a click listener that holds it),
 * "back", "wait <ms>", "restart" (every screen ends, as when the app's process ends, and the
 * launcher starts again), "camera <unique id> <name>" (another device nearby: a camera that
 * advertises over Nearby and reports what reaches it). -Dqualifiers=sw800dp-land walks as a tablet.
 * Run: mvn -o -B test -Dtest=StartWalk -Dsteps="type edt_username a@b.c; tap Login"
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {

    private Activity current;
    private final java.util.List<WalkCamera> cameras = new java.util.ArrayList<>();

    /**
     * A camera device beside the walked one (SecondDevice): the app's Nearby manager advertises
     * "unique id : name" as the recorder does, its Firebase device node and zoom listener are the
     * recorder's; it tells its connections and the zoom levels that reach it.
     */
    private static final class WalkCamera {
        final String name;
        final nearby.NearbyManager manager;
        final java.util.List<Float> zooms = new java.util.ArrayList<>();

        WalkCamera(Activity host, int uniqueId, String name) {
            this.name = uniqueId + " : " + name;
            SecondDevice device = new SecondDevice(host, "camera" + uniqueId);
            device.getSharedPreferences("ai_preferences", 0).edit().putInt("unique_id", uniqueId)
                    .putString("device_name", name).putFloat("max_camera_zoom", 10f).commit();
            manager = new nearby.NearbyManager(device, null, null);
            manager.getConnectionsClient().startAdvertising(this.name, "snipback-live", manager.getConnectionLifecycleCallback(), manager.getAdvertisingOptions());
            com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.updateBatteryStatus(new java.lang.ref.WeakReference<>(device));
            com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.remoteZoomListener(new java.lang.ref.WeakReference<>(device));
            // The camera's own zoom broadcast (RemoteZoomListener); the walked device has no recorder receiving it.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(device).registerReceiver(new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, Intent intent) {
                    zooms.add(intent.getFloatExtra("zoom_level_extra", -1f));
                }
            }, new android.content.IntentFilter("zoom_trigger_receiver"));
        }

        String report() {
            StringBuilder connected = new StringBuilder();
            for (com.garlato.snipbackai.data.NearbyEndpoints e : manager.getConnectedEndpoints()) connected.append(e.getEndpointName().isEmpty() ? e.getEndpointId() : e.getEndpointName()).append(' ');
            return "  camera " + name + ": connected to [" + connected.toString().trim() + "], zoom levels heard " + zooms + "\n";
        }
    }
    private final java.util.List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();
    private ActivityController<? extends Activity> resumed;

    /** Shows a screen; the one under it stops, as on a device. */
    private void open(Class<? extends Activity> screen, Intent intent) {
        if (resumed != null && !resumed.get().isFinishing()) resumed.pause().stop();
        resumed = Robolectric.buildActivity(screen, intent).setup();
        screens.add(resumed);
        current = resumed.get();
    }

    @Test
    public void walk() throws java.io.IOException {
        if (System.getProperty("qualifiers") != null) org.robolectric.RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        backend.Backend.shared();
        System.setProperty("snipback.s3", s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile()).url());
        // The host device's name, which a phone has set and Robolectric leaves empty.
        android.provider.Settings.Global.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.DEVICE_NAME, "Robolectric host");
        // The user has granted the app's permissions.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            String[] wanted = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (wanted != null) shadowOf(app).grantPermissions(wanted);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A phone's lock screen is up while the splash asks to dismiss it (Robolectric's unlocked
        // keyguard would call the null callback that the app passes).
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        open(SplashScreen.class, null);
        settle();
        report("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String[] parts = step.split(" ", 3);
            switch (parts[0]) {
                case "type":
                    String text = parts.length > 2 ? parts[2] : "";
                    // "otp:<email>" types the OTP that the backend replacement last sent to that address.
                    if (text.startsWith("otp:")) text = backend.Backend.shared().lastOtp(text.substring(4));
                    ((EditText) find(parts[1])).setText(text);
                    break;
                case "tap":
                    View target = find(step.substring(4).trim());
                    if (target == null) throw new IllegalArgumentException("nothing to tap: " + step);
                    // A finger on a text lands on the row or button around it that listens for clicks.
                    // A check box or switch toggles itself.
                    while (!target.hasOnClickListeners() && !(target instanceof android.widget.CompoundButton) && target.getParent() instanceof View) target = (View) target.getParent();
                    target.performClick();
                    break;
                case "back":
                    // The back key goes to the window in front: a shown dialog, else the screen.
                    if (shownDialog() != null) shownDialog().onBackPressed();
                    else current.onBackPressed();
                    break;
                case "wait":
                    // Real time, so that replies of the replacements arrive, with the main looper run meanwhile.
                    long end = System.currentTimeMillis() + Long.parseLong(parts[1]);
                    while (System.currentTimeMillis() < end) {
                        ShadowLooper.idleMainLooper();
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    break;
                case "camera":
                    cameras.add(new WalkCamera(current, Integer.parseInt(parts[1]), parts.length > 2 ? parts[2] : ""));
                    break;
                case "restart":
                    for (ActivityController<? extends Activity> screen : screens) screen.close();
                    screens.clear();
                    resumed = null;
                    open(SplashScreen.class, null);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            settle();
            report(step);
        }
    }

    /** Runs queued work, follows every activity the current one started and ends the finished ones. */
    private void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.garlato.snipbackai.")) {
                System.out.println("  (started " + next + ")");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                open(cls, next);
            } catch (ClassNotFoundException e) {
                System.out.println("  (started " + next.getComponent().getClassName() + ", not in this program)");
                break;
            }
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

    /** The latest dialog that shows: its window goes with its screen, so only the front screen's counts. */
    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        android.content.Context owner = dialog.getContext();
        while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner == current && !current.isFinishing() ? dialog : null;
    }

    /** The latest popup window that shows (a popup goes before the screen's views, as a finger meets it first). */
    private android.widget.PopupWindow shownPopup() {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private View find(String key) {
        Dialog dialog = shownDialog();
        View root = shownPopup() != null ? shownPopup().getContentView()
                : dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null) return byId;
        }
        return findByText(root, key);
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void report(String after) {
        StringBuilder out = new StringBuilder("== after: " + after + "\n  activity: " + current.getClass().getSimpleName()
                + (current.isFinishing() ? " (finishing)" : "") + "\n");
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                out.append("  fragment: ").append(f.getClass().getSimpleName()).append('\n');
            }
        }
        collectTexts(current.getWindow().getDecorView(), out);
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("  toast: ").append(toast).append('\n');
        Dialog dialog = shownDialog();
        if (dialog != null) {
            out.append("  dialog:\n");
            collectTexts(dialog.getWindow().getDecorView(), out);
        }
        android.widget.PopupWindow popup = shownPopup();
        if (popup != null) {
            out.append("  popup:\n");
            collectTexts(popup.getContentView(), out);
        }
        for (WalkCamera camera : cameras) out.append(camera.report());
        System.out.print(out);
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.append("  text: ").append(text).append('\n');
            else if (hint != null && hint.length() > 0) out.append("  hint: ").append(hint).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}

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
 * launcher starts again), "post <email> <path> <k=v&...>" (a call to the backend replacement's API as
 * that user, to put data there), "insert <email> <table> <k=v&...>" (a record the server itself
 * makes, e.g. a snip, owned by that user), "put <bucket/key> <file>" (a file of this machine stored
 * in the S3 replacement); "{s3}" in a value stands for the S3 replacement's URL.
 * -Dqualifiers=sw800dp-land walks as a tablet.
 * Run: mvn -o -B test -Dtest=StartWalk -Dsteps="type edt_username a@b.c; tap Login"
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {

    private Activity current;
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
    public void walk() throws Exception {
        if (System.getProperty("qualifiers") != null) org.robolectric.RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        backend.Backend.shared();
        AppScreens.repliesOnMainThread();
        s3.S3Server storage = s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile());
        System.setProperty("snipback.s3", storage.url());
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
        addBackCamera(app);
        setWifi(app, true);
        open(SplashScreen.class, null);
        settle();
        report("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            step = step.replace("{s3}", storage.url());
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
                    // A radio button or check box toggles itself.
                    while (!target.hasOnClickListeners() && !(target instanceof android.widget.CompoundButton) && target.getParent() instanceof View) target = (View) target.getParent();
                    target.performClick();
                    break;
                case "back":
                    // The back key goes to the window in front: a shown dialog, else the screen.
                    if (shownDialog() != null) shownDialog().onBackPressed();
                    else current.onBackPressed();
                    break;
                case "wait":
                    // Real time, so that replies of the replacements arrive, with the main looper run meanwhile;
                    // the device's clock moves on with it, so that delayed work comes due.
                    long end = System.currentTimeMillis() + Long.parseLong(parts[1]);
                    while (System.currentTimeMillis() < end) {
                        ShadowLooper.idleMainLooper();
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                    }
                    break;
                case "post": {
                    // "post <email> <api path> <k=v&k=v>": data put on the backend replacement through
                    // its API, as that user (e.g. the teams and games a job starts from).
                    String[] req = step.split(" ", 4);
                    System.out.println("  backend: " + backend.Backend.shared().post(req[1], req[2], req.length > 3 ? req[3] : ""));
                    break;
                }
                case "insert":
                    String[] insert = step.split(" ", 4);
                    System.out.println("  (backend " + insert[2] + ": " + backend.Backend.shared().insert(insert[1], insert[2], insert.length > 3 ? insert[3] : "") + ")");
                    break;
                case "put":
                    String[] put = step.split(" ", 3);
                    java.io.File object = storage.object(put[1].substring(0, put[1].indexOf('/')), put[1].substring(put[1].indexOf('/') + 1));
                    object.getParentFile().mkdirs();
                    java.nio.file.Files.copy(java.nio.file.Paths.get(put[2]), object.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    System.out.println("  (s3: " + storage.url() + "/" + put[1] + ")");
                    break;
                case "restart":
                    for (ActivityController<? extends Activity> screen : screens) screen.close();
                    screens.clear();
                    resumed = null;
                    // The app's local broadcasts end with its process, receivers a screen left registered too.
                    try {
                        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
                        broadcasts.setAccessible(true);
                        broadcasts.set(null, null);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    open(SplashScreen.class, null);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            settle();
            report(step);
        }
    }

    /**
     * The phone's Wi-Fi with internet (Robolectric's connectivity service), or none: the active
     * network's capabilities, and the app's network callbacks told of the change.
     */
    static void setWifi(android.content.Context context, boolean connected) {
        android.net.ConnectivityManager cm = context.getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.shadows.ShadowConnectivityManager shadow = shadowOf(cm);
        android.net.NetworkCapabilities caps = new android.net.NetworkCapabilities.Builder()
                .addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED).build();
        shadow.setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                connected ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
        android.net.Network network = cm.getActiveNetwork();
        shadow.setNetworkCapabilities(network, connected ? caps : null);
        wifi = connected;
        told.clear();
        for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadow.getNetworkCallbacks())) {
            if (!connected) callback.onLost(network);
        }
        tellNetworkCallbacks(context);
    }

    private static boolean wifi;
    private static final java.util.Set<android.net.ConnectivityManager.NetworkCallback> told =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** As the system does, a network callback hears of the connected network once it is registered. */
    static void tellNetworkCallbacks(android.content.Context context) {
        if (!wifi) return;
        android.net.ConnectivityManager cm = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = cm.getActiveNetwork();
        for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (told.add(callback)) {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, cm.getNetworkCapabilities(network));
            }
        }
    }

    /** The phone's back camera (Robolectric's camera service): 1080p sensor, 4x digital zoom, and an H.264 encoder. */
    static void addBackCamera(android.content.Context context) {
        android.hardware.camera2.CameraCharacteristics camera = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        org.robolectric.shadows.ShadowCameraCharacteristics chars = org.robolectric.shadow.api.Shadow.extract(camera);
        chars.set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
        chars.set(android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION, 90);
        chars.set(android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new android.graphics.Rect(0, 0, 1920, 1080));
        chars.set(android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        chars.set(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[0]);
        chars.set(android.hardware.camera2.CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4.2f});
        shadowOf(context.getSystemService(android.hardware.camera2.CameraManager.class)).addCamera("0", camera);
        // Its H.264 encoder, as the codec list names it.
        android.media.MediaFormat avc = android.media.MediaFormat.createVideoFormat(android.media.MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("c2.android.avc.encoder").setIsEncoder(true)
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(avc).setIsEncoder(true)
                        .setColorFormats(new int[]{android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
    }

    /**
     * The display of a device: a TextureView that shows in a window gets its surface, and its
     * listener is told, as the compositor does once the view is laid out (Robolectric has none).
     */
    static void giveSurfaces(View view) {
        if (view instanceof android.view.TextureView && view.isShown() && !((android.view.TextureView) view).isAvailable()) {
            android.view.TextureView texture = (android.view.TextureView) view;
            android.graphics.SurfaceTexture surface = new android.graphics.SurfaceTexture(0);
            texture.setSurfaceTexture(surface);
            if (texture.getSurfaceTextureListener() != null) {
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, Math.max(texture.getWidth(), 1), Math.max(texture.getHeight(), 1));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) giveSurfaces(((ViewGroup) view).getChildAt(i));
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
        giveSurfaces(current.getWindow().getDecorView());
        tellNetworkCallbacks(current);
        ShadowLooper.idleMainLooper();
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

    private View find(String key) {
        Dialog dialog = shownDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null) return byId;
        }
        View byText = findByText(root, key);
        return byText != null ? byText : AppScreens.scrollToText(root, key);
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
        if (view instanceof android.webkit.WebView) out.append("  web page: ").append(shadowOf((android.webkit.WebView) view).getLastLoadedUrl()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}

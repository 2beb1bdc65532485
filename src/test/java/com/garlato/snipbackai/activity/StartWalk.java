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
 * The start command: starts the REST and S3 replacements on free localhost ports (the
 * Realtime Database replacement lives in the app's process), launches SplashScreen and reports,
 * after each step, the screen that shows (activity, fragments, visible texts, OTPs the backend
 * printed). Steps come from -Dsteps="..." separated by ';':
 * "type <view id name> <text>" (text "otp:<email>": the OTP the backend last sent there),
 * "tap <view id name or visible text>" (a text taps the nearest view with a click or touch listener that
 * holds it, also in a shown drop-down list), "hold <view id or text> <ms>" (a finger held there, then lifted),
 * "pick <spinner id> <item text>" (or a date/time picker: yyyy-mm-dd, hh:mm), "slide <view id> <position>",
 * "file <path>" (picked in the system picker), "firebase <path> <value>", "back", "wait <ms>", "restart" (every screen ends, as when the app's process ends, and the
 * launcher starts again), "post <email> <path> <k=v&...>" (a call to the backend replacement's API as
 * that user, to put data there), "insert <email> <table> <k=v&...>" (a record the server itself
 * makes, e.g. a snip, owned by that user), "put <bucket/key> <file>" (a file of this machine stored
 * in the S3 replacement); "{s3}" in a value stands for the S3 replacement's URL; "turn portrait|landscape"
 * (the phone turned, as its accelerometer tells); "camera <unique id> <name>" (another device nearby:
 * a camera that advertises over Nearby and reports what reaches it).
 * -Dqualifiers=sw800dp-land walks as a tablet.
 * Run: mvn -o -B test -Dtest=StartWalk -Dsteps="type edt_username a@b.c; tap Login"
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {

    private Activity current;
    private final java.util.List<WalkCamera> cameras = new java.util.ArrayList<>();
    private janus.JanusServer janusServer;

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
    public void walk() throws Exception {
        if (System.getProperty("qualifiers") != null) org.robolectric.RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        backend.Backend.shared();
        AppScreens.repliesOnMainThread();
        AppScreens.mediaStore();
        mediaFromHost();
        // A phone's accelerometer, which the main screen follows to switch players by orientation.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager.class))
                .addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        s3.S3Server storage = s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile());
        System.setProperty("snipback.s3", storage.url());
        // The live stream's media server (its signalling).
        janusServer = janus.JanusServer.start(0);
        System.setProperty("snipback.janus", janusServer.url());
        // The host device's name, which a phone has set and Robolectric leaves empty.
        android.provider.Settings.Global.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.DEVICE_NAME, "Robolectric host");
        // The user has granted the app's permissions.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            String[] wanted = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (wanted != null) shadowOf(app).grantPermissions(wanted);
            // Draw over other apps (SYSTEM_ALERT_WINDOW) is granted in the system settings, as the app asks.
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A phone's lock screen is up while the splash asks to dismiss it (Robolectric's unlocked
        // keyguard would call the null callback that the app passes).
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        setClock();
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
                    // A finger on a list's row (a drop-down's) picks it (the row gets the touch when it listens for touches).
                    if (AppScreens.pickDropDownRow(target)) break;
                    // A finger on a text lands on the row or button around it that listens for clicks
                    // or touches; one that listens for touches (a drop-down field, a drop-down row) gets the touch.
                    while (!target.hasOnClickListeners() && !target.isClickable() && shadowOf(target).getOnTouchListener() == null
                            && target.getParent() instanceof View) target = (View) target.getParent();
                    if (shadowOf(target).getOnTouchListener() != null) touch(target);
                    else target.performClick();
                    break;
                case "hold": {
                    // "hold <view id or text> <ms>": a finger held on the view for that long, then lifted
                    // (e.g. the tagging dialog's record area, which records while held).
                    String[] hold = step.split(" ");
                    View held = find(step.substring(5, step.lastIndexOf(' ')).trim());
                    if (held == null) throw new IllegalArgumentException("nothing to hold: " + step);
                    while (shadowOf(held).getOnTouchListener() == null && held.getParent() instanceof View) held = (View) held.getParent();
                    // The finger is on the view itself (its middle), whatever window it sits in.
                    float x = held.getWidth() / 2f, y = held.getHeight() / 2f;
                    long down = android.os.SystemClock.uptimeMillis();
                    held.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                    long until = System.currentTimeMillis() + Long.parseLong(hold[hold.length - 1]);
                    while (System.currentTimeMillis() < until) {
                        ShadowLooper.idleMainLooper();
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                    }
                    held.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
                    break;
                }
                case "slide":
                    // "slide <view id> <position>": a finger drags the slider in that view to the position.
                    View slider = find(parts[1]);
                    while (!(slider instanceof android.widget.SeekBar) && slider instanceof ViewGroup) slider = ((ViewGroup) slider).getChildAt(0);
                    ((android.widget.SeekBar) slider).setProgress(Integer.parseInt(parts[2]));
                    break;
                case "file":
                    // "file <path>": the user picks that file in the system picker the screen opened.
                    AppScreens.pick(current, new java.io.File(parts[1]));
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
                case "key":
                    // A key of the device or a paired remote (e.g. "key VOLUME_UP"), pressed and released.
                    int code = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + parts[1]);
                    current.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
                    current.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
                    break;
                case "wifi":
                    // "wifi off" / "wifi on": the phone loses its network or gets it back.
                    setWifi(current, "on".equals(parts[1]));
                    break;
                case "usb":
                    // "usb attach" / "usb detach": the camera mount's USB serial adapter is plugged in or out.
                    usb(current, "attach".equals(parts[1]));
                    break;
                case "write": {
                    // "write <path> <k=v&k=v>": another device writes these children (digits as numbers, '…' strings)
                    // at a path of the Realtime Database replacement; "{name}" is ApiConfig's table of that name.
                    String[] write = step.split(" ", 3);
                    firebase(write[1], write.length > 2 ? write[2] : "");
                    break;
                }
                case "pick": {
                    // "pick <spinner id> <item text>": the spinner's item that shows that text, as a finger picks it
                    // from the opened list.
                    // "pick <date picker id> <yyyy-mm-dd>" and "pick <time picker id> <hh:mm>" turn the pickers.
                    String[] pick = step.split(" ", 3);
                    View picker = find(pick[1]);
                    if (picker instanceof android.widget.TimePicker) {
                        ((android.widget.TimePicker) picker).setHour(Integer.parseInt(pick[2].split(":")[0]));
                        ((android.widget.TimePicker) picker).setMinute(Integer.parseInt(pick[2].split(":")[1]));
                    } else if (picker instanceof android.widget.DatePicker) {
                        String[] ymd = pick[2].split("-");
                        ((android.widget.DatePicker) picker).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                    } else {
                        android.widget.Spinner spinner = (android.widget.Spinner) picker;
                        spinner.setSelection(itemShowing(spinner, pick[2]));
                    }
                    break;
                }
                case "files":
                    // The recorder's capture folder and the S3 replacement's objects, each MP4 with the
                    // kinds of its streams as the host's ffprobe reads them.
                    listFiles(new java.io.File(new app.download2.CaptureFolder(current).outputDir), "capture folder");
                    listFiles(storage.folder(), "s3");
                    break;
                case "film":
                    // The camera and microphone record what they see for the given seconds.
                    try {
                        film(current, Integer.parseInt(parts[1]));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    break;
                case "post": {
                    // "post <email> <api path> <k=v&k=v>": data put on the backend replacement through
                    // its API, as that user (e.g. the teams and games a job starts from).
                    String[] req = step.split(" ", 4);
                    System.out.println("  backend: " + backend.Backend.shared().post(req[1], req[2], req.length > 3 ? req[3] : ""));
                    break;
                }
                case "turn":
                    // "turn portrait|landscape": the phone turned, as its accelerometer reports it.
                    android.hardware.SensorManager sensors = current.getSystemService(android.hardware.SensorManager.class);
                    float[] gravity = "portrait".equals(parts[1]) ? new float[]{0.3f, 9.8f, 0.1f} : new float[]{9.8f, 0.3f, 0.1f};
                    shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                            .setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER)).setValues(gravity).build());
                    break;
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
                case "firebase":
                    // "firebase <path> <value>": a value written to the Realtime Database replacement, as
                    // a server outside the app writes it (e.g. the playbook partner's token after its
                    // connect page); "{token:<email>}" stands for a backend session token of that user.
                    String[] fb = step.split(" ", 3);
                    String value = fb[2];
                    java.util.regex.Matcher token = java.util.regex.Pattern.compile("\\{token:([^}]*)}").matcher(value);
                    if (token.find()) value = token.replaceFirst(backend.Backend.shared().tokenFor(token.group(1)));
                    // A whole number or true/false is written as a number or a flag, as a server writes ids and states.
                    com.google.firebase.database.FirebaseDatabase.getInstance().getReference(fb[1])
                            .setValue(value.matches("-?\\d{1,18}") ? (Object) Long.parseLong(value)
                                    : value.matches("true|false") ? (Object) Boolean.valueOf(value) : value);
                    break;
                case "camera":
                    cameras.add(new WalkCamera(current, Integer.parseInt(parts[1]), parts.length > 2 ? parts[2] : ""));
                    break;
                case "restart":
                    for (ActivityController<? extends Activity> screen : screens) screen.close();
                    stopServices();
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
        if (!connected && wifi) {
            // The apps hear of the loss while the lost network still has its capabilities.
            android.net.Network lost = cm.getActiveNetwork();
            for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadow.getNetworkCallbacks())) {
                callback.onLost(lost);
            }
        }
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

    /** As the system does: each alarm whose time has come goes off (wall-clock alarms by the host's clock). */
    static void fireDueAlarms(android.content.Context context) {
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf(context.getSystemService(android.app.AlarmManager.class));
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : new java.util.ArrayList<>(alarms.getScheduledAlarms())) {
            boolean wallClock = alarm.type == android.app.AlarmManager.RTC || alarm.type == android.app.AlarmManager.RTC_WAKEUP;
            long now = wallClock ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
            if (alarm.triggerAtTime <= now) {
                Intent fired = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
                System.out.println("  (alarm goes off: " + (fired != null ? fired.toUri(0) : alarm.getTag()) + ")");
                alarms.fireAlarm(alarm);
            }
        }
    }

    /** The USB serial adapter of a camera mount, while plugged in. */
    static android.hardware.usb.UsbDevice usbDevice;

    /** Plugs the mount's adapter in (or out): the USB service lists it and the system tells the apps. */
    static void usb(android.content.Context context, boolean attach) {
        android.hardware.usb.UsbManager manager = context.getSystemService(android.hardware.usb.UsbManager.class);
        Intent intent;
        if (attach) {
            usbDevice = org.robolectric.shadow.api.Shadow.newInstanceOf(android.hardware.usb.UsbDevice.class);
            org.robolectric.util.ReflectionHelpers.setField(usbDevice, "mName", "/dev/bus/usb/001/002");
            shadowOf(manager).addOrUpdateUsbDevice(usbDevice, true);
            intent = new Intent(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED);
        } else {
            if (usbDevice != null) shadowOf(manager).removeUsbDevice(usbDevice);
            intent = new Intent(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED);
        }
        intent.putExtra(android.hardware.usb.UsbManager.EXTRA_DEVICE, usbDevice);
        context.sendBroadcast(intent);
        if (!attach) usbDevice = null;
    }

    /** What the attached adapter's serial port received, as hex, or null with none attached. */
    static String usbReceived(android.content.Context context) {
        if (usbDevice == null) return null;
        StringBuilder hex = new StringBuilder();
        for (com.hoho.android.usbserial.driver.UsbSerialDriver driver : com.hoho.android.usbserial.driver.UsbSerialProber.getDefaultProber()
                .findAllDrivers(context.getSystemService(android.hardware.usb.UsbManager.class))) {
            for (byte b : ((com.hoho.android.usbserial.driver.SerialPort) driver.getPorts().get(0)).getWrittenBytes()) {
                hex.append(String.format("%02X", b));
            }
        }
        return hex.toString();
    }

    /** Writes children at a path of the Realtime Database replacement, as another device would. */
    static void firebase(String path, String form) {
        java.util.regex.Matcher table = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuffer resolved = new StringBuffer();
        while (table.find()) {
            table.appendReplacement(resolved, String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getStaticField(app.config2.ApiConfig.class, table.group(1))));
        }
        table.appendTail(resolved);
        java.util.Map<String, Object> children = new java.util.LinkedHashMap<>();
        for (String kv : form.split("&")) {
            if (kv.isEmpty()) continue;
            String key = kv.substring(0, kv.indexOf('=')), value = kv.substring(kv.indexOf('=') + 1);
            // Digits are a number; quoted ('0') a string.
            children.put(key, value.matches("-?\\d+") ? (Object) Long.valueOf(value) : value.replaceAll("^'(.*)'$", "$1"));
        }
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child(resolved.toString()).updateChildren(children);
        System.out.println("  (firebase " + resolved + ": " + children + ")");
    }

    /** The phone's clock shows the time of day (Robolectric's framework clock starts near zero). */
    static void setClock() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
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

    /** The app's services that run, by class, as the system keeps one instance of each. */
    static final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.LinkedHashMap<>();

    /**
     * As the system does: each service of this app that was started is created once and handed its
     * start commands, in order; one that stopped itself is destroyed.
     */
    @SuppressWarnings("unchecked")
    static void runStartedServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.garlato.snipbackai.")) continue;
            try {
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(next.getComponent().getClassName());
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> service = services.get(type);
                if (service == null) {
                    service = Robolectric.buildService(type, next).create();
                    services.put(type, service);
                }
                service.withIntent(next).startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                System.out.println("  (started " + next.getComponent().getClassName() + ", not in this program)");
            }
        }
        for (java.util.Iterator<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> it = services.values().iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> service = it.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                it.remove();
            }
        }
    }

    /**
     * The system's job scheduler: each job the app scheduled (JobScheduler) starts its JobService
     * with the job's extras, and leaves the pending list.
     */
    static void runScheduledJobs() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.app.job.JobScheduler scheduler = app.getSystemService(android.app.job.JobScheduler.class);
        for (android.app.job.JobInfo job : new java.util.ArrayList<>(scheduler.getAllPendingJobs())) {
            scheduler.cancel(job.getId());
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.job.JobService> type = (Class<? extends android.app.job.JobService>) Class.forName(job.getService().getClassName());
                android.app.job.JobService service = Robolectric.buildService(type).create().get();
                service.onStartJob(new android.app.job.JobParameters(null, "", job.getId(), job.getExtras(), null, null, 0,
                        false, false, false, null, null, null));
            } catch (ClassNotFoundException e) {
                System.out.println("  (job of " + job.getService().getClassName() + ", not in this program)");
            }
        }
    }

    /** Every service ends, as when the app's process ends. */
    static void stopServices() {
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> service : services.values()) service.destroy();
        services.clear();
    }

    /**
     * The camera and microphone record for the given seconds: each segment file that the recorder
     * opened in its capture folder (out-N.mp4, and out-N-lq.mp4 when it captures low quality) gets
     * a real MP4 of that length made with the host's ffmpeg, and its audio file (audio-N.m4a) an
     * AAC recording of the same length.
     */
    static void film(android.content.Context context, int seconds) throws java.io.IOException, InterruptedException {
        java.io.File dir = new java.io.File(new app.download2.CaptureFolder(context).outputDir);
        java.io.File[] files = dir.listFiles((d, name) -> name.matches("out-\\d+(-lq)?\\.mp4"));
        if (files == null) return;
        for (java.io.File video : files) {
            if (video.length() > 0) continue;
            ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=15", "-t", String.valueOf(seconds), "-c:v", "mpeg4", "-f", "mp4", video.getPath());
            java.io.File audio = new java.io.File(dir, video.getName().replace("out-", "audio-").replace(".mp4", ".m4a"));
            if (audio.length() == 0) ffmpeg("-f", "lavfi", "-i", "sine=frequency=440", "-t", String.valueOf(seconds), "-c:a", "aac", "-f", "mp4", audio.getPath());
        }
    }

    /**
     * The device's media framework: a MediaPlayer given a file or URL knows its real length, which
     * the host's ffprobe reads (a source it can't read has none, as a broken file would).
     */
    static void mediaFromHost() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path = org.robolectric.util.ReflectionHelpers.getField(source, "dataSource");
            if (path.startsWith("file://")) path = path.substring(7);
            try {
                Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
                String seconds = new String(probe.getInputStream().readAllBytes()).trim();
                if (probe.waitFor() != 0 || seconds.isEmpty()) return null;
                return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) Math.round(Double.parseDouble(seconds) * 1000), 0);
            } catch (java.io.IOException | InterruptedException | NumberFormatException e) {
                return null;
            }
        });
    }

    private static void listFiles(java.io.File dir, String name) throws java.io.IOException {
        if (!dir.exists()) return;
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir.toPath())) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
                String streams = "";
                if (f.toString().endsWith(".mp4") || f.toString().endsWith(".m4a")) {
                    Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", f.toString())
                            .redirectErrorStream(true).start();
                    streams = " [" + new String(p.getInputStream().readAllBytes()).trim().replace('\n', ',') + "]";
                }
                System.out.println("  (" + name + ": " + dir.toPath().relativize(f) + ", " + java.nio.file.Files.size(f) + " bytes" + streams + ")");
            }
        }
    }

    private static void ffmpeg(String... arguments) throws java.io.IOException, InterruptedException {
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        command.addAll(java.util.Arrays.asList(arguments));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new java.io.IOException("ffmpeg failed: " + output);
    }

    /** Runs queued work, follows every activity the current one started and ends the finished ones. */
    private void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.garlato.snipbackai.")) {
                System.out.println("  (started " + next + ")");
                // The system's screen-capture consent: the person starts the sharing ("Start now").
                if (next.filterEquals(current.getSystemService(android.media.projection.MediaProjectionManager.class).createScreenCaptureIntent())) {
                    shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent());
                    System.out.println("  (screen capture: started)");
                    continue;
                }
                // A share sheet: what it was handed.
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                if (inner != null) System.out.println("  (for " + inner + ": " + inner.getStringExtra(Intent.EXTRA_TEXT) + ")");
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
        fireDueAlarms(current);
        runStartedServices();
        runScheduledJobs();
        ShadowLooper.idleMainLooper();
    }

    /** The latest dialog that shows: its window goes with its screen, so only the front screen's counts. */
    private Dialog shownDialog() {
        // The front one of the dialogs still showing (one closed over another leaves that one in front).
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (!dialog.isShowing()) continue;
            android.content.Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            return owner == current && !current.isFinishing() ? dialog : null;
        }
        return null;
    }

    /** A finger's tap at the middle of the view (scrolled to first), through the window that holds it. */
    static void touch(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The drop-down list that a field of the front screen shows, while it shows (it lies over the screen and its dialogs). */
    private View shownDropDown() {
        android.widget.ListPopupWindow popup = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        if (popup == null || !popup.isShowing() || popup.getListView() == null || popup.getAnchorView() == null) return null;
        android.content.Context owner = popup.getAnchorView().getContext();
        while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner == current && !current.isFinishing() ? popup.getListView().getRootView() : null;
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
        if (shownDropDown() != null && findByText(shownDropDown(), key) != null) return findByText(shownDropDown(), key);
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null) return byId;
            // A dialog a popup opened (the tablet reel filter's Share) is over the popup.
            if (dialog != null && dialog.getWindow().getDecorView().findViewById(id) != null) return dialog.getWindow().getDecorView().findViewById(id);
        }
        View byText = findByText(root, key);
        if (byText == null) byText = AppScreens.scrollToText(root, key);
        if (byText == null && dialog != null) byText = findByText(dialog.getWindow().getDecorView(), key);
        // Then the windows the app shows over other apps (a floating stat report's buttons).
        for (View window : overlayWindows()) {
            if (byText != null) break;
            byText = id != 0 && window.findViewById(id) != null ? window.findViewById(id) : findByText(window, key);
        }
        return byText;
    }

    /** The windows the app adds over other apps (floating scoreboards, stat reports). */
    private java.util.List<View> overlayWindows() {
        java.util.List<View> out = new java.util.ArrayList<>();
        android.view.WindowManager windows = (android.view.WindowManager) current.getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View window : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            if (window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                out.add(window);
            }
        }
        return out;
    }

    /** The position of the spinner's item whose view shows the text. */
    static int itemShowing(android.widget.AdapterView<?> spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View item = spinner.getAdapter().getView(i, null, (ViewGroup) spinner);
            if (holds(item, text)) return i;
        }
        throw new IllegalArgumentException("no item \"" + text + "\" in " + spinner);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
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

    private int looks;

    private void report(String after) {
        StringBuilder out = new StringBuilder("== after: " + after + "\n  activity: " + current.getClass().getSimpleName()
                + (current.isFinishing() ? " (finishing)" : "") + "\n");
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                out.append("  fragment: ").append(f.getClass().getSimpleName()).append('\n');
            }
        }
        collectTexts(current.getWindow().getDecorView(), out);
        String received = usbReceived(current);
        if (received != null) out.append("  usb port received: ").append(received).append('\n');
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("  toast: ").append(toast).append('\n');
        Dialog dialog = shownDialog();
        if (dialog != null) {
            out.append("  dialog:\n");
            collectTexts(dialog.getWindow().getDecorView(), out);
        }
        if (shownDropDown() != null) {
            out.append("  drop-down:\n");
            collectTexts(shownDropDown(), out);
        }
        for (View window : overlayWindows()) {
            out.append("  overlay window:\n");
            collectTexts(window, out);
        }
        android.widget.PopupWindow popup = shownPopup();
        if (popup != null) {
            out.append("  popup:\n");
            collectTexts(popup.getContentView(), out);
        }
        for (WalkCamera camera : cameras) out.append(camera.report());
        // -Dlook=faults|all: each window's shown controls that are 0 px, off the screen, not
        // reached by a touch or unreadable (all: every view's place and size too), and its picture in target/look.
        if (System.getProperty("look") != null) {
            java.util.Map<String, View> windows = new java.util.LinkedHashMap<>();
            windows.put("screen", current.getWindow().getDecorView());
            if (dialog != null) windows.put("dialog", dialog.getWindow().getDecorView());
            if (shownDropDown() != null) windows.put("drop-down", shownDropDown());
            if (popup != null) windows.put("popup", popup.getContentView().getRootView());
            for (View window : overlayWindows()) windows.put("overlay" + windows.size(), window);
            looks++;
            for (java.util.Map.Entry<String, View> window : windows.entrySet()) {
                if ("all".equals(System.getProperty("look"))) out.append("  views of ").append(window.getKey()).append(":\n").append(ScreenCheck.describe(window.getValue()));
                java.io.File picture = new java.io.File("target/look/" + String.format("%02d", looks) + "-" + window.getKey() + ".png");
                try {
                    ScreenCheck.picture(window.getValue(), picture);
                    out.append("  picture: ").append(picture.getAbsolutePath()).append('\n');
                } catch (java.io.IOException e) {
                    out.append("  picture failed: ").append(e).append('\n');
                }
                for (String fault : ScreenCheck.faults(window.getValue())) out.append("  FAULT in ").append(window.getKey()).append(": ").append(fault).append('\n');
            }
        }
        if (janusServer != null && !janusServer.requests().isEmpty()) out.append("  janus received: ").append(janusServer.requests()).append('\n');
        System.out.print(out);
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof android.webkit.WebView) out.append("  web page: ").append(((android.webkit.WebView) view).getUrl()).append('\n');
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.append("  text: ").append(text).append('\n');
            else if (hint != null && hint.length() > 0) out.append("  hint: ").append(hint).append('\n');
            // A switch or check box: its id and whether it is on.
            if (view instanceof android.widget.CompoundButton && view.getId() != View.NO_ID) {
                out.append("  ").append(view.getResources().getResourceEntryName(view.getId())).append(": ")
                        .append(((android.widget.CompoundButton) view).isChecked() ? "on" : "off").append('\n');
            }
        }
        if (view instanceof android.webkit.WebView) out.append("  web page: ").append(shadowOf((android.webkit.WebView) view).getLastLoadedUrl()).append('\n');
        // A shown video player: what it plays and where it is (a seek's result).
        if (view instanceof androidx.media3.ui.PlayerView && ((androidx.media3.ui.PlayerView) view).getPlayer() != null) {
            androidx.media3.common.Player player = ((androidx.media3.ui.PlayerView) view).getPlayer();
            androidx.media3.common.MediaItem item = player.getCurrentMediaItem();
            out.append("  player: ").append(item != null && item.localConfiguration != null ? item.localConfiguration.uri : "-")
                    .append(" at ").append(player.getCurrentPosition()).append(" ms, state ").append(player.getPlaybackState()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}

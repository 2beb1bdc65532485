package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/**
 * Jobs against the replacements: LAN pairing and resend, facility rooms and cameras
 * over Nearby, the live stream's Janus signalling.
 */
@RunWith(RobolectricTestRunner.class)
public class NetScreensTest extends AppScreens {

    private SharedPreferences prefs() {
        return current.getApplicationContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE);
    }

    private app.ui2.FacilityManagementFragment facility() {
        return (app.ui2.FacilityManagementFragment) ((AppMainActivity) current).getSupportFragmentManager()
                .findFragmentByTag(app.ui2.FacilityManagementFragment.class.getCanonicalName());
    }

    private boolean shows(String text) {
        return findText(current.getWindow().getDecorView(), text) != null;
    }

    private Object callbackExecutor;

    /**
     * Retrofit answers on the main thread, as on a device (its Android platform); on this host it
     * would answer on OkHttp's threads, where these screens' replies touch their views. For this
     * class's tests only: the setting is put back after each.
     */
    @org.junit.Before
    public void mainThreadCallbacks() throws Exception {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        callbackExecutor = retrofitCallbackExecutor((java.util.concurrent.Executor) main::post);
    }

    @org.junit.After
    public void hostCallbacks() throws Exception {
        retrofitCallbackExecutor(callbackExecutor);
    }

    private static Object retrofitCallbackExecutor(Object executor) throws Exception {
        java.lang.reflect.Field field = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor");
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Object base = unsafe.staticFieldBase(field);
        long offset = unsafe.staticFieldOffset(field);
        Object before = unsafe.getObject(base, offset);
        unsafe.putObject(base, offset, executor);
        return before;
    }

    /** A camera device: the app's Nearby manager advertising its unique id and name, and its Firebase device node. */
    private nearby.NearbyManager camera(int uniqueId, String name) {
        SecondDevice device = new SecondDevice(current, "camera" + uniqueId);
        device.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).edit()
                .putInt("unique_id", uniqueId).putString("device_name", name).putFloat("max_camera_zoom", 10f).commit();
        nearby.NearbyManager manager = new nearby.NearbyManager(device, null, null);
        // As the recorder starts advertising (RecorderFragment.runRecordAction START_ADVERTISING).
        manager.getConnectionsClient().startAdvertising(uniqueId + " : " + name, "snipback-live",
                manager.getConnectionLifecycleCallback(), manager.getAdvertisingOptions());
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.updateBatteryStatus(new WeakReference<>(device));
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.remoteZoomListener(new WeakReference<>(device));
        return manager;
    }

    /** The zoom levels the camera devices' zoom listeners broadcast (the recorder's zoom receiver would take them). */
    private final java.util.List<Float> zooms = new java.util.ArrayList<>();

    /**
     * A signed-in user's organization with room "Court 1" (cameras 501 "Cam A", 502 "Cam B"),
     * camera 501 advertising, and FACILITY CAMERAS open on that room.
     */
    private nearby.NearbyManager courtWithCamera(String email) throws Exception {
        backend.Backend.shared().createUser("Fay", email, "Right-pass1!");
        signInFromStart(email, "Right-pass1!");
        backend.Backend.shared().addFacilityRoom(prefs().getInt("org_id", 0), "Court 1", 501, "Cam A", 502, "Cam B");
        nearby.NearbyManager cam = camera(501, "Cam A");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(current).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                zooms.add(intent.getFloatExtra("zoom_level_extra", -1f));
            }
        }, new android.content.IntentFilter("zoom_trigger_receiver"));
        tap("FACILITY CAMERAS");
        waitFor("the rooms", () -> shows("Court 1"));
        tap("Court 1");
        waitFor("the room's cameras", () -> shows("Cam A (#501)") && shows("Cam B (#502)"));
        return cam;
    }

    private app.ui2.RecorderFragment recorder() {
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui2.RecorderFragment && f.getView() != null) return (app.ui2.RecorderFragment) f;
        }
        return null;
    }

    /** Taps a text of the dialog in front. */
    private void tapInDialog(String text) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        View target = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", target);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        settle();
    }

    /** The tile of a camera on the facility screen. */
    private View tile(String text) {
        View tile = findText(current.getWindow().getDecorView(), text);
        while (tile.findViewById(R.id.zoom_options) == null) tile = (View) tile.getParent();
        return tile;
    }

    /** Rooms from the backend, the advertising camera found and connected, remote zoom reaching the camera. */
    @Test
    public void facilityCamerasListRoomsFindTheCameraAndZoomIt() throws Exception {
        nearby.NearbyManager cam = courtWithCamera("fay@example.org");
        waitFor("the camera connected", () -> !facility().getConnectedEndpoints().isEmpty() && !cam.getConnectedEndpoints().isEmpty());
        assertEquals("501 : Cam A", facility().getConnectedEndpoints().iterator().next().getEndpointName());
        // The camera's preview frames (as CameraControl2.sendPayloadIfAvailable sends them, one per
        // frame) show on its tile.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(32, 18, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 60, jpeg);
        android.widget.ImageView previews = tile("Cam A (#501)").findViewById(R.id.image_previews);
        waitFor("the camera's preview", () -> {
            cam.getConnectionsClient().sendPayload(cam.getConnectedEndpoints().get(0).getEndpointId(),
                    com.google.android.gms.nearby.connection.Payload.fromBytes(jpeg.toByteArray()));
            return previews.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) previews.getDrawable()).getBitmap().getWidth() == 32;
        });

        // The camera's heartbeat on its device node (as FirebaseUtil.updateBatteryStatus writes
        // it) marks its tile online at the screen's next status pass (every 15 s).
        java.util.Map<String, Object> heartbeat = new java.util.HashMap<>();
        heartbeat.put("timestamp", System.currentTimeMillis() / 1000);
        heartbeat.put("batteryPercentage", 77);
        heartbeat.put("maxZoomLevel", 10.0);
        heartbeat.put("lensSwitchLevel", 0.0);
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getFirebaseDeviceReference("501").updateChildren(heartbeat);
        waitFor("the camera online", () -> {
            android.widget.ImageView online = tile("Cam A (#501)").findViewById(R.id.app_active_indication);
            return online.getImageTintList() != null
                    && online.getImageTintList().getDefaultColor() == current.getColor(R.color.color_complete);
        });
        View tile = tile("Cam A (#501)");
        tile.findViewById(R.id.zoom_options).performClick();
        settle();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        android.widget.Spinner levels = popup.getContentView().findViewById(R.id.zoom_level_spinner);
        for (int i = 0; i < levels.getCount(); i++) if ("2x".equals(((kotlin.Pair<?, ?>) levels.getItemAtPosition(i)).getFirst())) levels.setSelection(i);
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor("the zoom on the camera", () -> zooms.contains(20f));

        // Two presets: the camera's saved mount positions, one picked in its preset dialog.
        com.garlato.snipbackai.rest.ApiInterface api = com.garlato.snipbackai.rest.RetrofitInstance.INSTANCE.getRetrofitInstance(current)
                .create(com.garlato.snipbackai.rest.ApiInterface.class);
        api.saveMountPositions(501, "Wing", 103, 60.0).execute();
        api.saveMountPositions(501, "Goal", 102, 40.0).execute();
        tile.findViewById(R.id.image_More_options).performClick();
        settle();
        android.app.Dialog presets = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor("the camera's presets", () -> findText(presets.getWindow().getDecorView(), "Goal") != null && findText(presets.getWindow().getDecorView(), "Wing") != null);
        // In position order: Goal (102) on the first row.
        View goalRow = findText(presets.getWindow().getDecorView(), "Goal");
        while (!(goalRow.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) goalRow = (View) goalRow.getParent();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) goalRow.getParent()).getChildAdapterPosition(goalRow));
        findText(presets.getWindow().getDecorView(), "Goal").performClick();
        waitFor("the preset on the camera", () -> zooms.contains(40f));
        java.util.List<Object> actions = new java.util.ArrayList<>();
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getFirebaseCameraMountReference("501").child("action")
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        actions.add(snapshot.getValue());
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        waitFor("the camera's command", () -> !actions.isEmpty());
        assertEquals(app.stats.CameraCommand.PRESET_2.getValue(), actions.get(0));
        presets.findViewById(R.id.cancel).performClick();

        // The cameras' games: two made for this room's Cam A today, the later one made first.
        Context context = current.getApplicationContext();
        com.garlato.snipbackai.rest.CreateGameParams game = new com.garlato.snipbackai.rest.CreateGameParams();
        game.setName("Late game");
        game.setGame_date(System.currentTimeMillis() / 1000 + 3600);
        game.setEnc_userId(com.garlato.snipbackai.utils.Utils.encryptWithPublicKey(context, String.valueOf(prefs().getInt("user_id", 0))));
        game.setEnc_organization_id(com.garlato.snipbackai.utils.Utils.encryptWithPublicKey(context, String.valueOf(prefs().getInt("org_id", 0))));
        for (String[] kv : new String[][]{{"facilitycam_room_id", "1"}, {"facility_cam_uniqueids", "501"}}) {
            java.lang.reflect.Field field = game.getClass().getDeclaredField(kv[0]);
            field.setAccessible(true);
            field.set(game, kv[0].endsWith("id") ? (Object) Integer.valueOf(kv[1]) : kv[1]);
        }
        api.createNewGame(game).execute();
        game.setName("Court game");
        game.setGame_date(System.currentTimeMillis() / 1000);
        api.createNewGame(game).execute();
        ((android.widget.CheckBox) tile.findViewById(R.id.camera_selected)).setChecked(true);
        tap("Next");
        waitFor("the camera's games", () -> shows("Court game") && shows("Late game"));
        // Earliest first.
        assertEquals("Court game", ((com.garlato.snipbackai.data.GameItem) ((app.ui2.FacilityGamesFragment) ((AppMainActivity) current)
                .getSupportFragmentManager().findFragmentById(R.id.frameLayout)).gameListAdapter.games.get(0)).getName());

        // Picking a nearby game: the exposure games list (two games of the organization's exposure
        // event, on no venue court) that the player hands to NearbyGamesFragment (ApiResponseCallback 1);
        // the pick is stored as the selected game.
        backend.Backend.shared().insert("fay@example.org", "exposure_games", "name=Court final&venue_court_id=&organization_id=" + prefs().getInt("org_id", 0));
        backend.Backend.shared().insert("fay@example.org", "exposure_games", "name=bench final&venue_court_id=&organization_id=" + prefs().getInt("org_id", 0));
        java.util.ArrayList<com.garlato.snipbackai.data.ExposureGameItem> exposure = new java.util.ArrayList<>(
                com.garlato.snipbackai.rest.RetrofitInstance.INSTANCE.getRetrofitInstance(current)
                        .create(com.garlato.snipbackai.rest.ApiInterface.class)
                        .getExposureGameList(game.getEnc_userId(), "ai", game.getEnc_organization_id(), 0).execute().body().getData().getGame());
        app.analytics.AppFragmentHelper.loadFragment((AppMainActivity) current, app.services.FirebaseBridge.newGameListFragment(exposure, true, false));
        settle();
        waitFor("the games to pick", () -> shows("Court final") && shows("bench final"));
        // By name, whatever the case.
        assertEquals("bench final", ((com.garlato.snipbackai.data.ExposureGameItem) ((app.ui2.NearbyGamesFragment) ((AppMainActivity) current)
                .getSupportFragmentManager().findFragmentById(R.id.frameLayout)).getAdapter().games.get(0)).getName());
        tap("Court final");
        tap("Okay");
        assertEquals("Court final", prefs().getString("selected_game_name", null));
        assertEquals(exposure.get(0).getId().intValue(), prefs().getInt("selected_game_id", 0));
        // The pick closes the list: the facility games show again.
        assertTrue(((AppMainActivity) current).getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof app.ui2.FacilityGamesFragment);

        // The camera side's handler: a recorder (this device's, on the picked game) takes the zoom the
        // controller writes to its device node (DialogButtonListener's statement) into its camera control.
        int ownId = prefs().getInt("unique_id", 0);
        while (dashboard() == null) {
            current.onBackPressed();
            settle();
        }
        tap("RECORDER");
        tapInDialog("Continue");
        // The recorder opens on the game picked above.
        // Its controls are set up (the resolution list's label shows) once the camera has opened at zoom 1.0x.
        waitFor("the recorder", () -> app.ui2.RecorderFragment.cameraControl != null && recorder() != null && recorder().seekBar != null
                && recorder().seekBar.isShown() && recorder().videoResolutions != null
                && "Video resolution".contentEquals(recorder().videoResolutions.getText()));
        float before = app.ui2.RecorderFragment.cameraControl.getCurrentZoom();
        int barBefore = recorder().seekBar.getProgress();
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.updateZoomLevel(new WeakReference<>(current), java.util.Collections.singletonList(ownId), 50f);
        // The zoom bar moves toward 50 (up to the lens switch point first, where the camera has two lenses).
        waitFor("the recorder's zoom", () -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return recorder().seekBar.getProgress() > barBefore && !recorder().isHandlingTouch;
        });
        assertTrue(app.ui2.RecorderFragment.cameraControl.getCurrentZoom() + " after " + before, app.ui2.RecorderFragment.cameraControl.getCurrentZoom() > before);

        // A controller's refresh of this camera (the facility screen's onDeviceRemoved writes REFRESH to its
        // mount node): the recorder stops advertising and starts again, and the start's success marks it
        // advertising (AdvertisingStartCallback 0).
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getFirebaseCameraMountReference(String.valueOf(ownId)).child("game_id").setValue("0");
        settle();
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.updateCameraMountDevice(new WeakReference<>(current),
                app.stats.CameraCommand.REFRESH.getValue() + "|" + ownId, "0", String.valueOf(ownId), 2);
        waitFor("the recorder advertising again", () -> nearby.NearbyManager.instance != null && nearby.NearbyManager.instance.isAdvertising());
    }

    /**
     * The nearby clients' listener (PortListener): a client that resets its connection before
     * sending anything leaves it listening for the next client, and the main screen runs a listener
     * again when it resumes after a pause (the pause ended the one before).
     */
    @Test
    public void portListenerKeepsListeningAndRunsAgainAfterAPause() throws Exception {
        backend.Backend.shared().createUser("Ray", "ray@example.org", "Right-pass1!");
        signInFromStart("ray@example.org", "Right-pass1!");
        AppMainActivity main = (AppMainActivity) current;
        app.lan.PortListener first = main.getSocketServerThread();
        resumed.pause();
        resumed.resume();
        app.lan.PortListener again = main.getSocketServerThread();
        assertTrue("no listener runs after the resume", again != first && again.getState() != Thread.State.NEW);

        // A listener of its own on a free port (8008 may be another process's on this host).
        boolean listening = app.lan.PortListener.listening;
        app.lan.PortListener listener = new app.lan.PortListener(main);
        java.lang.reflect.Field port = app.lan.PortListener.class.getField("port");
        port.setAccessible(true);
        port.setInt(listener, 0);
        listener.start();
        long end = System.currentTimeMillis() + 10_000;
        while ((listener.serverSocket == null || !listener.serverSocket.isBound()) && System.currentTimeMillis() < end) Thread.sleep(20);
        java.net.ServerSocket server = listener.serverSocket;
        int bound = server.getLocalPort();
        java.net.Socket reset = new java.net.Socket("127.0.0.1", bound);
        reset.setSoLinger(true, 0);
        reset.close();
        try (java.net.Socket client = new java.net.Socket("127.0.0.1", bound)) {
            client.getOutputStream().write("hello".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && org.robolectric.shadows.ShadowLog.getLogsForTag(app.lan.PortListener.class.getCanonicalName()).stream()
                .noneMatch(log -> log.msg.equals("Data received: hello"))) Thread.sleep(20);
        assertTrue("the listener ended after the reset", listener.isAlive());
        listener.active = false;
        server.close();
        listener.join();
        app.lan.PortListener.listening = listening;
    }

    /**
     * The master (this app signed in: its NSD service and PortListener) pairs with a second
     * device's LAN client code, whose pending snip ResendPendingLanService sends to the master's
     * upload service; the master's LAN status screen lists the device and the snip's status.
     */
    @Test
    public void lanSecondDevicePairsAndResendsItsPendingSnip() throws Exception {
        backend.Backend.shared().createUser("Lee", "lee@example.org", "Right-pass1!");
        signInFromStart("lee@example.org", "Right-pass1!");
        AppMainActivity master = (AppMainActivity) current;
        Context context = master.getApplicationContext();
        int masterId = prefs().getInt("unique_id", 0);
        android.net.nsd.NsdManager nsd = context.getSystemService(android.net.nsd.NsdManager.class);
        android.net.nsd.NsdServiceInfo advertised = org.robolectric.Shadows.shadowOf(nsd)
                .getRegisteredServiceInfo(master.getSocketServerHelper().registrationListener);
        assertEquals("_deviceDiscovery._tcp.", advertised.getServiceType());
        assertTrue(advertised.getServiceName().endsWith("#" + masterId));

        // The second device (this app under another unique id) holds a snip of a game whose
        // master is that device, waiting to be resent.
        prefs().edit().putInt("unique_id", masterId + 5000).putString("device_name", "Side cam").commit();
        // The game, on the backend, whose master is the master device.
        String reply = backend.Backend.shared().post("lee@example.org", "api/game/saveGame", "name=LAN game&unique_id=" + masterId
                + "&organization_id=" + prefs().getInt("org_id", 0) + "&game_date=" + System.currentTimeMillis() / 1000 + "&user_id=" + prefs().getInt("user_id", 0));
        int gameId = new com.google.gson.JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("game").get("id").getAsInt();
        byte[] video = pendingLanSnip(context, masterId, gameId);
        prefs().edit().putInt("selected_game_id", gameId).commit();
        com.garlato.snipbackai.room.SnipBackAIRoomDB db = com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion.getDatabase(context);

        // The second device's LAN client discovers (as the recorder starts it for the selected game).
        app.lan.LanManager second = new app.lan.LanManager(context);
        second.discoveryListener = new app.lan.LanDiscoveryListener(second);
        second.getNsdManager().discoverServices(second.serviceType, android.net.nsd.NsdManager.PROTOCOL_DNS_SD, second.discoveryListener);
        settle();
        // The network: the master's service is found and resolves to this machine.
        second.discoveryListener.onServiceFound(advertised);
        waitFor("the resolve request", () -> org.robolectric.Shadows.shadowOf(nsd).getResolveListeners(advertised) != null
                && !org.robolectric.Shadows.shadowOf(nsd).getResolveListeners(advertised).isEmpty());
        android.net.nsd.NsdServiceInfo resolved = new android.net.nsd.NsdServiceInfo();
        resolved.setServiceName(advertised.getServiceName());
        resolved.setServiceType(advertised.getServiceType());
        resolved.setPort(advertised.getPort());
        resolved.setHost(java.net.InetAddress.getByName("127.0.0.1"));
        second.resolveListener.onServiceResolved(resolved);
        assertEquals("/127.0.0.1", prefs().getString("lan_server", ""));
        assertTrue(prefs().getBoolean("pref_lan_mode", false));
        android.content.Intent resend;
        do {
            resend = org.robolectric.Shadows.shadowOf(master.getApplication()).getNextStartedService();
        } while (resend != null && !resend.getComponent().getClassName().equals(com.garlato.snipbackai.services.ResendPendingLanService.class.getName()));
        assertNotNull(resend);
        assertEquals(masterId, resend.getIntExtra("game_unique_id_extra", 0));

        // The master's upload service on this machine.
        lanmaster.LanMaster upload = lanmaster.LanMaster.start(0, java.nio.file.Files.createTempDirectory("lanmaster").toFile());
        try {
            prefs().edit().putInt("lan_server_port", upload.port()).commit();
            org.robolectric.Robolectric.buildService(com.garlato.snipbackai.services.ResendPendingLanService.class, resend).create().startCommand(0, 1);
            waitFor("the snip on the master", () -> upload.received(masterId, "lan-snip.mp4") != null);
            assertTrue(java.util.Arrays.equals(video, java.nio.file.Files.readAllBytes(upload.received(masterId, "lan-snip.mp4").toPath())));
            waitFor("the snip no longer pending", () -> db.snipsDao().getPendingLanSnips().isEmpty());
        } finally {
            upload.stop();
        }

        // The master's LAN status of the game: GAME, the game's options, "View Master Device Status".
        tap("GAME");
        waitFor("the game's row", () -> shows("LAN game"));
        current.findViewById(R.id.more_action).performClick();
        settle();
        tapInDialog("View Master Device Status");
        waitFor("the paired device", () -> shows((masterId + 5000) + " - Side cam"));
        tap((masterId + 5000) + " - Side cam");
        waitFor("the device's snips", () -> shows("1 - All Files"));
        app.ui2.LanMasterStatusFragment status = (app.ui2.LanMasterStatusFragment) master.getSupportFragmentManager()
                .findFragmentByTag(app.ui2.LanMasterStatusFragment.class.getCanonicalName());
        assertTrue(status.fileNames.toString(), status.fileNames.contains("1 - File transferred, not received by master"));
    }

    /**
     * The recorder of a live game starts its WebRTC connections: the Janus signalling runs
     * session, plugin, room, join, and stops at the native peer connection, which reports the
     * stream failed; recording starts the game's session, which the backend gives its live stream.
     */
    @Test
    public void liveStreamSignalsJanusUpToThePeerConnection() throws Exception {
        app.ui2.RecorderFragment.cameraControl = null;
        com.garlato.snipbackai.control.CameraControl2.setWRtcControl(null);
        janus.JanusServer server = janus.JanusServer.start(0);
        System.setProperty("snipback.janus", server.url());
        try {
            backend.Backend.shared().createUser("Liv", "liv@example.org", "Right-pass1!");
            signInFromStart("liv@example.org", "Right-pass1!");
            Context context = current.getApplicationContext();
            // A live broadcast game of today.
            backend.Backend.shared().post("liv@example.org", "api/game/saveGame", "name=Live final&isLiveBroadcasting=1&organization_id="
                    + prefs().getInt("org_id", 0) + "&game_date=" + System.currentTimeMillis() / 1000 + "&user_id=" + prefs().getInt("user_id", 0));
            java.util.List<android.content.Intent> statuses = new java.util.ArrayList<>();
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(Context c, android.content.Intent intent) {
                    statuses.add(intent);
                }
            }, new android.content.IntentFilter("webrtc_connection_status_receiver"));

            // RECORDER, the game's recorder: its set-up starts the camera control's WebRTC connections.
            tap("RECORDER");
            tapInDialog("Continue");
            waitFor("the game to record", () -> current.findViewById(R.id.launch_recorder) != null && current.findViewById(R.id.launch_recorder).isShown());
            current.findViewById(R.id.launch_recorder).performClick();
            settle();
            tapInDialog("Continue");
            waitFor("the recorder", () -> recorder() != null && recorder().recordButton.isEnabled());
            waitFor("the signalling up to the peer connection", () -> statuses.size() >= 2);
            waitFor("the session's destroy, sent after the failure is told", () -> server.requests().contains("destroy"));
            assertEquals(java.util.Arrays.asList("create", "attach", "message create", "message join", "destroy"), server.requests());
            assertEquals((long) prefs().getInt("selected_game_id", 0), ((Number) ((java.util.Map<?, ?>) server.received().get(3).get("body")).get("room")).longValue());
            assertTrue(statuses.get(0).getBooleanExtra("webrtc_connecting_extra", false));
            assertEquals(false, statuses.get(1).getBooleanExtra("webrtc_connection_success_extra", true));
            assertEquals(app.webrtc.WebRtcStep.SESSION_DESTROY, com.garlato.snipbackai.control.CameraControl2.getWRtcControl().signaling.step);

            // Recording starts the game's session: the backend gives it its live stream.
            recorder().recordButton.performClick();
            int gameId = prefs().getInt("selected_game_id", 0);
            com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(context);
            waitFor("the live session", () -> db.getSessionByGameId(gameId) != null && !db.getSessionByGameId(gameId).isEmpty()
                    && db.getSessionByGameId(gameId).get(0).getRtmp_stream_url() != null);
            com.garlato.snipbackai.data.SessionItem session = db.getSessionByGameId(gameId).get(0);
            java.util.Map<String, Object> stored = backend.Backend.shared().record("sessions", session.getId());
            assertEquals(1L, ((Number) stored.get("status")).longValue());
            assertEquals(stored.get("rtmp_stream_url"), session.getRtmp_stream_url());
            assertTrue(session.getRtmp_stream_url(), session.getRtmp_stream_url().endsWith("/index.m3u8"));
        } finally {
            System.clearProperty("snipback.janus");
            com.garlato.snipbackai.control.CameraControl2.setWRtcControl(null);
            server.stop();
        }
    }

    /**
     * The zoom selector's Custom option (the first, Utils.buildZoomLevels) sends the typed zoom as a
     * share of the camera's largest zoom; a typed zoom beyond it is refused on the field and nothing
     * is sent.
     */
    @Test
    public void customZoomIsSentAsAShareOfTheLargestAndOneBeyondItIsRefused() throws Exception {
        courtWithCamera("zed@example.org");
        waitFor("the camera's zoom limits", () -> {
            app.ui4.NearbyCameraAdapter cameras = facility().getCameraAdapter();
            return cameras != null && cameras.pendingCameras.containsKey(501);
        });
        tile("Cam A (#501)").findViewById(R.id.zoom_options).performClick();
        settle();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.EditText typed = popup.getContentView().findViewById(R.id.zoom_level_edit_text);
        assertEquals("Custom", ((kotlin.Pair<?, ?>) ((android.widget.Spinner) popup.getContentView().findViewById(R.id.zoom_level_spinner)).getSelectedItem()).getFirst());
        zooms.clear();
        typed.setText("12");
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("Please enter a zoom level between (1.0x and 10.0x)", String.valueOf(typed.getError()));
        assertTrue(popup.isShowing());
        assertTrue(zooms.toString(), zooms.isEmpty());
        typed.setText("2.5");
        zooms.clear();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor("the zoom on the camera", () -> zooms.contains(25f));
        // Only the accepted zoom reached the camera (12x would have been 120).
        for (float zoom : zooms) assertEquals(25f, zoom, 0f);
        assertTrue(!popup.isShowing());
    }

    /** A camera heartbeat with its zoom limits unchanged still brings its time and its zoom to the screen. */
    @Test
    public void aHeartbeatWithUnchangedZoomLimitsStillBringsTheCamerasTimeAndZoom() throws Exception {
        courtWithCamera("hal@example.org");
        waitFor("the camera's zoom limits", () -> {
            app.ui4.NearbyCameraAdapter cameras = facility().getCameraAdapter();
            return cameras != null && cameras.pendingCameras.containsKey(501);
        });
        app.ui4.NearbyCameraAdapter cameras = facility().getCameraAdapter();
        com.garlato.snipbackai.data.RemoteCameraZoomParams limits = cameras.pendingCameras.get(501);
        long later = System.currentTimeMillis() / 1000 + 60;
        java.util.Map<String, Object> heartbeat = new java.util.HashMap<>();
        heartbeat.put("timestamp", later);
        heartbeat.put("zoomPercentage", 40.0);
        heartbeat.put("maxZoomLevel", limits.getMaxZoom());
        heartbeat.put("lensSwitchLevel", limits.getSwitchLevel());
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getFirebaseDeviceReference("501").updateChildren(heartbeat);
        waitFor("the camera's new time", () -> Long.valueOf(later).equals(cameras.deviceStates.get(501)));
        assertEquals(40.0, cameras.deviceStatusIcons.get(501), 0.0);
    }

    /**
     * A resend the master does not take (nothing answers at its address): the snip stays pending
     * for the next resend, and the game's LAN status tells the master the file failed to transfer.
     */
    @Test
    public void resendToAnUnreachableMasterKeepsTheSnipPending() throws Exception {
        backend.Backend.shared().createUser("Lou", "lou@example.org", "Right-pass1!");
        signInFromStart("lou@example.org", "Right-pass1!");
        Context context = current.getApplicationContext();
        int masterId = prefs().getInt("unique_id", 0);
        prefs().edit().putInt("unique_id", masterId + 5000).putString("device_name", "Side cam").commit();
        pendingLanSnip(context, masterId, 9001);
        int closedPort;
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0)) {
            closedPort = probe.getLocalPort();
        }
        prefs().edit().putBoolean("pref_lan_mode", true).putString("lan_server", "/127.0.0.1").putInt("lan_server_port", closedPort).commit();
        android.content.Intent resend = new android.content.Intent(context, com.garlato.snipbackai.services.ResendPendingLanService.class);
        resend.putExtra("game_unique_id_extra", masterId);
        org.robolectric.Robolectric.buildService(com.garlato.snipbackai.services.ResendPendingLanService.class, resend).create().startCommand(0, 1);

        java.util.List<Object> status = new java.util.ArrayList<>();
        waitFor("the snip's LAN status", () -> {
            com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getFirebaseLanGamesReference().child("9001").child(String.valueOf(masterId + 5000))
                    .child("lan-snip-1").child("status").addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                        @Override
                        public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                            if (snapshot.getValue() != null) status.add(snapshot.getValue());
                        }

                        @Override
                        public void onCancelled(com.google.firebase.database.DatabaseError error) {
                        }
                    });
            return !status.isEmpty();
        });
        assertEquals(app.stats.LanSnipStatus.LAN_SNIP_NOT_TRANSFERRED_TO_MASTER.getValue(), ((Number) status.get(0)).intValue());
        com.garlato.snipbackai.room.SnipBackAIRoomDB db = com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion.getDatabase(context);
        assertEquals(1, db.snipsDao().getPendingLanSnips().size());
    }

    /**
     * A second camera of the same game: its room create is answered "already exists" (427), and it
     * joins that room as another publisher.
     */
    @Test
    public void secondCameraOfTheGameJoinsTheExistingJanusRoom() throws Exception {
        janus.JanusServer server = janus.JanusServer.start(0);
        System.setProperty("snipback.janus", server.url());
        try {
            backend.Backend.shared().createUser("Kit", "kit@example.org", "Right-pass1!");
            signInFromStart("kit@example.org", "Right-pass1!");
            prefs().edit().putInt("selected_game_id", 77).commit();
            app.webrtc.WebRtcManager first = new app.webrtc.WebRtcManager((AppMainActivity) current);
            first.startStreaming();
            waitFor("the first camera's join", () -> server.requests().contains("message join"));
            app.webrtc.WebRtcManager second = new app.webrtc.WebRtcManager((AppMainActivity) current);
            second.startStreaming();
            waitFor("both sessions destroyed", () -> java.util.Collections.frequency(server.requests(), "destroy") == 2);
            assertEquals(2, java.util.Collections.frequency(server.requests(), "message join"));
            int creates = 0;
            for (java.util.Map<String, Object> m : server.received()) {
                Object body = m.get("body");
                if (body instanceof java.util.Map && "create".equals(((java.util.Map<?, ?>) body).get("request"))) {
                    assertEquals(77L, ((Number) ((java.util.Map<?, ?>) body).get("room")).longValue());
                    creates++;
                }
            }
            assertEquals(2, creates);
        } finally {
            System.clearProperty("snipback.janus");
            server.stop();
        }
    }

    /**
     * A snip of a game (whose master is masterId; the game as this device keeps it), session 9101, waiting to be resent to the
     * master: its file (20 000 bytes) is in the app's SnipBackVirtual folder. Returns the file's bytes.
     */
    private static byte[] pendingLanSnip(Context context, int masterId, int gameId) throws Exception {
        com.garlato.snipbackai.room.SnipBackAIRoomDB db = com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion.getDatabase(context);
        com.garlato.snipbackai.data.GameItem game = new com.garlato.snipbackai.data.GameItem();
        game.setId(gameId);
        game.setName("LAN game");
        game.setUniqueId(masterId);
        db.gamesDao().insert(game);
        com.garlato.snipbackai.data.SessionItem session = new com.garlato.snipbackai.data.SessionItem();
        session.setId(9101);
        session.setGameId(gameId);
        db.sessionsDao().insert(session);
        java.io.File file = new java.io.File(context.getDataDir(), "SnipBackVirtual/lan-snip.mp4");
        file.getParentFile().mkdirs();
        byte[] video = new byte[20_000];
        new java.util.Random(7).nextBytes(video);
        java.nio.file.Files.write(file.toPath(), video);
        com.garlato.snipbackai.data.SnipsItem snip = new com.garlato.snipbackai.data.SnipsItem();
        snip.setId("lan-snip-1");
        snip.setGameId(gameId);
        snip.setSessionId(9101);
        snip.setFilename("lan-snip.mp4");
        snip.setLanMode(app.stats.LanMode.LAN_MODE_ON);
        snip.setResendToMaster(true);
        snip.setMasterUniqueId(masterId);
        db.snipsDao().insert(snip);
        return video;
    }

}

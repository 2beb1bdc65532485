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
 * Issue 24's jobs against the replacements: LAN pairing and resend (28), facility rooms and cameras
 * over Nearby (29), the live stream's Janus signalling (30).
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

    /** Job 29: rooms from the backend, the advertising camera found and connected, remote zoom reaching the camera. */
    @Test
    public void facilityCamerasListRoomsFindTheCameraAndZoomIt() throws Exception {
        backend.Backend.shared().createUser("Fay", "fay@example.org", "Right-pass1!");
        signInFromStart("fay@example.org", "Right-pass1!");
        backend.Backend.shared().addFacilityRoom(prefs().getInt("org_id", 0), "Court 1", 501, "Cam A", 502, "Cam B");
        nearby.NearbyManager cam = camera(501, "Cam A");
        java.util.List<Float> zooms = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(current).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                zooms.add(intent.getFloatExtra("zoom_level_extra", -1f));
            }
        }, new android.content.IntentFilter("zoom_trigger_receiver"));

        tap("FACILITY CAMERAS");
        // On this host the first reply can come before the screen listens (Retrofit answers on
        // OkHttp's thread here); the refresh button asks again.
        current.findViewById(R.id.refresh_btn).performClick();
        waitFor("the rooms", () -> shows("Court 1"));
        tap("Court 1");
        waitFor("the room's cameras", () -> shows("Cam A (#501)") && shows("Cam B (#502)"));
        waitFor("the camera connected", () -> !facility().getConnectedEndpoints().isEmpty() && !cam.getConnectedEndpoints().isEmpty());
        assertEquals("501 : Cam A", facility().getConnectedEndpoints().iterator().next().getEndpointName());

        View tile = findText(current.getWindow().getDecorView(), "Cam A (#501)");
        while (tile.findViewById(R.id.zoom_options) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.zoom_options).performClick();
        settle();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        android.widget.Spinner levels = popup.getContentView().findViewById(R.id.zoom_level_spinner);
        for (int i = 0; i < levels.getCount(); i++) if ("2x".equals(((kotlin.Pair<?, ?>) levels.getItemAtPosition(i)).getFirst())) levels.setSelection(i);
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor("the zoom on the camera", () -> zooms.contains(20f));
    }
}

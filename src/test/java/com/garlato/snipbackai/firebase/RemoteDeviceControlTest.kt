package com.garlato.snipbackai.firebase

import android.os.BatteryManager
import app.config2.ApiConfig
import app.download2.getAppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remote zoom and capture for this device, and its heartbeat, as the recorder and the facility screen use them. */
@RunWith(RobolectricTestRunner::class)
class RemoteDeviceControlTest : FirebaseTestSupport() {
    @Test
    fun zoomAndCaptureReachThisDeviceAndItsHeartbeatIsWritten() {
        getAppPreferences(context).edit().putInt("unique_id", 501).putInt("selected_game_id", 9).commit()
        listen("zoom_trigger_receiver", "snapshot_trigger_receiver", "battery_level_receiver")
        FirebaseUtil.remoteZoomListener(ref)
        FirebaseUtil.remoteCaptureListener(ref)
        FirebaseUtil.setFirebaseDeviceListener(ref, listOf(501))
        idle()
        received.clear()

        // the facility screen on another device zooms device 501 and triggers a snapshot
        FirebaseUtil.updateZoomLevel(ref, listOf(501), 2.5f)
        FirebaseUtil.captureCameraSnapshot(ref, listOf(501))
        idle()
        assertEquals(2.5f, received.single { it.action == "zoom_trigger_receiver" }.getFloatExtra("zoom_level_extra", 0f))
        assertTrue(received.single { it.action == "snapshot_trigger_receiver" }.getLongExtra("snapshot_trigger_extra", 0) > 0)

        // the recorder's heartbeat and battery level land under the device, where that screen reads them
        shadowOf(context.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64)
        FirebaseUtil.updateDeviceOnlineStatus(ref, "501")
        FirebaseUtil.updateBatteryStatus(ref)
        idle()
        val device = read("${ApiConfig.devicesTable}/501")
        assertTrue((device.child("timestamp").getValue(Long::class.java) ?: 0) > 0)
        assertEquals(9, device.child("gameId").getValue(Int::class.java))
        val battery = received.last { it.action == "battery_level_receiver" }
        assertEquals(501, battery.getIntExtra("device_id_extra", 0))
        assertEquals(64, battery.getIntExtra("battery_level_extra", 0))
    }

    @Test
    fun gameDevicesListenerRemovedOnStopStaysRemovedAfterTheDeviceListenerIsSet() {
        getAppPreferences(context).edit().putInt("unique_id", 503).commit()
        listen("game_device_result")
        // the bookmarker watches game 12's devices, then the startup watches this device
        FirebaseUtil.setFirebaseGameToDeviceListener(ref, "12")
        FirebaseUtil.setFirebaseDeviceListener(ref)
        idle()
        FirebaseUtil.removeFirebaseGameToDeviceListener("12")
        received.clear()
        FirebaseUtil.updateGameToDeviceTable(ref, 12, 1)
        idle()
        assertTrue(received.none { it.hasExtra("device_list") })
    }

    @Test
    fun captureTriggerIsIgnoredWhileNoGameIsSelected() {
        getAppPreferences(context).edit().putInt("unique_id", 502).putInt("selected_game_id", 0).commit()
        listen("snapshot_trigger_receiver")
        FirebaseUtil.remoteCaptureListener(ref)
        FirebaseUtil.captureCameraSnapshot(ref, listOf(502))
        idle()
        assertTrue(received.isEmpty())
    }
}

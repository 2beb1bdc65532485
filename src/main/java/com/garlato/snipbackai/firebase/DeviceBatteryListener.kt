/*
 * Relays one device's live status from a Firebase value listener to in-process receivers. Each
 * data change reads battery, zoom, maximum zoom, lens switch level and device name from child
 * nodes. These are sent in a "battery_level_receiver" local broadcast tagged with the deviceId
 * given at construction.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import java.lang.ref.WeakReference

class DeviceBatteryListener(
    private val contextRef: WeakReference<Context?>,
    private val deviceId: Int,
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // Children are read as strings and parsed afterwards, so numbers stored either as numbers
        // or as text are both accepted.
        val batteryLevel = snapshot.child("batteryPercentage").value?.toString()
        val zoomLevel = snapshot.child("zoomPercentage").value?.toString()
        val maxZoomLevel = snapshot.child("maxZoomLevel").value?.toString()
        val lensSwitchLevel = snapshot.child("lensSwitchLevel").value?.toString()
        val deviceName = snapshot.child("deviceName").value?.toString()
        contextRef.get()?.run {
            val intent = Intent("battery_level_receiver")
            intent.putExtra("device_id_extra", this@DeviceBatteryListener.deviceId)
            // Parsing is lenient: "87" gives 87, but "87.5" or a missing child gives null, and the
            // extra is still added with a null value rather than a default.
            intent.putExtra("battery_level_extra", batteryLevel?.toIntOrNull())
            intent.putExtra("zoom_level_extra", zoomLevel?.toDoubleOrNull())
            intent.putExtra("max_zoom_level_extra", maxZoomLevel?.toDoubleOrNull())
            intent.putExtra("lens_switch_level_extra", lensSwitchLevel?.toDoubleOrNull())
            intent.putExtra("deviceName", deviceName)
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    /**
     * Errors are ignored, so receivers simply stop getting updates.
     */
    override fun onCancelled(error: DatabaseError) {
    }

}

/*
 * Watches a device entry in Firebase and reacts only when its key matches this installation's
 * "unique_id" preference. For that entry it forwards the game id, battery level and zoom level in
 * a "game_device_result" local broadcast. Entries keyed by other devices are dropped without any
 * effect.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import java.lang.ref.WeakReference

class DeviceListener(
    private val pref: SharedPreferences,
    private val contextRef: WeakReference<Context?>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val snapshotKey = snapshot.key
        // A key such as "15" becomes 15, while a non-numeric key becomes null and can never match.
        val deviceId = snapshotKey?.toIntOrNull()
        // Only the entry keyed by this device's own id is handled
        val isValidDevice = snapshotKey != null && deviceId == pref.getInt("unique_id", 0)
        if (isValidDevice) {
            // Without a safe call, a missing gameId becomes the text "null", which toIntOrNull
            // below turns into a null extra.
            val gameId = snapshot.child("gameId").value.toString()
            val batteryLevel = snapshot.child("batteryPercentage").value?.toString()
            val zoomLevel = snapshot.child("zoomPercentage").value?.toString()
            contextRef.get()?.run {
                val intent = Intent("game_device_result")
                intent.putExtra("game_set_extra", gameId.toIntOrNull())
                intent.putExtra("battery_level_extra", batteryLevel?.toIntOrNull())
                intent.putExtra("zoom_level_extra", zoomLevel?.toDoubleOrNull())
                LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
            }
        }
    }

    /**
     * Cancellation is not reported to any receiver.
     */
    override fun onCancelled(error: DatabaseError) {

    }
}

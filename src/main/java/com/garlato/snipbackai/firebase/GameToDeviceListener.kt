/*
 * Rebuilds the caller's device list from a full snapshot of a game's devices each time the value
 * changes, then broadcasts it under "game_device_result". The list passed in is shared: it is
 * cleared and refilled in place. Its owner therefore sees the new contents directly, as well as
 * through the "device_list" extra.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.lang.ref.WeakReference

class GameToDeviceListener(private val deviceList: ArrayList<GameToDeviceModel>, private val contextRef: WeakReference<Context?>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Clearing first means a device deleted in Firebase also disappears from the list.
        deviceList.clear()
        for (postSnapshot in snapshot.children) {
            val deviceName = postSnapshot.key
            // A missing child has a null value, and toString turns it into the string "null"
            // rather than an empty value.
            val status: String = postSnapshot.child("status").value.toString()
            val timestamp = postSnapshot.child("timestamp").value.toString()
            val device = GameToDeviceModel(
                deviceId = deviceName.toString(),
                status = status,
                timestamp = timestamp,
                device_name = postSnapshot.child("deviceName").value.toString()
            )
            deviceList.add(device)
        }
        if (contextRef.get() != null) {
            val intent = Intent("game_device_result")
            intent.putParcelableArrayListExtra("device_list", deviceList)
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}

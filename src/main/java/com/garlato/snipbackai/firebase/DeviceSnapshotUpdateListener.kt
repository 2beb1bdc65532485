/*
 * Watches one device's node in Firebase and broadcasts the device id, snapshot URL and update time
 * locally when snapshotUpdatedTime changes. The last seen time is kept in the listener, so
 * repeated deliveries of the same value send nothing.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.lang.ref.WeakReference

class DeviceSnapshotUpdateListener(private val deviceId: Int, private val contextRef: WeakReference<Context?>) : ValueEventListener {
    var lastUpdateTime = 0L
    override fun onCancelled(error: DatabaseError) {
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val url = snapshot.child("snapshotUrl").getValue(String::class.java)
        val updateTime = snapshot.child("snapshotUpdatedTime").getValue(Long::class.java)
        // lastUpdateTime starts at 0, so the first non-null time, for example 1700, is broadcast
        // and stored. A later delivery that still carries 1700 is skipped.
        if (updateTime != null && updateTime != lastUpdateTime) {
            lastUpdateTime = updateTime
            val intent = Intent("snapshot_url_update_receiver")
            intent.putExtra("device_id_extra", deviceId)
            // url is null when the node has no snapshotUrl, and it is sent as is.
            intent.putExtra("snapshot_url_extra", url)
            intent.putExtra("snapshot_url_update_time_extra", updateTime)
            contextRef.get()?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
        }
    }
}

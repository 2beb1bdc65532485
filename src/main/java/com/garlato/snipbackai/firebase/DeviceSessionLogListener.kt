/*
 * Forwards one device's session log from a Firebase value listener as a "heartbeat_receiver" local
 * broadcast. The snapshot is decoded into DeviceSessionLog. Game id, session id and timestamp are
 * copied as they are, and the last recorded and uploaded times are converted with toEpochSeconds.
 * The deviceId given at construction is attached so receivers can tell devices apart.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.download2.toEpochSeconds

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import java.lang.ref.WeakReference

class DeviceSessionLogListener(
    private val contextRef: WeakReference<Context?>,
    private val deviceId: Int,
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // An empty node skips decoding, and a null or undecodable log returns early so no
        // heartbeat is sent.
        val sessionLog = if (snapshot.value != null) {
            snapshot.getValue(DeviceSessionLog::class.java)
        } else {
            null
        } ?: return

        contextRef.get()?.run {
            val intent = Intent("heartbeat_receiver")
            intent.putExtra("gameId", sessionLog.gameId)
            intent.putExtra("deviceId", this@DeviceSessionLogListener.deviceId)
            intent.putExtra("session_id", sessionLog.session_id)
            intent.putExtra("timestamp", sessionLog.timestamp)
            // The conversion runs only when a time is present; otherwise the extra is null.
            intent.putExtra("lastRecordedTime", sessionLog.lastRecordedTime?.toEpochSeconds())
            intent.putExtra("lastuploadedTime", sessionLog.lastuploadedTime?.toEpochSeconds())
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }

}

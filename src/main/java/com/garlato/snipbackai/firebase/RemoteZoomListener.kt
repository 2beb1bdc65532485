/*
 * Forwards the Float value of a Firebase node as the zoom_level_extra of a local
 * zoom_trigger_receiver broadcast each time it changes, while the context is alive.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.lang.ref.WeakReference

class RemoteZoomListener (private val contextRef : WeakReference<Context?>): ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // timeStamp is the node's Float value, sent as the zoom level. It is null when the node is
        // empty.
        val timeStamp = snapshot.getValue(Float::class.java)
        if (contextRef.get() != null){
            val intent = Intent("zoom_trigger_receiver").apply {
                putExtra("zoom_level_extra", timeStamp)
            }
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }
}

/*
 * Turns a remote capture trigger from Firebase into a local snapshot_trigger_receiver broadcast
 * that carries the node's value. This happens only while a game is selected in preferences and the
 * context is still alive.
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

class RemoteCaptureListener(private val pref : SharedPreferences, private val contextRef : WeakReference<Context?>): ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val selectedGameId = pref.getInt("selected_game_id",0)
        // A selected_game_id of 0, which is also the default when the key is unset, means no game
        // is selected, so the trigger is dropped.
        if(selectedGameId == 0) return
        // timeStamp is null when the node is empty, and it is forwarded as the extra anyway.
        val timeStamp = snapshot.getValue(Long::class.java)
        if (contextRef.get() != null){
            val intent = Intent("snapshot_trigger_receiver").apply {
                putExtra("snapshot_trigger_extra", timeStamp)
            }
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }
}

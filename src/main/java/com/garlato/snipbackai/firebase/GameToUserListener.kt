/*
 * Sends an empty "game_to_user_update_receiver" local broadcast whenever any child under the
 * watched reference changes. Additions, removals, moves and cancellation send nothing. The intent
 * carries no extras, so receivers learn only that something changed and must reload for details.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import java.lang.ref.WeakReference

class GameToUserListener(private val contextRef: WeakReference<Context?>): ChildEventListener{
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        if (contextRef.get() == null) return
        val intent = Intent("game_to_user_update_receiver")
        LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {}

    override fun onCancelled(error: DatabaseError) {}
}

/*
 * Tracks a game's recording status from Firebase and broadcasts it under "game_sessions_result"
 * with the extras "recording_status_extra" and "game_id_extra". onChildAdded only stores the
 * "Status" child's value. onChildChanged stores it when the key matches, then broadcasts the
 * latest stored value whichever child changed. The game id is read once, from preferences, when
 * the listener is built.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import java.lang.ref.WeakReference

class GameSessionStatusListener(preferences: SharedPreferences, private val contextRef: WeakReference<Context?>): ChildEventListener {
    /**
     * Holds the last seen "Status" value as text; it stays empty until such a child arrives.
     */
    var status: String = ""
    /**
     * Falls back to 0 when "selected_game_id" was never stored. Later changes to the preference
     * are not seen by this listener.
     */
    val gameId = preferences.getInt("selected_game_id", 0)

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        if (contextRef.get() == null) return
        val intent = Intent("game_sessions_result")
        if ("Status" == snapshot.key){
            status = snapshot.value.toString()
        }
        // toIntOrNull puts a null Integer in the extra when the status is empty or not numeric;
        // for example "" gives null and "3" gives 3.
        intent.putExtra("recording_status_extra", status.toIntOrNull())
        intent.putExtra("game_id_extra", gameId)
        LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        if ("Status" == snapshot.key){
            status = snapshot.value.toString()
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {}

    override fun onCancelled(error: DatabaseError) {}
}

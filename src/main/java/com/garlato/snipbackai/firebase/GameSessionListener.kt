/*
 * Turns changes under a game session's node in Firebase into local broadcasts. Only a child whose
 * key is exactly "Status" (case-sensitive) produces a message with the game id and the status as
 * text; any other key is ignored. When an added child has no value, a placeholder message with "0"
 * for both game id and status is sent instead. Nothing is sent once the weakly held context has
 * been collected.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import app.config2.ApiConfig
import java.lang.ref.WeakReference

/**
 * Broadcasts "game_sessions_result" with this game's id and status whenever the child named
 * "Status" (as updateGameSessionStatus writes it) is added or changed.
 */
class GameSessionListener(private val contextRef: WeakReference<Context?>, private val gameId: String?): ChildEventListener {
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        // Checked up front so no work is done when there is no context to broadcast from.
        if (contextRef.get() == null) return
        if (snapshot.value != null){
            if (snapshot.value != null){
                if (snapshot.key.equals("Status", ignoreCase = false)){
                    val intent = Intent("game_sessions_result")
                    intent.putExtra("game_id", gameId)
                    // The status goes out as the value's toString, so a stored number 2 arrives as
                    // the string "2".
                    intent.putExtra("Status", snapshot.value.toString())
                    LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
                }
            }else{
                val intent = Intent("game_sessions_result")
                intent.putExtra("game_id", "0")
                intent.putExtra("Status", "0")
                LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
            }
        }
    }

    /**
     * Also runs once for each existing child when the listener is attached, so a current Status is
     * broadcast without waiting for a change.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        if (contextRef.get() == null) return
        if (snapshot.value != null){
            if (snapshot.key.equals("Status", ignoreCase = false)){
                val intent = Intent("game_sessions_result")
                intent.putExtra("game_id", gameId)
                intent.putExtra("Status", snapshot.value.toString())
                LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
            }
        }else{
            val intent = Intent("game_sessions_result")
            intent.putExtra("game_id", "0")
            intent.putExtra("Status", "0")
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {}

    override fun onCancelled(error: DatabaseError) {}
}

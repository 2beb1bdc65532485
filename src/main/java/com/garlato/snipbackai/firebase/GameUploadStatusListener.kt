/*
 * Watches upload status entries keyed by game id. For each changed entry whose game exists in the
 * local database, it hands the parsed GameUploadStatus to FirebaseUtil.updateGameData. Additions
 * and removals are ignored.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.room.DBRepository
import java.lang.ref.WeakReference

class GameUploadStatusListener(private val contextRef: WeakReference<Context?>): ChildEventListener{
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val data: GameUploadStatus? = snapshot.getValue(GameUploadStatus::class.java)
        if (data != null && contextRef.get() != null){
            // A new DBRepository is built from the application context on every change.
            val db = DBRepository(contextRef.get()!!.applicationContext)
            snapshot.key?.let { key ->
                val gameExists = db.isGameExists(key.toIntOrNull() ?: 0)
                if (gameExists > 0)
                    FirebaseUtil.updateGameData(contextRef, key.toIntOrNull() ?: 0, data)
            }
        }
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {}

    override fun onCancelled(error: DatabaseError) {}
}

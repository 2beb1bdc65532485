/*
 * Reacts to changed game records in Firebase that belong to one of the signed-in user's
 * organisations. A changed child is read as a GameTableModel and its orgId is matched against the
 * organisations stored locally for the user. A create status triggers a REST refresh of the game
 * list. An update status refetches that single game through FirebaseUtil.getGame. Other statuses,
 * and games of other organisations, are ignored.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import app.download2.getAppPreferences
import app.stats.GameStatus
import java.lang.ref.WeakReference

class GameTableListener(private val contextRef: WeakReference<Context?>, private val db: DBRepository, private val rest: RestClientController): ChildEventListener{
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        if (contextRef.get() == null) return
        try {
            val data: GameTableModel? = snapshot.getValue(GameTableModel::class.java)
            if (data != null){
                // The user id comes from app preferences and defaults to 0 when absent. A null
                // organisation list counts as no match.
                val orgList = db.getOrganizationListByUserId(getAppPreferences(contextRef.get()!!).getInt("user_id", 0))
                val org = orgList?.find { it.id == data.orgId }
                if (org != null) {
                    if (data.status == GameStatus.GAME_STATUS_CREATE.code){
                        // The completion callback is empty, so nothing here acts on the result of
                        // the refresh.
                        rest.getGamesList(getAppPreferences(contextRef.get()!!).getInt("user_id", 0), 1){

                        }
                    }else if (data.status == GameStatus.GAME_STATUS_UPDATED.code){
                        FirebaseUtil.getGame(data.id, contextRef)
                    }
                }
            }
        }catch (e: DatabaseException){
            e.printStackTrace()
        }
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onCancelled(error: DatabaseError) {
    }

}

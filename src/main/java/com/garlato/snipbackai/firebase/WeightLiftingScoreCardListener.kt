/*
 * Copies weightlifting score entries from a Firebase child listener into DBRepository, writing one
 * WeightliftingScorecardItem per added or changed child. The game id comes from each entry rather
 * than from the listener. Only changed children trigger the local broadcast.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.room.DBRepository

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

import java.lang.ref.WeakReference

/**
 * Holds no game id, so every child under the node it is attached to is stored with its own
 * game_id.
 */
class WeightLiftingScoreCardListener(
    private val db: DBRepository,
    private val contextRef: WeakReference<Context?>
) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val value = snapshot.getValue(FbWeightliftingScorecardItem::class.java)

        if (value != null) {
            // Fields pass through unchanged except weight, which is converted to Double (80
            // becomes 80.0) while a null stays null. The arguments are positional and must follow
            // the constructor's order.
            val item = WeightliftingScorecardItem(
                value.id,
                value.updated_at,
                value.created_at,
                value.type,
                value.score_from_time,
                value.score_to_time,
                value.game_id,
                value.weight?.toDouble(),
                value.score,
                value.created_by,
            )
            db.insertWeightliftingScoreCardData(item)
        }
    }

    /**
     * Builds and writes the same item as onChildAdded, then broadcasts even when the snapshot held
     * no value.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val value = snapshot.getValue(FbWeightliftingScorecardItem::class.java)

        if (value != null) {
            val item = WeightliftingScorecardItem(
                value.id,
                value.updated_at,
                value.created_at,
                value.type,
                value.score_from_time,
                value.score_to_time,
                value.game_id,
                value.weight?.toDouble(),
                value.score,
                value.created_by,
            )
            db.insertWeightliftingScoreCardData(item)
        }


        // Receivers must register for this exact action string to hear the update, and no extras
        // are sent with it.
        contextRef.get()?.let {
            val intent = Intent("weight_lifting_score_receiver")
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(intent)
        }
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    /**
     * Removals are not mirrored, so rows for deleted entries stay in the local table.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    override fun onCancelled(error: DatabaseError) {

    }
}

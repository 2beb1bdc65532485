/*
 * Mirrors volleyball scorecard entries for one game from a Firebase Realtime Database child
 * listener into the local DBRepository. Each added or changed child is read as an
 * FbVolleyballScorecardItem. Its team code names and logos update the game's scorecard row, and
 * its score part is stored as a VolleyballScore. Only changed children also send a local
 * broadcast.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.room.DBRepository

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

import java.lang.ref.WeakReference

/**
 * gameId is parsed with toInt() on every event, so a non-numeric id throws NumberFormatException
 * inside the callback. contextRef is used only for the broadcast.
 */
class VolleyBallScoreCardListener(
    private val db: DBRepository,
    private val gameId: String,
    private val contextRef: WeakReference<Context?>
) : ChildEventListener {


    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // getValue returns null for a snapshot with no data, and then nothing is written.
        val value = snapshot.getValue(FbVolleyballScorecardItem::class.java)
        if (value != null) {
            // The lookup is by game id. A row found there is updated in place and written back;
            // otherwise a new one is built with id 0.
            var volleyballScorecard = db.getVolleyballScorecard(gameId.toInt())
            if (volleyballScorecard == null) {
                // The arguments are positional, so their order must match the VolleyballScorecard
                // constructor.
                volleyballScorecard = VolleyballScorecard(
                    0,
                    gameId.toInt(),
                    value.away_logo,
                    value.home_code_name,
                    value.away_code_name,
                    value.home_logo,
                )
                db.insertVolleyballScoreCardData(volleyballScorecard)
            } else {
                volleyballScorecard.awayCodeName = value.away_code_name
                volleyballScorecard.awayLogo = value.away_logo
                volleyballScorecard.homeCodeName = value.home_code_name
                volleyballScorecard.homeLogo = value.home_logo
                db.insertVolleyballScoreCardData(volleyballScorecard)
            }

            // Each missing score field becomes 0, so a child without a score still writes a score
            // with id 0 for this game. scoring_time is widened to Double; for example, 95 becomes
            // 95.0.
            db.insertVolleyballScoreItem(
                VolleyballScore
                    (
                    value.score?.id ?: 0,
                    gameId.toInt(),
                    (value.score?.scoring_time ?: 0).toDouble(),
                    value.score?.away_team_score ?: 0,
                    value.score?.home_team_score ?: 0,
                )
            )
        }
    }

    /**
     * Repeats the onChildAdded writes step for step, then broadcasts. The broadcast fires even
     * when the snapshot parsed to null.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {


        val value = snapshot.getValue(FbVolleyballScorecardItem::class.java)
        if (value != null) {
            var volleyballScorecard = db.getVolleyballScorecard(gameId.toInt())
            if (volleyballScorecard == null) {
                volleyballScorecard = VolleyballScorecard(
                    0,
                    gameId.toInt(),
                    value.away_logo,
                    value.home_code_name,
                    value.away_code_name,
                    value.home_logo,
                )
                db.insertVolleyballScoreCardData(volleyballScorecard)
            } else {
                volleyballScorecard.awayCodeName = value.away_code_name
                volleyballScorecard.awayLogo = value.away_logo
                volleyballScorecard.homeCodeName = value.home_code_name
                volleyballScorecard.homeLogo = value.home_logo
                db.insertVolleyballScoreCardData(volleyballScorecard)
            }

            db.insertVolleyballScoreItem(
                VolleyballScore
                    (
                    value.score?.id ?: 0,
                    gameId.toInt(),
                    (value.score?.scoring_time ?: 0).toDouble(),
                    value.score?.away_team_score ?: 0,
                    value.score?.home_team_score ?: 0,
                )
            )
        }

        // A cleared context reference skips only the broadcast, because the database writes above
        // have already run. Receivers must register for this exact action string, and no extras
        // are attached.
        contextRef.get()?.let {
            val intent = Intent("volleyball_score_list_receiver")
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(intent)
        }


    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    /**
     * A removed child leaves its local scorecard and score rows untouched by this listener.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    override fun onCancelled(error: DatabaseError) {

    }
}

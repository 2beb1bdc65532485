/*
 * Keeps the local tennis scorecard and scores for one game in step with remote child events. Each
 * added or changed child is decoded as an FbTennisScorecardItem. The game's scorecard row is then
 * created, or its player names and logos are overwritten, and a TennisScore row is written from
 * the embedded score. Change events also send a local broadcast so that screens can refresh. The
 * database calls run directly inside the callback.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.room.DBRepository
import java.lang.ref.WeakReference

class TennisScoreCardChildListener(
    private val db: DBRepository,
    private val gameId: String,
    private val contextRef: WeakReference<Context?>
) : ChildEventListener {

    /**
     * The handler does nothing when the snapshot decodes to null. gameId must parse as an Int, or
     * toInt throws a NumberFormatException.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val value = snapshot.getValue(FbTennisScorecardItem::class.java)
        if (value != null) {
            // There is one scorecard row per game, looked up by the numeric game id.
            var tennisScuorecard: TennisScorecard? = db.getTennisScorecard(gameId.toInt())
            if (tennisScuorecard == null) {
                tennisScuorecard = TennisScorecard(
                    gameId = gameId.toInt(),
                    homePlayerLogo = value?.home_player_logo,
                    homePlayerName = value?.home_player_name,
                    awayPlayerLogo = value?.away_player_logo,
                    awayPlayerName = value?.away_player_name
                )
                // insertTennisScoreCardData is used both for a new row and for the edited existing
                // row.
                db.insertTennisScoreCardData(tennisScuorecard)
            } else {
                tennisScuorecard?.awayPlayerName = value.away_player_name
                tennisScuorecard?.awayPlayerLogo = value.away_player_logo
                tennisScuorecard?.homePlayerName = value.home_player_name
                tennisScuorecard?.homePlayerLogo = value.home_player_logo
                db.insertTennisScoreCardData(tennisScuorecard)
            }

            // Missing score fields get defaults. An item with no score gives id 0, scoringTime
            // 0.0, both scores 0 and set 1.
            val tennisScore = TennisScore(
                id = value?.score?.id ?: 0,
                gameId = gameId.toInt(),
                scoringTime = (value?.score?.scoring_time?:0).toDouble(),
                awayPlayerScore = value?.score?.away_player_score ?: 0,
                homePlayerScore = value?.score?.home_player_score ?: 0,
                setNumber = value?.score?.set_number ?: 1
            )
            db.insertTennisScore(tennisScore)

        }
    }

    /**
     * The storage steps match onChildAdded, and a refresh broadcast follows them.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val value = snapshot.getValue(FbTennisScorecardItem::class.java)
        if (value != null) {
            var tennisScuorecard: TennisScorecard? = db.getTennisScorecard(gameId.toInt())
            if (tennisScuorecard == null) {
                tennisScuorecard = TennisScorecard(
                    gameId = gameId.toInt(),
                    homePlayerLogo = value?.home_player_logo,
                    homePlayerName = value?.home_player_name,
                    awayPlayerLogo = value?.away_player_logo,
                    awayPlayerName = value?.away_player_name
                )
                db.insertTennisScoreCardData(tennisScuorecard)
            } else {
                tennisScuorecard?.awayPlayerName = value.away_player_name
                tennisScuorecard?.awayPlayerLogo = value.away_player_logo
                tennisScuorecard?.homePlayerName = value.home_player_name
                tennisScuorecard?.homePlayerLogo = value.home_player_logo
                db.insertTennisScoreCardData(tennisScuorecard)
            }

            val tennisScore = TennisScore(
                id = value?.score?.id ?: 0,
                gameId = gameId.toInt(),
                scoringTime = (value?.score?.scoring_time?:0).toDouble(),
                awayPlayerScore = value?.score?.away_player_score ?: 0,
                homePlayerScore = value?.score?.home_player_score ?: 0,
                setNumber = value?.score?.set_number ?: 1
            )
            db.insertTennisScore(tennisScore)

        }
        // The broadcast goes out even when the snapshot decodes to null, but only while the
        // context is still alive. Its action name must match what receivers register for.
        if(contextRef.get() != null) {
            val refreshIntent = Intent("basketball_score_list_receiver")
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(refreshIntent)
        }
    }

    /**
     * Removals, moves and cancellation leave the stored scorecard and scores unchanged.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {}

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
    override fun onCancelled(error: DatabaseError) {}
}

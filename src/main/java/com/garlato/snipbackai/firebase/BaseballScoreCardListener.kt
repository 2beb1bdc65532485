/*
 * Copies baseball scorecard children from Firebase into the local Room repository for one game.
 * Each added or changed child is read as a FbBaseBallScorecardItem. The game's scorecard row,
 * which holds team code names and logos, is created if absent or otherwise updated in place. A
 * BaseballScore row is then written from the item's score. Only a changed child, not an added one,
 * sends a local broadcast, so screens listening on that action can refresh. gameId is a string
 * that is parsed to Int each time it is used.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.room.DBRepository
import java.lang.ref.WeakReference

class BaseballScoreCardListener(
    private val db: DBRepository,
    private val gameId: String,
    private val contextRef: WeakReference<Context?>
) : ChildEventListener {
    /**
     * Cancellation is ignored, and the local rows stay as they are.
     */
    override fun onCancelled(error: DatabaseError) {
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val item = snapshot.getValue(FbBaseBallScorecardItem::class.java)
        if (item != null) {
            var baseballScorecard = db.getBaseballScorecard(gameId.toInt())
            if (baseballScorecard == null) {
                // A new row is built with 0 as its first argument, followed by the item's away
                // logo, home code name, away code name and home logo in that order.
                db.insertBaseballScoreCardData(item.run { BaseballScorecard(0, gameId.toInt(),away_logo,home_code_name,away_code_name,home_logo) })
            } else {
                // An existing row keeps its other fields; only its four team fields are
                // overwritten before it is written back through the same insert call.
                baseballScorecard.apply {
                    awayCodeName = item.away_code_name
                    awayLogo = item.away_logo
                    homeCodeName = item.home_code_name
                    homeLogo = item.home_logo
                }
                db.insertBaseballScoreCardData(baseballScorecard)
            }

            // A missing score or missing score fields fall back to 0. is_top is read straight from
            // the snapshot and also falls back to 0 when it is missing or not an integer.
            db.insertBaseballScoreItem(item.score.run { BaseballScore(this?.id ?: 0, gameId.toInt(),
                (this?.scoring_time ?: 0).toDouble(), this?.no_innings ?: 0, this?.no_balls ?: 0, this?.no_strikes ?: 0, this?.away_team_score ?: 0, this?.pitcher ?: 0, this?.home_team_score ?: 0, this?.no_out ?: 0, snapshot.child("score").child("is_top").value?.toString()?.toIntOrNull() ?: 0
            )})
        }
    }

    /**
     * This repeats the onChildAdded handling line for line, so a change to one copy must be made
     * in the other as well.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val item = snapshot.getValue(FbBaseBallScorecardItem::class.java)
        if (item != null) {
            var baseballScorecard = db.getBaseballScorecard(gameId.toInt())
            if (baseballScorecard == null) {
                db.insertBaseballScoreCardData(item.run { BaseballScorecard(0, gameId.toInt(),away_logo,home_code_name,away_code_name,home_logo) })
            } else {
                baseballScorecard.apply {
                    awayCodeName = item.away_code_name
                    awayLogo = item.away_logo
                    homeCodeName = item.home_code_name
                    homeLogo = item.home_logo
                }
                db.insertBaseballScoreCardData(baseballScorecard)
            }

            // The same fallback rules as in onChildAdded apply: missing score values become 0, and
            // is_top is read from the raw snapshot.
            db.insertBaseballScoreItem(item.score.run { BaseballScore(this?.id ?: 0, gameId.toInt(),
                (this?.scoring_time ?: 0).toDouble(), this?.no_innings ?: 0, this?.no_balls ?: 0, this?.no_strikes ?: 0, this?.away_team_score ?: 0, this?.pitcher ?: 0, this?.home_team_score ?: 0, this?.no_out ?: 0,snapshot.child("score").child("is_top").value?.toString()?.toIntOrNull() ?: 0
            )})
        }
        // The broadcast carries no extras, so receivers must reload the score list from the
        // repository themselves.
        if (contextRef.get() != null) {
            val intent = Intent("baseball_score_list_receiver")
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    /**
     * Removed children are not deleted locally.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }
}

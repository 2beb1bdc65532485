/*
 * Mirrors one basketball game's scorecard from a Firebase Realtime Database child listener into
 * the local database reached through DBRepository. On an added or changed child, the snapshot is
 * decoded as FbBasketBallScorecardItem. The game's team header (code names and logos) is then
 * created or updated, and one score row with points, fouls and period is written. Only a change
 * event also sends the local broadcast "basketball_score_list_receiver". Removals, moves and
 * cancellation do nothing.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.room.DBRepository

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

import java.lang.ref.WeakReference

/**
 * The context is held only through a WeakReference, so broadcasts are skipped once that context
 * has been garbage collected; gameId must be a decimal integer string.
 */
class BasketballScoreCardListener(private val db: DBRepository, private val gameId: String, private val contextRef: WeakReference<Context?>) :
    ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // A null result, for example an empty child, skips every database write for this event.
        val item = snapshot.getValue(FbBasketBallScorecardItem::class.java)
        if (item != null) {
            // Parsed again on every callback; "42" gives 42, while a non-numeric id throws
            // NumberFormatException out of the listener.
            val gId = gameId.toInt()
            // Reading first means an existing scorecard keeps its other fields and only the four
            // team fields are overwritten before it is written back.
            var bScoreCard = db.getBasketballScorecard(gId)
            if (bScoreCard == null) {
                db.insertBasketballScoreCardData(
                    BasketballScorecard(
                        gameId = gId,
                        awayCodeName = item.away_code_name,
                        awayLogo = item.away_logo,
                        homeCodeName = item.home_code_name,
                        homeLogo = item.home_logo
                    )
                )
            } else {
                bScoreCard.awayCodeName = item.away_code_name
                bScoreCard.awayLogo = item.away_logo
                bScoreCard.homeCodeName = item.home_code_name
                bScoreCard.homeLogo = item.home_logo
                db.insertBasketballScoreCardData(bScoreCard)
            }
            // Each missing score field falls back to 0, so a child without a score object still
            // writes a row with id 0 and all counts 0; scoring_time is widened to Double.
            db.insertBasketballScoreItem(
                BasketballScore(
                    id = item.score?.id ?: 0,
                    gameId = gId,
                    scoringTime = item.score?.scoring_time?.toDouble() ?: 0.toDouble(),
                    awayTeamScore = item.score?.away_team_score ?: 0,
                    homeTeamScore = item.score?.home_team_score ?: 0,
                    awayTeamFoul = item.score?.away_team_foul ?: 0,
                    homeTeamFoul = item.score?.home_team_foul ?: 0,
                    currentPeriodFrequency = item.score?.current_period_frequency ?: 0
                )
            )
        }
    }

    /**
     * Same upsert as onChildAdded, including fouls and period in the score row. Only this callback
     * broadcasts a refresh.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val item = snapshot.getValue(FbBasketBallScorecardItem::class.java)
        if (item != null) {
            val gId = gameId.toInt()
            var bScoreCard = db.getBasketballScorecard(gId)
            if (bScoreCard == null) {
                db.insertBasketballScoreCardData(
                    BasketballScorecard(
                        gameId = gId,
                        awayCodeName = item.away_code_name,
                        awayLogo = item.away_logo,
                        homeCodeName = item.home_code_name,
                        homeLogo = item.home_logo
                    )
                )
            } else {
                bScoreCard.awayCodeName = item.away_code_name
                bScoreCard.awayLogo = item.away_logo
                bScoreCard.homeCodeName = item.home_code_name
                bScoreCard.homeLogo = item.home_logo
                db.insertBasketballScoreCardData(bScoreCard)
            }
            // Fouls and period are carried over on updates as well
            db.insertBasketballScoreItem(
                BasketballScore(
                    id = item.score?.id ?: 0,
                    gameId = gId,
                    scoringTime = item.score?.scoring_time?.toDouble() ?: 0.toDouble(),
                    awayTeamScore = item.score?.away_team_score ?: 0,
                    homeTeamScore = item.score?.home_team_score ?: 0,
                    awayTeamFoul = item.score?.away_team_foul ?: 0,
                    homeTeamFoul = item.score?.home_team_foul ?: 0,
                    currentPeriodFrequency = item.score?.current_period_frequency ?: 0
                )
            )
        }
        // This runs outside the null check, so a refresh is broadcast even when the snapshot could
        // not be decoded; the intent carries no extras, only the action name.
        contextRef.get()?.run {
            val intent = Intent("basketball_score_list_receiver")
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    /**
     * Deleted or reordered remote entries leave the local rows untouched, and database errors are
     * dropped silently.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onCancelled(error: DatabaseError) {

    }
}

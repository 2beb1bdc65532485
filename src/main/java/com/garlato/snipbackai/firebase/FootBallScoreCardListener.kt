/*
 * Keeps one game's scorecard in the local DBRepository in step with Firebase Realtime Database.
 * Each added or changed child is read as an FbFootBallScorecardItem. Its team code names and logos
 * go into the game's FootballScorecard row, and its score goes into a FootballScore row.
 * onChildAdded and onChildChanged write the same data, but only onChildChanged then sends the
 * "football_score_list_receiver" local broadcast so a screen can reload. The context is held
 * weakly, and the broadcast is skipped once it has been collected.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.room.DBRepository
import java.lang.ref.WeakReference

/**
 * gameId is a String that every callback parses with toInt, so it must hold a decimal integer or
 * the callback throws NumberFormatException.
 */
class FootBallScoreCardListener(private val db: DBRepository, private val gameId: String,
                                private val contextRef: WeakReference<Context?>): ChildEventListener {
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        // A snapshot whose value cannot be read yields null; then no row is written, but the
        // broadcast below still goes out.
        val data = snapshot.getValue(FbFootBallScorecardItem::class.java)
        if (data != null) {
            val dbFootballScoreCard = db.getFootballScorecard(gameId.toInt())
            // With no stored scorecard, a new one is built from the snapshot. Otherwise the stored
            // object's four team fields are overwritten and that same object is passed back to
            // insertFootballScoreCardData.
            if (dbFootballScoreCard == null){
                val newScoreCard = FootballScorecard(awayCodeName = data.away_code_name, awayLogo = data.away_logo, homeCodeName = data.home_code_name, homeLogo = data.home_logo, gameId = gameId.toInt())
                db.insertFootballScoreCardData(newScoreCard)
            }else {
                dbFootballScoreCard.homeCodeName = data.home_code_name
                dbFootballScoreCard.homeLogo = data.home_logo
                dbFootballScoreCard.awayCodeName = data.away_code_name
                dbFootballScoreCard.awayLogo = data.away_logo
                db.insertFootballScoreCardData(dbFootballScoreCard)
            }
            // Every score field has a fallback for a snapshot with no score: id 0, scoring time
            // 0.0, both scores 0, period 0 and period type "QUARTER". scoring_time is converted to
            // Double.
            val score = FootballScore(
                id = data.score?.id ?: 0,
                gameId = gameId.toInt(),
                scoringTime = data.score?.scoring_time?.toDouble() ?: 0.0,
                awayTeamScore = data.score?.away_team_score ?: 0,
                homeTeamScore = data.score?.home_team_score ?: 0,
                quarterCount = data.score?.period ?: 0,
                periodType = data.score?.period_type ?: "QUARTER"
            )
            db.insertFootballScoreItem(score)
        }
        // Runs after every change, including one whose data was null, so receivers of this action
        // are told to reload from the database either way.
        if (contextRef.get() != null){
            val intent = Intent("football_score_list_receiver")
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    /**
     * Writes exactly as onChildChanged does, but sends no broadcast afterwards.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val data = snapshot.getValue(FbFootBallScorecardItem::class.java)
        if (data != null) {
            val dbFootballScoreCard = db.getFootballScorecard(gameId.toInt())
            if (dbFootballScoreCard == null){
                val newScoreCard = FootballScorecard(awayCodeName = data.away_code_name, awayLogo = data.away_logo, homeCodeName = data.home_code_name, homeLogo = data.home_logo, gameId =gameId.toInt())
                db.insertFootballScoreCardData(newScoreCard)
            }else {
                dbFootballScoreCard.homeCodeName = data.home_code_name
                dbFootballScoreCard.homeLogo = data.home_logo
                dbFootballScoreCard.awayCodeName = data.away_code_name
                dbFootballScoreCard.awayLogo = data.away_logo
                db.insertFootballScoreCardData(dbFootballScoreCard)
            }
            val score = FootballScore(
                id = data.score?.id ?: 0,
                gameId = gameId.toInt(),
                scoringTime = data.score?.scoring_time?.toDouble() ?: 0.0,
                awayTeamScore = data.score?.away_team_score ?: 0,
                homeTeamScore = data.score?.home_team_score ?: 0,
                quarterCount = data.score?.period ?: 0,
                periodType = data.score?.period_type ?: "QUARTER"
            )
            db.insertFootballScoreItem(score)
        }

    }

    override fun onChildRemoved(snapshot: DataSnapshot) {}

    override fun onCancelled(error: DatabaseError) {}
}

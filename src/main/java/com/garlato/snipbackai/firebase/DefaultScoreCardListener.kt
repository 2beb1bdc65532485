/*
 * Keeps the local scorecard for a game of the default type in step with one Firebase child list,
 * following the same pattern as the basketball listener. Each added or changed child is decoded as
 * FbDefaultScorecardItem. Its team names and logos go into the game's DefaultGameScorecard, and
 * its score goes into a DefaultGameScore row. Change events then notify listeners of
 * "defaultgame_score_list_receiver" through LocalBroadcastManager.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.room.DBRepository

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

import java.lang.ref.WeakReference

/**
 * The gameId string is converted to Int inside every callback, so a non-numeric value fails with
 * NumberFormatException when the first event arrives, not at construction.
 */
class DefaultScoreCardListener(private val db: DBRepository, private val gameId: String, private val contextRef: WeakReference<Context?>) :
    ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val item = snapshot.getValue(FbDefaultScorecardItem::class.java)
        if (item != null) {
            val gId = gameId.toInt()
            // Fetching the existing row lets an update overwrite only the team code names and
            // logos.
            var bScoreCard = db.getDefaultGameScorecard(gId)
            if (bScoreCard == null) {
                db.insertDefaultGameScoreCardData(
                    DefaultGameScorecard(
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
                db.insertDefaultGameScoreCardData(bScoreCard)
            }
            // Unlike the basketball row, only the time and the two team scores are stored; absent
            // values become 0, for example a null score yields id 0 and scores 0 to 0.
            db.insertDefaultGameScoreItem(
                DefaultGameScore(
                    id = item.score?.id ?: 0,
                    gameId = gId,
                    scoringTime = item.score?.scoring_time?.toDouble() ?: 0.toDouble(),
                    awayTeamScore = item.score?.away_team_score ?: 0,
                    homeTeamScore = item.score?.home_team_score ?: 0
                )
            )
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val item = snapshot.getValue(FbDefaultScorecardItem::class.java)
        if (item != null) {
            val gId = gameId.toInt()
            var bScoreCard = db.getDefaultGameScorecard(gId)
            if (bScoreCard == null) {
                db.insertDefaultGameScoreCardData(
                    DefaultGameScorecard(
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
                db.insertDefaultGameScoreCardData(bScoreCard)
            }
            db.insertDefaultGameScoreItem(
                DefaultGameScore(
                    id = item.score?.id ?: 0,
                    gameId = gId,
                    scoringTime = item.score?.scoring_time?.toDouble() ?: 0.toDouble(),
                    awayTeamScore = item.score?.away_team_score ?: 0,
                    homeTeamScore = item.score?.home_team_score ?: 0
                )
            )
        }
        // This is sent after every change, including ones whose value did not decode, and the
        // intent has no extras.
        contextRef.get()?.run {
            val intent = Intent("defaultgame_score_list_receiver")
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    /**
     * Removal, move and cancel events are ignored, so the local tables only ever grow or get
     * overwritten here.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onCancelled(error: DatabaseError) {

    }
}

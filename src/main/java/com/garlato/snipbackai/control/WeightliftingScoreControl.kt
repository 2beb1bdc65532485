/*
 * Collects one weightlifting score for a game and keeps the newest stored scorecard at hand.
 * Setters hold the lift type, weight, score and good-lift flag. saveNewScore copies those values
 * into a scorecard item and sends it over REST. updateToLatestFromDb loads the newest local row
 * and notifies the listener. resetStats installs a fresh blank item, which saveNewScore then fills
 * in.
 */
package com.garlato.snipbackai.control

import android.content.Context
import android.util.Log
import app.stats.LiftType
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import listeners.ScoreListener

class WeightliftingScoreControl(private val context: Context, private val gameId: Int, private val listener: ScoreListener) {

    private val TAG = WeightliftingScoreControl::class.java.canonicalName
    private val repo by lazy { DBRepository(context) }
    private val rest by lazy { RestClientController(context) }

    private var newScoreItem: WeightliftingScorecardItem? = null
    private var newScore: Int? = null
    var weight: Double = 0.0
    var isGoodLift: Boolean? = null
        private set


    /**
     * Length in seconds of the time window that a saved score covers.
     */
    private var scoreDuration = 15
    var gameName: String? = null
        private set
    var gameType: LiftType? = null
        private set
    var currentScore: WeightliftingScorecardItem? = null
        private set

    /**
     * Reads the stored game name once at construction; if no game is found, gameName stays null.
     */
    init {
        val game = repo.getGameById(gameId)
        gameName = game?.name
    }

    fun changeGameName(name: String){
        gameName = name
    }

    fun changeGameType(type: LiftType){
        gameType = type
    }

    fun getNewScore(): WeightliftingScorecardItem? {
        return newScoreItem
    }

    fun getScore(): Int? {
        return newScore
    }

    fun setScore(score: Int){
        newScore = score
    }

    fun setIsGoodLift(goodLift: Boolean){
        isGoodLift = goodLift
    }

    /**
     * Clears the lift type and installs a blank item that holds only gameId. currentScore points
     * to that same object, so saveNewScore's in-place edits show through it. weight, newScore and
     * isGoodLift keep their values.
     */
    fun resetStats(){
        gameType = null
        newScoreItem = WeightliftingScorecardItem(
            type = null,
            scoreFromTime = null,
            scoreToTime = null,
            gameId = gameId,
            weight = null,
            score = null
        )
        currentScore = newScoreItem
    }

    fun restoreExistingScorecard(){
        // Starts a REST fetch of the game's scores, then rereads the name and the latest scorecard
        // from the local repository.
        rest.getWeightLiftingScores(gameId)
        gameName = context.let { repo.getGameById(gameId)?.name }
        updateToLatestFromDb()
    }

    fun saveNewScore(){
        // Times are Unix seconds: with startTime 1000 and scoreDuration 15, the window runs from
        // 1000 to 1015.
        val startTime = System.currentTimeMillis() / 1000

        val endTime = startTime + scoreDuration

        // An existing item is edited in place and keeps its own id and gameId; otherwise a new
        // item is built from the same values.
        if (newScoreItem != null){
            newScoreItem?.apply {
                type = gameType?.code
                scoreFromTime = startTime.toDouble()
                scoreToTime = endTime.toDouble()
                weight = this@WeightliftingScoreControl.weight
                score = newScore
            }
        }else{
            newScoreItem = WeightliftingScorecardItem(type = gameType?.code,
                scoreFromTime = startTime.toDouble(),
                scoreToTime = endTime.toDouble(),
                gameId = gameId,
                weight = weight,
                score = newScore)
        }

        Log.d(TAG, "saveNewScore: $newScoreItem")

        newScoreItem?.apply {
            // The REST save runs only when all five fields are set, so an unset lift type or score
            // skips the upload and only logs.
            if (score != null && type != null && scoreFromTime != null && scoreToTime != null && weight != null){
                rest.saveWeightLiftingScorecard(this@WeightliftingScoreControl.gameId, score!!, type!!, weight!!, scoreFromTime!!, scoreToTime!!)
            }else{
                Log.d(TAG, "saveNewScore: scorecard item values are null")
            }
        }

    }

    fun updateToLatestFromDb(){
        val scores = repo.getWeightliftingScorecardByGameId(gameId)
        // The row with the highest id counts as the latest; an empty result sets currentScore to
        // null, and the listener is notified either way.
        currentScore = scores.sortedWith(compareBy { it.id }).lastOrNull()

        listener.onScoreChanged()
    }

}

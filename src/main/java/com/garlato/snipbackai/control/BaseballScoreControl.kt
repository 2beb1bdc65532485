/*
 * Keeps one game's baseball score in memory and changes it through increment, decrement and reset
 * methods. It sends the counters to the server through the REST client on a single-worker IO
 * dispatcher. Team codes and logos form a separate mapping, which is sent as a save the first time
 * and as an update after that. updateToLatestFromDb loads the mapping and the latest score from
 * the local database into the same fields, then notifies the listener. Most mutators take a
 * savable flag, so compound actions can run their inner steps with false and save once at the end.
 */
package com.garlato.snipbackai.control

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.download2.getDisplayName
import app.download2.getFileExtension
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import listeners.ScoreListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class BaseballScoreControl(val context: Context,val gameId: Int,val listener: ScoreListener) {
    private val TAG = BaseballScoreControl::class.java.canonicalName
    /**
     * The single mutable score that every mutator edits in place and that saveScorecard and the
     * display getters read.
     */
    private val currentScore: BaseballScore = BaseballScore(gameId = gameId)
    private val rest by lazy { RestClientController(context) }
    private val db by lazy { DBRepository(context) }
    private var homeTeamCodeValue = "HOME"
    private var awayTeamCodeValue = "AWAY"
    private var homeTeamLogoUrlValue:String = ""
    private var awayTeamLogoUrlValue:String = ""
    /**
     * Stays false until the first saveMapping call or a mapping loaded from the database. It
     * decides whether saveMapping sends a save or an update.
     */
    private var savedMapping = false

    var homeTeamCode: String
        get() = homeTeamCodeValue
        set(code) {
            // A blank value such as "  " falls back to "HOME". Every assignment triggers a mapping
            // call, even when the value is unchanged.
            homeTeamCodeValue =  if(code.isBlank()) {
                "HOME"
            } else
                code
            saveMapping()
        }
    var awayTeamCode: String
        get() = awayTeamCodeValue
        set(code) {
            awayTeamCodeValue = if(code.isBlank()){
                "AWAY"
            }else
                code
            saveMapping()
        }
    /**
     * Shows balls then strikes without padding. For example, 3 balls and 2 strikes give "3-2".
     */
    val batterInfoDisplay get() = currentScore.noOfBalls.toString() + "-" + currentScore.noOfStrikes


    var homeTeamLogoUrl: String
        get() = homeTeamLogoUrlValue
        set(url) {
            // The URL is stored as given and trimmed only when it is sent.
            homeTeamLogoUrlValue = url
            saveMapping()
        }
    var awayTeamLogoUrl: String
        get() = awayTeamLogoUrlValue
        set(url) {
            awayTeamLogoUrlValue = url
            saveMapping()
        }
    private fun saveMapping() {
        // The first call creates the mapping and every later call updates it. All four values are
        // sent each time, not only the one that changed.
        if(!savedMapping) {
            rest.saveBaseballMapping(  homeTeamCodeValue.trim(),
                homeTeamLogoUrlValue.trim(),
                awayTeamCodeValue.trim(),
                awayTeamLogoUrlValue.trim(),
                gameId)
            savedMapping = true
        } else {
            rest.updateBaseballMapping(
                homeTeamCodeValue.trim(),
                homeTeamLogoUrlValue.trim(),
                awayTeamCodeValue.trim(),
                awayTeamLogoUrlValue.trim(),
                gameId
            )
        }

    }
    /**
     * Like the other property initializers, this runs during construction, so it exists before any
     * mutator can reach saveScorecard.
     */
    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

    private fun saveScorecard() {
        // Saves run one at a time, in call order. The counters are read when the coroutine runs,
        // not when it is launched. startTime is in seconds, so 1700000000123 ms is sent as 1700000000.
        CoroutineScope(saveDispatcher).launch {
            // The server slots are filled by position. Pitcher, balls, innings and isTop go to
            // rMyTeamScore1 to 4. Strikes, away, home and outs go to rOpponentTeamScore1 to 4.
            // Changing this pairing changes what is stored.
            rest.saveBaseballScoreDetails(gameId= gameId,
                rMyTeamScore1 = currentScore.pitcher,
                rMyTeamScore2 = currentScore.noOfBalls,
                rMyTeamScore3 = currentScore.noOfInnings,
                rMyTeamScore4 = currentScore.isTop,
                rOpponentTeamScore1 = currentScore.noOfStrikes,
                rOpponentTeamScore2 = currentScore.awayTeamScore,
                rOpponentTeamScore3 = currentScore.homeTeamScore,
                rOpponentTeamScore4 = currentScore.noOfOuts,
                playingNow = (System.currentTimeMillis() / 1000).toDouble()
            )
        }
    }
    /**
     * Pads to at least two digits without cutting longer values. For example, 7 gives "07" and 123
     * gives "123".
     */
    val homeScoreDisplayCount
        get() = currentScore.homeTeamScore.toString().padStart(2, '0')
    val awayScoreDisplayCount
        get() = currentScore.awayTeamScore.toString().padStart(2, '0')

    val strikeCountDisplayCount
        get() = currentScore.noOfStrikes.toString().padStart(2, '0')

    /**
     * Asks the REST client for this game's scorecards, then reads the local database and notifies
     * the listener through updateToLatestFromDb.
     */
    fun restoreExistingScorecard(){
        rest.getBaseballScorecardList(gameId)
        updateToLatestFromDb()
    }
    fun isScoreCardNotUpdated():Boolean{
       // True when the local database has no scorecard mapping row for this game.
       return db.getBaseballScorecard(gameId) == null
    }

    // Copies the picked image into the app directory, uploads it and keeps the local path as the team logo.
    fun uploadImage(imageUri: Uri, isHomeTeamLogo: Boolean) {
        // Runs in a new scope on Dispatchers.IO, so the caller returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            val snipDir = (context.dataDir.absolutePath + File.separator + "SnipBackVirtual")
            val newPath =
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            val legacy =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            val internal =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            val documents =
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            val downloads =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
            val appDir: File = File(snipDir)
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            // Drops only the last extension and then reattaches the one from getFileExtension. For
            // example, "team.logo.png" becomes "team.logo" plus the resolved extension.
            val displayName = getDisplayName(context,imageUri).substringBeforeLast(".")
            val currentFilePath = appDir.absolutePath + File.separator + displayName + "."+getFileExtension(context, imageUri)
            val currentFileOutput = File(currentFilePath)
            // The copy goes ahead only if the target resolves directly inside appDir. A display
            // name containing separators resolves to another folder and is skipped.
            val isInAppDir = isDirectChildOf(appDir, currentFileOutput)
            // The stream is opened only when the path check passes. Otherwise it stays null and
            // the && below short-circuits.
            val inputStream = if (isInAppDir) withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(imageUri)
            } else null
            // On success, the logo field holds the local absolute path, not a remote URL.
            // saveMapping is not called here, so the mapping on the server is not changed by this
            // step.
            if (isInAppDir && Utils.writeStreamToFile(currentFileOutput, inputStream)) {
                val amazonS3Uploader = AmazonUploader(context)
                amazonS3Uploader.uploadTeamImage(currentFileOutput,isHomeTeamLogo)
                if (isHomeTeamLogo)
                    homeTeamLogoUrlValue = currentFileOutput.absolutePath
                else
                    awayTeamLogoUrlValue = currentFileOutput.absolutePath
                Log.d(
                    TAG,
                    "uploadImage: ${currentFileOutput} added to ${if (isHomeTeamLogo) "home" else "away"} logo"
                )
            }
            // The listener is notified on the main thread whether or not the copy and upload took
            // place.
            withContext(Dispatchers.Main) {
                listener.onScoreChanged()
            }
        }
    }
    private fun isDirectChildOf(dir: File, file: File): Boolean {
        return try {
            // Canonical forms resolve ".." and links before the parents are compared. An
            // IOException counts as not a child.
            file.canonicalFile.parentFile == dir.canonicalFile
        } catch (e: java.io.IOException) {
            false
        }
    }
    // Batting side alternates between 1 and 2.
    fun toggleBattingTeam(savable:Boolean = true){
        // Any value other than 1 becomes 2. For example, 0 after resetStats gives 2, 2 gives 1,
        // and 1 gives 2.
        currentScore.isTop = if(currentScore.isTop == 1){
            2
        } else
            1
        if(savable)
        saveScorecard()
    }
    fun getIsTop() = currentScore.isTop

    /**
     * For example, a pitcher count of 14 shows as "P14".
     */
    val pitcherDisplayCount
        get() = "P${currentScore.pitcher}"
    fun incrementPitcherCount(savable:Boolean = true){
        // This also acts as the save step for ball and strike increments, which pass their savable
        // flag on to it.
        currentScore.pitcher += 1
        if(savable)
        saveScorecard()
    }
    fun decrementPitcherCount(savable:Boolean = true){
        // At zero nothing changes and no save is made.
        if(currentScore.pitcher > 0) {
            currentScore.pitcher -= 1
            if(savable)
            saveScorecard()
        }
    }
    val ballCountDisplayCount
        get() = currentScore.noOfBalls.toString().padStart(2, '0')

    fun incrementBallCount(savable:Boolean = true){
        // If no inning has started, the first ball opens inning 1. That clears balls, strikes,
        // outs and pitcher before this ball is counted.
        if(currentScore.noOfInnings == 0){
            incrementInnings(false)
        }
        // Balls run from 0 to 4. A ball when the count is already 4 wraps to 0, and the pitch is
        // still added to the pitcher count.
        if(currentScore.noOfBalls < 4){
            currentScore.noOfBalls += 1
        } else{
            currentScore.noOfBalls = 0
        }
        incrementPitcherCount(savable)
    }
    fun decrementBallCount(savable:Boolean = true){
        // The pitcher count is lowered only when a ball was actually removed.
        if(currentScore.noOfBalls > 0){
            currentScore.noOfBalls -= 1
            decrementPitcherCount(savable)
        }
    }
    fun incrementOutCount(savable: Boolean = true) {
        currentScore.noOfOuts = currentScore.noOfOuts + 1
        // Only an exact count of 3 reports the maximum, and then it neither resets nor saves. Any
        // other count resets balls and strikes, and a count of 4 or more takes that branch too.
        if(currentScore.noOfOuts == 3){
            listener.onMaxOutsReached()
        } else{
            resetBallAndStrike(savable)
        }
    }
    fun decreaseOutCount(savable: Boolean = true) {
        if(currentScore.noOfOuts>0 ) {
            currentScore.noOfOuts -=1
            if(savable)
            saveScorecard()
        }
    }
    fun resetOuts(savable: Boolean = true) {
            // Clears outs with no check and leaves balls and strikes as they are.
            currentScore.noOfOuts =0
            if(savable)
                saveScorecard()
    }
    val outsDisplayCount get() = "${currentScore.noOfOuts} OUT"



    fun incrementStrikeCount(savable:Boolean = true){
        // Strikes run from 0 to 3. The next strike after 3 sets them to 0 and adds an out without
        // saving. For example, strikes 3 with outs 1 gives strikes 0, balls 0, outs 2 and pitcher
        // +1, with one save.
        if(currentScore.noOfStrikes < 3){
            currentScore.noOfStrikes +=1
        } else{
            currentScore.noOfStrikes = 0
            incrementOutCount(false)
        }
        incrementPitcherCount(savable)

    }
    fun decrementStrikeCount(savable: Boolean = true){
        if(currentScore.noOfStrikes > 0){
            currentScore.noOfStrikes -= 1
            decrementPitcherCount(savable)
        }
    }
    fun resetBallAndStrike(savable: Boolean = true){
        currentScore.noOfBalls =0
        currentScore.noOfStrikes =0
        if(savable)
            saveScorecard()
    }
    fun increaseAwayScore(savable: Boolean = true) {
            currentScore.awayTeamScore =currentScore.awayTeamScore + 1
        if(savable)
            saveScorecard()
    }
    fun increaseHomeScore(savable: Boolean = true) {
            currentScore.homeTeamScore =currentScore.homeTeamScore + 1
        if(savable)
            saveScorecard()
    }
    /**
     * For example, 1 shows "1ST" and 0 shows "0TH". Every other value gets "TH", so 21 shows
     * "21TH".
     */
    val inningsDisplayCount get() =
        when (currentScore.noOfInnings){
            1-> "${currentScore.noOfInnings}ST"
            2-> "${currentScore.noOfInnings}ND"
            3-> "${currentScore.noOfInnings}RD"
            else-> "${currentScore.noOfInnings}TH"
        }

    /**
     * Clears balls, strikes, outs and pitcher without saving each one, then saves once. It does
     * not change isTop.
     */
    fun incrementInnings(savable: Boolean = true){
            currentScore.noOfInnings += 1
            resetBallAndStrike(false)
            resetOuts(false)
            currentScore.pitcher = 0
        if(savable)
            saveScorecard()
    }
    fun decrementInnings(savable: Boolean = true){
        // Only the inning number drops. Balls, strikes, outs and pitcher are kept.
        if(currentScore.noOfInnings > 0){
            currentScore.noOfInnings -= 1
            if(savable)
                saveScorecard()
        }
    }
    fun decreaseHomeScore(savable: Boolean = true) {
        if(currentScore.homeTeamScore>0) {
            currentScore.homeTeamScore = currentScore.homeTeamScore - 1
            if(savable)
                saveScorecard()
        }
    }
    fun decreaseAwayScore(savable: Boolean = true) {
        if(currentScore.awayTeamScore>0) {
            currentScore.awayTeamScore = currentScore.awayTeamScore - 1
            if(savable)
                saveScorecard()
        }
    }

    /**
     * Sets isTop to 0, which is neither side, and saves whatever the caller wants. The listener is
     * not notified.
     */
    fun resetStats() {
        currentScore.awayTeamScore = 0
        currentScore.homeTeamScore = 0
        currentScore.isTop = 0
        currentScore.noOfInnings = 0
        currentScore.noOfOuts = 0
        currentScore.noOfStrikes = 0
        currentScore.noOfBalls = 0
        currentScore.pitcher = 0
        saveScorecard()
    }
    /**
     * Makes two network calls, one for the counters and one for the mapping. The mapping call is
     * an update if a mapping was already saved or loaded.
     */
    fun resetAll() {
        resetStats()
        homeTeamCodeValue = "HOME"
        awayTeamCodeValue = "AWAY"
        homeTeamLogoUrlValue = ""
        awayTeamLogoUrlValue = ""
        saveMapping()
    }
    fun updateToLatestFromDb(){
        // Null columns fall back to the defaults. Loading a row marks the mapping as saved, so
        // later edits send updates.
        val database = db.getBaseballScorecard(gameId)
        if(database !=null) {
            homeTeamCodeValue = database.homeCodeName ?: "HOME"
            awayTeamCodeValue = database.awayCodeName ?: "AWAY"
            homeTeamLogoUrlValue = database.homeLogo ?: ""
            awayTeamLogoUrlValue = database.awayLogo ?: ""
            savedMapping = true
        }
        // When no stored score exists, the counters in memory are kept as they are.
        val latestBaseballScore:BaseballScore? = db.getLatestBaseballScoreByGameId(gameId)
        if(latestBaseballScore!=null) {
            currentScore.pitcher = latestBaseballScore.pitcher
            currentScore.isTop = latestBaseballScore.isTop
            currentScore.noOfBalls = latestBaseballScore.noOfBalls
            currentScore.noOfInnings = latestBaseballScore.noOfInnings
            currentScore.noOfOuts = latestBaseballScore.noOfOuts
            currentScore.noOfStrikes = latestBaseballScore.noOfStrikes
            currentScore.homeTeamScore = latestBaseballScore.homeTeamScore
            currentScore.awayTeamScore = latestBaseballScore.awayTeamScore
        }
        // Called whether or not anything was loaded, so the screen always refreshes.
        listener.onScoreChanged()
    }
}

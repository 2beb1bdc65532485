/*
 * Keeps a basketball game's live scoreboard in memory and mirrors each change to a REST backend.
 * Score, foul and period mutators edit one shared BasketballScore in place, then saveScorecard
 * snapshots its fields and queues a send on a one-at-a-time IO dispatcher. Team codes and logo
 * paths go through saveMapping, which posts the first time and updates after that, using the
 * savedMapping flag. updateToLatestFromDb loads both kinds of state from the local database and
 * tells the listener to redraw. uploadImage copies a picked logo into app storage, starts an
 * upload and also notifies the listener.
 */
package com.garlato.snipbackai.control

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment
import android.util.Log
import app.download2.getDisplayName
import app.download2.getFileExtension
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import listeners.ScoreListener
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasketballScoreControl(val context: Context, val gameId: Int,
                             val listener: ScoreListener
) {
    private val TAG = BasketballScoreControl::class.java.canonicalName

    // Core values
    private val currentScore = BasketballScore(gameId = gameId)
    private var scoreStack:List<BasketballScore> = ArrayList()
    @JvmField var homeTeamCode = "HOME"
    @JvmField var awayTeamCode = "AWAY"
    /**
     * Flipped only by toggleBallPossession. No save call sends it, and resetAll leaves it
     * unchanged.
     */
    private var homeBallPossession : Boolean = false
    @JvmField var homeTeamLogoUrl: String = ""
    @JvmField var awayTeamLogoUrl: String = ""

    /**
     * False until the first saveMapping call or a stored mapping found by updateToLatestFromDb. It
     * picks the REST save or update call.
     */
    private var savedMapping = false
    private val quarterTime = 8

    /**
     * Both are created on first use, so building this class touches neither the network client nor
     * the database.
     */
    private val rest : RestClientController by lazy { RestClientController(context) }
    private val db : DBRepository by lazy { DBRepository(context) }
    /**
     * Shared by every saveScorecard launch, so at most one score send runs at once.
     */
    private val scoreSaveDispatcher = Dispatchers.IO.limitedParallelism(1)



    /**
     * Each increment edits currentScore in place and queues a save with the new totals. No upper
     * limit is checked.
     */
    fun incrementHomeTeamScore() {
        currentScore.homeTeamScore = currentScore.homeTeamScore + 1
        saveScorecard()
    }

    fun incrementHomeTeam2ptrScore() {
        currentScore.homeTeamScore = currentScore.homeTeamScore + 2
        saveScorecard()
    }

    fun incrementHomeTeam3ptrScore() {
        currentScore.homeTeamScore = currentScore.homeTeamScore + 3
        saveScorecard()
    }

    fun incrementAwayTeamScore() {
        currentScore.awayTeamScore = currentScore.awayTeamScore + 1
        saveScorecard()
    }

    fun incrementAwayTeam2ptrScore() {
        currentScore.awayTeamScore = currentScore.awayTeamScore + 2
        saveScorecard()
    }

    fun incrementAwayTeam3ptrScore() {
        currentScore.awayTeamScore = currentScore.awayTeamScore + 3
        saveScorecard()
    }

    fun incrementHomeTeamFouls() {
        currentScore.homeTeamFoul = currentScore.homeTeamFoul + 1
        saveScorecard()
    }

    fun incrementAwayTeamFouls() {
        currentScore.awayTeamFoul = currentScore.awayTeamFoul + 1
        saveScorecard()
    }
    /**
     * Decrements act and save only when the result stays non-negative. Otherwise nothing changes
     * and nothing is sent.
     */
    fun decrementHomeTeamScore() {
        if (currentScore.homeTeamScore > 0) {
            currentScore.homeTeamScore = currentScore.homeTeamScore - 1
            saveScorecard()
        }
    }

    /**
     * For example, a home score of 1 is left at 1 here, because 1 < 2, and no save is queued.
     */
    fun decrementHomeTeam2ptrScore() {
        if (currentScore.homeTeamScore >= 2) {
           currentScore.homeTeamScore = currentScore.homeTeamScore - 2
            saveScorecard()
        }
    }

    fun decrementHomeTeam3ptrScore() {
        if (currentScore.homeTeamScore >= 3) {
            currentScore.homeTeamScore = currentScore.homeTeamScore - 3
            saveScorecard()
        }
    }

    fun decrementAwayTeamScore() {
        if (currentScore.awayTeamScore > 0) {
            currentScore.awayTeamScore = currentScore.awayTeamScore - 1
            saveScorecard()
        }
    }

    fun decrementHomeTeamFouls() {
        if (currentScore.homeTeamFoul > 0) {
            currentScore.homeTeamFoul = currentScore.homeTeamFoul - 1
            saveScorecard()
        }
    }

    fun decrementAwayTeamFouls() {
        if (currentScore.awayTeamFoul > 0) {
            currentScore.awayTeamFoul = currentScore.awayTeamFoul - 1
            saveScorecard()
        }
    }

    /**
     * There is no cap. Periods past 4 keep counting and display as "OT".
     */
    fun incrementQuarter() {
        currentScore.currentPeriodFrequency = currentScore.currentPeriodFrequency + 1
        saveScorecard()
    }

    /**
     * The period never goes below 1: at 1 this does nothing.
     */
    fun decrementQuarter() {
        if (currentScore.currentPeriodFrequency > 1) {
            currentScore.currentPeriodFrequency = currentScore.currentPeriodFrequency - 1
            saveScorecard()
        }
    }

    fun toggleBallPossession() {  homeBallPossession = homeBallPossession.not() }

    /**
     * resetStats sends the zeroed scorecard first. Then the default codes and empty logos go out
     * through saveMapping, as a post or an update depending on savedMapping.
     */
    fun resetAll(){

        resetStats(true)

        homeTeamCode = "HOME"
        awayTeamCode = "AWAY"

        homeTeamLogoUrl = ""
        awayTeamLogoUrl = ""

        //reset mapping
        saveMapping()

    }

    /**
     * With save = false the fields are zeroed locally and nothing is sent.
     */
    fun resetStats(save: Boolean =  true){
        currentScore.homeTeamScore = 0
        currentScore.awayTeamScore = 0

        currentScore.homeTeamFoul = 0
        currentScore.awayTeamFoul = 0

        currentScore.currentPeriodFrequency = 1

        if (save) {
            saveScorecard()
        }

    }

    fun getAwayScoreDisplayCount() : String = "${currentScore.awayTeamScore}"

    fun getHomeScoreDisplayCount() : String = "${currentScore.homeTeamScore}"

    fun getHomeFoulsDisplayCount() : String = "F:${currentScore.homeTeamFoul}"

    fun getAwayFoulsDisplayCount() : String = "F:${currentScore.awayTeamFoul}"

    /**
     * Period 5 or higher maps to "OT". A value below 1, possible only through a database restore,
     * also falls to "OT".
     */
    fun getDisplayQuarter() : String {
        return when (currentScore.currentPeriodFrequency){
            1 -> "1st Qtr"
            2 -> "2nd Qtr"
            3 -> "3rd Qtr"
            4 -> "4th Qtr"

            else -> "OT"
        }
    }

    /**
     * In half mode only periods 1 and 2 have names, so period 3 already reads "OT".
     */
    fun getDisplayHalf() : String {
        return when (currentScore.currentPeriodFrequency){
            1 -> "1st Half"
            2 -> "2nd Half"

            else -> "OT"
        }
    }
    fun getQuarter(): Int {
        return currentScore.currentPeriodFrequency
    }

    fun getHomeTeamCode(): String = homeTeamCode

    fun getAwayTeamCode(): String = awayTeamCode

    fun getHomeTeamLogoUrl() : String = homeTeamLogoUrl

    fun getAwayTeamLogoUrl() : String = awayTeamLogoUrl

    fun getBallPossession(): Boolean = homeBallPossession

    /**
     * A blank code falls back to "HOME". The code is stored untrimmed and trimmed only when sent
     * in saveMapping.
     */
    fun setHomeTeamCode(code:String) {
        homeTeamCode = if(code.isBlank()) "HOME" else code
        saveMapping()
    }

    fun setAwayTeamCode(code:String){
        awayTeamCode = if(code.isBlank()) "AWAY" else code
        saveMapping()
    }

    fun setAwayTeamLogoUrl(url: String){

        awayTeamLogoUrl = url
        saveMapping()
    }

    fun setHomeTeamLogoUrl(url: String){

        homeTeamLogoUrl = url
        saveMapping()
    }

    /**
     * The given value is stored as-is unless it is negative, whatever the current home score.
     */
    fun undoHomeTeamScore(score:Int){
        if (score >= 0) {
            currentScore.homeTeamScore = score
            saveScorecard()
        }

    }

    /**
     * Same rule as undoHomeTeamScore, for the away score: any non-negative value replaces the
     * current one.
     */
    fun undoAwayTeamScore(score:Int){
        if (score >= 0) {
            currentScore.awayTeamScore = score
            saveScorecard()
        }

    }

    /** Called once a logo upload has finished: the mapping is sent with the logo paths uploadImage set. */
    fun setTempEventImageUrls() {
        saveMapping()
    }

    /**
     * All four values are trimmed before sending. The local fields keep their untrimmed form.
     */
    private fun saveMapping() {
        if (!savedMapping){
            rest.saveBasketballMapping(gameId,
                homeTeamCode.trim(),
                awayTeamCode.trim() ,
                homeTeamLogoUrl.trim(),
                awayTeamLogoUrl.trim()
            )
            // Set as soon as the save call returns, so every later call goes to
            // updateBasketballMapping.
            savedMapping = true
        }
        else{
            rest.updateBasketballMapping(gameId,
                homeTeamCode.trim(),
                awayTeamCode.trim(),
                homeTeamLogoUrl.trim(),
                awayTeamLogoUrl.trim()
            )
        }
    }

    private fun saveScorecard() {


        // Saves run one at a time on IO, in call order. The
        // fields are read when saveScorecard is called.
        val awayTeamScore = currentScore.awayTeamScore
        val awayFoul = currentScore.awayTeamFoul
        val homeTeamScore = currentScore.homeTeamScore
        val homeTeamFoul = currentScore.homeTeamFoul
        val currentQuarter = currentScore.currentPeriodFrequency

        // A new scope is made per call, but the shared single-parallelism dispatcher keeps the
        // sends from overlapping.
        val coroutineScopeSaveBasketBallDetails = CoroutineScope(scoreSaveDispatcher)
        coroutineScopeSaveBasketBallDetails.launch {

            rest.saveBasketBallScoreDetails(gameId,homeTeamScore,awayTeamScore,homeTeamFoul,awayFoul,currentQuarter)

        }

    }

    /**
     * The database is read right after the REST call returns. Whatever it holds at that moment is
     * applied.
     */
    fun restoreExistingScorecard(){

        rest.getBasketballScorecardList(gameId)

        updateToLatestFromDb()

    }

    /**
     * If either database row is missing, the matching in-memory values are kept. The listener is
     * notified in every case.
     */
    fun updateToLatestFromDb(){

        val latestBasketballScoreByGameId = db.getBasketballScorecard(gameId)
        latestBasketballScoreByGameId?.let {

            // Null columns fall back to the same defaults resetAll uses.
            homeTeamCode = it.homeCodeName ?: "HOME"
            awayTeamCode = it.awayCodeName ?: "AWAY"

            homeTeamLogoUrl = it.homeLogo ?: ""
            awayTeamLogoUrl = it.awayLogo ?: ""

            // A stored mapping means later setters send updates instead of a first save.
            savedMapping = true

        }

        // The five fields are copied into the existing currentScore object rather than replacing
        // it.
        val latestBasketballScore = db.getLatestBasketballScoreByGameId(gameId)
        latestBasketballScore?.let {

            currentScore.awayTeamScore = it.awayTeamScore
            currentScore.homeTeamScore = it.homeTeamScore

            currentScore.homeTeamFoul = it.homeTeamFoul
            currentScore.awayTeamFoul = it.awayTeamFoul

            currentScore.currentPeriodFrequency = it.currentPeriodFrequency


        }

        listener.onScoreChanged()
    }


    /**
     * True when the database has no mapping row for this gameId, whether or not score rows exist.
     */
    fun isScoreCardNotUpdated(): Boolean {
        val basketballScorecard = db.getBasketballScorecard(gameId)
        val isScoreCardNotUpdated = basketballScorecard == null
        return isScoreCardNotUpdated
    }

    /**
     * All work, including field writes, runs on an IO coroutine. The caller returns at once.
     */
    fun uploadImage(imageUri: Uri, isHomeTeamLogo :Boolean){

        CoroutineScope(Dispatchers.IO).launch {

            val basePath = context.dataDir.absolutePath + File.separator

            val destFolderPath = basePath + "SnipBackVirtual"
            val dirPhone = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            val dirSDCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            val picturesPhone = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            val dirPhoneDocuments = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            val dirSDCardPieces = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

            val targetFolder = File(destFolderPath)
            if (!targetFolder.exists()) {
                targetFolder.mkdirs()
            }

            // The display name loses its last extension, which is replaced by getFileExtension.
            // For example, "team.logo.png" with extension "png" gives "team.logo.png".
            // File(...).name keeps only the final path segment.
            val fileName = File(context.getDisplayName(imageUri).substringBeforeLast(".")+ "." +context.getFileExtension(imageUri)).name
            val file = File(targetFolder, fileName)
            // The copy proceeds only when the resolved file sits directly in the target folder.
            // Otherwise no stream is opened and success is false.
            val insideTarget = file.canonicalFile.parentFile == targetFolder.canonicalFile

            val inputStream = if (insideTarget) withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(imageUri)
            } else null

            val success = insideTarget && Utils.writeStreamToFile(file, inputStream)

            if(success) {
                val amazonUploader = AmazonUploader(context)
                amazonUploader.uploadTeamImage(file,isHomeTeamLogo)

                // The logo field gets the local absolute path, not a remote URL, and saveMapping
                // is not called here.
                when(isHomeTeamLogo){
                    true -> {
                        homeTeamLogoUrl = file.absolutePath
                    }

                    false -> {
                        awayTeamLogoUrl = file.absolutePath
                    }
                }
                Log.d(TAG, "uploadImage: $file added to ${if(isHomeTeamLogo) "home" else "away"} logo")
            }

            // The listener is notified on the main thread whether or not the copy succeeded.
            withContext(Dispatchers.Main) {
                listener.onScoreChanged()
            }
        }
    }

    fun startCountDownForNewQuarter() {
        // quarterTime is in seconds: 8 becomes 8000 ms, ticking every 1000 ms.
        val millisecondsInFuture = TimeUnit.SECONDS.toMillis(quarterTime.toLong())
        val timer: CountDownTimer = object : CountDownTimer(millisecondsInFuture, 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
            }
        }
    }

}

/*
 * Keeps the live score of one football game with its team codes and logos, sends each change to a
 * REST backend and restores state from a local database. Team code and logo setters go through
 * saveMapping, which creates the mapping on the first call and updates it on later calls. Score,
 * quarter and reset changes go through saveScorecard, which queues each request on a dispatcher
 * that runs one at a time. updateToLatestFromDb copies the stored mapping and latest score into
 * memory and notifies the listener. uploadImage copies a chosen image into app storage, hands it
 * to the uploader and keeps its local path as a team logo.
 */
package com.garlato.snipbackai.control

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.download2.getDisplayName
import app.download2.getFileExtension
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import listeners.ScoreListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FootballScoreControl(val context: Context, val gameId: Int, val listener: ScoreListener) {
    private val TAG = FootballScoreControl::class.java.canonicalName
    /**
     * Working copy of the score that the display getters read and the increase and decrease
     * methods change in place.
     */
    private val currentScore = FootballScore(gameId = gameId)
    private val rest: RestClientController by lazy { RestClientController(context) }
    private val db: DBRepository by lazy { DBRepository(context) }

    private var homeTeamCode = "HOME"

    fun getHomeTeamCode(): String = homeTeamCode

    fun setHomeTeamCode(code: String) {
        // A blank code, such as "  ", falls back to "HOME", so the label never shows empty.
        homeTeamCode = if (code.isBlank()) "HOME" else code
        saveMapping()
    }

    private var awayTeamCode = "AWAY"

    fun getAwayTeamCode(): String = awayTeamCode

    fun setAwayTeamCode(code: String) {
        awayTeamCode = if (code.isBlank()) "AWAY" else code
        saveMapping()
    }

    private var homeTeamLogoUrl = ""

    fun getHomeTeamLogoUrl(): String = homeTeamLogoUrl

    fun setHomeTeamLogoUrl(url: String) {
        homeTeamLogoUrl = url
        saveMapping()
    }

    private var awayTeamLogoUrl = ""

    fun getAwayTeamLogoUrl(): String = awayTeamLogoUrl

    fun setAwayTeamLogoUrl(url: String) {
        awayTeamLogoUrl = url
        saveMapping()
    }

    /**
     * Becomes true after the first save request or after a stored mapping is loaded, so later
     * changes send an update instead of a second save.
     */
    private var savedMapping = false
    private fun saveMapping() {
        if (!savedMapping) {
            rest.saveFootballMapping(
                gameId,
                homeTeamCode.trim(),
                awayTeamCode.trim(),
                homeTeamLogoUrl.trim(),
                awayTeamLogoUrl.trim()
            )
            // The flag is set right after the call returns; nothing here checks whether the
            // request succeeded.
            savedMapping = true
        } else {
            rest.updateFootballMapping(
                gameId,
                homeTeamCode.trim(),
                awayTeamCode.trim(),
                homeTeamLogoUrl.trim(),
                awayTeamLogoUrl.trim()
            )
        }
    }

    /**
     * With a parallelism of one, queued score requests run one after another, so they reach the
     * backend in the order they were made.
     */
    private val scoreDispatcher = Dispatchers.IO.limitedParallelism(1)

    private fun saveScorecard() {
        // The values are taken when the save is requested, and the requests run one at a time in
        // that order. The request is not tied to the caller's lifecycle.
        val homeScore = currentScore.homeTeamScore
        val awayScore = currentScore.awayTeamScore
        val quarterCount = currentScore.quarterCount
        // The new scope is never cancelled, so a request still runs after the screen that started
        // it goes away.
        CoroutineScope(scoreDispatcher).launch {
            rest.saveFootballScoreDetails(
                gameId,
                homeScore,
                awayScore,
                0,
                0,
                quarterCount
            )
        }
    }

    val periodType get() = currentScore.periodType
    /**
     * Passing save=false changes only the in-memory score and sends no request.
     */
    fun increaseHomeScore(save:Boolean=true) {
        currentScore.homeTeamScore = currentScore.homeTeamScore + 1
        if(save) saveScorecard()
    }

    fun decreaseHomeScore(save:Boolean=true) {
        // Scores stop at zero, so a score of 0 is not decreased and no request is sent.
        if (currentScore.homeTeamScore <= 0) return
        currentScore.homeTeamScore = currentScore.homeTeamScore - 1
        if(save) saveScorecard()
    }

    fun increaseAwayScore(save:Boolean=true) {
        currentScore.awayTeamScore = currentScore.awayTeamScore + 1
        if(save) saveScorecard()

    }

    fun decreaseAwayScore(save:Boolean=true) {
        if (currentScore.awayTeamScore <= 0) return
        currentScore.awayTeamScore = currentScore.awayTeamScore - 1
        if(save) saveScorecard()

    }

    fun increaseQtr(save:Boolean=true) {
        // Quarters range from 0 to 4, so a fifth increase is ignored.
        if (currentScore.quarterCount >= 4) return
        currentScore.quarterCount = currentScore.quarterCount + 1
        if(save) saveScorecard()

    }

    /**
     * Unlike the other changers, this method has no save flag and always sends the new count.
     */
    fun decreaseQtr() {
        if (currentScore.quarterCount <= 0) return
        currentScore.quarterCount = currentScore.quarterCount - 1
        saveScorecard()
    }

    fun getAwayScoreDisplayCount(): String {
        // Pads to two digits, so 7 shows as "07" and 12 stays "12".
        return currentScore.awayTeamScore.toString().padStart(2, '0')
    }

    fun getHomeScoreDisplayCount(): String {
        return currentScore.homeTeamScore.toString().padStart(2, '0')
    }

    fun getQtrDisplayCount(): String {

        return when (currentScore.quarterCount) {
            1 -> "1st Qtr"
            2 -> "2nd Qtr"
            3 -> "3rd Qtr"
            4 -> "4th Qtr"
            else -> "QTR"
        }
    }

    /**
     * Reads the same quarter counter: 1 gives "1st Half", 2 gives "2nd Half", and 0, 3 or 4 give
     * "OT".
     */
    fun getDisplayHalf(): String {
        return when (currentScore.quarterCount) {
            1 -> "1st Half"
            2 -> "2nd Half"
            else -> "OT"
        }
    }

    /**
     * Only the score and quarter are reset here; resetAll also clears the team codes and logos.
     */
    fun resetStats() {
        currentScore.homeTeamScore = 0
        currentScore.awayTeamScore = 0
        currentScore.scoringTime = 0.0
        currentScore.quarterCount = 0
        saveScorecard()
    }


    fun resetAll() {
        resetStats()
        homeTeamCode = "HOME"
        awayTeamCode = "AWAY"
        homeTeamLogoUrl = ""
        awayTeamLogoUrl = ""
        // Sends all four reset mapping values in one request after the score reset has been
        // queued.
        saveMapping()
    }

    /**
     * True when the local database has no mapping row for this game.
     */
    fun isScoreCardNotUpdated(): Boolean {
        return (db.getFootballScorecard(gameId) == null)
    }


    /**
     * Asks the backend for the game's scorecards, then loads whatever the database holds when that
     * call returns.
     */
    fun restoreExistingScorecard() {
        rest.getFootballScorecardList(gameId)
        updateToLatestFromDb()
    }

    fun updateToLatestFromDb() {
        db.getFootballScorecard(gameId)
            ?.let {
                // Both a null and an empty stored code fall back to the default label.
                homeTeamCode = it.homeCodeName?.ifEmpty { "HOME" } ?: "HOME"
                awayTeamCode = it.awayCodeName?.ifEmpty { "AWAY" } ?: "AWAY"
                homeTeamLogoUrl = it.homeLogo?:""
                awayTeamLogoUrl = it.awayLogo?:""
                // A stored mapping already exists, so the next setter call sends an update and not
                // a new save.
                savedMapping = true
            }
        // The score and the mapping are read one after the other, so either can be missing; the
        // listener is told even if both are.
        db.getLatestFootballScoreByGameId(gameId)
            ?.let {
                currentScore.awayTeamScore = it.awayTeamScore
                currentScore.homeTeamScore = it.homeTeamScore
                currentScore.quarterCount = it.quarterCount
            }
        listener.onScoreChanged()

    }

    fun uploadImage(imageUri: Uri, isHomeTeamLogo: Boolean) {
        // The copy and upload run on an IO coroutine that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {

            val SNIPBACKVIRTUAL = "${context.dataDir.absolutePath}${File.separator}SnipBackVirtual"
            // Other storage locations are resolved here but not used
            val vpBalance =
                "${context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath}"
            val vpBalance1 =
                "${android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath}"
            val iMAGES = "${
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            }"
            val dOCUMENTS =
                "${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}"
            val dOWNLOADS =
                "${android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}"
            val videoStorageDir = File(SNIPBACKVIRTUAL)
            if (!videoStorageDir.exists()) {
                videoStorageDir.mkdirs()
            }

            val removeExtension =
                getDisplayName(context, imageUri).substringBeforeLast(".")
            val fileName: String =
                "$removeExtension.${getFileExtension(context, imageUri)}"

            val filePath = "${videoStorageDir.absolutePath}${File.separator}${fileName}"
            val fFile = File(filePath)
            // Canonical paths resolve "..", so a name such as "../x.png" that points outside the
            // storage directory is rejected before anything is written.
            if (!fFile.canonicalPath.startsWith(videoStorageDir.canonicalPath + File.separator)) {
                Log.w(TAG, "uploadImage: invalid file name $fileName")
                return@launch
            }

            val inputStream = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(imageUri)
            }

            var copied = Utils.writeStreamToFile(fFile, inputStream)
            if (copied) {
                val amazonUploader = AmazonUploader(context)
                amazonUploader.uploadTeamImage(fFile, isHomeTeamLogo)
                // The image's local path, not a remote address, becomes the logo URL, and it is
                // assigned to the field directly, so no mapping request is sent as
                // setHomeTeamLogoUrl would send.
                var url = fFile.absolutePath
                if (isHomeTeamLogo) {
                    this@FootballScoreControl.homeTeamLogoUrl = url
                } else {
                    this@FootballScoreControl.awayTeamLogoUrl = url
                }
                val added = if (isHomeTeamLogo) "home" else "away"
                Log.d(TAG, "uploadImage: $fFile added to ${added} logo")
            }

            // The listener is notified on the main thread whether or not the copy succeeded.
            withContext(Dispatchers.Main) {
                listener.onScoreChanged()
            }
        }
    }
}

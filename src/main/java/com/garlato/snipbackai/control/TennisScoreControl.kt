/*
 * Keeps the live score of one tennis game and mirrors every change to the server. Callers mutate a
 * single TennisScore held for gameId through the increment, decrement, undo and reset methods, and
 * each change that passes its guard ends in saveScorecard, which posts the whole score from a
 * one-at-a-time IO queue. Player names and logo paths form a separate mapping, sent by saveMapping
 * as a first save and then as updates. updateToLatestFromDb reloads both parts from the local
 * database and tells the listener, and uploadImage copies a picked image into app storage before
 * uploading it and notifying the listener on the main thread.
 */
package com.garlato.snipbackai.control

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.download2.getDisplayName
import app.download2.getFileExtension
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import listeners.ScoreListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream

class TennisScoreControl(val context: Context, val gameId: Int, val listener: ScoreListener) {
    private val TAG = TennisScoreControl::class.java.canonicalName
    /**
     * Last scorecard read from the database by updateToLatestFromDb, or null if none was found.
     */
    private var scorecard: TennisScorecard? = null
    /**
     * The one score object every method reads and writes; it is a val, so reloads copy fields into
     * it instead of replacing it.
     */
    private val currentScore: TennisScore = TennisScore(gameId = gameId)
    private var scoreStack: MutableList<TennisScore> = arrayListOf()
    private var homePlayerName: String = "PLAYER 1"
    private var awayPlayerName: String = "PLAYER 2"
    private var homePlayerLogoUrl: String = ""
    private var awayPlayerLogoUrl: String = ""
    /**
     * Picks between the save and update calls in saveMapping; it also turns true once a stored
     * scorecard has been loaded.
     */
    private var savedMapping = false
    private var homeBallPossession: Boolean = false
    /**
     * Upper bound for incrementSet, so setNumber is never raised past 6 by it.
     */
    private val maxSets = 6

    private val db: DBRepository by lazy {
        DBRepository(context)
    }

    private val rest: RestClientController by lazy {
        RestClientController(context)
    }


    /**
     * The first call per instance saves the mapping, and every later call sends an update; names
     * and logo paths are trimmed before sending.
     */
    private fun saveMapping() {
        if (!savedMapping) {
            rest.saveTennisMapping(
                gameId,
                homePlayerName.trim(),
                homePlayerLogoUrl.trim(),
                awayPlayerName.trim(),
                awayPlayerLogoUrl.trim()
            )
            savedMapping = true
        } else {
            rest.updateTennisMapping(
                gameId,
                homePlayerName.trim(),
                homePlayerLogoUrl.trim(),
                awayPlayerName.trim(),
                awayPlayerLogoUrl.trim()
            )
        }
    }

    /**
     * A view of IO that runs at most one task at a time, so score saves go out in the order they
     * were launched.
     */
    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

    private fun saveScorecard() {
        // Saves run one at a time on IO, in call order. The score fields are read inside the
        // coroutine, when it runs, not when this is called. A change made right after the call can
        // end up in this save. The timestamp is in whole seconds.
        CoroutineScope(saveDispatcher).launch {
            rest.saveTennisScoreDetails(
                gameId,
                (System.currentTimeMillis() / 1000).toDouble(),
                currentScore.isDeuce,
                currentScore.serveBy,
                currentScore.setScoreAway,
                currentScore.awayPlayerScore,
                currentScore.setScoreHome,
                currentScore.homePlayerScore,
                currentScore.setNumber,
                currentScore.advantagePlayerId
            )
        }
    }

    fun decrementAwayTeamScore() {
        if (currentScore.awayPlayerScore > 0) {
            currentScore.awayPlayerScore -= 1
            saveScorecard()
        }
    }

    fun decrementAwayTeamSet() {
        if (currentScore.setScoreAway > 0) {
            currentScore.setScoreAway -= 1
            saveScorecard()
        }
    }

    fun decrementHomeTeam2ptrScore() {
        // Only takes 2 off when at least 2 points are there, so the score never goes below zero;
        // for example, 1 stays 1.
        if (currentScore.homePlayerScore >= 2) {
            currentScore.homePlayerScore -= 2
            saveScorecard()
        }
    }

    fun decrementHomeTeam3ptrScore() {
        if (currentScore.homePlayerScore >= 3) {
            currentScore.homePlayerScore -= 3
            saveScorecard()
        }
    }

    fun decrementHomeTeamScore() {
        if (currentScore.homePlayerScore > 0) {
            currentScore.homePlayerScore -= 1
            saveScorecard()
        }
    }

    fun decrementHomeTeamSet() {
        if (currentScore.setScoreHome > 0) {
            currentScore.setScoreHome -= 1
            saveScorecard()
        }
    }

    fun decrementSet() {
        // The set number only steps back while neither player has points and it is above 1; for
        // example, set 3 at 0–0 becomes set 2, but set 3 at 1–0 is left alone.
        if (currentScore.homePlayerScore <= 0 && currentScore.awayPlayerScore <= 0 && currentScore.setNumber > 1) {
            currentScore.setNumber -= 1
            saveScorecard()
        }
    }

    fun getAwayScoreDisplayCount(): String {
        return currentScore.awayPlayerScore.toString()
    }

    fun getAwaySetDisplayCount(): String {
        // Set counts carry an "F:" prefix, so 2 sets shows as "F:2".
        return "F:${currentScore.setScoreAway}"
    }

    fun getAwayTeamCode(): String {
        return awayPlayerName
    }

    fun getAwayTeamLogoUrl(): String {
        return awayPlayerLogoUrl
    }

    fun getBallPossession(): Boolean {
        return homeBallPossession
    }

    fun getDisplaySet(): String {
        // Every branch yields the form "SET : n"; setNumber 5 gives "SET : 5".
        return when (currentScore.setNumber) {
            1 -> "SET : 1"
            2 -> "SET : 2"
            3 -> "SET : 3"
            else -> {
                "SET : ${currentScore.setNumber}"
            }
        }
    }

    fun getHomeScoreDisplayCount(): String {
        return currentScore.homePlayerScore.toString()
    }

    fun getHomeSetDisplayCount(): String {
        return "F:${currentScore.setScoreHome}"
    }

    fun getHomeTeamCode(): String {
        return homePlayerName
    }

    fun getHomeTeamLogoUrl(): String {
        return homePlayerLogoUrl
    }

    fun getSet(): Int {
        return currentScore.setNumber
    }

    fun incrementAwayTeamScore() {
        currentScore.awayPlayerScore += 1
        // A first point scored while setNumber is still 0 moves it to set 1 before the save.
        if (currentScore.setNumber == 0) {
            currentScore.setNumber = 1
        }
        saveScorecard()
    }

    fun incrementAwayTeamSet() {
        currentScore.setScoreAway += 1
        saveScorecard()
    }

    fun incrementHomeTeamScore() {
        currentScore.homePlayerScore += 1
        if (currentScore.setNumber == 0) {
            currentScore.setNumber = 1
        }
        saveScorecard()
    }

    fun incrementHomeTeamSet() {
        currentScore.setScoreHome += 1
        saveScorecard()
    }

    fun incrementSet() {
        // Starting a new set zeroes points and set counts without saving, then raises the number
        // and saves once; from set 5 this gives set 6, and at set 6 nothing changes.
        if (currentScore.setNumber < maxSets) {
            resetStats(false)
            currentScore.setNumber += 1
            saveScorecard()
        }
    }


    fun isScoreCardNotUpdated(): Boolean {
        val scorecard = db.getTennisScorecard(gameId)
        // True when the local database holds no scorecard for this game.
        return scorecard == null
    }

    /**
     * Puts the score back to set 1 with everything zeroed and saved, then restores the default
     * names, clears both logo paths and sends the mapping.
     */
    fun resetAll() {
        currentScore.setNumber = 1
        resetStats()
        homePlayerName = "PLAYER 1"
        awayPlayerName = "PLAYER 2"
        homePlayerLogoUrl = ""
        awayPlayerLogoUrl = ""
        saveMapping()
    }

    /**
     * Clears points, set counts, deuce, serve and advantage but keeps the set number; pass false
     * to change the score without posting it.
     */
    fun resetStats(save: Boolean = true) {
        currentScore.isDeuce = 0
        currentScore.serveBy = 0
        currentScore.setScoreAway = 0
        currentScore.awayPlayerScore = 0
        currentScore.setScoreHome = 0
        currentScore.advantagePlayerId = 0
        currentScore.homePlayerScore = 0
        currentScore.setNumber = currentScore.setNumber
        if (save) {
            saveScorecard()
        }
    }

    /**
     * Asks the server for this game's scorecards and then loads whatever the local database holds.
     */
    fun restoreExistingScorecard() {
        rest.getTennisScorecardList(gameId)
        updateToLatestFromDb()
    }

    fun setAwayTeamCode(code: String) {
        // A blank or whitespace-only name falls back to the default "PLAYER 2"; any other text is
        // stored as given and trimmed only when sent.
        awayPlayerName = if (code.isBlank()) {
            "PLAYER 2"
        } else {
            code
        }
        saveMapping()
    }

    fun setAwayTeamLogoUrl(url: String) {
        awayPlayerLogoUrl = url
        saveMapping()
    }

    fun setHomeTeamCode(code: String) {
        homePlayerName = if (code.isBlank()) {
            "PLAYER 1"
        } else {
            code
        }
        saveMapping()
    }

    fun setHomeTeamLogoUrl(url: String) {
        homePlayerLogoUrl = url
        saveMapping()
    }

    fun setSetToDefault() {
        currentScore.setNumber = 1
    }

    fun toggleBallPossession() {
        homeBallPossession = !homeBallPossession
    }

    /**
     * Sets the away points to the given value, but only while the current away score is above
     * zero; at zero the call does nothing.
     */
    fun undoAwayTeamScore(awayScore: Int) {
        if (currentScore.awayPlayerScore > 0) {
            currentScore.awayPlayerScore = awayScore
            saveScorecard()
        }
    }


    fun undoHomeTeamScore(homeScore: Int) {
        if (currentScore.homePlayerScore > 0) {
            currentScore.homePlayerScore = homeScore
            saveScorecard()
        }
    }


    fun updateToLatestFromDb() {
        // Null names and logos from the stored scorecard fall back to the defaults and empty
        // paths.
        scorecard = db.getTennisScorecard(gameId)
        scorecard?.let {
            homePlayerName = it.homePlayerName ?: "PLAYER 1"
            awayPlayerName = it.awayPlayerName ?: "PLAYER 2"
            homePlayerLogoUrl = it.homePlayerLogo ?: ""
            awayPlayerLogoUrl = it.awayPlayerLogo ?: ""
            savedMapping = true
        }


        // The newest stored score is copied field by field into currentScore; scoringTime is set
        // to now in whole seconds rather than taken from the record.
        val latestScore = db.getLatestTennisScoreByGameId(gameId)
        latestScore?.let {
            currentScore.gameId = it.gameId
            currentScore.isDeuce = it.isDeuce
            currentScore.serveBy = it.serveBy
            currentScore.setScoreHome = it.setScoreHome
            currentScore.setScoreAway = it.setScoreAway
            currentScore.homePlayerScore = it.homePlayerScore
            currentScore.awayPlayerScore = it.awayPlayerScore
            currentScore.advantagePlayerId = it.advantagePlayerId
            currentScore.setNumber = it.setNumber
            currentScore.scoringTime = (System.currentTimeMillis() / 1000).toDouble()
        }

        // The listener is told even when neither record was found.
        listener.onScoreChanged()
    }

    fun uploadImage(imageUri: Uri, isHomeTeamLogo: Boolean) {

        CoroutineScope(Dispatchers.IO).launch {
            val dir = "${context.dataDir.absolutePath}${File.separator}SnipBackVirtual"
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath


            var folder = File(dir)
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // Keeps only the last path segment of the display name and drops its last extension,
            // so "team.logo.png" gives "team.logo"; the extension reported for the URI is added
            // back next.
            val fileName = File(getDisplayName(context, imageUri)).name.substringBeforeLast(".")

            val name = File("${fileName}.${getFileExtension(context, imageUri)}").name
            val filePath = "${folder.absolutePath}${File.separator}$name"
            val file = File(filePath)
            // The resolved file must sit directly or deeper inside the target folder; otherwise
            // the copy is skipped and the listener is still notified.
            if (!file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                Log.w(TAG, "uploadImage: file name outside of target folder: $name")
                withContext(Dispatchers.Main) {
                    listener.onScoreChanged()
                }
                return@launch
            }

            // The stream may be null when the resolver cannot open the URI; it is handed to
            // writeStreamToFile as is.
            val stream: InputStream? = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(imageUri)
            }
            // The upload and the logo path update happen only when the copy succeeds; the stored
            // logo path is the local file's absolute path.
            if (Utils.writeStreamToFile(file, stream)) {
                val amazon = AmazonUploader(context)
                amazon.uploadTeamImage(file, isHomeTeamLogo)
                if (isHomeTeamLogo) {
                    homePlayerLogoUrl = file.absolutePath
                } else {
                    awayPlayerLogoUrl = file.absolutePath
                }
                val pos = if (isHomeTeamLogo) "home" else "away"
                Log.d(TAG, "uploadImage: $file added to $pos logo")
            }

            // Listener callbacks from this coroutine are switched to the main thread, whether or
            // not the copy succeeded.
            withContext(Dispatchers.Main) {
                listener.onScoreChanged()
            }
        }
    }
}

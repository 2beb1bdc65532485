/*
 * Keeps one game's home and away scores and team labels in memory and sends each change to the
 * server through RestClientController. Score methods change currentScore and then queue
 * saveScorecard, while the four label setters and resetAll go through saveMapping, which creates
 * the mapping on its first call and updates it after that. updateToLatestFromDb reloads labels and
 * scores from the local DBRepository and marks the mapping as already saved, so setter changes
 * made after it are sent as updates. uploadImage copies a chosen picture into the app data
 * directory, hands it to AmazonUploader and points the matching logo field at the copy.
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
import com.garlato.snipbackai.data.DefaultGameScore
import listeners.ScoreListener
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultGameScoreControl(val context: Context, val gameId: Int, val listener: ScoreListener) {

    private val TAG = DefaultGameScoreControl::class.java.canonicalName

    private val rest: RestClientController by lazy { RestClientController(context) }

    private val db: DBRepository by lazy { DBRepository(context) }

    /**
     * False until the first saveMapping call, or until a DB reload finds a mapping row; it decides
     * between the save and update requests.
     */
    private var savedMapping = false

    /**
     * Holds the in-memory scores; every score method changes this object and then queues a save.
     */
    private val currentScore = DefaultGameScore(gameId = gameId)

    private var _homeTeamCode: String = "HOME"

    var homeTeamCode: String
        get() = _homeTeamCode
        set(code) {
            // Blank input, such as "  ", falls back to HOME; other values are stored as given and
            // trimmed only when sent. Each assignment triggers a save or an update.
            _homeTeamCode = if (code.isBlank()) "HOME" else code
            saveMapping()
        }

    private var _awayTeamCode: String = "AWAY"

    var awayTeamCode: String
        get() = _awayTeamCode
        set(code) {
            _awayTeamCode = if (code.isBlank()) "AWAY" else code
            saveMapping()
        }

    private var _homeTeamLogoUrl: String = ""

    var homeTeamLogoUrl: String
        get() = _homeTeamLogoUrl
        set(url) {
            // Stored as given, with no blank fallback, so an empty string is sent as empty.
            _homeTeamLogoUrl = url
            saveMapping()
        }

    private var _awayTeamLogoUrl: String = ""

    var awayTeamLogoUrl: String
        get() = _awayTeamLogoUrl
        set(url) {
            _awayTeamLogoUrl = url
            saveMapping()
        }


    val homeScoreDisplayCount: String
        get() = currentScore.homeTeamScore.toString()

    val awayScoreDisplayCount: String
        get() = currentScore.awayTeamScore.toString()

    private var homeBallPossession = false
    val ballPossession: Boolean
        get() = homeBallPossession


    private fun saveMapping() {
        if (!savedMapping) {
            // The first call creates the server mapping with all four current values, and
            // savedMapping then routes every later call to the update request.
            rest.saveDefaultGameMapping(gameId, homeTeamCode.trim(), awayTeamCode.trim(), homeTeamLogoUrl.trim(), awayTeamLogoUrl.trim())
            savedMapping = true
        } else {
            rest.updateDefaultGameMapping(gameId, homeTeamCode.trim(), awayTeamCode.trim(), homeTeamLogoUrl.trim(), awayTeamLogoUrl.trim())
        }
    }

    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

    private fun saveScorecard() {
        // Each change launches its own coroutine; they run one at a time, in call order.
        CoroutineScope(saveDispatcher).launch {
            // The scores are read when the coroutine runs, not when it was launched, so a queued
            // save sends whatever value the score holds at that moment.
            rest.saveDefaultGameScoreDetails(gameId, currentScore.homeTeamScore, currentScore.awayTeamScore)
        }
    }

    fun decrementAwayTeamScore() {
        if (currentScore.awayTeamScore > 0) {
            currentScore.awayTeamScore--
            saveScorecard()
        }
    }

    fun decrementHomeTeam2ptrScore() {
        // Removing 2 needs at least 2 points, so a score of 1 stays 1 instead of dropping to -1;
        // the 3-point and 1-point decrements guard the same way.
        if (currentScore.homeTeamScore >= 2) {
            currentScore.homeTeamScore -= 2
            saveScorecard()
        }
    }

    fun decrementHomeTeam3ptrScore() {
        if (currentScore.homeTeamScore >= 3) {
            currentScore.homeTeamScore -= 3
            saveScorecard()
        }
    }

    fun decrementHomeTeamScore() {
        if (currentScore.homeTeamScore > 0) {
            currentScore.homeTeamScore--
            saveScorecard()
        }

    }

    fun incrementAwayTeam2ptrScore() {
        // Increments have no upper bound and queue a save after every change.
        currentScore.awayTeamScore += 2
        saveScorecard()
    }

    fun incrementAwayTeam3ptrScore() {
        currentScore.awayTeamScore += 3
        saveScorecard()
    }

    fun incrementAwayTeamScore() {
        currentScore.awayTeamScore++
        saveScorecard()
    }

    fun incrementHomeTeam2ptrScore() {
        currentScore.homeTeamScore += 2
        saveScorecard()
    }

    fun incrementHomeTeam3ptrScore() {
        currentScore.homeTeamScore += 3
        saveScorecard()
    }

    fun incrementHomeTeamScore() {
        currentScore.homeTeamScore++
        saveScorecard()
    }

    val isScoreCardNotUpdated: Boolean
        get() {
            // Queries the local database on every read; the result is true when no mapping row
            // exists for this gameId.
            val obj = db.getDefaultGameScorecard(gameId)
            return obj == null
        }

    fun resetAll() {
        resetStats(true)
        // The backing fields are written directly so the four setters don't each send a request;
        // the single saveMapping call below sends the defaults once.
        _homeTeamCode = "HOME"
        _awayTeamCode = "AWAY"
        _homeTeamLogoUrl = ""
        _awayTeamLogoUrl = ""
        saveMapping()
    }

    fun resetStats(scoreCardUpdateRequired: Boolean = true) {
        currentScore.homeTeamScore = 0
        currentScore.awayTeamScore = 0
        if (scoreCardUpdateRequired) {
            saveScorecard()
        }
    }

    fun restoreExistingScorecard() {
        // Fetch the score card details from the server and update it in local db.
        rest.getDefaultGameScorecardList(gameId)

        // Get the latest information from local DB and update.
        updateToLatestFromDb()
    }

    private val quarterTime = 8
    fun startCountDownForNewQuarter() {
        // 8 seconds becomes 8000 ms, and with the 1000 ms interval, onTick would fire about once a
        // second.
        val countDownTime = TimeUnit.SECONDS.toMillis(quarterTime.toLong())

        // The timer is created but not started.
        object : CountDownTimer(countDownTime, 1000) {
            override fun onFinish() {

            }

            override fun onTick(maxInterval: Long) {
            }

        }
    }

    fun toggleBallPossession() {
        // The flag starts false and only flips, and ballPossession reports it unchanged.
        homeBallPossession = !homeBallPossession
    }

    fun undoAwayTeamScore(value: Int) {
        // The guard checks the value, not the current score. A negative value is ignored, and
        // otherwise value is written as given.
        if (value >= 0) {
            currentScore.awayTeamScore = value
            saveScorecard()
        }
    }

    fun undoHomeTeamScore(value: Int) {
        if (value >= 0) {
            // For example, value 0 clears the score, while -1 is ignored and nothing is saved.
            currentScore.homeTeamScore = value
            saveScorecard()
        }
    }

    fun updateToLatestFromDb() {
        db.getDefaultGameScorecard(gameId)?.also {
            // A null column falls back to the same defaults that the setters and resetAll use.
            _homeTeamCode = it.homeCodeName ?: "HOME"
            _awayTeamCode = it.awayCodeName ?: "AWAY"
            _homeTeamLogoUrl = it.homeLogo ?: ""
            _awayTeamLogoUrl = it.awayLogo ?: ""
            // A mapping row already exists, so later setter changes go to the update request
            // instead of creating a second mapping.
            savedMapping = true
        }

        // If no score row exists, currentScore keeps its in-memory values.
        db.getLatestDefaultGameScoreByGameId(gameId)?.also {
            currentScore.awayTeamScore = it.awayTeamScore
            currentScore.homeTeamScore = it.homeTeamScore
        }

        // Runs on the caller's thread whether or not either row was found.
        listener.onScoreChanged()
    }

    public fun uploadImage(imageUri: Uri, isHomeTeamLogo: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Logic to save the image to application specific internal directory such that it is deleted when the application is deleted.
            val appDataDirectory = context.dataDir.absolutePath + File.separator + "SnipBackVirtual"

            val appDataDirectoryExt = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            val appDataDirectoryExtPub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            val appDataDirectoryExtPic = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            val appDataDirectoryExtDoc = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            val appDataDirectoryExtDown = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath


            val tempInternalDirectory = File(appDataDirectory)
            if (!tempInternalDirectory.exists()) {
                tempInternalDirectory.mkdirs()
            }
            val originalImageNameWithoutExtension: String = getDisplayName(context, imageUri).substringBeforeLast(".")
            // File(...).name keeps only the last path segment of the display name plus the
            // resolved extension.
            val fileName = File(originalImageNameWithoutExtension + "." + getFileExtension(context, imageUri)).name
            val outFile = File(tempInternalDirectory.absolutePath + File.separator + fileName)
            // Compares canonical paths to confirm the output file sits directly in the app data
            // directory; otherwise no stream is opened and only a warning is logged.
            val isInsideDirectory = outFile.canonicalFile.parentFile == tempInternalDirectory.canonicalFile
            if (!isInsideDirectory) {
                Log.w(TAG, "uploadImage: invalid file name $fileName")
            }

            // Copy the file from incoming URI stream to outfile
            val iStream: InputStream? = if (isInsideDirectory) {
                withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(imageUri)
                }
            } else {
                null
            }
            // The upload and the logo update happen only when the name check passed and
            // writeStreamToFile reported success.
            if (isInsideDirectory && Utils.writeStreamToFile(outFile, iStream)) {
                // Call the AWS upload Logic
                val uploader = AmazonUploader(context)
                uploader.uploadTeamImage(outFile, isHomeTeamLogo)
                if (isHomeTeamLogo)
                    // The logo field gets the local path of the copy through its backing field, so
                    // saveMapping is not called here.
                    _homeTeamLogoUrl = outFile.absolutePath
                else
                    _awayTeamLogoUrl = outFile.absolutePath
                val imageTeam = if (isHomeTeamLogo) "home" else "away"
                Log.d(TAG, "uploadImage: $outFile" + " added to $imageTeam logo")
            }

            // Notifies the listener on the main thread after every attempt, including attempts
            // that copied nothing.
            withContext(Dispatchers.Main) {
                listener.onScoreChanged()
            }
        }
    }
}

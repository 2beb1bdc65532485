/*
 * Keeps the live score, team codes and logo paths for one volleyball game, passes changes to the
 * REST controller and reloads them from the local database. Score edits change an in-memory
 * VolleyballScore and, unless told not to, queue a save on a single-lane IO dispatcher. Code and
 * logo edits go through saveMapping, which uses savedMapping to choose between creating the
 * mapping and updating it. uploadImage copies a picked image into app storage, uploads it, stores
 * its local path as a logo and then notifies the listener on the main thread.
 */
package com.garlato.snipbackai.control

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.download2.getDisplayName
import app.download2.getFileExtension
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import listeners.ScoreListener
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VolleyballScoreControl(val context: Context, val gameId: Int, val listener: ScoreListener) {


    private val TAG = VolleyballScoreControl::class.java.canonicalName
    private val currentScore: VolleyballScore
    private var homeTeamCode: String = "HOME"
    private var awayTeamCode: String = "AWAY"
    private var homeTeamLogoUrl: String = ""
    private var awayTeamLogoUrl: String = ""
    private val rest: RestClientController by lazy {
        RestClientController(context)
    }
    private val db: DBRepository by lazy {
        DBRepository(context)
    }
    /**
     * Stays false until a mapping has been sent or a stored scorecard has been loaded; saveMapping
     * uses it to choose save or update.
     */
    private var savedMapping = false

    init {
        currentScore = VolleyballScore(gameId = gameId)
    }

    fun getHomeTeamCode(): String = homeTeamCode

    fun getAwayTeamCode(): String = awayTeamCode

    fun getHomeTeamLogoUrl(): String = homeTeamLogoUrl

    fun getAwayTeamLogoUrl(): String = awayTeamLogoUrl

    fun setHomeTeamCode(code: String) {
        // A blank or whitespace-only code such as "  " falls back to "HOME"; other codes are kept
        // as typed and only trimmed when sent.
        homeTeamCode = if (code.isBlank()) "HOME" else code
        saveMapping()
    }

    fun setAwayTeamCode(code: String) {
        awayTeamCode = if (code.isBlank()) "AWAY" else code
        saveMapping()
    }

    fun setHomeTeamLogoUrl(url: String) {
        homeTeamLogoUrl = url
        saveMapping()
    }

    fun setAwayTeamLogoUrl(url: String) {
        awayTeamLogoUrl = url
        saveMapping()
    }

    fun decreaseAwayScore(save: Boolean = true) {
        // At zero nothing changes and no save is queued, so the score cannot go negative.
        if (currentScore.awayTeamScore > 0) {
            currentScore.awayTeamScore--
            if (save)
                saveScorecard()
        }

    }

    fun decreaseHomeScore(save: Boolean = true) {
        if (currentScore.homeTeamScore > 0) {
            currentScore.homeTeamScore--
            if (save)
                saveScorecard()
        }
    }

    /**
     * Pads to two digits, so 7 shows as "07", while 12 and 105 are shown unchanged.
     */
    fun getAwayScoreDisplayCount() = "${currentScore.awayTeamScore}".padStart(2, '0')

    fun getHomeScoreDisplayCount() = "${currentScore.homeTeamScore}".padStart(2, '0')

    fun increaseAwayScore(save: Boolean = true) {
        // There is no upper bound, unlike the decrease path.
        currentScore.awayTeamScore++
        if (save)
            saveScorecard()

    }

    fun increaseHomeScore(save: Boolean = true) {
        currentScore.homeTeamScore++
        if (save)
            saveScorecard()
    }

    /**
     * True when the database holds no scorecard for this game.
     */
    fun isScoreCardNotUpdated() = db.getVolleyballScorecard(gameId) == null

    fun resetAll() {
        // resetStats queues a scorecard save of 0–0 before the defaults below are sent through
        // saveMapping.
        resetStats()
        homeTeamCode = "HOME"
        awayTeamCode = "AWAY"
        homeTeamLogoUrl = ""
        awayTeamLogoUrl = ""
        saveMapping()
    }

    fun resetStats() {
        currentScore.run {
            homeTeamScore = 0
            awayTeamScore = 0
            // scoringTime is cleared only in memory; saveScorecard sends just the two team scores.
            scoringTime = 0.0
        }

        saveScorecard()
    }


    fun restoreExistingScorecard() {
        rest.getVolleyballScorecardList(gameId)
        // The database read runs straight after the request call and sees whatever rows exist at
        // that moment.
        updateToLatestFromDb()

    }

    fun updateToLatestFromDb() {
        val existingScoreCard = db.getVolleyballScorecard(gameId)
        // Missing fields fall back to the defaults. Setting savedMapping here means later edits go
        // through updateVolleyballMapping instead of creating a second mapping.
        existingScoreCard?.apply {
            homeTeamCode = homeCodeName ?: "HOME"
            awayTeamCode = awayCodeName ?: "AWAY"
            homeTeamLogoUrl = homeLogo ?: ""
            awayTeamLogoUrl = awayLogo ?: ""
            savedMapping = true
        }
        val score = db.getLatestVolleyballScoreByGameId(gameId)
        // Only the two scores are copied. If no score row exists, the in-memory score keeps its
        // current values, and the listener is still notified.
        score?.apply {
            currentScore.awayTeamScore = awayTeamScore
            currentScore.homeTeamScore = homeTeamScore
        }
        //update score here
        listener.onScoreChanged()
    }

    fun uploadImage(imageUri: Uri, isHomeTeamLogo: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // The copied image goes into a folder under the app's private data directory, which is
            // created below if needed.
            val newDir = "${context.dataDir.absolutePath}${File.separator}" + "SnipBackVirtual"
            val mediaDirCandidates: ArrayList<String?> = arrayListOf(
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath,
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath,
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
            )
            File(newDir).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            // Keeps the display name up to its last dot and appends the resolved extension, so
            // "team.logo.jpeg" with extension "png" becomes "team.logo.png". Taking .name drops
            // any directory parts.
            val objectKeyName = File(getDisplayName(context, imageUri).substringBeforeLast(".") + "." + getFileExtension(context, imageUri)).name
            val destinationPath = "${File(newDir).absolutePath}${File.separator}$objectKeyName"
            val destinationFile = File(destinationPath)
            // If the resolved file would not sit directly in newDir, no stream is opened and
            // nothing is copied or uploaded.
            val isInsideDir = destinationFile.canonicalFile.parentFile == File(newDir).canonicalFile
            val inputStream: InputStream? = if (!isInsideDir) null else withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(imageUri)
            }
            // The upload and the logo path update happen only after the copy succeeds. The logo
            // field gets the local file path, and saveMapping is not called here.
            if (isInsideDir && Utils.writeStreamToFile(destinationFile, response = inputStream)) {
                AmazonUploader(context).uploadTeamImage(destinationFile, isHomeTeamLogo)
                if (isHomeTeamLogo) {
                    homeTeamLogoUrl = destinationFile.absolutePath
                } else {
                    awayTeamLogoUrl = destinationFile.absolutePath
                }
                Log.d(TAG, "uploadImage: $destinationFile added to ${if (isHomeTeamLogo) "home" else "away"} logo")
            }
            // The listener runs on the main thread whether or not the copy succeeded.
            withContext(Dispatchers.Main) {
                listener.onScoreChanged()
            }
        }
    }

    private fun saveMapping() {
        if (!savedMapping) {
            rest.saveVolleyballMapping(
                homeCodeName = homeTeamCode.trim(),
                awayCodeName = awayTeamCode.trim(),
                homeLogo = homeTeamLogoUrl.trim(),
                awayLogo = awayTeamLogoUrl.trim(),
                gameID = gameId
            )
            savedMapping = true
        } else {
            rest.updateVolleyballMapping(
                homeCodeName = homeTeamCode.trim(),
                awayCodeName = awayTeamCode.trim(),
                homeLogo = homeTeamLogoUrl.trim(),
                awayLogo = awayTeamLogoUrl.trim(),
                gameID = gameId
            )
        }

    }

    /**
     * A parallelism of 1 makes queued scorecard saves run one after another instead of
     * overlapping.
     */
    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

    private fun saveScorecard() {
        // Fire-and-forget on IO, one save at a time in call order. The scores are read inside the
        // coroutine, so they reflect the state when it runs, not when it was launched.
        CoroutineScope(saveDispatcher).launch {
            // Home is sent as the own team and away as the opponent, and the three quarter scores
            // are always sent as 0.
            rest.saveVolleyBallScoreDetails(
                gameId = gameId,
                myTeamScore = currentScore.homeTeamScore,
                opponentTeamScore = currentScore.awayTeamScore,
                firstQuarterScore = 0,
                secondQuarterScore = 0,
                thirdQuarterScore = 0
            )
        }

    }
}

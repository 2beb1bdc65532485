/*
 * Gathers the app's shared helpers in one object: input validators, role and LAN-mode checks that
 * read the local database and stored preferences, the post-recording path that records a snip and
 * then either queues an upload or sends it to a LAN server, kiosk alarm scheduling, avatar and
 * image loading, file and HTTP helpers, RSA encryption for report links, and session sign-out.
 * Methods that use the database each build their own DBRepository, and the methods share state
 * only through preference keys such as "selected_game_id", "current_session", "org_id", "user_id"
 * and "lan_server". The native library is loaded on first use of the object, before any member
 * runs, and getDefaultWebClientId depends on it.
 */
package com.garlato.snipbackai.utils

import app.download2.truncateToTenDigits
import app.download2.MissedSnipInsertCoroutine
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.common.math.IntMath
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.DashBoardItem
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.MissedSnipsItem
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RemoteCameraZoomParams
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.receivers.AlarmBroadcastReceiver
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.DownloadService
import com.garlato.snipbackai.services.ResendPendingLanService
import com.garlato.snipbackai.services.UploadSnipsService
import app.analytics.NoopHelper
import app.stats.LanMode
import app.stats.LanSnipStatus
import app.log.LogLevel
import app.stats.ScreenType
import app.stats.SportType
import app.stats.UserRole
import app.stats.NavigationSection
import app.download2.NameInputFilter
import app.download2.LetterAvatarDrawable
import app.download2.getAppPreferences as getPrivatePreferences
import app.download2.showToast
import app.download2.getThemeDrawable as getColourDrawableOrDefault
import app.download2.getThemeColor as getColour
import app.download2.getFileExtension
import app.download2.getDisplayName as getFileName
import app.adapter.LazyValueFactory
import app.config2.ApiConfig
import app.ui2.BitmapTarget
import lan.LanFileTransfer
import app.upload.SnipsComparator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Cipher
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Utils {
    /**
     * Same file name as the literal "ai_preferences" that hasElevatedOrgRole and canManageGame
     * open directly; the other methods go through getPrivatePreferences instead.
     */
    const val PREFS_NAME = "ai_preferences"

    init {
        // Runs once, when the object is first touched; if the library can't be loaded that first
        // access throws and later uses of Utils fail as well, because getDefaultWebClientId is
        // resolved from this library.
        System.loadLibrary("fb-lib")
    }

    /**
     * Resolves to the fully qualified class name, so log lines from this object carry the whole
     * package path as their tag.
     */
    @JvmField
    val TAG: String = Utils::class.java.canonicalName

    /**
     * A plain array, so any caller can change its contents and every other user of it sees the
     * change.
     */
    val ESCAPE_CHARS = charArrayOf('<', '>', '\\', '(', ')', '{', '}', '[', ']')

    /**
     * One shared filter instance per mode, exposed to Java as a static field; what the constructor
     * argument selects is decided inside NameInputFilter.
     */
    @JvmField
    val DEFAULT_OPTION = NameInputFilter(0)
    @JvmField
    val PASSWORD_FILTER = NameInputFilter(1)

    /**
     * Uses the view's window token, so the view must belong to the window whose keyboard should
     * close; flag 0 asks for no special hide conditions.
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardForFragment(fragment: Fragment) {
        // Does nothing when the fragment has no view or isn't attached to an activity; the
        // activity serves as the Context for the input-method service.
        fragment.view?.let { v ->
            fragment.activity?.let { a ->
                hideKeyboard(a, v)
            }
        }
    }

    /**
     * Rebuilds the missed-snip rows (gaps between consecutive recorded snips) for one session:
     * deleteMissedSnipsByGameId first clears the rows of every session of the game, then one row
     * per gap in this session is inserted. Without a session row only the delete happens.
     */
    fun insertMissedSnips(context: Context, gameId: Int, sessionId: Int) {
        val dbRepository = DBRepository(context)
        dbRepository.deleteMissedSnipsByGameId(gameId)

        val sessionItem = dbRepository.getSessionById(sessionId)
        // Only this session's snips, in the order SnipsComparator(14) gives; each gap below is
        // measured against the snip that comes just before in this order.
        val snipList =
            dbRepository.getAllSnipsByGameId(gameId).filter { it.sessionId == sessionId }
                .sortedWith(SnipsComparator(14))

        // snipEnd starts at the session's created date and afterwards holds the previous snip's
        // start stamp; adding snipBufferSize (the previous duration) gives where the previous snip
        // ended.
        sessionItem?.let { s ->
            var snipEnd: Double? = s.createdDate
            // duration of the previous snip
            var snipBufferSize: Double = 0.0
            // running total of snip durations
            var snipStamp: Double = 0.0

            Log.d(TAG, "insertMissedSnips: total snips ${snipList.size}")
            snipList.forEach {
                // Snips with a missing or non-positive actualDuration are skipped entirely and
                // don't move snipEnd, snipStamp or snipBufferSize.
                if ((it.actualDuration ?: 0).toDouble() <= 0.0) return@forEach
                Log.d(
                    TAG,
                    "insertMissedSnips: created at ${it.createdAt}, actual duration ${it.actualDuration}"
                )
                var snipStamp1 = it.id.split("-")[0].toDouble()
                // Values with more than ten integer digits are scaled down to ten: 1700000000123
                // has 13 digits, so it is divided by 10^3 and becomes 1700000000.123; shorter
                // values are used unchanged.
                val length = snipStamp1.toLong().toString().length
                if (length > 10) {
                    snipStamp1 /= IntMath.pow(10, length - 10).toDouble()
                }
                // Gap between this snip's start and the previous snip's end. Example: previous
                // start 1700000000 with duration 10 and this start 1700000015 give 1700000015 -
                // (1700000000 + 10) = 5. For the first kept snip the end is the session's created
                // date plus 0.
                val snipBufferSize1 = snipStamp1 - ((snipEnd ?: 0.0) + snipBufferSize)
                // snipBufferSize is still 0 for the first kept snip, so no row is written before
                // it; from the second on, a row is written whenever the previous snip had a
                // positive duration, whatever the computed gap.
                if (snipBufferSize > 0.0) {
                    // from and to are offsets on the running total of recorded durations
                    // (snipStamp 10 with a gap of 5 gives 10 to 15), while fromTimestamp and
                    // toTimestamp are this snip's start stamp and that stamp plus the gap.
                    val missedSnipsItem =
                        MissedSnipsItem(
                            null,
                            gameId,
                            sessionId,
                            from = snipStamp,
                            to = snipStamp + snipBufferSize1,
                            fromTimestamp = snipStamp1,
                            toTimestamp = snipBufferSize1 + snipStamp1,
                            s.organizationId
                        )
                    // Each row is inserted on its own IO coroutine, so the method returns before
                    // the inserts finish and the rows may be stored in any order.
                    CoroutineScope(Dispatchers.IO).launch {
                        MissedSnipInsertCoroutine(missedSnipsItem, dbRepository).run()
                    }
                }
                // The running total, previous duration and previous start are updated only after
                // the row is built, because the row must use the previous snip's values.
                snipStamp += it.actualDuration?.toDouble() ?: 0.0
                snipBufferSize = it.actualDuration?.toDouble() ?: 0.0
                snipEnd = snipStamp1
            }
        }
    }

    @JvmStatic
    fun isValidName(name: String?): Boolean {
        // Null, empty and whitespace-only names fail before the regex; the anchored regex then
        // needs a first ASCII letter followed only by ASCII letters and whitespace: "Anna Lee"
        // passes, "Anna-Lee", "1Anna" and " Anna" fail, and a trailing space passes.
        if (name == null || name.trim { it <= ' ' }.isEmpty()) return false
        val nameValidator = "^[a-zA-Z][a-zA-Z\\s]*$"
        val namePattern = Pattern.compile(nameValidator)
        return namePattern.matcher(name).find()
    }

    /**
     * Checks the user's role in the organization stored under "org_id" (-1 when none is stored);
     * no organization row gives false. Home users count here, unlike in canManageGame.
     */
    @JvmStatic
    fun hasElevatedOrgRole(userId: Int, context: Context): Boolean {
        val preferences = context.getSharedPreferences(
            "ai_preferences",
            Context.MODE_PRIVATE
        )
        val dbRepository = DBRepository(context)

        val organizationItem = dbRepository.getOrganizationByUserId(
            userId,
            preferences.getInt("org_id", -1)
        )
        return organizationItem?.let {
            arrayOf(UserRole.COACH.roleId, UserRole.SUPER_ADMIN.roleId, UserRole.HOME_USER.roleId).contains(
                it.roleId
            )
        }
            ?: false
    }

    /**
     * Looks up the current "user_id" (0 when unset) in the given organization, not the selected
     * one; true only for the home-user role, false when there is no row or no role.
     */
    fun isHomeUserInOrg(orgId: Int, context: Context): Boolean {
        val preferences = context.getPrivatePreferences()
        val currentUserId = preferences.getInt("user_id", 0)
        val dbRepository = DBRepository(context)

        val organizationItem = dbRepository.getOrganizationByUserIdAndOrgId(
            currentUserId,
            orgId
        )
        return organizationItem?.roleId != null && organizationItem.roleId == UserRole.HOME_USER.roleId
    }

    /**
     * A "lan_server" holding only spaces counts as not set, just like a missing or empty one.
     */
    fun isLanModeActive(context: Context): Boolean {
        val preferences = context.getPrivatePreferences()
        val isLanModeEnabled = preferences.getBoolean("pref_lan_mode", false)
        return if (isLanModeEnabled) {
            val lanServer = preferences.getString("lan_server", "")
            !lanServer.isNullOrBlank()
        } else {
            // LAN mode counts as active only when it is enabled and a server is set
            false
        }
    }

    /**
     * Tells local listeners of "network_type_info_receiver" which transport the active network
     * uses, through the int extra "connected_network_type_extra". Returns true only after a
     * broadcast; with no active network, no capabilities or none of the three transports it sends
     * nothing and returns false.
     */
    @JvmStatic
    fun reportNetworkType(context: Context): Boolean {
        val connManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val network = connManager.activeNetwork ?: return false
        val networkCapabilities = connManager.getNetworkCapabilities(network) ?: return false

        val intent = Intent("network_type_info_receiver")
        // The checks run in this order, so a network reporting both Wi-Fi and cellular is reported
        // as Wi-Fi.
        when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                intent.putExtra("connected_network_type_extra", NetworkCapabilities.TRANSPORT_WIFI)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                intent.putExtra("connected_network_type_extra", NetworkCapabilities.TRANSPORT_CELLULAR)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                intent.putExtra("connected_network_type_extra", NetworkCapabilities.TRANSPORT_ETHERNET)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

            else -> {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isValidPassword(password: String?): Boolean {
        // Null and whitespace-only input fail before the regex; with find() and the ^ and $
        // anchors the whole password must match, so "abc1234" passes while "abc 1234" or any
        // 16-character password fails.
        return if (password == null || password.trim { it <= ' ' }.isEmpty()) {
            false
        } else {
            //^ - Start of string
            //(?=.*[0-9]) - Must contain one digit from 0-9
            //(?=.*[A-z]) - Must contain one character from the range A-z
            //(?=\S+$) - No whitespace allowed in the entire string
            //.{7,15} - Must be 7 to 15 characters long
            val at = "^(?=.*[0-9])(?=.*[A-z])(?=\\S+\$).{7,15}\$"
            val pattern = Pattern.compile(at)
            pattern.matcher(password).find()
        }
    }

    /**
     * Needs an uppercase and a lowercase letter, a digit and one of @, $, * or !, with at least 7
     * characters, no upper limit and whitespace allowed: "Abcdef1!" passes, "abcdef1!" fails.
     * Though the pattern has no ^, a match at the first character exists whenever the whole string
     * qualifies, so find() in effect tests the whole password.
     */
    @JvmStatic
    fun isStrongPassword(password: String): Boolean {
        return password.trim { it <= ' ' }.isNotEmpty() &&
                Pattern.compile("(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[@${'$'}*!]).{7,}\$")
                    .matcher(password).find()
    }


    /**
     * The game's creator may always manage it, whatever their role; anyone else needs a coach or
     * super-admin role in the game's own organization (0 when gameItem is null). Home users,
     * accepted by hasElevatedOrgRole, are not accepted here.
     */
    fun canManageGame(context: Context, userId: Int, gameItem: GameItem?): Boolean {
        val preferences = context.getSharedPreferences(
            "ai_preferences", Context.MODE_PRIVATE
        )
        val dbRepository = DBRepository(context)
        val selectedOrgId = preferences.getInt(
            "org_id", -1
        )
        if (gameItem != null && userId == gameItem.createdBy) return true
        val organizationItem =
            dbRepository.getOrganizationByUserId(userId, gameItem?.organizationId ?: 0)
        return organizationItem?.let {
            arrayOf(UserRole.COACH.roleId, UserRole.SUPER_ADMIN.roleId).contains(it.roleId)
        } ?: false
    }

    @JvmStatic
    fun isValidUsername(username: String?): Boolean {
        // Allows only lowercase ASCII letters, digits, "_" and "."; the anchored find() needs the
        // whole string to match, so "john.doe_1" passes while "John", "john doe" and " john" fail.
        // Null or whitespace-only input fails first.
        return if (username == null || username.trim { it <= ' ' }.isEmpty()) {
            false
        } else {
            // Only lowercase letters, digits, underscores and dots are allowed
            val pattern = Pattern.compile("^[a-z0-9_.]*\$")
            pattern.matcher(username).find()
        }
    }

    /**
     * Builds the report PDF link for a game, downloads it in the background into the app's data
     * folder and then calls onSuccess on the main thread. The method returns at once, and
     * onSuccess runs only when downloadFile returns true.
     */
    fun downloadReport(
        activity: Activity,
        gameId: Int,
        teamId: Int,
        gameCategory: SportType,
        onSuccess: () -> Unit
    ) {
        // Only the first "|"-separated part of the stored token is used: game 42 with token
        // "abc|xyz" encrypts "42_abc", and with no stored token the text is "42_".
        val accountId = activity.getPrivatePreferences().getString("user_token", "")

        val encryptedString =
            encryptWithPublicKey(activity, gameId.toString() + "_" + accountId?.split("|")?.get(0))

        // Volleyball is the starting path, so any sport not matched below also gets the volleyball
        // report.
        var url = "${ApiConfig.reportsBaseUrl}reports/volleyball/pdf/$encryptedString/"
        if (gameCategory == SportType.WEIGHT_LIFTING) {
            url = "${ApiConfig.reportsBaseUrl}reports/weightLifting/pdf/$encryptedString/"
        } else if (gameCategory == SportType.BASKETBALL) {
            url = "${ApiConfig.reportsBaseUrl}reports/basketball/pdf/$encryptedString/"
        } else if (gameCategory == SportType.BASEBALL) {
            url = "${ApiConfig.reportsBaseUrl}reports/baseball/pdf/$encryptedString/"
        } else if (gameCategory == SportType.VOLLEYBALL) {
            url = "${ApiConfig.reportsBaseUrl}reports/volleyball/pdf/$encryptedString/"
        } else if (gameCategory == SportType.TENNIS) {
            url = "${ApiConfig.reportsBaseUrl}reports/tennis/pdf/$encryptedString/"
        } else if (gameCategory == SportType.FOOTBALL) {
            url = "${ApiConfig.reportsBaseUrl}reports/football/pdf/$encryptedString/"
        }
        Log.d("updateUI url: ", url)

        // The PDF is stored as <dataDir>/statistics/<gameId>_<teamId>.pdf; the folder is created
        // when missing, and an existing file of that name is overwritten by downloadFile.
        val mediaStorageDir = File(activity.dataDir.absolutePath + File.separator + "statistics")

        val externalStorageDirectory = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        var downloadPath = externalStorageDirectory?.absolutePath

        val externalStorageDirectory1 =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        downloadPath = externalStorageDirectory1?.absolutePath

        val externalStorageDirectory2 = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        downloadPath = externalStorageDirectory2?.absolutePath

        val externalStorageDirectory3 = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        downloadPath = externalStorageDirectory3?.absolutePath

        val externalStorageDirectory4 =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloadPath = externalStorageDirectory4?.absolutePath

        val path = "$mediaStorageDir/${gameId}_${teamId}.pdf"
        val file = File(path)
        if (file.parentFile == null || !file.parentFile.exists()) {
            file.parentFile?.mkdirs()
        }

        // If downloadFile throws or fails while copying, the error is logged and onSuccess isn't
        // called.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (downloadFile(url, path)) withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * Takes milliseconds and returns zero-padded "HH:mm:ss"; leftover milliseconds are dropped and
     * hours don't wrap at 24. Example: 3,723,500 gives 1 h, 2 min, 3 s with 500 ms dropped, so
     * "01:02:03"; 90,000,000 gives "25:00:00".
     */
    @JvmStatic
    fun formatDuration(duration: Int): String {
        var millis = duration
        val hours: Int = millis / (1000 * 60 * 60)
        millis -= hours * (1000 * 60 * 60)

        val minutes: Int = millis / (1000 * 60)
        millis -= minutes * (1000 * 60)

        val seconds: Int = millis / 1000
        millis -= seconds * (1000)

        val hoursPrefix = if (hours < 10) {
            "0$hours"
        } else {
            "$hours"
        }
        val minutesPrefix = if (minutes < 10) {
            "0$minutes"
        } else {
            "$minutes"
        }
        val secondsPrefix = if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }
        return "$hoursPrefix:$minutesPrefix:$secondsPrefix"
    }

    /**
     * Records a finished snip file, HQ or -lq.mp4, for the selected game and session, logs the
     * device session, then either queues an upload or sends it over LAN.
     */
    // Saves the first frame of the video as the snip's preview tile and uploads it (SnipUploadPreparer).
    private suspend fun getSessionThumbnail(context: Context, videoPath: String, snipId: String) {
        // The preparer itself is used as the suspend block and run on the IO dispatcher; the
        // caller stays suspended until it has finished.
        withContext(Dispatchers.IO, app.download2.SnipUploadPreparer(videoPath, context, snipId, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The HQ and LQ files of one snip arrive as separate calls with the same snipId, and each call
     * fills only its own quality's fields so that the second call keeps what the first stored.
     * Database, metadata and file work runs on the calling thread.
     */
    fun prepareSnipAndUpload(
        context: Context,
        path: String?,
        outFile: String,
        snipId: String,
        duration: Int,
        hasDiscardedSnip: Boolean,
        fileIsLqFile: Boolean
    ) {
        Log.d(TAG, "prepareSnipAndUpload: starting for ${if (fileIsLqFile) "LQ" else "HQ"}")
        val dbRepository = DBRepository(context)
        val preferences = context.getPrivatePreferences()

        // Game and session come from preferences, not from arguments; with no selected game (0)
        // nothing is recorded and only the final log line runs.
        val gameId = preferences.getInt("selected_game_id", 0)

        val sessionId = preferences.getInt("current_session", 0)

        val gameItem = dbRepository.getGameById(gameId)
        // Only isLiveBroadcasting equal to 2 gets low-quality paths and URLs, and the same value
        // changes the upload and LAN rules further down.
        val isLiveStreamingGame = gameItem?.isLiveBroadcasting == 2

        val hqFilePath: String? = if (!outFile.contains("-lq.mp4")) {
            "$gameId/${sessionId}/" + File(outFile).name
        } else {
            null
        }
        val lqFilePath = if (isLiveStreamingGame && outFile.contains("-lq.mp4")) {
            "$gameId/${sessionId}/lowQuality/" + File(outFile).name
        } else {
            null
        }
        // Read before this call stores anything, so hasSnips is false only when the session had no
        // snip row yet; that case gets the session thumbnail below.
        val snipsList = dbRepository.getSnipsBySessionId(sessionId)
        val hasSnips = snipsList.isNotEmpty()
        Log.d(TAG, "prepareSnipAndUpload: hasSnips = $hasSnips")

        val sourceUrl: String? = if (isLiveStreamingGame && lqFilePath != null) {
            "https://storage.example/input-videos/$lqFilePath"
        } else {
            null
        }
        val hqUrl: String? = if (hqFilePath != null) {
            "https://storage.example/input-videos/$hqFilePath"
        } else {
            null
        }

        // Real length of the recorded file in milliseconds; missing metadata gives 0, which
        // becomes a duration of 0 seconds.
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(outFile)
        val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val millis = durationStr?.toLong() ?: 0L
        mmr.release()

        if (gameId != 0) {
            var snipItem = dbRepository.getSnipByLocalId(snipId)

            // A row that exists and has a user id is updated in place: this quality's upload flag
            // goes back to 0, status becomes 2, and only non-null paths and URLs overwrite the
            // stored ones, so the other quality's file name and URL stay intact.
            if (snipItem?.userId != null) {
                if (fileIsLqFile) {
                    snipItem.lowQualityUploaded = 0
                } else {
                    snipItem.highQualityUploaded = 0
                }
                snipItem.status = 2

                if (hqUrl != null) {
                    snipItem.actualUrl = hqUrl
                }
                if (sourceUrl != null) {
                    snipItem.lowQualityUrl = sourceUrl
                }
                if (hqFilePath != null) {
                    snipItem.filename = hqFilePath.substringAfterLast("/")
                }
                if (lqFilePath != null) {
                    snipItem.lqFileName = lqFilePath.substringAfterLast("/")
                }
                // Missing durations fall back to the "file_duration" preference, or 10 when that
                // isn't set.
                if (snipItem.duration == null) {
                    snipItem.duration = preferences.getInt("file_duration", 10).toFloat()
                }
                if (snipItem.recorderSegmentDuration == null) {
                    snipItem.recorderSegmentDuration = preferences.getInt("file_duration", 10)
                }

                dbRepository.updateSnipWithHqInfo(snipItem)
                Log.d(TAG, "prepareSnipAndUpload: snipItem updated: $snipItem")
                NoopHelper.log(
                    context,
                    "PrepareSnipsAndUpload",
                    LogLevel.DEBUG,
                    "snipItem updated: $snipItem"
                )
            } else {
                // Without a usable row a new one is inserted with both upload flags 0 and status
                // 2; actualDuration is whole seconds rounded down, so 12,750 ms gives 12.0.
                val snipUserId = preferences.getInt("unique_id", 0)
                val truncatedTimestamp = path?.toLongOrNull()?.let {
                    truncateToTenDigits(it)
                }?.toString()
                val organizationId = preferences.getInt("org_id", 0)
                val filesize = TimeUnit.MILLISECONDS.toSeconds(millis).toFloat()
                val actualDuration = TimeUnit.MILLISECONDS.toSeconds(millis).toFloat()
                val fileDuration = preferences.getInt("file_duration", 10)
                val hqFileName = hqFilePath?.substringAfterLast("/")
                val lqFileName = lqFilePath?.substringAfterLast("/")
                snipItem = SnipsItem(
                    snipId,
                    preferences.getInt("user_id", 0),
                    organizationId,
                    snipUserId,
                    gameId,
                    sessionId,
                    actualDuration = actualDuration,
                    recorderSegmentDuration = fileDuration,
                    filename = hqFileName,
                    lqFileName = lqFileName,
                    actualUrl = hqUrl,
                    lowQualityUrl = sourceUrl,
                    status = 2,
                    lowQualityUploaded = 0,
                    highQualityUploaded = 0,
                )
                dbRepository.insertSnipsItem(snipItem)
                Log.d(TAG, "prepareSnipAndUpload: snipItem inserted: $snipItem")
                NoopHelper.log(
                    context,
                    "PrepareSnipsAndUpload",
                    LogLevel.DEBUG,
                    "snipItem inserted: $snipItem"
                )
            }
            // The thumbnail is built in the background only for the session's first snip; if the
            // output file is gone by then, it is logged and skipped.
            if (!hasSnips) {
                CoroutineScope(Dispatchers.IO).launch {
                    val snipFile = File(outFile)
                    if (snipFile.exists()) {
                        Log.d(TAG, "prepareSnipAndUpload: getSessionThumbnail with outputFile ${snipFile.path}, snipId = $snipId, check fileSize: ${snipFile.length()}")
                        getSessionThumbnail(
                            context = context,
                            videoPath = snipFile.absolutePath,
                            snipId = snipId
                        )
                    } else {
                        Log.d(TAG, "prepareSnipAndUpload: $outFile doesn't exist, skipping getSessionThumbnail")
                    }
                }
            }
            // One time in epoch seconds serves as both last upload and last recording;
            // numberOfFiles comes from getMaxSnipByGameId with "selected_game_id" read again.
            val currentTime = System.currentTimeMillis() / 1000
            dbRepository.insertDeviceSessionLog(
                DeviceSessionLogs(
                    session_id = sessionId,
                    game_id = gameId,
                    unique_id = preferences.getInt("unique_id", 0),
                    lastuploadedTime = currentTime,
                    lastRecordedTime = currentTime,
                    numberOfFiles = dbRepository.getMaxSnipByGameId(
                        preferences.getInt(
                            "selected_game_id", 0
                        )
                    ),
                )
            )
            // The same times and count are mirrored to Firebase, with the context held only
            // weakly.
            FirebaseUtil.updateDeviceSessionLogs(
                WeakReference(context),
                gameId,
                sessionId,
                currentTime,
                currentTime,
                dbRepository.getMaxSnipByGameId(preferences.getInt("selected_game_id", 0))
            )

            // Together the two flags give: LAN off means upload; LAN on in a non-live game means
            // LAN send; LAN on in a live game means LAN send only for an LQ file (flagged and
            // named "-lq.mp4") and upload for the HQ file.
            val lanModeOnAndHasLqFile = (!isLanModeActive(context) || isLiveStreamingGame)
            val isLanModeAndIsLqFile =
                (isLanModeActive(context) && isLiveStreamingGame && fileIsLqFile && outFile.contains("-lq.mp4"))
            if (lanModeOnAndHasLqFile && !isLanModeAndIsLqFile) {
                // A discarded snip is uploaded only while "pref_offline_mode" is off, and the
                // return skips the normal upload call below.
                if (hasDiscardedSnip) {
                    if (!preferences.getBoolean("pref_offline_mode", false)) {
                        uploadSnipIfNeeded(gameItem, fileIsLqFile, context, snipId)
                    }
                    return
                }
                uploadSnipIfNeeded(gameItem, fileIsLqFile, context, snipId)
            } else {
                // The LAN send needs the output file on disk, the snip row, its sessionId and the
                // session row. A missing file ends the method without a log, a missing row or
                // sessionId logs "snip not found", and a missing session row ends it at the return
                // below without sending.
                val file = File(outFile)
                if (file.exists()) {
                    val snip = dbRepository.getSnipBySnipId(snipId)
                    if (snip != null) {
                        Log.d(TAG, "pickLatest: snip found ${snip.id}")
                        snip.sessionId?.let { snipSessionId ->
                            val currentSession = dbRepository.getSessionById(snipSessionId)
                            currentSession?.apply {
                                // When only the LQ name is known, the HQ name is derived from it:
                                // "123-a-lq.mp4" becomes "123-a.mp4".
                                if (snip.filename.isNullOrBlank() && !snip.lqFileName.isNullOrBlank()) {
                                    snip.filename = snip.lqFileName!!.replace("-lq.mp4", ".mp4")
                                }
                                // Set on the in-memory snip, which is later handed to resend, and
                                // also written by updateLanDetails, where an unknown game's unique
                                // id is stored as 0.
                                snip.isLanMode = if (isLiveStreamingGame) LanMode.LAN_HQ_LQ else LanMode.LAN_MODE_ON
                                snip.masterUniqueId = gameItem?.uniqueId
                                snip.actualDuration = TimeUnit.MILLISECONDS.toSeconds(millis).toFloat()
                                dbRepository.updateLanDetails(
                                    snipId,
                                    (if (isLiveStreamingGame) LanMode.LAN_HQ_LQ else LanMode.LAN_MODE_ON),
                                    gameItem?.uniqueId ?: 0,
                                    TimeUnit.MILLISECONDS.toSeconds(millis).toFloat()
                                )
                                Log.d(TAG, "prepareSnipAndUpload: updated snip info for lan = $snip")
                                // The session is flagged as LAN, and its duration and total grow
                                // by the snip's whole seconds. The save runs on its own IO
                                // coroutine and is not awaited, so it may finish after the send
                                // below has started.
                                this.isLanMode = true
                                this.duration = (this.duration
                                        ?: 0.0) + TimeUnit.MILLISECONDS.toSeconds(millis)
                                this.totalDuration = (this.totalDuration
                                        ?: 0.0) + TimeUnit.MILLISECONDS.toSeconds(millis)
                                CoroutineScope(Dispatchers.IO).launch {
                                    dbRepository.insertSessionItem(
                                        this@apply
                                    )
                                }

                                // A LanFileTransfer exists only when "lan_server" is non-empty and
                                // the port (8080 by default) isn't 0; its base address is "http:/"
                                // followed by the stored server text, ":" and the port. Otherwise
                                // lanServerUrl is null and the direct send below does nothing.
                                val lanServerUrl = preferences.getString(
                                    "lan_server",
                                    ""
                                )?.isNotEmpty()
                                    .takeIf { it == true && preferences.getInt(
                                        "lan_server_port",
                                        8080
                                    ) != 0 }
                                    ?.let {
                                        LanFileTransfer(
                                            context,
                                            "http:/" + preferences.getString(
                                                "lan_server",
                                                ""
                                            ) + ":" + preferences.getInt(
                                                "lan_server_port",
                                                8080
                                            )
                                        )
                                    }

                                // The snip is marked as created in Firebase before any send is
                                // attempted.
                                FirebaseUtil.updateLanGameStatus(
                                    WeakReference(context),
                                    gameId.toString(),
                                    snip.id,
                                    LanSnipStatus.LAN_SNIP_CREATED
                                )
                                // Snips already waiting for a LAN resend go first: when any exist,
                                // this snip is flagged resendToMaster and saved, and
                                // ResendPendingLanService is started with the game's unique id
                                // instead of sending now.
                                if (dbRepository.getPendingLanSnips().isEmpty()) {
                                    lanServerUrl?.resend(file, snip, this, false)
                                } else {
                                    snip.resendToMaster = true
                                    dbRepository.updateSnipItem(snip)
                                    Log.d(
                                        TAG,
                                        "prepareSnipAndUpload: pending snips found, uploading those first."
                                    )
                                    val resendServiceIntent =
                                        Intent(context, ResendPendingLanService::class.java)
                                    resendServiceIntent.putExtra(
                                        "game_unique_id_extra",
                                        gameItem?.uniqueId ?: 0
                                    )
                                    context.startService(resendServiceIntent)
                                }
                            }
                            return
                        }
                    }
                    Log.d(TAG, "pickLatest: snip not found")
                }
            }
        } else {
            Log.d(TAG, "prepareSnipAndUpload: game Id has become 0!!!")
        }
    }

    /**
     * Copies the URL as plain text labelled "game url", shows a toast and returns the same text; a
     * null URL is copied and returned as "".
     */
    fun copyGameUrl(
        context: Context,
        gameUrl: String?
    ): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("game url", gameUrl ?: "")
        clipboard.setPrimaryClip(clip)
        context.showToast("Game url copied to clipboard", false)
        return gameUrl ?: ""
    }

    /**
     * Resets each view to the gallery icon tinted black; loadImageIntoViews clears this tint when
     * it loads a real image.
     */
    @JvmStatic
    fun setGalleryIcons(context: Context, imageIcons: List<ImageView>) {
        // Set the default icon
        imageIcons.forEach {
            it.setImageDrawable(getColourDrawableOrDefault(R.drawable.ic_gallery, context))
            it.imageTintList = ColorStateList.valueOf(getColour(R.color.colorBlack, context))
        }
    }

    /**
     * Only removes the fragment found under the tag; when none is found it logs and returns. The
     * removal is committed asynchronously on the main thread, and after a 100 ms pause
     * executePendingTransactions forces any still-pending transaction through.
     */
    fun restartFragment(activity: FragmentActivity, fragmentTag: String) {
        val currentFragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)

        if (currentFragment == null) {
            Log.e(TAG, "restartFragment: current fragment is null")
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(currentFragment)
            fragmentTransaction.commit()
            delay(100)
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * Maps a rotation code to a transform: 1 rotates 90° on phones and leaves tablets unchanged; 2
     * mirrors horizontally; 3 rotates 180°; 4 rotates 180° then mirrors; 5 rotates 90° then
     * mirrors; 6 rotates -90° on tablets and leaves phones unchanged; 7 rotates -90° then mirrors;
     * 8 rotates 270° on tablets and 180° on phones. Any other code returns the input.
     */
    @JvmStatic
    fun rotateBitmap(context: Context, bitmap: Bitmap, rotation: Int): Bitmap? {
        val sideInversion = 2
        val reverse = 4
        val rotateAndFlip = 5
        val rotate90 = 6
        val rotateNeg90AndFlip = 7
        val rotate90AndFlip = 8

        val matrix = Matrix()
        when (rotation) {
            1 -> {
                if (context.resources.getBoolean(R.bool.isTablet)) return bitmap
                matrix.setRotate(90f)
            }

            sideInversion -> matrix.setScale(-1f, 1f)
            3 -> matrix.setRotate(180f)
            reverse -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }

            rotateAndFlip -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }

            rotate90 -> {
                matrix.setRotate(if (context.resources.getBoolean(R.bool.isTablet)) -90f else return bitmap)
            }

            rotateNeg90AndFlip -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }

            rotate90AndFlip -> {
                matrix.setRotate(if (context.resources.getBoolean(R.bool.isTablet)) 270f else 180f)
            }

            else -> return bitmap
        }
        // When a new bitmap is made the input is recycled and must not be used afterwards; when
        // the input is returned unchanged it is not recycled. Running out of memory returns null
        // and leaves the input intact.
        try {
            val bMap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()
            return bMap
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Shares the whiteboard video for url when it is already on disk; otherwise it starts a
     * download to the very file the share looks for, so a later call can share it.
     */
    @JvmStatic
    fun shareWhiteboardVideo(context: Context, url: String) {
        val directory = "Snipback"
        context.dataDir.absolutePath

        // initializing a variable to store path
        val path = File(
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                    + File.separator + directory
                    + File.separator + "shares"
        )
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        // The share name is the last URL segment up to its first "_": ".../42_abc.mp4" gives "42",
        // hence the file <external movies folder>/Snipback/shares/wb/42_whiteboard.mp4.
        val type =
            // Divide the given path string into sub-path
            url.split("/").last().split("_").first()

        val wb_dir = File(
            path.absolutePath + File.separator + "wb"
        )
        val file = File(
            wb_dir.absolutePath + File.separator + "${type}_whiteboard.mp4"
        )
        if (!path.exists()) {
            // creating folder if not exists
            path.mkdirs()
        }

        if (wb_dir.exists()) {
            var isExists = false
            wb_dir.listFiles()?.let {
                isExists = it.contains(file)
            }
            // Shared only when the file is listed in the folder and isn't empty; an empty file is
            // treated as not ready and downloaded again.
            if (isExists && file.length() != 0L) {
                val intent = Intent(Intent.ACTION_SEND)
                // The authority passed here must match the FileProvider declared for the app, or
                // getUriForFile throws.
                val videoUri2 =
                    FileProvider.getUriForFile(context, "com.garlato.snipbackai.provider", file)
                intent.type = "video/*"
                intent.putExtra(Intent.EXTRA_STREAM, videoUri2)
                context.startActivity(Intent.createChooser(intent, "Share  Video"))
            } else {
                context.showToast("Whiteboard will be ready to share shortly", false)
                DownloadService.startDownload(
                    context,
                    url,
                    null,
                    file.absolutePath,
                    "",
                    false,
                    true
                )
            }
        } else {
            // creating folder if not exists
            wb_dir.mkdirs()
            context.showToast("Whiteboard will be ready to share shortly", false)
            DownloadService.startDownload(
                context,
                url,
                null,
                file.absolutePath,
                "",
                false,
                true
            )
        }
    }

    /**
     * A stored avatar URL is loaded as a bitmap through BitmapTarget; without one a letter avatar
     * is drawn on a fixed mid-grey (128, 128, 128) background.
     */
    fun setPlayerAvatar(imageView: ShapeableImageView, player: Players) {
        if (player.avatar != null) {
            val uri = Uri.parse(player.avatar)
            Glide.with(imageView.context).asBitmap()
                .load(uri)
                .into(BitmapTarget(imageView, 1))
        } else {
            // Initials: trim, turn each double space into one, split on spaces and take the
            // upper-cased first letter of each non-empty word, so "  anna  maria lee" gives "AML".
            // Without a name the first character of the email is used.
            val initials = if (!player.name.isNullOrEmpty()) {
                val temp = player.name ?: ""
                temp.trim().replace("  ", " ").split(" ")
                    .fold("") { acc, s -> if (s.isNotEmpty()) acc + s.first().uppercase() else acc }
            } else {
                (player.email?.firstOrNull()?.uppercase() ?: "")
            }

            val avatarColor = Color.argb(255, 128, 128, 128)
            val bitmap = LetterAvatarDrawable().build(avatarColor, 8, initials)
            imageView.setImageDrawable(bitmap)
        }
    }

    /**
     * Like setPlayerAvatar, but the avatar URL is loaded straight into the view and the letter
     * background is a random opaque colour; nextInt(255) gives each channel a value from 0 to 254.
     */
    @JvmStatic
    fun setRandomPlayerAvatar(imageView: ShapeableImageView, player: Players) {
        if (player.avatar != null) {
            val uri = Uri.parse(player.avatar)
            Glide.with(imageView.context)
                .load(uri)
                .into(imageView)
        } else {
            val initials = if (!player.name.isNullOrEmpty()) {
                val temp = (player.name ?: "")
                temp.trim().replace("  ", " ").split(" ")
                    .fold("") { acc, s -> if (s.isNotEmpty()) acc + s.first().uppercase() else acc }
            } else {
                (player.email?.firstOrNull()?.uppercase() ?: "")
            }
            val random = java.util.Random()
            val avatarColor = Color.argb(
                255,
                random.nextInt(255),
                random.nextInt(255),
                random.nextInt(255)
            )
            val bitmap = LetterAvatarDrawable().build(avatarColor, 4, initials)
            imageView.setImageDrawable(bitmap)
        }
    }

    /**
     * Same initials rule as setPlayerAvatar, applied to the given name, with a new random
     * background on every call.
     */
    @JvmStatic
    fun setInitialsAvatar(imageView: ShapeableImageView, name: String) {
        val initials = if (name.isNotEmpty()) {
            name.trim().replace("  ", " ").split(" ")
                .fold("") { acc, s -> if (s.isNotEmpty()) acc + s.first().uppercase() else acc }
        } else {
            ""
        }
        val random = java.util.Random()
        val avatarColor = Color.argb(
            255,
            random.nextInt(255),
            random.nextInt(255),
            random.nextInt(255)
        )

        val bitmap = LetterAvatarDrawable().build(avatarColor, 4, initials)
        imageView.setImageDrawable(bitmap)
    }

    @JvmStatic
    fun loadImageIntoViews(context: Context, url: String, views: List<ImageView>) {
        // The placeholder is built when the first view loads and then shared by all views; with an
        // empty list it is never built.
        val progressDrawable = lazy(LazyValueFactory(context, 1))

        // Disk caching is off, so each load comes from the network or Glide's memory cache.
        views.forEach {
            Glide.with(context)
                .load(url)
                .placeholder(progressDrawable.value as Drawable)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(it)
            // Clearing the tint lets the loaded image show its own colours, undoing the black tint
            // that setGalleryIcons applies.
            it.imageTintList = null
        }
    }

    /**
     * Role id of the current "user_id" in the selected "org_id"; 0 when no row matches or the row
     * has no role.
     */
    fun getUserRoleId(context: Context): Int {
        val prefs = context.getPrivatePreferences()
        val selectedOrgId = prefs.getInt("org_id", 0)
        val userId = prefs.getInt("user_id", 0)
        val dbRepository = DBRepository(context)
        val organizationItem =
            dbRepository.getOrganizationByUserId(userId, selectedOrgId)

        return organizationItem?.roleId ?: 0
    }

    /**
     * Brings the alarms in line with the upcoming kiosk schedules. Each game uses three broadcast
     * request codes: gameId*100+1 for start, gameId*100+2 for end, and gameId itself for the
     * AlarmBroadcastReceiver timer, so game 7 uses 701, 702 and 7. Existing start and end alarms
     * are cancelled and set again, and deleted schedules lose both.
     */
    fun scheduleKioskAlarms(context: Context) {
        val dbRepo = DBRepository(context)
        val restClient = RestClientController(context)
        val scheduleItemList = dbRepo.getUpcomingKioskSchedule()
        if (scheduleItemList.isEmpty()) return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val receiverIntent = Intent("kiosk_trigger_receiver")

        val currentTime: Long = System.currentTimeMillis()
        // On Android 12 and later without exact-alarm permission, the user is sent to the system
        // settings screen and nothing is scheduled in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            val intent = Intent().apply { action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }
            context.startActivity(intent)
            return
        }
        // receiverIntent is one object reused for every schedule, so it carries the current item's
        // extras when each PendingIntent is made. PendingIntent matching ignores extras, so the
        // FLAG_NO_CREATE lookups find an existing start or end intent whatever its extras.
        scheduleItemList.forEach {
            receiverIntent.putExtra("game_id_extra", it.gameId)
            // With FLAG_NO_CREATE this only looks up an existing intent and returns null when
            // there is none.
            val activeStartPendingIntent = PendingIntent.getBroadcast(
                context, it.gameId * 100 + 1, receiverIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
            val isActiveStartSession = activeStartPendingIntent != null

            val gameId = it.gameId
            // Scheduling below neither waits for nor uses the game row, so a missing game is only
            // requested.
            val gameItem = dbRepo.getGameById(gameId)
            if (gameItem == null) {
                // A schedule whose game isn't stored locally requests that game from the server
                // (and stores it).
                restClient.getGameDataById(gameId)
            }

            val isNowScheduled = it.is_startnow == 1
            // A deleted schedule cancels its start and end alarms and schedules nothing new.
            if (it.is_deleted == 1) {
                alarmManager.cancel(
                    PendingIntent.getBroadcast(
                        context, it.gameId * 100 + 1,
                        receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                Log.d("deletedAlert: schedule inserted for game", "deleted")
                alarmManager.cancel(
                    PendingIntent.getBroadcast(
                        context, it.gameId * 100 + 2,
                        receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            } else {
                // Start is scheduled for a start time still in the future, or for a start-now
                // schedule that began less than 60 s ago: at 1000 s a start of 970 s is past, but
                // a start-now entry is only 30 s old and is still scheduled.
                if (it.scheduleStartTime > (currentTime / 1000)
                    || (isNowScheduled && ((currentTime / 1000) - it.scheduleStartTime) < 60)
                ) {

                    // An existing start alarm is cancelled first so the new trigger time replaces
                    // it.
                    if (isActiveStartSession) {
                        alarmManager.cancel(activeStartPendingIntent)
                        NoopHelper.log(
                            context,
                            "KioskTrigger: startAlert",
                            LogLevel.INFO,
                            "Cancelling start alarm for game ${it.gameId}"
                        )
                    }
                    receiverIntent.putExtra("schedule_action_extra", "schedule_action_start")
                    val startPendingIntent = PendingIntent.getBroadcast(
                        context.applicationContext, it.gameId * 100 + 1,
                        receiverIntent, PendingIntent.FLAG_IMMUTABLE
                    )
                    // Schedule times are epoch seconds, alarm times milliseconds. A start-now game
                    // starts 15 s from now, cut to whole seconds: now 1,000,500 ms gives 1,015,000
                    // ms.
                    var triggerTime: Long = it.scheduleStartTime * 1000

                    if (isNowScheduled) {
                        triggerTime = ((currentTime + 15000) / 1000) * 1000
                    }

                    // Inexact set() is the fallback when exact alarms aren't allowed and on
                    // releases before Android 12; such alarms may fire later than asked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                startPendingIntent
                            )
                        } else {
                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                startPendingIntent
                            )
                        }
                    } else {
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            startPendingIntent
                        )
                    }
                    Log.d(
                        TAG,
                        "startAlert: ${it.gameId} scheduled to start at $triggerTime to compensate for any delay"
                    )
                    NoopHelper.log(
                        context,
                        "KioskTrigger: startAlert",
                        LogLevel.INFO,
                        "Scheduled start alarm for game ${it.gameId} at $triggerTime"
                    )
                    // The timer fires 15 seconds before the scheduled start. Schedule times are
                    // seconds and alarm triggers milliseconds, hence the * 1000. Each game uses
                    // its id as the request code, so every game keeps its own timer alarm.
                    val scheduleStartTime = it.scheduleStartTime - 15
                    // For a start-now schedule the timer time is already in the past, and
                    // AlarmManager fires such an alarm right away.
                    val timerIntent = Intent(context, AlarmBroadcastReceiver::class.java)
                    val pendingTimerIntent =
                        PendingIntent.getBroadcast(
                            context,
                            it.gameId,
                            timerIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                scheduleStartTime * 1000,
                                pendingTimerIntent
                            )
                        } else {
                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                scheduleStartTime * 1000,
                                pendingTimerIntent
                            )
                        }
                    } else {
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            scheduleStartTime * 1000,
                            pendingTimerIntent
                        )
                    }
                }
                // The end alarm is handled even when the start condition above failed, as long as
                // the end time is still ahead.
                val activeEndPendingIntent = PendingIntent.getBroadcast(
                    context, it.gameId * 100 + 2, receiverIntent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                )
                val isActiveEndSession = activeEndPendingIntent != null

                if (it.scheduleEndTime > (System.currentTimeMillis() / 1000)) {
                    if (isActiveEndSession) {
                        alarmManager.cancel(activeEndPendingIntent)
                        NoopHelper.log(
                            context,
                            "KioskTrigger: startAlert",
                            LogLevel.INFO,
                            "Cancelling end alarm for game ${it.gameId}"
                        )
                    }
                    receiverIntent.putExtra("schedule_action_extra", "schedule_action_end")
                    val endPendingIntent = PendingIntent.getBroadcast(
                        context.applicationContext, it.gameId * 100 + 2,
                        receiverIntent, PendingIntent.FLAG_IMMUTABLE
                    )

                    // End fires 3 s after the scheduled end. A start-now game instead ends its
                    // scheduled length after the shifted start: start 1000 s, end 1600 s and now
                    // 1,000,500 ms give 1,015,000 + 600,000 = 1,615,000 ms.
                    var triggerTime: Long = ((it.scheduleEndTime + 3) * 1000)
                    if (isNowScheduled) {
                        triggerTime =
                            ((((currentTime + 15000) / 1000) * 1000) + ((it.scheduleEndTime - it.scheduleStartTime) * 1000))
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                endPendingIntent
                            )
                        } else {
                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                endPendingIntent
                            )
                        }
                    } else {
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            endPendingIntent
                        )
                    }

                    Log.d(TAG, "startAlert: ${it.gameId} scheduled to end at $triggerTime")
                    NoopHelper.log(
                        context,
                        "KioskTrigger: startAlert",
                        LogLevel.INFO,
                        "Scheduled end alarm for game ${it.gameId} at ${it.scheduleEndTime + 3}"
                    )
                }
            }
        }
    }

    /**
     * Starts UploadSnipsService for snipId, with "cancel_extra" false, in every case but one: an
     * HQ file of a live-broadcasting game (isLiveBroadcasting 2) is skipped and only logged. A
     * null game always uploads.
     */
    fun uploadSnipIfNeeded(
        gameItem: GameItem?,
        isLqFile: Boolean,
        context: Context,
        snipId: String
    ) {
        Log.d(TAG, "uploadIfNotLiveStreamOrHq: starting for ${if (isLqFile) "LQ" else "HQ"}")
        if (gameItem != null && gameItem.isLiveBroadcasting == 2 && isLqFile) {
            val uploadIntent = Intent(context, UploadSnipsService::class.java)
            uploadIntent.putExtra(
                "cancel_extra",
                false
            )
            uploadIntent.putExtra("snip_to_upload", snipId)
            context.startService(uploadIntent)
        } else if (gameItem == null || gameItem.isLiveBroadcasting != 2) {
            val uploadIntent = Intent(context, UploadSnipsService::class.java)
            uploadIntent.putExtra(
                "cancel_extra",
                false
            )
            uploadIntent.putExtra("snip_to_upload", snipId)
            context.startService(uploadIntent)
        } else {
            Log.d(
                TAG,
                "uploadIfNotLiveStreamOrHq: skipping upload for snip id = $snipId, because isLiveBroadcasting = ${gameItem.isLiveBroadcasting} and isLqFile = $isLqFile"
            )
        }
    }

    /**
     * All four checks must pass: the resolver's MIME type equals the one for the file extension
     * and is PNG or JPEG, the extension is "png", "jpg" or "jpeg", the first bytes match one of
     * two fixed signatures, and the file name has at most one dot.
     */
    fun isValidImageFile(context: Context, uri: Uri): Boolean {
        // Get MIME type
        val mimeType = context.contentResolver.getType(uri)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val fileMimeType = mimeTypeMap.getMimeTypeFromExtension(getFileExtension(context, uri))
        val isMineTypesMatched =
            (fileMimeType == "image/png" || fileMimeType == "image/jpeg") && (mimeType == fileMimeType)

        // Verify file extension
        val isImageFile = (getFileExtension(context, uri) == "png" || getFileExtension(
            context,
            uri
        ) == "jpg" || getFileExtension(context, uri) == "jpeg")

        var fis: InputStream? = null

        val mimeTypeMap1 = context.contentResolver
        fis = mimeTypeMap1.openInputStream(uri)


        // Read first few bytes to verify file signature
        val buffer = ByteArray(8)
        // The stream is read once for up to eight bytes; the bytes become lower-case hex, two
        // digits each, before the prefix test.
        fis?.read(buffer, 0, 8)
        val header: String = buffer.joinToString("") { "%02x".format(it) }

        val hasImageSignature =
            header.startsWith("89504e470d0a1a0a") || header.startsWith("ffd8ff")
        fis?.close()

        // Counts every dot in the display name: "photo.jpg" has one and passes, "photo.final.jpg"
        // has two and fails.
        var doubleExtensionsCount = 0


        val fileName = getFileName(context, uri)

        for (e in fileName.indices) {
            if (fileName[e] == '.')
                doubleExtensionsCount++
        }

        val hasDoubleExtensions = doubleExtensionsCount > 1

        Log.d(
            TAG,
            "verifyPngOrJpg: Mime type = $fileMimeType, file extension = $isImageFile, magic bytes = $hasImageSignature, has double extension = $hasDoubleExtensions"
        )
        return isMineTypesMatched && isImageFile && hasImageSignature && !hasDoubleExtensions
    }

    /**
     * Replaces outputFile with the stream's bytes, copied in 1 KB chunks, and returns true once
     * both streams are closed. File creation happens outside the try, so a missing parent folder
     * throws to the caller; a null or failing stream returns false and leaves an empty or partial
     * file.
     */
    @JvmStatic
    fun writeStreamToFile(outputFile: File, response: InputStream?): Boolean {
        if (outputFile.exists()) {
            outputFile.delete()
        }
        outputFile.createNewFile()

        val fileOutputStream = FileOutputStream(outputFile)
        try {
            val data = ByteArray(1024)
            var count: Int
            while (response!!.read(data).also { count = it } != -1) {
                fileOutputStream.write(data, 0, count)
            }
            response.close()
            fileOutputStream.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { fileOutputStream.close() }
            runCatching { response?.close() }
        }
        return false
    }

    /**
     * Menu entries in display order. Phones get GAME, LOCAL GAME, USERS, TEAMS and LIBRARY;
     * tablets get GAMES/TEAMS and SNIP COLLECTIONS instead. The webpage entry is "MY PUBLIC PAGE"
     * for a home organization, otherwise "TEAM WEBPAGE" when a team is selected, otherwise absent,
     * and SETTINGS always comes last.
     */
    fun buildDashboardItems(context: Context): ArrayList<DashBoardItem> {
        val preferences = context.getPrivatePreferences()
        val items = ArrayList<DashBoardItem>()
        items.add(
            DashBoardItem(
                "RECORDER", R.drawable.ic_recorder, ScreenType.RECORDER
            )
        )
        if (!context.resources.getBoolean(R.bool.isTablet)) {
            items.add(
                DashBoardItem(
                    "GAME", R.drawable.ic_games, ScreenType.GAME
                )
            )
        } else {
            items.add(
                DashBoardItem(
                    "GAMES/TEAMS", R.drawable.ic_games, ScreenType.GAME
                )
            )
        }

        if (!context.resources.getBoolean(R.bool.isTablet)) {
            items.add(
                DashBoardItem(
                    "LOCAL GAME", R.drawable.ic_games, ScreenType.LOCAL_GAME
                )
            )
        }
        items.add(
            DashBoardItem(
                "GALLERY", R.drawable.ic_gallery, ScreenType.GALLERY
            )
        )
        if (!context.resources.getBoolean(R.bool.isTablet)) {
            items.add(
                DashBoardItem(
                    "USERS", R.drawable.ic_players, ScreenType.USERS
                )
            )
            items.add(
                DashBoardItem(
                    "TEAMS", R.drawable.ic_teams, ScreenType.TEAMS
                )
            )
        }
        items.add(
            DashBoardItem(
                "CUSTOM TAGS", R.drawable.ic_custom_tag, ScreenType.CUSTOM_TAGS
            )
        )
        if (context.resources.getBoolean(R.bool.isTablet)) {
            items.add(
                DashBoardItem(
                    "SNIP COLLECTIONS", R.drawable.ic_custom_tag, ScreenType.SNIP_COLLECTION
                )
            )
        }
        if (!context.resources.getBoolean(R.bool.isTablet)) {
            items.add(
                DashBoardItem(
                    "LIBRARY", R.drawable.ic_custom_tag, ScreenType.LIBRARY
                )
            )
        }
        // Admins see a different label, but both labels lead to the same SNIPPER screen.
        items.add(
            DashBoardItem(
                if (preferences.getBoolean("is_admin", false)) "CONTROLLER/SNIPPER" else "SNIPPER",
                R.drawable.ic_bookmark_icon,
                ScreenType.SNIPPER
            )
        )
        // The saved snapshots (DashboardAdapter's "Saved Snapshots"; the gallery of captured frames).
        items.add(
            DashBoardItem(
                "SNAPSHOT", R.drawable.ic_snapshot, ScreenType.SNAPSHOT
            )
        )
        // DashboardAdapter enables RECRUIT only where the organization has recruiting on.
        items.add(
            DashBoardItem(
                "RECRUIT", R.drawable.ic_recruit, ScreenType.RECRUIT
            )
        )
        items.add(
            DashBoardItem(
                "PLAYBOOK", R.drawable.ic_playbook, ScreenType.PLAYBOOK
            )
        )
        items.add(
            DashBoardItem(
                "FACILITY CAMERAS", R.drawable.ic_gimbal, ScreenType.FACILITY_CAMERAS
            )
        )
        if (preferences.getBoolean("is_home_org", false)) {
            items.add(
                DashBoardItem(
                    "MY PUBLIC PAGE", R.drawable.ic_my_public_page, ScreenType.WEBPAGE
                )
            )
        } else if (preferences.getInt("team_id", 0) != 0) {
            items.add(
                DashBoardItem(
                    "TEAM WEBPAGE", R.drawable.ic_my_public_page, ScreenType.WEBPAGE
                )
            )
        }

        items.add(
            DashBoardItem(
                "SETTINGS", R.drawable.ic_settings, ScreenType.SETTINGS
            )
        )
        return items
    }

    @JvmStatic
    fun createLoadingDialog(activity: Activity): AlertDialog {
        // The dialog is created but not shown, and back presses or outside taps don't dismiss it,
        // so the caller has to dismiss it.
        val builder = AlertDialog.Builder(activity, R.style.WrapContentDialog).run {
            setCancelable(false)
            setView(R.layout.layout_loading_dialog)
            create()
        }
        return builder
    }

    /**
     * Opening the URL and the output file happens outside the try, so those failures reach the
     * caller. Errors while copying are logged and return false, and both streams are closed
     * afterwards.
     */
    fun downloadFile(url: String, filePath: String?): Boolean {
        val obj = URL(url)
        val inStream: InputStream = BufferedInputStream(obj.openStream())
        val fileStream: OutputStream = FileOutputStream(filePath)
        try {
            // Copies in 2 MB chunks (1024 × 2048 = 2,097,152 bytes); the finally block flushes and
            // closes both streams after success and after a caught error.
            val data = ByteArray(1024 * 2048)
            var count: Int
            while (inStream.read(data).also { count = it } != -1) {
                fileStream.write(data, 0, count)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            fileStream.flush()
            fileStream.close()
            inStream.close()
        }
        return true
    }

    /**
     * Implemented in the native library loaded by init; clearUserSession passes it to Google
     * sign-in as the client id for the id-token request.
     */
    private external fun getDefaultWebClientId(): String

    /**
     * Null gives the colour-picker icon and "1" to "5" the matching unselected tag drawables;
     * anything else is read as a hex colour once a "#" is added, so "FF0000" gives a red
     * ColorDrawable.
     */
    @JvmStatic
    fun getColourDrawable(activity: Activity, tagColour: String?): Drawable? {
        if (tagColour != null) {
            when (tagColour) {
                "1" -> return ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.ai_tag_1_unselected,
                    activity.theme
                )

                "2" -> return ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.ai_tag_2_unselected,
                    activity.theme
                )

                "3" -> return ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.ai_tag_3_unselected,
                    activity.theme
                )

                "4" -> return ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.ai_tag_4_unselected,
                    activity.theme
                )

                "5" -> return ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.ai_tag_5_unselected,
                    activity.theme
                )
            }
        } else {
            return ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.ic_color_picker,
                activity.theme
            )
        }
        // An unparsable value such as "ZZ" throws IllegalArgumentException here and falls back to
        // the colour-picker icon.
        return try {
            ColorDrawable(Color.parseColor("#$tagColour"))
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, "fetchColourDrawable: $tagColour")
            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_color_picker, activity.theme)
        }
    }

    /**
     * Stores the flag before broadcasting "force_update_receiver", so a listener that reads the
     * preferences already sees it; apply() updates memory at once and writes to disk later.
     */
    @JvmStatic
    fun notifyNewVersionAvailable(context: Context) {
        val preferences = context.getPrivatePreferences()
        val editor = preferences.edit()
        editor.putBoolean("is_new_version_available", true)
        editor.apply()
        val intent = Intent("force_update_receiver")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Takes epoch seconds and formats them as "dd/MM/yy, hh:mm a" in the device's time zone with a
     * 12-hour clock, such as 22/02/22, 03:15 followed by the AM/PM marker.
     */
    fun formatDateTime(timestampSeconds: Long): String {
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = timestampSeconds * 1000
        val date = DateFormat.format(
            "dd/MM/yy, hh:mm a",
            calendar
        ).toString()
        val dateParts = date.split(" ").toTypedArray()
        return date
    }

    fun formatDateParts(timestampSeconds: Long): String {
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = timestampSeconds * 1000

        val dateParts =
            DateFormat.format("MMM dd yyyy hh:mm a", calendar).toString().split(" ").toTypedArray() // Feb 22 2022
        // The five parts are month, day, year, time and marker; the year is dropped and " , " goes
        // before the time, so "Feb 22 2022 10:15 AM" becomes "Feb 22 , 10:15 AM".
        return "${dateParts[0]} ${dateParts[1]} , ${dateParts[3]} ${dateParts[4]}"
    }

    /** The text a share sheet gets for a link: an invitation naming the app, then the link. */
    @JvmStatic
    fun getShareText(context: Context, url: String): String =
        context.getString(R.string.share_text, context.getString(R.string.app_name), url)

    /** Periods (ms) of the facility screen's nearby-state polling on tablets and phones; the first commit gives no value. */
    const val CAMERA_STATES_UPDATE_TIME_DELAY = 5000L
    /**
     * Both periods are currently 5 seconds.
     */
    const val CAMERA_STATES_UPDATE_TIME_DELAY_PHONE = 5000L

    /**
     * Reads the user-visible device name from the global system settings.
     */
    @JvmStatic
    fun getDeviceName(context: Context): String {
        return Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
    }

    /**
     * Brand and model joined by a space, then the OS release, then a fixed "|"-separated suffix
     * that isn't taken from the device.
     */
    fun getDeviceModelInfo(): String {
        return "${Build.BRAND + " " + Build.MODEL} ${Build.VERSION.RELEASE}|1.0.144|144|22"
    }

    /**
     * Opens each URL synchronously (60 s connect timeout) to add up the reported content lengths,
     * so it must run off the main thread. A URL that fails to connect adds nothing and is only
     * logged.
     */
    fun hasEnoughStorage(context: Context, urls: ArrayList<String>): Boolean {
        var totalLength: Long = 0
        urls.forEach {
            var urlConnection: URLConnection? = null
            try {
                urlConnection = URL(it).openConnection()
                urlConnection.connectTimeout = 60 * 1000
                urlConnection.connect()
                Log.d(TAG, "getFileSizeOfUrl: ${urlConnection.contentLengthLong}")
                totalLength += urlConnection.contentLengthLong
            } catch (e: Exception) {
                Log.d(TAG, "getFileSizeOfUrl: ${e.message}")
            } finally {
                if (urlConnection is HttpURLConnection) {
                    (urlConnection).disconnect()
                }
            }
        }
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT))
        val formattedDouble = df.format(totalLength / 1024.0 / 1024.0 / 1024.0)
        val requiredSpace = formattedDouble?.toDoubleOrNull()

        Log.d(TAG, "getDeviceStorageDetails: $requiredSpace")

        val dContextPathFile =
            File(context.getExternalFilesDir(null).toString())
        // Free space is measured on the volume holding the app's external files folder.
        val freeSpace = dContextPathFile.freeSpace
        val totalSpace =
            File(context.getExternalFilesDir(null).toString()).totalSpace
        val availableSpace = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT))
        val formattedDouble1 =
            availableSpace.format(freeSpace / 1024.0 / 1024.0 / 1024.0)
        val freeSpaceValue = (formattedDouble1 ?: "0").toDoubleOrNull()

        return requiredSpace != null && freeSpaceValue != null && requiredSpace <= freeSpaceValue
    }

    /**
     * Returns "" for "" and "0" without reading the key. Otherwise it reads the PEM asset, strips
     * the BEGIN and END lines and the newlines, decodes the Base64 body as an X.509 RSA public
     * key, encrypts the UTF-8 text and returns the result Base64-encoded on one line.
     */
    @JvmStatic
    fun encryptWithPublicKey(
        context: Context,
        plainText: String
    ): String {
        if (plainText.isEmpty()) {
            return ""
        }
        if (plainText == "0") {
            return ""
        }
        val pubKeyStream: InputStream = context.assets.open("public_pass_key.pem")

        val buffer = ByteArray(32)
        var read: Int
        val output = ByteArrayOutputStream()
        pubKeyStream.use { stream ->
            while (stream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
        }

        val pubKeyBytes: ByteArray = output.toByteArray()
        val pubKeyString = String(pubKeyBytes, Charsets.UTF_8)

        val pubKeyPEM =
            if (pubKeyString.contains("-----BEGIN PUBLIC KEY-----") || pubKeyString.contains("-----END PUBLIC KEY-----")) {
                pubKeyString.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "")
            } else {
                ""
            }
        val publicKey = Base64.decode(pubKeyPEM.replace("\n", ""), Base64.DEFAULT)

        val keySpec = X509EncodedKeySpec(publicKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(keySpec)

        // PKCS#1 v1.5 padding is random, so the same text gives a different result on each call;
        // text longer than the key's size in bytes minus 11 makes doFinal throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedMessageBytes: ByteArray = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
        // Newlines are removed because Base64.DEFAULT wraps its output, and downloadReport puts
        // this text into a URL path.
        return Base64.encodeToString(encryptedMessageBytes, Base64.DEFAULT).replace("\n", "")
    }

    /**
     * Content length of url, looked up on the IO dispatcher and awaited; a failed connection
     * yields 0 and is logged. The URL is parsed before the coroutine starts, so a malformed url
     * throws to the caller.
     */
    suspend fun fetchFileSize(url: String): Long {
        var length: Long = 0
        val fileUrl = URL(url)
        return CoroutineScope(Dispatchers.IO).async {
            var urlConnection: URLConnection? = null
            try {
                urlConnection = fileUrl.openConnection()
                urlConnection.connectTimeout = 60 * 1000
                urlConnection.connect()
                length += urlConnection.contentLengthLong
            } catch (e: Exception) {
                Log.d(TAG, "setGroupDetailToServer: ${e.message}")
            } finally {
                if (urlConnection is HttpURLConnection) {
                    urlConnection.disconnect()
                }
            }
            length
        }.await()
    }

    /**
     * Straight-line distance between the first two pointers; the event must hold at least two, or
     * getX(1) throws. Points (0,0) and (3,4) give 5.
     */
    @JvmStatic
    fun getPinchDistance(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = (event.getY(0) - event.getY(1)).toDouble()
        return sqrt(y * y + x * x).toFloat()
    }

    fun createTeam(
        teamName: String
    ): TeamItem {
        // Builds the team from the name plus fixed values in TeamItem's constructor order.
        return TeamItem(0, teamName, 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)
    }

    /**
     * The same as createTeam with the name "Generic".
     */
    @JvmStatic
    fun createDefaultTeam(): TeamItem {
        return createTeam("Generic")
    }

    /**
     * Index 0 is the prompt, indexes 1 to 4 are the week counts and index 5 is "Never"; a caller
     * that maps a selected position back relies on this order.
     */
    fun getDurationOptions(): ArrayList<String> {
        val durationList: ArrayList<String> = ArrayList()
        durationList.add("Select Duration")
        durationList.add("1 Week")
        durationList.add("2 Week")
        durationList.add("3 Week")
        durationList.add("4 Week")
        durationList.add("Never")
        return durationList
    }

    /**
     * The value is multiplied by 1000, so the parameter is taken as seconds; the result starts
     * with a space, as in " 03:04:05" followed by the marker.
     */
    fun formatTimeOfDay(timestampMillis: Long): String {
        val calendar = Calendar.getInstance(Locale.getDefault()).apply {
            timeInMillis = timestampMillis * 1000
            timeZone = TimeZone.getDefault()
        }
        val time = DateFormat.format(
            " hh:mm:ss a",
            calendar
        ).toString()
        val timeParts = time.split(" ").toTypedArray()
        return time
    }

    /**
     * The device's IANA zone id, such as "Europe/Paris".
     */
    fun getTimeZoneId(): String {
        return ZoneId.systemDefault().id
    }

    /**
     * Midpoint of the first two pointers; like getPinchDistance it needs at least two.
     */
    @JvmStatic
    fun getPinchCenter(event: MotionEvent): PointF {
        return PointF(
            ((event.getX(0) + event.getX(1)) / 2),
            ((event.getY(0) + event.getY(1)) / 2)
        )
    }

    /**
     * Builds labelled zoom steps whose values are percentages of maxZoom, with the first real step
     * at 0; index 0 is always ("Custom", -1.0). switchLevel 0 selects the first scheme, any other
     * value the second.
     */
    @JvmStatic
    fun buildZoomLevels(cameraZoomParams: RemoteCameraZoomParams): ArrayList<Pair<String, Double>> {
        val zoomLevels = ArrayList<Pair<String, Double>>()
        val realMax: Double = cameraZoomParams.switchLevel

        val displayMax: Double = cameraZoomParams.maxZoom

        zoomLevels.add(Pair("Custom", -1.0))

        if (realMax == 0.0) {
            if (cameraZoomParams.maxZoom.toInt() in 0..10 || (cameraZoomParams.maxZoom > 10.0)) {
                val max = if (cameraZoomParams.maxZoom < 10.0) cameraZoomParams.maxZoom.toInt() else 10
                for (i in 0 until max) {
                    if (i == 0) {
                        zoomLevels.add(Pair("1x", 0.0))
                    } else {
                        // With switchLevel 0 the labels run from 1x to min(maxZoom, 10)x, and step
                        // i+1 gets 100·(i+1)/maxZoom except 1x, which gets 0. Example maxZoom 8:
                        // 1x 0, 2x 25, 3x 37.5 and so on up to 8x 100.
                        val val1 = (100 / cameraZoomParams.maxZoom) + ((100 * i) / cameraZoomParams.maxZoom)
                        zoomLevels.add(Pair("${i + 1}x", val1))
                    }
                }
            }
            // From maxZoom 10 up to 100, steps every 5x from 15x follow: maxZoom 30 adds 15x 50,
            // 20x 66.7, 25x 83.3 and 30x 100 after 10x at 33.3.
            if (cameraZoomParams.maxZoom.toInt() in 10..100) {
                for (i in 15..cameraZoomParams.maxZoom.toInt() step 5) {
                    zoomLevels.add(Pair("${i}x", (100 * i) / cameraZoomParams.maxZoom))
                }
            }
        } else {
            var shouldExecute = false

            if (cameraZoomParams.maxZoom.toInt() in 0..10 || (cameraZoomParams.maxZoom > 10)) {
                shouldExecute = true
                val max = if (cameraZoomParams.maxZoom < 10.0) cameraZoomParams.maxZoom.toInt() else 10
                for (i in 0..max) {
                    if (i == 0) {
                        // With a switch level the first label is its reciprocal rounded half-up to
                        // one decimal, so switchLevel 2 gives "0.5x" at 0. This loop is inclusive,
                        // so maxZoom 8 then adds 1x at 12.5 up to 8x at 100.
                        val val1 = (1 / cameraZoomParams.switchLevel)
                        var decimalFormat = DecimalFormat("#.#")
                        decimalFormat.roundingMode = RoundingMode.HALF_UP
                        val st: String = decimalFormat.format(val1) + "x"

                        zoomLevels.add(Pair(st, 0.0))
                    } else {
                        val value1 = (100 * i) / cameraZoomParams.maxZoom
                        zoomLevels.add(Pair("${i}x", value1))
                    }
                }
            }
            // In this scheme the extra 5x steps start only once maxZoom reaches 15.
            if (cameraZoomParams.maxZoom.toInt() in 15..100 && shouldExecute) {
                for (i in 15..cameraZoomParams.maxZoom.toInt() step 5) {
                    zoomLevels.add(Pair("${i}x", (100 * i) / cameraZoomParams.maxZoom))
                }
            }
        }
        return zoomLevels
    }

    /**
     * Falls back to a new, unattached View when nothing has focus.
     */
    @JvmStatic
    fun hideCurrentKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity) // Get the currently focused view
        hideKeyboard(activity, view)
    }

    /**
     * Acts only once: the "invalid_token" flag blocks repeats until it is set back to false. The
     * first call shows a toast, stores the flag, clears the session and then broadcasts
     * "invalidate_receiver" locally.
     */
    fun handleInvalidToken(context: Context, message: String) {
        val preferences = context.getPrivatePreferences()

        if (!preferences.getBoolean("invalid_token", false)) {

            context.showToast("Please login to continue", false)
            context.getPrivatePreferences().edit()
                .putBoolean("invalid_token", true)
                .apply()
            clearUserSession(context)
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("invalidate_receiver"))
        }
    }

    /**
     * Wipes the synced games and user data, resets the login preferences and, after a social
     * login, signs out of Google and the Firebase login. The "invalid_token" flag is left as it
     * is.
     */
    fun clearUserSession(context: Context) {
        val dbRepository = DBRepository(context)
        dbRepository.clearGamesAndUserData(setOf(NavigationSection.SYNC_ALL))
        val preferences =
            context.getPrivatePreferences()
        val editor = preferences.edit()
        editor.putInt("user_id", 0)
        editor.putInt("org_id", 0)
        editor.putString("user_name", null)
        editor.putString("user_email", null)
        editor.putString("user_organizations", null)
        editor.putInt("organization_id", 0)
        editor.putInt("selected_game_id", 0)
        editor.putBoolean("is_policy_accepted", false)
        editor.putString("device_name", "")
        editor.putLong("public_game_syntime", 0)
        editor.remove("user_token")
        editor.remove("selected_game_name")
        editor.remove("current_session")
        editor.remove("selected_court_id")
        editor.remove("wide_screen")
        editor.remove("camera_resolution")
        editor.remove("current_rec_state")
        editor.remove("pref_selected_team")
        editor.remove("pref_pre_tagging")
        editor.remove("streaming_game_id")
        editor.remove("pref_chronometer_time")
        editor.remove("pref_prompt_show_in_browser")
        editor.apply()

        if (context.getPrivatePreferences().getBoolean("socialLogin", false)) {
            // The id-token request uses the client id from the native library; both sign-out calls
            // are started but not awaited.
            val apiOptionsBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getDefaultWebClientId())
                .requestEmail()
                .build()
            val signedIn = GoogleSignIn.getClient(context, apiOptionsBuilder)

            val auth = FirebaseUtil.getAILoginReference()
            signedIn.signOut()
            auth.signOut()

            val socialLoginEditor = context.getPrivatePreferences().edit()
            socialLoginEditor.putBoolean("socialLogin", false).apply()
            socialLoginEditor.apply()
        }

    }

    /**
     * Compares the size of the local file at [localFilePath] with the size of the
     * file behind the [session] URL. The session is marked as locally available only
     * when the local file is at least as large as the remote one, or as not available
     * when the session has no URL. The session is then saved to the database.
     *
     * @param session The [SessionItem] to check.
     * @param localFilePath The absolute path to the session file on the local device.
     */
    suspend fun compareWithServer(context: Context, session: SessionItem, localFilePath: String) {
      // Suspends only inside fetchFileSize; the database update runs on the caller's dispatcher
      // once the size lookup is done.
      val dbRepository = DBRepository(context)
      session.url?.let {
        val localFileSize = File(localFilePath).length()
        val serverFileSize = fetchFileSize(it)
          // fetchFileSize yields 0 when the lookup fails and -1 when the size is unknown; then
          // any non-empty local file counts as available, and an absent one never does.
          session.isLocallyAvailable = localFileSize > 0 && localFileSize >= serverFileSize
      } ?: run {
        session.isLocallyAvailable = false
      }

      // Update the session in the database with the new availability status.
      dbRepository.updateSessionItem(session)
      Log.d(TAG, "compareWithServer: session available locally = ${session.isLocallyAvailable}")
    }
}

/*
 * Turns incoming broadcasts into work on the main activity: UI updates, preference and database
 * reads, backups, uploads, network calls and nearby-connection commands. Each receiver instance is
 * built with one integer action code, and that code alone picks the branch of onReceive. The
 * intent's extras only carry that branch's payload. Most branches read their extras and then hand
 * the work to the activity or its helpers. UI changes are posted to the main thread through fresh
 * coroutine scopes or runOnUiThread, while download-complete handling runs on the IO dispatcher.
 * Branches share state held by the activity, such as its pending upload list, preferences and the
 * nearby manager's endpoint lists, and some answer requests by sending local broadcasts.
 */
package app.listeners

import android.Manifest
import android.app.DownloadManager
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.os.PowerManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.download2.showToastAsync
import nearby.NearbyManager
import app.stats.ConnectionAction
import app.stats.ConnectionEvent
import app.stats.LogCategory
import app.stats.OperationResult
import app.stats.ProcessingStage
import app.ui2.DashboardFragment
import app.ui2.VideoPlayerFragment
import app.ui2.TabletVideoPlayerFragment
import com.garlato.snipbackai.activity.ActivitySignIn
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Each instance holds one activity and one fixed action code for its whole lifetime, so a separate
 * receiver is registered for each kind of broadcast to be handled.
 */
class AppActionReceiver(private val activity: AppMainActivity, private val action: Int) :
    BroadcastReceiver() {

    /**
     * The intent's own action string is never examined, because the constructor code decides the
     * branch. context may be null: the download branch dereferences it with !!, and the other
     * branches guard it with ?. or null checks.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        when (action) {
            DEFAULT_ACTION -> {
                val isSuccess: Boolean = intent.getBooleanExtra(
                    "s3_upload_status",
                    false
                )
                if (isSuccess) {
                    val url: String? =
                        intent.getStringExtra("s3_video_url")
                    Log.d(activity.logTag, "onReceive: url = $url")
                    // A successful upload whose URL is null, blank or has no "mp4" in it is handed
                    // to the dashboard as a profile image, and only while that fragment exists and
                    // is visible. A URL containing "mp4" does nothing further here.
                    if (url.isNullOrBlank() || !url.contains("mp4")) {
                        val dashboardFragment =
                            activity.supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.canonicalName) as? DashboardFragment
                        if (dashboardFragment != null) {
                            if (dashboardFragment.isVisible) {
                                activity.runOnUiThread {
                                    dashboardFragment.loadProfileImage(url)
                                }
                            }
                        }
                    }
                } else {
                    val id: String? =
                        intent.getStringExtra("failed_snip_id")
                    // On failure the snip id is added to the activity's pendingList; a missing id
                    // adds nothing.
                    id?.let {
                        activity.pendingList.add(id)
                    }
                }
            }

            UPLOAD_PROGRESS -> {
                val progress: Int =
                    intent.getIntExtra("s3_video_progress", 0)
                // Progress defaults to 0 when the extra is absent, and the update is posted on the
                // main dispatcher through a new scope that is not tied to the activity's
                // lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    activity.updateVideoUploadProgress(progress)
                }
            }

            DOWNLOAD_COMPLETE -> {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val downloadManagerId: Long = activity.preferences.getLong(
                    "download_manager_id", -1
                )
                // Only the download whose id equals the one stored under download_manager_id is
                // handled, and -1 means "absent" on both sides. For example, completion id 17 with
                // stored 17 proceeds, while a stored -1 never matches.
                if (id != -1L && downloadManagerId != -1L && id == downloadManagerId) {
                    // The !! throws if the broadcast arrived without a context.
                    val manager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // The completion work runs on the IO dispatcher with the download manager, the
                    // id, the activity and the context.
                    CoroutineScope(Dispatchers.IO).launch {
                        DownloadCompleteCoroutine(manager, id, activity, context).run()
                    }
                }
            }

            EXPORT_DB_STATUS -> {
                val isSuccess: Boolean = intent.getBooleanExtra(
                    "export_db_status_extra",
                    false
                )
                // Nothing happens when export_db_status_extra is false or missing.
                if (isSuccess) {
                    // Copy the database to a randomly named file, zip it with a password and upload it
                    activity.dataDir.absolutePath
                    val separator = File.separator
                    activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    val documentsPath =
                        activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                    val statisticsPath = "$documentsPath${separator}statistics"
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

                    val dbPath = activity.getDatabasePath("snipbackai").absolutePath
                    val dbFile = File(dbPath)
                    // The database stream is opened before any folder or file is created, so a
                    // missing database throws here and nothing is written.
                    val input = FileInputStream(dbFile)
                    // The backup goes into a snipbackai folder under a statistics folder in the
                    // app-specific Documents directory; mkdirs creates any missing parents.
                    val statisticsDir = File(statisticsPath)
                    if (!statisticsDir.exists()) {
                        statisticsDir.mkdirs()
                    }
                    val backupDirPath = "${statisticsDir.path}/snipbackai"
                    val backupDir = File("${statisticsDir.path}/snipbackai")
                    if (!backupDir.exists()) {
                        backupDir.mkdirs()
                    }

                    val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
                    // The name is 13 characters drawn from the 62 letters and digits, for example
                    // "aB3kZ09qLmX7p". If a file with that name already exists, it is deleted and
                    // recreated empty.
                    val randomName = (1..13).map { chars.random() }.joinToString("")
                    val backupFile = File("$backupDirPath/$randomName.db")
                    if (backupFile.exists()) {
                        backupFile.delete()
                    }
                    backupFile.createNewFile()
                    val output: OutputStream = FileOutputStream(backupFile)
                    // The copy runs in 1 KB chunks until read returns -1 at end of stream; a 0
                    // return also stops it. Copy errors are printed and swallowed, so the zipping
                    // below still runs, and finally closes both streams either way.
                    try {
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        output.flush()
                        output.close()
                        input.close()
                    }

                    val backupPath = backupFile.absolutePath
                    // uniqueId falls back to 0 when it has never been stored.
                    val uniqueId = getAppPreferences(activity).getInt("unique_id", 0)
                    val time = Calendar.getInstance().time
                    // The timestamp is always eight digits in the yyyyMMdd pattern, formatted with
                    // the default locale.
                    val timestamp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(time)
                    val sourceFile = File(backupPath)
                    // The zip sits beside the copy with the extension swapped, so
                    // ".../snipbackai/aB3kZ09qLmX7p.db" gives ".../snipbackai/aB3kZ09qLmX7p.zip".
                    val zipPath =
                        sourceFile.parent + File.separator + sourceFile.name.substringBeforeLast(".") + ".zip"
                    // zip4j is set to encrypt each entry with AES at 256-bit key strength.
                    val zipParameters = ZipParameters()
                    zipParameters.isEncryptFiles = true
                    zipParameters.encryptionMethod = EncryptionMethod.AES
                    zipParameters.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
                    Log.d(Utils.TAG, "createZipFile: creating encrypted zip")
                    // The password is the unique id followed by the eight date digits. For
                    // example, id 42 gives "42" plus that day's digits, so opening the archive
                    // needs both the id and the day it was made.
                    val password = "$uniqueId$timestamp".toCharArray()
                    // use closes the ZipFile once the copy has been added.
                    ZipFile(zipPath, password).use {
                        it.addFile(sourceFile, zipParameters)
                    }
                    // The plain copy is deleted after zipping, so only the encrypted zip stays on
                    // disk. The zip path and the unique id then go to the uploader.
                    sourceFile.delete()
                    AmazonUploader(activity).uploadDb(uniqueId, zipPath)
                }
            }

            GAME_DOWNLOAD_PROGRESS -> {
                val progress = intent.getFloatExtra("progress", 0.0f)
                // The indicator is made visible on the first positive progress value and is never
                // hidden by this branch.
                if (progress > 0) {
                    if (activity.gameDownloadProgressIndicator.visibility != View.VISIBLE) {
                        CoroutineScope(Dispatchers.Main).launch {
                            activity.gameDownloadProgressIndicator.visibility = View.VISIBLE
                        }
                    }
                }
                // "#.##" with HALF_UP prints at most two decimals, trailing zeros dropped: 33.333
                // shows "33.33%", 7.5 shows "7.5%" and 50.0 shows "50%".
                val df = DecimalFormat("#.##")
                df.roundingMode = RoundingMode.HALF_UP
                CoroutineScope(Dispatchers.Main).launch {
                    activity.gameDownloadProgressIndicator.text =
                        "${df.format(progress.toDouble())}%"
                }
            }

            SIGN_IN_REDIRECT -> {
                // The activity finishes before the sign-in screen starts. The launch goes through
                // the receiver's context, which may not be an activity, so FLAG_ACTIVITY_NEW_TASK
                // is set. With a null context the activity still finishes but nothing starts.
                activity.finish()
                val signInIntent = Intent(context, ActivitySignIn::class.java)
                signInIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(signInIntent)
            }

            SCHEDULE_TRIGGER -> {
                // The whole schedule branch is skipped when context is null.
                context?.let {
                    val wakeLock: PowerManager.WakeLock =
                        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                            newWakeLock(
                                PowerManager.PARTIAL_WAKE_LOCK, activity.logTag
                            ).apply {
                                // The partial wake lock keeps the CPU running, and the 60 000 ms
                                // timeout frees it after one minute even if the release below is
                                // never reached.
                                acquire(60 * 1000L)
                            }
                        }

                    // unlock keyguard
                    val keyguardManager =
                        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    // Asks the system to dismiss the lock screen over the activity, with no
                    // callback for the outcome.
                    keyguardManager.requestDismissKeyguard(activity, null)

                    val log = "onReceive: Alarm received gameId = ${
                        intent.getIntExtra(
                            "game_id_extra", 0
                        )
                    }, action = ${
                        intent.getStringExtra(
                            "schedule_action_extra"
                        )
                    }"

                    Log.d(activity.logTag, log)
                    NoopHelper.logToDatabase(
                        context,
                        "kioskScheduleTriggerReceiver",
                        LogCategory.INFO,
                        "Alarm received gameId = ${
                            intent.getIntExtra("game_id_extra", 0)
                        }, action = ${intent.getStringExtra("schedule_action_extra")}"
                    )

                    val prefs = getAppPreferences(context)
                    val selectedGameId = prefs.getInt("selected_game_id", 0)
                    val gameId = intent.getIntExtra("game_id_extra", 0)
                    // A missing action extra is treated as schedule_action_start, and a missing
                    // game id becomes 0. This local action shadows the receiver's own action
                    // property inside this branch.
                    val action = intent.getStringExtra(
                        "schedule_action_extra"
                    ) ?: "schedule_action_start"

                    // The locally stored game is wrapped in a Ref.ObjectRef, so GameCallback gets
                    // a mutable holder rather than the bare value.
                    val gameLocal = Ref.ObjectRef<GameItem?>().apply {
                        element = activity.dbRepository.getGameById(
                            gameId
                        )
                    }
                    // enqueue returns at once. When the server replies, GameCallback decides what
                    // to do using the selected game id, the scheduled game id, the action, the
                    // local copy, the context and the preferences.
                    activity.restClient.getGame(gameId).enqueue(
                        GameCallback(
                            activity,
                            selectedGameId,
                            gameId,
                            action,
                            gameLocal,
                            context, prefs
                        )
                    )
                    // The lock is released right after enqueueing, so it covers only the setup
                    // above and not the wait for the server's reply.
                    wakeLock.release()
                }
            }

            NEARBY_COMMAND -> {
                // The intent must carry a ConnectionAction under nearby_action_extra, because the
                // cast is not nullable.
                when (val action = intent.getSerializableExtra("nearby_action_extra") as ConnectionAction) {
                    ConnectionAction.START_DISCOVERY -> {
                        // Every required permission is checked. Each missing one relaunches the
                        // request with the full list, and discovery starts only when none were
                        // missing.
                        var hasPermissions = true
                        for (permission in NearbyManager.requiredPermissions()) {
                            if (ContextCompat.checkSelfPermission(
                                    activity, permission
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                activity.multiplePermissionLauncher.launch(NearbyManager.requiredPermissions())
                                hasPermissions = false
                            }
                        }

                        if (hasPermissions) {
                            activity.nearbyManager.startDiscovery()
                        }
                    }

                    // Unlike advertising, stopping discovery is unconditional, and the flag is
                    // cleared even when discovery was not running.
                    ConnectionAction.STOP_DISCOVERY -> {
                        val nearbyManager = activity.nearbyManager
                        nearbyManager.connectionsClient.stopDiscovery()
                        nearbyManager.isDiscovering = false
                        Log.d(nearbyManager.tag, "stopDiscovery: stopped discovery")
                    }

                    ConnectionAction.START_ADVERTISING -> {
                        val nearbyManager = activity.nearbyManager
                        // isAdvertising is set before the asynchronous start, so a repeated
                        // command is ignored while the first is pending. The flag stays true even
                        // if the start fails, because the failure listener only logs.
                        if (!nearbyManager.isAdvertising) {
                            nearbyManager.isAdvertising = true
                            val client = nearbyManager.connectionsClient
                            val uniqueId = nearbyManager.preferences.getInt("unique_id", 0)
                            val deviceName = nearbyManager.preferences.getString("device_name", "")
                            // The endpoint name is the unique id, " : ", then the device name, so
                            // id 42 with name "Court1" gives "42 : Court1". Missing values give 0
                            // and an empty name.
                            val endpointName = "$uniqueId : ${deviceName ?: ""}"
                            // Devices must discover with the same service id, "snipback-live", to
                            // find this endpoint.
                            client.startAdvertising(
                                endpointName,
                                "snipback-live",
                                nearbyManager.connectionLifecycleCallback,
                                nearbyManager.advertisingOptions
                            ).addOnSuccessListener {
                                Log.d(nearbyManager.tag, "startAdvertising: started advertising")
                            }.addOnFailureListener {
                                Log.e(nearbyManager.tag, "startAdvertising: failed", it)
                            }
                        }
                    }

                    ConnectionAction.STOP_ADVERTISING -> {
                        val nearbyManager = activity.nearbyManager
                        // The branch acts only while flagged as advertising, so a stop on an idle
                        // manager does nothing.
                        if (nearbyManager.isAdvertising) {
                            nearbyManager.isAdvertising = false
                            nearbyManager.connectionsClient.stopAdvertising()
                            Log.d(nearbyManager.tag, "stopAdvertising: stopped advertising")
                        }
                    }

                    ConnectionAction.CONNECT_TO_ENDPOINT -> {
                        val endpointId =
                            intent.getStringExtra("nearby_endpoint_id_extra")
                                ?: ""
                        // A missing endpoint id becomes an empty string and is ignored here and in
                        // the accept branch.
                        if (!endpointId.isBlank()) {
                            activity.nearbyManager.requestConnection(endpointId)
                        }
                    }

                    ConnectionAction.ACCEPT_CONNECTION -> {
                        val endpointId =
                            intent.getStringExtra("nearby_endpoint_id_extra")
                                ?: ""
                        if (!endpointId.isBlank()) {
                            activity.nearbyManager.acceptConnection(endpointId)

                        }
                    }

                    ConnectionAction.DISCONNECT -> {
                        val endpointId =
                            intent.getStringExtra("nearby_endpoint_id_extra")
                                ?: ""
                        val nearbyManager = activity.nearbyManager
                        // With an id, the endpoint is disconnected only if it is in the connected
                        // or discovered list, and it is then removed from both; an unknown id does
                        // nothing. A blank or missing id instead stops all endpoints and empties
                        // both lists, but lostEndpoints is kept.
                        if (!endpointId.isBlank()) {
                            val connectedIds = nearbyManager.connectedEndpoints.map { it.endpointId }
                            val discoveredIds = nearbyManager.discoveredEndpoints.map { it.endpointId }
                            if ((discoveredIds + connectedIds).contains(endpointId)) {
                                nearbyManager.connectionsClient.disconnectFromEndpoint(endpointId)
                                nearbyManager.connectedEndpoints.removeIf { it.endpointId == endpointId }
                                nearbyManager.discoveredEndpoints.removeIf { it.endpointId == endpointId }
                                Log.d(nearbyManager.tag, "endConnection: disconnecting from $endpointId")
                            }

                        } else {
                            nearbyManager.connectionsClient.stopAllEndpoints()
                            nearbyManager.discoveredEndpoints.clear()
                            nearbyManager.connectedEndpoints.clear()
                            Log.d(nearbyManager.tag, "disconnectAll: disconnected all endpoints")
                        }
                    }

                    ConnectionAction.GET_CONNECTED_ENDPOINTS -> {
                        // The three GET commands reply instead of acting. Each sends a local
                        // broadcast on "nearby_states_receiver" with an event code and an
                        // ArrayList copy of the matching list, so listeners get a snapshot rather
                        // than the manager's live list.
                        val stateIntent = Intent("nearby_states_receiver")
                            .apply {
                                putExtra(
                                    "nearby_connection_state_action_extra",
                                    ConnectionEvent.CONNECTED_ENDPOINT_UPDATED
                                )
                                putParcelableArrayListExtra(
                                    "connected_endpoint_list_extra",
                                    ArrayList(activity.nearbyManager.connectedEndpoints)
                                )
                            }
                        activity.localBroadcastManager.sendBroadcast(stateIntent)
                    }

                    ConnectionAction.GET_LOST_ENDPOINTS -> {
                        val stateIntent = Intent("nearby_states_receiver")
                            .apply {
                                putExtra(
                                    "nearby_connection_state_action_extra",
                                    ConnectionEvent.LOST_ENDPOINT_UPDATED
                                )
                                putParcelableArrayListExtra(
                                    "lost_endpoint_list_extra",
                                    ArrayList(activity.nearbyManager.lostEndpoints)
                                )
                            }
                        activity.localBroadcastManager.sendBroadcast(stateIntent)
                    }

                    ConnectionAction.GET_DISCOVERED_ENDPOINTS -> {
                        val stateIntent = Intent("nearby_states_receiver").apply {
                            putExtra(
                                "nearby_connection_state_action_extra",
                                ConnectionEvent.DISCOVERED_ENDPOINT_UPDATED
                            )
                            putParcelableArrayListExtra(
                                "discovered_endpoint_list_extra",
                                ArrayList(activity.nearbyManager.discoveredEndpoints)
                            )
                        }
                        activity.localBroadcastManager.sendBroadcast(stateIntent)
                    }

                    // Only the three lists are emptied; unlike DISCONNECT, no disconnect is sent
                    // to the connections client.
                    ConnectionAction.CLEAR_ALL_ENDPOINTS -> {
                        val nearbyManager = activity.nearbyManager
                        nearbyManager.discoveredEndpoints.clear()
                        nearbyManager.connectedEndpoints.clear()
                        nearbyManager.lostEndpoints.clear()
                        Log.d(nearbyManager.tag, "clearAllEndpoints: cleared all endpoints")
                    }

                    else -> {

                    }
                }
            }

            VIEW_BOOKMARK_FOR_SHARE -> {
                Log.d(activity.logTag, "onReceive: share trigger received.")
                val fileName = intent.getStringExtra("game_name_extra")
                val index =
                    intent.getIntExtra("bookmark_index", -1)
                val isShare = intent.getBooleanExtra(
                    "isShare", false
                )
                // The share_file_path key is read twice, once as a path string and once as a Uri.
                // When a Uri is present, it is streamed in preference to the file.
                val sharePath = intent.getStringExtra("share_file_path")
                val imageUrl: Uri? = intent.getParcelableExtra<Parcelable>("share_file_path") as? Uri
                // status must be an OperationResult, because the cast is not nullable.
                val status =
                    intent.getSerializableExtra("video_action_status") as OperationResult
                val shareFile = sharePath?.let { File(it) }
                when (status) {
                    OperationResult.SUCCESS -> {
                        if (isShare) {
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                // The path is turned into a content Uri through the app's
                                // FileProvider authority so the receiving app can read it.
                                // getUriForFile throws IllegalArgumentException for a file outside
                                // the provider's configured roots.
                                val uri = if (shareFile != null) {
                                    FileProvider.getUriForFile(
                                        activity.applicationContext,
                                        "com.garlato.snipbackai.provider",
                                        shareFile
                                    )
                                } else {
                                    null
                                }
                                type = "video/*"
                                if (imageUrl != null) {
                                    putExtra(Intent.EXTRA_STREAM, imageUrl)
                                } else {
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                }
                            }
                            activity.startActivity(
                                Intent.createChooser(
                                    shareIntent, "Share Reel Video $fileName"
                                )
                            )
                        } else {
                            // index is zero-based, so bookmark_index 2 shows "Bookmark 3 of ...";
                            // a missing index (-1) shows "Bookmark 0".
                            showToastAsync(
                                activity,
                                "Bookmark " + (index + 1).toString() + " of " + fileName + " is ready to share",
                                false
                            )

                            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                val uri = shareFile?.let {
                                    FileProvider.getUriForFile(
                                        activity,
                                        "com.garlato.snipbackai.provider",
                                        it
                                    )
                                }
                                type = "video/*"
                                // The same precedence as above applies: the Uri extra wins over
                                // the file's content Uri, and with neither the stream extra is
                                // null.
                                putExtra(Intent.EXTRA_STREAM, imageUrl ?: uri)
                            }
                            activity.startActivity(
                                Intent.createChooser(
                                    sendIntent, "Share Bookmark Video"
                                )
                            )
                            Log.d(activity.logTag, "onReceive: pending = ${TabletVideoPlayerFragment.bookmarkDownloadQueue.size} ")
                        }
                    }

                    // Failure and cancellation only show a toast, and only when context is
                    // non-null.
                    OperationResult.FAILED -> {
                        if (context != null) {
                            showToastAsync(context, "Bookmark share failed", false)
                        }
                    }

                    OperationResult.CANCELED -> {
                        if (context != null) {
                            showToastAsync(context, "Bookmark share cancelled", false)
                        }
                    }

                    else -> {

                    }
                }
                // Whatever the status, each player fragment that is found, tablet or phone, has
                // selectedIndex reset to -1.
                val frag =
                    activity.supportFragmentManager.findFragmentByTag(TabletVideoPlayerFragment::class.java.canonicalName)
                if (frag != null) {
                    (frag as TabletVideoPlayerFragment).selectedIndex = -1
                }

                val frag2 =
                    activity.supportFragmentManager.findFragmentByTag(VideoPlayerFragment::class.java.canonicalName)
                if (frag2 != null) {
                    (frag2 as VideoPlayerFragment).selectedIndex = -1
                }
            }

            NEARBY_PERMISSION -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
                // skip this. On 33 and later it is requested only while it is denied.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED
                    ) run {
                        activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }

            SHOW_ALERT -> {
                // The alert is shown when no dialog exists or the existing one is not showing, so
                // a second alert never opens over a visible one.
                if (activity.compatAlertDialog?.isShowing == false || activity.compatAlertDialog == null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showAlertDialog()
                    }
                }
            }

            CATEGORY_UPDATE -> {
                activity.run {
                    runOnUiThread {
                        // The category fetch is started from the UI thread through runOnUiThread.
                        activity.restClient.getGameCategories()
                    }
                }
            }

            else -> {
                // Any action code not matched above lands here as file progress. The stage extra
                // defaults to DOWNLOADING, so a sender that omits it is shown as downloading.
                val progress = intent.getFloatExtra("progress", 0.0f)
                val stage = intent.getIntExtra(
                    "current_process",
                    ProcessingStage.DOWNLOADING.code
                )
                // The container and bar become visible on the first positive progress, and
                // requestLayout has the newly shown container measured and laid out again.
                if (progress > 0) {
                    val isContainerHidden =
                        activity.fileDownloadProgressContainer.visibility != View.VISIBLE
                    if (isContainerHidden) {
                        CoroutineScope(Dispatchers.Main).launch {
                            activity.fileDownloadProgressContainer.visibility =
                                View.VISIBLE
                            activity.fileDownloadProgressBar.visibility = View.VISIBLE
                            activity.fileDownloadProgressContainer.requestLayout()
                        }
                    }
                }
                val df = DecimalFormat("#.##")
                df.roundingMode = RoundingMode.HALF_UP
                CoroutineScope(Dispatchers.Main).launch {
                    activity.fileDownloadProgressBar.progress = progress.toInt()
                    // The bar takes the truncated integer while the text keeps two decimals:
                    // 45.678 gives bar 45 and "Downloading: 45.68%". Any stage code other than
                    // DOWNLOADING's is labelled "Extracting".
                    activity.fileDownloadInProgressText.text = if (stage == ProcessingStage.DOWNLOADING.code) {
                        "Downloading: ${df.format(progress.toDouble())}%"
                    } else {
                        "Extracting: ${df.format(progress.toDouble())}%"
                    }
                }
            }
        }
    }

    /**
     * These codes are the values for the constructor's action argument. Because they are private,
     * callers outside the class pass the raw integers, and any value outside 0 to 11 falls into
     * the file progress branch.
     */
    companion object {
        private const val DEFAULT_ACTION = 0
        private const val UPLOAD_PROGRESS = 1
        private const val DOWNLOAD_COMPLETE = 2
        private const val EXPORT_DB_STATUS = 3
        private const val GAME_DOWNLOAD_PROGRESS = 4
        private const val SIGN_IN_REDIRECT = 5
        private const val SCHEDULE_TRIGGER = 6
        private const val NEARBY_COMMAND = 7
        private const val VIEW_BOOKMARK_FOR_SHARE = 8
        private const val NEARBY_PERMISSION = 9
        private const val SHOW_ALERT = 10
        private const val CATEGORY_UPDATE = 11
    }
}

/*
 * Runs a foreground data-sync service that finds snips whose local video files still need
 * uploading and starts the upload work for them. onStartCommand copies the end and force flags
 * from the intent into companion state and takes a ten-minute partial wake lock. It then registers
 * the shared receiver for "s3_video_url_result" broadcasts and asks getPendingFilesForUpload for
 * candidates. Snips with a positive session id go one at a time to resumeUploading, which launches
 * a ResumeUploadTask on the IO dispatcher. When there are no such snips, sessionless ones go as a
 * batch to SessionSyncRoutine.
 */
package com.garlato.snipbackai.services

import app.analytics.NoopHelper
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.control.CameraControl
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.room.DBRepository
import app.stats.LogCategory
import app.upload.ResumeUploadTask
import app.upload.ServiceDependencyProvider
import app.upload.SessionSyncRoutine
import app.upload.SnipsComparator
import com.garlato.snipbackai.rest.ApiInterface
import app.upload.UpdateSessionRoutine
import app.download2.isLargeFile
import app.download2.showToastAsync
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadPendingSnipService : Service() {

    val logTag = UploadPendingSnipService::class.java.canonicalName

    companion object {
        /**
         * Set from every start intent. It is checked both in onStartCommand and before each
         * resumeUploading launch, so setting it stops the service at the next of those calls.
         */
        var endRequested = false
        /**
         * When true, getPendingFilesForUpload skips its HQ removal step entirely, so snips without
         * a filename, or whose game or session has status 2, stay as candidates.
         */
        var forceUpload = false
        var counter = 0
        var monitoredSessionId = 0
        var stoppedSessionId = 0
        /**
         * Starts UpdateSessionRoutine on the IO dispatcher and does not wait for it; the log
         * writes and the CameraControl update below run at once on the caller's thread. Only snips
         * that have a filename and whose gameId equals the existing session's gameId are counted.
         * If existingSessionItem is null, that means snips with a null gameId.
         */
        fun updateSessionDetails(
            context: UploadPendingSnipService,
            existingSessionItem: SessionItem?,
            sessionItem: SessionItem,
            snipsItemList: List<SnipsItem>
        ) {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch { UpdateSessionRoutine(context, sessionItem, existingSessionItem, snipsItemList).run() }
            val fileList = snipsItemList.filter { it.gameId == existingSessionItem?.gameId }.filter { it.filename != null }


            // The start time is createdAt parsed as epoch seconds. If createdAt is null or not
            // numeric (for example "abc"), it falls back to the current second.
            FirebaseUtil.updateDeviceSessionLogs(
               WeakReference(context), context.preferences.getInt("selected_game_id", 0),
                (existingSessionItem?.id ?: 0),
                (sessionItem.createdAt?.toLongOrNull() ?: (System.currentTimeMillis()/1000)),
                System.currentTimeMillis()/1000, fileList.size
            )
            Log.d(context.logTag, "updateSessionDetailsInSnips: updating device session log number of files ${fileList.size}")
            // Unlike the Firebase entry, both timestamps here are the current second. Missing
            // preferences become 0, as does the session id when there is no existing session.
            context.dbRepository.insertDeviceSessionLog(
                DeviceSessionLogs(
                    existingSessionItem?.id ?: 0,
                    context.preferences.getInt("selected_game_id", 0),
                    context.preferences.getInt("unique_id", 0),
                    System.currentTimeMillis()/1000,
                    System.currentTimeMillis()/1000,
                    fileList.size,
                )
            )
            CameraControl.sessionId = existingSessionItem?.id ?: 0
        }

    }

    /**
     * Each dependency is built on first access by ServiceDependencyProvider, chosen by the index
     * argument, and the result is cast at the getter. A provider returning the wrong type throws
     * ClassCastException at that first access.
     */
    private val dbRepositoryLazy = lazy(ServiceDependencyProvider(this, 1))
    val dbRepository: DBRepository
        get() = dbRepositoryLazy.value as DBRepository

    val restClient = lazy(ServiceDependencyProvider(this, 2))

    private val preferencesLazy = lazy(ServiceDependencyProvider(this, 0))
    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    /**
     * Generic types are erased, so this cast only checks for Lazy. A wrong element type fails
     * later, where apiInterface.value is used as ApiInterface.
     */
    @Suppress("UNCHECKED_CAST")
    val apiInterface = lazy(ServiceDependencyProvider(this, 3)) as Lazy<ApiInterface>

    private val broadcastReceiverLazy = lazy(ServiceDependencyProvider(this, 4))
    private val broadcastReceiverWrapper3: BroadcastReceiver
        get() = broadcastReceiverLazy.value as BroadcastReceiver

    /**
     * Returns the same lazily built instance that onStartCommand registers and onDestroy
     * unregisters.
     */
    fun getReceiver(): BroadcastReceiver = broadcastReceiverWrapper3

    /**
     * Set to the candidate count only on starts that find candidates; otherwise it keeps its
     * previous value.
     */
    var pendingCount = 0
    var wakeLock: PowerManager.WakeLock? = null
    val queuedUploads = arrayListOf<String>()
    val completedUploads = arrayListOf<String>()

    /**
     * Combines HQ snips pending upload with LQ snips pending upload. Unless forced, it drops some
     * HQ ones, then keeps only snips with an actualUrl that have a large file in the
     * SnipBackVirtual folder under dataDir. Example: an HQ snip "a.mp4" whose session has status 2
     * is dropped unless forceUpload is set. An LQ snip survives when a file named after its
     * filename or lqFileName exists and passes isLargeFile.
     */
    fun getPendingFilesForUpload(): ArrayList<SnipsItem> {
        val rootDirectory = "${dataDir.absolutePath}${File.separator}SnipBackVirtual"
        getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        // listFiles gives null when the folder is missing, and then every candidate fails the
        // final filter.
        val currentFilesAvailable = File(rootDirectory).listFiles()
        Log.d(logTag, "onStartCommand: currentFilesAvailable: ${currentFilesAvailable?.size}")
        val lqSnipsPendingUpload = dbRepository.getLqSnipsPendingUpload()
        val pendingHqSnips = ArrayList(dbRepository.getHqSnipsPendingUpload())
        // Games and sessions are fetched only for the distinct game ids of HQ snips, so LQ snips
        // are never filtered by status.
        val gamesByGameIds = dbRepository.getGamesByGameIds(pendingHqSnips.mapNotNull { it.gameId }.distinct())

        val sessionByGameIds = dbRepository.getSessionByGameIds(pendingHqSnips.mapNotNull { it.gameId }.distinct()).filterNotNull()
        Log.d(logTag, "getPendingFilesForUpload: pendingHqSnips: ${pendingHqSnips.size}")

        val endedSessions = sessionByGameIds.filter {
            it.status == 2
        }.map { it.id }

        NoopHelper.logToDatabase(
            this,
            "UploadPendingSnipService: getPendingFilesForUpload", LogCategory.INFO,
            "pendingHqSnips: ${pendingHqSnips.size}, forceUpload = $forceUpload, endedSessions = $endedSessions"
        )
        if (!forceUpload) {
            // A session matches on the snip's sessionId, but only among sessions fetched by game
            // id.
            pendingHqSnips.removeIf { pendingSnip: SnipsItem ->
                pendingSnip.filename == null || gamesByGameIds.any { game: GameItem -> game.id == pendingSnip.gameId && game.status == 2 } ||
                        sessionByGameIds.any { session: SessionItem -> session.id == pendingSnip.sessionId && session.status == 2 }
            }
        }
        Log.d(logTag, "getPendingFilesForUpload: after removing HQ pendingHqSnips: ${pendingHqSnips.size}")
        NoopHelper.logToDatabase(
            this,
            "UploadPendingSnipService: getPendingFilesForUpload", LogCategory.INFO,
            "pendingHqSnips after removing HQ snips: ${pendingHqSnips.size}"
        )
        // The concatenation keeps a snip twice if both queries return it. Matching is by exact
        // file name against either name field.
        val completeSnipsPendingUpload = (pendingHqSnips + lqSnipsPendingUpload).filter { snipItem ->
            snipItem.actualUrl != null && currentFilesAvailable?.any { file->
                file.name in listOf(snipItem.filename, snipItem.lqFileName) && file.isLargeFile()
            }?: false
        }

        return ArrayList (completeSnipsPendingUpload)
    }


    /**
     * A null pendingSnip is passed through unchanged. The launched scope is not tied to the
     * service, so onDestroy does not cancel a running task.
     */
    fun resumeUploading(pendingSnip: SnipsItem?) {
        if (endRequested) {
            Log.d(logTag, "resumeUploading: terminating service")
            stopSelf()
            return
        }
        CoroutineScope(Dispatchers.IO).launch { ResumeUploadTask(this@UploadPendingSnipService, pendingSnip).run() }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The notification is posted directly only when POST_NOTIFICATIONS is granted. startForeground
     * is still called with the same id 2112, so the service goes foreground either way.
     */
    override fun onCreate() {
        super.onCreate()
        val channel = NotificationChannel(
            "5724",
            "Sync Info",
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
        val intent = Intent(this, AppMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, "5724")
        notification.setContentTitle("Uploading Pending Snips")
            .setAutoCancel(false)
            .setContentText("Uploading")
            .setSmallIcon(R.drawable.ic_snipback_logo)
            .setContentIntent(pendingIntent)
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManagerCompat.notify(2112, notification.build())

        }
        startForeground(2112, notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }

    /**
     * The timed wake lock may already have expired, so it is released only while still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (wakeLock != null && wakeLock!!.isHeld()) {
            wakeLock!!.release()
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverWrapper3)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Both extras default to false, so a plain start clears an earlier forceUpload.
        endRequested = intent.getBooleanExtra("endPendingSnipService", false)
        forceUpload = intent.getBooleanExtra("forceUpload", false)
        if (endRequested) {
            Log.d(logTag, "onStartCommand: terminating service")
            stopSelf()
            return START_NOT_STICKY
        }
        val powerManager =
            getSystemService("power") as PowerManager
        // Releasing the previous lock before creating a new one keeps repeated starts from piling
        // up held locks. The ten-minute timeout releases the new one if nothing else does.
        if (wakeLock?.isHeld == true) wakeLock?.release()
        wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, logTag)
        wakeLock?.acquire(10*60*1000L /*10 minutes*/)
        // Unregistering first keeps repeated starts from registering the same receiver twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverWrapper3)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiverWrapper3,
            IntentFilter("s3_video_url_result")
        )

        val snipsPendingUpload = getPendingFilesForUpload()
        Log.d(logTag, "onStartCommand: snipsPendingUpload: ${snipsPendingUpload.size}")
        if (snipsPendingUpload.isNotEmpty()) {
            pendingCount = snipsPendingUpload.size
            val offlineSnips: ArrayList<SnipsItem> = arrayListOf()
            val onlineSnips: ArrayList<SnipsItem> = arrayListOf()
            snipsPendingUpload.forEach {
                // A null, zero or negative session id counts as offline.
                if ((it.sessionId ?: 0) <= 0) {
                    offlineSnips.add(it)
                } else {
                    onlineSnips.add(it)
                }
            }

            Log.d(logTag, "onStartCommand: offlineSnips: ${offlineSnips.size}, onlineSnips: ${onlineSnips.size}")

            if (onlineSnips.isNotEmpty()) {
                // First looks for an LQ file not yet uploaded, ordered by SnipsComparator(0), and
                // only if there is none, an HQ file not yet uploaded, ordered by
                // SnipsComparator(1). let returns Unit, so the elvis branch runs only when the
                // first search finds nothing. Only one snip starts per call. If neither search
                // matches, nothing is launched and the service keeps running.
                onlineSnips.sortedWith(SnipsComparator(0))
                    .firstOrNull { it.lqFileName != null && it.lowQualityUploaded == 0 }?.let { resumeUploading(it) }
                    ?: onlineSnips.sortedWith(SnipsComparator(1))
                        .firstOrNull { it.filename != null && it.highQualityUploaded == 0 }?.let { resumeUploading(it) }
            } else if (offlineSnips.isNotEmpty()) {
                // Offline snips are synced only when no online snip exists in this pass.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SessionSyncRoutine(this@UploadPendingSnipService, offlineSnips).run() }
            }
        } else {
            // With no candidates, the service shows a toast, stops itself, and broadcasts
            // "s3_video_upload_complete_result" to listeners.
            showToastAsync(this, "No pending uploads", false)
            stopSelf()
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("s3_video_upload_complete_result"))
        }
        return START_NOT_STICKY
    }


}

/*
 * Runs as a foreground service that joins a separate video file and audio file into one output
 * file with FFmpeg. onCreate creates the notification channel and enters the foreground before any
 * command is handled. Each onStartCommand reads the paths and snip details from the intent, drops
 * the request if a required value is missing, and otherwise launches muxAudioVideo on a background
 * coroutine. muxAudioVideo chooses a rotation, records in outputLqFlags whether the output is the
 * low-quality copy, and starts an asynchronous FFmpeg stream copy whose completion is handled by
 * MuxCompletionCallback.
 */
package com.garlato.snipbackai.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel
import app.upload.MuxCompletionCallback
import com.arthenica.mobileffmpeg.FFmpeg
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CombineAVService: Service() {

    /**
     * The canonical class name serves as the log tag for every message from this service.
     */
    val tag = CombineAVService::class.java.canonicalName

    companion object {
        var isForeground = false

        /**
         * Example rotation: a stored screen_orientation of "portrait" gives 270 whatever
         * orientation the intent carried. An empty or missing preference keeps orientation, and
         * "landscape" or any other text gives 0. The rotation goes to MuxCompletionCallback; the
         * FFmpeg command below does not use it.
         */
        suspend fun muxAudioVideo(service: CombineAVService, audioPath: String, videoPath: String, muxPath: String, orientation: Int, sequence: Int, currentSnipId: String, createdTime: Long, lqVideoFile: Boolean) {
            Log.d(service.tag, "mux: video file = $videoPath, audio file = $audioPath, muxed file = $muxPath, orientation = $orientation")
            val screenOrientation = service.getAppPreferences().getString("screen_orientation", "")
            var rotate: Int
            rotate = if (screenOrientation.isNullOrEmpty()) {
                orientation
            } else {
                when (screenOrientation) {
                    "landscape" -> {
                        0
                    }

                    "portrait" -> {
                        270
                    }

                    else -> {
                        0
                    }
                }
            }
            Log.d(service.tag, "mux: rotation = $rotate, orientation = $orientation")
            // Several commands can mux at the same time on the Default dispatcher, so writes to
            // the shared HashMap are serialized on the map itself; a second job for the same
            // muxPath overwrites the earlier flag.
            synchronized(service.outputLqFlags) {
                service.outputLqFlags[muxPath] = lqVideoFile
            }
            val muxCallback = MuxCompletionCallback(service, lqVideoFile, videoPath, createdTime, currentSnipId, muxPath, sequence, audioPath, rotate)

            // Both inputs are stream-copied without re-encoding, -y overwrites an existing output
            // file, and FFmpeg logs only errors.
            val command = "-hide_banner -loglevel error -i $videoPath -i $audioPath -c copy -y $muxPath"
            // Suspends for one second before starting FFmpeg, without blocking a thread.
            delay(1000)
            // Returns at once; the mux result reaches MuxCompletionCallback when FFmpeg finishes.
            FFmpeg.executeAsync(command, muxCallback)
        }

    }

    // Flags that provide information about the purpose of each muxed file,
    // i.e. high vs low quality video file
    private val outputLqFlags = HashMap<String, Boolean>()
    var isRunning = true


    init {
        lazy { getAppPreferences() }
    }

    /**
     * Returning null refuses binding, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? { return null }

    //region SERVICE
    override fun onCreate() {
        super.onCreate()
        // The id "5724" must match the channel id passed to the builder below, or the notification
        // has no channel.
        val channel = NotificationChannel(
            "5724",
            "Preparing Video for Upload",
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
        val notificationIntent = Intent(this, AppMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        // Newer Android releases require an explicit mutability flag, and FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing matching PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(this, "5724")
            .setContentTitle("Uploading Pending Snips")
            .setAutoCancel(false)
            .setContentText("Uploading")
            .setSmallIcon(R.drawable.ic_snipback_logo)
            .setContentIntent(pendingIntent)

        NotificationManagerCompat.from(this).also {
            // The notification is posted directly only when POST_NOTIFICATIONS is granted, while
            // startForeground below reuses id 2113 in every case, so the two share one
            // notification slot.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                it.notify(2113, builder.build())
            }
        }
        // This runs in onCreate so the service is in the foreground before its first
        // onStartCommand; the data-sync type must match the type declared for this service in the
        // manifest.
        startForeground(
            2113, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent arrives when the system restarts the sticky service; it is ignored and
        // START_STICKY is returned again.
        if (intent != null) {
            val videoFile = intent.getStringExtra("videoFile") ?: ""
            val audioFile = intent.getStringExtra("audioFile") ?: ""
            val muxedFile = intent.getStringExtra("outputFile") ?: ""
            val createdTime = intent.getLongExtra("createdTime", 0L)
            val orientation = intent.getIntExtra("orientation",0)
            // Missing extras fall back to sequence 1, orientation 0, createdTime 0 and a non-LQ
            // file.
            val sequence = intent.getIntExtra("sequence", 1)
            val currentSnipId = intent.getStringExtra("current_snip_id") ?: ""
            val lqVideoFile = intent.getBooleanExtra("lq_video_file", false)

            // Any missing path or snip id stops the request. For example, no outputFile extra
            // gives an empty muxedFile, so the values are logged to logcat and the database and
            // START_NOT_STICKY is returned without muxing.
            if (videoFile.isEmpty() || audioFile.isEmpty() || muxedFile.isEmpty() || currentSnipId.isEmpty()) {
                Log.d(tag, "onStartCommand: missing file paths \nvideoFile = $videoFile, " +
                        "\naudioFile = $audioFile, \noutputFile = $muxedFile, \nsnipId = $currentSnipId" +
                        ", \nlqVideoFile = $lqVideoFile")
                NoopHelper.logToDatabase(this, "CombineAVService: onStartCommand",
                    LogLevel.ERROR, "onStartCommand: missing file paths videoFile = $videoFile, " +
                            "audioFile = $audioFile, outputFile = $muxedFile, snipId = $currentSnipId" +
                            ", lqVideoFile = $lqVideoFile"
                )
                return START_NOT_STICKY
            }
            // Each command gets its own scope, not tied to the service's lifecycle, so
            // onStartCommand returns at once and several muxes may overlap.
            CoroutineScope(Dispatchers.Default).launch {
                muxAudioVideo(
                    this@CombineAVService,
                    audioFile,
                    videoFile,
                    muxedFile,
                    orientation,
                    sequence,
                    currentSnipId,
                    createdTime,
                    lqVideoFile
                )
            }
        }
        // A valid request returns START_STICKY, which asks the system to recreate the service if
        // it is killed.
        return START_STICKY
    }

}

/*
 * Hosts whiteboard capture as a foreground service that turns numeric intent actions into messages
 * for a WhiteboardRecorderHandler. A HandlerThread started when the object is built supplies that
 * handler's looper. The handler is created on the first onStartCommand and reused after that.
 * Action 0 also stores the intent's "pData" extra in pData for the handler to use.
 */
package com.garlato.snipbackai.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.HandlerThread
import android.os.IBinder
import android.os.Parcelable
import com.garlato.snipbackai.R
import app.upload.WhiteboardRecorderHandler

class WhiteboardCaptureService : Service() {

    companion object {
        const val TAG = "WhiteboardCaptureService"
        var isCapturing = false
        var pendingAction : String? = null
        // File name of the current recording under the capture folder
        @JvmField var fileSuffix: String? = null
    }

    /**
     * Started in init so its looper exists before onStartCommand builds the handler.
     */
    private val handlerThread = HandlerThread("WhiteboardCaptureServiceThread")
    private lateinit var serviceHandler: WhiteboardRecorderHandler
    var pData : Intent? = null

    init {
        handlerThread.start()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val notificationChannel =  NotificationChannel(
            "MediaProjectionService",
            "Foreground Whiteboard Service Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)


        val notification: Notification = Notification.Builder(this,"MediaProjectionService")
            .setContentTitle("Whiteboard Capture")
            .setSmallIcon(R.drawable.logo_icon)
            .build()

        // ServiceCompat.startForeground(service, ...) needs androidx.core 1.12; the platform call does the same
        startForeground(
                /* id = */      1000,
                /* notification = */ notification,
                /* foregroundServiceType = */ 0x20
            )
    }

    override fun onDestroy() {
        // quitSafely lets messages already queued on the looper finish before the thread ends.
        handlerThread.quitSafely()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The lateinit check keeps one handler across repeated starts.
        if (!::serviceHandler.isInitialized) {
            serviceHandler = WhiteboardRecorderHandler(this, this@WhiteboardCaptureService, handlerThread.looper)
        }

        intent?.let {
            val action = it.action
            val msg = serviceHandler.obtainMessage()
            // A null or non-numeric action gives null and falls to else, doing nothing. For
            // example, "2" becomes message 2, while "stop" is ignored.
            val index = action?.toIntOrNull()
            when (index) {
                0 -> {

                    // Action 0 acts only when a "pData" extra is present, which is stored in
                    // pData.
                    if (it.getParcelableExtra<Parcelable?>("pData") != null) {
                        pData = it.getParcelableExtra<Parcelable?>("pData") as Intent?
                        msg.what = 0
                        // handleMessage is called directly, so it runs synchronously on the thread
                        // that called onStartCommand rather than through handlerThread's queue.
                        serviceHandler.handleMessage(msg)
                    }
                }
                1 -> {
                    msg.what = 1
                    serviceHandler.handleMessage(msg)
                }
                2 -> {
                    msg.what = 2
                    serviceHandler.handleMessage(msg)
                }
                3 -> {
                    msg.what = 3
                    serviceHandler.handleMessage(msg)
                }
                else -> {}
            }
        }

        return START_NOT_STICKY
    }
}

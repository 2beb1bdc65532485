/*
 * Records the screen and microphone to an MP4 by mirroring a MediaProjection onto a virtual
 * display that draws into a MediaRecorder surface, driven by messages on the given looper. Message
 * 0 prepares the recorder, gets the projection from the service's pData, creates the display and
 * starts recording. Messages 2 and 3 pause and resume, and message 1 stops the recorder, releases
 * everything and stops the service. Screen size, density and the capped recording size are read
 * from the context's display metrics on first use and then cached.
 */
package app.upload

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.download2.CaptureFolder
import app.download2.showToastAsync
import com.garlato.snipbackai.services.WhiteboardCaptureService
import java.io.File
import java.io.IOException

/**
 * Handler of incoming messages from clients.
 */
class WhiteboardRecorderHandler(
    private val service: WhiteboardCaptureService,
    val context: Context, looper: Looper
) : Handler(looper) {
    private var mediaProjection: MediaProjection? = null
    private var mediaRecorder: MediaRecorder? = null
    private val projectionManager: MediaProjectionManager?
    private var virtualDisplay: VirtualDisplay? = null
    /**
     * MetricsLambda reads this value as well as this class.
     */
    val displayWidth: Lazy<Int>
    val deviceDensity: Lazy<Float>
    private val videoWidth: Lazy<Int>
    private val videoHeight: Lazy<Int>
    private val dpi: Lazy<Float>
    private val outputDirectory: Lazy<CaptureFolder>
    private val displayHeight: Lazy<Int>

    init {
        projectionManager =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

        displayHeight = lazy({
            context.getResources().getDisplayMetrics().heightPixels
        })
        displayWidth = lazy { context.getResources().getDisplayMetrics().widthPixels }
        deviceDensity = lazy {
            context.getResources().getDisplayMetrics().density
        }

        // Recording width is capped at 1920, then 1280 pixels.
        videoWidth = lazy {
            if (displayWidth.value >= 1920) {
                1920
            } else if (displayWidth.value >= 1280) {
                1280
            } else {
                displayWidth.value
            }
        }
        // Height follows the screen aspect ratio of the recording width.
        videoHeight = lazy(({
            (videoWidth.value.toDouble() * displayHeight.value / displayWidth.value).toInt()
        }))
        dpi = lazy({
            context.getResources().getDisplayMetrics().densityDpi.toFloat()
        })
        outputDirectory = lazy<CaptureFolder>({
            CaptureFolder(context)
        })
    }

    fun getVideoWidth(): Int {
        return videoWidth.value
    }

    private fun setupRecorder() {
        // The recorder is created once and then reused; on API 31 and later the constructor that
        // takes a context is used.
        if (mediaRecorder == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mediaRecorder = MediaRecorder(context)
            } else {
                mediaRecorder = MediaRecorder()
            }
        }

        val outputFile = File(outputDirectory.value.path)
        if (!outputFile.exists()) {
            outputFile.mkdirs()
        }

        val recorder = mediaRecorder
        if (recorder != null) {
            // The name is the current time in seconds with three decimals, so 12345678 ms gives
            // "12345.678.mp4". It is also stored in the service's static fileSuffix, and the
            // decimal separator follows the default locale.
            val timeStamp = String.format("%.3f", System.currentTimeMillis() / 1000.0)
            WhiteboardCaptureService.fileSuffix =
                timeStamp + ".mp4"
            val filePath =
                outputDirectory.value.path + File.separator + WhiteboardCaptureService.fileSuffix
            val file = File(filePath)
            file.createNewFile()

            // MediaRecorder needs this order: sources, then output format, then encoders and video
            // settings, then output file and prepare(). Setting them out of order throws
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setVideoEncodingBitRate(6000000)
            recorder.setVideoFrameRate(30)
            // For example, a 1440x3200 screen records at 1280x2844, because 1280 * 3200 / 1440 =
            // 2844.4, truncated.
            recorder.setVideoSize(videoWidth.value, videoHeight.value)
            recorder.setOutputFile(file)
            recorder.prepare()
            Log.d(
                tag,
                "setupRecorder: width = " + videoWidth.value + ", height = " + videoHeight.value
            )
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                try {
                    // An IOException from file creation or prepare() aborts the start and tears
                    // down through stopCapture, which also stops the service.
                    setupRecorder()
                    WhiteboardCaptureService.isCapturing = true
                } catch (e: IOException) {
                    e.printStackTrace()
                    stopCapture()
                    return
                }

                // The service's pData is used as the projection result data, and the !! throws if
                // it is unset.
                mediaProjection = projectionManager?.getMediaProjection(Activity.RESULT_OK, service.pData!!)
                // Stop callbacks are delivered on this handler's looper.
                mediaProjection!!.registerCallback(ProjectionStopCallback(this), this)

                // The display renders into the recorder's input surface, which is valid only after
                // prepare(), so setupRecorder must have run first.
                virtualDisplay = mediaProjection!!.createVirtualDisplay(
                    "WhiteboardCaptureDisplay",
                    videoWidth.value,
                    videoHeight.value,
                    dpi.value.toInt(),
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder!!.surface,
                    PlayerSnipreelsCallback(this), null
                )

                if (virtualDisplay != null) {
                    try {
                        // A start failure is only logged, so the projection and display stay alive
                        // until message 1 arrives.
                        mediaRecorder?.start()
                    } catch (ise: IllegalStateException) {
                        Log.d(tag, "handleMessage: ", ise)
                    }
                } else {
                    showToastAsync(context, "Unable to capture screen.", false)
                }
            }

            2 -> try {
                mediaRecorder?.pause()
                Log.d(tag, "handleMessage: paused")
            } catch (ise: IllegalStateException) {
                Log.d(tag, "handleMessage: ", ise)
            }

            3 -> try {
                mediaRecorder?.resume()
                Log.d(tag, "handleMessage: resumed")
            } catch (ise: IllegalStateException) {
                Log.d(tag, "handleMessage: ", ise)
            }

            1 -> stopCapture()
        }
    }

    private fun stopCapture() {
        try {
            // IllegalStateException is caught first because it is a subclass of RuntimeException.
            // stop() throws a RuntimeException when no valid data was recorded, and that is the
            // case reported to the user.
            mediaRecorder?.stop()
        } catch (ise: IllegalStateException) {
            Log.d(tag, "handleMessage: ", ise)
        } catch (re: RuntimeException) {
            Log.d(tag, "handleMessage: ", re)
            showToastAsync(context, "Error stopping whiteboard capture.", false)
        }

        // This teardown runs whether or not stop() succeeded.
        mediaProjection?.stop()
        mediaRecorder?.reset()
        mediaRecorder?.release()
        virtualDisplay?.release()

        WhiteboardCaptureService.isCapturing = false
        // The hosting service ends after every stop, including a failed start.
        service.stopSelf()
    }

    @JvmField val tag: String = WhiteboardRecorderHandler::class.java.getCanonicalName()
}

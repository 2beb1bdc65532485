package com.garlato.snipbackai.control

import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import database.DatabaseLogger
import app.log.LogLevel

/**
 * Starts the codecs, the repeating capture request, audio and frame processing once the recording
 * session is configured.
 */
class RecordingSessionCallback(private val control: CameraControl2) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        control.captureSession = session
        // The stored zoom level is used only when this session follows the preview; otherwise
        // recording starts at the initial zoom level.
        val currentZoomLevel = if (CameraControl2.fromPreview) control.zoomLevel else CameraControl2.initialZoomLevel
        if (control.logicalMulticamSupported) {
            control.captureRequestBuilder?.set(
                CaptureRequest.CONTROL_ZOOM_RATIO,
                if (control.getPref().getBoolean("external_lens", false) && control.zoomLevel <= 0.6f) 1.5f else control.zoomLevel
            )
            Log.d(control.TAG, "onConfigured: starting recording with zoom level = ${control.zoomLevel}")
        } else {
            val cropRegion: Rect? = control.getZoomRect(currentZoomLevel)
            Log.d(control.TAG, "onConfigured: starting preview with zoom level = ${CameraControl2.initialZoomLevel}")

            if (cropRegion != null) {
                try {
                    control.captureRequestBuilder!!.set(CaptureRequest.SCALER_CROP_REGION, cropRegion)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Cleared after one use, so a later configuration not coming from the preview falls back
        // to the initial zoom level.
        CameraControl2.fromPreview = false
        // Set before the build below, so the repeating request carries auto control mode together
        // with the zoom or crop setting.
        control.captureRequestBuilder?.apply { set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
        }

        try {
            control.hqCodec?.start()
            control.hqCodecStarted = true
            if (control.captureLq) {
                control.lqCodec?.start()
                control.lqCodecStarted = true
            }
            // Checked after the codecs start, so a camera that closed during configuration sends
            // the recorder back out before any request is issued.
            if (control.cameraDevice == null || control.cameraClosedOrErrored) {
                DatabaseLogger.logToDatabase(control.activity, control.TAG, LogLevel.ERROR, "onConfigured: camera device is null, may have closed")
                control.popOutOfRecorder()
                return
            }
            control.isRecording = true
            try {
                control.captureSession!!.setRepeatingRequest(control.captureRequestBuilder!!.build(), null, null)
            } catch (e: IllegalStateException) {
                Log.e(control.TAG, "onConfigured: startRecordingVideo", e)
                DatabaseLogger.logToDatabase(control.activity, control.TAG, LogLevel.ERROR, "onConfigured: camera device is null, may have closed")
                control.popOutOfRecorder()
                return
            }

            control.audioHandler?.post(startAudioRecorder(control))

            Log.d(control.TAG, "onConfigured: max supported instances ${control.hqCodec?.codecInfo?.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)?.maxSupportedInstances}")
            control.muxThreadHandler?.post(startHqFrameProcessing(control))

            if (control.captureLq) {
                // The LQ mux thread is created on demand when it or its handler is missing, then
                // reused.
                if (control.lqMuxThread == null || control.lqMuxThreadHandler == null && control.captureLq) {
                    control.lqMuxThread = HandlerThread("lqMuxThread")
                    control.lqMuxThread!!.start()
                    control.lqMuxThreadHandler = Handler(control.lqMuxThread!!.looper)
                }
                control.lqMuxThreadHandler?.post(startLqFrameProcessing(control))
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {}

    companion object {
        private fun startAudioRecorder(control: CameraControl2): Runnable = Runnable {
            control.attemptAudioRecorderStart()
        }

        private fun startHqFrameProcessing(control: CameraControl2): Runnable = Runnable {
            Log.d(control.TAG, "onConfigured: starting to process hq frames")
            control.processHqFrames()
        }

        private fun startLqFrameProcessing(control: CameraControl2): Runnable = Runnable {
            control.processLqFrames()
        }
    }
}

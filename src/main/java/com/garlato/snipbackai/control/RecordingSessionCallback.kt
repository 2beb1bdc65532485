/*
 * Starts recording once the capture session is configured. The session is stored on the shared
 * CameraControl2, and the request builder gets auto control, distortion correction, continuous
 * autofocus and zoom. Then the high-quality codec is started, and the low-quality codec too when
 * captureLq is set. The camera is checked to still be open, recording is marked, and a repeating
 * request starts on the background handler. On success, audio recording is started on the audio
 * thread, high-quality frame processing goes to the mux thread, and low-quality frame processing
 * goes to a low-quality mux thread that is created if needed.
 */
package com.garlato.snipbackai.control

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.util.Log

import app.analytics.NoopHelper
import app.log.LogLevel
import app.download2.showToastAsync

class RecordingSessionCallback(
    private val cameraControl: CameraControl2
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        cameraControl.mRecordSession = session
        // Zoom for the crop-rectangle path: the instance zoom level when arriving from preview,
        // otherwise the initial level. fromPreview is cleared below, so a later session uses the
        // initial level unless the flag is set again.
        val currentZoomLevel = if (CameraControl2.fromPreview) cameraControl.zoomLevel else CameraControl2.initialZoomLevel
        Log.d(
            CameraControl.TAG,
            "onConfigured: mRequestBuilder: " + (cameraControl.mRequestBuilder?.hashCode() ?: 0) +
                    ", mRecordSession: " + (cameraControl.mRecordSession?.hashCode() ?: 0)
        )
        // An early return leaves the codecs, the audio recorder and isRecording unchanged, and
        // sends no repeating request.
        if (cameraControl.mRequestBuilder == null) return
        if (cameraControl.mRecordSession == null) return
        cameraControl.mRequestBuilder?.set(
            CaptureRequest.CONTROL_MODE,
            CaptureRequest.CONTROL_MODE_AUTO
        )
        cameraControl.mRequestBuilder?.set(
            CaptureRequest.DISTORTION_CORRECTION_MODE,
            CaptureRequest.DISTORTION_CORRECTION_MODE_HIGH_QUALITY
        )
        // Continuous autofocus
        cameraControl.mRequestBuilder?.set(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
        )
        if (cameraControl.logicalMulticamSupported) {
            // Same substitution as in preview: with external_lens set, a companion zoom of 0.6 or
            // less becomes 1.5, so 0.5 gives 1.5. This branch reads CameraControl.zoomLevel, not
            // currentZoomLevel.
            cameraControl.mRequestBuilder?.set(
                CaptureRequest.CONTROL_ZOOM_RATIO,
                if (cameraControl.pref.getBoolean("external_lens", false)
                    && CameraControl.zoomLevel <= 0.6f
                ) 1.5f else CameraControl.zoomLevel
            )
            Log.d(CameraControl.TAG, "onConfigured: recorder zoom level ${CameraControl.zoomLevel}")
        } else {
            // The crop rectangle comes from currentZoomLevel; a null rectangle leaves the crop
            // region unset.
            val zoom = cameraControl.getZoomRect(currentZoomLevel)
            if (zoom != null) {
                try {
                    cameraControl.mRequestBuilder?.set(
                        CaptureRequest.SCALER_CROP_REGION,
                        zoom
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        CameraControl2.fromPreview = false
        // The codecs start before the camera check below, so the closed-camera branch returns with
        // them already started and their started flags set.
        cameraControl.hqCodec?.start()
        cameraControl.hqCodecStarted = true
        if (cameraControl.captureLq) {
            cameraControl.lqCodec?.start()
            cameraControl.lqCodecStarted = true
        }
        // A null or closed device leaves the recorder before isRecording is set and before any
        // request is sent.
        if (cameraControl.cameraDevice == null || cameraControl.cameraClosedOrErrored) {
            NoopHelper.logToDatabase(cameraControl.activity, CameraControl.TAG, LogLevel.ERROR, "onConfigured: camera device is null, may have closed")
            cameraControl.popOutOfRecorder()
            return
        }
        // Set before the repeating request, so the first recorded frame is encoded.
        cameraControl.isRecording = true
        // Every exception branch returns, so the recording-state updates below run only when the
        // repeating request starts. The IllegalArgument, IllegalState and NullPointer branches
        // return after leaving the recorder.
        try {
            cameraControl.mRecordSession!!.setRepeatingRequest(
                cameraControl.mRequestBuilder!!.build(), null,
                cameraControl.mBackgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            NoopHelper.logToDatabase(
                cameraControl.activity,
                "CameraControl: startRecordingVideo",
                LogLevel.ERROR,
                "Camera Access Exception \n" + e.message
            )
            showToastAsync(cameraControl.activity, "Cannot connect to camera", true)
            // The back stack is popped first. If the fragment manager throws
            // IllegalStateException, a restart toast is shown and the recorder is left instead.
            try {
                cameraControl.activity.supportFragmentManager.popBackStack()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                NoopHelper.logToDatabase(
                    cameraControl.activity, "CameraControl: startRecordingVideo",
                    LogLevel.ERROR,
                    "Cannot connect to camera\n" + ex.message
                )
                showToastAsync(
                    cameraControl.activity,
                    "Please restart the recorder.",
                    true
                )
                cameraControl.popOutOfRecorder()
            }
            return
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            NoopHelper.logToDatabase(
                cameraControl.activity,
                "CameraControl: startRecordingVideo",
                LogLevel.ERROR,
                "Illegal Argument Exception\n" + e.message
            )
            showToastAsync(
                cameraControl.activity,
                "Please restart the recorder.",
                true
            )
            cameraControl.popOutOfRecorder()
            return
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            NoopHelper.logToDatabase(
                cameraControl.activity,
                "CameraControl: startRecordingVideo",
                LogLevel.ERROR,
                "Illegal State Exception\n" + e.message
            )
            showToastAsync(
                cameraControl.activity,
                "Please restart the recorder.",
                true
            )
            cameraControl.popOutOfRecorder()
            return
        } catch (e: NullPointerException) {
            e.printStackTrace()
            NoopHelper.logToDatabase(
                cameraControl.activity,
                "CameraControl: startRecordingVideo",
                LogLevel.ERROR,
                "Null Pointer Exception\n" + e.message
            )
            showToastAsync(cameraControl.activity, "Please restart the recorder.", true)
            cameraControl.popOutOfRecorder()
            return
        }
        // The audio recorder starts on the audio thread for each newly configured session.
        cameraControl.audioHandler?.post(startAudioRecorder(cameraControl))

        // Logs how many concurrent AVC codec instances the high-quality codec reports it supports.
        Log.d(CameraControl.TAG, "onConfigured: max supported instances ${cameraControl.hqCodec?.codecInfo?.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)?.maxSupportedInstances}")
        // If muxThreadHandler is null, nothing is posted and high-quality frames are not
        // processed.
        cameraControl.muxThreadHandler?.post(startHqFrameProcessing(cameraControl))

        if (cameraControl.captureLq) {
            if (cameraControl.lqMuxThread == null || cameraControl.lqMuxThreadHandler == null && cameraControl.captureLq) {
                // A new low-quality mux thread and handler are created when either is missing, so
                // the post below has a running looper.
                cameraControl.lqMuxThread = HandlerThread("lqMuxThread")
                cameraControl.lqMuxThread!!.start()
                cameraControl.lqMuxThreadHandler = Handler(cameraControl.lqMuxThread!!.looper)
            }
            cameraControl.lqMuxThreadHandler?.post(startLqFrameProcessing(cameraControl))
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        // A configuration failure only logs and leaves the recorder; the codecs and isRecording
        // are not touched.
        Log.e(CameraControl.TAG, "onConfigureFailed: Failed to start recording session")
        NoopHelper.logToDatabase(
            cameraControl.activity, "CameraControl: startRecordingVideo",
            LogLevel.ERROR, "Configuration failed"
        )
        cameraControl.popOutOfRecorder()
    }

    companion object {
        /**
         * Each factory wraps one CameraControl2 call in a Runnable, so it can be posted to that
         * control's handler threads.
         */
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

package com.garlato.snipbackai.control

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.util.Log

import app.analytics.NoopHelper
import app.log.LogLevel
import app.download2.showToastAsync

class RecordingSessionCallback(
    private val cameraControl: CameraControl
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        // The session is stored before the null checks, so it is kept even if recording does not
        // start.
        cameraControl.mRecordSession = session
        Log.d(
            CameraControl.TAG,
            "onConfigured: mRequestBuilder: " + (cameraControl.mRequestBuilder?.hashCode() ?: 0) +
                    ", mRecordSession: " + (cameraControl.mRecordSession?.hashCode() ?: 0)
        )
        // An early return leaves captureFrames, the audio recorder and mIsRecordingVideo
        // unchanged, and sends no repeating request.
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
            // This uses the same external_lens override as preview: a level of 0.6 or below is
            // replaced by 1.5.
            cameraControl.mRequestBuilder?.set(
                CaptureRequest.CONTROL_ZOOM_RATIO,
                if (cameraControl.pref.getBoolean("external_lens", false)
                    && CameraControl.zoomLevel <= 0.6f
                ) 1.5f else CameraControl.zoomLevel
            )
            Log.d(CameraControl.TAG, "onConfigured: recorder zoom level ${CameraControl.zoomLevel}")
        } else {
            // Unlike preview, which uses minZoom, recording keeps the current zoomLevel in
            // crop-region mode.
            val zoom = cameraControl.getZoomRect(CameraControl.zoomLevel)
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
        // Only the CameraAccessException branch falls through to the recording-state updates
        // below. The IllegalArgument, IllegalState and NullPointer branches return after leaving
        // the recorder.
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
        // Frame capture is enabled only after the repeating request has been issued, or after the
        // CameraAccessException branch has run.
        cameraControl.captureFrames.set(true)
        // The audio restart counter starts from zero for each newly configured session.
        cameraControl.hqAudioRestartAttempt = 0

        // Reset the audio recorder before starting it again
        cameraControl.audioRecorder = null
        // The result is kept so audioRecorderStarted reflects this attempt, not an earlier one.
        cameraControl.audioRecorderStarted =
            cameraControl.attemptAudioRecorderStart(false, false)

        // The recording flag is set after the audio start and before processNativeQueue runs.
        cameraControl.mIsRecordingVideo = true
        cameraControl.processNativeQueue()
    }

    /**
     * Unlike the preview callback, nothing is posted to the main dispatcher here; popOutOfRecorder
     * runs on the thread that delivers this callback.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) {
        Log.e(CameraControl.TAG, "onConfigureFailed: Failed to start recording session")
        NoopHelper.logToDatabase(
            cameraControl.activity, "CameraControl: startRecordingVideo",
            LogLevel.ERROR, "Configuration failed"
        )
        cameraControl.popOutOfRecorder()
    }
}

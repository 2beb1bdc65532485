/*
 * Finishes preview setup once the capture session is configured. It stores the session on the
 * shared CameraControl2, sets auto control mode and high-quality distortion correction on its
 * request builder, applies zoom, and starts a repeating request on the background handler. Zoom
 * goes through CONTROL_ZOOM_RATIO when logical multicamera is supported, and through a crop
 * rectangle otherwise. When the repeating request fails, the failure is logged to the database, a
 * toast is shown and the recorder is left. A configuration failure does the same on the main
 * thread.
 */
package com.garlato.snipbackai.control

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.util.Log

import app.analytics.NoopHelper
import app.log.LogLevel
import app.download2.showToastAsync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewSessionCallback(private val cameraControl: CameraControl2) :
    CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        // The session is stored before the builder check, so it is kept even when no request is
        // started.
        cameraControl.mRecordSession = session
        if (cameraControl.mRequestBuilder == null) {
            Log.e(
                CameraControl.TAG,
                "onConfigured: request builder is null"
            )
            // Returning here skips the repeating request and both UI listener calls.
            return
        }
        cameraControl.mRequestBuilder!!.set(
            CaptureRequest.CONTROL_MODE,
            CaptureRequest.CONTROL_MODE_AUTO
        )
        cameraControl.mRequestBuilder?.set(
            CaptureRequest.DISTORTION_CORRECTION_MODE,
            CaptureRequest.DISTORTION_CORRECTION_MODE_HIGH_QUALITY
        )
        if (cameraControl.logicalMulticamSupported) {
            // With the external_lens preference on, a stored zoom of 0.6 or less is replaced by
            // 1.5, so 0.5 becomes 1.5 while 2.0 stays 2.0. The log below prints the stored level,
            // not the value applied.
            cameraControl.mRequestBuilder?.set(
                CaptureRequest.CONTROL_ZOOM_RATIO,
                if (cameraControl.pref.getBoolean("external_lens", false)
                    && CameraControl.zoomLevel <= 0.6f
                ) 1.5f else CameraControl.zoomLevel
            )
            Log.d(
                CameraControl.TAG,
                "onConfigured: starting preview with zoom level = ${CameraControl.zoomLevel}"
            )
        } else {
            // Without ratio zoom, the preview always starts at the minimum zoom, expressed as a
            // crop rectangle; a null rectangle leaves the crop region unset.
            val zoom = cameraControl.getZoomRect(cameraControl.minZoom)
            Log.d(
                CameraControl.TAG,
                "onConfigured: starting preview with zoom level = " + cameraControl.minZoom
            )
            if (zoom != null) {
                try {
                    cameraControl.mRequestBuilder!!.set(
                        CaptureRequest.SCALER_CROP_REGION,
                        zoom
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        try {
            // The repeating request has no capture listener, and its callbacks run on the
            // background handler.
            cameraControl.mRecordSession!!.setRepeatingRequest(
                cameraControl.mRequestBuilder!!.build(),
                null,
                cameraControl.mBackgroundHandler
            )
        } catch (e: CameraAccessException) {
            Log.d(CameraControl.TAG, "onConfigured: ", e)
            e.printStackTrace()
            NoopHelper.logToDatabase(
                cameraControl.activity, "CameraControl: startPreview",
                LogLevel.ERROR,
                "Cannot connect to camera\n" + e.message
            )
            showToastAsync(cameraControl.activity, "Cannot connect to camera", true)
            try {
                // On a camera access failure the fragment back stack is popped first; if the
                // fragment manager throws IllegalStateException, the user is asked to restart and
                // the recorder is left instead.
                cameraControl.activity.supportFragmentManager.popBackStack()
            } catch (ex: IllegalStateException) {
                Log.d(CameraControl.TAG, "onConfigured: ", ex)
                ex.printStackTrace()
                showToastAsync(
                    cameraControl.activity,
                    "Please restart the recorder.",
                    true
                )
                cameraControl.popOutOfRecorder()
            }
        } catch (e: IllegalStateException) {
            Log.d(CameraControl.TAG, "onConfigured: ", e)
            e.printStackTrace()
            NoopHelper.logToDatabase(
                cameraControl.activity, "CameraControl: startPreview",
                LogLevel.ERROR,
                "Unable to start recorder \n" + e.message
            )
            showToastAsync(
                cameraControl.activity,
                "Unable to start preview. Please restart the recorder",
                true
            )
            cameraControl.popOutOfRecorder()
        } catch (e: NullPointerException) {
            Log.d(CameraControl.TAG, "onConfigured: ", e)
            e.printStackTrace()
            NoopHelper.logToDatabase(
                cameraControl.activity, "CameraControl: startPreview",
                LogLevel.ERROR,
                "Unable to start recorder \n" + e.message
            )
            showToastAsync(
                cameraControl.activity,
                "Unable to start preview. Please restart the recorder",
                true
            )
            cameraControl.popOutOfRecorder()
        }
        // No catch branch returns, so these listeners are notified whether or not the repeating
        // request started.
        if (cameraControl.zoomUIListener != null) {
            cameraControl.zoomUIListener!!.startAutoRecord()
        }
        if (cameraControl.recordUIListener != null) {
            cameraControl.recordUIListener!!.refreshRecordButton()
        }
        Log.d(CameraControl.TAG, "onConfigured: starting preview")
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        // Launched on the main dispatcher, so logging, the toast and leaving the recorder run on
        // the main thread rather than on the thread that delivered this callback.
        CoroutineScope(Dispatchers.Main).launch {
            Log.d(CameraControl.TAG, "onConfigureFailed: failed to start preview")
            NoopHelper.logToDatabase(
                cameraControl.activity,
                "CameraControl: startPreview onConfigureFailed",
                LogLevel.ERROR,
                "Failed to start preview"
            )
            showToastAsync(cameraControl.activity, "Failed to start preview", true)
            cameraControl.popOutOfRecorder()
        }
    }
}

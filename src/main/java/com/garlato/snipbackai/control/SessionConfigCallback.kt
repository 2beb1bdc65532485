/*
 * Finishes capture session setup for CameraControl2. Once the session is configured, it checks
 * that the camera is still open and stores the session. It then applies the zoom, notifies the
 * zoom and record UI listeners, and starts the repeating preview request on cameraHandler.
 * cameraJustOpened selects initial versus current zoom. It is cleared at the end unless the
 * repeating request throws an IllegalStateException.
 */
package com.garlato.snipbackai.control

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.util.Log
import app.analytics.NoopHelper
import app.stats.LogCategory

class SessionConfigCallback(private val control: CameraControl2) :
    CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {

        // The camera can be closed or errored between session creation and this callback; in that
        // case popOutOfRecorder is called and the session is not kept.
        if (control.cameraDevice == null || control.cameraClosedOrErrored) {
            NoopHelper.logToDatabase(
                control.activity,
                control.TAG,
                LogCategory.ERROR,
                "startPreview onConfigured: camera device is null, may have closed"
            )
            control.popOutOfRecorder()
            return
        }
        control.captureSession = session
        if (control.logicalMulticamSupported) {
            // initialZoomLevel lives in the companion, so this lower bound of the logical zoom
            // range is shared by every instance.
            CameraControl2.initialZoomLevel = control.logicalZoomRange.lower
            // With external_lens, a zoom at or below 0.6 becomes 1.5. A fresh open tests and uses
            // initialZoomLevel, and a reconfigure tests and uses zoomLevel.
            control.captureRequestBuilder?.set(
                CaptureRequest.CONTROL_ZOOM_RATIO,
                if (control.pref.getBoolean("external_lens", false) &&
                    (control.cameraJustOpened && CameraControl2.initialZoomLevel <= 0.6f
                    || (!control.cameraJustOpened && control.zoomLevel <= 0.6f))) {
                        // For example, with external_lens set and a lower bound of 0.5 on a fresh
                        // open, 0.5 ≤ 0.6, so the ratio becomes 1.5.
                        1.5f
                 }else if (control.cameraJustOpened) {
                    CameraControl2.initialZoomLevel
                } else {
                    control.zoomLevel
                }
            )
            Log.d(
                control.TAG,
                "onConfigured: starting preview with zoom level = ${CameraControl2.initialZoomLevel}"
            )
        } else {
            // Without logical multicam, zoom is a crop region built from initialZoomLevel on every
            // configure. A null rect leaves the crop unset, and failures to set it are only
            // printed.
            val rect = control.getZoomRect(CameraControl2.initialZoomLevel)
            Log.d(
                control.TAG,
                "onConfigured: starting preview with zoom level = ${CameraControl2.initialZoomLevel}"
            )
            if (rect != null) {
                try {
                    control.captureRequestBuilder!!.set(
                        CaptureRequest.SCALER_CROP_REGION,
                        rect
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Both listeners run before the repeating request starts.
        if (control.zoomUIListener != null) {
            control.zoomUIListener?.startAutoRecord()
        }
        if (control.recordUIListener != null) {
            control.recordUIListener?.refreshRecordButton()
        }

        // An IllegalStateException is logged and popOutOfRecorder is called, leaving
        // cameraJustOpened true. Any other exception is only logged.
        try {
            session.setRepeatingRequest(control.captureRequestBuilder!!.build(), null, control.cameraHandler)
            control.sendPayloadIfAvailable()
        } catch (e: IllegalStateException) {
            Log.e(control.TAG, "onConfigured: startPreview", e)
            NoopHelper.logToDatabase(
                control.activity,
                control.TAG,
                LogCategory.ERROR,
                "onConfigured: camera device is " + control.cameraDevice?.hashCode() + ", may have closed"
            )
            control.popOutOfRecorder()
            return
        } catch (e: Exception) {
            Log.e(control.TAG, "Error starting camera preview", e)
        }
        control.cameraJustOpened = false
    }

    /**
     * Configuration failure is only logged; nothing is retried here.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) {
        Log.e(control.TAG, "Error configuring camera preview")
    }
}

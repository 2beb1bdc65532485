/*
 * Reacts to camera device state changes for CameraControl2. On open it stores the device. It then
 * uses shared companion flags and the selected game's kiosk schedule to decide whether to resume
 * recording or only start preview. On disconnect or error it marks the camera closed, closes the
 * device and clears it. All three callbacks end by releasing cameraOpenCloseLock, so whoever waits
 * on that lock while the camera opens or closes is let go on every path.
 */
package com.garlato.snipbackai.control

import android.hardware.camera2.CameraDevice
import android.util.Log
import com.garlato.snipbackai.data.KioskSchedule

class CameraStateCallback(private val control: CameraControl2) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        Log.d(control.TAG, "onOpened: ")

        control.cameraDevice = camera
        control.cameraClosedOrErrored = false
        val schedule: KioskSchedule? = control.db.getKioskScheduleByGameId(
            control.pref.getInt("selected_game_id", 0)
        )
        var scheduledGameOnGoing = false
        if (schedule != null) {
            val scheduleStartTime = schedule.scheduleStartTime
            val scheduleEndTime = schedule.scheduleEndTime
            // Schedule bounds are compared in epoch seconds and are inclusive at both ends; with
            // start 1000, end 2000 and now 2000, the game counts as ongoing.
            val currentTime = System.currentTimeMillis() / 1000
            if (scheduleStartTime <= currentTime && currentTime <= scheduleEndTime) {
                scheduledGameOnGoing = true
            }
        } else {
            Log.d(control.TAG, "restartCameraDevice: no schedule found")
        }

        Log.d(
            control.TAG, "onOpened: " +
                    "lens changed = " + CameraControl2.lensChanged +
                    ", record pressed = " + CameraControl2.recordPressed +
                    ", recovering = " + CameraControl2.recovering +
                    ", scheduledGameOnGoing = " + scheduledGameOnGoing
        )

        // Recording resumes after a lens switch made while record was pressed, or after recovery
        // while a scheduled game is ongoing. lensChanged is cleared only in this branch, and
        // recovering only when it was set.
        if ((CameraControl2.lensChanged && CameraControl2.recordPressed) ||
            (CameraControl2.recovering && scheduledGameOnGoing)
        ) {
            if (CameraControl2.recovering) {
                CameraControl2.recovering = false
            }
            CameraControl2.lensChanged = false
            control.startRecordingVideo()
        } else {
            control.startPreview()
        }
        control.cameraOpenCloseLock.release()
    }

    override fun onDisconnected(camera: CameraDevice) {
        control.cameraClosedOrErrored = true

        Log.e(control.TAG, "onDisconnected: Camera Disconnected")
        // Both the device passed in and the stored reference are closed before the reference is
        // cleared.
        camera.close()
        control.cameraDevice?.close()
        control.cameraDevice = null
        control.cameraOpenCloseLock.release()
    }

    override fun onError(camera: CameraDevice, error: Int) {
        control.cameraClosedOrErrored = true

        val errorMessage = when (error) {
            ERROR_CAMERA_IN_USE -> "ERROR_CAMERA_IN_USE"
            ERROR_MAX_CAMERAS_IN_USE -> "ERROR_MAX_CAMERAS_IN_USE"
            ERROR_CAMERA_DISABLED -> "ERROR_CAMERA_DISABLED"
            ERROR_CAMERA_DEVICE -> "ERROR_CAMERA_DEVICE"
            ERROR_CAMERA_SERVICE -> "ERROR_CAMERA_SERVICE"
            else -> "unknown error"
        }
        Log.e(control.TAG, "Camera Error: $errorMessage")
        camera.close()
        control.cameraDevice?.close()
        control.cameraDevice = null
        control.cameraOpenCloseLock.release()
    }
}

/*
 * Suspending wrapper that restarts recording on the given camera control.
 */
package com.garlato.snipbackai.control

suspend fun restartRecordingAfterStart(cameraControl: CameraControl2) {
    cameraControl.restartRecording()
}

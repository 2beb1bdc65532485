/*
 * Camera device state callback that passes an opened device to the supplied function and closes
 * the device on disconnect or on error.
 */
package com.garlato.snipbackai.control

import android.hardware.camera2.CameraDevice

class DualCameraStateCallback(
    private val callback: (CameraDevice) -> Unit
) : CameraDevice.StateCallback() {

    override fun onOpened(device: CameraDevice) {
        callback(device)
    }

    override fun onDisconnected(device: CameraDevice) {
        device.close()
    }

    override fun onError(device: CameraDevice, error: Int) {
        onDisconnected(device)
    }
}

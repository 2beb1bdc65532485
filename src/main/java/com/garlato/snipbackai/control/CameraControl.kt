package com.garlato.snipbackai.control

import android.app.Activity

/**
 * Camera2 recording control of the recorder screens. Only the shared recorder state that the
 * built screens and callbacks use is here; the capture engine itself is not part of the tree.
 */
class CameraControl(val activity: Activity) {
    companion object {
        val TAG: String = CameraControl::class.java.simpleName

        /** Zoom of the running camera session; 0 means none chosen yet. */
        var zoomLevel: Float = 0F

        /** How often the recorder was popped since the last start; the splash resets it to 0. */
        var popAttempt: Int = 0

        /** Server id of the current recording session. */
        var sessionId: Int = 0
    }
}

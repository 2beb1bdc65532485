package app.upload

import android.hardware.display.VirtualDisplay
import android.util.Log

/**
 * Display callback of the whiteboard capture's virtual display; like ProjectionStopCallback it
 * only logs, here when the display stops.
 */
class PlayerSnipreelsCallback(private val handler: WhiteboardRecorderHandler) : VirtualDisplay.Callback() {
    override fun onStopped() {
        super.onStopped()
        Log.d(handler.tag, "onStopped: ")
    }
}

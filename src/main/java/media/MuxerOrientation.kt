package media

import android.app.Activity
import android.media.MediaMuxer
import android.view.Surface

/**
 * Sets the rotation a player applies to the recorded video: the camera sensor orientation less
 * the current display rotation (back camera).
 */
fun setMuxerOrientationHint(muxer: MediaMuxer, activity: Activity, sensorOrientation: Int) {
    @Suppress("DEPRECATION")
    val displayDegrees = when (activity.windowManager.defaultDisplay.rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
    muxer.setOrientationHint((sensorOrientation - displayDegrees + 360) % 360)
}

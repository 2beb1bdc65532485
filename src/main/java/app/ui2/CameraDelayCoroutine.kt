/*
 * Pauses the recorder fragment's recording after a fixed five-second delay.
 */
package app.ui2

import kotlinx.coroutines.delay

internal suspend fun runCameraDelay(fragment: RecorderFragment) {
    delay(5000)
    fragment.pauseRecording()
}

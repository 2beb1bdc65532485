/*
 * Waits out the recorder's elapsed time, pause timestamp and end delay, then releases the camera
 * on the main thread and zeroes both counters.
 */
package app.ui2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun resetRecorderDelayJob(recorder: RecorderFragment) {
    // The logged figure leaves out endDelay, so the real wait differs from it by that amount.
    Log.d(recorder.logTag, "resetRecorderButton: delaying end by ${(recorder.startElapsed + recorder.pauseTimestamp) / 1000}s")
    delay(recorder.startElapsed + recorder.pauseTimestamp + recorder.endDelay)
    withContext(Dispatchers.Main, ReleaseCameraJob(recorder, null) as suspend CoroutineScope.() -> Any?)
    recorder.startElapsed = 0
    recorder.pauseTimestamp = 0
}

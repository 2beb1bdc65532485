/*
 * Sleeps for startElapsed plus pauseTimestamp plus endDelay milliseconds, runs
 * CameraStartCoroutine on the main dispatcher, then zeroes both timing fields.
 */
package app.ui2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class KioskEndDelayCoroutine(private val host: RecorderFragment) {
    suspend fun run() {
        Log.d(host.tag, "performKioskAction: delaying end by " + (host.startElapsed + host.pauseTimestamp) + "s")
        delay(host.startElapsed + host.pauseTimestamp + host.endDelay)
        withContext(Dispatchers.Main, CameraStartCoroutine(host, null) as suspend CoroutineScope.() -> Any?)
        // These resets run only if the delay and the main-thread call finish without cancellation
        // or an exception.
        host.startElapsed = 0L
        host.pauseTimestamp = 0L
    }
}

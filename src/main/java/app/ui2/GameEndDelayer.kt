/*
 * Suspends for the recorder fragment's start offset, pause timestamp and end delay added together,
 * then resumes recording on the main thread and resets the offset and timestamp to zero.
 */
package app.ui2

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GameEndDelayer(
    private val scheduler: RecorderFragment
) {
    suspend fun delayEnd(){
        Log.d(scheduler.logTag, "setNewScheduledGame: delaying end by ${(scheduler.startElapsed + scheduler.pauseTimestamp) / 1000}s")
        val absGameEndTs = scheduler.startElapsed + scheduler.pauseTimestamp + scheduler.endDelay
        delay(absGameEndTs)
        withContext(Dispatchers.Main) { scheduler.resumeRecording() }
        // These fields are cleared only after resumeRecording returns, so if the coroutine is
        // cancelled during delay they keep their values.
        scheduler.startElapsed = 0
        scheduler.pauseTimestamp = 0
    }
    }

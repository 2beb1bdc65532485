/*
 * After a two-second delay, BookmarkCheckCoroutine runs on the main thread, but only if the
 * fragment's controls are still disabled.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun VideoPlayerFragment2.delayedUpdateCoroutine() {
    delay(2000)
    if (!controlsEnabled) {
        withContext(Dispatchers.Main, BookmarkCheckCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
    }
}

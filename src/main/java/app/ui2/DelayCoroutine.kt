package app.ui2

import kotlinx.coroutines.delay

/** Waits half a second. */
suspend fun RecorderFragment.delay() {
    // Suspends rather than blocks; cancelling the caller ends the wait.
    delay(500)
}

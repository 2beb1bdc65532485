/*
 * Suspends the calling coroutine for five seconds and does nothing else.
 */
package app.ui2

import kotlinx.coroutines.delay

internal class DelayedCoroutine(private val owner: VideoPlayerFragment) {
    suspend fun run() {
        delay(5000L)
    }
}

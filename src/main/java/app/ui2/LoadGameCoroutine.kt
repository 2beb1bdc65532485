/*
 * Suspends until the owner's runPlaybackLoop returns.
 */
package app.ui2

internal class LoadGameCoroutine(
    private val owner: VideoPlayerFragment2
) {
    suspend fun run() {
        owner.runPlaybackLoop()
    }
}

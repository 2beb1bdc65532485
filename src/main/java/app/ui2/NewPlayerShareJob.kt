/*
 * Suspends while the given player's runProgressLoop call runs.
 */
package app.ui2

suspend fun newPlayerShareJob(player: VideoPlayerFragment) {
    player.runProgressLoop()
}

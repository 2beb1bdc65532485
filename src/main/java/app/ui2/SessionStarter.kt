/*
 * Exposes VideoPlayerFragment.runProgressLoop as a suspending callable object.
 */
package app.ui2

internal class SessionStarter(private val fragment: VideoPlayerFragment) {
    suspend operator fun invoke() {
        fragment.runProgressLoop()
    }
}

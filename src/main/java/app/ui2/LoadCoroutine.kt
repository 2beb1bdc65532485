/*
 * Suspending entry point that hands control to the fragment's progress loop.
 */
package app.ui2

internal suspend fun loadPlayback(fragment: TabletVideoPlayerFragment) {
    fragment.runProgressLoop()
}

package app.ui2

internal suspend fun loadPlayback(fragment: VideoPlayerFragment3) {
    // This coroutine finishes only when the loop returns.
    fragment.runProgressLoop()
}

package app.ui2

/** Tablet player of a recorded game: the same screen as [VideoPlayerFragment]. */
class VideoPlayerFragment3 : VideoPlayerFragment() {
    companion object {
        /** Static flag that the player's helpers read. */
        @JvmField
        var animating = false
    }
}

package app.ui2

import app.download2.VideoProcessor

/**
 * Processes the given list, then clears the selected index.
 */
class ResetGameStateTask(private val owner: VideoPlayerFragment, private val teams: ArrayList<Any?>) {
    suspend fun reset() {
        VideoProcessor(null).process(owner.requireContext().applicationContext, teams)
        // If process throws, selectedIndex keeps its old value.
        owner.selectedIndex = -1
    }
}

package app.ui2

import app.download2.VideoProcessor
import com.garlato.snipbackai.data.DownloadSnipInfo

/**
 * Processes the given list, then clears the selected index.
 */
class ResetGameStateTask(private val owner: VideoPlayerFragment, private val teams: ArrayList<Any?>) {
    suspend fun reset() {
        VideoProcessor(null).downloadSnipsAndMerge(owner.requireContext().applicationContext, teams as ArrayList<DownloadSnipInfo>)
        // If process throws, selectedIndex keeps its old value.
        owner.selectedIndex = -1
    }
}

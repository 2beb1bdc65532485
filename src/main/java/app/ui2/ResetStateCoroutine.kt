/*
 * Downloads and merges the given snips, then clears the selection by setting selectedIndex to -1
 * once that call returns.
 */
package app.ui2

import app.download2.VideoProcessor
import com.garlato.snipbackai.data.DownloadSnipInfo

internal suspend fun resetState(fragment: TabletVideoPlayerFragment, snips: ArrayList<DownloadSnipInfo>) {
    VideoProcessor(null).downloadSnipsAndMerge(fragment.requireContext(), snips)
    fragment.selectedIndex = -1
}

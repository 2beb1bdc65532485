package app.ui2

import app.download2.VideoProcessor

internal suspend fun resetState(fragment: VideoPlayerFragment3, snips: ArrayList<BufferSegment?>) {
    VideoProcessor(null).downloadSnipsAndMerge(fragment.requireContext(), snips)
    // Runs only after the merge returns; if the merge throws, the selection is left unchanged.
    fragment.selectedIndex = -1
}

package app.ui

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

class VideoLoadContinuation(
    val fragment: DialogHelper,
    val binding: BookmarkHolder,
    val deviceId: String
) : suspend (CoroutineScope) -> Unit {
    
    /**
     * Loads the video for deviceId into the holder's videoView.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val videoView: PlayerView = binding.videoView
        fragment.loadVideo(videoView, deviceId)
    }
}

/*
 * After a half-second pause, stops and releases the fragment's player and resets its playback
 * fields. It then restarts the fragment, returning early when the fragment is detached from an
 * activity.
 */
package app.ui2

import app.stats.VideoViewMode
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.delay

internal class StopVideoJob(private val fragment: VideoPlayerFragment) {

    suspend fun run() {
        delay(500L)
        fragment.getActivity() ?: return
        fragment.player?.stop()
        fragment.player?.let { player ->
            player.setVideoSurface(null)
            player.release()
            fragment.contentType = VideoViewMode.GAMEVIDEO
            fragment.player = null
            fragment.lastSeekTime = 0L
        }
        Utils.restartFragment(fragment.requireActivity(), fragment.TAG)
    }
}

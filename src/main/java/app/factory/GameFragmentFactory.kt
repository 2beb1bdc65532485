package app.factory

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui2.TabletVideoPlayerFragment

/** Builds the tablet player for a recorded game, with the same arguments as the phone player. */
object GameFragmentFactory {
    @JvmStatic
    fun newInstance(
        gameId: Int, launchWithView: Int, gameName: String, playbackUrls: ArrayList<String>,
        isLive: Boolean, seekTo75: Boolean
    ): Fragment = TabletVideoPlayerFragment().apply {
        arguments = Bundle().apply {
            putInt("gameId", gameId)
            putInt("launch_with_view", launchWithView)
            putString("gameName", gameName)
            putStringArrayList("playbackUrls", playbackUrls)
            putBoolean("is_live", isLive)
            putBoolean("seek_to_75", seekTo75)
        }
    }
}

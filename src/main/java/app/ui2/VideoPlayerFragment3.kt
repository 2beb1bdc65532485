package app.ui2

import androidx.fragment.app.Fragment
import app.factory.GameFragmentFactory
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem

/** Tablet player of a recorded game: the same screen as [VideoPlayerFragment]. */
class VideoPlayerFragment3 : VideoPlayerFragment() {
    companion object {
        /** Static flag that the player's helpers read. */
        @JvmField
        var animating = false

        /** Bookmark videos being fetched for sharing; BookmarkControl skips one already queued. */
        @JvmField
        val bookmarkDownloadQueue = ArrayList<BookmarkPlaylistInfoItem>()

        @JvmStatic
        fun newInstance(
            gameId: Int, launchWithView: Int, gameName: String, playbackUrls: ArrayList<String>,
            isLive: Boolean = false, seekTo75: Boolean = false
        ): Fragment = GameFragmentFactory.newInstance(gameId, launchWithView, gameName, playbackUrls, isLive, seekTo75)
    }
}

package app.heartbeat

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.stats.ScreenType
import app.ui2.GameWebViewFragment
import app.ui2.GamesDashboardFragment
import app.ui2.LiveVideoPlayerFragment
import app.ui2.MultiViewFragment
import app.ui2.RecorderFragment
import app.stats.RecordingCommand
import app.ui2.ReportViewerFragment
import app.ui2.UsersFragment
import app.ui2.VideoPlayerFragment
import app.ui2.WebpageFragment
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.services.DownloadService

/**
 * The companion type of the screens and services (each companion is one of these, told apart by
 * kind), and the factory functions that build a screen with its arguments or start a download.
 */
open class FragmentFactory(@JvmField val kind: Int, @JvmField val flags: Int) {

    companion object {
        /** The recorder, opened for a kiosk command (or none). */
        @JvmStatic
        fun create(command: RecordingCommand?): Fragment = RecorderFragment.newInstance(command)

        /** The PDF viewer for a downloaded file: its local path and the URL it came from. */
        @JvmStatic
        fun create(pdfPath: String?, pdfUrl: String?): Fragment = ReportViewerFragment().apply {
            arguments = Bundle().apply {
                putString("path_to_pdf", pdfPath)
                putString("url_to_pdf", pdfUrl)
            }
        }

        /** The web page of a game; "0" or an empty id shows the page alone. */
        @JvmStatic
        fun newInstance(webUrl: String, gameId: String): Fragment = GameWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("webUrl", webUrl)
                putString("gameId", gameId)
            }
        }

        /** The recorded-game player. */
        @JvmStatic
        fun newInstance(
            gameId: Int, launchWithView: Int, gameName: String, playbackUrls: ArrayList<String>,
            isLive: Boolean = false, seekTo75: Boolean = false
        ): Fragment = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putInt("gameId", gameId)
                putInt("launch_with_view", launchWithView)
                putString("gameName", gameName)
                putStringArrayList("playbackUrls", playbackUrls)
                putBoolean("is_live", isLive)
                putBoolean("seek_to_75", seekTo75)
            }
        }

        @JvmStatic
        fun newGameDetailFragment(
            gameId: Int, launchWithView: Int, gameName: String, playbackUrls: ArrayList<String>,
            isLive: Boolean, seekTo75: Boolean
        ): Fragment = newInstance(gameId, launchWithView, gameName, playbackUrls, isLive, seekTo75)

        /** The live-stream player; uniqueId is not read by the screen. */
        @JvmStatic
        fun newLiveInstance(gameId: Int, uniqueId: Int, gameName: String, playbackUrls: ArrayList<String>): Fragment =
            LiveVideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putInt("gameId", gameId)
                    putString("gameName", gameName)
                    putStringArrayList("playbackUrls", playbackUrls)
                }
            }

        @JvmStatic
        fun createLiveFragment(gameId: Int, uniqueId: Int, gameName: String, playbackUrls: ArrayList<String>): Fragment =
            newLiveInstance(gameId, uniqueId, gameName, playbackUrls)

        @JvmStatic
        fun createGameFragment(gameId: Int, uniqueId: Int, gameName: String, playbackUrls: ArrayList<String>): Fragment =
            newLiveInstance(gameId, uniqueId, gameName, playbackUrls)

        @JvmStatic
        fun newPlayerFragment(gameId: Int, uniqueId: Int, gameName: String, playbackUrls: ArrayList<String>): Fragment =
            newLiveInstance(gameId, uniqueId, gameName, playbackUrls)

        /** The multi-camera view of one bookmark over the game's sessions. */
        @JvmStatic
        fun newMultiCameraFragment(gameId: Int, sessions: ArrayList<SessionItem>, bookmark: BookmarksItem): Fragment =
            MultiViewFragment().apply {
                arguments = Bundle().apply {
                    putInt("gameId", gameId)
                    putParcelableArrayList("sessions_list", sessions)
                    putParcelable("bookmark_extra", bookmark)
                }
            }

        /** Members (isFollowers false) or followers of the current team. */
        @JvmStatic
        fun newUsersFragment(isFollowers: Boolean): Fragment = UsersFragment().apply {
            arguments = Bundle().apply { putBoolean("isFollowers", isFollowers) }
        }

        @JvmStatic
        fun createUsersFragment(isFollowers: Boolean): Fragment = newUsersFragment(isFollowers)

        /** The users/teams web page of a dashboard tile. */
        @JvmStatic
        fun newListFragment(isUser: Boolean, tile: ScreenType, isHomeOrg: Boolean, teamUniqueNumber: String): Fragment =
            WebpageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isUser", isUser)
                    putInt("dashboardTileCode", tile.code)
                    putBoolean("isHomeOrg", isHomeOrg)
                    putString("teamUniqueNumber", teamUniqueNumber)
                }
            }

        @JvmStatic
        fun createWebPageFragment(isUser: Boolean, tile: ScreenType, isHomeOrg: Boolean, teamUniqueNumber: String): Fragment =
            newListFragment(isUser, tile, isHomeOrg, teamUniqueNumber)

        /**
         * The games screen. isPreviewMode opens it to pick a game to record; section is the code
         * of the LibrarySection tab to show.
         */
        @JvmStatic
        fun createGamesFragment(isPreviewMode: Boolean, section: Int): GamesDashboardFragment =
            GamesDashboardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_preview_mode", isPreviewMode)
                    putInt("game_dashboard_tab_selected", section)
                }
            }

        @JvmStatic
        fun create(isPreviewMode: Boolean, section: Int): GamesDashboardFragment =
            createGamesFragment(isPreviewMode, section)

        @JvmStatic
        @JvmOverloads
        fun newGamesFragment(isPreviewMode: Boolean = false): GamesDashboardFragment =
            GamesDashboardFragment().apply {
                arguments = Bundle().apply { putBoolean("is_preview_mode", isPreviewMode) }
            }

        /**
         * DownloadService.startDownload under the companion's name: downloadAction true runs
         * DownloadJob (trim/copy into the downloads folder), false runs ShareJob.
         */
        @JvmStatic
        @JvmOverloads
        fun startDownload(
            context: Context, streamUrl: String, bookmarkTimes: String?, outputPath: String,
            gameName: String, downloadAction: Boolean, addWatermark: Boolean = false
        ) = DownloadService.startDownload(
            context, streamUrl, bookmarkTimes, outputPath, gameName, downloadAction, addWatermark
        )
    }
}

/*
 * Shows the fragment's progress bar, then has a REST controller request the current game's data,
 * bookmarks, rosters, custom tags, merge bookmarks, snipreels and share details, one after
 * another.
 */
package app.ui2


import android.view.View
import com.garlato.snipbackai.rest.RestClientController

private class GameDataLoader(private val fragment: LiveVideoPlayerFragment) {
    suspend operator fun invoke() {
        fragment.progressBar.setVisibility(View.VISIBLE)
        fragment.progressBar.show()
        val controller = RestClientController(fragment.requireContext().getApplicationContext())
        val game = fragment.game
        // A missing game falls back to id 0 here and in every later request; isPlaybackStarted is
        // set only after this call returns.
        controller.getGameData(game?.id ?: 0)
        fragment.isPlaybackStarted = true
        controller.getBookMarksList(fragment.game?.id ?: 0)
        controller.listRosters(fragment.game?.id ?: 0)
        controller.listCustomTag(fragment.prefs.getInt("user_id", 0), 1)
        controller.listCustomMergeBookmark(fragment.game?.id ?: 0, 0)
        controller.getSnipreels(fragment.game?.id ?: 0)
        controller.listBookmarkRoaster(fragment.game?.id ?: 0)
        controller.getShareGameSnipreelsDetails(fragment.prefs.getInt("user_id", 0), fragment.game?.id ?: 0)
    }
}

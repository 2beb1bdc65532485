/*
 * Adds a handler for a chosen film item to RecruiterPlayerProfileFragment. It fires a series of
 * REST requests keyed by the game id and ignores their return values. It starts offline bookmark
 * syncing when the local database holds bookmarks for that game. Last, it records the game as the
 * current one in shared preferences.
 */
package app.recruiter

import android.content.Intent

import androidx.core.content.edit

import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.SyncOfflineBookmarkService

// Fetches all data of the selected game and stores it as the current game.
fun RecruiterPlayerProfileFragment.onFilmSelected(data: PlayerFilmItem) {
    // Does nothing once the view binding is gone, so no requests go out after the view is
    // destroyed.
    if (binding == null) return
        val roomDb = DBRepository(requireActivity())
        val client = RestClientController(requireContext().applicationContext)
        client.getGameData(data.id)
        isFollowing = true
        client.getBookMarksList(data.id)
        client.listRosters(data.id)
        // Custom tags are requested by user id, not by game id. A missing user_id preference is
        // sent as 0.
        client.listCustomTag(preferences.getInt("user_id", 0), 1)
        client.listCustomMergeBookmark(data.id, 0)

        client.getSnipreels(data.id)
        client.listBookmarkRoaster(data.id)
        client.getSharedStatBookMarksList(data.id, 1)
        client.getShareGameSnipreelsDetails(preferences.getInt("user_id", 0), data.id)
        client.listStatHomeAndAwayTeams(data.id, ApiCallbacks.listStatHomeAndAwayTeamsCallback(requireContext()))
        client.listOrgCustomTagCollectionMapping()
        client.listTagsWithOrgCustomCollectionMapping()
        client.listGameStatSettings(data.id)
        val offlineBookmarks=roomDb.getOfflineBookmarks()
        // The sync service starts only if at least one stored offline bookmark belongs to this
        // game, so an empty table starts nothing.
        if (offlineBookmarks.any { it.gameId==data.id }) {
            client.context.startService(Intent(requireContext(), SyncOfflineBookmarkService::class.java))
        }

        // The organization id is copied from the org_id preference and becomes 0 when that
        // preference is unset.
        preferences.edit {
            putInt("selected_game_id", data.id)
            putString("selected_game_name", data.name)
            putInt("organization_id", preferences.getInt("org_id", 0))
        }
}

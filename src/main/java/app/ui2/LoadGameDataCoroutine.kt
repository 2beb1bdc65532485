/*
 * Loads everything needed for a selected game by issuing a series of REST requests, then saves the
 * selection in preferences. Despite its name, run() is an ordinary blocking call that only starts
 * requests. The results are not handled here; only the home/away teams request passes an explicit
 * callback. For a non-null game, the data request and flag come first and the preference write
 * comes last.
 */
package app.ui2

import app.listeners.ActionCallback
import app.stats.SportType
import android.content.Context
import app.download2.runIfFragmentActive
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

/** `LoadGameDataCoroutine`.
 *
 * Requests the data of the selected game from the server and stores the
 * game selection in the preferences.
 */
class LoadGameDataCoroutine(
    private val fragment: BookmarkerFragment,
    private val game: GameItem?
) {
    fun run() {
        // The repository is used only to find mapped teams that are missing locally.
        val repository = DBRepository(fragment.requireActivity())
        // Runs ActionCallback with mode 1 only while the fragment is active, before any request.
        // It also runs when the game is null.
        fragment.runIfFragmentActive(ActionCallback(fragment, 1) as Context.() -> Unit)

        val restClientController = RestClientController(fragment.requireContext().applicationContext)
        // With a null game no request is made and the stored selection is left unchanged.
        if (game != null) {
            restClientController.getGameData(game.id)
            // The flag is set once the game data request has been issued, not when a response
            // arrives.
            fragment.gameDataRequested = true

            restClientController.getBookMarksList(game.id)
            restClientController.listRosters(game.id)

            // The user id comes from preferences and defaults to 0 when absent.
            restClientController.listCustomTag(fragment.prefs.getInt("user_id", 0), 1)
            restClientController.listCustomMergeBookmark(game.id, 0)

            restClientController.getSnipreels(game.id)
            restClientController.listBookmarkRoaster(game.id)
            restClientController.getSharedStatBookMarksList(game.id, 1)
            restClientController.getShareGameSnipreelsDetails(
                fragment.prefs.getInt(
                    "user_id", 0
                ), game.id
            )

            // This is the only request here given a callback, built from the fragment's context.
            restClientController.listStatHomeAndAwayTeams(
                game.id, ApiCallbacks.listStatHomeAndAwayTeamsCallback(
                    fragment.requireContext()
                )
            )


            restClientController.listOrgCustomTagCollectionMapping()
            restClientController.listTagsWithOrgCustomCollectionMapping()

            // Picks the scorecard request from the game's sport code; a category matching none of
            // these codes gets no scorecard request.
            when (game.category) {
                SportType.WEIGHT_LIFTING.code -> {
                    restClientController.getWeightLiftingScores(game.id)
                }

                SportType.FOOTBALL.code -> {
                    restClientController.getFootballScorecardList(game.id)
                }

                SportType.TENNIS.code -> {
                    restClientController.getTennisScorecardList(game.id)
                }

                SportType.VOLLEYBALL.code -> {
                    restClientController.getVolleyballScorecardList(game.id)
                }

                SportType.BASKETBALL.code -> {
                    restClientController.getBasketballScorecardList(game.id)
                }

                SportType.BASEBALL.code -> {
                    restClientController.getBaseballScorecardList(game.id)
                }

                SportType.GENERIC.code -> {
                    restClientController.getDefaultGameScorecardList(game.id)
                }
            }
            restClientController.listGameStatSettings(game.id)


            // Collect the ids of mapped teams that are not stored locally yet
            var teamIds: String = ""
            // Builds a comma-separated list of missing team ids. For example, mappings (type 1, id
            // 5, not stored), (type 3, id 7) and (type 2, id 9, not stored) give "5,9". Type 3
            // mappings are always skipped.
            game.teamMapping?.forEach { teamMapping ->
                if (teamMapping.type != 3) {
                    // A null team_id skips the mapping; the id is converted to Int for the local
                    // lookup.
                    if (teamMapping.team_id?.let { repository.getTeamById(it.toInt()) == null } == true) {
                        teamIds = if (teamIds.isEmpty()) teamMapping.team_id.toString()
                        else teamIds + "," + teamMapping.team_id
                    }
                }
            }
            // Teams and their users are fetched only when at least one id is missing. These two
            // requests go through the fragment's restClient, not the controller created above.
            if (teamIds.isNotEmpty()) {
                fragment.restClient.listTeamsByTeamIds(
                    fragment.prefs.getInt(
                        "user_id", 0
                    ), teamIds
                )
                fragment.restClient.listAllUsersByTeamIds(
                    fragment.prefs.getInt(
                        "user_id", 0
                    ), teamIds
                )
            }
            // The selection is saved after all requests have been issued; apply() writes
            // asynchronously.
            fragment.prefs.edit().putInt("selected_game_id", game.id)
                .putString("selected_game_name", game.name)
                .putInt("organization_id", game.organizationId).apply()
        }
    }
}

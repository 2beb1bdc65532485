/*
 * Requests the data a game's web view screen needs through RestClientController, then stores the
 * selected game in shared preferences. The game's category picks at most one sport-specific
 * scorecard request. Team ids that the game maps but the local database lacks are joined with
 * commas, so teams and their users are requested in one call each.
 */
package app.ui2

import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import app.stats.SportType

class GameDataLoader2(private val owner: GameWebViewFragment) {
    fun load() {
        var str: String
        val dbRepository = DBRepository(owner.requireActivity())
        val restClient = RestClientController(owner.requireContext().applicationContext)
        restClient.getGameData(owner.item.id)
        // hasLoaded is set right after the game data request, before the remaining list requests
        // are issued.
        owner.hasLoaded = true
        restClient.getBookMarksList(owner.item.id)
        restClient.listRosters(owner.item.id)
        restClient.listCustomTag(owner.userId, 1)
        restClient.listCustomMergeBookmark(owner.item.id, 0)
        restClient.getSnipreels(owner.item.id)
        restClient.listBookmarkRoaster(owner.item.id)
        restClient.getSharedStatBookMarksList(owner.item.id, 1)
        restClient.getShareGameSnipreelsDetails(owner.userId, owner.item.id)
        restClient.listStatHomeAndAwayTeams(owner.item.id, ApiCallbacks.listStatHomeAndAwayTeamsCallback(owner.requireContext()))
        restClient.listOrgCustomTagCollectionMapping()
        restClient.listTagsWithOrgCustomCollectionMapping()
        val category = owner.item.category
        // A category that matches none of these codes requests no scorecard list, but game stat
        // settings are still requested below.
        if (category == SportType.WEIGHT_LIFTING.code) {
            restClient.getWeightLiftingScores(owner.item.id)
        } else if (category == SportType.BASEBALL.code) {
            restClient.getBaseballScorecardList(owner.item.id)
        } else if (category == SportType.BASKETBALL.code) {
            restClient.getBasketballScorecardList(owner.item.id)
        } else if (category == SportType.VOLLEYBALL.code) {
            restClient.getVolleyballScorecardList(owner.item.id)
        } else if (category == SportType.TENNIS.code) {
            restClient.getTennisScorecardList(owner.item.id)
        } else if (category == SportType.FOOTBALL.code) {
            restClient.getFootballScorecardList(owner.item.id)
        } else if (category == SportType.GENERIC.code) {
            restClient.getDefaultGameScorecardList(owner.item.id)
        }
        restClient.listGameStatSettings(owner.item.id)
        var str2 = ""
        owner.item.teamMapping?.let {
            for (teamMappingItem in it) {
                val type = teamMappingItem.type
                // A mapping is kept only when its type is not 3 and a non-null team_id names a
                // team absent from the local database; a null team_id yields null rather than
                // true, so it is skipped.
                if ((type == null || type != 3) && teamMappingItem.team_id?.let { teamId -> dbRepository.getTeamById(teamId.toInt()) == null } == true) {
                    // Example: missing ids 12 and 40 build "12", then "12,40".
                    if (str2.length == 0) {
                        str2 = teamMappingItem.team_id.toString()
                    } else {
                        str = str2 + "," + teamMappingItem.team_id
                        str2 = str
                    }
                }
            }
            // Both requests are skipped when every mapped team is excluded or already stored
            // locally.
            if (str2.length > 0) {
                restClient.listTeamsByTeamIds(owner.userId, str2)
                restClient.listAllUsersByTeamIds(owner.userId, str2)
            }
        }
        // Runs after all requests are issued, whether or not any team ids were collected.
        owner.pref.edit()
            .putInt("selected_game_id", owner.item.id)
            .putString("selected_game_name", owner.item.name)
            .putInt("organization_id", owner.item.organizationId)
            .apply()
    }
}

/*
 * Loads everything a selected game needs when the user opens it from the games dashboard. It locks
 * the option list behind a spinner and sends a fixed set of REST requests for the game. It adds
 * one scorecard request chosen by sport category. It starts offline bookmark sync when needed and
 * fetches teams missing from the local database. It saves the selection to preferences so later
 * screens know which game, name and organization are current.
 */
package app.ui2

import android.content.Intent
import android.view.View
import app.stats.SportType
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.SyncOfflineBookmarkService

class LoadGameDataJob(private val fragment: GamesDashboardFragment, private val game: GameItem) {
    fun run() {
        // With no view binding the whole load is skipped, so no request is sent.
        val binding = fragment.binding ?: return

        binding.loadingIndicator.visibility = View.VISIBLE
        binding.loadingIndicator.show()
        val optionList = binding.optionList
        // Every child of the option list is disabled; this method never re-enables them.
        for (i in 0 until optionList.childCount) {
            optionList.getChildAt(i).setEnabled(false)
        }

        val dbRepository: DBRepository = DBRepository(fragment.requireActivity())
        val restClient = RestClientController(fragment.requireContext().applicationContext)

        restClient.getGameData(game.id)
        fragment.isLiveFilter = true
        restClient.getBookMarksList(game.id)
        restClient.listRosters(game.id)
        restClient.listCustomTag(fragment.userId, 1)
        restClient.listCustomMergeBookmark(game.id, 0)
        restClient.getSnipreels(game.id)
        restClient.listBookmarkRoaster(game.id)
        restClient.getSharedStatBookMarksList(game.id, 1)
        restClient.getShareGameSnipreelsDetails(fragment.userId, game.id)
        restClient.listStatHomeAndAwayTeams(
            game.id,
            ApiCallbacks.listStatHomeAndAwayTeamsCallback(fragment.requireContext())
        )
        restClient.listOrgCustomTagCollectionMapping()
        restClient.listTagsWithOrgCustomCollectionMapping()

        val category = game.category
        // There is no else branch, so a category matching none of these sport codes requests no
        // scorecard at all.
        when {
            category == SportType.WEIGHT_LIFTING.code ->
                restClient.getWeightLiftingScores(game.id)
            category == SportType.BASEBALL.code ->
                restClient.getBaseballScorecardList(game.id)
            category == SportType.BASKETBALL.code ->
                restClient.getBasketballScorecardList(game.id)
            category == SportType.VOLLEYBALL.code ->
                restClient.getVolleyballScorecardList(game.id)
            category == SportType.TENNIS.code ->
                restClient.getTennisScorecardList(game.id)
            category == SportType.FOOTBALL.code ->
                restClient.getFootballScorecardList(game.id)
            category == SportType.GENERIC.code ->
                restClient.getDefaultGameScorecardList(game.id)
        }
        restClient.listGameStatSettings(game.id)

        // Sync runs only if at least one locally stored offline bookmark belongs to this game;
        // bookmarks of other games do not trigger it.
        val offlineBookmarks = dbRepository.getOfflineBookmarks()
        if (offlineBookmarks.any { it.gameId == game.id }) {
            restClient.context.startService(
                Intent(
                    fragment.requireContext(),
                    SyncOfflineBookmarkService::class.java
                )
            )
        }

        var teamsToLoad = ""
        // Collects a comma-separated id list of mapped teams that are absent locally and whose
        // type is null or not 3. Mappings with a null team_id are skipped. For example, missing
        // teams 5 and 9 give "5,9".
        game.teamMapping?.forEach { mapping ->
            if (mapping.type?.takeIf { it == 3 } == null &&
                mapping.team_id?.let { dbRepository.getTeamById(it.toInt()) == null } == true
            ) {
                teamsToLoad = if (teamsToLoad.isEmpty())
                    mapping.team_id.toString()
                else
                    "$teamsToLoad,${mapping.team_id}"
            }
        }
        // Both team and user lists are requested only when at least one team was missing.
        if (teamsToLoad.isNotEmpty()) {
            fragment.getApiClient().listTeamsByTeamIds(fragment.userId, teamsToLoad)
            fragment.getApiClient().listAllUsersByTeamIds(fragment.userId, teamsToLoad)
        }

        // apply() writes asynchronously, and any earlier selected game, name and organization are
        // overwritten.
        fragment.getPreferences().edit()
            .putInt("selected_game_id", game.id)
            .putString("selected_game_name", game.name)
            .putInt("organization_id", game.organizationId)
            .apply()

        // When the fragment is locked and the game's organization is not stored locally, every
        // team of the game is requested, not just the missing ones. Teams 4 and 7 give "4,7".
        if (fragment.isLocked) {
            val organizationId = game.organizationId
            if (fragment.dbRepository.getOrganizationById(organizationId) == null && game.teams != null) {
                var teamIds = ""
                for (i2 in game.teams.indices) {
                    teamIds = if (teamIds.isEmpty()) {
                        game.teams[i2].id.toString()
                    } else {
                        "$teamIds,${game.teams[i2].id}"
                    }
                }
                restClient.listTeamsByTeamIds(fragment.userId, teamIds)
                restClient.listAllUsersByTeamIds(fragment.userId, teamIds)
            }
        }
    }
}

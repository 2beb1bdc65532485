package app.ui2

import app.heartbeat.FragmentFactory
import app.analytics.AppFragmentHelper
import android.util.Log
import androidx.fragment.app.Fragment
import app.download2.showToastAsync
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamMappingItem
import com.garlato.snipbackai.room.DBRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles a fetched game: stores the game or picks an organization for it locally, records the
 * selected game in the fragment's prefs, requests teams that are missing, then opens a player or
 * game screen or reports that the video is not ready yet. hasAccess is a BooleanRef owned by the
 * caller, so its final value is visible to the caller, and urls is the caller's list, which this
 * class appends stream or game urls to.
 */
internal class SelectGameResponse(
    private val repository: DBRepository,
    private val game: GameItem?,
    private val fragment: DashboardFragment,
    private val hasAccess: Ref.BooleanRef,
    private val urls: ArrayList<String>,
    private val organizationMode: Int
) {
    /**
     * Must be called from a coroutine because the repository calls suspend. The first block picks
     * one of three cases: the game is already stored locally, only its organization is stored, or
     * neither is stored.
     */
    suspend fun run() {
        val game = game
        // A null game is looked up as id 0. For a known game the row is refreshed, access is
        // granted, and the game's own organization becomes current with is_home_org false.
        if (repository.getGameById(game?.id ?: 0) != null) {
            if (game != null) {
                repository.updateGame(game)
                Log.d(fragment.logTag, "onResponse: ${game.organizationId}")
                hasAccess.element = true
                fragment.prefs.edit().putInt("org_id", game.organizationId)
                    .apply()
                fragment.prefs.edit().putBoolean("is_home_org", false).apply()
            }
        } else if (repository.getOrganizationById(game?.organizationId ?: 0) == null) {
            // Games posted to the website open under the user's home organization. hasAccess keeps
            // whatever value the caller set in this branch.
            if (game != null && game.postToWebsite == 1) {
                val homeOrg = repository.getHomeOrganizationById(
                    fragment.prefs.getInt("user_id", 0)
                )
                val organization: Organization? = if (homeOrg != null) {
                    homeOrg.first()
                } else {
                    null
                }
                fragment.prefs.edit().putInt("org_id", organization?.id ?: 0)
                    .apply()
                // This second write replaces the one above, so org_id ends as the home
                // organization id, or as the game's organization id when no home organization is
                // found.
                fragment.prefs.edit().putInt("org_id", organization?.id ?: game.organizationId)
                    .apply()
                fragment.prefs.edit().putBoolean("is_home_org", true).apply()
            } else {
                // Access is denied. A toast is shown, PostedActionCoroutine is launched on the
                // main dispatcher, and the return skips the team requests and the selected_game
                // prefs below.
                hasAccess.element = false
                val fragmentActivity = fragment.requireActivity()
                fragmentActivity.showToastAsync(
                    "You don’t have access to this game, please inform the admin/coach to add you in the environment",
                    false
                )
                CoroutineScope(Dispatchers.Main).launch(
                    block = PostedActionCoroutine(fragment, organizationMode, null) as suspend CoroutineScope.() -> Unit
                )
                return
            }
        } else {
            // The game's organization is stored locally, so the game is inserted, access is
            // granted and org_id is set to the game's organization.
            game?.let {
                repository.insertGameItem(it)
            }
            Log.d(fragment.logTag, "onResponse: ${game?.organizationId}")
            hasAccess.element = true
            fragment.prefs.edit().putInt("org_id", game?.organizationId ?: 0)
                .apply()
            fragment.prefs.edit().putBoolean("is_home_org", false).apply()
        }

        // Request the teams (and their users) that are not stored locally yet
        val teamMappings = game?.teamMapping
        if (teamMappings != null) {
            // Builds a comma-separated list of team ids that are not yet stored. For example,
            // mappings with team ids 4 (stored), 7 and 9 (not stored) give "7,9". Mappings of type
            // 3 are ignored, and repeated ids are not removed.
            var teamIds = ""
            val mappingIterator = teamMappings.iterator()
            while (mappingIterator.hasNext()) {
                val teamMapping: TeamMappingItem = mappingIterator.next()
                val type = teamMapping.type
                if (type == null || type != 3) {
                    val teamId = teamMapping.team_id
                    // A mapping without a team id is skipped.
                    val team: TeamItem? = if (teamId != null) fragment.dbRepository.getTeamById(teamId.toInt()) else null
                    if (teamId != null && team == null) {
                        if (teamIds.isEmpty()) {
                            teamIds = teamMapping.team_id.toString()
                        } else {
                            val builder = StringBuilder()
                            builder.append(teamIds)
                            builder.append(",")
                            builder.append(teamMapping.team_id)
                            teamIds = builder.toString()
                        }
                    }
                }
            }

            // Both requests share the same id string and fragment.orgId. Nothing is requested when
            // every team is already stored or skipped.
            if (teamIds.isNotEmpty()) {
                fragment.restClient.listTeamsByTeamIds(fragment.orgId, teamIds)
                fragment.restClient.listAllUsersByTeamIds(fragment.orgId, teamIds)
            }
        }

        val selectedGameId = game?.id ?: 0
        val selectedGameName = game?.name ?: ""
        val organizationId = game?.organizationId ?: 0
        // These prefs are written even for a null game, as id 0, an empty name and organization 0.
        fragment.prefs.edit().putInt("selected_game_id", selectedGameId)
            .putString("selected_game_name", selectedGameName)
            .putInt("organization_id", organizationId)
            .apply()

        if (!hasAccess.element) {
            // If snips already exist for the game, the method ends here without showing any toast.
            val allSnips = fragment.dbRepository.getAllSnipsByGameId(game?.id ?: 0)
            if (!allSnips.isNullOrEmpty()) {
                return
            }
            if (game != null) {
                // gameDate is multiplied by 1000 to get milliseconds, so 1700000000 becomes
                // 1700000000000 before it is passed to RecordingCheckLambda.
                val gameDateMillis = game.gameDate.toLong() * 1000
                if (fragment.dbRepository.getAllSnipsByGameId(game.id).isEmpty()) {
                    withContext(Dispatchers.Main) {
                        (RecordingCheckLambda(gameDateMillis, fragment, game, null) as suspend CoroutineScope.() -> Any?).invoke(this)
                    }
                }
            }
            fragment.requireActivity().showToastAsync("Video will be available shortly", false)
        } else {
            // Access is granted, so the live-player flag is cleared before a screen is chosen.
            val editor = fragment.prefs.edit()
            editor.putBoolean("is_from_live_videoplayer", false)
            editor.apply()
            // newUrls refers to the same list as urls, so adding to it below also changes the
            // caller's list.
            val newUrls = urls
            if (game != null && game.isLiveBroadcasting == 1) {
                val sessionList = fragment.dbRepository.getSessionByGameId(game.id) ?: emptyList<SessionItem>()
                val liveSessionList = ArrayList<SessionItem>()
                val sessionIterator = sessionList.iterator()

                // Sessions that are live and have a stream url
                while (sessionIterator.hasNext()) {
                    val item = sessionIterator.next() as SessionItem
                    if (item.status == 1) {
                        val rtmpStreamUrl = item.rtmp_stream_url
                        if (rtmpStreamUrl != null && !rtmpStreamUrl.isEmpty()) {
                            liveSessionList.add(item)
                        }
                    }
                }

                // Only the first live session's stream url is added and played, even when several
                // sessions qualify.
                if (!liveSessionList.isEmpty()) {
                    val liveSession = liveSessionList.first()
                    newUrls.add(liveSession.rtmp_stream_url.toString())
                    AppFragmentHelper.loadFragment(
                        fragment.activity as AppMainActivity,
                        FragmentFactory.newLiveInstance(game.id, game.uniqueId, game.name, newUrls)
                    )
                } else {
                    AppFragmentHelper.loadFragment(
                        fragment.activity as AppMainActivity,
                        fragment.createGameFragment(
                            game = game,
                            items = newUrls,
                            showConfirmationDialog = if (sessionList.isNotEmpty()) {
                                // The confirmation dialog flag is true when at least one stored
                                // session has a non-empty url, and false when there are no
                                // sessions.
                                var hasSessionUrl = false
                                val sessionUrl = sessionList.iterator()
                                while (sessionUrl.hasNext()) {
                                    if (!(sessionUrl.next() as SessionItem).url.isNullOrEmpty()) {
                                        hasSessionUrl = true
                                        break
                                    }
                                }
                                hasSessionUrl
                            } else {
                                false
                            }
                        )
                    )
                }
            } else {
                // A game that is not broadcasting live and has no url of its own opens the game
                // screen with the confirmation dialog flag set.
                if (game?.url == null) {
                    AppFragmentHelper.loadFragment(
                        fragment.activity as AppMainActivity,
                        fragment.createGameFragment(game!!, urls, true)
                    )
                } else {
                    // The game url is appended to the list, and the show-in-browser prompt pref is
                    // set before the video player opens.
                    urls.add(game.url)
                    val browserEditor = fragment.prefs.edit()
                    browserEditor.putBoolean("pref_prompt_show_in_browser", true)
                    browserEditor.apply()
                    val activity = fragment.activity as AppMainActivity
                    val context = fragment.requireContext()
                    // The isTablet resource chooses TabletVideoPlayerFragment over VideoPlayerFragment.
                    val playerFragment: Fragment = if (context.resources.getBoolean(R.bool.isTablet)) {
                        TabletVideoPlayerFragment.newInstance(game.id, game.uniqueId, game.name, urls)
                    } else {
                        FragmentFactory.newInstance(game.id, game.uniqueId, game.name, urls)
                    }
                    AppFragmentHelper.loadFragment(activity, playerFragment)
                }
            }
        }
    }
}

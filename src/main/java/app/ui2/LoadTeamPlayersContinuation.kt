/*
 * Runs as a suspend block and rebuilds the player list for the game whose id is stored under
 * "selected_game_id". It fills the fragment's homeTeams from the game's team mappings. Then, for
 * each team, it reads the team from the repository, keeps player-role members, loads those users,
 * copies jersey numbers onto them and appends (player, team name) pairs to pendingItems. The
 * result then sets the layout: either an empty-state message or the list, shown through a
 * PlayerCheckboxAdapter that is created once and reused. teamRef is overwritten for every team, so
 * afterwards it holds the last team looked up.
 */
package app.ui2


import android.view.View
import app.stats.UserRole
import app.ui4.PlayerCheckboxAdapter
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamMappingItem
import com.garlato.snipbackai.data.TeamsItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LoadTeamPlayersContinuation(private val fragment: SelectTeamFragment, private val teamRef: Ref.ObjectRef<TeamItem?>) : suspend (CoroutineScope) -> Unit {
    // Load the players of every team of the selected game
    override suspend fun invoke(scope: CoroutineScope) {
        val selectTeamFragment = fragment
        // A missing key gives 0. If no game is found for the id, the method returns without
        // touching the layout.
        var gameId = selectTeamFragment.getPreferences().getInt("selected_game_id", 0)
        var gameItem = selectTeamFragment.getRepository().getGameById(gameId)
        if (gameItem != null) {
            val teamsList = selectTeamFragment.homeTeams
            // Cleared first so that repeated runs rebuild the list instead of appending to it.
            teamsList.clear()
            val teamMappings = gameItem.teamMapping
            if (!teamMappings.isNullOrEmpty()) {
                val it = teamMappings.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val next = it.next() as TeamMappingItem
                    val teamMapping = next
                    // Mappings of type 3 are skipped and a null type is kept; each kept team
                    // starts with null as its third TeamsItem field.
                    if (teamMapping.type == null || teamMapping.type != 3) {
                        teamsList.add(
                            TeamsItem(
                                teamMapping.name,
                                teamMapping.team_id,
                                null
                            )
                        )
                    }
                }

                // Get the players of each team
                val pendingItems = selectTeamFragment.pendingItems
                // Cleared before loading so that only this game's teams end up in the adapter.
                pendingItems.clear()
                if (teamsList.isNotEmpty()) {
                    // Only the first team's id is checked. If it is null, or if every mapping was
                    // type 3 and the list is empty, control drops to the empty-state branch below
                    // with the action button shown.
                    if (teamsList.get(0).id != null) {
                        for (nextTeam in teamsList) {
                            val repository = selectTeamFragment.getRepository()
                            val nextTeamId = nextTeam.id
                            // A null team id is looked up as 0.
                            val parseInt = nextTeamId ?: 0
                            val teamById = repository.getTeamById(parseInt)
                            teamRef.element = teamById
                            val playerArray = if (teamById != null) teamById.playersList else null
                            val playerArray2 = playerArray

                            // A null roleId counts as the player role, and any other role is
                            // dropped. A team that isn't found gives a null list and so an empty
                            // id list.
                            val filteredPlayers = if (playerArray2 != null) playerArray2.filter { player ->
                                (player.roleId ?: UserRole.PLAYER.roleId) == UserRole.PLAYER.roleId ||
                                    (player.roleId ?: UserRole.PLAYER.roleId) == 0  // role 0 also counts as a player
                            }.toList() else null

                            // Get all player IDs from the filtered players
                            val playerIds = if (filteredPlayers != null) filteredPlayers.map { it.userId.toString() } else emptyList()

                            // Get team details for jersey number lookup
                            val team = teamRef.element

                            // Get all users by IDs from repository
                            val list = selectTeamFragment.getRepository().getUsersByIds(playerIds)
                            // Capacity is sized to the number of users returned, or 0 when the
                            // lookup gives null.
                            val targetMap = ArrayList<Pair<Players, String>>(if (list != null) list.size else 0)
                            if (list != null) {
                                for (player in list) {
                                    // Set jersey number if team has player list
                                    val teamPlayers = team?.playersList
                                    if (teamPlayers != null) {
                                        // Scans the team roster for the user's id. If several
                                        // entries match, the last one wins, and jerseyNumber 7
                                        // becomes the string "7". With no match, the user's number
                                        // is left as it was.
                                        for (teamPlayer in teamPlayers) {
                                            if (teamPlayer.userId == player.id) {
                                                player.number = teamPlayer.jerseyNumber.toString()
                                            }
                                        }
                                    }
                                    val item = nextTeam
                                    val nextTeamName = if (item != null) item.name else null
                                    // A null team name is stored as "", so every pair carries a
                                    // non-null section name.
                                    targetMap.add(Pair(player, nextTeamName ?: ""))
                                }
                            }
                            pendingItems.addAll(targetMap)
                        }
                        // Checked after every team is processed; only when no team contributed a
                        // player is "No players found" shown, with the list and buttons hidden.
                        if (pendingItems.isEmpty()) {
                            selectTeamFragment.layoutBinding!!.secondaryLayout.visibility = View.VISIBLE
                            selectTeamFragment.layoutBinding!!.subtitleText.text = "No players found"
                            selectTeamFragment.layoutBinding!!.recyclerView.visibility = View.GONE
                            selectTeamFragment.layoutBinding!!.playerList.visibility = View.GONE
                            selectTeamFragment.layoutBinding!!.actionButton.visibility = View.GONE
                            selectTeamFragment.layoutBinding!!.progressBar.visibility = View.GONE
                        } else {
                            // The adapter is built lazily with the fragment's customTagId and
                            // reused on later runs, with only its teams updated.
                            if (selectTeamFragment.sectionAdapter == null) {
                                selectTeamFragment.sectionAdapter =
                                    PlayerCheckboxAdapter(
                                        selectTeamFragment.requireActivity(),
                                        selectTeamFragment.customTagId
                                    )
                            }
                            val adapter = selectTeamFragment.sectionAdapter
                            adapter?.updateTeams(pendingItems)
                            selectTeamFragment.layoutBinding!!.recyclerView.adapter =
                                selectTeamFragment.sectionAdapter
                            selectTeamFragment.layoutBinding!!.secondaryLayout.visibility = View.GONE
                            selectTeamFragment.layoutBinding!!.progressBar.visibility = View.GONE
                            selectTeamFragment.layoutBinding!!.listLayout.visibility = View.VISIBLE
                        }
                        // The create button is enabled in both outcomes once the first team had an
                        // id.
                        selectTeamFragment.layoutBinding!!.createButton.alpha = 1.0f
                        selectTeamFragment.layoutBinding!!.createButton.isEnabled = true
                        return
                    }
                    // Reached when the team list is empty or the first team id is null; the action
                    // button is shown instead of the list.
                    selectTeamFragment.layoutBinding!!.secondaryLayout.visibility = View.VISIBLE
                    selectTeamFragment.layoutBinding!!.actionButton.visibility = View.VISIBLE
                    selectTeamFragment.layoutBinding!!.progressBar.visibility = View.GONE
                    selectTeamFragment.layoutBinding!!.listLayout.visibility = View.GONE
                    return
                } else {
                    // Same empty state when the game has no team mappings at all.
                    selectTeamFragment.layoutBinding!!.secondaryLayout.visibility = View.VISIBLE
                    selectTeamFragment.layoutBinding!!.actionButton.visibility = View.VISIBLE
                    selectTeamFragment.layoutBinding!!.progressBar.visibility = View.GONE
                    selectTeamFragment.layoutBinding!!.listLayout.visibility = View.GONE
                    return
                }

            }
        }
    }
}

/*
 * Fills the dialog's player list for the game id saved in preferences. The game's team mappings
 * become selectedList. Each team's players are loaded from the repository and paired with the team
 * name in allTeams. The adapter then shows them, with players already tagged under customTagId
 * preselected. Views switch between an empty state and the list, and the create button is
 * re-enabled only on those two paths.
 */
package app.ui

import android.view.View
import app.stats.UserRole
import app.ui4.PlayerCheckboxAdapter
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamsItem
import kotlin.jvm.internal.Ref

internal suspend fun CreateGameDialog.loadTeamPlayers(teamRef: Ref.ObjectRef<TeamItem?>) {
    val binding = binding!!
    val savedGameId = prefs.getInt("selected_game_id", 0)
    val game: GameItem = repository.getGameById(savedGameId) ?: return

    selectedList.clear()

    val localMapping = game.teamMapping
    // Returning here skips clearing allTeams and leaves the create button untouched.
    if (localMapping.isNullOrEmpty()) return

    // Mappings of type 3 are not listed as teams
    for (item in localMapping) {
        if (item.type == null || item.type != 3) {
            selectedList.add(TeamsItem(item.name, item.team_id, null))
        }
    }

    allTeams.clear()

    // Only the first entry's id is checked; a later entry with a null id looks up team 0 below.
    if (selectedList.isEmpty() || selectedList.get(0).id == null) {
        binding.secondaryLayout.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.listLayout.visibility = View.GONE
        return
    } else {
        for (item in selectedList) {
            // teamRef ends up holding the last team looked up, and within each iteration it
            // supplies the jersey numbers.
            val team = repository.getTeamById(item.id ?: 0).also { teamRef.element = it }
            // A member with a null role counts as a player, and role 0 is accepted too, so roles
            // null, 0 and PLAYER pass while other roles are left out. A missing team gives an
            // empty id list.
            val playerIdList = team?.playersList?.filter {
                (it.roleId ?: UserRole.PLAYER.roleId) == UserRole.PLAYER.roleId ||
                        (it.roleId ?: UserRole.PLAYER.roleId) == 0
            }?.map { it.userId.toString() } ?: emptyList()

            val teamPlayerList = repository.getUsersByIds(playerIdList)
            val withTeamName: ArrayList<Pair<Players, String>> = ArrayList()
            if (teamPlayerList != null) {
                for (player in teamPlayerList) {
                    teamRef.element?.playersList?.forEach {
                        // Copies the jersey number from the matching team membership; if a user id
                        // appears twice, the last match wins.
                        if (it.userId == player.id) player.number = it.jerseyNumber.toString()
                    }
                    withTeamName.add(Pair(player, item.name ?: ""))
                }
            }
            allTeams.addAll(withTeamName)
        }

        if (allTeams.isEmpty()) {
            binding.secondaryLayout.visibility = View.VISIBLE
            binding.subtitleText.text = "No players found"
            binding.recyclerView.visibility = View.GONE
            binding.playerList.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        } else {
            // The adapter is created once and reused on later loads.
            if (playerAdapter == null) {
                playerAdapter = PlayerCheckboxAdapter(requireActivity(), customTagId)
            }

            playerAdapter!!.updateTeams(allTeams)
            val bookmarkedForRoster = ArrayList<Players>()
            // The selection changes only when the tag lookup returns non-null, and tagged ids with
            // no matching player in allTeams are dropped.
            repository.getCustomTagPlayersByTagId(customTagId)
                ?.let { tagPlayers ->
                    tagPlayers.forEach { playerId ->
                        if (allTeams.isNotEmpty()) allTeams.firstOrNull { it.first.id == playerId?.playerId }
                            ?.let {
                                bookmarkedForRoster.add(it.first)
                            }
                    }
                    playerAdapter!!.selectedPlayers = bookmarkedForRoster

                    playerAdapter!!.notifyDataSetChanged()
                }

            with(binding.recyclerView) {
                adapter = playerAdapter
            }

            with(binding) {
                secondaryLayout.visibility = View.GONE
                progressBar.visibility = View.GONE
                listLayout.visibility = View.VISIBLE
            }
        }
    }

    // Reached after both the no-players branch and the list branch, but not after the early
    // returns.
    with(binding.createButton) {
        alpha = 1.0f
        isEnabled = true
    }
}

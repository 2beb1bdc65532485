/*
 * Handles three kinds of broadcasts for the users screen, chosen by kind. Kind 0 processes the
 * result of adding a player. It appends the player to the stored team and sends the update through
 * the REST client, or reloads organizations when no team is stored; then it refreshes the user
 * list and resets the form. Kind 1 reloads teams and organizations after a team update, rebuilds
 * the filters, shows a toast and dismisses the dialog. Any other kind only dismisses the dialog
 * and logs.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.download2.showToastAsync
import app.stats.UserRole
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateTeamParams

internal class TeamUpdateReceiver(
    private val fragment: UsersFragment,
    private val kind: Int
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        when (kind) {
            0 -> {
                UsersFragment.dismissDialog(fragment)
                fragment.needsRefresh = false
                // A missing playerId defaults to 0 and a missing role to the player role id.
                // jerseyNumber may be null, and a null jersey number is then joined as the text
                // null.
                val selectedUserId = intent.getIntExtra("playerId", 0)
                val userJerseyNumber = intent.getStringExtra("jerseyNumber")
                val userRoleId = intent.getIntExtra("role", UserRole.PLAYER.roleId)
                val teamId = fragment.sharedPrefs.getInt("team_id", 0)
                // With no saved team id, or one whose team is not stored here, organizations are
                // reloaded instead of updating a team. A failed add leaves the team as it is.
                val teamStored = teamId > 0 && fragment.getDbRepository().getTeamById(teamId) != null
                if (teamStored && !intent.getBooleanExtra("fail", false)) {
                    // Get current team players and add the new player
                    val team = fragment.getDbRepository().getTeamById(fragment.sharedPrefs.getInt("team_id", 0))
                    // The team is stored (checked above); a team without players starts from empty
                    // lists. The three lists hold one entry per player at matching indexes.
                    val playerIds = team!!.playersList.orEmpty().map { it.userId } as MutableList<Int?>
                    val playerRoles = team.playersList.orEmpty().map { it.roleId } as MutableList<Int?>
                    val jerseyNumbers = team.playersList.orEmpty().map { it.jerseyNumber } as MutableList<String?>

                    // Appending to all three lists keeps their indexes aligned, so the joined
                    // strings pair each id with its role and jersey number by position.
                    playerIds.add(selectedUserId)
                    playerRoles.add(userRoleId)
                    jerseyNumbers.add(userJerseyNumber)
                    var teamDefaultSettings: TeamDefaultSetting
                    val settings = fragment.getDbRepository().getDefaultSetting(team.id ?: 0)
                    // These defaults are used when the team has no saved setting; a null team id
                    // looks up settings for id 0.
                    teamDefaultSettings = TeamDefaultSetting(0, 1, 0, 1, 1, 1, null, 1, 1)
                    if (settings != null && settings.isNotEmpty()) {
                        val setting = settings.firstOrNull()
                        setting?.let {
                            // Only the first stored setting is used.
                            teamDefaultSettings = UsersFragment.toTeamDefaultSetting(fragment, it)
                        }
                    }

                    // For example, players 4 and 7 plus the new player 9 give the id string 4,7,9.
                    val updateTeamParams =
                        UpdateTeamParams(
                            team.name,
                            TextUtils.join(",", playerIds),
                            "",
                            TextUtils.join(",", playerRoles),
                            team.id.toString(),
                            TextUtils.join(",", jerseyNumbers),
                            0,
                        )

                    fragment.getRestClient().updateTeam(
                        updateTeamParams, teamDefaultSettings,
                        teamDefaultSettings
                    )
                } else if (!teamStored) {
                    fragment.getRestClient().getUserOrganizations(
                        fragment.sharedPrefs.getInt("user_id", 0), 0
                    )
                }

                // The list is refreshed and the form re-enabled whether the add failed or not.
                fragment.updateUserList(null)

                fragment.binding.apply {
                    btnSave.text = "SAVE"
                    btnCancel.text = "CANCEL"
                    edtName.isEnabled = true
                }

                // On failure the server's message is shown in a toast and the form keeps its
                // input; on success the form is cleared.
                if (intent.getBooleanExtra("fail", false)) {
                    context?.showToastAsync(
                        intent.getStringExtra("result_message") ?: "Unknown Error",
                        false
                    )
                } else {
                    fragment.clearForm()
                }
            }

            1 -> {
                // Teams are fetched with -1 when the user id is missing, while organizations use
                // 0.
                this.fragment.getRestClient().getTeams(
                    this.fragment.sharedPrefs.getInt("user_id", -1),
                    1
                )
                this.fragment.getRestClient().getUserOrganizations(
                    this.fragment.sharedPrefs.getInt("user_id", 0), 1
                )
                fragment.setupFilters()

                fragment.requireActivity().showToastAsync("Team updated", false)
                fragment.dialog?.dismiss()
            }

            else -> {
                UsersFragment.dismissDialog(fragment)
                Log.d(fragment.TAG, "onReceive:teamsreceiver ")
            }
        }
    }
}

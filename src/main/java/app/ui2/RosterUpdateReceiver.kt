package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import app.stats.RoleHelper
import app.stats.UserRole
import app.ui3.DismissDialogClickListener

import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateTeamParams

/**
 * Handles the result of a roster edit and sends the whole team roster to the server, including the
 * player carried in the broadcast.
 */
internal class RosterUpdateReceiver(private val fragment: UsersFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // Runs on every broadcast, including failed requests, so the progress dialog never stays
        // open.
        UsersFragment.dismissDialog(fragment)
        fragment.needsRefresh = false

        // Extras that are missing read as 0.
        val tempPlayerId = intent.getIntExtra("playerId", 0)
        val tempJerseyNumber: String? = intent.getStringExtra("jerseyNumber")
        val tempRoleId: Int = intent.getIntExtra("role", 0)
        val name = intent.getStringExtra("user_name_received")

        // handle force-matching of existing role
        val requestedRoleId = intent.getIntExtra("newRole", 0)
        val autocorrectedRoleId = intent.getIntExtra("existingRole", 0)

        // roleCheck == 1 means the requested role was replaced by the role the user already holds.
        // The dialog only informs; the roster below still uses the "role" extra.
        if (intent.getIntExtra("roleCheck", 0) == 1) {
            val requestedRole = RoleHelper.roleFromId(requestedRoleId)
            val autocorrectedRole = RoleHelper.roleFromId(autocorrectedRoleId)
            AlertDialog.Builder(fragment.requireContext())
                .setTitle("Cannot change this user role")
                .setMessage("You selected role “" + requestedRole + "”, but " + name + " is a " + autocorrectedRole + " in this org, so we’ve changed his role back to “" + autocorrectedRole + "”.")
                .setPositiveButton("OK", DismissDialogClickListener(23))
                .show()
        }

        // Update the team on the server so that it matches the local roster

        // Look up the current team using the team id stored in preferences
        val teamId = fragment.sharedPrefs.getInt("team_id", DEFAULT_VALUE)
        // A team_id of 0 or a missing one means there is no current team, so no server update is
        // sent.
        if (teamId > DEFAULT_VALUE && !intent.getBooleanExtra("request_failed", false)) {
            val team = fragment.getDbRepository().getTeamById(fragment.sharedPrefs.getInt("team_id", DEFAULT_VALUE))
            if (team != null) {

            var playerIds: MutableList<Int?> = ArrayList()
            var playerRoles: MutableList<Int?> = ArrayList()
            var jerseyNumbers: MutableList<String?> = ArrayList()

            // Convert player items into separate lists so they can be joined into comma separated values for updateTeam()
            playerIds = team.playersList?.map { it.userId }?.toMutableList() ?: ArrayList()
            // The three lists are parallel: index i in each describes the same player, so their
            // order must match.
            playerRoles = team.playersList?.map { it.roleId }?.toMutableList() ?: ArrayList()
            jerseyNumbers = team.playersList?.map { it.jerseyNumber }?.toMutableList() ?: ArrayList()

            // Append the new player
            playerIds.add(tempPlayerId)
            playerRoles.add(tempRoleId)
            jerseyNumbers.add(tempJerseyNumber)

            // Also get the default setting for this Team from Room, to send these params to the server
            var defaultSetting: TeamDefaultSetting? =
                TeamDefaultSetting(0, 1, 0, 1, 1, 1, null, 1, 1)

            // A null team id falls back to 0 for the lookup.
            val settingList: List<DefaultSetting>? =
                fragment.getDbRepository().getDefaultSetting(team.id ?: 0)
            // Only the first stored setting is used. With none, the hard-coded defaults above are
            // sent.
            if (settingList != null && !settingList.isEmpty()) {
                // Get the first item in the list
                val settingItem: DefaultSetting? =
                    settingList.firstOrNull()
                if (settingItem != null) {
                    // Convert it into a TeamDefaultSetting
                    defaultSetting = UsersFragment.toTeamDefaultSetting(fragment, settingItem)
                }
            }
            // Each list is joined into a comma-separated string, e.g. ids [4, 7] plus new player 9
            // become "4,7,9". The same setting object is passed for both setting arguments.
            fragment.getRestClient().updateTeam(
                UpdateTeamParams(
                    team.name,
                    TextUtils.join(",", playerIds),
                    "",
                    TextUtils.join(",", playerRoles),
                    team.id.toString(),
                    TextUtils.join(",", jerseyNumbers),
                    0
                ),
                defaultSetting,
                defaultSetting
            )
            }
        }

        // Revert back everything to defaults
        fragment.binding.btnSave.text = "SAVE"
        fragment.binding.btnCancel.text = "CANCEL"
        fragment.binding.edtName.isEnabled = true

        // Update the fragment users list
        fragment.updateUserList(null)

        // clear the form if success
        if (!intent.getBooleanExtra("request_failed", false)) {
            // Cleared only when request_failed is absent or false, so a failed entry stays in the
            // form.
            fragment.clearForm()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

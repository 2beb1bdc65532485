/*
 * Receives a picked player, stores it in the shared holder so the creating fragment can read it,
 * then acts on one of two screens by mode. Mode 0 checks whether a user with the same email is
 * already a member before filling the add-user form, showing a warning instead when one is found.
 * Any other mode fills the create-team fragment's new-user form directly.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.callbacks.PlayerClickListener
import app.ui2.CreateTeamFragment
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Players
import kotlin.jvm.internal.Ref

// Handles a picked player; mode 0 checks whether the player is already a member, otherwise the player row is filled in.
class PlayerSelectionListener(
    val holder: Ref.ObjectRef<Players?>,
    val fragment: Fragment,
    val mode: Int,
) : PlayerClickListener {
    override fun onPlayerClick(player: Any?) {
        // A null or non-Players argument throws here; afterwards player is smart cast to Players.
        player as Players
        when (mode) {
            0 -> {
                holder.element = player
                val gamesFragment = fragment as GamesTeamsFragment
                val userList1 = mutableListOf<Players>()
                // The email match is case-sensitive, users with a null email never match, and a
                // null picked email is compared as the text "null".
                val filtered = gamesFragment.allUsers.filter { user ->
                    user.email?.let {
                        it.equals(holder.element?.email.toString(), false)
                    } == true
                }
                // With a team_id above 0 only matches already in the current team's players count;
                // otherwise any matching user counts, and a null team or player list makes no
                // match count.
                if (gamesFragment.prefs.getInt("team_id", 0) > 0) {
                    val teamUserIds = gamesFragment.currentTeam?.playersList?.map { it.userId }
                    val contains = filtered.filter { teamUserIds?.contains(it.id) == true }
                    userList1.addAll(contains.toList())
                } else {
                    userList1.addAll(filtered)
                }
                // No existing member means the form is filled; otherwise the email label turns red
                // with a warning and the search results are hidden.
                if (userList1.isEmpty()) {
                    gamesFragment.fillUserForm(gamesFragment.addUserBinding, player)
                } else {
                    val binding = gamesFragment.addUserBinding
                    val color = gamesFragment.requireActivity().getColor(R.color.colorPrimaryDimRed)
                    binding.alertLabelEmail.setTextColor(color)
                    // The warning wording follows the same team_id test as the membership check.
                    val append = if (gamesFragment.prefs.getInt("team_id", 0) > 0) {
                        "${holder.element?.email}  already in this team"
                    } else {
                        "${holder.element?.email}  already in this Organization"
                    }
                    binding.alertLabelEmail.text = append
                    binding.alertLabelEmail.visibility = View.VISIBLE
                    binding.searchedUserList.visibility = View.GONE
                }
            }
            else -> {
                holder.element = player
                // The cast here also smart casts fragment, so the next line can call
                // fillPlayerForm on it.
                val binding = (fragment as CreateTeamFragment).layoutAddNewUserBinding
                fragment.fillPlayerForm(binding, player)
            }
        }
    }
}

/*
 * Handles clicks on a team-editing screen by acting directly on the owning fragment's fields. It
 * moves selected players between the organization list and the team list, pops the back stack, and
 * builds an add-user dialog. Membership is held both in the adapters' players/selectedPlayers
 * lists and in the fragment's teamPlayers/orgPlayers lists, and the move branches update both.
 * Action 6 creates the dialog, its binding and its adapter and stores them on the fragment. Action
 * 7, wired to that dialog's close button, cancels the stored dialog, so it relies on action 6
 * having run first.
 */
package app.ui2

import android.app.Dialog
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.utils.Utils
import app.binding.LayoutAddNewUserBinding
import app.download2.showToastAsync
import app.stats.UserRole
import app.ui.listeners.AddPlayerClickListener
import app.ui.listeners.ClearSearchClickListener
import app.ui.listeners.OwnerDialogShowListener
import app.ui.listeners.PlayerSelectionListener
import app.ui.listeners.RoleCheckListener
import app.ui.listeners.SearchTextWatcher
import app.ui.listeners.UserEditorActionListener
import app.ui4.SearchedUsersAdapter
import com.garlato.snipbackai.data.TeamItem
import kotlin.jvm.internal.Ref

/**
 * Single click handler whose behaviour is picked by action: 0 hides the keyboard, 1 cancels the
 * add-player dialog, 2 and 5 pop the back stack, 3 moves selected org members into the team, 4 moves
 * selected team members back, 6 builds and shows the add-user dialog, 7 closes it, and any other
 * value cancels the defaults dialog.
 */
class TeamDialogClickListener(
    private val fragment: CreateTeamFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                Utils.hideKeyboardForFragment(fragment)
            }
            1 -> {
                // popupDialog is optional, and when it is null this click does nothing.
                fragment.popupDialog?.cancel()
            }
            2 -> {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            3 -> { // Add team member to Team
                // When orgMembersAdapter is null this check yields false, so the else branch runs
                // with an empty selection and changes nothing.
                if (fragment.orgMembersAdapter?.selectedPlayers?.isEmpty() == true) {
                    showToastAsync(fragment.requireContext(), "Please select at least one member", false)
                } else {
                    if (fragment.teamMembersAdapter != null) {
                        // Only players not already in the team list, compared by equals, are
                        // appended, so adding someone twice does not duplicate the row; the new
                        // players are also marked selected there.
                        val selectedOrgPlayers = fragment.orgMembersAdapter?.selectedPlayers ?: mutableListOf()
                        val newPlayers = mutableListOf<Players>()
                        for (pl in selectedOrgPlayers) {
                            if (!fragment.teamMembersAdapter!!.players.contains(pl)) {
                                newPlayers += pl
                            }
                        }
                        fragment.teamMembersAdapter!!.players.addAll(newPlayers)
                        fragment.teamMembersAdapter!!.selectedPlayers.addAll(newPlayers)
                        for (pl in newPlayers) {
                            // Jersey numbers are keyed by player id, and a null id is stored under
                            // 0, so all players without an id share one entry.
                            fragment.teamMembersAdapter!!.apply { jerseyNumbers[pl.id?:0] = jerseyNumberForUser(pl.id?:0) }
                        }
                        val sortedPlayers =
                            fragment.teamMembersAdapter!!.players.sortedWith(compareBy<Players> { it.name })
                        fragment.teamMembersAdapter!!.players.clear()
                        fragment.teamMembersAdapter!!.players.addAll(sortedPlayers)
                        fragment.teamMembersAdapter!!.notifyDataSetChanged()
                    }
                    val up = fragment.orgMembersAdapter?.selectedPlayers ?: mutableListOf()
                    // teamPlayers receives every selected player, including any the check above
                    // skipped, and orgPlayers loses all of them.
                    fragment.teamPlayers.addAll(up)
                    val removePlayer = fragment.orgMembersAdapter?.selectedPlayers ?: mutableListOf()
                    fragment.orgPlayers.removeAll(removePlayer)
                    fragment.orgMembersAdapter?.apply {
                        // The selection is copied before removal and cleared afterwards, so the
                        // org list drops exactly the moved rows and keeps no selection for them.
                        val selected = ArrayList(selectedPlayers)
                        this.players.removeAll(selected)
                        this.selectedPlayers.clear()
                        notifyDataSetChanged()
                    }
                }
            }
            4 -> { // Remove Team member from Team
                if (fragment.teamMembersAdapter?.selectedPlayers?.isEmpty() == true) {
                    showToastAsync(fragment.requireContext(), "Please select at least one member", false)
                } else if (fragment.teamMembersAdapter?.selectedPlayers?.find { it.id == fragment.prefs.getInt("user_id", 0) } != null) {
                    showToastAsync(
                        fragment.requireContext(),
                        "Cannot remove yourself from member's list",
                        false
                    )
                } else {
                    if (fragment.orgMembersAdapter != null) {
                        val selectedTeamPlayers =
                            fragment.teamMembersAdapter?.selectedPlayers ?: mutableListOf()
                        val newPlayers = mutableListOf<Players>()
                        for (pl in selectedTeamPlayers) {
                            // This mirrors action 3 in reverse. Returning players missing from the
                            // org list get a jersey number from the org adapter and are appended,
                            // unsorted and unselected. fragment.orgPlayers is not changed here.
                            if (!fragment.orgMembersAdapter!!.players.contains(pl)) {
                                newPlayers += pl
                            }
                        }

                        for (pl in newPlayers) {
                            fragment.orgMembersAdapter!!.apply { jerseyNumbers[pl.id?:0] = jerseyNumberForUser(pl.id?:0) }
                        }
                        fragment.orgMembersAdapter!!.players.addAll(newPlayers)
                        fragment.orgMembersAdapter!!.notifyDataSetChanged()
                    }
                    val removePlayer = fragment.teamMembersAdapter?.selectedPlayers ?: mutableListOf()
                    // The fragment's teamPlayers and the team adapter both drop the whole
                    // selection, which is then cleared.
                    fragment.teamPlayers.removeAll(removePlayer)
                    fragment.teamMembersAdapter?.apply {
                        val selected = ArrayList(selectedPlayers)
                        this.players.removeAll(selected)
                        this.selectedPlayers.clear()
                        notifyDataSetChanged()
                    }
                }
            }
            5 -> {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            6 -> { // show the add-user dialog
                // The same editFlag value is passed to every listener below that takes one.
                val editFlag = 1
                // The search list's selection listener and the add button's listener share this
                // box, so a user picked in the list is visible when the add button handles its
                // click.
                val selectedUser = Ref.ObjectRef<Players?>()
                // If the team is not in the database, or there is no team (id 0), a new TeamItem
                // takes its place.
                fragment.emptyTeam = fragment.dbRepository.getTeamById(fragment.team?.id ?: 0) ?: TeamItem()
                fragment.userList =
                    fragment.dbRepository.getAllUsersInCurrentOrganization(fragment.prefs.getInt("org_id", 0))
                fragment.layoutAddNewUserBinding = LayoutAddNewUserBinding.inflate(fragment.getLayoutInflater())
                fragment.addUserDialog = Dialog(fragment.requireActivity())
                fragment.teamListAdapter = SearchedUsersAdapter(
                    fragment.requireActivity(),
                    PlayerSelectionListener(selectedUser, fragment, editFlag)
                )
                // Android requires requestWindowFeature to be called before setContentView.
                // setCancelable(false) stops back presses and outside touches from closing the
                // dialog, so here it is closed through the close button's action 7.
                fragment.addUserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                fragment.addUserDialog.setCancelable(false)
                fragment.addUserDialog.setContentView(fragment.layoutAddNewUserBinding.root)
                fragment.addUserDialog.apply {
                    show()
                    window?.setGravity(Gravity.CENTER)
                    setOnShowListener(
                        OwnerDialogShowListener(this, 2)
                    )
                }
                fragment.addUserDialog.window

                val displayMetrics = DisplayMetrics()
                fragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // The form container is sized from the screen: a 1080x1920 display gives 720 wide
                // (1080 / 1.5) and 960 high. The params object is assigned back so the view lays
                // out again with the new size.
                val width = (displayMetrics.widthPixels / 1.5).toInt()
                val height = displayMetrics.heightPixels / 2
                val layoutParams = fragment.layoutAddNewUserBinding.container?.layoutParams
                layoutParams?.width = width
                layoutParams?.height = height
                fragment.layoutAddNewUserBinding.container?.layoutParams = layoutParams
                // shared with the dialog's listeners, which read and update them
                val email = Ref.ObjectRef<String>()
                // Every box starts non-null, so a listener that reads one before any input sees an
                // empty string, the PLAYER role, or "9999" for the jersey number.
                email.element = ""
                val role = Ref.ObjectRef<UserRole>()
                role.element = UserRole.PLAYER
                val firstName = Ref.ObjectRef<String>()
                firstName.element = ""
                val lastName = Ref.ObjectRef<String>()
                lastName.element = ""
                val message = Ref.ObjectRef<String>()
                message.element = ""
                val jerseyNumber = Ref.ObjectRef<String>()
                jerseyNumber.element = "9999"
                val inputFilter = Utils.DEFAULT_OPTION
                // One filter instance is shared by all five fields; assigning filters replaces any
                // set before, including those from the layout.
                fragment.layoutAddNewUserBinding.edtEmail.filters =
                    arrayOf<InputFilter>(inputFilter)
                fragment.layoutAddNewUserBinding.edtName.filters =
                    arrayOf<InputFilter>(inputFilter)
                fragment.layoutAddNewUserBinding.edtLastName.filters =
                    arrayOf<InputFilter>(inputFilter)
                fragment.layoutAddNewUserBinding.jersseyNumber.filters =
                    arrayOf<InputFilter>(inputFilter)
                fragment.layoutAddNewUserBinding.edtMessage.filters =
                    arrayOf<InputFilter>(inputFilter)
                fragment.layoutAddNewUserBinding.searchedUserList.apply {
                    layoutManager = LinearLayoutManager(
                        fragment.requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    adapter = fragment.teamListAdapter
                }
                fragment.layoutAddNewUserBinding.clearText.setOnClickListener(
                    ClearSearchClickListener(fragment.layoutAddNewUserBinding, editFlag)
                )
                // The close button gets its own instance with action 7, which cancels the dialog
                // stored on the fragment above.
                fragment.layoutAddNewUserBinding.closeWindow.setOnClickListener(
                    TeamDialogClickListener(fragment, 7)
                )

                fragment.layoutAddNewUserBinding.labelTeamSelected.text = fragment.emptyTeam?.name ?: ""
                fragment.layoutAddNewUserBinding.verityEmail.setOnClickListener(
                    ActionClickListener(
                        editFlag, email, fragment.layoutAddNewUserBinding)
                )
                fragment.layoutAddNewUserBinding.membersGroupButton.setOnCheckedChangeListener(
                    RoleCheckListener(editFlag, role))
                // The email box goes to both the verify button's listener and this editor action
                // listener, and the role box goes to the radio group. All boxes are then handed to
                // the add button's listener, so a value set by one listener is seen by the others.
                fragment.layoutAddNewUserBinding.edtEmail.setOnEditorActionListener(
                    UserEditorActionListener(email, fragment.layoutAddNewUserBinding, fragment, editFlag)
                )
                fragment.layoutAddNewUserBinding.edtEmail.addTextChangedListener(
                    SearchTextWatcher(fragment, fragment.layoutAddNewUserBinding, editFlag)
                )

                fragment.layoutAddNewUserBinding.addUser.setOnClickListener(
                    AddPlayerClickListener(
                        firstName,
                        fragment.layoutAddNewUserBinding, lastName, jerseyNumber,
                        message, fragment, selectedUser, email, role
                    )
                )
            }
            7 -> {// close the user adding popup
                // This cancels without a null check, so it needs the dialog created by action 6.
                fragment.addUserDialog.cancel()
            }
            else ->
                fragment.defaultsDialog?.cancel()
        }
    }
}

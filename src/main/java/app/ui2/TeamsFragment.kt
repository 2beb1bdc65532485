/*
 * Shows a landscape, two-pane team screen: a list of teams, the chosen team's members in a grid,
 * and a search box for adding players. onResume builds the three adapters, restores the selected
 * team id from shared preferences and observes the repository's team LiveData. Each emission
 * pushes the teams into the list adapter and, when one matches selectedTeamId, passes it to
 * showTeam to fill the member grid. A local broadcast with action "team_update_receiver",
 * registered only between onResume and onPause, re-observes the team list the same way. Picking a
 * player from the search dropdown runs addSelectedUserToTeam, which checks membership and asks for
 * confirmation in a dialog.
 */
package app.ui2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.binding.DialogConfirmAddUserToTeamBinding
import app.binding.FragmentTeamsBinding
import app.ui4.OrgTeamsAdapter
import app.ui4.TeamMembersAdapter
import app.adapter.PlayersAdapter
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui3.DialogDismissClickListener
import app.ui.listeners.DialogActionListener
import app.ui.listeners.EditorActionListener
import app.ui.listeners.HostDialogShowListener
import app.download2.hideSystemBars
import app.download2.setTransparentWindow
import app.download2.showToastAsync
import app.listeners.OrganizationSelectListener
import app.listeners.OrganizationPositionListener
import app.callbacks.TeamActionListener

class TeamsFragment : Fragment(), TeamActionListener, OrganizationSelectListener, OrganizationPositionListener {

    companion object {
        /**
         * Zero stands for no selected team; onResume uses the same 0 as the preference default,
         * and showTeam also stores 0 when a team has a null id.
         */
        const val NO_SELECTION = 0
    }

    private lateinit var binding : FragmentTeamsBinding
    private val tag: String = TeamsFragment::class.java.canonicalName

    /**
     * Set by showTeam for each non-null team and never cleared; addSelectedUserToTeam reads the
     * adapter's selectedTeam instead of this field.
     */
    var selectedTeam: TeamItem? = null

    lateinit var teamsAdapter: OrgTeamsAdapter

    private lateinit var membersAdapter: TeamMembersAdapter

    lateinit var usersAdapter: PlayersAdapter

    /**
     * Built on first read from the activity's base context, so the first access needs the fragment
     * attached to an activity.
     */
    private val repository: DBRepository by lazy {
        DBRepository(requireActivity().baseContext)
    }

    /**
     * Holds PREF_SELECTED_TEAM, written on destroy and read on resume, and user_id, read by
     * showTeam for the role check.
     */
    val preferences: SharedPreferences by lazy {
        requireActivity().baseContext.getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Read only by the broadcast receiver; it is its own lazy query, separate from teamsLiveData
     * observed in onResume.
     */
    val teamList: LiveData<List<TeamItem?>> by lazy {
        repository.getAllTeamsLiveData()
    }
    /**
     * Team to reopen after every list update; loaded from preferences in onResume and overwritten
     * whenever showTeam gets a team.
     */
    var selectedTeamId: Int = NO_SELECTION

    /**
     * Kept so the next broadcast can remove this observer before adding a new one, leaving at most
     * one receiver observer on teamList.
     */
    private var teamUpdateObserver: Observer<List<TeamItem?>>? = null

    /**
     * Kept so a later onResume can drop the observers on the previous query before replacing it
     * with a new one.
     */
    private var teamsLiveData: LiveData<List<TeamItem?>>? = null

    /**
     * Defines a BroadcastReceiver that will receive broadcast events
     */
    private val teamUpdateReceiver:BroadcastReceiver by lazy {
        object :BroadcastReceiver() {
            /**
             * Every broadcast re-observes teamList with the view as owner. It re-applies the
             * list, collapses all items and re-opens the team whose id matches selectedTeamId, if
             * one is still present.
             */
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcast received, update the UI here
                teamUpdateObserver?.let { teamList.removeObserver(it) }
                val observer = Observer<List<TeamItem?>> { teams ->
                    // Update the UI with the new data
                    teamsAdapter.updateTeams(selectedTeamId, teams.orEmpty().filterNotNull())

                    // A match needs equal ids; with selectedTeamId 0 and no team whose id is 0,
                    // showTeam is not called and the member grid keeps what it showed.
                    val team = teams?.firstOrNull { it?.id == selectedTeamId}
                    team?.let {
                        showTeam(it)
                        teamsAdapter.setSelectedTeam(it)
                    }
                    // Handle "No data found" visibility
                    val visibility = if (teams.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // Null and empty lists both show the no-teams message here.
                    binding.noTeamsData.visibility = visibility
                }
                teamUpdateObserver = observer
                // Observing with viewLifecycleOwner ties the observer to the view, which exists
                // while the receiver is registered between onResume and onPause.
                teamList.observe(viewLifecycleOwner, observer)
            }

        }
    }

    /**
     * List of all players, loaded once from the repository
     */
    private val userList: List<Players?>? by lazy {
        // Read the first time onResume builds the players adapter; later resumes build a new
        // adapter from this same list rather than querying again.
        val localUsers = repository.getAllUsers()
        localUsers
    }



    /**
     * Wraps the url in a plain-text ACTION_SEND intent and lets the user pick the target app from
     * a chooser.
     */
    fun shareTeamUrl(url: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Sharing team URL")
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(sendIntent, "Sharing team URL to"))
    }

    fun getDbRepository() = repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("TeamsDashBoardScreen", tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentTeamsBinding.inflate(inflater, container, false)
        // Forces the host activity into landscape each time this view is created.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val recyclerView = binding.teamsListRv
        // Attached to the teams list; the created helper is not stored by this fragment.
        HighlightSwipeHelper(this, activity, recyclerView)
        return binding.root
    }

    override fun onTeamSelected(teamsItem: TeamItem) {
    }

    override fun onDuplicateTeam(teamsItem: TeamItem) {
    }

    override fun confirmDeleteTeam(teamsItem: TeamItem) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the stored id means a freshly created instance starts with no team reopened.
        preferences.edit().putInt("PREF_SELECTED_TEAM", NO_SELECTION).apply()
    }

    override fun onShareTeam(teamsItem: TeamItem) {
    }

    override fun onPause() {
        super.onPause()
        // Unregister the BroadcastReceiver
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(teamUpdateReceiver)
    }
    override fun onResume() {
        super.onResume()
        // Register the BroadcastReceiver
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(teamUpdateReceiver,
            IntentFilter("team_update_receiver"))
        // The default 0 equals NO_SELECTION, so a missing preference selects nothing.
        selectedTeamId = preferences.getInt("PREF_SELECTED_TEAM", 0)
        // create the players adapter from the context and the list of users
        usersAdapter = PlayersAdapter(requireActivity(), userList)
        // set up the AutoCompleteTextView with the adapter
        binding.playersListSearch.setAdapter(usersAdapter)
        // Suggestions start after one typed character.
        binding.playersListSearch.threshold = 1
        // notify automatically when the adapter data changes
        usersAdapter.setNotifyOnChange(true)
        usersAdapter.notifyDataSetChanged()
        // Starts with no players; showTeam fills or clears it.
        membersAdapter = TeamMembersAdapter(requireActivity(), null, true)
        binding.playersListRv.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        binding.playersListRv.adapter = membersAdapter
        teamsAdapter = OrgTeamsAdapter(requireActivity(), this, this, this)
        binding.teamsListRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.teamsListRv.adapter = teamsAdapter

        // Drops the observers on the previous query before it is replaced, so earlier resumes
        // don't keep updating the list.
        teamsLiveData?.removeObservers(viewLifecycleOwner)
        teamsLiveData = repository.getAllTeamsLiveData()
        teamsLiveData?.observe(viewLifecycleOwner) { teams ->
            // Update the UI with the new data
            teamsAdapter.updateTeams(selectedTeamId, teams.orEmpty().filterNotNull())

            // Only an empty list shows the toast; a null list skips it but still shows the
            // no-teams message below.
            if (teams?.isEmpty() == true) {
                showToastAsync(requireContext(), "No Teams Found", false)
            }

            val team = teams?.firstOrNull { it?.id == selectedTeamId }
            team?.let {
                showTeam(team)
                teamsAdapter.setSelectedTeam(team)
            }
            // Example: teams null gives isNotEmpty() == true as false, so the message is VISIBLE;
            // a list of three teams hides it.
            val visibility = if (teams?.isNotEmpty() == true) View.GONE else View.VISIBLE
            binding.noTeamsData.visibility = visibility
        }
        // Taps on the root or lists and scrolling the team list all drop the search focus and the
        // keyboard.
        binding.root.setOnClickListener {
            clearSearchFocus(binding)
        }
        binding.teamsListRv.setOnClickListener {
            clearSearchFocus(binding)
        }
        binding.teamsListRv.setOnScrollChangeListener {_, _, _, _, _ ->
            clearSearchFocus(binding)
        }

        binding.playersListRv.setOnClickListener {
            clearSearchFocus(binding)
        }
        binding.playersListRv.setOnScrollChangeListener {_, _, _, _, _ ->
            // do nothing
        }
        // Both gaining focus and tapping open the suggestion dropdown.
        binding.playersListSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.playersListSearch.showDropDown()
            }
        }

        binding.playersListSearch.setOnClickListener {
            binding.playersListSearch.showDropDown()
        }
        // Focus is cleared first; addSelectedUserToTeam then matches players against the text
        // currently in the box.
        binding.playersListSearch.setOnItemClickListener { _, _, _, _ ->
            clearSearchFocus(binding)
            addSelectedUserToTeam()
        }
        binding.playersListSearch.setOnEditorActionListener(
            EditorActionListener(
                2,
                this,
                binding
            )
        )
        // All four buttons share TeamsActionClickListener, told apart only by the number passed
        // with this fragment.
        binding.imageBack.setOnClickListener(
            TeamsActionClickListener(this, 3))
        binding.editMembers.setOnClickListener(
            TeamsActionClickListener(this, 0))
        binding.createNewTeam.setOnClickListener(
            TeamsActionClickListener(this, 1))
        binding.shareTeam.setOnClickListener(
            TeamsActionClickListener(this, 2))

        requireActivity().hideSystemBars() // make full screen
    }

    override fun openTeamDetails(teamItem: TeamItem) = showTeam(teamItem)

    /**
     * A null team empties the member grid and returns before selectedTeam or selectedTeamId
     * change.
     */
    fun showTeam(team: TeamItem?) {
        // Handle showing the data to the right
        clearSearchFocus(binding)
        if (team == null) {
            membersAdapter.players.clear()
            membersAdapter.notifyDataSetChanged()
            binding.noMemberData.visibility = View.VISIBLE
            return
        }
        selectedTeam = team
        selectedTeamId = team.id ?: 0
        // Only stat_enable 1 can show the stat control, and only for a user_id with an elevated
        // org role; when that check fails the control's visibility is left as it was.
        if (team.stat_enable != 1) {
            binding.statEnable.visibility = View.GONE
        } else {
            val currentActivity = activity
            if (null != currentActivity && Utils.hasElevatedOrgRole(
                    preferences.getInt("user_id", 0), currentActivity
                )
            ) {
                binding.statEnable.visibility = View.VISIBLE
            }
        }
        // The share button appears only when the team has a short share URL.
        if (null != team.sharecode_short_url) {
            binding.shareTeam.visibility = View.VISIBLE
        } else {
            binding.shareTeam.visibility = View.GONE
        }

        val playersItemList = team.playersList
        // Reached after the selection is stored, so a team without players still becomes the
        // selected one while its grid is cleared.
        if (playersItemList.isNullOrEmpty()) {
            membersAdapter.players.clear()
            membersAdapter.notifyDataSetChanged()
            binding.noMemberData.visibility = View.VISIBLE
            return
        }
        // User ids are turned into strings for the repository lookup.
        val userIds = playersItemList.map {
            "${it.userId}"
        }

        val localUserList = repository.getUsersByIds(userIds)

        // When the lookup returns null the grid keeps its previous contents, yet the no-members
        // message is still hidden below.
        if (localUserList != null) {
            // Members are listed alphabetically by name.
            val sortedUserList = localUserList.sortedBy {
                it.name
            }
            TeamMembersAdapter.setData(membersAdapter, sortedUserList, team.id!!)
        }
        binding.noMemberData.visibility = View.GONE
    }

    fun addSelectedUserToTeam() {
        // Keeps players whose name equals the typed text exactly; example: two visible players
        // named "Sam" and text "Sam" gives both, and the first is used.
        val selectedPlayersList = usersAdapter.visibleItems.mapNotNull {
            if (it?.name == binding.playersListSearch.text.toString()){
                it
            } else null
        }
        if (selectedPlayersList.isEmpty()) return
        // Reloads the adapter's selected team from the repository, with id 0 when none is
        // selected, so the membership check uses stored data.
        val currentTeam = repository.getTeamById(teamsAdapter.selectedTeam?.id?: 0) // selectedTeam
        val selectedPlayer = selectedPlayersList.firstOrNull()
        // in member list check player with id ...
        val playerExists = currentTeam?.playersList?.any {
            it.userId == selectedPlayer?.id
        } == true
        if (playerExists) {
            showToastAsync(requireContext(), "Player is already in this team", false)
            return
        }
        if (null != selectedPlayer) {
            val context = requireContext()
            val dialogHelper = DialogHelper(context)
            // Returns if the adapter has no selected team, even when a player matched.
            val team = teamsAdapter.selectedTeam ?: return // get team
            val dialogBinding = DialogConfirmAddUserToTeamBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = FullScreenDialog(context as Activity)
            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(true)
            dialog.setOnShowListener(HostDialogShowListener(dialog, 9))
            dialogBinding.confirmationMessage.text = Html.fromHtml(
                "Do you want to add <br/><b>${selectedPlayer.name}</b> to the team <br/><b>${team.name}</b>?",
                Html.FROM_HTML_MODE_LEGACY
            )
            val avatar = selectedPlayer.avatar
            // The avatar is loaded with Glide only when the player has a non-empty avatar value.
            if (!avatar.isNullOrEmpty()) {
                Glide.with(dialog.context).load(avatar).into(dialogBinding.userProfileImage)
            }
            dialogBinding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 26))
            // The confirm button hands the player, helper, chosen team and dialog to
            // DialogActionListener.
            dialogBinding.confirmationButton.setOnClickListener(
                DialogActionListener(selectedPlayer, dialogHelper, team, dialog, 12))
            dialog.show()
            dialog.setTransparentWindow()
        }
        // Reached only after the dialog is shown; the early returns above leave the typed text in
        // place.
        binding.playersListSearch.text.clear()
    }

    fun clearSearchFocus(binding: FragmentTeamsBinding) {
        // Acts only when the box or its holder has focus, so repeated scroll events cause no extra
        // work.
        if (binding.playersListSearchHolder.hasFocus() || binding.playersListSearch.hasFocus()) {
            binding.playersListSearch.clearFocus()
            binding.playersListSearchHolder.clearFocus()
            // hide the soft keyboard
            Utils.hideKeyboardForFragment(this)
        }
    }

    override fun openTeamWebPage(teamsItem: TeamItem) {
    }
    override fun onOrganizationSelected(organizationItem: Organization) {
    }

    override fun onSelectionChanged(position: Int) {
    }
}

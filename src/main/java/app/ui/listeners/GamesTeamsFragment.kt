/*
 * Hosts a tabbed screen (games, schedule, members, followers, library) with an organization
 * spinner, two search fields and a year filter, and swaps a child fragment into a container
 * whenever the tab changes. onCreateView builds the view binding by hand and picks the first tab.
 * setSelectedTab restyles the five tab buttons and calls showSelectedFragment, which replaces the
 * child fragment and resets the year filter. onResume reloads the organization list, rebuilds the
 * adapters, registers seven local broadcast receivers and wires the listeners, and onPause
 * unregisters the same seven. Shared preferences such as team_id, org_id, selected_year, is_coach
 * and is_home_org carry state between this fragment and the listener classes, which each get the
 * fragment and a mode number.
 */
package app.ui.listeners

import app.adapter.TagListAdapter
import app.analytics.AppFragmentHelper
import app.callbacks.OnTabListener
import app.listeners.OrganizationSelectListener
import app.callbacks.GamesTeamsPlayerActionListener
import app.callbacks.TeamActionListener
import app.callbacks.UserActionListener
import app.binding.DialogShareTeamBinding
import app.binding.DialogTagsBinding
import app.binding.DialogueDuplicateTeamBinding
import app.binding.LayoutAddNewUserBinding
import app.binding.GamesTeamsOrControlBarBinding
import app.download2.disablePopupFocus
import app.download2.showToastAsync
import app.heartbeat.FragmentFactory
import app.stats.ContentTab
import app.stats.LibrarySection
import app.stats.ScreenType
import app.stats.UserRole
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.FullScreenProgressDialog
import app.ui2.GamesDashboardFragment
import app.ui2.UsersFragment
import app.ui3.ActionClickListener
import app.ui3.CancelDialogClickListener
import app.ui3.DialogDismissClickListener
import app.ui3.DialogShowListener
import app.ui3.LibraryFragment
import app.ui4.SearchedUsersAdapter
import app.ui4.OrgTeamsAdapter
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class GamesTeamsFragment : Fragment(), TeamActionListener, OrganizationSelectListener,
    GamesTeamsPlayerActionListener, UserActionListener, OnTabListener {
    /**
     * Log tag for every Log call in this class; it is the class's canonical name.
     */
    private val tag = GamesTeamsFragment::class.java.canonicalName
    lateinit var binding: GamesTeamsOrControlBarBinding
    /**
     * Rebuilt on each onResume: the repository's first organization stays first and the rest
     * follow sorted by name. Index 0 is always relabelled "Home | <user_name>", and
     * profileUpdateReceiver relabels the same slot.
     */
    val orgList = ArrayList<Organization>()
    @JvmField val teamItems = ArrayList<TeamItem>()
    /**
     * Starts as an empty TeamItem. teamsUpdateReceiver replaces it, and showAddUserDialog reloads
     * it from the saved team_id. The add-user dialog labels its team with this name.
     */
    @JvmField var currentTeam: TeamItem? = TeamItem()
    @JvmField var autoSelectTeam = false
    @JvmField var autoSelectedTeam: TeamItem? = null
    /**
     * Both player receivers set this from their "player" extra and fall back to an empty Players
     * when the extra is absent.
     */
    @JvmField var currentPlayer: Players = Players()
    /**
     * Reloaded from the saved org_id each time the add-user dialog opens.
     */
    @JvmField var allUsers: List<Players> = mutableListOf<Players>()
    @JvmField var teamListAdapter: OrgTeamsAdapter? = null
    @JvmField var pendingTeams: MutableList<Any> = mutableListOf<Any>()
    /**
     * Passed to updateYearFilterVisibility in onResume. With the default EVENT section the year
     * filter is shown, unless the user is in the home organization.
     */
    var eventType = LibrarySection.EVENT
    /**
     * One filter array shared by both search fields, so both fields apply the same input rule.
     */
    val textFilters by lazy { arrayOf<InputFilter>(Utils.DEFAULT_OPTION) }
    val organizationHelper by lazy {
        DialogHelper(requireContext()) }
    /**
     * Lazy, so the activity is only asked for preferences on first use, which must come after the
     * fragment is attached.
     */
    val prefs by lazy {
        requireActivity().getSharedPreferences(
            Utils.PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }
    /**
     * Read once on first access and then cached. A later change to "user_id" in preferences is not
     * seen by this fragment instance.
     */
    val userId by lazy { prefs.getInt("user_id", 0) }
    val restClient by lazy {
        RestClientController(requireActivity())
    }
    val dbRepository by lazy { DBRepository(requireActivity()) }
    /**
     * Values shown in the year filter, kept as strings. onResume adds "All" once, and
     * loadOrgTeams(games) appends each new positive game year once.
     */
    @JvmField val yearList = mutableListOf<String>()
    /**
     * Orders the non-home organizations by name in onResume.
     */
    val orgComparator by lazy { compareBy<Organization> { it.name } }
    /**
     * Set in onResume. profileUpdateReceiver and the spinner read the spinner's adapter rather
     * than this field.
     */
    lateinit var orgAdapter: TagListAdapter
    /**
     * Set in showAddUserDialog, together with addUserDialog and addUserBinding below. Reading any
     * of them before the first dialog opens throws UninitializedPropertyAccessException.
     */
    lateinit var searchUserAdapter: SearchedUsersAdapter
    lateinit var addUserDialog: Dialog
    /**
     * Set only by showSelectedFragment. Its runtime type must match currentTab, because
     * onTeamSelected and selectYear cast it per tab. onCreateView sets it before onResume
     * registers the receivers that can reach those casts.
     */
    lateinit var currentFragment : Fragment
    /**
     * Saved and restored under "tabSelection" as its code.
     */
    @JvmField var currentTab = ContentTab.GAME
    lateinit var addUserBinding: LayoutAddNewUserBinding
    val addPlayerReceiver by lazy {
        /**
         *  Create User broadcast receiver to view Add player view
         *  open dialog to add user
         */
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // currentPlayer is never null after this, so showAddUserDialog below always
                // receives a player and opens in edit mode, even for an empty one.
                currentPlayer = intent?.getParcelableExtra("player") ?: Players()
                // The assign-team broadcast goes out only when both the saved team_id and the
                // player's teamId are 0 (a missing teamId counts as 0). For example, team_id 0
                // with teamId 5 opens the form.
                val selectedTeam = prefs.getInt("team_id", 0)
                val playerId = currentPlayer.teamId ?: 0
                if (selectedTeam == 0 && playerId == 0) {
                    val assignIntent = Intent("show_assign_team_popup")
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(assignIntent)
                }else {
                    showAddUserDialog(currentPlayer)
                }

            }
        }
    }
    /**
     * showAddUserDialog sets this to true when it gets a player; nothing in this class sets it
     * back to false.
     */
    @JvmField var editingExistingUser = false

    val createUserReceiver by lazy {
        /**
         *  Create User broadcast receiver to view Add player view
         *  open dialog to add user
         */
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Unlike addPlayerReceiver, this passes the nullable extra on. A missing player
                // opens a blank form, and only a present one switches the dialog to edit mode.
                val player: Players? = intent?.getParcelableExtra("player")
                currentPlayer = player ?: Players()
                showAddUserDialog(player)
            }
        }
    }
    val teamsUpdateReceiver by lazy {

        object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                // Replaces the team the add-user dialog would label; a missing extra yields an
                // empty TeamItem.
                currentTeam = intent.getParcelableExtra("teamData")?: TeamItem()
            }

        }
    }
    val teamsDuplicateReceiver by lazy {

        object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                // The permission check happens inside onDuplicateTeam, so a broadcast from a
                // non-coach ends in the "Permission Denied" toast.
                onDuplicateTeam(intent.getParcelableExtra("teams_duplicate_data")?: TeamItem())
            }

        }
    }

    val profileUpdateReceiver by lazy {
        object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                // Relabels the home entry with the current user_name and redraws the spinner. The
                // safe cast skips the redraw when the adapter is not a BaseAdapter.
                if (orgList.isNotEmpty()) orgList[0].name = "Home | ${prefs.getString("user_name", "")}"
                ((binding.selectorView as Spinner).adapter as? BaseAdapter)?.notifyDataSetChanged()
            }

        }
    }
    /**
     * True while searchPlayer2's request is out; fillUserForm clears it.
     */
    @JvmField var searching = false

    companion object {
        /**
         * Shared by all instances; setSelectedTab writes it last on every call.
         */
        @JvmField var lastSelectedTab = ContentTab.GAME
        /**
         * Static entry point for code outside the instance to close the progress dialog from
         * showProgressDialog. It does nothing when no dialog was ever created.
         */
        @JvmStatic fun dismissDialog(fragment: GamesTeamsFragment) {

            fragment.progressDialog?.dismiss()

        }
    }

    val multiStatReceiver by lazy {
        object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Acts only on broadcasts flagged "multiStatModeChange". "status" true tints the
                // icon orange and false tints it white, and only on the GAME tab, since every
                // other tab maps to null.
                if (intent?.getBooleanExtra("multiStatModeChange", false) == true) {

                    val iconViewFour = when (currentTab) {
                        ContentTab.GAME -> binding.iconViewFour as? ImageView
                        ContentTab.LIBRARY -> null
                        else -> null
                    }
                    iconViewFour?.let {

                        if (intent.getBooleanExtra("status", false)) {
                            it.setColorFilter(resources.getColor(R.color.ai_orange))
                        } else {
                            it.setColorFilter(resources.getColor(R.color.white))
                        }
                    }
                }
            }
        }
    }

    val restoreTeamReceiver by lazy {
        object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A team_id of 0 or below leaves everything as is. Otherwise the saved team is
                // loaded and run through onTeamSelected, which writes the same id back and reloads
                // the current tab.
                val teamId = prefs.getInt("team_id", 0)
                if (teamId > 0) {
                    val item = dbRepository.getTeamById(teamId)
                    onTeamSelected(item)
                }
            }
        }
    }

    /**
     * hintText holds either the R.string.years placeholder or a chosen year; only a chosen year is
     * re-applied. Every branch of showSelectedFragment resets the placeholder, so after a tab
     * switch this does nothing until a year is picked again.
     */
    fun applyYearFilter() {
        if (!binding.hintText.text.toString().equals(getString(R.string.years))) {
            selectYear(binding.hintText.text.toString())
        }
    }

    fun onPositionChanged(i: Int) {

    }

    override fun onDuplicateTeam(teamsItem: TeamItem) {
        // Only coaches outside the home organization may duplicate; everyone else gets a toast.
        // confirmDeleteTeam and openTeamDetails use the same gate.
        if (prefs.getBoolean("is_coach", false) && !prefs.getBoolean("is_home_org", false)) {

            val fullScreenDialog = FullScreenDialog(requireActivity())
            // Inflated by hand, and requireChild throws NullPointerException naming the resource
            // if any view is missing. This fails here rather than later inside a listener.
            val dialogView = layoutInflater.inflate(R.layout.dialogue_duplicate_team, null, false)
            // Every view of the layout is required
            fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(dialogView, id)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
            val btnCancel = requireChild<TextView>(R.id.btn_cancel)
            val btnCreate = requireChild<TextView>(R.id.btn_create)
            // The binding constructor takes the root as a ConstraintLayout, so the layout's root
            // must be one.
            val dialogRoot = dialogView as ConstraintLayout
            val edtTeamName = requireChild<EditText>(R.id.edt_team_name)
            val horizontalLine = requireChild<View>(R.id.horizontal_line)
            val txtLabel = requireChild<TextView>(R.id.txt_label)
            val verticalLine = requireChild<View>(R.id.vertical_line)
            val duplicateBinding = DialogueDuplicateTeamBinding(
                dialogRoot, btnCancel, btnCreate, edtTeamName, horizontalLine, txtLabel, verticalLine
            )
            // The no-title feature is requested before setContentView, which Android requires for
            // window features.
            fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so only the cancel button listener closes the dialog.
            fullScreenDialog.setCancelable(false)

            fullScreenDialog.setContentView(duplicateBinding.root)

            fullScreenDialog.show()
            fullScreenDialog.window?.setGravity(Gravity.CENTER)

            fullScreenDialog.setOnShowListener(HostDialogShowListener(fullScreenDialog, 1))
            fullScreenDialog.window

            val displayMetrics = DisplayMetrics()
            fullScreenDialog.activity.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Sizing is relative to the display, with fractions truncated by toInt. For example,
            // 1920 x 1080 gives 1920 / 2.8 = 685 wide and 1080 / 3.2 = 337 high.
            val width = (displayMetrics.widthPixels / 2.8).toInt()
            val height = (displayMetrics.heightPixels / 3.2).toInt()

            val params = dialogRoot.layoutParams
            // Null-safe writes: if the root has no layout params, its size is left unchanged.
            params?.width = width
            params?.height = height
            dialogRoot.layoutParams = params

            edtTeamName.filters =
                arrayOf(Utils.DEFAULT_OPTION)
            txtLabel.text = "Are you sure to duplicate?"
            // The name field starts as the source team's name so the user can edit it before
            // creating.
            edtTeamName.setText(teamsItem.name.toString())
            // DialogActionListener in mode 0 receives the filled binding, this fragment, the
            // source team and the dialog to close.
            btnCreate.setOnClickListener(DialogActionListener(duplicateBinding,this,teamsItem,fullScreenDialog, 0))
            btnCancel.setOnClickListener(DialogDismissClickListener(fullScreenDialog, 1))
            fullScreenDialog.show()
        } else {
            showToastAsync(requireActivity(), "Permission Denied", false)
        }
    }

    /**
     * No role check here, unlike duplicate, delete and details. The dialog is cancelable, and
     * picking a share option is handled by OptionChangeListener in mode 0.
     */
    override fun onShareTeam(teamsItem: TeamItem) {
        val fullScreenDialog = FullScreenDialog(requireActivity())
        fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fullScreenDialog.setCancelable(true)
        val shareBinding = DialogShareTeamBinding.inflate(fullScreenDialog.layoutInflater)
        fullScreenDialog.setContentView(shareBinding.root)
        fullScreenDialog.show()
        fullScreenDialog.window?.setGravity(Gravity.CENTER)
        fullScreenDialog.setOnShowListener(HostDialogShowListener(fullScreenDialog, 0))
        shareBinding.shareOptions.setOnCheckedChangeListener(
            OptionChangeListener(shareBinding, teamsItem, this, fullScreenDialog, 0)
        )
    }

    override fun confirmDeleteTeam(teamsItem: TeamItem) {
        if (prefs.getBoolean("is_coach", false) && !prefs.getBoolean("is_home_org", false)) {
            // Without an attached activity nothing is shown, and no toast appears either.
            val customDialog = activity?.let { Dialog(it) }
            if (customDialog != null) {
                customDialog.setContentView(R.layout.dialog_delete_game)
                customDialog.setCancelable(false)

                // The !! operators throw if dialog_delete_game lacks any of these ids.
                val delMessage = customDialog.findViewById<TextView>(R.id.message)!!
                // Go by the ids, not the variable names: the R.id.yes view runs
                // ActionClickListener mode 4 for the team, and the R.id.cancel view only
                // dismisses.
                val noButton = customDialog.findViewById<TextView>(R.id.yes)!!
                val yesButton = customDialog.findViewById<TextView>(R.id.cancel)!!
                // The prompt reuses the game-delete string, formatted with the team's name.
                delMessage.text = getString(R.string.game_delete_confirmation, teamsItem.name)
                noButton.setOnClickListener(ActionClickListener(this, teamsItem, customDialog, 4))
                yesButton.setOnClickListener(CancelDialogClickListener(customDialog, 2))
                customDialog.setOnShowListener(DialogShowListener(this, 1))
                customDialog.show()
            }
        }else {
            showToastAsync(requireActivity(), "Permission Denied", false)
        }
    }

    override fun openTeamDetails(teamsItem: TeamItem) {
        if (prefs.getBoolean("is_coach", false) && !prefs.getBoolean("is_home_org", false)) {
            // The cast throws ClassCastException if the host activity is not AppMainActivity;
            // openTeamWebPage has the same requirement.
            val mainActivity = requireActivity() as AppMainActivity
            AppFragmentHelper.loadFragment(mainActivity, AppFragmentHelper.createTeamFragment(teamsItem))
        } else {
            showToastAsync(requireActivity(), "Permission Denied", false)
        }
    }

    override fun openTeamWebPage(teamsItem: TeamItem) {
        val mainActivity = requireActivity() as AppMainActivity
        AppFragmentHelper.loadFragment(
            mainActivity,
            FragmentFactory.createWebPageFragment(true, ScreenType.WEBPAGE, false, teamsItem.unique_number ?: "")
        )
    }

    override fun onOrganizationSelected(organizationItem: Organization) {
        // Players get an error dialog; every other role gets the edit dialog for that
        // organization.
        if(organizationItem.roleId == UserRole.PLAYER.roleId){
            DialogHelper.showOrgEditErrorDialog(requireActivity())
        } else organizationHelper.showOrgEditDialog(requireActivity(),organizationItem)
    }

    fun showAddUserDialog(player: Players?) {
        // Mutable holder shared with PlayerSelectionListener and AddPlayerClickListener. Picking a
        // search result changes which player the Add button acts on.
        val selectedPlayer = Ref.ObjectRef<Players?>()
        // Team and organization users are reloaded on every open, so the dialog reflects the
        // latest saved team_id and org_id.
        currentTeam = dbRepository.getTeamById(prefs.getInt("team_id", 0))
        allUsers = dbRepository.getAllUsersInCurrentOrganization(prefs.getInt("org_id", 0))
        // Each call makes a new binding and dialog and overwrites the fields. Listeners that read
        // the fields always see the latest dialog.
        addUserBinding = LayoutAddNewUserBinding.inflate(layoutInflater)
        addUserDialog = Dialog(requireActivity())
        (addUserBinding.edtEmail as EditText).filters =
            arrayOf(Utils.DEFAULT_OPTION)
        addUserBinding.edtName.filters =
            arrayOf(Utils.DEFAULT_OPTION)
        (addUserBinding.edtLastName as EditText).filters =
            arrayOf(Utils.DEFAULT_OPTION)
        addUserBinding.edtMessage.filters =
            arrayOf(Utils.DEFAULT_OPTION)
        addUserBinding.jersseyNumber.filters =
            arrayOf(Utils.DEFAULT_OPTION)
        searchUserAdapter = SearchedUsersAdapter(requireActivity(), PlayerSelectionListener(selectedPlayer, this, 0))

        // The dialog is shown first and then sized: the container is set to a share of the
        // display, e.g. 1920 x 1080 gives 1280 x 540.
        with(addUserDialog){
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(addUserBinding.root)
            show()
            window?.setGravity(Gravity.CENTER)
            setOnShowListener(OwnerDialogShowListener(this, 0))
        }
        addUserDialog.window

        var displayMetrics = DisplayMetrics()

        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = (displayMetrics.widthPixels / 1.5).toInt()
        val height = (displayMetrics.heightPixels / 2).toInt()

        val params = addUserBinding.container.layoutParams
        params?.width = width
        params?.height = height
        addUserBinding.container.layoutParams = params

        // Shared with the listeners below, which may change them
        val kind = Ref.ObjectRef<String>()
        kind.element = ""
        val role = Ref.ObjectRef<UserRole>()
        role.element = UserRole.PLAYER
        val formValue = Ref.ObjectRef<String>()
        formValue.element = ""
        val firstNameValue = Ref.ObjectRef<String>()
        firstNameValue.element = ""
        val lastNameValue = Ref.ObjectRef<String>()
        lastNameValue.element = ""
        val tempIdValue = Ref.ObjectRef<String>()
        tempIdValue.element = "9999"

        // Editing an existing player fills the form and hides the message field and its label.
        if(player != null){
            editingExistingUser = true
            selectedPlayer.element = player
            fillUserForm(addUserBinding, player)
            addUserBinding.edtMessage.visibility = View.GONE
            addUserBinding.labelMessage.visibility = View.GONE
        }
        // Without a saved team (team_id 0 or below), the team label and the jersey number inputs
        // are hidden.
        if(prefs.getInt("team_id",0) <= 0){
            addUserBinding.labelTeamSelected.visibility = View.GONE
            addUserBinding.labelTeam.visibility = View.GONE
            addUserBinding.labelJersseyNumber.visibility = View.GONE
            addUserBinding.jersseyNumber.visibility = View.GONE
        }
        with(addUserBinding.searchedUserList){
            layoutManager = LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false)
            adapter = searchUserAdapter
        }
        addUserBinding.clearText.setOnClickListener(ClearSearchClickListener(addUserBinding, 0))
        addUserBinding.closeWindow.setOnClickListener(NavigationClickListener(this, 0))
        // Shows the team name, or an empty label when currentTeam or its name is null.
        addUserBinding.labelTeamSelected.text = if(currentTeam!=null && currentTeam?.name!=null) currentTeam?.name ?: "" else ""
        // The verify button, the email editor action and the Add button all share the same kind
        // holder, so the last one to set it wins.
        addUserBinding.verityEmail.setOnClickListener(ActionClickListener(kind, addUserBinding,this, 3))
        // The admin radio button appears only when is_admin is set.
        if (prefs.getBoolean("is_admin",false)) addUserBinding.rbAdmin.visibility = View.VISIBLE else addUserBinding.rbAdmin.visibility = View.GONE
        (addUserBinding.membersGroupButton as RadioGroup).setOnCheckedChangeListener(RoleCheckListener(0, role))
        (addUserBinding.edtEmail as EditText).setOnEditorActionListener(UserEditorActionListener(kind, addUserBinding,this, 0))
        (addUserBinding.edtEmail as EditText).addTextChangedListener(SearchTextWatcher(this,addUserBinding, 0))
        (addUserBinding.addUser).setOnClickListener(AddPlayerClickListener(kind, addUserBinding,formValue, firstNameValue, tempIdValue, lastNameValue,this,selectedPlayer,role))
    }

    fun fillUserForm(addBinding: LayoutAddNewUserBinding, players: Players) {
        // Switches the dialog from search results to the name fields.
        addBinding.nameDetailsContainer.visibility = View.VISIBLE
        addBinding.searchedUserList.visibility = View.GONE
        // The name is split on single spaces: "Ana Maria Lopez" fills first "Ana" and last "Lopez"
        // and drops the middle, while a one-word name fills only the first name. Names containing
        // "Use this email:" leave both fields untouched.
        val splitName = players.name?.split(" ")

        if (splitName != null && !splitName.isEmpty() &&
            !players.name.toString().contains("Use this email:", false)
        ) {
            addBinding.edtName.setText(splitName.first())
            if (splitName.size > 1)
                (addBinding.edtLastName as EditText).setText(splitName.last())
        }
        // Each known role id checks its radio button; any other id leaves the group unchanged.
        val roleId = players.roleId
        if (roleId == UserRole.PLAYER.roleId) {
            (addBinding.membersGroupButton as RadioGroup).check(R.id.rb_players_users)
        } else if (roleId == UserRole.COACH.roleId) {
            (addBinding.membersGroupButton as RadioGroup).check(R.id.rb_coaches)
        } else if (roleId == UserRole.FOLLOWER.roleId) {
            (addBinding.membersGroupButton as RadioGroup).check(R.id.rb_follwers)
        }else if (roleId == UserRole.SUPER_ADMIN.roleId) {
            (addBinding.membersGroupButton as RadioGroup).check(R.id.rb_admin)
        }
        (addBinding.edtEmail as EditText).setText(players.email)
        // An id of exactly 0 gives the red "no account" notice. A null or any other id gives the
        // green "already has an account" notice.
        val verified = players.id

        if (verified != null && verified.toInt() == 0) {
            addBinding.alertLabelEmail.visibility = View.VISIBLE
            addBinding.alertLabelEmail.setTextColor(requireActivity().getColor(R.color.colorPrimaryDimRed))
            addBinding.alertLabelEmail.text = "${players.email} doesn't have a SnipBack account!"
        } else {
            addBinding.alertLabelEmail.visibility = View.VISIBLE
            addBinding.alertLabelEmail.setTextColor(requireActivity().getColor(R.color.ai_green_button))
            addBinding.alertLabelEmail.text = "${players.email} (${players.name}) already has a SnipBack account!"
        }
        searching = false
    }
    /**
     * Created once by showProgressDialog and reused for later searches.
     */
    @JvmField var progressDialog : FullScreenProgressDialog? = null
    /**
     * The request runs asynchronously. ResponseCallback mode 0 gets this fragment, the dialog
     * binding and the query to handle the result and close the progress dialog.
     */
    fun searchPlayer2(query: String, addBinding: LayoutAddNewUserBinding) {
        searching = true
        showProgressDialog()
        RetrofitInstance.getRetrofitInstance(requireActivity())
            .create(ApiInterface::class.java)
            .searchPlayer(
                query
            ).enqueue(
                ResponseCallback(this, addBinding, query, 0)
            )
    }

    /**
     * Only the cancel button is wired in this tag dialog.
     */
    fun showCreateTagDialog(){
        val dialog = Dialog(requireActivity())
        val dialogBinding = DialogTagsBinding.inflate(layoutInflater)
        with(dialogBinding){
            dialog.setContentView(root)
            dialog.show()
            btnCancel.setOnClickListener(CancelDialogClickListener(dialog, 1))
        }
    }

    override fun onDestroy() {
        // A destroyed screen forgets its year, so the next instance starts with all years.
        prefs.edit().putInt("selected_year", 0).apply()
        super.onDestroy()
    }

    override fun onPause() {
        // Unregisters exactly the seven receivers onResume registered, so none fires while the
        // fragment is paused.
        super.onPause()
        with(LocalBroadcastManager.getInstance(requireContext())){
            unregisterReceiver(teamsUpdateReceiver)
            unregisterReceiver(teamsDuplicateReceiver)
            unregisterReceiver(createUserReceiver)
            unregisterReceiver(profileUpdateReceiver)
            unregisterReceiver(addPlayerReceiver)
            unregisterReceiver(multiStatReceiver)
            unregisterReceiver(restoreTeamReceiver)
        }

        val bundle = Bundle()
        bundle.putInt("tabSelection", currentTab.code)
        onSaveInstanceState(bundle)
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so that repeated resumes do not stack duplicate organizations.
        orgList.clear()
        if(!yearList.contains("All")) yearList.add("All")
        val orgs = dbRepository.getOrganizationListByUserId(userId)
        if (!orgs.isNullOrEmpty()) {
            orgList.add(orgs.first())
            // subList(1, lastIndex + 1) is everything after the first entry. For example, [Home,
            // Zeta, Alpha] becomes [Home, Alpha, Zeta], and a one-entry list adds nothing.
            orgList.addAll(orgs.subList(1,orgs.lastIndex+1).sortedWith(orgComparator))
        }
        if(orgList.size >= 1) orgList[0].name = "Home | ${prefs.getString("user_name","")}"

        // Both adapters are recreated on every resume. OrgTeamsAdapter gets this fragment for its
        // three listener roles.
        orgAdapter = TagListAdapter(requireActivity(), orgList)
        teamListAdapter = OrgTeamsAdapter(requireActivity(),this,this,this)
        val localBroadcast = LocalBroadcastManager.getInstance(requireActivity())
        // Each receiver is registered under its action string; the add-player and create-user
        // receivers listen to different actions.
        AppHelpers.registerReceiver("add_player_receiver", localBroadcast, addPlayerReceiver)
        AppHelpers.registerReceiver("teams_update_receiver", localBroadcast, teamsUpdateReceiver)
        AppHelpers.registerReceiver("teams_duplicate_receiver", localBroadcast, teamsDuplicateReceiver)
        AppHelpers.registerReceiver("profile_update_receiver", localBroadcast, profileUpdateReceiver)
        AppHelpers.registerReceiver("show_create_user_popup_receiver", localBroadcast, createUserReceiver)
        AppHelpers.registerReceiver("multi_stat_selection_updated_receiver", localBroadcast, multiStatReceiver)
        AppHelpers.registerReceiver("restore_team_selection_receiver", localBroadcast, restoreTeamReceiver)

        // The selection listener is attached before the saved organization is re-selected below,
        // so that restore can reach SpinnerSelectionListener.
        val orgSpinner = binding.selectorView as Spinner
        orgSpinner.disablePopupFocus()
        orgSpinner.adapter = orgAdapter
        orgSpinner.onItemSelectedListener = SpinnerSelectionListener(this, 0)
        binding.apply {

        // An org_id of 0 means none is saved. An id that is not in orgList leaves the spinner at
        // its default position.
        if (prefs.getInt("org_id", 0) != 0) {
        val org = orgList.firstOrNull { it.id == prefs.getInt("org_id", 0) }
            if (org != null) (binding.selectorView as Spinner).setSelection(orgList.indexOf(org))
        }

        iconViewTwo.setOnClickListener(NavigationClickListener(this@GamesTeamsFragment, 1))

        // This also resets the year text and selected_year and relaunches the year-list coroutine.
        updateYearFilterVisibility(eventType)

        inputField.filters = textFilters
        (secondInputField as EditText).filters = textFilters

        // The mode numbers tell the shared listener classes which field or button they serve: 0
        // for the first search field and 1 for the second.
        inputField.setOnEditorActionListener(EditorActionListener(0, binding,this@GamesTeamsFragment))

        inputField.addTextChangedListener(GamesTeamsSearchWatcher(binding,this@GamesTeamsFragment,0))
        (secondInputField as EditText).addTextChangedListener(GamesTeamsSearchWatcher(binding,this@GamesTeamsFragment,1))

        // TabClickListener is called with arguments in both orders, (binding, fragment) and
        // (fragment, binding), each with its own mode number.
        iconViewThree.setOnClickListener(TabClickListener(binding, this@GamesTeamsFragment, 0))

        iconViewFour.setOnClickListener(TeamSearchClearListener(binding))

        // For home-organization users this can switch the tab to GAME.
        updateTabButtons()

        secondActionView.setOnClickListener(TabClickListener(this@GamesTeamsFragment,binding,1))
        toggleButton.setOnClickListener(TabClickListener(this@GamesTeamsFragment,binding,2))
        actionView.setOnClickListener(TabClickListener(this@GamesTeamsFragment,binding,3))
        extraView.setOnClickListener(TabClickListener(binding,this@GamesTeamsFragment,4))
        optionView.setOnClickListener(NavigationClickListener(this@GamesTeamsFragment,3))
        secondOptionView.setOnClickListener(NavigationClickListener(this@GamesTeamsFragment,4))
        thirdOptionView.setOnClickListener(TabClickListener(this@GamesTeamsFragment,binding,5))

        iconView.setOnClickListener(NavigationClickListener(this@GamesTeamsFragment,2))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under "tabSelection"; onViewStateRestored and onCreateView read it back.
        outState.putInt("tabSelection", currentTab.code)
        val logMessage = "onSaveInstanceState: tab selection = $currentTab"
        Log.d(tag, logMessage)
    }

    // Restore the selected tab
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // A restored bundle calls setSelectedTab again, which rebuilds the child fragment. Without
        // a bundle the current tab and fragment stay.
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            val tabSelection = it.getInt("tabSelection")
            setSelectedTab(ContentTab.fromCode(tabSelection))
        }
        Log.d(tag, "onViewStateRestored: tab selection = $currentTab")
    }


    /**
     * Every tab is first reset to grey with black text and icons, then one is highlighted red and
     * white: GAME marks secondActionView, MEMBERS toggleButton, FOLLOWERS actionView, SCHEDULE
     * extraView, LIBRARY thirdOptionView.
     */
    fun setSelectedTab(tab: ContentTab) {
        currentTab = tab
        val tabA = binding.secondActionView as Button
        tabA.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorGreyDim))
        val tabB = binding.toggleButton
        tabB.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorGreyDim))
        val tabC = binding.actionView as Button
        tabC.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorGreyDim))
        val tabD = binding.extraView as Button
        tabD.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorGreyDim))
        val tabE = binding.thirdOptionView as Button
        tabE.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorGreyDim))

        tabA.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorBlack))
        tabB.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorBlack))
        tabC.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorBlack))
        tabD.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorBlack))
        tabE.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorBlack))

        tabA.setTextColor(requireActivity().getColorStateList(R.color.colorBlack))
        tabB.setTextColor(requireActivity().getColorStateList(R.color.colorBlack))
        tabC.setTextColor(requireActivity().getColorStateList(R.color.colorBlack))
        tabD.setTextColor(requireActivity().getColorStateList(R.color.colorBlack))
        tabE.setTextColor(requireActivity().getColorStateList(R.color.colorBlack))

        when (currentTab) {
            ContentTab.GAME -> {
                tabA.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorPrimaryDimRed))
                tabA.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorWhite))
                tabA.setTextColor(requireActivity().getColorStateList(R.color.colorWhite))
            }

            ContentTab.SCHEDULE -> {
                tabD.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorPrimaryDimRed))
                tabD.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorWhite))
                tabD.setTextColor(requireActivity().getColorStateList(R.color.colorWhite))
            }

            ContentTab.MEMBERS -> {
                tabB.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorPrimaryDimRed))
                tabB.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorWhite))
                tabB.setTextColor(requireActivity().getColorStateList(R.color.colorWhite))
            }

            ContentTab.FOLLOWERS -> {
                tabC.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorPrimaryDimRed))
                tabC.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorWhite))
                tabC.setTextColor(requireActivity().getColorStateList(R.color.colorWhite))
            }

            ContentTab.LIBRARY -> {
                tabE.setBackgroundTintList(requireActivity().getColorStateList(R.color.colorPrimaryDimRed))
                tabE.setCompoundDrawableTintList(requireActivity().getColorStateList(R.color.colorWhite))
                tabE.setTextColor(requireActivity().getColorStateList(R.color.colorWhite))
                (binding.optionView as Button).text = "Game"
            }
            else -> {}
        }
        // The new fragment is built only after currentTab is set, since showSelectedFragment
        // chooses it from currentTab.
        showSelectedFragment()
        lastSelectedTab = currentTab
    }

    fun updateTabButtons(){
        val binding = binding
        // Three states. Home-organization users see members, followers and add-team dimmed but
        // still enabled, with the filter, action and footer bars hidden. Coaches get everything at
        // full strength. Everyone else gets the four buttons dimmed and disabled.
        val isGuest = prefs.getBoolean("is_home_org", false)
        val tabB = binding.toggleButton
        val tabC = binding.actionView
        val addGameButton = binding.optionView
        val addTeamButton = binding.secondOptionView
        val filterMenu = binding.fieldView
        val actionMenu = binding.actionLayout
        val tabMenu = binding.footerContainer
        if(isGuest){
             with(binding){
                 tabB.alpha = 0.5F
                 tabB.isEnabled = true
                 tabC.alpha = 0.5F
                 tabC.isEnabled = true
                 addGameButton.alpha = 1F
                 addGameButton.isEnabled = true

                 addTeamButton.alpha = 0.5F
                 addTeamButton.isEnabled = true
                 filterMenu.visibility = View.GONE
                 actionMenu.visibility = View.GONE
                 tabMenu.visibility = View.GONE
                 // Moves the user off members or followers. The nested setSelectedTab calls back
                 // into here, and since the tab is then GAME it does not recurse again.
                 if(currentTab == ContentTab.MEMBERS || currentTab == ContentTab.FOLLOWERS) setSelectedTab(ContentTab.GAME)

             }
        }else {

             tabMenu.visibility = View.VISIBLE
            filterMenu.visibility = View.VISIBLE
            actionMenu.visibility = View.VISIBLE

            if (prefs.getBoolean("is_coach", false)) {

             with(binding){
                 tabB.alpha = 1F
                 tabB.isEnabled = true
                 tabC.alpha = 1F
                 tabC.isEnabled = true
                 addGameButton.alpha = 1F
                 addGameButton.isEnabled = true
                 addTeamButton.alpha = 1F
                 addTeamButton.isEnabled = true
             }
        } else {
            with(binding){
                tabB.alpha = 0.5F
                tabB.isEnabled = false
                tabC.alpha = 0.5F
                tabC.isEnabled = false
                addGameButton.alpha = 0.5F
                addGameButton.isEnabled = false
                addTeamButton.alpha = 0.5F
                addTeamButton.isEnabled = false
            }
        }
        }
    }

    override fun onTeamSelected(item: TeamItem?) {
        // Logged at error level on every selection.
        Log.e(tag,"onTeamSelectionChange: $item")

        // A null team is ignored, and the saved team_id is left unchanged.
        item?.let {
            // Default settings are requested only when the team has an id.
            if(it.id != null) restClient.listDefaultSettings(it.id!!)
            // The previous id is read before it is overwritten so the games dashboard can compare
            // old and new.
            val prevId = prefs.getInt("team_id", 0)
            prefs.edit {
                 putInt("team_id", it.id ?: 0)
            }

            // Each branch casts currentFragment to the type showSelectedFragment made for that
            // tab. The schedule tab passes nulls for both ids.
            when(currentTab){
                ContentTab.GAME ->{
                    GamesDashboardFragment.handleTeamChange(currentFragment as GamesDashboardFragment, it.id,prevId)
                    (currentFragment as GamesDashboardFragment).pageIndex = 0
                    (currentFragment as GamesDashboardFragment).loadGamesList(true, false)
                }
                ContentTab.SCHEDULE ->{
                    GamesDashboardFragment.handleTeamChange(currentFragment as GamesDashboardFragment, null, null)
                }
                ContentTab.MEMBERS ->{
                    (currentFragment as UsersFragment).updateUserList(null)
                }
                ContentTab.FOLLOWERS ->{
                    (currentFragment as UsersFragment).updateUserList(null)
                }
                ContentTab.LIBRARY ->{
                    (currentFragment as LibraryFragment).refreshList()
                }
                else ->{

                }
            }



            // Re-applies a chosen year after the reload; with the placeholder showing it does
            // nothing.
            applyYearFilter()
        }
    }

    /**
     * Told to a user of the home organization who opens the members or followers tab: those lists
     * belong to an organization's teams.
     */
    fun showInfoDialog() {
        // The null listener means OK only closes the alert.
        android.app.AlertDialog.Builder(requireContext())
            .setTitle("Members and Followers")
            .setMessage("Members and followers belong to the teams of an organization. Choose an organization to see and add them.")
            .setPositiveButton("OK", null)
            .show()
    }

    fun showProgressDialog() {
        // One instance is reused. The message and non-cancelable flag are set again on each call.
        if (progressDialog == null) {
            progressDialog = FullScreenProgressDialog(requireActivity())
        }

        progressDialog?.setMessage("Please wait...")
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }


    fun shareTeamUrl(url: String) {
        // Standard plain-text share, offered through a chooser.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Sharing team URL")
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(sendIntent, "Sharing team URL to"))
    }

    fun showSelectedFragment() {
        // This runs before the when, and it may itself switch a home-organization user to GAME. In
        // that case the nested call has already shown a games fragment, this call builds and shows
        // a second one, and both end on GAME.
        updateTabButtons()
        currentFragment = when(currentTab){
            ContentTab.GAME -> {
                 // isMultiGameAnalysis is read as the argument, then cleared inside apply, so only
                 // the next games fragment opens in that mode.
                 FragmentFactory.createGamesFragment(AppMainActivity.isMultiGameAnalysis,2).apply {
                    gameSelectionListener = this@GamesTeamsFragment
                    tabListener = this@GamesTeamsFragment
                     AppMainActivity.isMultiGameAnalysis = false
                     // Only the games tab, and the fallback branch, keep the year filter visible.
                     this@GamesTeamsFragment.resetYearFilter(true)
                }
            }
            ContentTab.SCHEDULE -> {
               val fragment2 = FragmentFactory.createGamesFragment(false,2)
                resetYearFilter(false)
                fragment2
            }
            ContentTab.MEMBERS ->  {
                val usersFragment = FragmentFactory.createUsersFragment(false)
                resetYearFilter(false)
                usersFragment
            }
            ContentTab.FOLLOWERS ->  {
                val followersFragment = FragmentFactory.createUsersFragment(true)
                resetYearFilter(false)
                followersFragment
            }
            ContentTab.LIBRARY ->{
                val libraryFragment = LibraryFragment().apply {
                    arguments = Bundle()
                }
                resetYearFilter(false)
                libraryFragment
            }
            else -> {
                val gamesFragment = FragmentFactory.createGamesFragment(false,2)
                resetYearFilter(true)
                gamesFragment
            }
        }

        // An existing child is popped before the replace, so switching tabs does not pile up
        // back-stack entries. An IllegalStateException, which commit throws after state is saved,
        // is swallowed.
        try {
            val fm: FragmentManager = childFragmentManager
            if (fm.findFragmentById(binding.containerView.id) != null) {
                fm.popBackStack()
            }
            val trans: FragmentTransaction = fm.beginTransaction()
            trans.replace(binding.containerView.id, currentFragment, currentFragment.javaClass.canonicalName)
            trans.addToBackStack(currentFragment.javaClass.canonicalName)
            trans.commit()
        } catch (ignore: IllegalStateException) {
        }
    }

    /**
     * The games the dashboard just listed (GamesDashboardFragment.loadGames): their years join the
     * year filter, which is then rebuilt (loadOrgTeams, the coroutine that fills the year list).
     */
    fun loadOrgTeams(games: List<com.garlato.snipbackai.data.GameItem>) {
        // Each positive year is added once, as a string. For example, games from 2022, 2023, 2022
        // and year 0 add "2022" and "2023".
        for (game in games) {
            if (game.gameYear > 0 && !yearList.contains(game.gameYear.toString())) yearList.add(game.gameYear.toString())
        }
        // The call inside the coroutine takes this fragment, so it resolves to a different
        // loadOrgTeams than this method.
        CoroutineScope(Dispatchers.Main).launch { loadOrgTeams(this@GamesTeamsFragment) }
    }

     /**
      * Resets the year filter: it shows or hides the field, restores the placeholder, clears
      * selected_year to 0 and relaunches the year-list coroutine.
      */
     fun resetYearFilter(isVisible : Boolean){
        if(isVisible) {
            binding.fieldView.visibility = View.VISIBLE
        }else  {
            binding.fieldView.visibility = View.GONE
        }
        binding.hintText.setText(getString(R.string.years))
        prefs.edit().putInt("selected_year", 0).apply()
        CoroutineScope(Dispatchers.Main).launch { loadOrgTeams(this@GamesTeamsFragment) }
    }

    fun updateYearFilterVisibility( evType : LibrarySection) {
        // Home-organization users get the field hidden without a reset. EVENT, PRACTICES and SCOUT
        // show it; other sections hide it. Both of those paths reset it.
        if (prefs.getBoolean("is_home_org", false)) binding.fieldView.visibility =
            View.GONE else if(evType == LibrarySection.EVENT || evType == LibrarySection.PRACTICES || evType == LibrarySection.SCOUT) {
            resetYearFilter(true)
        }else {
           resetYearFilter(false)
        }
    }

    fun selectYear(year: String) {
        (binding.hintText as AutoCompleteTextView).setText(year,false)
        // "All" stores 0. Any other text goes through Integer.parseInt, so "2024" stores 2024, and
        // non-numeric text throws NumberFormatException. Both paths reload games and need
        // currentFragment to be a GamesDashboardFragment.
        if(year.equals("All")){
            prefs.edit().putInt("selected_year", 0).apply()
            GamesDashboardFragment.loadGames(currentFragment as GamesDashboardFragment)
        }else{
            prefs.edit().putInt("selected_year", Integer.parseInt(year)).apply()
            GamesDashboardFragment.loadGames(currentFragment as GamesDashboardFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every requireChild below fails fast with the missing resource's name. Calls whose result
        // is discarded are there only to check that the view exists.
        val rootView = layoutInflater.inflate(R.layout.games_teams_members_basefragment, null, false)
        // Every view of the layout is required
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val edtSearch = requireChild<EditText>(R.id.edt_search)
        requireChild<ConstraintLayout>(R.id.edt_search_container)
        requireChild<ConstraintLayout>(R.id.edt_search_container_teams)
        val edtSearchTeams = requireChild<EditText>(R.id.edt_search_teams)
        requireChild<TextView>(R.id.file_inprogress)
        val fileProgress = requireChild<ProgressBar>(R.id.file_progress)
        requireChild<ConstraintLayout>(R.id.file_progress_container)
        val followers = requireChild<Button>(R.id.followers)
        val frameContainer = requireChild<FrameLayout>(R.id.frameContainer)
        val games = requireChild<Button>(R.id.games)
        val rootLayout = rootView as ConstraintLayout
        val generateMultiStatReport = requireChild<ImageView>(R.id.generate_multi_stat_report)
        val imageBack = requireChild<ImageView>(R.id.image_back)
        val imgSearchClose = requireChild<ImageView>(R.id.imgSearchClose)
        val imgSearchCloseTeams = requireChild<ImageView>(R.id.imgSearchClose_teams)
        val addNewGame = requireChild<Button>(R.id.imgbtn_addnewgame)
        val addNewTeam = requireChild<Button>(R.id.imgbtn_addnewteam)
        val library = requireChild<Button>(R.id.library)
        requireChild<HorizontalScrollView>(R.id.main_actions)
        val members = requireChild<Button>(R.id.members)
        val noTeamsData = requireChild<TextView>(R.id.noTeamsData)
        val rvTeamsList = requireChild<RecyclerView>(R.id.rv_teams_list)
        val schedules = requireChild<Button>(R.id.schedules)
        val searchCreateTeamContainer = requireChild<LinearLayout>(R.id.search_createteam_container)
        val spnrSelectOrg = requireChild<Spinner>(R.id.spnr_select_org)
        val teamsContainer = requireChild<LinearLayoutCompat>(R.id.teams_container)
        val teamsContainerLabel = requireChild<LinearLayout>(R.id.teams_container_label)
        val txtGameLabel = requireChild<TextView>(R.id.txt_game_label)
        val yearDropdownContainer = requireChild<TextInputLayout>(R.id.year_dropdown_container)
        val yearFilter = requireChild<AutoCompleteTextView>(R.id.year_filter)
        val footerContainer = requireChild<LinearLayout>(R.id.footer_container)
        val venueTypeOnButton = requireChild<Button>(R.id.venue_type_on_button)
        val cancelButton = requireChild<Button>(R.id.cancel_button)
        // The views are passed by position and must follow the binding constructor's order. The
        // year filter goes in as hintText too, the name the fragment reads it under.
        binding = GamesTeamsOrControlBarBinding(
            rootLayout, edtSearch, edtSearchTeams, fileProgress, followers,
            frameContainer, games, generateMultiStatReport, imageBack, imgSearchClose,
            imgSearchCloseTeams, addNewGame, addNewTeam, library,
            members, noTeamsData, rvTeamsList, schedules, searchCreateTeamContainer,
            spnrSelectOrg, teamsContainer, teamsContainerLabel, yearFilter,
            yearDropdownContainer, yearFilter, footerContainer, venueTypeOnButton, cancelButton
        )
        // Once binding is set, setSelectedTab below picks the saved tab, or currentTab when there
        // is no bundle. It needs binding, which is why it comes after the assignment.
        Log.d(tag, "onSaveInstanceState: tab selection = $currentTab")

        // Initialize tab selection

        setSelectedTab(
            if (savedInstanceState != null) ContentTab.fromCode(savedInstanceState.getInt("tabSelection"))
            else currentTab
        )
        Log.d(tag, "onCreateView: tab selection = $currentTab")

        // The root is the same ConstraintLayout that was passed to the binding.
        return binding.root
    }
}

/*
 * Screen for creating a new team or editing an existing one. onCreate reads an optional team from
 * the arguments, and a null team means create mode. onCreateView binds the layout and calls
 * initViews, which fills one list with the team's stored members and another with organization
 * members who are not on the team. A full-screen dialog edits the home and away game defaults and
 * keeps the chosen values in the fragment's int setting fields: applyDefaultSettings loads them
 * from a stored DefaultSetting, and copySettings and isSettingsChanged read them back. A second
 * form edits or adds one player; onPlayerClick feeds it, and the saved instance state restores it.
 * The repository, preferences, REST client and three local broadcast receivers are built lazily;
 * the receivers are registered in onResume and removed in onPause, and onDestroyView clears the
 * bindings, so methods that touch views must run between onCreateView and onDestroyView.
 */
package app.ui2

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CategoryAdapter
import app.adapter.MultiTypeAdapter
import app.binding.ButtonGridBinding
import app.binding.LayoutAddNewUserBinding
import app.binding.RadioSettingsBinding
import app.binding.SettingsFormBinding
import app.listeners.DialogResultListener
import app.callbacks.PlayerClickListener
import app.callbacks.CreateTeamSelectionListener
import app.common.SortComparator
import app.download2.SpacingItemDecoration
import app.download2.disablePopupTouchModal
import app.download2.dpToPixels
import app.listeners.ActionCallback
import app.listeners.EditorActionListener
import app.stats.UserRole
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.FullScreenProgressDialog
import app.ui.GetContentCallback
import app.ui.listeners.DialogActionListener
import app.ui.listeners.OptionChangeListener
import app.ui.listeners.OwnerDialogShowListener
import app.ui.listeners.ResponseCallback
import app.ui.listeners.SpinnerSelectionListener
import app.ui3.ActionClickListener
import app.ui3.LiveDataObserver
import app.ui3.RadioCheckListener
import app.ui4.IdTransform
import app.ui4.PlayersAdapter
import app.ui4.SearchedUsersAdapter
import app.ui4.TeamMembersAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.Ref

/**
 * The fragment passes itself to its adapters, its dialog helper and the listener objects built
 * with it as first argument, so onPlayerClick and onResult arrive here from those objects.
 */
class CreateTeamFragment : Fragment(), PlayerClickListener, DialogResultListener, CreateTeamSelectionListener {

    /**
     * Adapter for organization members who are not on the team; initViews creates it and gives it
     * orgPlayers, and onDestroyView sets it to null, so every use goes through a null check.
     */
    @JvmField var orgMembersAdapter: TeamMembersAdapter? = null
    var pickerAdapter: PlayersAdapter? = null
    /**
     * Adapter for the current team's members in the two-column list; initViews fills it only when
     * the stored team has at least one member, and onResult hands it to the jersey-number dialog.
     */
    @JvmField var teamMembersAdapter: TeamMembersAdapter? = null
    /**
     * Recording length in seconds: showDefaultsDialog maps 0, 3600, 5400, 7200 and 9000 to spinner
     * positions 0 to 4 and shows any other non-negative value as a minutes entry.
     */
    @JvmField var facilityCamDuration = 0L
    /**
     * Loaded from the applied DefaultSetting in applyDefaultSettings, together with the camera ids
     * and the duration.
     */
    @JvmField var facilityCamRoomId = 0L
    /**
     * Both popups are created fresh in initViews; onPlayerClick dismisses popupWindow before it
     * refills the player form.
     */
    @JvmField var popupDialog: Dialog? = null
    var popupWindow: PopupWindow? = null
    /**
     * Player shown in the add-player form; populateAddPlayerForm fills the name, email and avatar
     * only when it is non-null, and onSaveInstanceState saves those three values.
     */
    var editingPlayer: Players? = null
    /**
     * Team being edited; null means create mode, which decides the titles, the save button text
     * and whether stored members and default settings are loaded.
     */
    @JvmField var team: TeamItem? = null
    /**
     * Created on the first showProgress call and reused after that; the companion's
     * dismissProgress closes it.
     */
    var progressDialog: FullScreenProgressDialog? = null
    /**
     * showDefaultsDialog creates the defaults dialog and its binding together and keeps them for
     * later calls; a dialog that is still showing is reused, not rebuilt.
     */
    var defaultsDialog: FullScreenDialog? = null
    var defaultsBinding: RadioSettingsBinding? = null
    lateinit var layoutAddNewUserBinding: LayoutAddNewUserBinding
    lateinit var addUserDialog: Dialog
    @JvmField var teamListAdapter: SearchedUsersAdapter? = null
    var isEditingInProgress: Boolean = false
    /**
     * liveStreamingSetting, ballTrackingSetting, statVisibilitySetting, postToWebsiteSetting,
     * publicSnipingSetting and gameTypeSetting hold the defaults dialog's current choices.
     * showDefaultsDialog builds the home and away DefaultSetting objects from them,
     * applyDefaultSettings overwrites them from a stored setting, and isSettingsChanged compares a
     * setting against them.
     */
    @JvmField var liveStreamingSetting = 0
    @JvmField var ballTrackingSetting = 0
    /**
     * Mirrors the stat switch: initViews sets it to 0 only when the team's stat_enable is 0, and
     * to 1 for any other value.
     */
    @JvmField var statEnabledSetting = 0
    /**
     * Form binding; it is non-null only between onCreateView and onDestroyView, and the methods
     * that use it assert it with !!.
     */
    @JvmField var binding: SettingsFormBinding? = null
    /**
     * Binding of the add-player form; populateAddPlayerForm asserts it with !!, so the form must
     * be bound before that call, and onDestroyView clears it.
     */
    @JvmField var addPlayerBinding: ButtonGridBinding? = null
    @JvmField var statVisibilitySetting = 1
    @JvmField var postToWebsiteSetting = 1
    @JvmField var publicSnipingSetting = 1
    @JvmField var gameTypeSetting = 1
    /**
     * Copied into every DefaultSetting built here; copySettings uses it in place of the source
     * setting's own setup type.
     */
    @JvmField var setupType = 1
    @JvmField var searchText: String = ""
    /**
     * 1 while the home defaults are shown and 2 for away, which matches the type values of the
     * home and away DefaultSetting objects; showDefaultsDialog sets it only in edit mode.
     */
    @JvmField var defaultsType: Int = 1
    /**
     * Class name passed to the analytics screen-view log in onCreate.
     */
    val screenName = CreateTeamFragment::class.java.canonicalName
    val pendingPlayers = ArrayList<Players>()
    /** Facility rooms of the team defaults dialog (filled by ResponseCallback kind 7). */
    val facilityRooms = ArrayList<com.garlato.snipbackai.data.RoomsItem>()
    /** Pending jersey-number edits of the roster (DialogClickListener type 0). */
    val jerseyEdits = ArrayList<com.garlato.snipbackai.data.CurrentJerseyEdits>()
    /** S3 key of the picked player avatar; "" when none. */
    var imagePath: String = ""
    /**
     * Camera ids taken from facilityCamUniqueIds of the applied setting; a null value becomes the
     * empty string.
     */
    @JvmField var facilityCamIds: String = ""
    /**
     * Team members sorted with SortComparator(24); initViews and refreshTeamList rebuild this
     * list.
     */
    @JvmField var teamPlayers = ArrayList<Players>()
    /**
     * Organization users; in edit mode initViews removes everyone already on the team, matching by
     * id.
     */
    @JvmField var orgPlayers = ArrayList<Players>()
    var searchOrgText: String = ""
    @JvmField var searchTeamText: String = ""
    /**
     * Role chosen in the player form; onSaveInstanceState saves it as a string.
     */
    var playerRoleId: Int = UserRole.PLAYER.roleId
    @JvmField var emptyTeam = TeamItem()

    init {
        Players()
    }

    @JvmField var userList: List<Players> = ArrayList()

    /**
     * LazyDependencyFactory builds each dependency on the first read of value, with a different
     * int for each one, and lazy caches the result; the typed getters below cast these values.
     */
    val dbRepositoryLazy = lazy(LazyDependencyFactory(this, 2))
    val prefsLazy = lazy(LazyDependencyFactory(this, 4))
    val restClientLazy = lazy(LazyDependencyFactory(this, 5))
    val gameCategoriesLazy = lazy(LazyDependencyFactory(this, 3))
    val addPlayerHelperLazy = lazy(LazyDependencyFactory(this, 1))
    val secondaryLazyValue = lazy(LazyDependencyFactory(this, 8))
    /**
     * The receivers are cached, so the instance that onPause unregisters is the same one that
     * onResume registered; LocalBroadcastManager removes registrations by receiver instance.
     */
    val teamUpdateReceiverLazy = lazy(LazyDependencyFactory(this, 7))
    val teamCreateReceiverLazy = lazy(LazyDependencyFactory(this, 6))
    val addPlayerReceiverLazy = lazy(LazyDependencyFactory(this, 0))

    /**
     * Registered in a property initializer because AndroidX allows registerForActivityResult only
     * before the fragment reaches the created state; GetContentCallback receives the picked
     * content.
     */
    val imagePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), GetContentCallback(this, 4))

    /**
     * Every read goes through the lazy value, so the first read builds the repository and later
     * reads reuse it.
     */
    val dbRepository: DBRepository
        get() = dbRepositoryLazy.value as DBRepository

    val prefs: SharedPreferences
        get() = prefsLazy.value as SharedPreferences

    val restClient: RestClientController
        get() = restClientLazy.value as RestClientController

    /**
     * Builds a new DefaultSetting with id 0 from the given one. It keeps the option values,
     * team_id and type but takes setupType from this fragment, so changes to the result leave the
     * argument untouched.
     */
    fun copySettings(setting: DefaultSetting): DefaultSetting {
        return DefaultSetting(
            0,
            setting.balltracking,
            setting.game_type,
            setting.isLiveBroadcasting,
            setting.post_to_website,
            setting.public_sniping,
            setting.statreport_visibility,
            setting.team_id,
            setupType,
            setting.type
        )
    }

    /**
     * Returns true when any of the six option values differs from the fragment's current choices;
     * the facility camera fields, team id and type are not compared. Example: a stored game_type
     * of 2 while gameTypeSetting is 1 gives true even if everything else matches. A null field
     * never equals an Int, so a null also counts as a change.
     */
    fun isSettingsChanged(setting: DefaultSetting): Boolean {
        return if (setting.balltracking == ballTrackingSetting && setting.game_type == gameTypeSetting &&
            setting.isLiveBroadcasting == liveStreamingSetting &&
            setting.post_to_website == postToWebsiteSetting && setting.public_sniping == publicSnipingSetting &&
            setting.statreport_visibility == statVisibilitySetting
        ) {
            false
        } else {
            true
        }
    }

    /**
     * Switches the form from search results to the detail fields and fills those fields from the
     * player. The name is split on single spaces: the first part goes to edtName, and with two or
     * more parts the last part goes to edtLastName, so "Ana Maria Lopez" gives "Ana" and "Lopez"
     * and drops the middle part.
     */
    fun fillPlayerForm(form: LayoutAddNewUserBinding, player: Players) {
        form.nameDetailsContainer.visibility = View.VISIBLE
        form.searchedUserList.visibility = View.GONE
        val names = player.name?.split(" ")
        // A null name skips both fields; an empty name still yields one empty part, which clears
        // edtName.
        if (!names.isNullOrEmpty()) {
            (form.edtName as EditText).setText(names.first())
            if (names.size > 1) {
                (form.edtLastName as EditText).setText(names.last())
            }
        }
        val roleGroup = form.membersGroupButton as RadioGroup
        // A role id outside the five listed leaves the radio group's current check unchanged.
        when (player.roleId) {
            UserRole.PLAYER.roleId -> roleGroup.check(R.id.rb_players_users)
            UserRole.COACH.roleId -> roleGroup.check(R.id.rb_coaches)
            UserRole.FOLLOWER.roleId -> roleGroup.check(R.id.rb_follwers)
            UserRole.RECRUITER.roleId -> roleGroup.check(R.id.rb_recruiter)
            UserRole.SUPER_ADMIN.roleId -> roleGroup.check(R.id.rb_admin)
        }
        (form.edtEmail as EditText).setText(player.email)
    }

    /**
     * Builds the form's lists and inputs and needs binding to be set first, as onCreateView
     * ensures. The organization id comes from preferences, with 0 when absent, for both the title
     * and the organization member list.
     */
    fun initViews() {
        popupWindow = PopupWindow(requireActivity())
        popupDialog = Dialog(requireActivity())
        @Suppress("UNCHECKED_CAST")
        val gameCategories = gameCategoriesLazy.value as List<String>
        val adapter = MultiTypeAdapter(requireActivity(), gameCategories, 1)

        binding!!.apply {
            // The same filter object goes to all three inputs, and setting filters replaces any
            // filters the layout defined.
            val filter = Utils.DEFAULT_OPTION
            searchInput.filters = arrayOf<InputFilter>(filter)
            nameInput.filters = arrayOf<InputFilter>(filter)
            valueInput.filters = arrayOf<InputFilter>(filter)

            val title = if (team == null) "Create Team" else "Edit Team"
            counterView.text = title
            // If the organization or its name is missing, titleView keeps the text from the
            // layout.
            val organization = dbRepository.getOrganizationById(prefs.getInt("org_id", 0))
            organization?.name?.let {
                titleView.text = it
            }
            orgMembersAdapter = TeamMembersAdapter(
                requireActivity(),
                this@CreateTeamFragment,
                false
            )
            teamMembersAdapter = TeamMembersAdapter(
                requireActivity(),
                this@CreateTeamFragment,
                false
            )

            categorySpinner.adapter = adapter
            // In edit mode the stat switch and statEnabledSetting follow stat_enable; in create
            // mode only the category spinner is reset to its first entry.
            team?.let {
                if (it.stat_enable == 0) {
                    enabledSwitch.isChecked = false
                    statEnabledSetting = 0
                } else {
                    enabledSwitch.isChecked = true
                    statEnabledSetting = 1
                }
                binding!!.labelView.text = "CURRENT TEAM MEMBERS - \n" + (team?.name ?: "")
            } ?: run {
                categorySpinner.setSelection(0)
            }

            disablePopupTouchModal(categorySpinner)

            categorySpinner.onItemSelectedListener = SpinnerSelectionListener(this@CreateTeamFragment, 1)

            enabledSwitch.setOnCheckedChangeListener(CheckChangeListener(this@CreateTeamFragment))

            hintView.setOnClickListener(TeamSaveClickListener(this@CreateTeamFragment, this, 0))

            // Team members are loaded from the local store by the user ids in the team's player
            // list; the adapter is filled only when that lookup returns at least one user.
            team?.let {
                it.name?.let {
                    searchInput.setText(it)
                }
                val userIds = team?.playersList?.map { player -> player.userId.toString() } ?: emptyList()
                val usersByIds = dbRepository.getUsersByIds(userIds)
                teamPlayers = ArrayList(usersByIds.sortedWith(SortComparator(24)))
                if (teamPlayers.isNotEmpty()) {
                    // team is non-null inside this branch, so the adapter always receives team.id
                    // here; the -1 case applies only in create mode.
                    teamMembersAdapter?.let { adapter -> TeamMembersAdapter.setData(adapter,
                        teamPlayers,
                        if (team == null) -1 else team?.id
                    ) }
                }
            }

            val organizationUsers = dbRepository.getAllUsersInCurrentOrganization(prefs.getInt("org_id", 0))
            // Organization users are sorted with SortComparator(25) before any filtering.
            orgPlayers = ArrayList(organizationUsers.sortedWith(SortComparator(25)))

            // In edit mode, organization users already in teamMembersAdapter are dropped by id so
            // that team members are not also listed as available, and the rest are sorted again
            // with SortComparator(26). Example: org ids 1, 2 and 3 with team id 2 leave 1 and 3.
            if (team != null) {
                // The ids come from the adapter's players, not from teamPlayers; when teamPlayers
                // was empty, the adapter received no data above.
                val ids = teamMembersAdapter?.players?.map { it.id }

                val list = ArrayList<Players>()
                if (ids != null) {
                    orgPlayers.forEach {
                        if (!ids.contains(it.id)) {
                            list.add(it)
                        }
                    }

                    orgPlayers.clear()
                    orgPlayers.addAll(list.sortedWith(SortComparator(26)))
                }
            }

            // In create mode the adapter receives -1 as the team id.
            orgMembersAdapter?.let { TeamMembersAdapter.setData(it, orgPlayers, if (team == null) -1 else team?.id) }
            orgMembersAdapter?.showJerseyNumbers = false
            orgMembersAdapter?.notifyDataSetChanged()
            // Organization members use one column; team members use two columns with a 50 dp
            // spacing decoration, which is added only while an activity is attached.
            val manager2 = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
            itemList.layoutManager = manager2
            itemList.adapter = orgMembersAdapter
            orgMembersAdapter?.indicatorHidden = false
            orgMembersAdapter?.notifyDataSetChanged()
            val manager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            optionList.layoutManager = manager
            activity?.let {
                optionList.addItemDecoration(SpacingItemDecoration(dpToPixels(50, it)))
            }
            teamMembersAdapter?.shrink = true
            teamMembersAdapter?.notifyDataSetChanged()
            optionList.adapter = teamMembersAdapter
            teamMembersAdapter?.indicatorHidden = false
            teamMembersAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the team's members again as the local store holds them (after a team request was
     * answered); in create mode there is no stored team and the lists stay as they are.
     */
    fun refreshTeamList() {
        // Only the team list is rebuilt; orgPlayers and orgMembersAdapter keep their contents, so
        // a person just added to the team can still appear among organization members until
        // initViews runs again.
        val stored = dbRepository.getTeamById(team?.id ?: return) ?: return
        // The stored team replaces the argument copy, so later reads of team, such as its name or
        // default_settings, see the stored values.
        team = stored
        val userIds = stored.playersList?.map { player -> player.userId.toString() } ?: emptyList()
        teamPlayers = ArrayList(dbRepository.getUsersByIds(userIds).sortedWith(SortComparator(24)))
        teamMembersAdapter?.let { adapter -> TeamMembersAdapter.setData(adapter, teamPlayers, stored.id) }
    }

    /**
     * Opens the home and away defaults dialog, or updates it if it is already open. type 0 selects
     * home and labels the save button Next; any other value selects away and labels it Update in
     * edit mode or Save in create mode. The home and away settings start from the fragment's
     * current choices and, in edit mode, are replaced by the latest stored ones; the listeners
     * receive them inside Ref holders, so they see that replacement.
     */
    fun showDefaultsDialog(type: Int) {
        // Set when the dialog is already on screen, so it is not set up and shown again
        val alreadyShowing = Ref.BooleanRef()
        val currentDialog = defaultsDialog
        if (currentDialog == null || !currentDialog.isShowing) {
            val view = layoutInflater.inflate(R.layout.dialogue_team_default, null, false)
            // missingId always names the view currently being looked up, so the exception below
            // can report the first one that is absent.
            var missingId = R.id.ai_off
            // Binds the dialog views; null means a required view is missing
            val created: RadioSettingsBinding? = run bind@{
                // Lookups whose result is not kept only check that the view exists; a missing one
                // still makes the whole binding null.
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.ai_on
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.aioptionlabel
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.away_defualt
                val awayDefault = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.ball_tracking_center
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.ball_tracking_corner
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.ball_tracking_view
                val ballTrackingView = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.cancel_button
                val cancelButton = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.card_view
                ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@bind null
                // The root is cast rather than looked up, so a root that is not a ConstraintLayout
                // throws ClassCastException here instead of the missing-view exception.
                val dialogLayout = view as ConstraintLayout
                missingId = R.id.enable_ball_tracking_label
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.enable_ball_tracking_off
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.enable_ball_tracking_on
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.enable_ball_tracking_option
                val ballTrackingOption = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.enable__statics_label
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.enable__statics_off
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.enable__statics_on
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.enable_statics_option
                ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.facility_camera_label
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.facility_layer
                val facilityLayer = ViewBindings.findChildViewById<Layer>(view, missingId) ?: return@bind null
                missingId = R.id.game
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.gamemodellabel
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.home_defualt
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.live_streaming_off
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.live_streaming_on
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.live_streaming_optionlabel
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.live_streaming_toggle_option
                val liveStreamingOption = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.new_game_defaults_label
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.practice
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.private_stats
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.publc_off
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.public_on
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.public_stats
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.public_stats_option
                val publicStatsOption = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.publicoptionlabel
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.record_duration_dropdown
                val durationDropdown = ViewBindings.findChildViewById<AppCompatSpinner>(view, missingId) ?: return@bind null
                missingId = R.id.record_duration_label
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.save_button
                val saveButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
                missingId = R.id.scout
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.select_facility_camera
                val selectFacilityCamera = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.seperator1
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
                missingId = R.id.stat_visibility
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.team_name
                val teamName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.toggle_ai_option
                ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.toggle_default
                val toggleDefault = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.toggle_public_option
                val togglePublic = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.toggle_uploadtoweb_option
                val toggleUpload = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.togglegame
                val toggleGame = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
                missingId = R.id.txt_create_game_label
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                missingId = R.id.upload_off
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.upload_on
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
                missingId = R.id.uploadtoweblabel
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
                // The root layout fills two of the constructor's positions, as root and as
                // dialogLayout, and the sizing code below resizes it through dialogLayout.
                RadioSettingsBinding(
                    dialogLayout, awayDefault, ballTrackingView, cancelButton,
                    dialogLayout, ballTrackingOption, facilityLayer, liveStreamingOption, publicStatsOption,
                    durationDropdown, saveButton, selectFacilityCamera, teamName, toggleDefault,
                    togglePublic, toggleUpload, toggleGame
                )
            }
            // A missing view throws with its resource name before any dialog is created, so
            // defaultsDialog and defaultsBinding keep their earlier values.
            if (created == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            defaultsBinding = created
            // A new dialog replaces any earlier, dismissed one; in this method the binding and the
            // dialog change together.
            defaultsDialog = FullScreenDialog(requireActivity())
        } else {
            alreadyShowing.element = true
        }
        if (defaultsDialog == null) {
            return
        }
        if (defaultsBinding == null) {
            return
        }
        // facilityCamera starts as null and is shared with the facility room callback through its
        // Ref holder.
        val facilityCamera = Ref.ObjectRef<Any?>()
        // -1 marks that no custom duration is set; it changes only when the stored duration
        // matches none of the fixed spinner values.
        val customDuration = Ref.LongRef()
        customDuration.element = -1L
        val durationAdapter = Ref.ObjectRef<CategoryAdapter>()
        // The duration labels come from the schedule_duration array as a mutable list, so the
        // custom entry can be rewritten below.
        val durations = resources.getStringArray(R.array.schedule_duration).toMutableList()
        durationAdapter.element = CategoryAdapter(requireActivity(), durations)
        val homeSettings = Ref.ObjectRef<DefaultSetting>()
        // Home (type 1) and away (type 2) start from the fragment's current choices, with a null
        // team id and the trailing string and long fields set to empty and zero.
        homeSettings.element = DefaultSetting(
            0, ballTrackingSetting, gameTypeSetting, liveStreamingSetting, postToWebsiteSetting,
            publicSnipingSetting, statVisibilitySetting, null, setupType, 1, "", 0L, 0L
        )
        val awaySettings = Ref.ObjectRef<DefaultSetting>()
        awaySettings.element = DefaultSetting(
            0, ballTrackingSetting, gameTypeSetting, liveStreamingSetting, postToWebsiteSetting,
            publicSnipingSetting, statVisibilitySetting, null, setupType, 2, "", 0L, 0L
        )
        // Window setup and show run only for a dialog that was not already on screen; a dialog
        // that is showing keeps its window and size.
        if (!alreadyShowing.element) {
            // requestWindowFeature is called before setContentView, an order Android requires.
            defaultsDialog?.let { dialog ->
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(defaultsBinding!!.root)
                dialog.show()
                dialog.window?.setGravity(Gravity.CENTER)
                dialog.setOnShowListener(OwnerDialogShowListener(dialog, 3))
                defaultsDialog?.window
                // The dialog size comes from the display: width divided by 1.5 and height divided
                // by 1.1, truncated. Example: 1920 x 1080 gives 1280 x 981. With no activity the
                // metrics stay zero, and the layout gets width and height 0.
                val metrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                val width = (metrics.widthPixels / 1.5).toInt()
                val height = (metrics.heightPixels / 1.1).toInt()
                val layoutParams = defaultsBinding?.dialogLayout?.layoutParams
                layoutParams?.width = width
                layoutParams?.height = height
                defaultsBinding?.dialogLayout?.layoutParams = layoutParams
            }
        }
        val dialogBinding = defaultsBinding!!
        val toggleGroup = dialogBinding.defaultToggleGroup
        if (type == 0) {
            toggleGroup.check(R.id.home_defualt)
            defaultsBinding?.saveButton?.text = "Next"
        } else {
            toggleGroup.check(R.id.away_defualt)
            defaultsBinding?.saveButton?.text = if (team != null) "Update" else "Save"
        }
        // This listener is installed after the toggle has been checked above, so that check does
        // not reach it; on a reused dialog, the listener from the previous call is still attached
        // when the check happens.
        toggleGroup.setOnCheckedChangeListener(OptionChangeListener(this, homeSettings, alreadyShowing, awaySettings, 1))
        // Each group gets its own GameSettingsRadioListener kind, 0 to 5. applyDefaultSettings
        // runs after these are installed, so its checks reach these listeners whenever the checked
        // button changes.
        dialogBinding.fourthGroup.setOnCheckedChangeListener(GameSettingsRadioListener(this, 0))
        dialogBinding.modeGroup.setOnCheckedChangeListener(GameSettingsRadioListener(this, 1))
        dialogBinding.secondGroup.setOnCheckedChangeListener(GameSettingsRadioListener(this, 2))
        dialogBinding.thirdGroup.setOnCheckedChangeListener(GameSettingsRadioListener(this, 3))
        dialogBinding.sizeGroup.setOnCheckedChangeListener(GameSettingsRadioListener(this, 4))
        dialogBinding.optionGroup.setOnCheckedChangeListener(RadioCheckListener(1, dialogBinding, this))
        dialogBinding.radioGroup.setOnCheckedChangeListener(GameSettingsRadioListener(this, 5))
        // The save listener receives the same Ref holders, so it sees the stored settings that
        // replace the starting values below.
        dialogBinding.saveButton.setOnClickListener(ActionClickListener(this, awaySettings, homeSettings, 21))
        dialogBinding.cancelButton.setOnClickListener(TeamDialogClickListener(this, 8))
        val teamNameText = dialogBinding.teamNameText
        // In edit mode the stored defaults are read again from the local store into
        // team.default_settings, using id 0 if the team id is null.
        if (team != null) {
            teamNameText.text = team?.name
            team?.let {
                it.default_settings = dbRepository.getDefaultSetting(team?.id ?: 0)
            }
            // After sorting with SortComparator(27), the last setting of type 1 becomes the home
            // defaults; if no setting has type 1, the values built from the current choices stay.
            team?.default_settings?.let { settings ->
                settings.sortedWith(SortComparator(27)).lastOrNull { it.type == 1 }?.let {
                    homeSettings.element = it
                }
            }
            // The same choice for away uses SortComparator(28) and type 2.
            team?.default_settings?.let { settings ->
                settings.sortedWith(SortComparator(28)).lastOrNull { it.type == 2 }?.let {
                    awaySettings.element = it
                }
            }
            // Only the side that matches type is applied to the fragment fields and radio buttons;
            // the other side stays in its Ref holder.
            if (type == 0) {
                defaultsType = 1
                applyDefaultSettings(homeSettings.element, defaultsBinding!!)
            } else {
                defaultsType = 2
                applyDefaultSettings(awaySettings.element, defaultsBinding!!)
            }
        } else {
            // In create mode the dialog shows the name typed into the form's searchInput.
            teamNameText.text = binding!!.searchInput.text.toString()
        }
        // The room request starts each time this method runs, whether the dialog is opened or only
        // updated; its callback receives the home settings and facilityCamera holders.
        restClient.getFacilityRoomList(1, ResponseCallback(this, homeSettings, facilityCamera, 7))
        val durationSpinner = dialogBinding.spinner
        durationSpinner.adapter = durationAdapter.element
        // The spinner starts at position 0 before its listener is attached; the stored duration
        // below may then move it.
        durationSpinner.setSelection(0)
        disablePopupTouchModal(durationSpinner)
        // The listener receives the custom-duration holder, the label list and the adapter holder,
        // so it works on the same values that are prepared below.
        durationSpinner.onItemSelectedListener =
            DurationSelectionListener(this, customDuration, durations, durationAdapter, dialogBinding)
        val duration = facilityCamDuration
        // A negative duration leaves the spinner at position 0. The fixed values are seconds: 3600
        // is one hour at position 1, and 9000 is two and a half hours at position 4.
        if (duration >= 0L) {
            when (duration) {
                0L -> durationSpinner.setSelection(0)
                3600L -> durationSpinner.setSelection(1)
                5400L -> durationSpinner.setSelection(2)
                7200L -> durationSpinner.setSelection(3)
                9000L -> durationSpinner.setSelection(4)
                else -> {
                    // Any other value becomes the custom entry: the label just before the last one
                    // is rewritten in whole minutes using integer division, and position 5 is
                    // selected. Example: 2700 and 2750 both give "45 Mins".
                    customDuration.element = duration
                    durations[durations.lastIndex - 1] = "${facilityCamDuration / 60} Mins"
                    durationAdapter.element = CategoryAdapter(requireActivity(), durations)
                    durationSpinner.setSelection(5)
                }
            }
        }
        // The flag is cleared once setup ends, so the OptionChangeListener, which holds the same
        // Ref, sees false for later changes.
        alreadyShowing.element = false
    }

    /**
     * A missing bundle or teams_info argument leaves team null and puts the screen in create mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        team = arguments?.getParcelable("teams_info")

        AnalyticsUtils.logScreenView("CreateTeamScreen", screenName)
    }

    /**
     * Binds the layout by hand, forces landscape, fills the views through initViews and then
     * attaches click and text listeners; initViews reads binding, so it must come after binding is
     * assigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_create_team, container, false)
        // As in showDefaultsDialog, missingId names the view whose lookup failed.
        var missingId = R.id.add_member
        // Binds the fragment views; null means a required view is missing
        val created: SettingsFormBinding? = run bind@{
            val addMember = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.add_new_external_user
            val addNewExternalUser = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
            missingId = R.id.bottom_container
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.cancel_button
            val cancelButton = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.card_view
            ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@bind null
            missingId = R.id.create_player
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.divider
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.edt_search_org_members
            val searchOrgMembers = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind null
            missingId = R.id.edt_search_team_members
            val searchTeamMembers = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind null
            missingId = R.id.enable_stat
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.file_inprogress
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.file_progress
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
            missingId = R.id.file_progress_container
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.game_category_label
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.game_category_selection
            val categorySelection = ViewBindings.findChildViewById<AppCompatSpinner>(view, missingId) ?: return@bind null
            // The root is cast directly, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view exception.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.heading
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.image_back
            val imageBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.loading_thumbnail
            ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, missingId) ?: return@bind null
            missingId = R.id.new_game_defaults
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.new_game_defaults_selection
            val defaultsSelection = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.org_name
            val orgName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.org_title
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.organization_holder
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.organization_members_list
            val orgMembersList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = R.id.remove_member
            val removeMember = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.save_button
            val saveButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
            missingId = R.id.switch_enableStat
            val enableStatSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@bind null
            missingId = R.id.team_ads_button
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.team_members_holder
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.team_members_list
            val teamMembersList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = R.id.team_name
            val teamName = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind null
            missingId = R.id.team_title
            val teamTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.team_webpage_button
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.teams_label
            val teamsLabel = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            // Each view goes to the field its readers use: statusView = add member, footerView =
            // remove member, cancelButton = add external user, emptyView = the cancel text.
            SettingsFormBinding(
                rootLayout, orgName, saveButton, teamsLabel, searchOrgMembers, searchTeamMembers,
                categorySelection, imageBack, defaultsSelection, addMember, orgMembersList, removeMember,
                addNewExternalUser, enableStatSwitch, teamMembersList, teamName, cancelButton, teamTitle
            )
        }
        // The exception reports the resource name of the first missing view, and binding keeps its
        // earlier value.
        if (created == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = created
        // The request applies to the hosting activity, and this class never resets it.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        initViews()
        binding!!.apply {
            iconView.setOnClickListener(TeamDialogClickListener(this@CreateTeamFragment, 2))
            statusView.setOnClickListener(TeamDialogClickListener(this@CreateTeamFragment, 3))
            footerView.setOnClickListener(TeamDialogClickListener(this@CreateTeamFragment, 4))
            saveButton.setOnClickListener(TeamSaveClickListener(this@CreateTeamFragment, this, 1))
            emptyView.setOnClickListener(TeamDialogClickListener(this@CreateTeamFragment, 5))
            cancelButton.setOnClickListener(TeamDialogClickListener(this@CreateTeamFragment, 6))
            // The two search inputs get separate watcher kinds, 0 and 1; the add-player form's
            // search field uses kind 2.
            nameInput.addTextChangedListener(PlayerSearchWatcher(this@CreateTeamFragment, 0))
            valueInput.addTextChangedListener(PlayerSearchWatcher(this@CreateTeamFragment, 1))
        }
        return binding!!.root
    }

    /**
     * Drops the bindings and adapters so the fragment holds no views once its view is gone; any
     * binding!! or addPlayerBinding!! use after this throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        addPlayerBinding = null

        orgMembersAdapter = null
        pickerAdapter = null
        teamMembersAdapter = null
    }

    /**
     * Unregisters the same three cached receivers that onResume registered, so registrations stay
     * paired with the resumed state.
     */
    override fun onPause() {
        super.onPause()

        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.unregisterReceiver(teamUpdateReceiverLazy.value as BroadcastReceiver)
        localBroadcastManager.unregisterReceiver(teamCreateReceiverLazy.value as BroadcastReceiver)
        localBroadcastManager.unregisterReceiver(addPlayerReceiverLazy.value as BroadcastReceiver)
    }

    /**
     * Registers the receivers under their action names through AppHelpers, starts observing the
     * team and its default settings in the local store, and asks the server for the defaults when
     * editing.
     */
    override fun onResume() {
        super.onResume()

        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        AppHelpers.registerReceiver(
            "team_update_receiver", localBroadcastManager, teamUpdateReceiverLazy.value as BroadcastReceiver
        )
        AppHelpers.registerReceiver(
            "team_create_receiver", localBroadcastManager, teamCreateReceiverLazy.value as BroadcastReceiver
        )
        AppHelpers.registerReceiver(
            "add_player_receiver", localBroadcastManager, addPlayerReceiverLazy.value as BroadcastReceiver
        )

        // Create mode observes team id 0; the server request is skipped for any id of 0 or less.
        val teamId = team?.id ?: 0
        // Both observers are bound to viewLifecycleOwner, so they stop with the view rather than
        // with the fragment.
        dbRepository.getLiveTeamUpdatesById(teamId).observe(
            viewLifecycleOwner,
            LiveDataObserver(7, IdTransform(4))
        )

        dbRepository.getLiveTeamDefaultSettingUpdatesById(teamId).observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ActionCallback(this, 3))
        )

        if (teamId > 0) {
            restClient.listDefaultSettings(teamId)
        }

        binding!!.apply {
            if (team != null) {
                saveButton.text = "Update"
            } else {
                saveButton.text = "Save"
            }
        }
    }

    /**
     * Only the edited player's name, email and avatar, plus the role id as a string, go into the
     * bundle; null fields are stored as null.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("name", editingPlayer?.name)
        savedInstanceState.putString("email", editingPlayer?.email)
        savedInstanceState.putString("avatar", editingPlayer?.avatar)
        savedInstanceState.putString("role", "${playerRoleId}")
    }

    /**
     * Whenever a bundle is present, editingPlayer is rebuilt from it, even if no player was saved.
     * The result has id 0, the saved name, email and avatar, each possibly null, and the user_id
     * preference, which is 0 when absent.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            editingPlayer = Players(
                0,
                it.getString("name"),
                "",
                it.getString("email"),
                0L,
                0L,
                prefs.getInt("user_id", 0),
                it.getString("avatar"),
                "",
                0,
                0
            )
        }
    }

    /**
     * Creates the progress dialog on first use and reuses it afterwards; the message and the
     * non-cancelable flag are set again on every call before showing.
     */
    fun showProgress() {
        if (progressDialog == null) {
            progressDialog = FullScreenProgressDialog(requireActivity())
        }
        progressDialog!!.apply {
            setMessage("Please wait...")
            setCancelable(false)
        }
        progressDialog!!.show()
    }

    /**
     * Copies a stored setting into the fragment's choice fields, with fallbacks for nulls: game
     * type 1, live 0, public sniping 0, post to website 1, stat visibility 1 and ball tracking 0.
     * It then checks the matching radio buttons.
     */
    fun applyDefaultSettings(defaultSettings: DefaultSetting, binding: RadioSettingsBinding) {
        binding.apply {
            gameTypeSetting = defaultSettings.game_type ?: 1
            liveStreamingSetting = defaultSettings.isLiveBroadcasting ?: 0
            publicSnipingSetting = defaultSettings.public_sniping ?: 0
            postToWebsiteSetting = defaultSettings.post_to_website ?: 1
            statVisibilitySetting = defaultSettings.statreport_visibility ?: 1
            ballTrackingSetting = defaultSettings.balltracking ?: 0
            facilityCamDuration = defaultSettings.facilityCamDuration
            facilityCamIds = defaultSettings.facilityCamUniqueIds ?: ""
            facilityCamRoomId = defaultSettings.facilityCamRoomId

            // Game types 0, 1 and 2 map to practice, game and scout; any other value, null
            // included, leaves the group unchanged, while gameTypeSetting still receives the value
            // or 1.
            when (defaultSettings.game_type) {
                0 -> {
                    fourthGroup.check(R.id.practice)
                }
                1 -> {
                    fourthGroup.check(R.id.game)
                }
                2 -> {
                    fourthGroup.check(R.id.scout)
                }
            }
            // The radio checks compare the stored values, not the fallbacks above: only an
            // explicit 0 selects off, so a null selects the on button.
            if (defaultSettings.isLiveBroadcasting == 0) {
                modeGroup.check(R.id.live_streaming_off)
            } else {
                modeGroup.check(R.id.live_streaming_on)
            }

            if (defaultSettings.public_sniping == 0) {
                secondGroup.check(R.id.publc_off)
            } else {
                secondGroup.check(R.id.public_on)
            }

            if (defaultSettings.post_to_website == 0) {
                thirdGroup.check(R.id.upload_off)
            } else {
                thirdGroup.check(R.id.upload_on)
            }

            if (defaultSettings.statreport_visibility == 0) {
                sizeGroup.check(R.id.private_stats)
            } else {
                sizeGroup.check(R.id.public_stats)
            }

            // Ball tracking 0 selects off and hides the center and corner group; 1 selects center;
            // any other non-zero value, null included, selects corner.
            if (defaultSettings.balltracking == 0) {
                optionGroup.check(R.id.enable_ball_tracking_off)
                radioGroup.visibility = View.GONE
            } else {
                optionGroup.check(R.id.enable_ball_tracking_on)
                if (defaultSettings.balltracking == 1) {
                    radioGroup.check(R.id.ball_tracking_center)
                } else {
                    radioGroup.check(R.id.ball_tracking_corner)
                }
            }
        }
    }

    /**
     * Fills the add-player form from editingPlayer and team and wires its buttons. username and
     * teamId reach the click listeners in Ref holders: teamId is the team's id as text, such as
     * "42", or empty in create mode, and username starts empty.
     */
    fun populateAddPlayerForm() {
        val username = Ref.ObjectRef<String>()
        username.element = ""
        addPlayerBinding!!.apply {
            val teamId = Ref.ObjectRef<String>()
            teamId.element = ""
            if (editingPlayer != null) {
                // Unlike fillPlayerForm, this takes the second name part, not the last, so "Ana
                // Maria Lopez" gives "Ana" and "Maria". When editingPlayer is null, the text
                // fields keep their current contents.
                val names = editingPlayer?.name?.split(" ")
                if (names != null) {
                    (fourthField as EditText).setText(names[0])
                    if (names.size > 1) {
                        (thirdField as EditText).setText(names[1])
                    }
                }
                (secondField as EditText).setText(editingPlayer?.email)
                // A stored avatar string is shown as a URI; without one, the player gets a random
                // avatar.
                if (editingPlayer?.avatar != null) {
                    (mediaView as ShapeableImageView).setImageURI(editingPlayer?.avatar?.let { Uri.parse(it) })
                } else {
                    Utils.setRandomPlayerAvatar(
                        mediaView as ShapeableImageView,
                        editingPlayer!!
                    )
                }
            }

            // In create mode teamId stays empty and extraText keeps its current text.
            team?.let {
                teamId.element = "${it.id}"
                team!!.name?.let {
                    extraText.text = it
                }
            }
            addPlayerBinding!!.root.setOnClickListener(TeamDialogClickListener(this@CreateTeamFragment, 0))
            // The organization comes from org_id in preferences; if it is missing, footerText gets
            // null, which a TextView shows as empty.
            val org = dbRepository.getOrganizationById(prefs.getInt("org_id", 0))
            footerText.text = org?.name
            (mediaView as ShapeableImageView).setOnClickListener(
                ActionClickListener(this@CreateTeamFragment, this, username, 20)
            )
            detailText.setOnClickListener(app.ui2.ActionClickListener(0, this@CreateTeamFragment, this))
            secondaryButton.setOnClickListener(DialogActionListener(this, this@CreateTeamFragment, username, teamId, 14))
            primaryButton.setOnClickListener(TeamDialogClickListener(this@CreateTeamFragment, 1))
            // fifthField reacts both to the keyboard's editor action and to every text change.
            val searchField = fifthField as EditText
            searchField.setOnEditorActionListener(EditorActionListener(this@CreateTeamFragment, 2))
            searchField.addTextChangedListener(PlayerSearchWatcher(this@CreateTeamFragment, 2))
        }
    }

    /**
     * The adapters call this with the tapped player: it dismisses the popup and refills the
     * add-player form. A null player clears editingPlayer but leaves the text fields as they were,
     * and a value that is not a Players throws ClassCastException.
     */
    override fun onPlayerClick(player: Any?) {
        editingPlayer = player as Players?
        popupWindow?.dismiss()
        populateAddPlayerForm()
    }

    /**
     * Handles a (player, jersey key) pair and ignores anything that is not a Pair. Keys "#" and
     * "9999" open the jersey dialog with no number; any other key is parsed, and non-numbers give
     * 0, so "23" gives 23 and "ab" gives 0. Nothing happens while teamMembersAdapter is null.
     */
    override fun onResult(item: Any?) {
        if (item is Pair<*, *>) {
            val player = item.first as Players
            val key = item.second as String
            if (key != "#" && key != "9999") {
                teamMembersAdapter?.let { adapter ->
                    val helper = addPlayerHelperLazy.value as DialogHelper
                    val activity = requireActivity()
                    val number: Int? = key.toIntOrNull() ?: 0
                    // The numbered path requires team to be set; in create mode team!! throws
                    // NullPointerException before the dialog opens.
                    team!!
                    helper.showJerseyNumberDialog(activity, player, number, this, adapter)
                }
            } else {
                teamMembersAdapter?.let { adapter ->
                    val helper = addPlayerHelperLazy.value as DialogHelper
                    helper.showJerseyNumberDialog(requireActivity(), player, null, this, adapter)
                }
            }
        }
    }

    companion object {
        const val NO_OP_CODE = 0

        @JvmStatic
        fun dismissProgress(fragment: CreateTeamFragment) {
            fragment.progressDialog?.dismiss()
        }
    }
}

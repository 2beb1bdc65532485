/*
 * Runs the main dashboard screen. It builds the view from fragment_dashboard into a hand-made
 * SearchPanelBinding and shows a grid of dashboard items. A tap on an item goes through
 * onDashboardItemClick, which usually ends in openFragment with a tablet-specific or
 * phone-specific screen. Organization and team choices are written to the "ai_preferences"
 * SharedPreferences, and updateControlsState and the item handlers read them back. onResume
 * registers four local broadcast receivers and may start background upload and sync services, and
 * onPause unregisters the receivers. binding exists only between onCreateView and onDestroyView,
 * and most methods dereference it with !!.
 */
package app.ui2


import kotlinx.coroutines.launch
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SearchPanelBinding
import app.config2.ApiConfig
import app.config2.DeploymentEnvironment
import app.controller.SnipCollectionDashboardFragment
import app.coroutines.CoroutineScopes
import app.binding.CreateOrgDialogBinding
import app.download2.SpacingItemDecoration
import app.download2.hideSystemBars
import app.download2.isServiceRunning
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.factory.GameFragmentFactory
import app.heartbeat.FragmentFactory
import app.listeners.OrganizationSelectListener
import app.listeners.OrganizationPositionListener
import app.listeners.TeamSelectListener
import app.binding.MessageDialogBinding
import app.playbook.PlaybookDashboardFragment
import app.recruiter.RecruiterFragment
import app.recruiter.RecruiterPlayersFragment
import app.stats.LibrarySection
import app.stats.ScreenType
import app.stats.UserRole
import app.ui.DialogConfirmClickListener
import app.ui.DialogHelper
import app.ui3.DialogDismissClickListener
import app.ui.FullScreenDialog
import app.ui.FullScreenProgressDialog
import app.ui.PlaceholderClickListener
import app.ui.listeners.DispatchCallback
import app.ui.listeners.GamesTeamsFragment
import app.ui3.LibraryFragment
import app.ui4.DashboardAdapter
import app.ui4.SwitchClickListener
import app.ui5.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.DashBoardItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.OrganizationItem
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.UserOrganizationItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import com.garlato.snipbackai.services.UploadPendingSnipService
import com.garlato.snipbackai.utils.Utils
import com.karumi.dexter.Dexter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.ArrayList

/**
 * Implements the organization, team and dialog listener interfaces so the pickers and dialogs can
 * call back into this fragment, which then updates preferences and the grid.
 */
class DashboardFragment : Fragment(), OrganizationSelectListener, OrganizationPositionListener, TeamSelectListener, app.callbacks.DialogListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Any binding!! call made outside that
     * window throws.
     */
    var binding: SearchPanelBinding? = null
    /**
     * Used both as the screen class name for analytics in onCreate and as the log tag in
     * onTeamSelected.
     */
    val logTag = DashboardFragment::class.java.canonicalName
    lateinit var dashboardAdapter: DashboardAdapter
    lateinit var dbRepository: DBRepository
    /**
     * Rebuilt on every onResume as a non-cancelable "Please wait..." dialog. It is shown before
     * the recorder session request and cancelled in onPause.
     */
    @JvmField var progressDialog: FullScreenProgressDialog? = null
    var selectedOrgIndex = 0
    /**
     * Lazy and built with requireContext(), so the first access must happen while the fragment is
     * attached.
     */
    val organizationDialogHelper by lazy { DialogHelper(requireContext()) }
    /**
     * onSelectionChanged gives two indices fixed meanings: index 0 opens the create-organization
     * flow and index 1 is the home organization. Every other index is an ordinary organization.
     */
    val organizations = ArrayList<Organization>()
    /**
     * onDashboardItemClick searches this list for the entry whose id matches the saved team_id.
     * onTeamSelected stops before saving anything when the list is empty.
     */
    val teams = ArrayList<TeamItem>()
    /**
     * All persisted dashboard state lives in this private preferences file, including user id, org
     * and team ids, and role flags.
     */
    val prefs by lazy { requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE) }
    /**
     * Orders organizations by name. compareBy places null names before non-null ones.
     */
    val organizationComparator by lazy { compareBy<Organization> { it.name } }
    val restClient by lazy { RestClientController(requireContext()) }
    /**
     * Lazy, so org_id is read once on first access. Later organization switches do not change the
     * value fetchGameData passes to its org-scoped requests.
     */
    val orgId by lazy { prefs.getInt("org_id", 0) }
    /**
     * Refreshes the header after a "profile_update_receiver" broadcast. It reloads the stored user
     * for user_id to reset the avatar, then sets the name text from user_name. dbRepository is
     * assigned in onResume before registration, so it is ready when this runs.
     */
    val profileUpdateReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                val user: Players? = dbRepository.getUser(prefs.getInt("user_id", 0))
                binding?.let { currentBinding ->
                    user?.let { Utils.setPlayerAvatar(currentBinding.avatarImage, it) }
                }
                binding?.hintText?.text = prefs.getString("user_name", "")
            }
        }
    }

    /**
     * On an "add_organisation_receiver" broadcast, requests the organization list again for the
     * saved user_id.
     */
    val addOrganisationReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                restClient.getUserOrganizations(prefs.getInt("user_id", 0))
            }
        }
    }

    /**
     * Does the same refetch as addOrganisationReceiver, but on the "update_organization_receiver"
     * action.
     */
    val updateOrganizationReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                restClient.getUserOrganizations(prefs.getInt("user_id", 0))
            }
        }
    }

    /**
     * Registered in onResume for "api_gamedata_progress_result" and unregistered in onPause.
     */
    val gameDataProgressReceiver: GamePollReceiver by lazy {
        GamePollReceiver(this)
    }
    /**
     * Assigned in a property initializer, so the result callback is registered while the fragment
     * is constructed. The activity-result API requires registration before the fragment is
     * created.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RoleRequestCallback(this))

    /**
     * One-shot flag that other code can set. onResume clears it before showing the pin dialog, so
     * each set produces at most one prompt.
     */
    companion object {
        @JvmField
        var showPinPrompt = false
    }

    /**
     * Builds the game screen for the device type, chosen by the isTablet resource.
     * showConfirmationDialog is passed for both boolean parameters, so the two flags always match.
     */
    fun createGameFragment(game: GameItem, items: ArrayList<String>, showConfirmationDialog: Boolean): Fragment {
        return if (requireContext().resources.getBoolean(R.bool.isTablet)) {
            GameFragmentFactory.newInstance(game.id, game.uniqueId, game.name, items, showConfirmationDialog, showConfirmationDialog)
        } else {
            FragmentFactory.newGameDetailFragment(game.id, game.uniqueId, game.name, items, showConfirmationDialog, showConfirmationDialog)
        }
    }

    /**
     * Asks for permissions only if at least one entry in REQUIRED_PERMISSIONS is not granted. With
     * an empty list, all() is true and nothing is requested.
     */
    fun requestMissingPermissions() {
        val context = requireContext()
        val allGranted = PermissionConstants.REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!allGranted) {
            // onSameThread makes Dexter deliver its listener callbacks on the calling thread.
            // Errors go to a RoleRequestCallback bound to this fragment.
            Dexter.withContext(requireContext())
                .withPermissions(PermissionConstants.REQUIRED_PERMISSIONS.toList())
                .withListener(MultiplePermissionHandler(0))
                .withErrorListener(RoleRequestCallback(this))
                .onSameThread()
                .check()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not on every resume.
        AnalyticsUtils.logScreenView("DashboardScreen", logTag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Locks orientation before inflating: landscape on tablets and portrait on phones.
        requireActivity().requestedOrientation =
            if (requireContext().resources.getBoolean(R.bool.isTablet)) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Inflated with no parent, so the root's layout params do not come from the container.
        val view = layoutInflater.inflate(R.layout.fragment_dashboard, null, false)

        // Every required child has to be present in the layout, else the lookup fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Calls whose result is discarded still check that the view exists and throw if it is
        // missing. The layout must keep every id looked up this way.
        requireChild<LinearLayout>(R.id.bookmark)
        val customTags = requireChild<LinearLayout>(R.id.custom_tags)
        requireChild<LinearLayout>(R.id.gallery)
        requireChild<LinearLayout>(R.id.games)
        val imageLogo = requireChild<ImageView>(R.id.image_logo)
        requireChild<ImageButton>(R.id.imgbtn_bookmark)
        val imgbtnCustomTags = requireChild<ImageButton>(R.id.imgbtn_custom_tags)
        requireChild<ImageButton>(R.id.imgbtn_gallery)
        requireChild<ImageButton>(R.id.imgbtn_games)
        requireChild<ImageButton>(R.id.imgbtn_local_games)
        val imgbtnPlayers = requireChild<ImageButton>(R.id.imgbtn_players)
        requireChild<ImageButton>(R.id.imgbtn_recorder)
        requireChild<ImageButton>(R.id.imgbtn_settings)
        val imgbtnSnapshot = requireChild<ImageButton>(R.id.imgbtn_snapshot)
        // The remote button, rows 4 to 6 and the remote layout are looked up without requireChild,
        // so layouts without them still inflate. imgbtnSnipbackRemote may then be null inside the
        // binding.
        val imgbtnSnipbackRemote = ViewBindings.findChildViewById<ImageButton>(view, R.id.imgbtn_snipback_remote)
        requireChild<ImageButton>(R.id.imgbtn_snipreel)
        val imgbtnTeams = requireChild<ImageButton>(R.id.imgbtn_teams)
        requireChild<LinearLayout>(R.id.items_row1)
        requireChild<LinearLayout>(R.id.items_row2)
        requireChild<LinearLayout>(R.id.items_row3)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.items_row4)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.items_row5)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.items_row6)
        requireChild<LinearLayout>(R.id.local_games)
        val playersLayout = requireChild<LinearLayout>(R.id.players)
        val recorderLayout = requireChild<LinearLayout>(R.id.recorder)
        val dashboardList = requireChild<RecyclerView>(R.id.rv_dashboardlist)
        requireChild<LinearLayout>(R.id.settings)
        requireChild<LinearLayout>(R.id.snapshot)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.snipback_remote)
        val snipreelLayout = requireChild<LinearLayout>(R.id.snipreel)
        val selectOrganization = requireChild<AutoCompleteTextView>(R.id.spnr_select_organization)
        requireChild<TextInputLayout>(R.id.spnr_select_organization_holder)
        val selectTeam = requireChild<AutoCompleteTextView>(R.id.spnr_select_team)
        val selectTeamHolder = requireChild<TextInputLayout>(R.id.spnr_select_team_holder)
        val teamsLayout = requireChild<LinearLayout>(R.id.teams)
        val txtDeviceId = requireChild<TextView>(R.id.txt_device_id)
        val txtLabelBookmarks = requireChild<TextView>(R.id.txt_label_bookmarks)
        requireChild<TextView>(R.id.txt_players_label)
        requireChild<TextView>(R.id.txt_recorder_label)
        val txtUsername = requireChild<TextView>(R.id.txt_username)
        val userProfileImage = requireChild<ShapeableImageView>(R.id.user_profile_image)
        // The root is cast to ConstraintLayout, so the layout's top element must be one. The
        // argument order must match the SearchPanelBinding constructor exactly.
        binding = SearchPanelBinding(
            view as ConstraintLayout, customTags, imageLogo, imgbtnCustomTags, imgbtnPlayers,
            imgbtnSnapshot, imgbtnSnipbackRemote, imgbtnTeams, playersLayout, recorderLayout,
            dashboardList, snipreelLayout, selectOrganization, selectTeam, selectTeamHolder,
            teamsLayout, txtDeviceId, txtLabelBookmarks, txtUsername, userProfileImage
        )
        // The adapter receives this fragment so item taps can reach onDashboardItemClick.
        dashboardAdapter = DashboardAdapter(requireActivity(), this)

        // Chips and footer start dimmed. In onResume, updateControlsState sets the chip alpha from
        // the role flags.
        binding!!.chipLayout.alpha = 0.5F
        binding!!.footerLayout.alpha = 0.5F

        // The span count follows the device type: a 4-column grid on tablets and 2 columns on
        // phones.
        val layoutManager = GridLayoutManager(requireContext(),
            if (requireContext().resources.getBoolean(R.bool.isTablet)) 4 else 2, RecyclerView.VERTICAL, false)
        binding!!.resultList.layoutManager = layoutManager
        // Spacing passed to SpacingItemDecoration: 60 on tablets, 40 on phones. The decoration is
        // added once per view creation, and the new view starts without one.
        if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
            val cardSpacing = 60
            val spacing = cardSpacing
            binding!!.resultList.addItemDecoration(SpacingItemDecoration(spacing))
        } else {
            val cardSpacing = 40
            val spacing = cardSpacing
            binding!!.resultList.addItemDecoration(SpacingItemDecoration(spacing))
        }
        // The item list depends on context state such as the stored preferences.
        // onSelectionChanged and onTeamSelected rebuild it the same way after a change.
        dashboardAdapter.setItems(Utils.buildDashboardItems(requireContext()))
        binding!!.resultList.adapter = dashboardAdapter;
        // Four header views share one listener class. The integer tells them apart: 0 avatar, 1
        // name text, 2 sort button, 3 icon.
        binding!!.avatarImage.setOnClickListener(SetupClickListener(this, 0))
        binding!!.hintText.setOnClickListener(SetupClickListener(this, 1))
        binding!!.filterButton.setOnClickListener(PlaceholderClickListener(1))
        (binding?.sortButton)?.setOnClickListener(SetupClickListener(this, 2))
        binding!!.iconImage.setOnClickListener(SetupClickListener(this, 3))
        // Every new view resets the saved library tab to the EVENT section code.
        prefs.edit().putInt(
            "game_dashboard_tab_selected", LibrarySection.EVENT.code
        ).apply()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before binding is dropped so the RecyclerView stops referencing
        // it. After this, any binding!! call throws until onCreateView runs again.
        binding!!.resultList.adapter = null
        binding = null
    }

    /**
     * Restores session-dependent UI and services each time the screen becomes visible. Everything
     * registered here is undone in onPause.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().hideSystemBars()
        // Assigned before anything below and before the receivers that use it are registered. Code
        // that runs before the first onResume cannot touch this lateinit field.
        dbRepository = DBRepository(requireContext())
        progressDialog = activity?.let {
            FullScreenProgressDialog(it).apply {
                setMessage("Please wait...")
                setCancelable(false)
            }
        }
        // A stored user_id of 0 means no user, so the name, avatar and id header block is skipped.
        var userId = prefs.getInt("user_id", 0)
        if (userId != 0) {
            val userName = prefs.getString("user_name", "")
            // The name color marks the build environment: red for QA and STAGE, white for UAT.
            // Other environments keep the layout default.
            when (ApiConfig.environment) {
                DeploymentEnvironment.QA -> {
                    binding!!.hintText.setTextColor(requireActivity().getColor(R.color.ai_red))
                }

                DeploymentEnvironment.STAGE -> {
                    binding!!.hintText.setTextColor(requireActivity().getColor(R.color.ai_red))
                }

                DeploymentEnvironment.UAT -> {
                    binding!!.hintText.setTextColor(requireActivity().getColor(R.color.colorWhite))
                }

                else -> {}
            }
            binding!!.hintText.text = userName
            val user = dbRepository.getUser(userId)
            user?.let {
                Utils.setPlayerAvatar(binding!!.avatarImage, it)
            }
            // For example, a stored unique_id of 42 gives the title "#42". With none stored, the
            // title reads "#0".
            binding!!.titleText.text = "#${prefs.getInt("unique_id", 0)}"
        }
        // Looks only at the first cached organization. If its id equals 15, the suggestion,
        // footer, chip and button layouts are hidden.
        CoroutineScopes.getCachedList(
            requireContext(), OrganizationItem::class.java
        ).firstOrNull()?.let {
            if ((it as OrganizationItem).id == 15) {
                binding!!.suggestionLayout.visibility = View.GONE
                binding!!.footerLayout.visibility = View.GONE
                binding!!.chipLayout.visibility = View.GONE
                binding!!.buttonLayout.visibility = View.GONE
            }
        }
        // Starts even when userId is 0. The returned Job is not kept.
        startOrgSync(userId)
        // The team list loads only after an organization has been chosen, that is, when org_id is
        // non-zero.
        if (prefs.getInt("org_id", 0) != 0) {
            CoroutineScope(Dispatchers.Main).launch { DashboardTeamListLoader(this@DashboardFragment).load() }
        }
        // In LAN mode, combines the activity's pending list with the stored high-quality and
        // low-quality pending snips. If any exist, it starts the upload service once.
        if (Utils.isLanModeActive(requireContext())) {
            val pendingList = (requireActivity() as AppMainActivity).pendingList
            val safeList = dbRepository.getLqSnipsPendingUpload()
            val hqSafeList = dbRepository.getHqSnipsPendingUpload() + safeList
            if (pendingList.isNotEmpty() || hqSafeList.isNotEmpty()) {
                val intent = Intent(requireContext(), UploadPendingSnipService::class.java)
                // On Android 13 and later, while notification permission is denied, the service is
                // not started. A "notif_permission_request_listener" broadcast is sent instead, so
                // the upload waits until a later resume.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        LocalBroadcastManager.getInstance(requireContext())
                            .sendBroadcast(Intent("notif_permission_request_listener"))
                    } else if (!requireContext().isServiceRunning(UploadPendingSnipService::class.java)) {
                        requireContext().startService(intent)
                    }
                } else if (!requireContext().isServiceRunning(UploadPendingSnipService::class.java)) {
                    requireContext().startService(intent)
                }
            }
        }
        // Starts the offline bookmark sync service only when there are unsynced bookmarks and the
        // service is not already running.
        if (dbRepository.getOfflineBookmarks().isNotEmpty()) {
            if (!requireContext().isServiceRunning(SyncOfflineBookmarkService::class.java)) {
                val intent = Intent(requireContext(), SyncOfflineBookmarkService::class.java)
                requireContext().startService(intent)
            }
        }
        // Each receiver registered here is unregistered in onPause. Registering only while resumed
        // keeps the pairs balanced.
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(
            profileUpdateReceiver,
            IntentFilter("profile_update_receiver")
        )
        localBroadcastManager.registerReceiver(
            addOrganisationReceiver,
            IntentFilter("add_organisation_receiver")
        )
        localBroadcastManager.registerReceiver(
            updateOrganizationReceiver,
            IntentFilter("update_organization_receiver")
        )
        localBroadcastManager.registerReceiver(
            gameDataProgressReceiver, IntentFilter("api_gamedata_progress_result")
        )
        // The two ContextLambda steps run through runIfFragmentActive, with updateControlsState
        // between them.
        runIfFragmentActive(ContextLambda(this, 2))
        updateControlsState()
        runIfFragmentActive(ContextLambda(this, 3))
        // The flag is cleared before the dialog is built so a later resume does not show it again.
        // The dialog cannot be cancelled, so the user must choose Ok or Cancel.
        if (showPinPrompt) {
            showPinPrompt = false
            AlertDialog.Builder(requireContext()).setTitle("Pin Snipback")
                .setMessage("Do you wish to pin Snipback")
                .setPositiveButton("Ok", LockTaskDialogListener(this, 0))
                .setNegativeButton("Cancel", LockTaskDialogListener(this, 1))
                .setCancelable(false).show()
        }
    }

    /**
     * Called at the start of most handlers. Its work runs only when runIfFragmentActive lets it
     * through.
     */
    fun prepareUi() {
        runIfFragmentActive(ContextLambda(this, 0))
    }

    /**
     * Enables or dims the chip, button and header groups from the saved role flags. The home
     * organization takes priority over the coach flag. For example, with is_home_org false and
     * is_coach false, all three groups are set to 0.5 alpha and disabled.
     */
    fun updateControlsState() {
        val isCoach = prefs.getBoolean("is_coach", false)
        val isHomeOrg = prefs.getBoolean("is_home_org", false)
        val currentBinding = binding!!
        // In the home organization, chips and buttons are locked and the header is usable,
        // whatever the coach flag says.
        if (isHomeOrg) {
            currentBinding.chipLayout.alpha = 0.5F
            currentBinding.chipLayout.isEnabled = false
            currentBinding.buttonLayout.alpha = 0.5F
            currentBinding.clearButton.isClickable = false
            currentBinding.buttonLayout.isEnabled = false
            currentBinding.moreButton.isClickable = false
            currentBinding.headerLayout.alpha = 1.0F
            currentBinding.headerLayout.isEnabled = true
            currentBinding.backButton.isClickable = true
        } else {
            currentBinding.chipLayout.alpha = if (isCoach) 1.0F else 0.5F
            currentBinding.chipLayout.isEnabled = isCoach
            currentBinding.clearButton.isClickable = isCoach
            currentBinding.buttonLayout.alpha = if (isCoach) 1.0F else 0.5F
            currentBinding.buttonLayout.isEnabled = isCoach
            currentBinding.moreButton.isClickable = isCoach
            currentBinding.headerLayout.alpha = if (isCoach) 1.0F else 0.5F
            currentBinding.headerLayout.isEnabled = isCoach
            currentBinding.backButton.isClickable = isCoach
        }
        // The subtitle reads "CONTROLLER/SNIPPER" for admins and "SNIPPER" for everyone else.
        val isAdmin = prefs.getBoolean("is_admin", false)
        if (isAdmin) {
            currentBinding.subtitleText.text = "CONTROLLER/SNIPPER"
        } else {
            currentBinding.subtitleText.text = "SNIPPER"
        }
    }

    /**
     * Routes a grid tap by item code. Most codes open a screen through openFragment, often with
     * separate tablet and phone versions. Unknown codes do nothing.
     */
    fun onDashboardItemClick(
        item: DashBoardItem,
    ) {
        val isHomeOrgVisible = prefs.getBoolean("is_home_org", false)
        val tId = prefs.getInt("team_id", 0)
        // Picks the first loaded team whose id equals the saved team_id. When no team is loaded or
        // team_id is 0, the result is null and list screens get an empty unique number.
        val currentTeamItem = if (teams.isNotEmpty() && tId != 0) teams.filter {
            it.id?.equals(tId) == true
        }.firstOrNull() else null
        when (item.itemCode) {
            ScreenType.RECORDER -> {
                // The recorder path checks in order: first the battery reminder, then a selected
                // game, then a game picker.
                val gameId = prefs.getInt("selected_game_id", 0)
                val pm = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
                // Shows the reminder only while battery optimization still applies to the app and
                // the "show_battery_optimization_reminder" flag is false. When the reminder shows,
                // the recorder does not open on this tap.
                if (!pm.isIgnoringBatteryOptimizations(requireActivity().packageName) && !prefs.getBoolean("show_battery_optimization_reminder", false)) {
                    val view = app.binding.ReminderDialogBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        )
                    );
                    (view.titleText as TextView).text = "Battery Optimization"
                    (view.messageText as TextView).text = "Battery optimization is enabled for this app. Please consider disabling it for best experience."
                    val disable = view.disableButton as Button
                    disable.text = "Disable"
                    val continue2 = view.continueButton as Button
                    continue2.text = "Continue"
                    val close = view.dontRemindLayer as Layer
                    close.visibility = View.VISIBLE
                    disable.visibility = View.VISIBLE

                    // Listeners are attached after show() so they can receive the dialog instance.
                    // The Continue listener also gets the selected game id.
                    val dialog = AlertDialog.Builder(requireContext()).setView(view.root).show()
                    continue2.setOnClickListener(SwitchClickListener(dialog, gameId, this, 9))
                    disable.setOnClickListener(DialogClickListener(dialog, this, 0))
                    close.setOnClickListener(ClickHandler(28, view, this))
                } else if (gameId != 0) {
                    progressDialog?.show()
                    restClient.getSessionsForRecorder(
                        prefs.getInt("selected_game_id", 0),
                        DialogLambda(this, 4) as () -> Unit
                    )
                } else if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    // On tablets, marks the games-and-teams screen as opened from the recorder
                    // before it opens.
                    AppMainActivity.isFromRecorder = true
                    openFragment(GamesTeamsFragment())
                } else openFragment(
                    FragmentFactory.newGamesFragment(true)
                )
            }

            ScreenType.GAME -> {
                if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    openFragment(GamesTeamsFragment())
                } else openFragment(
                    FragmentFactory.newGamesFragment()
                )
            }

            ScreenType.LOCAL_GAME -> openFragment(LocallySavedGamesFragment())
            ScreenType.GALLERY -> {
                if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    openFragment(GalleryFragment())
                } else {
                    // On phones, the gallery is not opened. A toast is shown instead.
                    showToastAsync(requireActivity(),
                        "This feature is only available  in tab",
                        false)
                }
            }

            ScreenType.USERS -> {
                if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    openFragment(FragmentFactory.newUsersFragment(false))
                } else openFragment(
                    FragmentFactory.newListFragment(
                        true,
                        item.itemCode,
                        isHomeOrgVisible,
                        currentTeamItem?.unique_number ?: ""
                    )
                )
            }

            ScreenType.TEAMS -> {
                if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    openFragment(TeamsFragment())
                } else openFragment(
                    FragmentFactory.newListFragment(
                        false,
                        item.itemCode,
                        isHomeOrgVisible,
                        currentTeamItem?.unique_number ?: ""
                    )
                )
            }

            ScreenType.CUSTOM_TAGS -> {
                if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    openFragment(CustomTagsDashboardFragment2())
                } else openFragment(CustomTagsDashboardFragment())
            }

            ScreenType.SNIPPER -> {
                openFragment(ExposureGamesFragment().apply { arguments = Bundle() })
            }

            ScreenType.SNAPSHOT -> {
                openFragment(SnapshotGalleryFragment())
            }

            ScreenType.RECRUIT -> {
                if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    openFragment(RecruiterPlayersFragment().apply { arguments = Bundle() })
                } else openFragment(RecruiterFragment().apply { arguments = Bundle() })
            }

            ScreenType.SETTINGS -> openFragment(SettingsFragment())
            ScreenType.WEBPAGE -> {
                openFragment(FragmentFactory.newListFragment(
                    true,
                    item.itemCode,
                    isHomeOrgVisible,
                    currentTeamItem?.unique_number ?: ""
                ))
            }

            ScreenType.ORG_SETTINGS -> openFragment(BookmarkSettingsFragment())
            ScreenType.FACILITY_CAMERAS -> openFragment(FacilityManagementFragment())
            ScreenType.SNIP_COLLECTION -> openFragment(SnipCollectionDashboardFragment())
            ScreenType.LIBRARY -> {
                openFragment(LibraryFragment().apply { arguments = Bundle() })
            }
            ScreenType.PLAYBOOK -> {
                openFragment(PlaybookDashboardFragment().apply { arguments = Bundle() })
            }

            else -> {}
        }
    }

    /**
     * Players may not edit organizations and get an error dialog. A null roleId counts as a
     * non-player and opens the edit dialog.
     */
    override fun onOrganizationSelected(organizationItem: Organization) {
        prepareUi()
        val roleId = organizationItem.roleId
        if (roleId == null || roleId != UserRole.PLAYER.roleId) {
            organizationDialogHelper.showOrgEditDialog(requireActivity(), organizationItem)
        } else DialogHelper.showOrgEditErrorDialog(requireActivity())
    }

    /**
     * Runs prepareUi first. The fragment is then dispatched through runIfFragmentActive, so
     * nothing opens while this fragment is not active.
     */
    fun openFragment(fragment: Fragment) {
        prepareUi()
        runIfFragmentActive(DispatchCallback(4, this, fragment) as Context.() -> Unit)
    }

    /**
     * A null uri does nothing. Otherwise the uri is set directly on the avatar, then Glide loads
     * it as a bitmap into a BitmapTarget bound to this fragment.
     */
    fun loadProfileImage(imageUri: String?) {
        imageUri?.let {
            binding!!.avatarImage.setImageURI(Uri.parse(it))
            Glide.with(requireContext()).asBitmap()
                .load(it).into(BitmapTarget(this, 0))
        }
    }

    /**
     * Unregisters the same four receivers onResume registered and cancels the progress dialog
     * before calling super.onPause.
     */
    override fun onPause() {
        prepareUi()
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.unregisterReceiver(profileUpdateReceiver)
        localBroadcastManager.unregisterReceiver(addOrganisationReceiver)
        localBroadcastManager.unregisterReceiver(updateOrganizationReceiver)
        localBroadcastManager.unregisterReceiver(gameDataProgressReceiver)
        progressDialog?.cancel()
        super.onPause()
    }

    /**
     * Reacts to an organization picker selection. Indices outside the list are ignored. After any
     * branch, the grid is rebuilt and updateControlsState reapplies the role flags.
     */
    override fun onSelectionChanged(index: Int) {
        prepareUi()
        if (index < organizations.size && organizations.isNotEmpty() && index < organizations.size && organizations.isNotEmpty()) {
            when (index) {
                1 -> {
                    // Index 1 writes the home organization name into the query field, logs the
                    // choice, then switches to it.
                    showHomeOrgName(binding!!)
                    AnalyticsUtils.logSpecificScreenView("Dashboard", "Home Org Selected");
                    switchOrganization(index)
                }

                0 -> {
                    // Only the user ids in this fixed list get the direct create-organization
                    // form. Everyone else gets the request dialog below.
                    if (arrayOf(363, 1707, 3452, 1705, 1932).contains(prefs.getInt("user_id", 0))) {
                        val dialogHelper = organizationDialogHelper
                        val activity = requireActivity()
                        val dialog = FullScreenDialog(activity)
                        val dialogBinding = CreateOrgDialogBinding.inflate(LayoutInflater.from(dialogHelper.context))
                        dialog.setContentView(dialogBinding.root)
                        dialogHelper.applyDialogWidth(dialog)
                        (dialogBinding.orgNameInput as EditText).filters = arrayOf<InputFilter>(Utils.DEFAULT_OPTION)
                        (dialogBinding.createButton as Button).setOnClickListener(
                            DialogConfirmClickListener(dialogBinding, dialogHelper, activity, dialog, 1)
                        )
                        (dialogBinding.cancelButton as Button).setOnClickListener(DialogDismissClickListener(dialog, 1))
                        dialog.show()
                    } else {
                        val dialogHelper = organizationDialogHelper
                        val activity: Activity = requireActivity()
                        val dialog = FullScreenDialog(activity)
                        val dialogBinding = MessageDialogBinding.inflate(activity.layoutInflater)
                        dialog.setContentView(dialogBinding.root)
                        (dialogBinding.titleText as TextView).text = "Create Organization"
                        (dialogBinding.messageText as TextView).text = dialogHelper.context.getString(R.string.request_org_setup)
                        (dialogBinding.messageText as TextView).movementMethod = LinkMovementMethod.getInstance()
                        (dialogBinding.iconImage as ImageView).visibility = View.GONE
                        (dialogBinding.positiveButton as Button).text = "Request"
                        (dialogBinding.negativeButton as Button).text = "Cancel"
                        (dialogBinding.positiveButton as Button).setOnClickListener(
                            app.ui3.ActionClickListener(activity, dialog, dialogHelper, 15)
                        )
                        (dialogBinding.negativeButton as Button).setOnClickListener(DialogDismissClickListener(dialog, 0))
                        dialog.show()
                    }
                }

                else -> {
                    // Shows the chosen name fully in red. Passing false as the filter argument
                    // keeps the autocomplete dropdown from opening on this programmatic change.
                    binding!!.queryInput.setText(SpannableString(organizations[index].name).apply {
                        setSpan(
                            ForegroundColorSpan(requireContext().getColor(R.color.ai_red_text)),
                            0,
                            organizations[index].name?.length ?: 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }, false)
                    AnalyticsUtils.logSpecificScreenView("Dashboard", "Org (${organizations[index].id}) Selected");
                    switchOrganization(index)
                }
            }
            // switchOrganization saves with apply(). apply() updates the in-memory preferences at
            // once, so this rebuild and updateControlsState already see the new role flags.
            dashboardAdapter.setItems(Utils.buildDashboardItems(requireContext()))
            updateControlsState()
        }
    }

    /**
     * The default settings request and the ContextLambda step run even when no teams are loaded.
     * Only the saved team_id and the displayed name depend on the list being non-empty.
     */
    override fun onTeamSelected(teamItem: TeamItem) {
        Log.e(logTag, "teamSelected: $teamItem")
        restClient.listDefaultSettings(teamItem.id ?: 0)
        runIfFragmentActive(ContextLambda(this, 1))
        if (teams.isEmpty()) return
        prefs.edit()
            .putInt("team_id", teamItem.id ?: 0)
            .apply()
        // Colors the whole team name red. A null name gives an empty span range.
        val selectedTeamName = SpannableString(teamItem.name).apply {
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.ai_red_text)),
                0,
                teamItem.name?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        dashboardAdapter.setItems(Utils.buildDashboardItems(requireContext()))
        // Updated after the grid rebuild. Passing false keeps the team dropdown from filtering or
        // reopening.
        binding!!.tagInput.setText(selectedTeamName, false)
    }

    /**
     * Saves the chosen organization's ids and settings in one editor and resets team_id to 0. Role
     * flags are derived from roleId. For example, index 1 with a COACH role gives is_coach true,
     * is_admin false and is_home_org true.
     */
    fun switchOrganization(index: Int) {
        CoroutineScopes.getCachedList(
            requireContext(), UserOrganizationItem::class.java
        )
        val editor = prefs.edit()
            .putInt("organization_id", organizations[index].id ?: 0)
            .putInt("org_id", organizations[index].id ?: 0)
            .putInt("org_user_id", organizations[index].userId ?: 0)
            .putBoolean(
                "pref_pre_tagging", organizations[index].settings?.preTagEnabled ?: false
            )
            .putInt(
                "pref_bookmark_duration", organizations[index].settings?.bookmarkDuration ?: 7
            )
            .putInt("team_id", 0)
        // Known roles set is_coach for super admin, coach and home user, and is_admin only for
        // super admin. An unknown or null role clears both flags.
        if (UserRole.roleIds().contains(organizations[index].roleId)) {
            editor
                .putBoolean(
                    "is_coach", arrayOf(
                        UserRole.SUPER_ADMIN.roleId,
                        UserRole.COACH.roleId,
                        UserRole.HOME_USER.roleId
                    ).contains(organizations[index].roleId)
                )
                .putBoolean(
                    "is_admin", arrayOf(UserRole.SUPER_ADMIN.roleId).contains(organizations[index].roleId)
                )
                .putBoolean("is_home_org", index == 1)
        } else {
            editor.putBoolean("is_coach", false).putBoolean("is_admin", false).putBoolean(
                    "is_home_org", index == 1
                )
        }
        editor.apply()
        // Playbook data and its token are dropped on every switch.
        dbRepository.clearPlaybook()
        prefs.edit().remove("pref_playbook_token").apply()
        // The home organization hides the input layout. On phones, other organizations show it. On
        // tablets, a non-home switch leaves its visibility unchanged.
        if (prefs.getBoolean("is_home_org", false)) {
            binding!!.inputLayout.visibility = View.GONE
        } else if (!requireActivity().resources.getBoolean(R.bool.isTablet)) {
            binding!!.inputLayout.visibility = View.VISIBLE
        }
        // Launched after the editor's apply(), so the loader reads the new org_id and team_id from
        // memory.
        CoroutineScope(Dispatchers.Main).launch { DashboardTeamListLoader(this@DashboardFragment).load() }
        prefs.edit().putInt("org_id", organizations[index].id ?: 0).apply()
        restClient.getUserOrganizations(prefs.getInt("org_id", 0))
    }

    fun showHomeOrgName(binding: SearchPanelBinding) {
        val homeOrgName = SpannableString(organizations[1].name)
        // The first seven characters of the home organization's name are red, the rest white
        homeOrgName.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.ai_red_text)),
            0,
            7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val whiteSpan = ForegroundColorSpan(requireContext().getColor(R.color.colorWhite))
        homeOrgName.setSpan(
            whiteSpan,
            7,
            (organizations[1].name ?: "").length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Passing false sets the text without triggering the autocomplete filter or its dropdown.
        binding.queryInput.setText(homeOrgName, false)
    }

    /**
     * Loads organizations on the IO dispatcher in a fresh scope. The returned Job is the only
     * handle for cancelling or awaiting it.
     */
    fun startOrgSync(userId: Int): Job {
        return CoroutineScope(Dispatchers.IO).launch { OrganizationLoader(this@DashboardFragment, userId)() }
    }

    /**
     * Issues one game's data requests back to back without waiting on any of them. Org-scoped
     * calls use the lazily captured orgId.
     */
    fun fetchGameData(
            restController: RestClientController,
            gameId: Int
        ) {

        with(restController) {
            getGameData(gameId)
            getBookMarksList(gameId)
            listRosters(gameId)
            listCustomTag(orgId, 1)
            listCustomMergeBookmark(gameId, 0)
            getSnipreels(gameId)
            listBookmarkRoaster(gameId)
            getShareGameSnipreelsDetails(orgId, gameId)
            // This is the only request given an explicit callback, built from the current context.
            listStatHomeAndAwayTeams(
                gameId,
                ApiCallbacks.listStatHomeAndAwayTeamsCallback(
                    requireContext())
            )
            listOrgCustomTagCollectionMapping()
            listTagsWithOrgCustomCollectionMapping()
            getWeightLiftingScores(gameId)
        }
    }
}

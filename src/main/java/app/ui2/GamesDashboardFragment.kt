/*
 * Lists stored games by library section and lets the user open, record, schedule, share, delete,
 * restore and edit them. Games come from the local database, are narrowed by the stored team, the
 * home-organization flag, year and search text, then go to GameAdapter. onCreateView builds the
 * view binding. onResume wires the adapters, registers receivers and LiveData observers, restores
 * the saved section through setDashboardTab and asks the server for pages; onPause unregisters the
 * same receivers. Preferences such as user_id, org_id and team_id, plus the companion's
 * currentFilterState, are the state these paths share.
 */
package app.ui2

import app.heartbeat.FragmentFactory
import app.factory.GameFragmentFactory
import app.ui.FullScreenDialog
import app.ui.FullScreenProgressDialog
import app.ui6.CheckedChangeRouter
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.stats.ContentTab
import app.stats.LibrarySection
import app.stats.ScheduleType
import app.stats.TeamSide
import app.analytics.AppFragmentHelper
import app.stats.RecordingCommand
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.callbacks.DialogCallback
import app.callbacks.DialogListener
import app.callbacks.GameActionListener
import app.callbacks.KioskListener
import app.callbacks.OnTabListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.callbacks.UserActionListener
import app.ui.listeners.GamesTeamsFragment
import app.download2.showToastAsync
import app.ui4.GameAdapter
import app.ui4.HighlightsAdapter
import app.ui4.PlayerListAdapter
import app.ui4.PoolListAdapter
import app.ui4.SnipReelAdapter
import app.ui4.TabAdapter
import app.ui4.TeamAdapter
import app.ui4.SelectedTeamsAdapter
import app.ui4.TeamSelectAdapter
import app.binding.DialogAddNewGameBinding
import app.binding.FormScreenBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.InputFilter
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TeamSpinnerAdapter
import app.binding.GamesDashboardBinding
import app.callbacks.GameOptionsListener
import app.callbacks.GamesLoadedListener
import app.callbacks.UserSelectListener
import app.download2.dipToPixelsInt
import app.stats.UserRole
import app.binding.VideoLoadErrorDialogBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.rest.ApiParamsModel.AddSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.os.PowerManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.helper.widget.Layer
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.FacilityCamsItem
import android.content.BroadcastReceiver
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.download2.runIfFragmentActive
import app.stats.ScreenOrientation
import app.ui.DialogHelper
import app.ui.listeners.DialogActionListener
import app.ui.listeners.DispatchCallback
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import app.binding.ProgressCardBinding
import app.ui3.DismissDialogClickListener
import app.ui.ExposureGamesCallback
import app.ui.UiUpdateCallback
import app.ui.KioskValueListener
import app.ui.ReportPathBuilder
import app.ui.ScheduleClickListener
import app.ui.listeners.HostDialogShowListener
import app.ui3.ActionClickListener
import app.ui4.GameMenuAdapter
import app.ui4.KioskDeviceAdapter
import app.ui5.ClickHandler
import com.garlato.snipbackai.rest.ApiCallbacks
import kotlin.jvm.internal.Ref


import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Window
import androidx.core.content.edit
import java.util.ArrayList
import kotlinx.coroutines.sync.Semaphore
import app.binding.CameraPreviewItemBinding
import app.ui.DialogButtonClickListener
import app.ui3.ActionClickListener2
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.IntentFilter
import android.os.Build
import android.text.format.DateUtils
import android.view.MotionEvent
import android.widget.CompoundButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.MultiTypeAdapter
import app.download2.hideSystemBars
import app.ui.TeamSpinnerListener
import app.ui.listeners.EditorActionListener
import com.garlato.snipbackai.data.ExposureGameListResponse
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.views.LinearLayoutManagerWrapper
import android.view.ViewGroup
import app.download2.setupImmersiveDialog
import app.stats.ShareMode
import app.ui.PlaceholderClickListener
import app.binding.TeamSearchBinding
import app.binding.ItemBinding
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import app.adapter.CategoryAdapter
import app.download2.disablePopupFocus
import app.download2.disablePopupTouchModal
import app.download2.toTeamItem
import app.ui.OrganizationSelectListener
import app.ui.RadioSettingListener
import app.ui.ToggleCheckListener
import app.ui.ItemSelectListener
import com.garlato.snipbackai.data.TeamMappingItem
import java.util.Calendar
import kotlin.math.roundToInt


/**
 * Implements the adapter and dialog listener interfaces itself, so rows, pickers and dialogs call
 * straight back into this screen; the companion's static functions take the fragment as a
 * parameter and reach its private fields.
 */
class GamesDashboardFragment : Fragment(),
    View.OnTouchListener,
    GameActionListener,
    TeamSelectionListener,
    TeamSelectListener,
    DialogCallback,
    KioskListener,
    DialogListener,
    UserSelectListener,
    GameOptionsListener {

    /**
     * Non-null view of _binding for code that runs while the view exists; read before onCreateView
     * assigns _binding, the !! throws NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Set by openStatistics just before it launches the PDF picker, so it holds the game that was
     * current at that launch.
     */
    @JvmField var selectedGame: GameItem? = null
    var gameOptionsDialog: FullScreenDialog? = null
    /**
     * Copied from AppMainActivity.selectedTeamId on each resume; filterGames treats a value above
     * 0 as a team id that a game's teams or team mappings must contain, and 0 or less as no team
     * filter.
     */
    var appMode: Int = 0
    /**
     * True while a text search is active: filterGames sets it from whether the query is empty, and
     * searchPublicGames2 sets it before a public search.
     */
    @JvmField var isSearching: Boolean = false
    /**
     * Organization id read from the "org_id" preference on each resume; team lookups in the share
     * and create dialogs use it.
     */
    @JvmField var orgId: Int = 0
    /**
     * List position loadGames scrolls to after filling the adapter; onResume resets it to 0 on
     * phones.
     */
    @JvmField var pageIndex: Int = 0
    var userId: Int = 0
    /**
     * Passed to GameAdapter and read by openGame: when true the screen pops itself off the back
     * stack and loads a recorder only when none is found, instead of always loading a new one.
     */
    var fromBackStack: Boolean = false
    /**
     * Copied by loadGameItem from its second argument (onGameClicked passes isHomeOrg there);
     * openClickedGame uses it to choose between its two opening paths.
     */
    private var isPreviewMode: Boolean = false
    /**
     * While true, the games LiveData observer in onResume does not overwrite pendingCount with the
     * list size.
     */
    var isLiveFilter: Boolean = false
    /**
     * True exactly when the shared-with-me section is active (setDashboardTab); saved as
     * "isSharedGame", and onResume attaches no games LiveData observer while it is set.
     */
    var isLocked: Boolean = false
    /**
     * Game id for the next video upload, written by pickVideoForUpload before the picker opens; 0
     * when no game was given.
     */
    @JvmField var pendingGameId: Int = 0
    /**
     * Chooses what joinSelectedIds reads: the selected teams of searchTeamList when true, the
     * selected players of searchUSerList when false.
     */
    @JvmField var isTeamSearch: Boolean = false
    @JvmField var isSelectionMode: Boolean = false

    private var gamesPerPage: Int = 0
    private var visibleGameCount = 0
    @JvmField var pageNumber = 0
    /** Share-dialog choices, written by the dialog's radio listeners and read when it is confirmed. */
    @JvmField var snipreelMode = 0
    @JvmField var snipReelVisibility = 0
    @JvmField var highlightFilter = 0
    private var totalPages = 0
    /**
     * Log tag from the class's canonical name; declared nullable because Class.getCanonicalName
     * can return null.
     */
    val logTag: String? = GamesDashboardFragment::class.java.canonicalName
    /**
     * Game category for the create dialog, 1 until team defaults or the edited game set it;
     * category 6 hides both team rows in showCreateGameDialog.
     */
    var category: Int = 1

    @JvmField var tabListener: OnTabListener? = null

    /**
     * loadGames casts this to GamesTeamsFragment and passes it the adapter's current list, so any
     * other implementation throws ClassCastException there.
     */
    var gameSelectionListener :UserActionListener? = null
    @JvmField var pendingImageUri: Uri? = null
    /**
     * Saved and restored with the instance state under "wasCreateGameDialogShowing";
     * handleCreateGameFailure sets it to true.
     */
    var createDialogShowing = false
    /**
     * Saved as "restoreGameItem" and restored in onViewStateRestored; showCreateGameDialog sets it
     * back to null once it has prefilled an edit or a template.
     */
    var game: GameItem? = null


    /**
     * The create/edit dialog; showCreateGameDialog dismisses a showing one before building the
     * next, so this field holds only the latest.
     */
    var gameDialog: FullScreenDialog? = null

    /**
     * What loadGames last displayed, after the year filter and sort; updateEmptyState chooses
     * between the list and the empty message from its size.
     */
    val items = ArrayList<GameItem>()
    /**
     * Section- and team-filtered games before the year filter; loadGames and showGames() clear and
     * refill it, and filterGames searches within it.
     */
    val filteredGames = ArrayList<GameItem>()
    private val organizations: ArrayList<Organization> = ArrayList()
    /**
     * Facility rooms for the create dialog; showCreateGameDialog clears it, and
     * bindFacilityCamSettings looks the default room up here by id.
     */
    @JvmField var otherTeams :List<RoomsItem>? = null
    private var loadStartTime: Long = 0L


    /**
     * Facility room for the game being created; bindFacilityCamSettings replaces it with a copy
     * that keeps only the default cameras.
     */
    @JvmField var room: RoomsItem? = null
    /**
     * Counter that onResume, loadGameItem and openClickedGame reset to 0 and the LiveData
     * observers in onResume set to the size of the list they receive.
     */
    var pendingCount = 0

    /**
     * bindFacilityCamSettings sets this back to 0 when the default room has no name.
     */
    var lastClickTime: Long = 0
    /** Time of the last accepted tap on the create-game button, for the 500 ms double-tap guard. */
    var lastTapTime: Long = 0
    /**
     * Created by showSelectTeamDialog; onTeamSelected2 cancels it for the home and away sides, so
     * that dialog must have been built first or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectTeamDialog: Dialog
    /**
     * Binding of the create/edit game dialog, inflated by showCreateGameDialog; updateTabLabel
     * checks isInitialized before touching it, while onTeamSelected2 uses it directly.
     */
    lateinit var createGameDialogBinding: DialogAddNewGameBinding
    /**
     * Replaced with a new repository on every resume; showGames() and loadGames create one if they
     * run first.
     */
    lateinit var dbRepository: DBRepository
    /**
     * The game being opened; openClickedGame does nothing unless this has been initialized.
     */
    lateinit var clickedGameItem: GameItem
    var allGamesLiveData: LiveData<*>? = null
    private lateinit var publicGamesLiveData: LiveData<List<GameItem>>
    /**
     * Created in onResume; setDashboardTab reloads games only once both this and dbRepository are
     * initialized.
     */
    lateinit var gameAdapter: GameAdapter
    @JvmField var facilityAdapter: PlayerListAdapter? = null
    @JvmField var teamAdapter: TeamAdapter? = null
    @JvmField var sharePoolListAdapter: PoolListAdapter? = null
    @JvmField var gameCreationTeamAdapter: TeamSelectAdapter? = null
    lateinit var gameCreationOtherTeamList: TeamSelectAdapter
    /**
     * Entries for the category spinner adapter that loadGames and showGames() rebuild each time a
     * non-empty list is shown.
     */
    val availableTabs = ArrayList<TeamItem>()

    @JvmField var selectedTeamAdapter: SelectedTeamsAdapter? = null
    var teamList: List<Any> = ArrayList()
    /**
     * Teams for the create dialog's selected-teams row, rebuilt either from
     * gameCreationOtherTeamList's selection or from the edited game's teams.
     */
    @JvmField var selectedTeams: java.util.ArrayList<TeamItem> = arrayListOf()
    /**
     * Output of filterGames, passed to showGames(list); it is either a fresh list or the same list
     * cleared and refilled.
     */
    var filteredGames2: MutableList<GameItem> = ArrayList()
    @JvmField var awayItems: List<GameItem> = mutableListOf()
    lateinit var searchSnipReelListAdapter: SnipReelAdapter
    lateinit var shareHighReelListAdapter: HighlightsAdapter
    private var dashboardTabAdapter: TabAdapter? = null
    /**
     * Timer started by loadGameItem and cancelled by openClickedGame.
     */
    private var loadingTimer: CountdownTimerTask? = null
    /** The progress dialog showProgressDialog shows (one field: dialog2 is its other name). */
    private var loadingDialog: FullScreenProgressDialog?
        get() = dialog2
        set(value) { dialog2 = value }

    /**
     * Teams listed in the select-team dialog; cleared on each opening, and its first entry is
     * always a single "Generic" team.
     */
    @JvmField val teamList2 = ArrayList<TeamItem>()
    @JvmField var users: List<Players> = ArrayList()
    /**
     * Handed to ReportPathBuilder when the game options dialog is built.
     */
    val galleryFiles = ArrayList<Triple<String, String, Int>>()
    /**
     * filterGames compares team and mapping names against this exact string, separately from the
     * typed search text.
     */
    var searchQuery: String = ""
    /**
     * Last text given to filterGames; loadGames reapplies it and loadGamesList sends it as the
     * server search term.
     */
    var searchQuery2: String = ""
    /**
     * Written back into the search field on resume, which then reruns filterGames when it is not
     * blank.
     */
    var searchText: String = ""
    @JvmField var currentQuery: String = ""
    /**
     * Which slot a picked team goes to: onTeamSelected2 and showSelectTeamDialog handle HOME and
     * AWAY separately, and onTeamSelected2 sends any other side to the other-teams list.
     */
    @JvmField var selectedSide: TeamSide = TeamSide.HOME
    /**
     * Home and away teams of the create dialog; showCreateGameDialog resets both to the default
     * team for a new game and rebuilds them from team mappings for an edit.
     */
    @JvmField var homeTeam: TeamItem = Utils.createDefaultTeam()
    @JvmField var awayTeam: TeamItem = Utils.createDefaultTeam()

    var startPage: Int = 1
    var startPageCount: Int = 1

    /**
     * One Intent reused by sendItemSelectedBroadcast; each call overwrites its single extra before
     * sending.
     */
    val intent = Intent("multi_stat_selection_updated_receiver")

    /**
     * Chooses a new game's default type in showCreateGameDialog (EVENT 1, PRACTICES 0, SCOUT 2),
     * names the section in openClickedGame's analytics events and gates handleTeamChange's
     * multi-stats branch.
     */
    private var currentSection = LibrarySection.EVENT
    private var currentScheduleType = ScheduleType.COMBINED_SCHEDULES

    /**
     * Receivers sit in lazies so that onPause unregisters the very instance onResume registered;
     * this one listens for "schedule_created_receiver".
     */
    private val deleteLazy: Lazy<ScheduleChangeReceiver> = lazy { ScheduleChangeReceiver(this) }

    private val importLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        UploadResultCallback(this, 0)
    )
    /**
     * Same picker with UploadResultCallback mode 1; openStatistics launches it for a PDF when the
     * game has no statistics URL.
     */
    private val activityLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        UploadResultCallback(this, 1)
    )

    /**
     * Registered for "api_gamedata_progress_result", the progress broadcasts of a game's data
     * load.
     */
    private val apiProgressReceiver: Lazy<GameListRefreshReceiver> = lazy { GameListRefreshReceiver(this) }
    /**
     * The JvmName keeps this getter apart from the private getViewModel() function, which would
     * otherwise share its JVM signature; preferences and apiClient below do the same for
     * getPreferences and getApiClient.
     */
    @get:JvmName("viewModelValue")
    val viewModel: DialogHelper get() = getViewModel()
    
    /** "game_delete_result": the delete's progress dialog goes and the games load again. */
    private val gameDeleteReceiver: Lazy<GameDeleteReceiver> = lazy { GameDeleteReceiver(this) }

    /**
     * Registered for "game_update_receiver".
     */
    private val gameUpdateReceiver: Lazy<GameUpdateReceiver> = lazy { GameUpdateReceiver(this) }
    /**
     * Lazy because requireContext throws until the fragment is attached. The same applies to the
     * other context-based lazies below. The app's preferences ("ai_preferences"), where sign-in stores
     * user_id, org_id, team_id and the role flags read here.
     */
    private val preferencesLazy = lazy { app.download2.getAppPreferences(requireContext()) }

    /**
     * A second lazy over the app preferences; tab, team and paging code read and write through
     * this one.
     */
    val pref: SharedPreferences by lazy { app.download2.getAppPreferences(requireContext()) }

    /**
     * DialogHelper built on first use; viewModel returns it, and the kiosk and options dialogs
     * take their rest client, preferences and repository from it.
     */
    private val restClientLazy = lazy { DialogHelper(requireContext()) }

    /**
     * MultiEventReceiver modes pick what each instance handles: mode 2 is registered for "insert
     * sessions result", 3 for "s3_pdf_url_result", 0 for "launch_video_player_receiver" and 1 for
     * the system download-complete broadcast.
     */
    private val gameListReceiver: Lazy<BroadcastReceiver> = lazy {
        MultiEventReceiver(this, 2)
    }
    val apiService: Lazy<BroadcastReceiver> = lazy { MultiEventReceiver(this, 4) }

    private val lazyStrings: Lazy<BroadcastReceiver> = lazy {
        MultiEventReceiver(this, 3)
    }

    private val downloadCompleteReceiver: Lazy<BroadcastReceiver> = lazy { MultiEventReceiver(this, 1) }
    /**
     * Registered for "games_list_result".
     */
    private val dbLazy: Lazy<StatsRefreshReceiver> = lazy {
        StatsRefreshReceiver(this)
    }

    /**
     * Registered for "public_ games_list_result"; the action string, space included, has to match
     * the sender's exactly.
     */
    private val dialogLazy: Lazy<ScheduleReceiver> = lazy { ScheduleReceiver(this) }

    /**
     * Registered for "multi_stat_games_list_receiver".
     */
    private val landscapeLazy: Lazy<StatsReceiver> = lazy { StatsReceiver(this) }

    /**
     * A SearchResultsReceiver, registered for "public_games_search_receiver".
     */
    private val deletedGameReceiver: Lazy<BroadcastReceiver> = lazy {
        SearchResultsReceiver(this)
    }
    /**
     * Adapters built by showShareDialog for the players and teams lists of the share dialog;
     * joinSelectedIds reads the players one.
     */
    lateinit var searchUSerList: PlayerListAdapter
    lateinit var searchTeamAdapter: TeamAdapter
    /**
     * Set in onCreateView to the same object as _binding; updateEmptyState and onSelectionChanged
     * dereference it with !!.
     */
    var dashboardBinding: FormScreenBinding? = null
    var userList: List<Any> = ArrayList()

    /**
     * The active library section: loadGames picks its query from it, and the delete, restore and
     * share paths check it. setDashboardTab writes it together with the companion's
     * currentFilterState.
     */
    @JvmField var currentTab = LibrarySection.EVENT
    /**
     * The game, user and team ids go through Utils.encryptWithPublicKey; the name goes as is. Game
     * type 1 stays 1 and every other type is sent as 2. A stored team_id of 0 becomes 1, so with
     * team_id 0 the request carries the encrypted "1". The progress dialog stays up until
     * something else dismisses it.
     */
    override fun scheduleGame(item: GameItem) {
        showProgressDialog()
        val addSchedule = AddSchedule(
            Utils.encryptWithPublicKey(requireContext(),item.id.toString()), item.name, Utils.encryptWithPublicKey(requireContext(),getPreferences().getInt("user_id", 0).toString()),
            (if (item.gameType == 1) 1 else 2), Utils.encryptWithPublicKey(requireContext(),(if (getPreferences().getInt("team_id", 1) != 0) getPreferences().getInt("team_id", 1) else 1).toString())
        )
        getApiClient().addSchedule(addSchedule)
    }

    /**
     * Share dialog for a game: the list starts on the players from the local users table, and the
     * team list is loaded too and swapped in by the Teams button. The share button's
     * DeleteGameClickListener mode 3 reads the selection when pressed.
     */
    fun showShareDialog(item: GameItem) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dailog_share_game)
        dialog.setCancelable(false)

        val etSearch = dialog.findViewById<AppCompatEditText>(R.id.search)
        val support_msg = dialog.findViewById<TextView>(R.id.global_search)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view_items)
        val btnTeams = dialog.findViewById<TextView>(R.id.btn_teams)
        val btnPlayers = dialog.findViewById<TextView>(R.id.btn_players)
        val btnBack = dialog.findViewById<TextView>(R.id.btn_back)
        val btnShare = dialog.findViewById<TextView>(R.id.btn_share)

        // The global search entry starts disabled at half opacity; the search field's text watcher
        // receives it and can change that.
        support_msg.alpha = 0.5f
        support_msg.isEnabled = false

        val inputFilter = Utils.DEFAULT_OPTION
        etSearch.filters = arrayOf<InputFilter>(inputFilter)
        support_msg.filters = arrayOf<InputFilter>(inputFilter)

        searchTeamAdapter = TeamAdapter(requireActivity(), this)
        searchUSerList = PlayerListAdapter(requireActivity(), this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val repository = DBRepository(requireContext())

        // Both lists are read from the local database once per dialog; null teams are dropped,
        // users are taken as returned.
        teamList = repository.getTeamList(orgId).filterNotNull()
        userList = repository.getAllUsers()
        recyclerView.adapter = searchUSerList
        searchUSerList.setPlayers(userList)

        btnBack?.setOnClickListener { dialog.dismiss() }

        // On phones the dialog spans the width, with a white background inset 20 dp at the sides,
        // 80 dp at the top and 60 dp at the bottom.
        if (!dialog.context.resources.getBoolean(R.bool.isTablet)) {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val colorDrawable = ColorDrawable(Color.WHITE)
            val horizontalInset = 20.dipToPixelsInt
            val topInset = 80.dipToPixelsInt
            val bottomInset = 60.dipToPixelsInt
            val insetDrawable = InsetDrawable(colorDrawable, horizontalInset, topInset, horizontalInset, bottomInset)
            dialog.window?.setBackgroundDrawable(insetDrawable)
        }

        // Mode 0 shows teams and mode 1 players; each listener gets its own button first and the
        // other button second.
        btnTeams?.setOnClickListener(SearchTabClickListener(this, recyclerView, btnTeams, btnPlayers, 0))
        btnPlayers?.setOnClickListener(SearchTabClickListener(this, recyclerView, btnPlayers, btnTeams, 1))
        etSearch.addTextChangedListener(GamesDashboardShareSearchTextWatcher(this, support_msg, recyclerView))
        support_msg.setOnClickListener(app.ui2.ActionClickListener(21,this, recyclerView))
        btnShare.setOnClickListener(DeleteGameClickListener(dialog, this,item,3))
        dialog.show()
    }

    /**
     * Tells the user the organization is inactive; the back button closes it through
     * DialogCancelClickListener mode 2. The texts are set after show(), which the view picks up on
     * its next draw.
     */
    fun showOrgInactiveDialog(){
        val alertDialog = Dialog(requireActivity())
        val binding = VideoLoadErrorDialogBinding.inflate(layoutInflater)
        alertDialog.setContentView(binding.root)
        alertDialog.show()
        binding.txtTitle.text = resources.getString(R.string.org_inactive_title)
        binding.txtTitle.setTextColor(resources.getColor(R.color.colorBlack, null))
        binding.txtDescription.text = resources.getString(R.string.org_inactive_instruction)
        binding.btnBack.setOnClickListener(DialogCancelClickListener(alertDialog, 2))
    }

    /** Dialogs this screen opened over the share options (the pool picker). */
    val dialogTracker = ArrayList<Dialog>()

    /**
     * One progress dialog reused by every showProgressDialog call; it is created on the first call
     * and not replaced afterwards.
     */
    var dialog2: FullScreenProgressDialog? = null
    /**
     * The dialog is not cancelable, so the user cannot back out of it; every caller has to dismiss
     * it (dismissLoading or dialog2?.dismiss()) on each outcome or it stays on screen.
     */
    fun showProgressDialog(){
        if(dialog2 == null){
            dialog2 = FullScreenProgressDialog(requireActivity())
        }
        dialog2?.setMessage("Please wait...")
        dialog2?.setCancelable(false)
        dialog2?.show()
    }

    /**
     * A tap reported through this callback opens the delete confirmation whose yes button uses
     * DeleteGameClickListener mode 0.
     */
    override fun onGameClick(item: GameItem) {
        showDeleteGameDialog(item)
    }
    /**
     * Schedule type for showGames(); that method reads it first, so calling it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentTab2: ScheduleType

    /**
     * Schedule-based listing: fetches stored schedules of currentTab2's type, keeps those of the
     * stored team, fills the adapter, then loads the shared reels. Home-user roles read every
     * schedule; other roles read by organization.
     */
    fun showGames() {
        binding!!.infoText?.text = "INFO"
        filteredGames.clear()

        if (!::dbRepository.isInitialized){
            dbRepository = DBRepository(requireActivity())
        }
        binding!!.progressBar.visibility = View.VISIBLE

        // Captured before the fetch and compared after it, so the result is only shown if
        // currentTab2 still holds the same type.
        val expectedTab = currentTab2

        // Fetch the data
        val gameItem = (if (expectedTab == ScheduleType.GAME_SCHEDULES) {
            // Games and practices pass the type code to the query; any other type uses the
            // no-argument variants.
            val organization = dbRepository.getOrganizationByUserId(
                userId,
                getPreferences().getInt("org_id", 0)
            )
            val isHomeUser = organization?.roleId == UserRole.HOME_USER.roleId
            if (isHomeUser) dbRepository.getAllGameSchedule(expectedTab.code)
            else dbRepository.getAllGameScheduleByOrgId(expectedTab.code)
        } else if (expectedTab == ScheduleType.PRACTICES_SCHEDULES) {
            val organization = dbRepository.getOrganizationByUserId(
                userId,
                getPreferences().getInt("org_id", 0)
            )
            val isHomeUser = organization?.roleId == UserRole.HOME_USER.roleId
            if (isHomeUser) dbRepository.getAllGameSchedule(expectedTab.code) else dbRepository.getAllGameScheduleByOrgId(
                expectedTab.code
            )
        } else {
            val organization = dbRepository.getOrganizationByUserId(
                userId,
                getPreferences().getInt("org_id", 0)
            )
            val isHomeUser = organization?.roleId == UserRole.HOME_USER.roleId
            if (isHomeUser) dbRepository.getAllGameSchedule() else dbRepository.getAllGameScheduleByTypeAndOrg()
        }).orEmpty().filterNotNull()

        // Filter by team
        if (getPreferences().getBoolean("is_home_org", false)) {
            // The home organization sees every fetched game. Otherwise a team_id above 0 keeps
            // only games with a mapping to that team: with team_id 7, a game mapped to teams 3 and
            // 7 stays, one with null or empty mappings goes.
            filteredGames.addAll(gameItem)
        } else {
            if (getPreferences().getInt("team_id", 0) > 0) {
                val teamId = getPreferences().getInt("team_id", 0)
                val filtered = mutableListOf<GameItem>()
                for (g in gameItem) {
                    val tm = g.teamMapping
                    var match = false
                    if (!tm.isNullOrEmpty()) {
                        for (item in tm) {
                            val tid = item.team_id
                            if (tid != null && tid == teamId) {
                                match = true
                                break
                            }
                        }
                    }
                    if (match) filtered.add(g)
                }
                filteredGames.addAll(filtered)
            } else {
                filteredGames.addAll(gameItem)
            }
        }

        // The count logged is the size before the team filter, so it can be larger than what is
        // shown.
        AnalyticsUtils.logSpecificScreenView(
            "Games Dashboard",
            "${currentTab.name} tab selected; ${gameItem.size} games listed"
        )

        // Update the list only if the tab selection is unchanged
        if (currentTab2 == expectedTab) {
            // Reached only if the type is unchanged; otherwise the fetched list is dropped and
            // only a debug line is logged.
            binding!!.progressBar.visibility = View.GONE
            if (!filteredGames.isEmpty()) {
                // The category spinner gets a fresh adapter over a copy of availableTabs each time
                // a non-empty list is shown.
                val teamItemAdapter: TeamSpinnerAdapter = TeamSpinnerAdapter(
                    requireActivity(),
                    availableTabs.toMutableList(),
                    1
                )
                binding!!.categorySpinner.adapter = teamItemAdapter

                // The two flags come from currentTab, the library section, not from the schedule
                // tab in currentTab2.
                // The adapter reads the section from currentFilterState itself; a new list ends any
                // paging load.
                gameAdapter.setGameList(
                    ArrayList(filteredGames),
                    false, false
                )
                binding!!.optionList.visibility = View.VISIBLE
                updateEmptyState()
            } else {
                binding!!.optionList.visibility = View.GONE
                updateEmptyState()
            }

            // Get Game Share items separately
            CoroutineScope(Dispatchers.Main).launch {
                // The coroutine runs on a Main scope not bound to the view; requireContext throws
                // IllegalStateException once the fragment is detached, and the catch logs that
                // instead of crashing. Only reels whose isGameShared is exactly "yes" reach the
                // two share adapters.
                try {
                    // Get Search Reels items
                   app.ui4. VIDEOCUTService.getVideoCutList(requireContext())

                    // Filter Search shareGamelistItems based on isGameShared
                   app.ui4. VIDEOCUTService.searchSnipReelList
                        .filter { it.isGameShared == "yes" }
                        .toList().also { filteredList ->
                            searchSnipReelListAdapter.setItems(filteredList)
                        }

                    // Filter Share Reels items based on isGameShared
                   app.ui4. VIDEOCUTService.hightlightReelList
                        .filter { it.isGameShared == "yes" }
                        .toList().also { filteredList ->
                            shareHighReelListAdapter.setHighlights(filteredList)
                        }

                } catch (e: Exception) {
                    Log.e(logTag, "Error fetching share game items", e)
                }
            }
        } else {
            Log.d(logTag, "showGames: tab selection changed")
        }
    }

    /**
     * Reel picker for sharing: pickHighReels chooses the highlights adapter, otherwise the snip
     * reels adapter. Both are the fields showGames() fills, so any selection they hold carries
     * over between openings.
     */
    fun showReelPicker(item: GameItem, pickHighReels: Boolean) {
        val dialog = Dialog(requireActivity())
        val binding = app.binding.DialogSelectReelBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()

        // Initialize the Snip Reels Share RecyclerView
        binding.reelList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


        // Pick the adapter for the requested reel type
        if (pickHighReels) {
            // The empty message follows the adapter's item count at opening time only.
            if (shareHighReelListAdapter.items.isNotEmpty()) {
                binding.emptyText.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.VISIBLE
            }
            binding.titleText.text = "Select Hightlight Reels"
            binding.reelList.adapter = shareHighReelListAdapter
        } else {
            if (searchSnipReelListAdapter.items.isNotEmpty()) {
                binding.emptyText.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.VISIBLE
            }
            binding.titleText.text = "Select Snip Reels"
            binding.reelList.adapter = searchSnipReelListAdapter
        }

        // Back returns through DeleteGameClickListener mode 2 with the same game; next goes on
        // through OtherTeamsOrShareClickListener mode 4, told which reel type was picked.
        binding.backButton.setOnClickListener(
            DeleteGameClickListener(
                dialog, this@GamesDashboardFragment, item, 2
            )
        )


        binding.nextButton.setOnClickListener(
            OtherTeamsOrShareClickListener(this@GamesDashboardFragment, pickHighReels,
               dialog,item, 4
            )
        )

    }

    /**
     * Start of recording. The reminder is skipped when the app is already exempt from battery
     * optimization or the "show_battery_optimization_reminder" preference is true; then the
     * recorder sessions are requested at once and GameActionTask mode 1 receives them.
     */
    override fun onGameOptionClicked(item: GameItem) {
        val powerManager =
            requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringBatteryOptimizations =
            powerManager.isIgnoringBatteryOptimizations(requireActivity().packageName)

        // Check if battery optimizations are disabled first. If they're disabled we don't have
        // to show any dialog to end user. Directly start recording.
        if (isIgnoringBatteryOptimizations || getPreferences()
                .getBoolean("show_battery_optimization_reminder", false)
        ) {
            showProgressDialog()
            getApiClient().getSessionsForRecorder(
                item.id,
                GameActionTask(this, item, 1)
            )
        } else {
            // Otherwise a reminder offers Disable (DialogButtonClickListener mode 0), Continue
            // (MultiActionClickListener mode 2, given the game) and a don't-remind row
            // (ActionClickListener mode 20, given the dialog binding).
            val bindingDialogBox = app.binding.ReminderDialogBinding.inflate(LayoutInflater.from(requireContext()))
            (bindingDialogBox.titleText as TextView).text = "Battery Optimization"
            (bindingDialogBox.messageText as TextView).text =
                "Battery optimization is enabled for this app. Please consider disabling it for best experience."
            (bindingDialogBox.disableButton as Button).text = "Disable"
            (bindingDialogBox.continueButton as Button).text = "Continue"
            (bindingDialogBox.dontRemindLayer as Layer).visibility = View.VISIBLE
            (bindingDialogBox.disableButton as Button).visibility = View.VISIBLE

            // show the dialog box.
            val alertDialog = AlertDialog.Builder(requireContext())
                .setView(bindingDialogBox.root).show()

            (bindingDialogBox.continueButton as Button).setOnClickListener(
                MultiActionClickListener(
                    alertDialog, this, item, 2
                )
            )
            (bindingDialogBox.disableButton as Button).setOnClickListener(
                DialogButtonClickListener(
                    alertDialog, this, 0
                )
            )
            (bindingDialogBox.dontRemindLayer as Layer).setOnClickListener(
                app.ui2.ActionClickListener(
                    20, bindingDialogBox, this
                )
            )
        }
    }

    /**
     * Applies a team's default facility camera setting to the create dialog. The first default of
     * type 1 or 2 is used; its duration in seconds picks a spinner row, and its room and camera
     * ids pick the room shown in the camera label.
     */
    internal fun bindFacilityCamSettings(
        dialogBoxBinding: DialogAddNewGameBinding,
        defaultSettings: List<DefaultSetting>?,
        list: MutableList<String>, room1: RoomsItem?,
        addFacilityCam: AssignPairFunction
    ) {
        room = room1
        defaultSettings?.apply {
            val defaultSetting = find { it.type in arrayOf(1, 2) }
            defaultSetting?.apply {
                // Preset durations map to rows: 0 s to 0, 3600 to 1, 5400 to 2, 7200 to 3, 9000 to
                // 4. Any other value is written as minutes into the entry before the last, so 2700
                // s becomes "45 Mins"; a new adapter is set and row 5 selected, which is that
                // entry only when lastIndex - 1 equals 5. addFacilityCam then gets the new adapter
                // and the duration.
                when (facilityCamDuration) {
                    0L -> dialogBoxBinding.recordDurationSpinner.setSelection(0)
                    3600L -> dialogBoxBinding.recordDurationSpinner.setSelection(1)
                    5400L -> dialogBoxBinding.recordDurationSpinner.setSelection(2)
                    7200L -> dialogBoxBinding.recordDurationSpinner.setSelection(3)
                    9000L -> dialogBoxBinding.recordDurationSpinner.setSelection(4)
                    else -> {
                        list[list.lastIndex - 1] = "${(facilityCamDuration / 60)} Mins"
                        dialogBoxBinding.recordDurationSpinner.adapter =
                            CategoryAdapter(requireActivity(), list)
                        dialogBoxBinding.recordDurationSpinner.setSelection(5)
                        addFacilityCam.invoke(
                            dialogBoxBinding.recordDurationSpinner.adapter as CategoryAdapter,
                            facilityCamDuration
                        )
                    }
                }
                // The room is matched by id, as a Long, against facilityCamRoomId and copied with
                // its cams narrowed to those whose uniqueId appears in the comma-separated
                // facilityCamUniqueIds: "4,9" keeps cams 4 and 9. A part that is not an integer,
                // an empty one included, makes toInt throw NumberFormatException. No matching room
                // leaves room null.
                room =
                    otherTeams?.find { it.id.toLong() == defaultSetting.facilityCamRoomId }
                        ?.copy(cams = otherTeams?.find { it.id.toLong() == defaultSetting.facilityCamRoomId }?.cams
                            ?.filterTo(mutableListOf<FacilityCamsItem>()) {
                                val split =
                                    defaultSetting.facilityCamUniqueIds?.split(",")
                                        ?.map { it.toInt() }
                                split?.contains(it.uniqueId) == true
                            })

                val info = StringBuilder()
                room = otherTeams?.find { it.id.toLong() == defaultSetting.facilityCamRoomId }
                    ?.copy(cams = otherTeams?.find { it.id.toLong() == defaultSetting.facilityCamRoomId }?.cams
                        ?.filterTo(mutableListOf<FacilityCamsItem>()) {
                            val split =
                                defaultSetting.facilityCamUniqueIds?.split(",")
                                    ?.map { it.toInt() }
                            split?.contains(it.uniqueId) == true
                        })

                // A missing or unnamed room shows the select prompt and hides the duration and
                // start-now controls. A named one shows them and labels it like "Court 1 (Cam A,
                // Cam B)" from the narrowed cams.
                val roomName =
                    otherTeams?.find { it.id.toLong() == defaultSetting.facilityCamRoomId }?.name ?: ""
                if (roomName.isEmpty()) {
                    info.append("Select Facility Camera(s)")
                    dialogBoxBinding.recordDurationLabel.visibility = View.GONE
                    dialogBoxBinding.recordDurationSpinner.visibility = View.GONE
                    dialogBoxBinding.startNowToggle.visibility = View.GONE
                    lastClickTime = 0
                } else {
                    dialogBoxBinding.recordDurationLabel.visibility = View.VISIBLE
                    dialogBoxBinding.recordDurationSpinner.visibility = View.VISIBLE
                    dialogBoxBinding.startNowToggle.visibility = View.VISIBLE
                    info.append(roomName)
                    info.append(" (")
                    val camNames = (room?.cams ?: emptyList())
                        .map { it.name }
                    info.append(TextUtils.join(", ", camNames))
                    info.append(")")
                }
                dialogBoxBinding.selectFacilityCameraLabel.text = info.toString()
            }
        }
    }

    /**
     * Game row tap. The search field loses focus and the keyboard closes first. A game with an
     * amount above 0 is checked for payment on the server and PaymentCheckCallback2 continues from
     * there; a free game goes straight to loadGameItem with isHomeOrg as the preview flag.
     */
    override fun onGameClicked(item: GameItem, isHomeOrg: Boolean) {
        // Clear search focus and hide keyboard
        binding!!.nameInput.apply {
            if (hasFocus()) {
                clearFocus()
                Utils.hideKeyboardForFragment(this@GamesDashboardFragment)
            }
        }

        clickedGameItem = item

        when {
            item.amount > 0 -> {
                // Show progress dialog
                showProgressDialog()
                // Handle paid game
                getApiClient().checkGamePaid(item.id, userId).enqueue(
                    PaymentCheckCallback2 (
                        this, item, isHomeOrg
                    )
                )
            }


            else -> loadGameItem(item, isHomeOrg)
        }
    }

    /**
     * The tab strip (itemList) takes the height of its tallest tab in view, so a taller tab that
     * scrolls in is not cut off.
     */
    fun adjustRecyclerHeight() {
        val tabs = _binding?.itemList ?: return
        var tallest = 0
        for (i in 0 until tabs.childCount) {
            tallest = maxOf(tallest, tabs.getChildAt(i).height)
        }
        // A tallest height of 0 means nothing is laid out yet, so the strip keeps its height.
        // Layout is requested only when the height changes, which matters because this runs from
        // the strip's scroll listener on every scroll step.
        if (tallest > 0 && tabs.layoutParams.height != tallest) {
            tabs.layoutParams.height = tallest
            tabs.requestLayout()
        }
    }

    /**
     * The kiosk view: the recorder opened for preview only, where this device waits for the kiosk
     * commands of its scheduled games (as a camera mount's refresh opens it).
     */
    fun gotoKioskView() {
        AppFragmentHelper.loadFragment(
            requireActivity() as AppMainActivity,
            RecorderFragment.newInstance(RecordingCommand.ONLY_PREVIEW)
        )
    }

    /**
     * Clears the adapter, then hides the multi-stats group row and empties its note text.
     */
    fun resetGameList() {
        gameAdapter.clearGames()
        binding!!.groupLayer?.visibility = View.GONE
        binding!!.noteText?.text = ""
    }

    /**
     * The home organization's create dialog has no team pickers: both team rows, the
     * selected-teams list and the team spinner are hidden.
     */
    fun hideHomeOrgFields(dialogBoxBinding: DialogAddNewGameBinding) {
        if (getPreferences()
                .getBoolean("is_home_org", false)
        ) {
            dialogBoxBinding.selectMyTeamLabel.visibility = View.GONE
            dialogBoxBinding.selectedMyTeamName.visibility = View.GONE
            dialogBoxBinding.clearMyTeamImage.visibility = View.GONE
            dialogBoxBinding.selectAwayTeamLabel.visibility = View.GONE
            dialogBoxBinding.selectedAwayTeamName.visibility = View.GONE
            dialogBoxBinding.clearAwayTeamImage.visibility = View.GONE
            dialogBoxBinding.selectedTeamsList.visibility = View.GONE
            dialogBoxBinding.selectTeamSpinner.visibility = View.GONE
        }
    }

    /**
     * Two separate controllers on the application context, returned by getApiClient and
     * getRestClient; restClientController and apiClient below are further instances on the
     * fragment's context. Each is built on first use only.
     */
    private val prefsLazy: Lazy<RestClientController> = lazy { RestClientController(requireContext().applicationContext) }
    private val lazyMenu: Lazy<RestClientController> = lazy { RestClientController(requireContext().applicationContext) }
    lateinit var searchTeamList: TeamAdapter

    /**
     * Filters the section list in two steps and shows the result. A team step applies when appMode
     * is above 0. Then the query is split on single spaces and every part must occur in the game
     * name, ignoring case: "blue hawks" matches "Hawks vs Blue Jays". Two spaces in a row yield an
     * empty part, which every name contains.
     */
    fun filterGames(sequence: CharSequence) {
        searchQuery2 = sequence.toString()
        val arrayList = filteredGames

        if (appMode > 0) {
            val arrayList2 = ArrayList<GameItem>()
            for (game in arrayList) {
                // A game passes the team step if any team has id appMode or a name equal to
                // searchQuery, or any mapping has that team_id or name.
                val isTeamMatch = game.teams?.any { it.id == appMode || it.name == searchQuery } == true
                // A mapping names its team by team_id (its own id is the mapping's), as the team
                // filter's entries are built from it (GameUpdateLambda 0).
                if (isTeamMatch || game.teamMapping?.any { it.team_id == appMode || it.name == searchQuery } == true) {
                    arrayList2.add(game)
                }
            }
            filteredGames2 = arrayList2
        } else {
            // Without a team step the whole section list is copied into filteredGames2 after
            // clearing it.
            filteredGames2.clear()
            filteredGames2.addAll(arrayList)
        }

        val query = sequence.toString()
        if (query.isNotEmpty()) {
            isSearching = true
            val arrayList3 = ArrayList<GameItem>()
            for (game in filteredGames2) {
                val parts = query.split(" ")
                var matchCount = 0
                for (part in parts) {
                    val gameName = game.name
                    if (gameName.contains(part, ignoreCase = true)) {
                        matchCount++
                    }
                }
                // Only add if all search parts match
                if (matchCount == parts.size) {
                    arrayList3.add(game)
                }
            }
            filteredGames2 = arrayList3
        } else {
            isSearching = false
        }

        // showGames(list) submits the result, so it replaces whatever loadGames put in the
        // adapter.
        showGames(filteredGames2)
    }

    /**
     * Toggles the reel's selection in the snip reels adapter the reel picker shows; null is
     * ignored.
     */
    override fun onSnipReelClick(snipReel: SnipReelItem?) {
        snipReel?.let { searchSnipReelListAdapter.toggleSelection(it) }
    }

    private fun getViewModel(): DialogHelper {
        return this.restClientLazy.value
    }

    /**
     * getPreferences and the preferences property return the same lazily created instance.
     */
    fun getPreferences(): SharedPreferences {
        return this.preferencesLazy.value
    }
    @get:JvmName("preferencesValue")
    val preferences: SharedPreferences get() = getPreferences()

    /**
     * Controller from prefsLazy, built on the first call.
     */
    fun getApiClient(): RestClientController {
        return this.prefsLazy.value
    }

    /**
     * Toggles the team in searchTeamList, the list joinSelectedIds reads when isTeamSearch is
     * true; a null team is ignored.
     */
    override fun onTeamSelected(team: TeamItem?) {
        if (team != null) {
            searchTeamList.toggleSelection(team)
        }
    }

    fun getRestClient(): RestClientController {
        return this.lazyMenu.value
    }

    /**
     * Joins the selected ids with commas, so teams 4 and 9 give "4,9". Teams come from
     * searchTeamList when isTeamSearch is true, players from searchUSerList otherwise. A null team
     * or id is written as "null". With nothing selected a toast asks for a selection and "" is
     * returned, which callers have to check.
     */
    fun joinSelectedIds(): String {
        var ids = ""
        if (isTeamSearch) {
            for (next in searchTeamList.selectedItems as ArrayList<TeamItem?>) {
                if (ids.isEmpty()) {
                    ids = (next?.id).toString()
                } else {
                    ids = ids + "," + next?.id
                }
            }
            if (ids.isEmpty()) {
                requireActivity().showToastAsync("Please select teams", false)
            }
        } else {
            for (next2 in searchUSerList.selectedPlayers as ArrayList<Players>) {
                if (ids.isEmpty()) {
                    ids = next2.id.toString()
                } else {
                    ids = ids + "," + next2.id
                }
            }
            if (ids.isEmpty()) {
                requireActivity().showToastAsync("Please select Players", false)
            }
        }
        return ids
    }

    /**
     * Toggles the player's selection in the share dialog's player adapter.
     */
    override fun onPlayerClick(player: Players?) {
        searchUSerList.toggleSelection(player)
    }

    /**
     * A multi-stat row was checked or cleared (GameAdapter has already changed selectedIds): the
     * selection goes on as GameCheckListener hands it on, the adapter's own list of ids.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onGameChecked(game: GameItem) = onSelectionChanged(gameAdapter.selectedIds as List<GameItem>)

    @Suppress("UNCHECKED_CAST")
    override fun onGameUnchecked(game: GameItem) = onSelectionChanged(gameAdapter.selectedIds as List<GameItem>)

    /**
     * Posted to the list view's message queue rather than run at once, so PostedListRefresh mode
     * 26 runs after the current click or layout pass ends; dashboardBinding must exist by then.
     */
    override fun onSelectionChanged(arrayList: List<GameItem>) {
        dashboardBinding!!.optionList.post(PostedListRefresh(26, arrayList, this))
    }

    /**
     * Maps two second-based timestamps to a subscription spinner row from their difference in
     * whole days: up to 7 days, zero and negative included, gives 1; up to 14 gives 2, 21 gives 3,
     * 28 gives 4, more gives 5. A free date 864000 s, 10 days, after the game gives row 2.
     */
    private fun getWeekBucket(j: Long, j2: Long): Int {
        val daysDiff = TimeUnit.MILLISECONDS.toDays((j * 1000) - (j2 * 1000))
        return if (daysDiff <= 0) 1 else if (daysDiff <= 7) 1 else if (daysDiff <= 14) 2 else if (daysDiff <= 21) 3 else if (daysDiff <= 28) 4 else 5
    }

    /**
     * Makes the game current and opens the recorder. selected_game_id is stored first, while the
     * previous id is kept to decide whether the chronometer restarts. Both paths then write the id
     * again, clear LAN mode for a game without a master device (uniqueId 0) and register this
     * device with the game in Firebase.
     */
    fun openGame(game: GameItem) {
        val activity = getActivity()
        if (activity != null) {
            val previousGameId = getPreferences().getInt("selected_game_id", 0)
            val edit = getPreferences().edit()
            edit.putInt("selected_game_id", game.id)
            edit.apply()
            // Coming from the back stack, this screen pops itself and a recorder is loaded only if
            // none is found by tag; a game other than the previous one resets
            // pref_chronometer_time to 0.
            if (fromBackStack) {
                activity.supportFragmentManager.popBackStack()

                if (requireActivity().supportFragmentManager.findFragmentByTag(RecorderFragment::class.java.canonicalName) == null) {
                    AppFragmentHelper.loadFragment(activity as AppMainActivity, RecorderFragment.newInstance(null))
                }
                val selectedGameId = previousGameId
                if (game.id != selectedGameId) {
                    val edit2 = getPreferences().edit()
                    edit2.putLong("pref_chronometer_time", 0L)
                    edit2.apply()
                }
            }
            val edit3 = getPreferences().edit()
            edit3.putInt("selected_game_id", game.id)
            if (game.uniqueId == 0) {
                edit3.putBoolean("pref_lan_mode", false)
                edit3.putString("lan_server", "")
            }
            edit3.apply()
            FirebaseUtil.updateGameToDeviceTable(WeakReference<Context?>(activity), game.id, 1)
            FirebaseUtil.updateGameDevices(WeakReference<Context?>(activity), game.id)
            // On the regular path the stored session's orientation goes to "screen_orientation" as
            // landscape, and any other value as portrait; without a session the key is removed.
            // Then a new recorder is loaded.
            if (!fromBackStack) {
                val gameSession = dbRepository.getSessionByGameIdAndMyUniqueId(game.id)
                if (gameSession != null) {
                    if (gameSession.orientation ==
                        ScreenOrientation.landscape.name
                    ) {
                        val edit4 = getPreferences().edit()
                        edit4.putString(
                            "screen_orientation",
                            ScreenOrientation.landscape.name
                        )
                        edit4.commit()
                    } else {
                        val edit5 = getPreferences().edit()
                        edit5.putString(
                            "screen_orientation",
                            ScreenOrientation.portrait.name
                        )
                        edit5.commit()
                    }
                } else {
                    val edit6 = getPreferences().edit()
                    edit6.remove("screen_orientation")
                    edit6.apply()
                }
                AppFragmentHelper.loadFragment(activity as AppMainActivity, RecorderFragment.newInstance(null))
            }
        }
    }

    /**
     * Shows the footer message when items is empty. The wording comes from the companion's
     * currentFilterState and whether a team is selected; unlisted sections and a null state get
     * "No games available". It checks items, which loadGames fills, not the list showGames(list)
     * was given.
     */
    private fun updateEmptyState() {
        val items = this.items
        if (items.size == 0) {
            val currentFilterState = Companion.currentFilterState
            var message = "No games available"
            when (currentFilterState) {
                LibrarySection.SHARED_WITH_ME -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No games shared for this team"
                    } else {
                        "No games shared"
                    }
                }

                LibrarySection.LIKED_FILM -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No liked games available for this team"
                    } else {
                        "No liked games available"
                    }
                }

                LibrarySection.PRACTICES -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No practices available for this team"
                    } else {
                        "No practices available"
                    }
                }

                LibrarySection.SCOUT -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No scout available for this team"
                    } else {
                        "No Scout Available"
                    }
                }
                 LibrarySection.DELETED_FILM -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No  games to  delete for this team"
                    } else {
                        "No  games to  delete"
                    }
                }
                LibrarySection.PUBLIC_FILM -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No public games available for this team"
                    } else {
                        "No public games available"
                    }
                }

                LibrarySection.TUTORIALS -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No tutorials available for this team"
                    } else {
                        "No tutorials Available"
                    }
                }

                LibrarySection.EVENT -> {
                    val teamId = getPreferences().getInt("team_id", 0)
                    if (teamId != 0) {
                        message = "No games available for this team"
                    }
                }

                else -> message = "No games available"
            }
            this.dashboardBinding!!.footerText.visibility = View.VISIBLE
            this.dashboardBinding!!.footerText.text = message
        } else {
            this.dashboardBinding!!.footerText.visibility = View.GONE
        }
    }

    /**
     * Dismisses the shared progress dialog if one was ever created.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * A create the backend refused (DispatchCallback 16 has shown its message): the progress
     * dialog goes and the create dialog, still open, can be corrected and sent again.
     */
    fun handleCreateGameFailure() {
        dismissLoading()
        createDialogShowing = true
    }

    /**
     * Forces landscape before loading the baseball score card for the game id; openGameSummary
     * does the same for basketball.
     */
    fun openGameDetail(game: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requireActivity().apply {

            AppFragmentHelper.loadFragment(
                this,
                BaseballScoreCardFragment().apply {
                    arguments = Bundle().apply {
                        putInt("game_id_extra", game.id)
                    }
                }
            )
        }
    }
    fun openGameSummary(game: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requireActivity().apply {
            AppFragmentHelper.loadFragment(
                this,
                BasketballScoreCardFragment().apply {
                    arguments = Bundle().apply {
                        putInt("game_id_extra", game.id)
                    }
                }
            )
        }
    }

    /**
     * Delete confirmation. Shared and public sections always refuse; otherwise only the creator, a
     * coach or an admin may go on. A game already marked deleted (is_deleted 1) gets
     * showDeleteGameDialog, whose yes button uses mode 0 instead of this dialog's mode 1. No
     * dialog is built without an attached activity.
     */
    fun confirmDeleteGame(game: GameItem) {
        val restricted = arrayOf(
            LibrarySection.SHARED_WITH_ME,
            LibrarySection.PUBLIC_FILM
        )
        if (currentTab in restricted) {
            requireActivity().showToastAsync("Permission denied", false)
            return
        }
        if (game.createdBy != userId && !getPreferences().getBoolean("is_coach", false) && !getPreferences().getBoolean("is_admin", false)) {
            requireActivity().showToastAsync("Permission denied", false)
            return
        }
        if(game.is_deleted == 1){
            showDeleteGameDialog(game)
            return
        }
        val activity = getActivity()
        val dialog: Dialog? = if (activity != null) {
            Dialog(activity)
        } else {
            null
        }
        if (dialog != null) {
            dialog.setContentView(R.layout.dialog_delete_game)
            dialog.setCancelable(false)
            val yesButton = dialog.findViewById<TextView>(R.id.yes)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancel)
            val messageView = dialog.findViewById<TextView>(R.id.message)
            messageView.text = dialog.context.getString(R.string.game_delete_confirmation, game.name)
            yesButton.setOnClickListener(DeleteGameClickListener(this, game, dialog, 1))
            cancelButton.setOnClickListener(DialogDismissListener(dialog, 4))
            dialog.setOnShowListener(DialogShowListener(this, 1))
            dialog.show()
        }
    }
    /**
     * Opens the create-game dialog in edit mode for this game: isEdit true, the game as
     * updateGame, no template.
     */
    fun deleteGame(game: GameItem) {
        showCreateGameDialog(true, game, null)
    }
    /**
     * End-game confirmation; DialogActionListener mode 22 gets the dialog and the game, and cancel
     * uses DialogDismissListener mode 5.
     */
    fun confirmEndGame(game: GameItem) {
        val activity = getActivity()
        val dialog: Dialog? = if (activity != null) {
            Dialog(activity)
        } else {
            null
        }
        if (dialog != null) {
            dialog.setContentView(R.layout.dialog_end_game)
            dialog.setCancelable(false)
            val yesButton = dialog.findViewById<TextView>(R.id.end_game)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancel)
            yesButton.setOnClickListener(DialogActionListener(dialog,this,dialog,
                game, 22))
            cancelButton.setOnClickListener(DialogDismissListener(dialog, 5))
            dialog.setOnShowListener(DialogShowListener(this, 2))
            dialog.show()
        }
    }
    /**
     * Runs DispatchCallback mode 17 for the game only while the activity is not finishing and,
     * through runIfFragmentActive, while this fragment is active.
     */
    fun showGameMenu(game: GameItem) {
        val activity = getActivity()
        val fragmentActivity = activity
        if (fragmentActivity != null && !fragmentActivity.isFinishing) {
            runIfFragmentActive { DispatchCallback(17, this@GamesDashboardFragment, game).invoke(this) }
        }
    }
    lateinit var gameCreationTeamList: TeamSelectAdapter
    lateinit var selectedTeamRecyclerAdapter: SelectedTeamsAdapter

    /**
     * Receives a team picked in the select-team dialog for selectedSide. For home or away, the
     * name "Generic" in exact case marks team_type 1 and any other name 0; the dialog row is
     * updated, the picker closes and the team is toggled in its adapter. A null team leaves the
     * stored team but still refreshes the row and closes the picker.
     */
    fun onTeamSelected2(team: TeamItem?) {

        when (selectedSide) {
            TeamSide.HOME -> {
                team?.let {
                    it.team_type = if (it.name.equals("Generic", false)) 1 else 0
                    homeTeam = it
                }
                val binding = createGameDialogBinding
                binding.apply {
                    selectedMyTeamName.setText(homeTeam.name ?: "")
                    clearMyTeamImage.visibility =
                        if (homeTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                selectTeamDialog.cancel()
                team?.let {
                    gameCreationTeamList.toggleTeam(it)
                }
            }

            TeamSide.AWAY -> {
                team?.let {
                    it.team_type = if (it.name.equals("Generic", false)) 1 else 0
                    awayTeam = it
                }
                val binding = createGameDialogBinding
                binding.apply {
                    selectedAwayTeamName.setText(awayTeam.name ?: "")
                    clearAwayTeamImage.visibility =
                        if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                    selectedAwayTeamName.visibility =
                        if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                selectTeamDialog.cancel()
                team?.let {
                    gameCreationTeamList.toggleTeam(it)
                }
            }

            else -> {
                // Other teams: the pick is toggled and selectedTeams is rebuilt from the adapter's
                // whole selection, so the row shows every selected team, not just this one.
                team?.let {
                    gameCreationOtherTeamList.toggleTeam(it)

                }
                selectedTeams.clear()
                val selectedDataCount = gameCreationOtherTeamList.selectedTeams
                Log.d(
                    gameCreationOtherTeamList.tag,
                    "getSelectedData: " + selectedDataCount.size
                )
                selectedTeams.addAll(selectedDataCount)
                selectedTeamRecyclerAdapter.setTeams(selectedTeams)
                val binding = createGameDialogBinding
                binding.apply {
                    selectedTeamsList.visibility =
                        if (selectedTeams.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens the LAN master status screen; a game without a master device (uniqueId 0) gets a toast
     * instead.
     */
    fun openGameDetails(gameItem: GameItem) {
        if (gameItem.uniqueId == 0) {
            requireActivity().showToastAsync("No Master Device Set", false)
            return
        }
        AppFragmentHelper.loadFragment(requireActivity(), LanMasterStatusFragment().apply {
            arguments = Bundle().apply { putParcelable("game_item_extra", gameItem) }
        })
    }

    /**
     * Kiosk setup dialog. The game, start time and end time live in Ref holders shared by the
     * listeners, so a time picked through one ScheduleClickListener is the one the submit listener
     * later reads.
     */
    fun showKioskSetupDialog(game: GameItem) {
        val helper = viewModel
        val activity = requireActivity()
        val gameRef = Ref.ObjectRef<GameItem>()
        gameRef.element = game
        val dialog = FullScreenDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_setup_kiosk, null, false)
        // Same error as a generated view binding when a view is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addDeviceToList = ViewBindings.findChildViewById<Button>(view, R.id.add_device_to_list)
            ?: throw missingView(R.id.add_device_to_list)
        val backToKioskSetup = ViewBindings.findChildViewById<ImageView>(view, R.id.back_to_kiosk_setup)
            ?: throw missingView(R.id.back_to_kiosk_setup)
        val cancelBtn = ViewBindings.findChildViewById<Button>(view, R.id.cancel_btn)
            ?: throw missingView(R.id.cancel_btn)
        val deviceList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.deviceList)
            ?: throw missingView(R.id.deviceList)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(R.id.divider)
        val gameMigrationLayer = ViewBindings.findChildViewById<Layer>(view, R.id.game_migration_layer)
            ?: throw missingView(R.id.game_migration_layer)
        val gameMigrationList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.game_migration_list)
            ?: throw missingView(R.id.game_migration_list)
        val gameMigrationTitle = ViewBindings.findChildViewById<TextView>(view, R.id.game_migration_title)
            ?: throw missingView(R.id.game_migration_title)
        val kioskSetupLayer = ViewBindings.findChildViewById<Layer>(view, R.id.kiosk_setup_layer)
            ?: throw missingView(R.id.kiosk_setup_layer)
        val migrateToGame = ViewBindings.findChildViewById<Button>(view, R.id.migrate_to_game)
            ?: throw missingView(R.id.migrate_to_game)
        val noData = ViewBindings.findChildViewById<TextView>(view, R.id.no_data)
            ?: throw missingView(R.id.no_data)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw missingView(R.id.progress_bar)
        val scheduleEndTime = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_end_time)
            ?: throw missingView(R.id.schedule_end_time)
        val scheduleEndTimeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_end_time_label)
            ?: throw missingView(R.id.schedule_end_time_label)
        val scheduleStartTime = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_start_time)
            ?: throw missingView(R.id.schedule_start_time)
        val scheduleStartTimeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_start_time_label)
            ?: throw missingView(R.id.schedule_start_time_label)
        val submitBtn = ViewBindings.findChildViewById<Button>(view, R.id.submit_btn)
            ?: throw missingView(R.id.submit_btn)
        val tvSetupKiosk = ViewBindings.findChildViewById<TextView>(view, R.id.tvSetupKiosk)
            ?: throw missingView(R.id.tvSetupKiosk)
        val uDIdInput = ViewBindings.findChildViewById<EditText>(view, R.id.uDIdInput)
            ?: throw missingView(R.id.uDIdInput)

        // The layout's root must be a CardView; the cast throws ClassCastException otherwise.
        val root = view as CardView
        val binding = ProgressCardBinding(
            root, addDeviceToList, backToKioskSetup, cancelBtn, deviceList, divider,
            gameMigrationLayer, gameMigrationList, gameMigrationTitle, kioskSetupLayer, migrateToGame,
            noData, progressBar, scheduleEndTime, scheduleEndTimeLabel, scheduleStartTime,
            scheduleStartTimeLabel, submitBtn, tvSetupKiosk, uDIdInput
        )
        val kioskAdapter = KioskDeviceAdapter(activity, UiUpdateCallback(gameRef, 0))
        val startTime = kotlin.jvm.internal.Ref.LongRef()
        val endTime = kotlin.jvm.internal.Ref.LongRef()
        dialog.setContentView(root)
        dialog.setCancelable(false)
        val context = dialog.context
        // On tablets the window background is transparent with 40 dp insets at the sides.
        if (context.resources.getBoolean(R.bool.isTablet)) {
            val background = InsetDrawable(
                ColorDrawable(0),
                40.dipToPixelsInt, 0.dipToPixelsInt, 40.dipToPixelsInt, 0.dipToPixelsInt
            )
            dialog.window?.setBackgroundDrawable(background)
        }
        tvSetupKiosk.text = "Setup Kiosk for " + gameRef.element.name
        deviceList.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        deviceList.adapter = kioskAdapter
        // Set from the adapter as it is at this point, before any devices arrive.
        noData.visibility = if (kioskAdapter.devices.isNullOrEmpty()) View.VISIBLE else View.GONE
        backToKioskSetup.setOnClickListener(ClickHandler(26, binding, kioskAdapter))
        addDeviceToList.setOnClickListener(ActionClickListener(binding, activity, kioskAdapter, 16))
        scheduleStartTime.setOnClickListener(
            ScheduleClickListener(kioskAdapter, activity, helper, binding, startTime, endTime, 0)
        )
        scheduleEndTime.setOnClickListener(
            ScheduleClickListener(kioskAdapter, activity, helper, binding, startTime, endTime, 1)
        )
        // Switches the dialog to its second view and hides the third.
        migrateToGame.setOnClickListener { binding.secondView.visibility = View.VISIBLE; binding.thirdView.visibility = View.GONE }
        cancelBtn.setOnClickListener(DialogDismissListener(dialog, 2))
        submitBtn.setOnClickListener(
            ScheduleClickListener(kioskAdapter, activity, startTime, endTime, gameRef, dialog)
        )
        // Kiosk devices from Firebase and exposure games from the REST client are requested in
        // parallel; both callbacks receive the same binding and Ref holders.
        progressBar.visibility = View.VISIBLE
        FirebaseUtil.getKioskDevices(
            gameRef.element.id.toString(),
            KioskValueListener(helper, binding, gameRef, startTime, endTime)
        )
        helper.restClient.getExposureGamesListCallback(
            helper.prefs.getInt("user_id", 0),
            helper.prefs.getInt("org_id", 0)
        ).enqueue(ExposureGamesCallback(activity, binding, helper, startTime, endTime, gameRef))
        dialog.show()
    }

    /**
     * Options for a game by section. Tutorials get a plain-text share of a link built from the
     * game id through the system chooser. Liked games get nothing. Every other section gets the
     * options dialog listing GameMenuAdapter's entries for the section.
     */
    override fun showShareOptions(game: GameItem) {
        if (currentTab.code == LibrarySection.TUTORIALS.code) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://videos.example/viewmapvideojs/00-${game.id}-00"
                )
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "Share Snip Video"))
        } else {
            if (currentTab.code != LibrarySection.LIKED_FILM.code) {
                val helper = viewModel
                val filesFromGallery = galleryFiles
                val code = currentTab.code
                val context = helper.context
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_more_options, null, false)
                // Same error as a generated view binding when a view is missing from the layout
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val menuRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.menu_rv)
                    ?: throw missingView(R.id.menu_rv)
                val root = view as LinearLayout
                ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw missingView(R.id.title)
                ViewBindings.findChildViewById<View>(view, R.id.view_underline1)
                    ?: throw missingView(R.id.view_underline1)

                // The cast assumes helper.context is an Activity and throws ClassCastException
                // otherwise.
                val activity = context as Activity
                val dialog = FullScreenDialog(activity)
                dialog.setContentView(root)
                dialog.setCancelable(false)
                // Home and away stat teams are fetched from the server only when none are stored
                // locally.
                if (helper.dbRepository.getStatTeamsByGameId(game.id).isEmpty()) {
                    helper.restClient.listStatHomeAndAwayTeams(
                        game.id,
                        ApiCallbacks.listStatHomeAndAwayTeamsCallback(context)
                    )
                }
                val dialogContext = dialog.context
                menuRv.layoutManager = LinearLayoutManager(dialogContext, RecyclerView.VERTICAL, false)
                val section = LibrarySection.fromCode(code)
                val menuListener = ReportPathBuilder(dialog, code, game, helper, this, filesFromGallery)
                menuRv.adapter = GameMenuAdapter(game, section, menuListener)
                dialog.show()
                dialog.setOnShowListener(HostDialogShowListener(dialog, 2))
                // Kept in gameOptionsDialog so other code can reach the dialog after this returns.
                gameOptionsDialog = dialog
            }
        }
    }

    /**
     * Without a statistics URL a PDF picker opens to supply one through activityLauncher; with
     * one, the PDF opens in a viewer app, and startActivity throws ActivityNotFoundException when
     * no app handles PDFs.
     */
    fun openStatistics(item: GameItem) {
        selectedGame = item
        if (item.statisticsUrl.isNullOrEmpty()) {
            activityLauncher.launch("application/pdf")
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(item.statisticsUrl), "application/pdf")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                startActivity(it)
            }
        }
    }

    /**
     * Restore needs the creator, a coach or an admin; the yes button hands the game id to
     * DialogActionListener mode 2.
     */
    fun confirmRestoreGame(gameItem: GameItem) {
        if (!(gameItem.createdBy == userId || preferences.getBoolean("is_coach", false)
                    || preferences.getBoolean("is_admin", false))
        ) {
            requireActivity().showToastAsync("Permission denied", false)
            return
        }
        val id = gameItem.id
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle("Restore Game")
            .setMessage("Do you want to restore the game?")
            .setPositiveButton("Yes", app.ui2.DialogActionListener(this, id, 2))
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private val TAG = GamesDashboardFragment::class.java.canonicalName
    val restClientController: RestClientController by lazy { RestClientController(requireContext()) }
    /**
     * Next server page; loadGamesList resets it to 1 on a refresh and handles -1 as a separate
     * case.
     */
    var nextPageNumber: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("GamesDashBoardScreen", TAG)
    }

    // Unknown codes fall back to the event tab
    fun setListTypeFromCode(code: Int) {
        val type = when (code) {
            LibrarySection.EVENT.code -> LibrarySection.EVENT
            LibrarySection.PRACTICES.code -> LibrarySection.PRACTICES
            LibrarySection.SCOUT.code -> LibrarySection.SCOUT
            LibrarySection.TUTORIALS.code -> LibrarySection.TUTORIALS
            LibrarySection.SHARED_WITH_ME.code -> LibrarySection.SHARED_WITH_ME
            LibrarySection.PUBLIC_FILM.code -> LibrarySection.PUBLIC_FILM
            LibrarySection.LIKED_FILM.code -> LibrarySection.LIKED_FILM
            LibrarySection.LOCAL_FILM.code -> LibrarySection.LOCAL_FILM
            LibrarySection.MULTI_STATS.code -> LibrarySection.MULTI_STATS
            LibrarySection.DELETED_FILM.code -> LibrarySection.DELETED_FILM
            else -> LibrarySection.EVENT
        }
        setDashboardTab(type)

        // The shared-with-me section also asks the server for page 1 of this user's shared games.
        if (currentTab.code == LibrarySection.SHARED_WITH_ME.code) {
            restClientController.getSharedGamesList(userId, 1)
        }
    }

    /**
     * Each opener below forces landscape, then loads its fragment with the game id under
     * "game_id_extra".
     */
    fun openGameOptions(gameItem: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val gameOptionsFragment = GameOptionsFragment()
        val arg = Bundle()
        arg.putInt("game_id_extra", gameItem.id)
        gameOptionsFragment.arguments = arg
        AppFragmentHelper.loadFragment(requireActivity(), gameOptionsFragment)
    }

    fun openGameSummary2(gameItem: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val gameSummaryDialog = GameSummaryFragment()

        val args = Bundle()
        args.putInt("game_id_extra", gameItem.id)
        gameSummaryDialog.arguments = args
        AppFragmentHelper.loadFragment(requireActivity(), gameSummaryDialog)
    }

    fun openGameScore(gameItem: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val gameSummaryDialog = TennisScoreFragment()

        val args = Bundle()
        args.putInt("game_id_extra", gameItem.id)
        gameSummaryDialog.arguments = args
        AppFragmentHelper.loadFragment(requireActivity(), gameSummaryDialog)
    }

    /**
     * Team picked in the dashboard's team box. GameUpdateLambda mode 1 runs and the error state is
     * cleared first, but with an empty teamList nothing more happens. Otherwise team_id is stored
     * (0 for a null id), the games reload and the name is written in black; setText with filter
     * false keeps the dropdown from filtering on it.
     */
    fun onTeamSelected3(teamItem: TeamItem) {
        Log.e(TAG, "teamSelected: $teamItem")
        runIfFragmentActive(GameUpdateLambda(1, this))
        binding!!.inputLayout?.isErrorEnabled = false

        if (teamList.isEmpty()) return

        pref.edit {
            putInt("team_id", teamItem.id ?: 0)
        }

        val itemName = SpannableString(teamItem.name)
        itemName.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.colorBlack)),
            0, teamItem.name?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        loadGames(this@GamesDashboardFragment)
        binding!!.autoCompleteInput?.setText(itemName, false)
    }

    /**
     * Phones use FragmentFactory and tablets GameFragmentFactory with the same arguments;
     * isTeamSelectionVisible fills both boolean parameters.
     */
    private fun createGamesFragment(items: ArrayList<String>, isTeamSelectionVisible: Boolean): Fragment {
        return if (!requireContext().resources.getBoolean(R.bool.isTablet)) {
            FragmentFactory.newGameDetailFragment(
                clickedGameItem.id,
                clickedGameItem.uniqueId,
                clickedGameItem.name,
                items,
                isTeamSelectionVisible,
                isTeamSelectionVisible
            )
        } else {
            GameFragmentFactory.newInstance(
                clickedGameItem.id,
                clickedGameItem.uniqueId,
                clickedGameItem.name,
                items,
                isTeamSelectionVisible,
                isTeamSelectionVisible
            )
        }
    }

    /**
     * Runs after each load (loadGames launches it; DeferredInitCoroutine is that launch's body):
     * the team filter gets "All Teams" and the teams of the games listed (GameUpdateLambda 0).
     */
    fun checkPendingIntent() {
        runIfFragmentActive(GameUpdateLambda(0, this))
    }

    /**
     * New games were added: GameUpdateLambda mode 4 runs if the fragment is still active.
     */
    override fun onNewGamesAdded() {
        runIfFragmentActive(GameUpdateLambda(4, this))
    }

    /**
     * tryAcquire takes the single permit without waiting: the first pick gets it and opens the
     * video picker, later picks get a toast until the permit is released.
     */
    fun pickVideoForUpload(item: GameItem?) {
        val canUpload = uploadSlots.tryAcquire()
        if (canUpload) {
            pendingGameId = item?.id ?: 0
            importLauncher.launch("video/*")
        } else {
            showToastAsync(
                requireActivity(),
                "Please wait for the previous upload to complete",
                false
            )
        }
    }

    /**
     * One permit, so only one upload picker flow can hold it at a time.
     */
    val uploadSlots = Semaphore(1)

    /**
     * Scoreboard type picker over the categories other than types 1 to 4; with none left, nothing
     * is shown. The radio listener writes the choice into scoreboardType, which the save listener
     * reads.
     */
    fun showScoreboardTypeDialog(gameItem: GameItem) {
        val scoreboardType = Ref.IntRef()
        val dialog = FullScreenDialog(requireActivity())

        val gameTypeIds = listOf(1, 2, 3, 4)

        val scoreboardTypes = dbRepository.getGameCategoriesOtherThanDefault(gameTypeIds)
        if(scoreboardTypes.isNotEmpty()){
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            val dialogBinding = ItemBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialog.show()
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.setOnShowListener(HostDialogShowListener(dialog, 8))

            dialogBinding.gameTypeOptions.setOnCheckedChangeListener(
                TeamRadioListener(dialogBinding, dialog, scoreboardType)
            )
            dialogBinding.save.setOnClickListener(
                ActionClickListener2(
                    gameItem,
                    this,
                    scoreboardType,
                    dialog,
                    dialog
                )
            )

            dialogBinding.cancel.setOnClickListener(DialogButtonClickListener(dialog, 14))
        }
    }

    fun loadGameItem(item: GameItem, isPreviewMode: Boolean) {
        // The countdown timer starts before anything loads, and openClickedGame cancels it.
        loadingTimer = CountdownTimerTask(this, 1)
        loadingTimer?.start()
        this.isPreviewMode = isPreviewMode
        clickedGameItem = item
        // The Room insert runs on a Main-dispatcher scope not tied to this fragment's lifecycle,
        // and only for the shared-with-me tab. Then the game's data is requested
        // (LoadGameDataJob); its fourth progress broadcast opens the game (GameListRefreshReceiver).
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            if(currentTab.code == LibrarySection.SHARED_WITH_ME.code){
                createSharedGameInRoom(item)
            }
            // The game opens on the fourth of its data broadcasts, counted from here: the job sets
            // isLiveFilter at once, so a list update arriving later leaves the count alone.
            pendingCount = 0
            LoadGameDataJob(this@GamesDashboardFragment, item).run()
        }
    }

    /** Stores the opened shared game in Room (upsert), so the player can read it locally. */
    private suspend fun createSharedGameInRoom(item: GameItem) = dbRepository.insertGameItem(item)

    /**
     * Requests a page of games after adding a placeholder row. With nextPageNumber not -1:
     * pagination asks for the current page from timestamp 0, a refresh for page 1 from 0,
     * otherwise the current page from the stored game_timestamp, and GameUpdateLambda mode 2 gets
     * the answer. With -1, mode 3 gets it and there is no pagination branch. nextPageNumber 3 with
     * pagination sends page 3, timestamp 0, mode 2.
     */
    fun loadGamesList(isListRefreshNeeded: Boolean, isPaginationRequired: Boolean) {
        gameAdapter.addPlaceholder()
        val timeStamp = pref.getLong("game_timestamp",0)
        if(nextPageNumber != -1) {
            if(isPaginationRequired){
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    0, searchQuery2, GameUpdateLambda(2, this)
                )
            }else if(isListRefreshNeeded){
                nextPageNumber = 1
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    0, searchQuery2, GameUpdateLambda(2, this)
                )
            }else {
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    timeStamp, searchQuery2, GameUpdateLambda(2, this)
                )
            }
        }else{
            if(isListRefreshNeeded){
                nextPageNumber = 1
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    0, searchQuery2, GameUpdateLambda(3, this)
                )
            }else {
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    timeStamp, searchQuery2, GameUpdateLambda(3, this)
                )
            }
        }
    }

    /**
     * Nullable backing field of binding, assigned in onCreateView.
     */
    var _binding: FormScreenBinding? = null
    /**
     * Checked-change listener, CheckedChangeRouter mode 8, for the dashboard's checkbox, built
     * once.
     */
    val gameViewModelLazy: Lazy<CompoundButton.OnCheckedChangeListener> = lazy {
        CheckedChangeRouter(this, 8)
    }
    /**
     * Tab strip adapter built in onResume; the choice group's two buttons select its tabs.
     */
    private lateinit var gameDashboardTabAdapter: TabAdapter

    private val kioskDelegate: Lazy<BroadcastReceiver> = lazy { MultiEventReceiver(this, 0) }

    /**
     * Observed from onResume only while it has no active observer, so repeated resumes do not pile
     * observers onto it.
     */
    private lateinit var gamesLiveData: LiveData<List<GameItem>>
    /**
     * Kept so onPause can remove the schedule list's observers and drop it.
     */
    private var gamesScheduleLiveData: LiveData<*>? = null

    /** Inflates the dashboard and assigns its binding; the views are wired in onResume. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every view is found by id and passed positionally, so the order must match
        // FormScreenBinding's constructor.
        val view = inflater.inflate(R.layout.fragment_games_dashboard, container, false)
        _binding = FormScreenBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout, view.findViewById(R.id.titleText), view.findViewById(R.id.subtitleText),
            view.findViewById(R.id.labelText), view.findViewById(R.id.valueText), view.findViewById(R.id.hintText),
            view.findViewById(R.id.errorText), view.findViewById(R.id.helperText), view.findViewById(R.id.counterText),
            view.findViewById(R.id.actionText), view.findViewById(R.id.itemList), view.findViewById(R.id.formLayout),
            view.findViewById(R.id.nameInput), view.findViewById(R.id.detailLayout), view.findViewById(R.id.leftIcon),
            view.findViewById(R.id.rightIcon), view.findViewById(R.id.menuButton), view.findViewById(R.id.infoText),
            view.findViewById(R.id.contentLayout), view.findViewById(R.id.progressBar), view.findViewById(R.id.loadingIndicator),
            view.findViewById(R.id.agreeCheckBox), view.findViewById(R.id.noteText), view.findViewById(R.id.groupLayer),
            view.findViewById(R.id.footerText), view.findViewById(R.id.optionList), view.findViewById(R.id.bottomLayout),
            view.findViewById(R.id.categorySpinner), view.findViewById(R.id.autoCompleteInput), view.findViewById(R.id.inputLayout),
            view.findViewById(R.id.noteLabelText), view.findViewById(R.id.choiceGroup),
            view.findViewById(R.id.statsView)
        )
        dashboardBinding = _binding
        return view
    }

    override fun onResume() {
        super.onResume()
        // A fresh count for whatever loads from here on.
        pendingCount = 0
        // Eleven local receivers; onPause unregisters the same eleven lazy instances, and the two
        // lists must stay in step so that none stays registered after a pause.
        LocalBroadcastManager.getInstance(requireActivity()).apply {
            registerReceiver(
                dbLazy.value, IntentFilter(
                    "games_list_result"
                )
            )
            registerReceiver(
                dialogLazy.value, IntentFilter(
                    "public_ games_list_result"
                )
            )
            registerReceiver(
                deletedGameReceiver.value, IntentFilter(
                    "public_games_search_receiver"
                )
            )
            registerReceiver(
                apiProgressReceiver.value, IntentFilter(
                    "api_gamedata_progress_result"
                )
            )
            registerReceiver(
                gameDeleteReceiver.value, IntentFilter(
                    "game_delete_result"
                )
            )
            registerReceiver(
                gameUpdateReceiver.value, IntentFilter(
                    "game_update_receiver"
                )
            )
            registerReceiver(
                gameListReceiver.value, IntentFilter(
                    "insert sessions result"
                )
            )
            registerReceiver(
                lazyStrings.value, IntentFilter(
                    "s3_pdf_url_result"
                )
            )
            registerReceiver(
                kioskDelegate.value, IntentFilter(
                    "launch_video_player_receiver"
                )
            )
            registerReceiver(
                deleteLazy.value, IntentFilter(
                    "schedule_created_receiver"
                )
            )
            registerReceiver(
                landscapeLazy.value, IntentFilter(
                    "multi_stat_games_list_receiver"
                )
            )
        }

        // RECEIVER_NOT_EXPORTED exists from Android 13 (API 33), so it is passed only there; it
        // keeps other apps from sending to this receiver. Older versions use the form without
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                downloadCompleteReceiver.value, IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE
                ), Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                downloadCompleteReceiver.value, IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE
                )
            )
        }

        // Immersive mode is applied again on each resume.
        hideSystemBars(requireActivity())

        // Ids are reread each time the screen returns, so a changed user or organization is picked
        // up.
        orgId = preferences.getInt("org_id", 0)
        userId = preferences.getInt("user_id", 0)
        appMode = AppMainActivity.selectedTeamId
        // The schedule content tab hides the tab strip and shows the bottom layout.
        if (GamesTeamsFragment.lastSelectedTab == ContentTab.SCHEDULE) {
            binding.itemList.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        }

        dbRepository = DBRepository(requireContext())
        val organizationList = dbRepository.getOrganizationList().toList()
        val org = Organization(
            0, 0, 0, 0,
            "All Organizations", 0, 0, null,
            null, null, null, null, "", 0L
        )
        // The "All Organizations" entry always comes first
        organizations.add(org)
        organizations.addAll(organizationList.filterNotNull())
        gameAdapter =
            GameAdapter(requireContext(), fromBackStack, this)
        // Stable ids let the list keep row views across updates; they need the adapter's getItemId
        // to be unique per game.
        gameAdapter.setHasStableIds(true)

        gameDashboardTabAdapter = TabAdapter(requireActivity())

        // The games list; GameListScrollListener reacts to its scrolling.
        binding.optionList.apply {
            layoutManager = LinearLayoutManagerWrapper(requireContext())
            setHasFixedSize(true)
            adapter = gameAdapter
            addOnScrollListener(GameListScrollListener(this@GamesDashboardFragment))
        }

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = gameDashboardTabAdapter
        }
        gameDashboardTabAdapter.tabListener = this

        FirebaseUtil.setFirebaseGameUploadStatusListener(WeakReference(requireContext()))
        if (GamesTeamsFragment.lastSelectedTab != ContentTab.SCHEDULE) {
            // Stored games load here with the section held right now, and again when
            // setListTypeFromCode below restores the saved section.
            loadGames(this)
        } else {
            loadGames(this)
        }
        val dropdownAdapter =
            MultiTypeAdapter(requireActivity(), organizations, 3)
        dropdownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.apply {
            optionList.setOnScrollChangeListener(ScrollNoOpListener(1))

            itemList.setOnScrollChangeListener { _, _, _, _, _ ->
                adjustRecyclerHeight()
            }

            detailLayout.setOnClickListener { _ -> }
            // The scheduled button maps to tab 0 and any other to tab 1; the adapter's resulting
            // tab is then applied with setDashboardTab.
            choiceGroup.setOnCheckedChangeListener { _, checkedId ->
                val tabPosition = if (checkedId == R.id.scheduledTab) 0 else 1
                gameDashboardTabAdapter.selectTabAt(tabPosition)
                val index =
                    if (gameDashboardTabAdapter.selectedPosition == 0) 0 else 1
                gameDashboardTabAdapter.notifyItemSelectedAt(index)
                setDashboardTab(gameDashboardTabAdapter.selectedTab)
            }
            categorySpinner.onItemSelectedListener = TeamSpinnerListener(this@GamesDashboardFragment, this, 1)

            subtitleText.setOnClickListener {  }
            hintText.setOnClickListener {  }
            helperText.setOnClickListener {  }
            counterText.setOnClickListener {  }
            errorText?.setOnClickListener {  }
            titleText?.setOnClickListener {  }
            labelText?.setOnClickListener { }
            valueText?.setOnClickListener {  }
            // The new-game button (GamesDashboardClickListener mode 3: coaches, an active organization
            // with a team or the home organization).
            actionText?.setOnClickListener(GamesDashboardClickListener(this@GamesDashboardFragment, 3))

            menuButton.setOnClickListener { gotoKioskView() }
            leftIcon.setOnClickListener { }
            rightIcon.setOnClickListener { nameInput.text.clear() }


            // Search box: the default input filter, EditorActionListener mode 1 for the keyboard
            // action and SearchTextWatcher mode 1 for typing.
            nameInput.apply {
                filters = arrayOf(Utils.DEFAULT_OPTION)
                setOnEditorActionListener(EditorActionListener(1, binding, this@GamesDashboardFragment))
                addTextChangedListener(app.touch.SearchTextWatcher(this@GamesDashboardFragment, 1))
            }

            // Swiping between sections is wired only on the GAME content tab; elsewhere the touch
            // listeners are cleared.
            if (GamesTeamsFragment.lastSelectedTab == ContentTab.GAME) {
                formLayout.setOnTouchListener(SwipeTabListener(this@GamesDashboardFragment))
            } else {
                optionList.setOnTouchListener(null);
                contentLayout.setOnTouchListener(null);
                formLayout.setOnTouchListener(null);
            }
            agreeCheckBox?.setOnCheckedChangeListener(gameViewModelLazy.value)
        }

        val isHomeOrg = preferences.getBoolean("is_home_org", false)

        binding.nameInput.setText(searchText)
        setListTypeFromCode(
            preferences.getInt(
                "game_dashboard_tab_selected",
                LibrarySection.EVENT.code
            )
        )

        // A restored search is applied right away.
        if (!binding.nameInput.text.isBlank()) {
            filterGames(binding.nameInput.text.toString())
        }
        // Only coaches can use the kiosk button; others see it disabled at half opacity.
        if (!preferences.getBoolean("is_coach", false)) {
            binding.menuButton.isEnabled = false
            binding.menuButton.alpha = 0.5f
        } else {
            binding.menuButton.isEnabled = true
            binding.menuButton.alpha = 1f
        }
        if (GamesTeamsFragment.lastSelectedTab != ContentTab.SCHEDULE) {
            if (!isLocked) {
                // Events and practices follow all live game updates; the public section follows
                // the public list, which goes to the adapter without filters; other sections
                // attach no observer here.
                if (arrayOf(LibrarySection.EVENT, LibrarySection.PRACTICES).contains(currentTab)) {
                    if (!::gamesLiveData.isInitialized || !gamesLiveData.hasActiveObservers()) {
                        gamesLiveData = dbRepository.getAllLiveGameUpdates() as LiveData<List<GameItem>>
                        gamesLiveData.observe(this) { gameList ->
                            // Not while a clicked game's data loads: its broadcasts are being counted.
                            if (!isLiveFilter) pendingCount = gameList.size
                            // The stored games pass the tab, team and year filters again (GameUpdateLambda 5,
                            // which nothing started; shown as they were, a fetch undid the team's list).
                            GameUpdateLambda(5, this)(gameList)
                        }
                    }
                } else if (currentTab == LibrarySection.PUBLIC_FILM) {
                    if (!::publicGamesLiveData.isInitialized || !publicGamesLiveData.hasActiveObservers()) {
                        publicGamesLiveData = dbRepository.getLivePublicGameList()
                        publicGamesLiveData.observe(this) {
                            gameAdapter.submitGames(it, false)
                        }
                    }
                }
            }
        } else {
            // The schedule tab shows schedule entries in place of the game list.
            // Its observer is removed on pause, as each resume adds a new one.
            val gamesScheduleLiveData: LiveData<List<com.garlato.snipbackai.data.ScheduleGameItem>> = dbRepository.getAllScheduleLiveData()
            this.gamesScheduleLiveData = gamesScheduleLiveData
            // Each schedule entry is looked up as a game by id; entries without a stored game are
            // dropped by mapNotNull.
            gamesScheduleLiveData.observe(this) { gameList ->
                pendingCount = gameList.size
                showGames(gameList.mapNotNull { dbRepository.getGameById(it.id) })
            }
        }
        Log.d(logTag, "onResume${createDialogShowing}," + game)
        // Tablets stop here and send no list request from resume.
        if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
            return
        }
        // The list starts at the top. Two refresh requests go out: one now, and one queued on the
        // main thread with isPaginationRequired set to is_home_org. If nextPageNumber was -1, the
        // first asks for page 1 with mode 3 and sets it to 1, so the second takes a mode 2 branch.
        pageIndex = 0
        loadGamesList(true, false)
        CoroutineScope(Dispatchers.Main).launch {
            loadGamesList(true, isHomeOrg)
        }
    }

    /**
     * The receivers onResume registers go when the screen leaves the front (a games screen left
     * in the back stack has no activity to load into).
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireActivity()).apply {
            for (receiver in arrayOf(dbLazy, dialogLazy, deletedGameReceiver, apiProgressReceiver, gameDeleteReceiver,
                    gameUpdateReceiver, gameListReceiver, lazyStrings, kioskDelegate, deleteLazy, landscapeLazy)) {
                unregisterReceiver(receiver.value)
            }
        }
        // The download receiver was registered on the context, not the local manager, so it is
        // unregistered there.
        requireContext().unregisterReceiver(downloadCompleteReceiver.value)
        gamesScheduleLiveData?.removeObservers(this)
        gamesScheduleLiveData = null
    }

    /**
     * Saves the lock, the section code, whether the create dialog was showing and the game to
     * restore; onViewStateRestored reads the same four keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("isSharedGame", isLocked)
        outState.putInt("gameType", currentTab.code)
        outState.putBoolean("wasCreateGameDialogShowing", createDialogShowing)
        outState.putParcelable("restoreGameItem", game)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Any touch on a view this is attached to closes the keyboard; returning false lets the
        // view handle the touch as usual.
        Utils.hideKeyboardForFragment(this)
        return false
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The section goes through setDashboardTab, which also saves it and reloads games once the
        // adapter and repository exist.
        savedInstanceState?.let {
            isLocked = it.getBoolean("isSharedGame")
            setDashboardTab(LibrarySection.fromCode(it.getInt("gameType")))
            createDialogShowing = it.getBoolean("wasCreateGameDialogShowing")
            game = it.getParcelable("restoreGameItem")
        }
    }


    /**
     * Offline snipping: the game becomes the selected one and its offline bookmarker opens; the
     * bookmarks sync when the network is back.
     */
    fun navigateToGameSnipper(item: GameItem) {
        getPreferences().edit().putInt("selected_game_id", item.id).apply()
        AppFragmentHelper.loadFragment(requireActivity(), OfflineBookmarkFragment().apply {
            arguments = Bundle().apply { putParcelable("game_item_extra", item) }
        })
    }

    /**
     * Opens the bookmarker for a game. In offline mode this needs manage rights, a game dated
     * today (gameDate is in seconds, scaled to milliseconds) and a streamStatus other than 2, then
     * a confirmation; otherwise a toast. Online, the user's exposure games are fetched and the
     * bookmarker opens with the entries for this game.
     */
    fun openSnipperForGame(item: GameItem) {
        Log.d(logTag, "openSnipper: is game today = ${DateUtils.isToday((item.gameDate * 1000).toLong())}")
        if (preferences.getBoolean("pref_offline_mode",false))
        {

            if (Utils.canManageGame(requireContext(), preferences.getInt("user_id", 0), item)
                && DateUtils.isToday((item.gameDate * 1000).toLong())
                && item.streamStatus != 2
            ) {
                val builder = AlertDialog.Builder(requireContext()).also {
                    it.setTitle("Offline Mode")
                        .setMessage("Device is in offline mode, Do you wish to proceed with offline snipping?\n\nNote: This assumes devices are live and recording currently.")
                }
                builder.setPositiveButton("Proceed") { dialog, _ ->
                    navigateToGameSnipper(item)
                    dialog.dismiss()
                }
                builder.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss() // Close the dialog
                }
                builder.show()
            } else {
                requireActivity().showToastAsync("Bookmarking not available", false)
            }
        } else {
            showProgressDialog()
            getRestClient().getExposureGamesListCallback(userId, 0, 0L)
                .enqueue(object : retrofit2.Callback<ExposureGameListResponse> {
                    override fun onResponse(
                        call: retrofit2.Call<ExposureGameListResponse>,
                        response: retrofit2.Response<ExposureGameListResponse>
                    ) {
                        dialog2?.dismiss()
                        // The snipper (remote bookmarker) opens for the game, which becomes the
                        // selected one.
                        if (response.isSuccessful && isAdded) {
                            // Runs only for a successful response while the fragment is added; any
                            // other outcome just closes the progress dialog.
                            val games = ArrayList(response.body()?.data?.game.orEmpty().filter { it.id == item.id })
                            getPreferences().edit().putInt("selected_game_id", item.id).apply()
                            AppFragmentHelper.loadFragment(requireActivity(), BookmarkerFragment.newFragment(games, false, false))
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<ExposureGameListResponse>, t: Throwable) {
                        dialog2?.dismiss()
                    }
                })
        }
    }

    /**
     * Acts only when the game has no snips stored: a started game opens for users who may manage
     * it and shows the live-stream dialog to others, and a future game gets a toast. With snips
     * nothing happens here.
     */
    override fun handleGameItemClick(item: GameItem) {
        val gameDateLong = 1000 * (item.gameDate).toLong()
        val sessions = dbRepository.getAllSnipsByGameId(item.id)
        if (sessions.isEmpty()) {
            if (gameDateLong <= (System.currentTimeMillis())) {
                if (Utils.canManageGame(requireContext(), userId, item)) {
                    openGame(item)
                } else {
                    viewModel.showLiveStreamNotAvailableDialog(item, requireActivity())
                }
            } else {
                requireActivity().showToastAsync("Event has not started", false)
            }
        }
    }

    /**
     * Clears the list and asks the server for page 1 of public games matching the text, 100 per
     * page.
     */
    fun searchPublicGames2(text: String) {
        gameAdapter.clear()
        isSearching = true
        apiClient.searchPublicGames(text, 100, 1)
    }

    override fun onHighlightsClick(snip: Highlights?) {
        if (snip != null) {
            shareHighReelListAdapter.toggleSelection(snip)
        }
    }
    /**
     * Shows a given list as is, without the section or year filters; the empty message still comes
     * from items.
     */
    fun showGames(games: List<GameItem>) {
        gameAdapter.submitGames(games, false)
        if (games.isNotEmpty()) {
            binding.optionList.visibility = View.VISIBLE
            updateEmptyState()
        } else {
            binding.optionList.visibility = View.GONE
            updateEmptyState()
        }
    }
    private var isLive: Boolean = false
    @get:JvmName("apiClientValue")
    val apiClient: RestClientController by lazy { RestClientController(requireContext()) }
    private var allGames2: List<GameItem> = ArrayList()

    /**
     * Select-team dialog for selectedSide. The list starts with one "Generic" entry, the side's
     * own team if it already is the generic one, else a new placeholder with id 0 and type 1. The
     * organization's teams follow for home; the other organizations' teams follow for away, which
     * also shows the other-teams button.
     */
    fun showSelectTeamDialog() {
        selectTeamDialog = Dialog(requireActivity())
        val dialogBinding = TeamSearchBinding.inflate(layoutInflater)
        selectTeamDialog.setContentView(dialogBinding.root)
        selectTeamDialog.setCancelable(false)
        setupImmersiveDialog(selectTeamDialog)
        dialogBinding.searchInput.filters = arrayOf(
            Utils.DEFAULT_OPTION
        )

        // Initialize the team adapter
        gameCreationTeamList = TeamSelectAdapter(requireActivity(), this)

        dialogBinding.teamRecyclerView.layoutManager =
            LinearLayoutManagerWrapper(requireContext())
        val repository = DBRepository(requireContext())
        teamList2.clear()

        if (selectedSide == TeamSide.HOME) {
            dialogBinding.otherTeamsButton.visibility = View.GONE

            if (!homeTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(
                    TeamItem(0, "Generic", 0, 1, 0, null, 0, "", "", "", null, null, 0, null, null, 0L)
                )
            } else if (homeTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(homeTeam)
            }
            teamList2.addAll(repository.getSelectedOrgTeamList(orgId).filterNotNull())
        } else {
            dialogBinding.otherTeamsButton.visibility = View.VISIBLE
            if (!awayTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(
                    TeamItem(0, "Generic", 0, 1, 0, null, 0, "", "", "", null, null, 0, null, null, 0L)
                )
            } else if (awayTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(awayTeam)
            }
            teamList2.addAll(repository.getOtherOrgTeamList(orgId).filterNotNull())
        }

        dialogBinding.teamRecyclerView.adapter = gameCreationTeamList
        gameCreationTeamList.setTeams(teamList2)
        // Done writes the side's team into field 1 (home) or 3 (away); the generic team writes an
        // empty label.
        dialogBinding.doneButton.setOnClickListener {
            if (selectedSide == TeamSide.HOME) {
                if (homeTeam.name != "Generic") {
                    updateTabLabel(1, homeTeam.name)
                } else {
                    //this is default option
                    updateTabLabel(1, "")
                }
            } else {
                //Away team
                if (awayTeam.name != "Generic") {
                    updateTabLabel(3, awayTeam.name)
                } else {
                    //this is default option
                    updateTabLabel(3, "")
                }
            }
            selectTeamDialog.dismiss()
        }

        // On phones the dialog is full width with a white background inset 20 dp at the sides, 80
        // dp at the top and 60 dp at the bottom.
        if (context != null && !requireContext().resources.getBoolean(R.bool.isTablet)) {
            selectTeamDialog.window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                // Solid white background inset from the screen edges
                val roundedBackground = ColorDrawable(android.graphics.Color.WHITE)
                val padding = dipToPixelsInt(20) // Set the padding value in pixels
                val insetBackground = InsetDrawable(
                    roundedBackground, padding, dipToPixelsInt(80), padding, dipToPixelsInt(60)
                )
                setBackgroundDrawable(insetBackground)
            }
        }

        // Set up the search input
        dialogBinding.searchInput.addTextChangedListener(GamesDashboardTeamSearchWatcher(dialogBinding, this))
        // Other teams go through TeamSearchClickListener mode 1 with the dialog's binding.
        dialogBinding.otherTeamsButton.setOnClickListener(
            TeamSearchClickListener(
                this,
                dialogBinding,
                1
            )
        )
        dialogBinding.cancelButton.setOnClickListener(PlaceholderClickListener(4))
        selectTeamDialog.show()
    }

    /**
     * Writes a picked team's name into the create-game dialog's team row, whose fields run: 0 the
     * home label, 1 the home (my) team, 2 the away label, 3 the away team. An empty label clears
     * the field (the "Generic" default).
     */
    fun updateTabLabel(index: Int, label: String?) {
        if (!::createGameDialogBinding.isInitialized) return
        val fields = createGameDialogBinding.run {
            listOf(selectMyTeamLabel, selectedMyTeamName, selectAwayTeamLabel, selectedAwayTeamName)
        }
        // Indexes outside 0 to 3 throw IndexOutOfBoundsException.
        fields[index].text = label
    }

    /**
     * Sends the shared intent with the item_selected_extra flag through the local broadcast
     * manager.
     */
    fun sendItemSelectedBroadcast(isItemSelected: Boolean) {
        intent.putExtra("item_selected_extra", isItemSelected)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

    /**
     * Applies a default setting to the create dialog: category is copied, game_type 0 checks
     * practice, 1 game and anything else scout; each other flag checks off for 0 and on for any
     * other value. A null setting changes nothing.
     */
    fun applyHomeAwayDefaults(
        dialogBinding: DialogAddNewGameBinding,
        defaultSettings: DefaultSetting?
    ) {
        Log.d(logTag, "setHomeAwayDefaults: $defaultSettings")
        defaultSettings?.let {
            category = it.category
            when (it.game_type) {
                0 -> dialogBinding.toggleGameOption.check(R.id.practice)
                1 -> dialogBinding.toggleGameOption.check(R.id.game)
                else -> dialogBinding.toggleGameOption.check(R.id.scout)
            }

            when (it.isLiveBroadcasting) {
                0 -> dialogBinding.liveStreamingOption.check(R.id.live_streaming_off)
                else -> dialogBinding.liveStreamingOption.check(R.id.live_streaming_on)
            }
            when (it.public_sniping) {
                0 -> dialogBinding.togglePublicOption.check(R.id.publc_off)
                else -> dialogBinding.togglePublicOption.check(R.id.public_on)
            }

            when (it.post_to_website) {
                0 -> dialogBinding.toggleUploadToWebOption.check(R.id.upload_off)
                else -> dialogBinding.toggleUploadToWebOption.check(R.id.upload_on)
            }

            when (it.balltracking) {
                0 -> dialogBinding.ballTrackingOption.check(R.id.enable_ball_tracking_off)
                else -> dialogBinding.ballTrackingOption.check(R.id.enable_ball_tracking_on)
            }

            when (it.statreport_visibility) {
                0 -> dialogBinding.statsVisibilityOption.check(R.id.private_stats)
                else -> dialogBinding.statsVisibilityOption.check(R.id.public_stats)
            }
        }
    }

    /** A tapped section in the tab strip (CodeClickListener) switches the dashboard to it. */
    fun selectTab(code: Int) = setDashboardTab(LibrarySection.fromCode(code))

    /**
     * Sets the active dashboard tab.
     *
     * @param tab The tab to activate.
     */
    fun setDashboardTab(tab: LibrarySection) {
        // Refresh the adapter when leaving the Multi-Stats tab
        if (currentTab == LibrarySection.MULTI_STATS && tab != LibrarySection.MULTI_STATS) {
            gameAdapter.refresh()
        }
        // Order matters here: the adapter was refreshed on leaving multi stats, then the section
        // is set, saved and reflected in the views, public or multi-stats requests go out, the
        // host fragment is updated, and only last, with adapter and repository ready, are the
        // games reloaded.
        currentTab = tab
        // The companion copy is what updateEmptyState reads for its message.
        currentFilterState = tab
        pref.edit {
            putInt("game_dashboard_tab_selected", tab.code)
        }
        // The shared-with-me section is the one that locks the screen.
        isLocked = tab == LibrarySection.SHARED_WITH_ME
        _binding?.statsView?.let { statsView ->
            if (tab == LibrarySection.MULTI_STATS) {
                statsView.visibility = View.VISIBLE
            } else {
                statsView.visibility = View.GONE
            }
        }
        dashboardTabAdapter?.let {
            it.selectedCode = tab.code
            it.notifyDataSetChanged()
            // Scrolls to the position equal to the section code, which assumes codes match the
            // strip's positions.
            _binding?.itemList?.scrollToPosition(tab.code)
        }
        // Public films are fetched from the server starting at page 1; multi stats fetch their own
        // list, and every other section hides the multi-stats row and its note.
        if (tab == LibrarySection.PUBLIC_FILM) {
            apiClient.getPublicGamesList(userId, 1)
        }
        if (tab == LibrarySection.MULTI_STATS) {
            apiClient.getMultiStatsGamesList()
        } else {
            _binding?.groupLayer?.visibility = View.GONE
            _binding?.noteText?.text = ""
        }

        // tabListener must be a GamesTeamsFragment whose currentFragment is this dashboard type,
        // or the casts throw. It gets the venue label (Event, Practice or Scout, Event for the
        // rest), the section and the year filter state; outside multi stats its cancel button is
        // hidden and the adapter refreshed.
        tabListener?.let {
            (it as GamesTeamsFragment).apply {
                when (tab) {
                    LibrarySection.EVENT -> binding.venueTypeOnButton.text = "Event"
                    LibrarySection.PRACTICES -> binding.venueTypeOnButton.text = "Practice"
                    LibrarySection.SCOUT -> binding.venueTypeOnButton.text = "Scout"
                    else -> binding.venueTypeOnButton.text = "Event"
                }
                eventType = tab
                updateYearFilterVisibility(tab)
                if (tab != LibrarySection.MULTI_STATS) {
                    binding.cancelButton.visibility = View.GONE
                    (currentFragment as GamesDashboardFragment).let { dashboard ->
                        if (dashboard::gameAdapter.isInitialized) {
                            dashboard.gameAdapter.refresh()
                        }
                    }
                }
            }
        }
        // Before onResume has built both, a section change only records the section.
        if (::dbRepository.isInitialized && ::gameAdapter.isInitialized) {
            loadGames(this)
        }
    }

    /**
     * Shares selected games with selected players, teams, and Snipreel highlights.
     */
    fun shareGames(
        gameId: Int,
        selectedPlayerIds: String,
        selectedTeamIds: String,
        selectedSnipreelIds: String,
        isShared: ShareMode,
        dialog: Dialog?,
        gameItem: GameItem?,
        inPoint: Int,
        endPoint: Int
    ) {
        // A Retrofit service is created for this call. The game, player, team and user ids are
        // encrypted with the public key; the snip reel ids, share mode code and the in and end
        // points go as they are. ShareGameCallback mode 3 gets the dialog, game and mode.
        val requestApi = RetrofitInstance.getRetrofitInstance(requireActivity())
            .create(ApiInterface::class.java)
        requestApi.shareGames(
            Utils.encryptWithPublicKey(requireContext(), gameId.toString()),
            Utils.encryptWithPublicKey(requireContext(), selectedPlayerIds),
            Utils.encryptWithPublicKey(requireContext(), selectedTeamIds),
            isShared.code,
            Utils.encryptWithPublicKey((requireContext()), userId.toString()),
            selectedSnipreelIds,
            inPoint,
            endPoint
        )
            .enqueue(
                ShareGameCallback(
                    this,
                    dialog,
                    gameId,
                    isShared,
                    gameItem,
                    3
                )
            )
    }
    var facilityTeams: List<TeamMappingItem> = ArrayList()

    /**
     * Create or edit dialog. isEdit with updateGame edits that game; a non-null item without
     * isEdit is a template whose values prefill a new game; neither gives a new game dated now.
     * Form values live in Ref holders handed to the listeners, and SaveGameClickListener reads
     * them when the button is pressed.
     */
    fun showCreateGameDialog(
        isEdit: Boolean,
        updateGame: GameItem?,
        item: GameItem?
    ) {
        // Default settings stored for the current team, used for the category row below.
        val teamSetting = dbRepository.getDefaultSetting(preferences.getInt("team_id", 0))

        dbRepository.getOrganizationByUserIdAndOrgId(
            preferences.getInt("user_id", 0), preferences.getInt("org_id", 0))

        // Only one create dialog at a time: a showing one is dismissed first.
        if (gameDialog != null && gameDialog!!.isShowing) {
            gameDialog!!.dismiss()
            gameDialog = null
        }
        gameDialog = FullScreenDialog(requireActivity())
        val selectedHour = Ref.IntRef()
        val selectedMinute = Ref.IntRef()
        // Initial values: game type 1, venue home (1), duration -1 and subscription period 0; the
        // other switches start at 0.
        val gameType = Ref.IntRef()
        gameType.element = 1
        val isAiEnable = Ref.IntRef()
        val isPublic = Ref.IntRef()
        val isStatsEnable = Ref.IntRef()
        val statReportVisibility = Ref.IntRef()
        val isVenueTypeHome = Ref.IntRef()
        isVenueTypeHome.element = 1
        val isUploadToWeb = Ref.IntRef()
        val isBallTrackable = Ref.IntRef()
        val organizationId = Ref.IntRef()
        val inputText = Ref.ObjectRef<String>()
        inputText.element = ""
        val isLiveStreaming = Ref.IntRef()
        val rateSeekBarPosition = Ref.IntRef()
        val rate = Ref.DoubleRef()
        val subscriptionPeriod = Ref.ObjectRef<Long?>()
        subscriptionPeriod.element = 0L
        val selectedDuration = Ref.LongRef()
        selectedDuration.element = -1L
        val timeStamp = Ref.LongRef()
        val permalinkTeamList = ArrayList<TeamItem>()
        val facilityTimeDurationAdapter = Ref.ObjectRef<CategoryAdapter?>()
        // The team spinner's first row is a "Choose Other Teams" entry, followed by the
        // organization's teams.
        val permalinkTeam = Utils.createTeam("Choose Other Teams")
        // Room state from an earlier dialog is cleared.
        this.otherTeams = null
        room = null
        permalinkTeamList.add(permalinkTeam)
        permalinkTeamList.addAll(dbRepository.getTeamList(orgId).filterNotNull())

        // An edit keeps homeTeam and awayTeam, which are rebuilt from the game's mappings further
        // down.
        if (updateGame == null) {
            homeTeam = Utils.createDefaultTeam()
            awayTeam = Utils.createDefaultTeam()
        }

        val permalinkTeamAdapter = TeamSpinnerAdapter(requireActivity(), permalinkTeamList, 1)
        val userId = preferences.getInt("user_id", 0)
        val organizations = ArrayList<Organization>()
        val organizationByUserId = dbRepository.getOrganizationByUserId(userId, orgId)
        if (organizationByUserId != null) {
            organizations.add(organizationByUserId)
        }
        val orgAdapter = MultiTypeAdapter(requireActivity(), organizations, 3)
        selectedTeamRecyclerAdapter = SelectedTeamsAdapter(requireContext())
        // Durations come from a resource array; the adapter sits in a Ref so listeners can swap it
        // when a custom duration is entered.
        val selectedDurations = resources.getStringArray(R.array.schedule_duration).toCollection(ArrayList())
        facilityTimeDurationAdapter.element = CategoryAdapter(requireActivity(), selectedDurations)
        val categories = dbRepository.getGameCategories()
        val categoryAdapter = MultiTypeAdapter(requireActivity(), categories, 0)
        val subscriptionAdapter = MultiTypeAdapter(requireActivity(), Utils.getDurationOptions(), 9)
        // Stat teams for the edited game are fetched; a new game sends id 0.
        apiClient.listStatHomeAndAwayTeams(
            updateGame?.id ?: 0,
            ApiCallbacks.listStatHomeAndAwayTeamsCallback(requireContext())
        )
        gameDialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            createGameDialogBinding = DialogAddNewGameBinding.inflate(layoutInflater)
            setContentView(createGameDialogBinding.root)
            createGameDialogBinding.apply {
                facilityCameraLabel.visibility = View.GONE
                selectFacilityCameraLabel.visibility = View.GONE
            }

            // The dialog is shown before its controls are configured; the rest of the setup runs
            // while it is visible.
            show()

            window?.setGravity(Gravity.CENTER)

            setOnShowListener(HostDialogShowListener(this, 7))
            // On phones the window fills the screen with a transparent background inset 15 dp at
            // the sides, 80 dp at the top and 60 dp at the bottom; tablets fill the screen without
            // insets.
            if (!context.resources.getBoolean(R.bool.isTablet)) {
                // Set MATCH_PARENT for width and height to make the dialog fullscreen
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // Create a custom background drawable with padding
                val padding = ColorDrawable(Color.TRANSPARENT) // Transparent background
                val leftPaddingPx = 15.dipToPixelsInt // Convert dp to px
                val topPaddingPx = 80.dipToPixelsInt
                val rightPaddingPx = 15.dipToPixelsInt
                val bottomPaddingPx = 60.dipToPixelsInt

                // Create an inset drawable with padding
                val insetDrawable = InsetDrawable(padding, leftPaddingPx, topPaddingPx, rightPaddingPx, bottomPaddingPx)

                // Set the inset drawable as the window background
                window?.setBackgroundDrawable(insetDrawable)
            } else {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // Facility rooms are requested from the server; FacilityRoomCallback gets the edit flag,
        // team defaults, duration list, game and the duration Refs.
        apiClient.getFacilityRoomList(
            1,
            FacilityRoomCallback(
                this,
                isEdit,
                teamSetting,
                selectedDurations, updateGame,
                facilityTimeDurationAdapter, selectedDuration
            )
        )
        createGameDialogBinding.apply {
            val teamId = preferences.getInt("team_id", 0)

            // With a stored team the home team is fixed to it and its picker label is disabled;
            // the !! throws if that team is not in the local database.
            if (teamId != 0) {
                val it = dbRepository.getTeamById(preferences.getInt("team_id", 0))!!
                homeTeam = it
                homeTeam.team_type = 0
                selectedMyTeamName.text = homeTeam.name
                clearMyTeamImage.visibility = View.VISIBLE
                selectedMyTeamName.visibility = View.VISIBLE
                clearMyTeamImage.isEnabled = true
                selectMyTeamLabel.isEnabled = false
                gameCategorySpinner.isEnabled = true
            } else {
                // Without a stored team the home team stays selectable and a new game's type
                // follows the current section.
                gameCategoryLayer.visibility = View.VISIBLE
                gameCategorySpinner.isEnabled = true
                selectedMyTeamName.text = homeTeam.name
                clearMyTeamImage.visibility = View.VISIBLE
                selectedMyTeamName.visibility = View.VISIBLE
                selectMyTeamLabel.isEnabled = true
                selectMyTeamLabel.alpha = 1f
                clearMyTeamImage.isEnabled = true
                when (currentSection) {
                    LibrarySection.EVENT -> {
                        gameType.element = 1
                        toggleGameOption.check(R.id.game)
                    }

                    LibrarySection.PRACTICES -> {
                        gameType.element = 0
                        toggleGameOption.check(R.id.practice)
                    }

                    LibrarySection.SCOUT -> {
                        gameType.element = 2
                        toggleGameOption.check(R.id.scout)
                    }

                    else -> {}
                }
            }

            val isHomeOrg = preferences.getBoolean("is_home_org", false)

            // The home organization cannot monetize games.
            if (isHomeOrg) {
                monetizeGameLabel.visibility = View.GONE
                monetizeGameOption.visibility = View.GONE
                otherContainer?.visibility = View.GONE
            } else {
                monetizeGameLabel.visibility = View.VISIBLE
                monetizeGameOption.visibility = View.VISIBLE
                otherContainer?.visibility = View.VISIBLE
            }

            gameNameInput.filters = arrayOf(Utils.DEFAULT_OPTION)

            // Upload is offered only when creating.
            uploadVideoButton.visibility = if (isEdit) View.GONE else View.VISIBLE
            uploadVideoContainer?.visibility = if (isEdit) View.GONE else View.VISIBLE
            val mappings = updateGame?.id?.let { dbRepository.getStatTeamsByGameId(it) }

            hideHomeOrgFields(createGameDialogBinding)

            // The venue type can only be changed while the game has no recorded stats
            if (!mappings.isNullOrEmpty()) {
                // A first stat team with a null or non-zero statCount counts as having stats and
                // locks the venue switch.
                val firstTeamStat = mappings.first().statCount
                if (firstTeamStat == null || firstTeamStat != 0) {
                    venueTypeOption.isEnabled = false
                    venueTypeOffButton.isEnabled = false
                    venueTypeOnButton.isEnabled = false
                } else {
                    venueTypeOffButton.isEnabled = true
                    venueTypeOnButton.isEnabled = true
                    venueTypeOption.isEnabled = true
                }
            }

            val liveStreamLayout = liveStreamingOption
            val aiToggleLayout = toggleAiOption
            val publicLayout = togglePublicOption
            val ballTrackingLayout = ballTrackingOption
            val uploadWebLayout = toggleUploadToWebOption
            if (isEdit) {
                // Edit locks: isLiveBroadcasting 2 with a non-zero status hides upload; a positive
                // status or uploadStatus locks the live-streaming switch; status 5 together with
                // stream_status_low 2 locks the public switch, ball tracking and the date.
                if (updateGame?.isLiveBroadcasting == 2 && updateGame.status != 0) {
                    uploadVideoButton.visibility = View.GONE
                    uploadVideoContainer?.visibility = View.GONE
                }
                val videoAnalytics = updateGame?.status ?: 0
                val liveStreamingOffButton = liveStreamingOffButton
                val liveStreamingOnButton = liveStreamingOnButton

                if (videoAnalytics > 0 || (updateGame?.uploadStatus ?: 0) > 0) {
                    liveStreamLayout.isEnabled = false
                    liveStreamingOnButton.isEnabled = false
                    liveStreamingOffButton.isEnabled = false
                    liveStreamLayout.alpha = 0.5f
                    liveStreamingOnButton.alpha = 0.5f
                    liveStreamingOffButton.alpha = 0.5f
                } else {
                    liveStreamLayout.isEnabled = true
                    liveStreamingOnButton.isEnabled = true
                    liveStreamingOffButton.isEnabled = true
                    liveStreamLayout.alpha = 1f
                    liveStreamingOnButton.alpha = 1f
                    liveStreamingOffButton.alpha = 1f
                }
                val isLiveBroadcasting = updateGame?.let { game: GameItem? ->
                    game!!.status == 5
                } ?: false
                val publicOnButton = publicOnButton
                val publicOffButton = publicOffButton
                val ballTrackingOnButton = ballTrackingOnButton
                val ballTrackingOffButton = ballTrackingOffButton
                if (isLiveBroadcasting && updateGame!!.stream_status_low == 2) {
                    ballTrackingLayout.isEnabled = false
                    publicLayout.isEnabled = false
                    publicOffButton.isEnabled = false
                    publicOnButton.isEnabled = false
                    publicLayout.alpha = 0.5f
                    publicOffButton.alpha = 0.5f
                    publicOnButton.alpha = 0.5f
                    ballTrackingOnButton.isEnabled = false
                    ballTrackingOffButton.isEnabled = false
                    gameDateInput.isEnabled = false
                    ballTrackingLayout.alpha = 0.5f
                    ballTrackingOnButton.alpha = 0.5f
                    ballTrackingOffButton.alpha = 0.5f
                    gameDateInput.alpha = 0.5f
                } else {
                    ballTrackingLayout.isEnabled = true
                    ballTrackingOnButton.isEnabled = true
                    ballTrackingOffButton.isEnabled = true
                    publicLayout.isEnabled = true
                    publicOffButton.isEnabled = true
                    publicOnButton.isEnabled = true
                    gameDateInput.isEnabled = true
                    publicLayout.alpha = 1f
                    publicOnButton.alpha = 1f
                    publicOffButton.alpha = 1f
                    ballTrackingOnButton.alpha = 1f
                    ballTrackingLayout.alpha = 1f
                    ballTrackingOffButton.alpha = 1f
                    gameDateInput.alpha = 1f
                }
            }
            gameCategorySpinner.apply {
                adapter = categoryAdapter
            }.also {
                // The category row starts on the team's type-1 default category (1 when that has
                // none), else on the first category.
                val list = teamSetting?.filter { it.type == 1 }
                if (!list.isNullOrEmpty()) {
                    val defaultCategory = list.first().category ?: 1
                    val categoryItem = dbRepository.getGameCategoriesById(defaultCategory)
                    it.setSelection(categories.indexOf(categoryItem))
                } else {
                    it.setSelection(0)
                }
            }

            recordDurationSpinner.apply {
                adapter = facilityTimeDurationAdapter.element
            }.also {
                // Row 0 first, with start-now disabled at half opacity. An edited game's duration
                // then selects its row with the same mapping as bindFacilityCamSettings; a custom
                // one is kept in selectedDuration and written as minutes, 5700 s as "95 Mins",
                // with row 5 selected.
                it.setSelection(0)
                startNowToggle.isEnabled = false
                startNowToggle.alpha = 0.5f
                it.disablePopupTouchModal()
                it.onItemSelectedListener =
                    ScheduleSelectionListener(this@GamesDashboardFragment, selectedDuration, this, selectedDurations, facilityTimeDurationAdapter)
                if (updateGame?.facilityCamDuration != null) {
                    val facilityCamDuration = updateGame.facilityCamDuration
                    if (facilityCamDuration == 0L) {
                        it.setSelection(0)
                    } else if (facilityCamDuration == 3600L) {
                        it.setSelection(1)
                    } else if (facilityCamDuration == 5400L) {
                        it.setSelection(2)
                    } else if (facilityCamDuration == 7200L) {
                        it.setSelection(3)
                    } else if (facilityCamDuration == 9000L) {
                        it.setSelection(4)
                    } else {
                        // Custom duration: show it in the custom entry of the list
                        selectedDuration.element = updateGame.facilityCamDuration
                        selectedDurations[selectedDurations.lastIndex - 1] =
                            "${updateGame.facilityCamDuration / 60} Mins"

                        facilityTimeDurationAdapter.element = CategoryAdapter(requireActivity(), selectedDurations)
                        it.setSelection(5)
                    }
                }
            }
            subscriptionPeriodSpinner.apply {
                adapter = subscriptionAdapter
            }.also {
                it.setSelection(0)
                it.disablePopupTouchModal()
            }

            // CategorySpinnerListener gets the categories and the dialog binding.
            gameCategorySpinner.onItemSelectedListener = CategorySpinnerListener(this@GamesDashboardFragment, categories, this)

            subscriptionPeriodSpinner.onItemSelectedListener = ItemSelectListener(
                subscriptionPeriod, this@GamesDashboardFragment, timeStamp, 5)

            // The date picker writes the chosen time into timeStamp and the hour and minute Refs.
            gameDateInput.setOnClickListener(
                ActionClickListener2(this@GamesDashboardFragment, timeStamp, selectedHour, selectedMinute, this, 8)
            )
            // Each radio group writes its choice into its Ref; the trailing number is the
            // listener's mode.
            toggleGameOption.setOnCheckedChangeListener(RadioSettingListener(gameType, 22))
            toggleAiOption.setOnCheckedChangeListener(RadioSettingListener(isAiEnable, 23))
            liveStreamingOption.setOnCheckedChangeListener(ToggleCheckListener(isLiveStreaming, this, 4))
            togglePublicOption.setOnCheckedChangeListener(RadioSettingListener(isPublic, 24))
            toggleUploadToWebOption.setOnCheckedChangeListener(RadioSettingListener(isUploadToWeb, 25))

            statVisibilityLayer.visibility = View.VISIBLE
            statVisibilityGroup.setOnCheckedChangeListener(RadioSettingListener(statReportVisibility, 26))

            // Venue changes go through VenueTypeChangeListener, which also knows whether this is
            // an edit.
            venueTypeOption.setOnCheckedChangeListener(
                VenueTypeChangeListener(
                    isVenueTypeHome,
                    isEdit, this@GamesDashboardFragment, categories, this
                )
            )
            ballTrackingOption.setOnCheckedChangeListener(
                ToggleCheckListener(this, isBallTrackable, 5)
            )
            ballTrackingToggle.setOnCheckedChangeListener(
                RadioSettingListener(isBallTrackable, 21)
            )
            // Choosing paid or free updates rate and subscription period; the seek bar below
            // writes the rate.
            monetizeGameOption.setOnCheckedChangeListener(
                MonetizeCheckListener(
                    this,
                    rate,
                    rateSeekBarPosition, subscriptionPeriod, organizationByUserId,
                    this@GamesDashboardFragment,
                )
            )

            rateSeekBar.setOnSeekBarChangeListener(
                AmountSeekBarListener(
                    this,
                    rate,
                    this@GamesDashboardFragment,
                    1,
                )
            )
            // Everything the save needs is passed as Ref holders and read when the button is
            // pressed, not now.
            createButton.setOnClickListener(
                SaveGameClickListener(
                    this@GamesDashboardFragment,
                    this,
                    rate,
                    subscriptionPeriod,
                    inputText,
                    isEdit,
                    organizationId,
                    timeStamp,
                    gameType,
                    isAiEnable,
                    isPublic,
                    isUploadToWeb,
                    isBallTrackable,
                    isLiveStreaming,
                    statReportVisibility,
                    isVenueTypeHome,
                    updateGame,
                )
            )
            spnrSelectOrg.onItemSelectedListener = OrganizationSelectListener(
                organizations,
                organizationId,
                3,
            )

            // Upload goes through GameItemClickListener mode 1 with the same form Refs plus
            // isStatsEnable.
            uploadVideoButton.setOnClickListener(
                GameItemClickListener(
                    this@GamesDashboardFragment,
                    isEdit,
                    timeStamp,
                    this,
                    gameType,
                    isAiEnable,
                    isPublic,
                    isUploadToWeb,
                    isBallTrackable,
                    organizationId,
                    isLiveStreaming,
                    isStatsEnable,
                    statReportVisibility,
                    1,
                )
            )
            cancelButton.setOnClickListener(
                GamesDashboardClickListener(
                    this@GamesDashboardFragment,
                    12,
                )
            )

            // Clear buttons start hidden; the mapping code below decides again for an edit.
            clearAwayTeamImage.visibility = View.GONE
            clearMyTeamImage.visibility = View.GONE
            // Touches anywhere in the form close the keyboard through onTouch.
            newGameContainer.setOnTouchListener(this@GamesDashboardFragment)
            selectedTeamsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            selectedTeamsList.adapter = selectedTeamRecyclerAdapter
            spnrSelectOrg.disablePopupFocus()
            spnrSelectOrg.adapter = orgAdapter
            selectTeamSpinner.apply {
                adapter = permalinkTeamAdapter
            }.also {
                it.disablePopupFocus()
                it.disablePopupTouchModal()
            }
            // Side 0 picks the home team and side 1 the away team; both listeners see the edited
            // game's stat teams.
            selectMyTeamLabel.setOnClickListener(
                TeamSideClickListener(
                    mappings,
                    this@GamesDashboardFragment,
                    0,
                )
            )

            selectAwayTeamLabel.setOnClickListener(
                TeamSideClickListener(
                    mappings,
                    this@GamesDashboardFragment,
                    1,
                )
            )
            clearMyTeamImage.setOnClickListener(
                TeamClearClickListener(
                    this,
                    updateGame,
                    this@GamesDashboardFragment,
                    0,
                )
            )
            clearAwayTeamImage.setOnClickListener(
                TeamClearClickListener(
                    this,
                    updateGame,
                    this@GamesDashboardFragment,
                    1,
                )
            )
            // Mapping type 1 is the home team, type 2 the away team
            val teamMappings = updateGame?.teamMapping
            // The first mapping of each type becomes that side's team, with the mapping's team_id.
            // team_type is 1 when the name contains "Generic" in exact case, so "Generic Home"
            // counts as generic here, unlike the whole-name match in the picker.
            if (!teamMappings.isNullOrEmpty()) {
                val homeMappings = mutableListOf<TeamMappingItem>()
                teamMappings.forEach {
                    if (it.type == 1) {
                        homeMappings.add(it)
                    }
                }
                if (homeMappings.isNotEmpty()) {
                    val teamName = homeMappings.first().name.orEmpty()
                    homeTeam = TeamItem(
                        0, teamName, 0, if (teamName.contains("Generic")) 1 else 0, 0, 0,
                        0, "", "", "", "", "",
                        homeMappings.first().team_id, emptyList(), "", 0L
                    )
                }
                selectedMyTeamName.text = homeTeam.name ?: ""
                homeTeam.name
                clearMyTeamImage.visibility = View.GONE
                val awayMappings = mutableListOf<TeamMappingItem>()
                teamMappings.forEach {
                    if (it.type == 2) {
                        awayMappings.add(it)
                    }
                }
                if (awayMappings.isNotEmpty()) {
                    val teamName = awayMappings.first().name.orEmpty()
                    awayTeam = TeamItem(
                        0, teamName, 0, if (teamName.contains("Generic")) 1 else 0, 0, 0,
                        0, "", "", "", "", "",
                        awayMappings.first().team_id, emptyList(), "", 0L
                    )
                }
                selectedAwayTeamName.text = awayTeam.name ?: ""
                selectedAwayTeamName.visibility = if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                clearAwayTeamImage.visibility = if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                clearMyTeamImage.visibility = View.GONE
            } else {
                clearAwayTeamImage.visibility = View.GONE
                clearMyTeamImage.visibility = View.GONE
            }
            selectOtherTeamsLabel?.setOnClickListener(
                OtherTeamsOrShareClickListener(
                    this@GamesDashboardFragment,
                    updateGame,
                    item,
                    isEdit,
                    3
                )
            )
            selectTeamSpinner.onItemSelectedListener = CategorySpinnerListener(permalinkTeamList, this@GamesDashboardFragment, this)
            selectTeamSpinner.disablePopupFocus()

            if (isEdit || item != null) {
                // Edit the given game, or prefill from the game passed as template
                val sourceGame = updateGame ?: item
                // The organization comes from the source game, else from the stored org_id.
                organizationId.element = sourceGame?.organizationId ?: preferences.getInt("org_id", 0)
                val name = sourceGame?.name
                gameNameInput.setText(name)
                category = sourceGame?.category ?: 1
                // Category 6 hides both team rows.
                if (category == 6) {
                    selectMyTeamLabel.visibility = View.GONE
                    selectedMyTeamName.visibility = View.GONE
                    clearMyTeamImage.visibility = View.GONE
                    selectAwayTeamLabel.visibility = View.GONE
                    selectedAwayTeamName.visibility = View.GONE
                    clearAwayTeamImage.visibility = View.GONE
                }
                val selectedCategory = categories.find {
                    it?.id == category
                }
                gameCategorySpinner.setSelection(categories.indexOf(selectedCategory))
                // A source date fills timeStamp, in seconds, and the date field.
                if (sourceGame?.gameDate != null) {
                    timeStamp.element = sourceGame.gameDate.toLong()
                    gameDateInput.setText(Utils.formatDateParts(timeStamp.element))
                }

                val listHomeTeam = mutableListOf<TeamMappingItem>()
                sourceGame?.teamMapping?.forEach {
                    if (it.type == 1) {
                        listHomeTeam.add(it)
                    }
                }
                // Home team: the source game's type-1 mapping; else the stored team, looked up
                // with !!; else the edited game's type-1 mapping, again with !!.
                if (listHomeTeam.isNotEmpty()) {
                    val teamName = listHomeTeam.first().name.orEmpty()
                    homeTeam = TeamItem(
                        0, teamName, 0, if (teamName.contains("Generic")) 1 else 0, 0, 0,
                        0, "", "", "", "", "",
                        listHomeTeam.first().team_id, emptyList(), "", 0L
                    )
                } else if (preferences.getInt("team_id", 0) != 0) {
                    val team = dbRepository.getTeamById(preferences.getInt("team_id", 0))!!
                    homeTeam = team
                    homeTeam.team_type = 0
                } else {
                    val updateHomeTeams = mutableListOf<TeamMappingItem>()
                    updateGame?.teamMapping?.forEach {
                        if (it.type == 1) {
                            updateHomeTeams.add(it)
                        }
                    }
                    if (updateHomeTeams.isNotEmpty()) {
                        val team = dbRepository.getTeamById(updateHomeTeams.first().team_id ?: 0)!!
                        homeTeam = team
                        homeTeam.team_type = 0
                    }
                }

                val listAwayTeam = mutableListOf<TeamMappingItem>()
                sourceGame?.teamMapping?.forEach {
                    if (it.type == 2) {
                        listAwayTeam.add(it)
                    }
                }
                // Away team the same way; a mapped away team is shown unless the category is 6.
                if (listAwayTeam.isNotEmpty()) {
                    val teamName = listAwayTeam.first().name.orEmpty()
                    awayTeam = TeamItem(
                        0, teamName, 0, if (teamName.contains("Generic")) 1 else 0, 0, 0,
                        0, "", "", "", "", "",
                        listAwayTeam.first().team_id, emptyList(), "", 0L
                    )
                    if (category != 6) {
                        selectAwayTeamLabel.visibility = View.VISIBLE
                        selectedAwayTeamName.visibility = View.VISIBLE
                        selectedAwayTeamName.text = awayTeam.name
                        clearAwayTeamImage.visibility = View.VISIBLE
                    }
                } else if (preferences.getInt("team_id", 0) != 0) {
                    val team = dbRepository.getTeamById(preferences.getInt("team_id", 0))!!
                    awayTeam = team
                    awayTeam.team_type = 0
                } else {
                    val updateAwayTeams = mutableListOf<TeamMappingItem>()
                    updateGame?.teamMapping?.forEach {
                        if (it.type == 2) {
                            updateAwayTeams.add(it)
                        }
                    }
                    if (updateAwayTeams.isNotEmpty()) {
                        val team = dbRepository.getTeamById(updateAwayTeams.first().team_id ?: 0)!!
                        awayTeam = team
                        awayTeam.team_type = 0
                    }
                }

                // The stat teams of the edited game (id 0 for a template) are observed for the
                // view's lifetime; CreateGameDialogCallback gets the source game and binding.
                val itemGames = dbRepository.getStatTeamsByGameIdLiveData(updateGame?.id ?: 0)
                itemGames?.observe(viewLifecycleOwner, CreateGameDialogCallback(this@GamesDashboardFragment, sourceGame, this))
                // Game type 0 checks practice, 1 game, anything else, null included, scout; each
                // toggle below checks off only for 0.
                if (sourceGame?.gameType == 0) {
                    toggleGameOption.check(R.id.practice)
                } else if (sourceGame?.gameType == 1) {
                    toggleGameOption.check(R.id.game)
                } else {
                    toggleGameOption.check(R.id.scout)
                }
                if (sourceGame?.isLiveBroadcasting == 0) {
                    liveStreamLayout.check(R.id.live_streaming_off)
                } else {
                    liveStreamLayout.check(R.id.live_streaming_on)
                }

                if (sourceGame?.aiEnable == 0) {
                    aiToggleLayout.check(R.id.ai_off)
                } else {
                    aiToggleLayout.check(R.id.ai_on)
                }

                if (sourceGame?.game_public == 0) publicLayout.check(R.id.publc_off) else publicLayout.check(
                    R.id.public_on)

                if (sourceGame?.postToWebsite == 0) uploadWebLayout.check(R.id.upload_off) else uploadWebLayout.check(
                    R.id.upload_on)

                if (sourceGame?.balltracking == 0)
                    ballTrackingLayout.check(R.id.enable_ball_tracking_off)
                else
                    ballTrackingLayout.check(R.id.enable_ball_tracking_on)

                if (sourceGame?.stat_enable == 0) staticsOption.check(R.id.enable__statics_off) else staticsOption.check(
                    R.id.enable__statics_on)

                if (sourceGame?.statReportVisibility == 0) statVisibilityGroup.check(R.id.private_stats)
                else statVisibilityGroup.check(R.id.public_stats)
                // A positive amount turns monetization on: the rate is rounded for the seek bar
                // (4.6 shows 5), and the free date picks the period row through getWeekBucket.
                if ((sourceGame?.amount ?: 0.0) > 0.0) {
                    monetizeGameOption.check(R.id.monetize_game_paid)
                    rateSeekBar.visibility = View.VISIBLE
                    selectedRateLabel.visibility = View.VISIBLE
                    subscriptionPeriodSpinner.visibility = View.VISIBLE
                    rate.element = sourceGame?.amount ?: 0.0

                    subscriptionPeriod.element = sourceGame?.timeToFree ?: 0L
                    rateSeekBar.progress = rate.element.roundToInt()
                    subscriptionPeriodSpinner.setSelection(
                        getWeekBucket(
                            sourceGame?.timeToFree ?: 0L,
                            timeStamp.element
                        )
                    )
                }
                createGameLabel.text = "Update Game"
                createButton.text = "Update"
                // Teams whose name ends in "-superAdmin" are skipped; a lone team with id 0 is
                // treated as no selection.
                sourceGame?.teams?.let { teams1 ->
                    selectedTeams.clear()
                    for (it in teams1) {
                        if (it.name?.endsWith("-superAdmin") == true) continue
                        selectedTeams.add(it.toTeamItem())
                    }

                    if (selectedTeams.size == 1 && selectedTeams[0].id == 0) {
                        selectedTeams.clear()
                    }
                    selectedTeamRecyclerAdapter.setTeams(selectedTeams)
                    createGameDialogBinding.selectedTeamsList.visibility = if (selectedTeams.isEmpty()) View.GONE else View.VISIBLE
                }

                // The Refs take the source values so an unchanged save sends them back; null
                // values fall back to 1 for the type and 0 for the rest.
                gameType.element = sourceGame?.gameType ?: 1
                isAiEnable.element = sourceGame?.aiEnable ?: 0
                isPublic.element = sourceGame?.game_public ?: 0
                isBallTrackable.element = sourceGame?.balltracking ?: 0
                isUploadToWeb.element = sourceGame?.postToWebsite ?: 0
                isLiveStreaming.element = sourceGame?.isLiveBroadcasting ?: 0
                isStatsEnable.element = sourceGame?.stat_enable ?: 0
                statReportVisibility.element = sourceGame?.statReportVisibility ?: 0
                // The restore item is cleared once it has been prefilled.
                game = null
            } else {
                // A new game is dated now, in seconds.
                timeStamp.element = Calendar.getInstance().timeInMillis / 1000
                gameDateInput.setText(Utils.formatDateParts(timeStamp.element))
            }

            val currentTeamId = preferences.getInt("team_id", 0)
            val currentTeam = dbRepository.getTeamById(preferences.getInt("team_id", 0))
            // INVISIBLE keeps the label's space in the layout.
            if (currentTeam != null) {
                currentTeamName?.text = currentTeam.name
            } else {
                currentTeamName?.visibility = View.INVISIBLE
            }
            if (!isEdit) {
                // Prefill a new game from the team's default settings
                val teamDefaults = dbRepository.getDefaultSetting(currentTeamId)
                val defaultsOfTypeOne = teamDefaults?.filter { it.type == 1 }
                if (!defaultsOfTypeOne.isNullOrEmpty()) {
                    // bindFacilityCamSettings receives room as it stands and sets it from the
                    // defaults' room id.
                    bindFacilityCamSettings(this, teamDefaults, selectedDurations, room, AssignPairFunction(facilityTimeDurationAdapter, selectedDuration, 1))
                    applyHomeAwayDefaults(createGameDialogBinding, teamDefaults?.filter { it.type == 1 }?.first())
                }
            }
        }
    }

    /**
     * Delete confirmation without permission checks; the yes button uses DeleteGameClickListener
     * mode 0 and cancel DialogCancelClickListener mode 1.
     */
    fun showDeleteGameDialog(game: GameItem) {
        val dialog1 = activity?.let {
            Dialog(it)
        }
        if (dialog1 != null) {
            dialog1.setContentView(R.layout.dialog_delete_game)
            dialog1.setCancelable(false)
            val yes = dialog1.findViewById<TextView>(R.id.yes)
            val cancel = dialog1.findViewById<TextView>(R.id.cancel)
            dialog1.findViewById<TextView>(R.id.message).text =
                dialog1.context.getString(R.string.game_delete_confirmation, game.name)
            yes.setOnClickListener(
                DeleteGameClickListener(
                    this@GamesDashboardFragment,
                    game,
                    dialog1,
                    0,
                )
            )
            cancel.setOnClickListener(
                DialogCancelClickListener(
                    dialog1,
                    1,
                )
            )
            dialog1.setOnShowListener(
                DialogShowListener(
                    this@GamesDashboardFragment,
                    0,
                )
            )
            dialog1.show()
        }
    }

    /**
     * Companion state is static: currentFilterState and the other fields are shared by every
     * instance of this screen.
     */
    companion object {
        var defaultSection = LibrarySection.EVENT

        /**
         * Reacts to a change of the stored team. The schedule tab relists schedules. In multi
         * stats, a new non-null team with games selected asks first: yes goes on through
         * GamesDashboardDialogClickListener mode 1, no restores the previous team. Without a
         * selection, or with a null team, games reload, and the same team again does nothing.
         * Other sections reload.
         */
        @JvmStatic
        fun handleTeamChange(
            fragment: GamesDashboardFragment,
            newTeamId: Int?,
            previousTeamId: Int?
        ) {
            when (GamesTeamsFragment.lastSelectedTab) {
                ContentTab.SCHEDULE -> {

                    fragment.showGames()

                }

                else -> {
                    if (fragment.currentSection == LibrarySection.MULTI_STATS) {
                        if (newTeamId != null && newTeamId != previousTeamId) {
                            if (fragment.gameAdapter.selectedIds.isNotEmpty()) {
                                AlertDialog.Builder(fragment.requireContext())
                                    .setTitle("Team Changed")
                                    .setMessage("Changing the team will clear the selection?")
                                    .setPositiveButton(
                                        "Yes",
                                        GamesDashboardDialogClickListener(
                                            fragment,
                                            1
                                        )
                                    )
                                    .setNegativeButton(
                                        "No",
                                        TeamRestoreClickListener(
                                            fragment,
                                            previousTeamId
                                        )
                                    )
                                    .show()
                            } else {
                                loadGames(fragment)
                            }
                        } else if (newTeamId == null) {
                            loadGames(fragment)
                        }
                    } else {
                        loadGames(fragment)
                    }
                }
            }
        }

        /**
         * Opens clickedGameItem. The timer is cancelled and pendingCount reset. A live game with a
         * usable session opens the live player on the first stream URL; otherwise the game player
         * opens with the URLs gathered in guestUser, and an analytics event names the section.
         */
        @JvmStatic
        fun openClickedGame(fragment: GamesDashboardFragment) {
            fragment.pendingCount = 0
            val guestUser = ArrayList<String>()
            fragment.loadingTimer?.cancel()

            if (fragment::clickedGameItem.isInitialized) {
                val editor = fragment.pref.edit()
                editor.putBoolean("is_from_live_videoplayer", false)
                editor.apply()

                // Preview path: live sessions count only with status 1 and a non-empty RTMP URL.
                // Without one, the game player opens with team selection shown if any session
                // lacks a URL.
                if (fragment.isPreviewMode) {
                    if (fragment.clickedGameItem.isLiveBroadcasting == 1) {
                        val sessionList =
                            fragment.dbRepository.getSessionByGameId(fragment.clickedGameItem.id) ?: emptyList()

                        val availableSessions = sessionList.filter {
                            val rtmpUrl = it.rtmp_stream_url
                            it.status == 1 && !rtmpUrl.isNullOrEmpty()
                        }

                        if (availableSessions.isNotEmpty()) {
                            guestUser.add(availableSessions.first().rtmp_stream_url.toString())
                            AppMainActivity.isActive
                            AppFragmentHelper.loadFragment(
                                fragment.activity as AppMainActivity,
                                FragmentFactory.createLiveFragment(
                                    fragment.clickedGameItem.id,
                                    fragment.clickedGameItem.uniqueId,
                                    fragment.clickedGameItem.name,
                                    guestUser
                                )
                            )
                            AnalyticsUtils.contentViewed(
                                fragment.clickedGameItem.id.toString(),
                                "LIVE, ${fragment.currentSection.name}",
                                fragment.clickedGameItem.name
                            )
                        } else {
                            AppMainActivity.isActive
                            AppFragmentHelper.loadFragment(
                                fragment.activity as AppMainActivity,
                                fragment.createGamesFragment(
                                    guestUser,
                                    sessionList.any { it.url.isNullOrEmpty() }
                                )
                            )
                            AnalyticsUtils.contentViewed(
                                fragment.clickedGameItem.id.toString(),
                                fragment.currentSection.name,
                                fragment.clickedGameItem.name
                            )
                        }
                    } else {
                        // A non-live game plays its own URL when it has one, it is not the text
                        // "null", and it is not both uploaded and streaming (uploadStatus 1 with
                        // streamStatus 1).
                        if (!fragment.clickedGameItem.url.isNullOrEmpty() &&
                            fragment.clickedGameItem.url != "null" &&
                            !(fragment.clickedGameItem.uploadStatus == 1 && fragment.clickedGameItem.streamStatus == 1)
                        ) {
                            fragment.clickedGameItem.url?.let {
                                guestUser.add(it)

                                AppMainActivity.isActive
                                AppFragmentHelper.loadFragment(
                                    fragment.activity as AppMainActivity,
                                    fragment.createGamesFragment(guestUser, false)
                                )
                                AnalyticsUtils.contentViewed(
                                    fragment.clickedGameItem.id.toString(),
                                    fragment.currentSection.name,
                                    fragment.clickedGameItem.name
                                )
                            }
                        } else {
                            // Otherwise the stored snips decide: with none, a future game gets the
                            // not-available dialog and either way the method returns before the
                            // loading indicator is hidden; with snips the player opens.
                            val clips =
                                fragment.dbRepository.getAllSnipsByGameId(fragment.clickedGameItem.id)
                            if (clips.isEmpty()) {
                                val gameTime: Long = fragment.clickedGameItem.gameDate.toLong() * 1000
                                val currentTimeMillis = System.currentTimeMillis()

                                // Game still upcoming and nothing recorded yet
                                if (gameTime > currentTimeMillis) {
                                    fragment.viewModel.showLiveStreamNotAvailableDialog(
                                        fragment.clickedGameItem,
                                        fragment.requireActivity()
                                    )
                                }
                                return
                            } else {
                                AppMainActivity.isActive
                                AppFragmentHelper.loadFragment(
                                    fragment.activity as AppMainActivity,
                                    fragment.createGamesFragment(guestUser, true)
                                )
                                AnalyticsUtils.contentViewed(
                                    fragment.clickedGameItem.id.toString(),
                                    fragment.currentSection.name,
                                    fragment.clickedGameItem.name
                                )
                            }
                        }
                    }
                } else {
                    // Non-preview path: the visible rows are enabled again, any status-1 session
                    // opens the live player, and a non-live game without snips gets a toast.
                    fragment.loadingTimer?.cancel()
                    val gameList = fragment.binding!!.optionList
                    for (i in 0 until gameList.childCount) {
                        val child = gameList.getChildAt(i)
                        child.isEnabled = true
                    }

                    if (fragment.clickedGameItem.isLiveBroadcasting == 1) {
                        val gameId = fragment.clickedGameItem.id
                        val availableSessions =
                            fragment.dbRepository.getSessionByGameId(gameId)?.filter { it.status == 1 }
                                ?: emptyList()

                        if (availableSessions.isNotEmpty()) {
                            guestUser.add(availableSessions.first().rtmp_stream_url.toString())
                            AppMainActivity.isActive
                            AppFragmentHelper.loadFragment(
                                fragment.activity as AppMainActivity,
                                FragmentFactory.createLiveFragment(
                                    fragment.clickedGameItem.id,
                                    fragment.clickedGameItem.uniqueId,
                                    fragment.clickedGameItem.name,
                                    guestUser
                                )
                            )
                        } else {
                            AppMainActivity.isActive
                            AppFragmentHelper.loadFragment(
                                fragment.activity as AppMainActivity,
                                fragment.createGamesFragment(guestUser, true)
                            )
                            AnalyticsUtils.contentViewed(
                                fragment.clickedGameItem.id.toString(),
                                fragment.currentSection.name,
                                fragment.clickedGameItem.name
                            )
                        }
                    } else {
                        val availableClips = fragment.dbRepository.getAllSnipsByGameId(fragment.clickedGameItem.id)
                        if (availableClips.isNullOrEmpty()) {
                            fragment.requireActivity().showToastAsync("Video will be available shortly", false)
                        } else {
                            AppMainActivity.isActive
                            AppFragmentHelper.loadFragment(
                                fragment.activity as AppMainActivity,
                                fragment.createGamesFragment(guestUser, true)
                            )
                            AnalyticsUtils.contentViewed(
                                fragment.clickedGameItem.id.toString(),
                                fragment.currentSection.name,
                                fragment.clickedGameItem.name
                            )
                        }
                    }
                }

                // Reached by every path except the early return above.
                fragment.binding!!.loadingIndicator.visibility = View.GONE
                fragment.binding!!.loadingIndicator.hide()
            }
        }

        /**
         * Shows or hides the ball tracking label and option; hiding also hides ballTrackingView,
         * which showing does not bring back.
         */
        fun setEmptyStateVisible(
            binding: DialogAddNewGameBinding,
            visible: Boolean
        ) {
            if (visible) {
                binding.ballTrackingLabel.visibility = View.VISIBLE
                binding.ballTrackingOption.visibility = View.VISIBLE
            } else {
                binding.ballTrackingLabel.visibility = View.GONE
                binding.ballTrackingOption.visibility = View.GONE
                binding.ballTrackingView.visibility = View.GONE
            }
        }

        /**
         * Loads the current section's stored games into the list. Games are fetched by section,
         * narrowed by the stored team unless in the home organization, filtered by selected_year,
         * sorted with SortComparator mode 22 and handed to the adapter. Nothing happens without a
         * view.
         */
        @JvmStatic
        fun loadGames(fragment: GamesDashboardFragment) {
            val preferences = fragment.getPreferences()
            val yearFilter = preferences.getInt("selected_year", 0)

            fragment.dashboardBinding?.let { binding ->
                binding.infoText?.text = "STATUS"
                val targetList = fragment.filteredGames
                targetList.clear()

                if (!fragment::dbRepository.isInitialized) {
                    fragment.dbRepository = DBRepository(fragment.requireActivity())
                }

                binding.progressBar.visibility = View.VISIBLE

                // Compared after the fetch, so a section change in between drops the result.
                val targetTab = fragment.currentTab
                var fetchedList = emptyList<GameItem>()

                // EVENT and any unlisted section read type 1, practices 0 and scout 2, the game
                // type codes used in the create dialog. Shared and liked games are read in full
                // for home users and by organization otherwise.
                when (fragment.currentTab) {
                    LibrarySection.TUTORIALS -> {
                        fetchedList = fragment.dbRepository.getAllTutorialsGameList() }

                    LibrarySection.PUBLIC_FILM -> {
                        fetchedList = fragment.dbRepository.getAllPublicGameList()  }

                    LibrarySection.SHARED_WITH_ME -> {
                        val org = fragment.dbRepository.getOrganizationByUserId(fragment.userId, fragment.getPreferences().getInt(
                            "org_id",
                            0
                        ))
                        fetchedList = if (org?.roleId == UserRole.HOME_USER.roleId) fragment.dbRepository.getAllSharedGameList() else fragment.dbRepository.getSharedGameListByOrgId() }

                    LibrarySection.LIKED_FILM -> {
                        val org = fragment.dbRepository.getOrganizationByUserId(fragment.userId, fragment.getPreferences().getInt("org_id", 0))
                        if (org?.roleId == UserRole.HOME_USER.roleId) {
                            fragment.dbRepository.getLikedGameList()?.let { fetchedList = it }
                        } else {
                            fragment.dbRepository.getLikedGameListByOrgId()?.let { fetchedList = it }
                        }  }

                    LibrarySection.SCOUT -> {
                        fragment.dbRepository.getGameListByOrgId(2)?.let { fetchedList = it }}

                    LibrarySection.PRACTICES -> {
                        fragment.dbRepository.getGameListByOrgId(0)?.let { fetchedList = it}
                    }
                    LibrarySection.MULTI_STATS -> {
                        fetchedList =
                            fragment.dbRepository.getMultiStatsGameListByOrg().filterNotNull()

                    }
                    LibrarySection.LOCAL_FILM -> {fetchedList = fragment.dbRepository.getAllLocalGameList()}

                    LibrarySection.DELETED_FILM -> {fetchedList = fragment.dbRepository.getDeletedGameListByOrgId().filterNotNull()}

                    else -> {
                        fragment.dbRepository.getGameListByOrgId(1)?.let { fetchedList = it }
                    }
                }

                val selectedTeamId = preferences.getInt("team_id", 0)
                val isOrgHome = preferences.getBoolean("is_home_org", false)

                // Home organization: everything. Team sections with team_id above 0 keep games
                // mapped to it; multi stats also ignore mappings of type 3; tutorials and public
                // films are never narrowed. Team 5 with a game mapped only as type 3 to team 5:
                // shown in events, hidden in multi stats.
                when {
                    isOrgHome -> {
                        targetList.addAll(fetchedList)
                    }

                    fragment.currentTab in arrayOf(LibrarySection.EVENT, LibrarySection.PRACTICES, LibrarySection.SCOUT, LibrarySection.SHARED_WITH_ME, LibrarySection.LIKED_FILM, LibrarySection.LOCAL_FILM, LibrarySection.DELETED_FILM) -> {
                        if (selectedTeamId > 0) {
                            val filtered = fetchedList.filter { game ->
                                game.teamMapping?.any { mapping -> mapping.team_id == selectedTeamId } == true
                            }
                            targetList.addAll(filtered)
                        } else {
                            targetList.addAll(fetchedList)
                        }
                    }

                    fragment.currentTab == LibrarySection.MULTI_STATS -> {
                        if (selectedTeamId > 0) {
                            // Mappings of type 3 do not count for the multi stats tab
                            val filtered = fetchedList.filter { game ->
                                game.teamMapping?.any { mapping -> mapping.team_id == selectedTeamId && mapping.type != 3 } == true
                            }
                            targetList.addAll(filtered)
                        } else {
                            targetList.addAll(fetchedList)
                        }
                    }

                    else -> {
                        targetList.addAll(fetchedList)
                    }
                }

                // Logs the count fetched before any filter.
                AnalyticsUtils.logSpecificScreenView(
                    "Games Dashboard",
                    "${fragment.currentTab.name} tab selected; ${fetchedList.size} games listed"
                )

                if (fragment.currentTab == targetTab) {
                    binding.progressBar.visibility = View.GONE
                    val isDataAvailable = targetList.isNotEmpty()

                    val displayItems =  fragment.items

                    if (isDataAvailable) {
                        // The category spinner gets a fresh adapter over availableTabs.
                        val adapter = TeamSpinnerAdapter(fragment.requireActivity(), fragment.availableTabs.toList(), 1)
                        binding.categorySpinner.adapter = adapter

                        displayItems.clear()

                        // selected_year 0 keeps every year; any other value keeps games whose
                        // gameYear equals it.
                        if (yearFilter == 0) {
                            val groupedMap = targetList.sortedWith(SortComparator(22))
                            displayItems.addAll(groupedMap)
                        } else {
                            val yearFilteredList = targetList.filter { item -> item.gameYear == yearFilter }
                            val groupedFilteredMap = yearFilteredList.sortedWith(SortComparator(22))
                            displayItems.addAll(groupedFilteredMap)
                        }

                        // The adapter gets a copy, so later changes to items do not reach it; the
                        // list then scrolls to pageIndex.
                        fragment.gameAdapter.setGameList(ArrayList(displayItems), false, false)
                        binding.optionList.scrollToPosition(fragment.pageIndex)

                        // An active search runs again on the new list and replaces it in the
                        // adapter with the matches.
                        if (!fragment.searchQuery2.isBlank()) { fragment.filterGames(fragment.searchQuery2) }

                        binding.optionList.visibility = View.VISIBLE

                        fragment.updateEmptyState()

                    } else {
                        displayItems.clear()
                        binding.optionList.visibility = View.GONE

                        fragment.updateEmptyState()                    }

                    // Refreshed whether or not any games were found.
                    fragment.gameAdapter.refreshList()

                    // The host gets the adapter's current list to build its team choices.
                    fragment.gameSelectionListener?.let {
                        val originalList = fragment.gameAdapter.currentGameList
                        (it as GamesTeamsFragment).loadOrgTeams(originalList)
                    }

                    // checkPendingIntent runs from a main-thread coroutine, after this call has
                    // returned.
                    CoroutineScope(Dispatchers.Main).launch { fragment.checkPendingIntent() }

                } else {
                    Log.d(fragment.logTag, "showGames: tab selection changed")
                }
            }
        }

        /**
         * Section copy for updateEmptyState, written by setDashboardTab; being static, the last
         * instance to switch sections sets it for all.
         */
        @JvmField
        var currentFilterState: LibrarySection? = null


        private var sharedSection: LibrarySection? = null

        var currentSection: LibrarySection? = null
    }
}

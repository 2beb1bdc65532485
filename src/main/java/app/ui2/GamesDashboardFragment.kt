package app.ui2

import app.heartbeat.FragmentFactory
import app.ui.FullScreenDialog
import app.ui.FullScreenProgressDialog
import app.ui.GameViewModel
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
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import d9.LazyState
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
import app.ui4.TeamAdapter2
import app.ui4.TeamSelectAdapter
import app.binding.DialogAddNewGameBinding
import app.binding.FormScreenBinding

/**
 * Acts as the listener for many game, team, dialog and kiosk callbacks. The static helpers in the
 * companion receive the fragment explicitly.
 */
class GamesDashboardFragment : Fragment(), View.OnTouchListener, GameActionListener,
    TeamSelectionListener,TeamSelectListener,DialogCallback,KioskListener, DialogListener {

    private var binding: FormScreenBinding? = null

    private var selectedGame: GameItem? = null
    private var gameOptionsDialog: FullScreenDialog? = null
    private var appMode: Int = 0
    private var isSearching: Boolean = false
    private var orgId: Int = 0
    private var pageIndex: Int = 0
    private var userId: Int = 0
    private var fromBackStack: Boolean = false
    private var isPreviewMode: Boolean = false
    private var isLiveFilter: Boolean = false
    private var isLocked: Boolean = false
    private var pendingGameId: Int = 0
    var isTeamSearch: Boolean = false
    var isSelectionMode: Boolean = false

    private var gamesPerPage: Int = 0
    private var visibleGameCount = 0
    private var pageNumber = 0
    private var totalPages = 0
    private val logTag = GamesDashboardFragment::class.java.canonicalName
    private var category: Int = 1

    var tabListener: OnTabListener? = null

    var gameSelectionListener :UserActionListener? = null
    private var pendingImageUri: Uri? = null
    private var createDialogShowing = false
    private var game: GameItem? = null


    private var gameDialog: FullScreenDialog? = null

    val items = ArrayList<GameItem>()
    val filteredGames = ArrayList<GameItem>()
    private val organizations = ArrayList<Organization>()
    var otherTeams :List<TeamItem>? = null
    private var loadStartTime: Long = 0L


    private var room: RoomsItem? = null
    private var pendingCount = 0
    private var lastClickTime = 0L
    private var selectTeamDialog: Dialog? = null
    private var createGameDialogBinding: DialogAddNewGameBinding? = null
    /**
     * Used by openClickedGame without an initialization check, so it must be assigned before any
     * game is opened.
     */
    private lateinit var dbRepository: DBRepository
    /**
     * Must be set before openClickedGame is called. That method checks isInitialized and does
     * nothing otherwise.
     */
    private lateinit var clickedGameItem: GameItem
    private var allGamesLiveData: LiveData<*>? = null
    private var publicGamesLiveData: LiveData<*>? = null
    private lateinit var gameAdapter: GameAdapter
    private var facilityAdapter: PlayerListAdapter? = null
    private var teamAdapter: TeamAdapter? = null
    private var poolAdapter: PoolListAdapter? = null
    private var gameCreationTeamAdapter: TeamSelectAdapter? = null
    private var gameCreationOtherTeamList: TeamSelectAdapter? = null

    val availableTabs = ArrayList<ContentTab>()

    private var selectedTeamAdapter: TeamAdapter2? = null
    val teamList = ArrayList<TeamItem>()
    var selectedTeams = ArrayList<TeamItem>()
    var filteredGames2: List<GameItem> = ArrayList()
    private var awayItems: List<GameItem> = mutableListOf()
    private var searchSnipReelListAdapter: SnipReelAdapter? = null
    private var shareHighReelListAdapter: HighlightsAdapter? = null
    private var dashboardTabAdapter: TabAdapter? = null
    private var loadingTimer: CountdownTimerTask? = null
    private var loadingDialog: FullScreenProgressDialog? = null

    val teamList2 = ArrayList<TeamItem>()
    var users: List<Players> = ArrayList()
    val galleryFiles = ArrayList<String>()
    /**
     * Empty means no search text has been entered.
     */
    var searchQuery: String = ""
    var searchQuery2: String = ""
    var searchText: String = ""
    private var currentQuery: String = ""
    private var selectedSide: TeamSide = TeamSide.HOME
    var homeTeam: TeamItem = Utils.createDefaultTeam()
    var awayTeam: TeamItem = Utils.createDefaultTeam()
    private val lazyState = LazyState(0)

    var startPage: Int = 1
    var startPageCount: Int = 1

    private val intent = Intent("multi_stat_selection_updated_receiver")

    private val delegate by lazy { KioskDelegate(this) }
    private var currentSection = LibrarySection.EVENT
    private var currentScheduleType = ScheduleType.COMBINED_SCHEDULES
    private val deleteLazy = lazy { EventDeleteRepository(this) }

    /**
     * Result launchers must be registered while the fragment is being constructed. Registering
     * after it is created throws. Both launchers use GetContent and differ only in the int given
     * to UploadResultCallback.
     */
    private val importLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        UploadResultCallback(this, 0)
    )
    private val activityLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        UploadResultCallback(this, 1)
    )
    private val apiProgressReceiver = lazy { ApiProgressReceiver(this) }
    private val viewModel: GameViewModel by lazy { GameViewModel(this) }
    private val gameDeleteReceiver = lazy { GameDeleteReciever(this) }
    private val gameUpdateReceiver = lazy { GameUpdateReciever(this) }
    private val gamesDashboardMenuWrapper: GamesDashboardMenuSectionWrapper by lazy {
        GamesDashboardMenuSectionWrapper(this)
    }
    /**
     * Lazy because requireContext throws until the fragment is attached. The same applies to the
     * other context-based lazies below.
     */
    private val preferencesLazy by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    /**
     * These are the activity's private preferences, separate from the default shared preferences
     * above. The "is_from_live_videoplayer" flag lives here, so readers must use the same activity
     * preferences.
     */
    private val pref by lazy { requireActivity().getPreferences(Context.MODE_PRIVATE) }

    private val restClientLazy by lazy { RestClient() }
    private val gameListReceiver = lazy { GameListReceiver(this) }
    private val apiService by lazy { ApiService() }
    private val lazyStrings = lazy { Strings2(requireContext()) }
    private val downloadCompleteReceiver = lazy { DownloadCompleteReceiver(this) }
    private val dbLazy = lazy { DBRepository(requireContext()) }
    private val dialogLazy = lazy { DialogHelper(this) }
    private val landscapeLazy = lazy { LandscapeConstraintSet() }
    private val deletedGameReceiver = lazy { GameDeletedReceiver(this) }

    companion object {
        /**
         * A companion property, shared by every instance of this fragment.
         */
        var defaultSection = LibrarySection.EVENT

        /**
         * JvmStatic exposes this as a static method so it can be called from Java without the
         * Companion reference.
         */
        @JvmStatic
        fun handleTeamChange(
            fragment: GamesDashboardFragment,
            newTeamId: Int?,
            previousTeamId: Int?
        ) {
            // On the schedule tab the games are always reloaded, whatever the team ids are.
            when (GamesTeamsFragment.lastSelectedTab) {
                ContentTab.SCHEDULE -> {

                    fragment.showGames()

                }

                else -> {
                    // In multi-stats, a non-null id equal to the previous one triggers nothing. A
                    // null id always reloads.
                    if (fragment.currentSection == LibrarySection.MULTI_STATS) {
                        if (newTeamId != null && newTeamId != previousTeamId) {
                            // A non-empty selection would be lost on reload, so the user is asked
                            // first. gameAdapter is lateinit and must be assigned before this
                            // runs.
                            if (fragment.gameAdapter.selectedItems.isNotEmpty()) {
                                AlertDialog.Builder(fragment.requireContext())
                                    .setTitle("Team Changed")
                                    .setMessage("Changing the team will clear the selection?")
                                    .setPositiveButton(
                                        "Yes",
                                        DialogClickListener5(
                                            fragment,
                                            1
                                        )
                                    )
                                    .setNegativeButton(
                                        "No",
                                        androidx.media3.ui.s_2(
                                            3,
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

        @JvmStatic
        fun openClickedGame(fragment: GamesDashboardFragment) {
            // Resets the pending counter and stops the loading timer before deciding where to
            // navigate.
            fragment.pendingCount = 0
            val guestUser = ArrayList<String>()
            fragment.loadingTimer?.cancel()

            // If no game was ever clicked, the whole method does nothing, including leaving the
            // loading indicator visible.
            if (fragment::clickedGameItem.isInitialized) {
                val editor = fragment.pref.edit()
                // This is cleared before any player fragment is opened, on every path of this
                // method.
                editor.putBoolean("is_from_live_videoplayer", false)
                editor.apply()

                if (fragment.isPreviewMode) {
                    if (fragment.clickedGameItem.isLiveBroadcasting == 1) {
                        val sessionList =
                            fragment.dbRepository.getSessionByGameId(fragment.clickedGameItem.id) ?: emptyList()

                        // In preview mode a live session counts only if its status is 1 and it has
                        // a non-empty RTMP url. The first such session is played.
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
                            // Only this live path in preview mode prefixes the analytics label
                            // with "LIVE".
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
                        // The url must be non-empty and not the literal text "null". A game with
                        // both uploadStatus and streamStatus equal to 1 is sent to the local-clip
                        // path even when it has a url.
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
                            val clips =
                                fragment.dbRepository.getAllSnipsByGameId(fragment.clickedGameItem.id)
                            if (clips.isEmpty()) {
                                // gameDate is in seconds and is turned into a Long before the
                                // multiply. For example, 1_700_000_000 becomes 1_700_000_000_000
                                // ms, which is then compared with the wall clock.
                                val gameTime: Long = fragment.clickedGameItem.gameDate.toLong() * 1000
                                val currentTimeMillis = System.currentTimeMillis()

                                // Game still upcoming and nothing recorded yet
                                if (gameTime > currentTimeMillis) {
                                    fragment.viewModel.showLivestreamUnavailableDialog(
                                        fragment.clickedGameItem,
                                        fragment.requireActivity()
                                    )
                                }
                                // This return also skips hiding the loading indicator below. A
                                // past game with no clips opens nothing and shows no message.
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
                    fragment.loadingTimer?.cancel()
                    // Only the non-preview path re-enables the game list's child rows here.
                    val gameList = fragment.binding!!.rvGamelist
                    for (i in 0 until gameList.childCount) {
                        val child = gameList.getChildAt(i)
                        child.isEnabled = true
                    }

                    if (fragment.clickedGameItem.isLiveBroadcasting == 1) {
                        val gameId = fragment.clickedGameItem.id
                        // Outside preview mode a live session is filtered on status 1 only.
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
                        // With no local clips the user gets a toast and no fragment is opened.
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

                // Runs after every navigation branch except the early return for a game with no
                // clips.
                fragment.binding!!.loadingIndicator.visibility = View.GONE
                fragment.binding!!.loadingIndicator.hide()
            }
        }
    }
}

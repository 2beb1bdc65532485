package app.ui2

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.binding.FormScreenBinding
import app.callbacks.DialogCallback
import app.callbacks.DialogListener
import app.callbacks.GameActionListener
import app.callbacks.KioskListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.download2.hideSystemBars
import app.download2.showToastAsync
import app.stats.ContentTab
import app.stats.LibrarySection
import app.touch.SearchTextWatcher
import app.ui.TeamSpinnerListener
import app.ui.listeners.EditorActionListener
import app.ui.listeners.GamesTeamsFragment
import app.ui4.GameAdapter
import app.ui4.HighlightsAdapter
import app.ui4.TabAdapter
import com.google.android.gms.auth.api.identity.f_2
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import com.garlato.snipbackai.views.LinearLayoutManagerWrapper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamesDashboardFragment : Fragment(), View.OnTouchListener, GameActionListener, TeamSelectListener, KioskListener,
    TeamSelectionListener, DialogCallback, DialogListener {
    private var _binding: FormScreenBinding? = null
    /**
     * Throws if read while _binding is null, so only touch it between view creation and view
     * destruction.
     */
    private val binding get() = _binding!!
    private val organizations: ArrayList<Organization> = ArrayList()
    private val gameViewModelLazy: Lazy<CompoundButton.OnCheckedChangeListener> = lazy {
        AgreeCheckedChangeListener(this)
    }
    private lateinit var gameAdapter: GameAdapter
    private lateinit var gameDashboardTabAdapter: TabAdapter
    private lateinit var shareHighReelListAdapter: HighlightsAdapter
    private var searchText = ""

    /**
     * Each lazy receiver is built on first access and the same instance is returned afterwards, so
     * every onResume registers the same object again.
     */
    private val gameListReceiver: Lazy<BroadcastReceiver> = lazy {
        InsertSessionsReceiver(this)
    }
    private var currentTab: LibrarySection = LibrarySection.EVENT
    private var fromBackStack = false

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, so it runs as
     * a field initializer and never from a lifecycle callback.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val logTag = GamesDashboardFragment::class.java.canonicalName
    private var game: GameItem? = null

    private var isLocked = false

    private val lazyStrings: Lazy<BroadcastReceiver> = lazy {
        PdfUrlReceiver(this)
    }

    private val deleteLazy: Lazy<OrganizationReceiver> = lazy { OrganizationReceiver(this) }

    private val landscapeLazy: Lazy<SharedGamesReceiver> = lazy { SharedGamesReceiver(this) }

    private var createDialogShowing = false

    private val kioskDelegate: Lazy<BroadcastReceiver> = lazy { LaunchVideoPlayerReceiver(this) }

    private val downloadCompleteReceiver: Lazy<BroadcastReceiver> = lazy { DownloadCompleteReceiver(this) }

    private var isSearching = false

    private val dialogLazy: Lazy<PracticeReceiver> = lazy { PracticeReceiver(this) }

    private val apiProgressReceiver: Lazy<LikedFilmReceiver> = lazy { LikedFilmReceiver(this) }

    private var pageIndex = 1

    private lateinit var dbRepository: DBRepository
    private val dbLazy: Lazy<GameListReceiver> = lazy {
        GameListReceiver(this)
    }
    
    private val gameDeleteReceiver: Lazy<LocalFilmReceiver> = lazy { LocalFilmReceiver(this) }

    private lateinit var gamesLiveData: LiveData<List<GameItem>>
    private lateinit var publicGamesLiveData: LiveData<List<GameItem>>

    private var orgId = 0
    private var userId = 0

    private var pendingCount = 0

    private val deletedGameReceiver: Lazy<BroadcastReceiver> = lazy {
        PublicGamesSearchReceiver(this)
    }

    private val gameUpdateReceiver: Lazy<TeamReceiver> = lazy { TeamReceiver(this) }

    var appMode: Int = 0

    override fun onResume() {
        super.onResume()
        // Reset here; the LiveData observers below set it to the size of the latest list.
        pendingCount = 0
        LocalBroadcastManager.getInstance(requireActivity()).apply {
            // The action strings must match the sender's exactly, spaces included, or the receiver
            // never fires.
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

        // From API 33 a flag can be passed; RECEIVER_NOT_EXPORTED stops other apps from sending
        // this action to the receiver.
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

        hideSystemBars(requireActivity())

        // Both fall back to 0 when the preference was never written.
        orgId = preferences.getInt("org_id", 0)
        userId = preferences.getInt("user_id", 0)
        appMode = AppMainActivity.mAppMode
        if (GamesTeamsFragment.lastSelectedTab == ContentTab.SCHEDULE) {
            binding.itemList.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        }

        dbRepository = DBRepository(requireContext())
        val organizationList = dbRepository.organizationList.toList()
        // Id 0 stands for "All Organizations", which is not a stored organization.
        val org = Organization(
            0, 0, 0, 0,
            "All Organizations", 0, 0, null,
            null, null, null, null, "", 0L
        )
        // The "All Organizations" entry always comes first
        organizations.add(org)
        organizations.addAll(organizationList)
        gameAdapter =
            GameAdapter(requireContext(), fromBackStack, this)
        // setHasStableIds throws once the adapter has observers, so it must come before the
        // adapter is attached to optionList.
        gameAdapter.setHasStableIds(true)

        gameDashboardTabAdapter = TabAdapter(requireActivity())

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
            loadGames()
        } else {
            loadGames()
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
            choiceGroup.setOnCheckedChangeListener { _, checkedId ->
                val tabPosition = if (checkedId == R.id.scheduledTab) 0 else 1
                gameDashboardTabAdapter.selectTabAt(tabPosition)
                // Any nonzero selection collapses to 1, so only indices 0 and 1 are ever notified.
                val index =
                    if (gameDashboardTabAdapter.selectedPosition == 0) 0 else 1
                gameDashboardTabAdapter.notifyItemSelectedAt(index)
                setDashboardTab(gameDashboardTabAdapter.getSelectedTab())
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
            actionText?.setOnClickListener {  }

            menuButton.setOnClickListener { gotoKioskView() }
            leftIcon.setOnClickListener { }
            rightIcon.setOnClickListener { nameInput.text.clear() }


            nameInput.apply {
                filters = arrayOf(Utils.DEFAULT_OPTION)
                setOnEditorActionListener(EditorActionListener(1, binding, this@GamesDashboardFragment))
                addTextChangedListener(SearchTextWatcher(this@GamesDashboardFragment, 1))
            }

            // Swipe-to-switch-tab only applies on the GAME tab; elsewhere touch listeners are
            // cleared so stale swipe handling can't fire.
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
        // With nothing stored, the dashboard opens on EVENT.
        setListTypeFromCode(
            preferences.getInt(
                "game_dashboard_tab_selected",
                LibrarySection.EVENT.code
            )
        )

        // Reapplies the search restored into nameInput so the list matches the visible query.
        if (!binding.nameInput.text.isBlank()) {
            filterGames(binding.nameInput.text.toString())
        }
        // Only coaches can open the kiosk view; for others the button is disabled and dimmed.
        if (!preferences.getBoolean("is_coach", false)) {
            binding.menuButton.isEnabled = false
            binding.menuButton.alpha = 0.5f
        } else {
            binding.menuButton.isEnabled = true
            binding.menuButton.alpha = 1f
        }
        if (GamesTeamsFragment.lastSelectedTab != ContentTab.SCHEDULE) {
            if (!isLocked) {
                if (arrayOf(LibrarySection.EVENT, LibrarySection.PRACTICES).contains(currentTab)) {
                    // The observer is added only when none is active, so repeated resumes don't
                    // stack duplicate observers and double-render the list.
                    if (!::gamesLiveData.isInitialized || !gamesLiveData.hasActiveObservers()) {
                        gamesLiveData = dbRepository.allLiveGameUpdates
                        gamesLiveData.observe(this) { gameList ->
                            pendingCount = gameList.size
                            showGames(gameList)
                        }
                    }
                } else if (currentTab == LibrarySection.PUBLIC_FILM) {
                    // Same guard as above, for the public film list.
                    if (!::publicGamesLiveData.isInitialized || !publicGamesLiveData.hasActiveObservers()) {
                        publicGamesLiveData = dbRepository.livePublicGameList
                        publicGamesLiveData.observe(this) {
                            gameAdapter.setItems(it, false)
                        }
                    }
                }
            }
        } else {
            // The schedule tab shows schedule entries in place of the game list.
            val gamesScheduleLiveData: LiveData<List<GameItem>> = dbRepository.allScheduleLiveData
            gamesScheduleLiveData.observe(this) { gameList ->
                pendingCount = gameList.size
                showGames(gameList)
            }
        }
        Log.d(logTag, "onResume${createDialogShowing}," + game)
        // Tablets stop here and skip the paged list loading below.
        if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
            return
        }
        // Paging restarts from 0 on every resume.
        pageIndex = 0
        loadGamesList(true, false)
        // Dispatchers.Main posts this, so the isHomeOrg load runs after onResume returns,
        // following the first load.
        CoroutineScope(Dispatchers.Main).launch {
            loadGamesList(true, isHomeOrg)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read in onViewStateRestored.
        outState.putBoolean("isSharedGame", isLocked)
        outState.putInt("gameType", currentTab.code)
        outState.putBoolean("wasCreateGameDialogShowing", createDialogShowing)
        outState.putParcelable("restoreGameItem", game)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Utils.hideKeyboardForFragment(this)
        // Returning false leaves the event unconsumed, so the touched view still handles it after
        // the keyboard is hidden.
        return false
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            isLocked = it.getBoolean("isSharedGame")
            // The tab is stored by its code and rebuilt with fromCode.
            setDashboardTab(LibrarySection.fromCode(it.getInt("gameType")))
            createDialogShowing = it.getBoolean("wasCreateGameDialogShowing")
            game = it.getParcelable("restoreGameItem")
        }
    }


    fun openSnipperForGame(item: GameItem) {
        // gameDate is in seconds and is multiplied by 1000 for milliseconds, e.g. 1,700,000,000
        // becomes 1,700,000,000,000.
        Log.d(logTag, "openSnipper: is game today = ${DateUtils.isToday((item.gameDate * 1000).toLong())}")
        if (preferences.getBoolean("pref_offline_mode",false))
        {

            // Offline snipping needs all three: the user can manage the game, it is dated today,
            // and streamStatus is not 2.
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
            // Online, the progress dialog stays up until the f_2 callback handles the response.
            showProgressDialog()
            restClient.getExposureGamesListCallback(userId, 0, 0L)
                .enqueue(f_2(9, this, item))
        }
    }

    override fun onGameItemClicked(item: GameItem) {
        // Seconds to milliseconds; converting to Long before multiplying keeps the product from
        // overflowing Int.
        val gameDateLong = 1000 * (item.gameDate).toLong()
        val sessions = dbRepository.getAllSnipsByGameId(item.id)
        // Only games with no stored snips are handled; a click on any other game does nothing.
        if (sessions.isEmpty()) {
            if (gameDateLong > (System.currentTimeMillis())) {
                if (Utils.canManageGame(requireContext(), userId, item)) {
                    openGame(item)
                } else {
                    viewModel.showLivestreamUnavailableDialog(item, requireActivity())
                }
            } else {
                requireActivity().showToastAsync("Event has not started", false)
            }
        }
    }

    fun searchPublicGames2(text: String) {
        // The list is cleared first so results from the previous query or tab don't mix with the
        // search results.
        gameAdapter.clear()
        isSearching = true
        // Asks for the first page of at most 100 results.
        apiClient.searchPublicGames(text, 100, 1)
    }

    override fun onHighlightsSelected(snip: Highlights?) {
        // A null selection is ignored.
        if (snip != null) {
            shareHighReelListAdapter.toggleSelection(snip)
        }
    }
    fun showGames(games: List<GameItem>) {
        // The adapter is updated even for an empty list, so old rows never remain behind the empty
        // state.
        gameAdapter.setItems(games, false)
        if (games.isNotEmpty()) {
            binding.optionList.visibility = View.VISIBLE
            updateEmptyState()
        } else {
            binding.optionList.visibility = View.GONE
            updateEmptyState()
        }
    }
}

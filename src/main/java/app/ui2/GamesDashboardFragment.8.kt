package app.ui2

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import app.binding.DialogAddNewGameBinding
import app.binding.FormScreenBinding
import app.callbacks.DialogCallback
import app.callbacks.DialogListener
import app.callbacks.GameActionListener
import app.callbacks.KioskListener
import app.callbacks.OnTabListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.download2.dipToPixelsInt
import app.download2.setupImmersiveDialog
import app.stats.LibrarySection
import app.stats.ShareMode
import app.stats.TeamSide
import app.ui.PlaceholderClickListener
import app.ui.listeners.GamesTeamsFragment
import app.ui4.GameAdapter
import app.ui4.TabAdapter
import app.ui4.TeamSelectAdapter
import app.viewbinding.TeamSearchBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import com.garlato.snipbackai.views.LinearLayoutManagerWrapper

/**
 * A [Fragment] that displays the games dashboard.
 */
class GamesDashboardFragment() : Fragment(), View.OnTouchListener, GameActionListener,
    TeamSelectionListener, TeamSelectListener, DialogCallback, KioskListener, DialogListener {
    private val logTag = GamesDashboardFragment::class.java.canonicalName
    private var orgId = 0
    private var pageNumber = 0
    private var userId = 0
    private var isPreviewMode: Boolean = false
    private var isLive: Boolean = false
    private var isLocked: Boolean = false
    private var tabListener: OnTabListener? = null
    private lateinit var selectTeamDialog: Dialog
    /**
     * Throws if read while _binding is null, which is why setDashboardTab uses _binding? instead.
     */
    private val binding get() = _binding!!
    private var _binding: FormScreenBinding? = null
    private var dbRepository: DBRepository? = null
    private var clickedGameItem: GameItem? = null

    private val pref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }
    private val apiClient: RestClientController by lazy { RestClientController(requireContext()) }
    private var allGamesLiveData: LiveData<List<GameItem>>? = null
    private var publicGamesLiveData: LiveData<List<GameItem>>? = null
    private lateinit var gameAdapter: GameAdapter
    private lateinit var gameCreationTeamList: TeamSelectAdapter
    private var dashboardTabAdapter: TabAdapter? = null

    private var category = 1
    private var filteredGames2: List<GameItem> = ArrayList()
    private var allGames2: List<GameItem> = ArrayList()
    private val teamList2 = ArrayList<TeamItem>()
    private var searchQuery2: String = ""
    private var selectedSide = TeamSide.HOME
    private var homeTeam: TeamItem = Utils.createDefaultTeam()
    private var awayTeam: TeamItem = Utils.createDefaultTeam()
    private lateinit var intent: Intent
    private var currentTab: LibrarySection? = null
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private fun showSelectTeamDialog() {
        // A new dialog is built on every call and replaces the previous reference.
        selectTeamDialog = Dialog(requireActivity())
        val dialogBinding = TeamSearchBinding.inflate(layoutInflater)
        selectTeamDialog.setContentView(dialogBinding.root)
        // Back presses and outside taps do not close it.
        selectTeamDialog.setCancelable(false)
        setupImmersiveDialog(selectTeamDialog)
        dialogBinding.searchInput.filters = arrayOf(
            Utils.inputFilter
        )

        // Initialize the team adapter
        gameCreationTeamList = TeamSelectAdapter(requireActivity(), this)

        dialogBinding.teamRecyclerView.layoutManager =
            LinearLayoutManagerWrapper(requireContext())
        val repository = DBRepository(requireContext())
        // Cleared first so reopening the dialog does not add the same teams again.
        teamList2.clear()

        if (selectedSide == TeamSide.HOME) {
            dialogBinding.otherTeamsButton.visibility = View.GONE

            // Case-sensitive check. The list always starts with exactly one "Generic" entry: a
            // fresh placeholder when another team is picked, otherwise the current "Generic" team
            // itself.
            if (!homeTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(
                    TeamItem(0, "Generic", 0, 1, 0, null, 0, "", "", "", null, null, 0, null, null, 0L)
                )
            } else if (homeTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(homeTeam)
            }
            teamList2.addAll(repository.getSelectedOrgTeamList(orgId))
        } else {
            dialogBinding.otherTeamsButton.visibility = View.VISIBLE
            // Same rule as the home side, but followed by teams from other organisations rather
            // than the selected one.
            if (!awayTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(
                    TeamItem(0, "Generic", 0, 1, 0, null, 0, "", "", "", null, null, 0, null, null, 0L)
                )
            } else if (awayTeam.name.equals("Generic", ignoreCase = false)) {
                teamList2.add(awayTeam)
            }
            teamList2.addAll(repository.getOtherOrgTeamList(orgId))
        }

        dialogBinding.teamRecyclerView.adapter = gameCreationTeamList
        gameCreationTeamList.setTeams(teamList2)
        dialogBinding.doneButton.setOnClickListener {
            if (selectedSide == TeamSide.HOME) {
                // "Generic" is the default choice, so its tab label is cleared rather than set to
                // that name. Home writes tab 1 and away writes tab 3.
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

        // Phones only: the dialog is full width with wrapped height, and its white background is
        // inset by dipToPixelsInt(20) left and right, dipToPixelsInt(80) top and
        // dipToPixelsInt(60) bottom.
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
        dialogBinding.searchInput.addTextChangedListener(TeamSearchWatcher3(dialogBinding, this))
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

    private fun sendItemSelectedBroadcast(isItemSelected: Boolean) {
        // intent is lateinit and must be assigned before this runs. The same Intent object is
        // reused, so each send overwrites the previous extra.
        intent.putExtra("item_selected_extra", isItemSelected)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

    private fun applyHomeAwayDefaults(
        dialogBinding: DialogAddNewGameBinding,
        defaultSettings: DefaultSetting?
    ) {
        Log.d(logTag, "setHomeAwayDefaults: $defaultSettings")
        // A null setting leaves category and every toggle untouched.
        defaultSettings?.let {
            category = it.category
            // 0 selects practice, 1 selects game, and any other value falls through to scout.
            when (it.game_type) {
                0 -> dialogBinding.toggleGameOption.check(R.id.practice)
                1 -> dialogBinding.toggleGameOption.check(R.id.game)
                else -> dialogBinding.toggleGameOption.check(R.id.scout)
            }

            // For each flag below, 0 selects the off option and any non-zero value selects on.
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

    /**
     * Sets the active dashboard tab.
     *
     * @param tab The tab to activate.
     */
    private fun setDashboardTab(tab: LibrarySection) {
        // Refresh the adapter when leaving the Multi-Stats tab
        if (currentTab == LibrarySection.MULTI_STATS && tab != LibrarySection.MULTI_STATS) {
            gameAdapter.refresh()
        }
        currentTab = tab
        currentFilterState = tab
        // Saved so the chosen tab can be read back under this key later.
        pref.edit {
            putInt("game_dashboard_tab_selected", tab.code)
        }
        // Only the Shared With Me tab sets the locked state; any other tab clears it.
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
            // Uses the tab code directly as the list position to scroll to.
            _binding?.itemList?.scrollToPosition(tab.code)
        }
        if (tab == LibrarySection.PUBLIC_FILM) {
            // Every visit to the Public Film tab requests page 1 again.
            apiClient.getPublicGamesList(userId, 1)
        }
        if (tab == LibrarySection.MULTI_STATS) {
            apiClient.getMultiStatsGamesList()
        } else {
            // Any tab other than Multi-Stats hides the group layer and clears the note text.
            _binding?.groupLayer?.visibility = View.GONE
            _binding?.noteText?.text = ""
        }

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
                    (fragment as GamesDashboardFragment).let { dashboard ->
                        if (dashboard::gameAdapter.isInitialized) {
                            dashboard.gameAdapter.refresh()
                        }
                    }
                }
            }
        }
        // Tab changes made before the repository and adapter are set up change state only; no
        // games are loaded.
        if (dbRepository != null && ::gameAdapter.isInitialized) {
            loadGames(this)
        }
    }

    /**
     * Shares selected games with selected players, teams, and Snipreel highlights.
     */
    private fun shareGames(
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
        // Game id, player ids, team ids and user id are encrypted before sending. Snipreel ids,
        // share mode and the in and end points go as plain values. ShareGameCallback handles the
        // result.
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

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this fragment and
         * outlives any single view; setDashboardTab writes it on every tab change.
         */
        private var currentFilterState: LibrarySection? = null
    }
}

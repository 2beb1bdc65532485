package app.ui2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TeamItemAdapter2
import app.binding.DialogAddNewGameBinding
import app.binding.GamesDashboardBinding
import app.callbacks.DialogCallback
import app.callbacks.GameActionListener
import app.callbacks.GameOptionsListener
import app.callbacks.GamesLoadedListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.callbacks.UserSelectListener
import app.download2.dipToPixelsInt
import app.stats.LibrarySection
import app.stats.UserRole
import app.ui.FullScreenProgressDialog
import app.ui.listeners.GamesTeamsFragment
import app.ui4.GameAdapter
import app.ui4.PlayerListAdapter
import app.ui4.TeamAdapter
import app.viewbinding.VideoLoadErrorDialogBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.ApiParamsModel.AddSchedule
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file shows part of the class GamesDashboardFragment. This part holds the
// static helpers that load the games list and set the empty state, and the
// methods that open the share, inactive and progress dialogs and schedule a game.
// Members used here but declared in other parts:
//   fun filterGames(sequence: CharSequence)
//   fun getPreferences(): SharedPreferences
//   fun getApiClient(): RestClientController
//   fun updateEmptyState()
//   fun showDeleteGameDialog(item: GameItem)
class GamesDashboardFragment : Fragment(),
    View.OnTouchListener, GameActionListener, TeamSelectionListener, TeamSelectListener,
    DialogCallback, UserSelectListener, GameOptionsListener {

    var orgId = 0
    var userId = 0
    var pageIndex = 0
    var gameSelectionListener: GamesLoadedListener? = null
    lateinit var dbRepository: DBRepository
    lateinit var gameAdapter: GameAdapter
    lateinit var searchUSerList: PlayerListAdapter
    lateinit var searchTeamAdapter: TeamAdapter
    var dashboardBinding: GamesDashboardBinding? = null
    val logTag: String? = GamesDashboardFragment::class.java.canonicalName
    val items = ArrayList<GameItem>()
    val filteredGames = ArrayList<GameItem>()
    val availableTabs = ArrayList<Any>()
    var teamList: List<Any> = ArrayList()
    var userList: List<Any> = ArrayList()
    var searchQuery2 = ""
    var currentTab = LibrarySection.EVENT

    companion object {
        fun setEmptyStateVisible(
            binding: DialogAddNewGameBinding,
            visible: Boolean
        ) {
            // Showing restores only the label and the option. ballTrackingView stays as it was, so
            // a view hidden by an earlier call stays hidden until something else shows it.
            if (visible) {
                binding.ballTrackingLabel.visibility = View.VISIBLE
                binding.ballTrackingOption.visibility = View.VISIBLE
            } else {
                // Hiding also hides ballTrackingView, so nothing of the ball tracking block is
                // left on screen.
                binding.ballTrackingLabel.visibility = View.GONE
                binding.ballTrackingOption.visibility = View.GONE
                binding.ballTrackingView.visibility = View.GONE
            }
        }

        fun loadGames(fragment: GamesDashboardFragment) {
            val preferences = fragment.getPreferences()
            val yearFilter = preferences.getInt("selected_year", 0)

            // With no binding nothing runs at all: the list is not cleared and no fetch is made.
            fragment.dashboardBinding?.let { binding ->
                binding.infoText?.text = "STATUS"
                val targetList = fragment.filteredGames
                targetList.clear()

                // The repository is created on first load. requireActivity throws if the fragment
                // is not attached.
                if (!fragment::dbRepository.isInitialized) {
                    fragment.dbRepository = DBRepository(fragment.requireActivity())
                }

                binding.progressBar.visibility = View.VISIBLE

                // The tab is captured before the fetch. Results are shown only if the tab is still
                // the same afterwards. Otherwise they are only logged.
                val targetTab = fragment.currentTab
                var fetchedList = emptyList<GameItem>()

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
                        // A HOME_USER role gets every shared game. Any other role, or no
                        // organization found, gets the org-scoped list.
                        fetchedList = if (org?.roleId == UserRole.HOME_USER.roleId) fragment.dbRepository.getAllSharedGameList() else fragment.dbRepository.getSharedGameListByOrgId() }

                    LibrarySection.LIKED_FILM -> {
                        val org = fragment.dbRepository.getOrganizationByUserId(fragment.userId, fragment.getPreferences().getInt("org_id", 0))
                        if (org?.roleId == UserRole.HOME_USER.roleId) {
                            // A null result leaves fetchedList empty, so the tab shows the empty
                            // state.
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
                            fragment.dbRepository.getMultiStatsGameListByOrg()

                    }
                    LibrarySection.LOCAL_FILM -> {fetchedList = fragment.dbRepository.getAllLocalGameList()}

                    LibrarySection.DELETED_FILM -> {fetchedList = fragment.dbRepository.getDeletedGameListByOrgId()}

                    else -> {
                        fragment.dbRepository.getGameListByOrgId(1)?.let { fetchedList = it }
                    }
                }

                val selectedTeamId = preferences.getInt("team_id", 0)
                val isOrgHome = preferences.getBoolean("is_home_org", false)

                // A home org skips team filtering on every tab. The first matching branch wins, so
                // isOrgHome takes precedence.
                when {
                    isOrgHome -> {
                        targetList.addAll(fetchedList)
                    }

                    // Only these tabs filter by team. TUTORIALS and PUBLIC_FILM fall through to
                    // the else branch unfiltered.
                    fragment.currentTab in arrayOf(LibrarySection.EVENT, LibrarySection.PRACTICES, LibrarySection.SCOUT, LibrarySection.SHARED_WITH_ME, LibrarySection.LIKED_FILM, LibrarySection.LOCAL_FILM, LibrarySection.DELETED_FILM) -> {
                        // A team id of 0 or below means no team is selected, so all fetched games
                        // are kept.
                        if (selectedTeamId > 0) {
                            // A game with null teamMapping never matches and is dropped while a
                            // team is selected.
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

                // The count logged is the fetched size, taken before the team and year filters.
                AnalyticsUtils.logSpecificScreenView(
                    "Games Dashboard",
                    "${fragment.currentTab.name} tab selected; ${fetchedList.size} games listed"
                )

                if (fragment.currentTab == targetTab) {
                    // The spinner is hidden only here, so a stale tab leaves it visible for the
                    // newer load to handle.
                    binding.progressBar.visibility = View.GONE
                    val isDataAvailable = targetList.isNotEmpty()

                    val displayItems =  fragment.items

                    if (isDataAvailable) {
                        val adapter = TeamItemAdapter2(fragment.requireActivity(), fragment.availableTabs.toList(), 1)
                        binding.categorySpinner.adapter = adapter

                        displayItems.clear()

                        // A year of 0 means all years. A set year keeps only games whose gameYear
                        // equals it, e.g. 2 of 5 games for that year leaves 2.
                        if (yearFilter == 0) {
                            val groupedMap = targetList.sortedWith(IndexMapper(25))
                            displayItems.addAll(groupedMap)
                        } else {
                            val yearFilteredList = targetList.filter { item -> item.gameYear == yearFilter }
                            val groupedFilteredMap = yearFilteredList.sortedWith(IndexMapper(26))
                            displayItems.addAll(groupedFilteredMap)
                        }

                        fragment.gameAdapter.updateGames(displayItems, fragment.currentTab == LibrarySection.PUBLIC_FILM, fragment.currentTab == LibrarySection.LOCAL_FILM)
                        // Restores the scroll position saved in pageIndex after the adapter gets
                        // the new list.
                        binding.optionList.scrollToPosition(fragment.pageIndex)

                        // The active search is applied again, because updateGames replaced the
                        // list with the unsearched one.
                        if (!fragment.searchQuery2.isBlank()) { fragment.filterGames(fragment.searchQuery2) }

                        binding.optionList.visibility = View.VISIBLE

                        fragment.updateEmptyState()

                    } else {
                        displayItems.clear()
                        binding.optionList.visibility = View.GONE

                        fragment.updateEmptyState()                    }

                    // Runs for both full and empty results, so the adapter never keeps the
                    // previous tab's rows.
                    fragment.gameAdapter.refreshList()

                    // Any listener set here must be a GamesTeamsFragment, or the cast throws
                    // ClassCastException.
                    fragment.gameSelectionListener?.let {
                        val originalList = fragment.gameAdapter.currentGameList
                        (it as GamesTeamsFragment).loadOrgTeams(originalList)
                    }

                    // Runs after the list and empty state are in place, on the main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch { fragment.checkPendingIntent() }

                } else {
                    Log.d(fragment.logTag, "showGames: tab selection changed")
                }
            }
        }
    }

    override fun scheduleGame(item: GameItem) {
        // The progress dialog is shown before the request is sent.
        showProgressDialog()
        // Ids go out encrypted with the public key. gameType 1 maps to 1 and any other value to 2.
        // A stored team_id of 0 falls back to 1, e.g. 0 is sent as the encrypted "1". A missing
        // key also gives 1.
        val addSchedule = AddSchedule(
            Utils.encryptWithPublicKey(requireContext(),item.id.toString()), item.name, Utils.encryptWithPublicKey(requireContext(),getPreferences().getInt("user_id", 0).toString()),
            (if (item.gameType == 1) 1 else 2), Utils.encryptWithPublicKey(requireContext(),(if (getPreferences().getInt("team_id", 1) != 0) getPreferences().getInt("team_id", 1) else 1).toString())
        )
        getApiClient().addSchedule(addSchedule)
    }

    fun showShareDialog(item: GameItem) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dailog_share_game)
        // Back key and outside touch do not close it. Only btnBack or the share action can.
        dialog.setCancelable(false)

        val etSearch = dialog.findViewById<AppCompatEditText>(R.id.search)
        val support_msg = dialog.findViewById<TextView>(R.id.global_search)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view_items)
        val btnTeams = dialog.findViewById<TextView>(R.id.btn_teams)
        val btnPlayers = dialog.findViewById<TextView>(R.id.btn_players)
        val btnBack = dialog.findViewById<TextView>(R.id.btn_back)
        val btnShare = dialog.findViewById<TextView>(R.id.btn_share)

        // The global search entry starts dimmed and disabled, so it can't be clicked until
        // something enables it again.
        support_msg.alpha = 0.5f
        support_msg.isEnabled = false

        // Both fields share the name filter, so typed text follows the same character rules.
        val inputFilter = Utils.nameInputFilter
        etSearch.filters = arrayOf<InputFilter>(inputFilter)
        support_msg.filters = arrayOf<InputFilter>(inputFilter)

        searchTeamAdapter = TeamAdapter(requireActivity(), this)
        searchUSerList = PlayerListAdapter(requireActivity(), this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val repository = DBRepository(requireContext())

        teamList = repository.getTeamList(orgId)
        userList = repository.getAllUsers()
        // The dialog opens on the player list. The team list is loaded now but only shown when the
        // Teams tab is picked.
        recyclerView.adapter = searchUSerList
        searchUSerList.setPlayers(userList)

        btnBack?.setOnClickListener { dialog.dismiss() }

        // On phones the dialog goes full width. A white inset background leaves 20dp at the sides,
        // 80dp above and 60dp below. Tablets keep the default window.
        if (!dialog.context.resources.getBoolean(R.bool.isTablet)) {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val colorDrawable = ColorDrawable(Color.WHITE)
            val horizontalInset = 20.dipToPixelsInt()
            val topInset = 80.dipToPixelsInt()
            val bottomInset = 60.dipToPixelsInt()
            val insetDrawable = InsetDrawable(colorDrawable, horizontalInset, topInset, horizontalInset, bottomInset)
            dialog.window?.setBackgroundDrawable(insetDrawable)
        }

        // The clicked button is passed first and the other second. 0 selects teams and 1 selects
        // players.
        btnTeams?.setOnClickListener(SearchTabClickListener(this, recyclerView, btnTeams, btnPlayers, 0))
        btnPlayers?.setOnClickListener(SearchTabClickListener(this, recyclerView, btnPlayers, btnTeams, 1))
        etSearch.addTextChangedListener(SearchTextWatcher3(this, support_msg, recyclerView))
        support_msg.setOnClickListener(ActionClickListener(21,this, recyclerView))
        btnShare.setOnClickListener(GameDialogClickListener3(dialog, this,item,3))
        dialog.show()
    }

    fun showOrgInactiveDialog(){
        val alertDialog = Dialog(requireActivity())
        val binding = VideoLoadErrorDialogBinding.inflate(layoutInflater)
        alertDialog.setContentView(binding.root)
        alertDialog.show()
        // The text is set after show(). It still appears because the views are already in the
        // shown dialog.
        binding.txtTitle.text = resources.getString(R.string.org_inactive_title)
        binding.txtTitle.setTextColor(resources.getColor(R.color.colorBlack, null))
        binding.txtDescription.text = resources.getString(R.string.org_inactive_instruction)
        binding.btnBack.setOnClickListener(DialogDismissListener2(alertDialog, 2))
    }

    var dialog2: FullScreenProgressDialog? = null
    fun showProgressDialog(){
        // One dialog instance is reused across calls. Message and cancelable are set again on each
        // show.
        if(dialog2 == null){
            dialog2 = FullScreenProgressDialog(requireActivity())
        }
        dialog2?.setMessage("Please wait...")
        dialog2?.setCancelable(false)
        dialog2?.show()
    }

    override fun onGameClick(item: GameItem) {
        showDeleteGameDialog(item)
    }
}

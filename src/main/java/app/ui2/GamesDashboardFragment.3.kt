package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.helper.widget.Layer
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ScheduleDurationSpinnerAdapter
import app.adapter.TeamItemAdapter2
import app.binding.DialogAddNewGameBinding
import app.binding.FormScreenBinding
import app.callbacks.DialogCallback
import app.callbacks.DialogListener
import app.callbacks.GameActionListener
import app.callbacks.KioskListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.stats.LibrarySection
import app.stats.ScheduleType
import app.stats.UserRole
import app.ui4.GameAdapter
import app.ui4.HighlightsAdapter
import app.ui4.SnipReelAdapter
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.FacilityCamsItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamesDashboardFragment : Fragment(), View.OnTouchListener, GameActionListener,
    TeamSelectionListener, TeamSelectListener, DialogCallback, KioskListener, DialogListener {

    // UI
    var binding: FormScreenBinding? = null

    // Configuration
    val logTag = GamesDashboardFragment::class.java.canonicalName

    // Tabs
    var category: Int = 1
    /**
     * currentTab and currentTab2 must be assigned before showGames runs; reading either earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentTab: LibrarySection
    lateinit var currentTab2: ScheduleType

    //Game adapter for viewing local games
    val items = ArrayList<GameItem>()
    lateinit var gameAdapter: GameAdapter
    lateinit var dbRepository: DBRepository
    var clickedGameItem: GameItem? = null
    var otherTeams: List<RoomsItem>? = null
    var room: RoomsItem? = null
    var allGamesLiveData: LiveData<List<GameItem>>? = null

    // User and preferences
    lateinit var intent: Intent

    var lastClickTime: Long = 0
    val availableTabs = ArrayList<String>()

    // Reel adapters for the share picker
    lateinit var searchSnipReelListAdapter: SnipReelAdapter
    lateinit var shareHighReelListAdapter: HighlightsAdapter

    // Additional state or variables
    val filteredGames = ArrayList<GameItem>()
    var searchQuery2 = ""

    var userId: Int = 0

    var selectTeamDialog: Dialog? = null

    /**
     * Reloads games for the current schedule tab, filters them by team, and refreshes the list,
     * the empty state and the shared-reel adapters.
     */
    fun showGames() {
        binding!!.infoText?.text = "INFO"
        filteredGames.clear()

        // The repository is created on first use and reused on later calls.
        if (!::dbRepository.isInitialized){
            dbRepository = DBRepository(requireActivity())
        }
        binding!!.progressBar.visibility = View.VISIBLE

        // The tab is snapshotted before the fetch, and the list is updated only if currentTab2
        // still equals this snapshot afterwards; otherwise the results are dropped and only
        // logged.
        val expectedTab = currentTab2

        // Fetch the data
        val gameItem = if (expectedTab == ScheduleType.GAME_SCHEDULES) {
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
            // This branch calls the no-argument queries, so results are not narrowed by a schedule
            // type code.
            if (isHomeUser) dbRepository.getAllGameSchedule() else dbRepository.getAllGameScheduleByTypeAndOrg()
        }

        // Filter by team
        if (getPreferences().getBoolean("is_home_org", false)) {
            filteredGames.addAll(gameItem)
        } else {
            // A team_id of 0 or an unset one means no team filter. When the filter applies, games
            // with a null or empty teamMapping are excluded. is_home_org skips this filter
            // entirely.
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

        // The logged count is taken before the team filter, so it can exceed the number of rows
        // shown.
        AnalyticsUtils.logSpecificScreenView(
            "Games Dashboard",
            "${currentTab.name} tab selected; ${gameItem.size} games listed"
        )

        // Update the list only if the tab selection is unchanged
        if (currentTab2 == expectedTab) {
            binding!!.progressBar.visibility = View.GONE
            if (!filteredGames.isEmpty()) {
                // The spinner gets a fresh adapter built from a copy of availableTabs, so later
                // edits to availableTabs do not reach it.
                val teamItemAdapter: TeamItemAdapter2 = TeamItemAdapter2(
                    requireActivity(),
                    availableTabs.toMutableList(),
                    1
                )
                binding!!.categorySpinner.adapter = teamItemAdapter

                // The two flags come from currentTab, the library section, not from the schedule
                // tab in currentTab2.
                gameAdapter.updateGames(
                    filteredGames,
                    currentTab == LibrarySection.PUBLIC_FILM, currentTab == LibrarySection.LOCAL_FILM
                )
                binding!!.optionList.visibility = View.VISIBLE
                updateEmptyState()
            } else {
                binding!!.optionList.visibility = View.GONE
                updateEmptyState()
            }

            // Get Game Share items separately
            CoroutineScope(Dispatchers.Main).launch {
                // Failures here are logged and swallowed; the game list above is already shown by
                // this point.
                try {
                    // Get Search Reels items
                   app.ui4. VIDEOCUTService.getVideoCutList(requireContext())

                    // Filter Search shareGamelistItems based on isGameShared
                   app.ui4. VIDEOCUTService.searchSnipReelList
                        .filter { it.isGameShared == "yes" }
                        .toList().also { filteredList ->
                            searchSnipReelListAdapter.setShareGameItems(filteredList)
                        }

                    // Filter Share Reels items based on isGameShared
                   app.ui4. VIDEOCUTService.hightlightReelList
                        .filter { it.isGameShared == "yes" }
                        .toList().also { filteredList ->
                            shareHighReelListAdapter.setShareGameItems(filteredList)
                        }

                } catch (e: Exception) {
                    Log.e(logTag, "Error fetching share game items", e)
                }
            }
        } else {
            Log.d(logTag, "showGames: tab selection changed")
        }
    }

    fun showReelPicker(item: GameItem, pickHighReels: Boolean) {
        val dialog = Dialog(requireActivity())
        val binding = com.google.android.material.datepicker.c.i(layoutInflater)
        dialog.setContentView(binding.b())
        // Back presses and outside taps do not close this dialog, so it closes only through its
        // own click listeners.
        dialog.setCancelable(false)
        dialog.show()

        // Initialize the Snip Reels Share RecyclerView
        (binding.v as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


        // Pick the adapter for the requested reel type
        if (pickHighReels) {
            if (shareHighReelListAdapter.shareGameItems.isNotEmpty()) {
                (binding.u as TextView).visibility = View.GONE
            } else {
                (binding.u as TextView).visibility = View.VISIBLE
            }
            (binding.d_2 as TextView).text = "Select Hightlight Reels"
            (binding.v as RecyclerView).adapter = shareHighReelListAdapter
        } else {
            if (searchSnipReelListAdapter.shareGameItems.isNotEmpty()) {
                (binding.u as TextView).visibility = View.GONE
            } else {
                (binding.u as TextView).visibility = View.VISIBLE
            }
            (binding.d_2 as TextView).text = "Select Snip Reels"
            (binding.v as RecyclerView).adapter = searchSnipReelListAdapter
        }

        (binding.c_2 as TextView).setOnClickListener(
            GameDialogClickListener3(
                dialog, this@GamesDashboardFragment, item, 2
            )
        )


        (binding.e as TextView).setOnClickListener(
            GameDialogClickListener4(this@GamesDashboardFragment, pickHighReels,
               dialog,item, 4
            )
        )

    }

    override fun startRecordingGame(item: GameItem) {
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
            val bindingDialogBox = com.google.android.material.datepicker.c.g(LayoutInflater.from(requireContext()))
            (bindingDialogBox.v as TextView).text = "Battery Optimization"
            (bindingDialogBox.c_2 as TextView).text =
                "Battery optimization is enabled for this app. Please consider disabling it for best experience."
            (bindingDialogBox.e as Button).text = "Disable"
            (bindingDialogBox.d_2 as Button).text = "Continue"
            (bindingDialogBox.f as Layer).visibility = View.VISIBLE
            (bindingDialogBox.e as Button).visibility = View.VISIBLE

            // show the dialog box.
            val alertDialog = AlertDialog.Builder(requireContext())
                .setView(bindingDialogBox.b()).show()

            (bindingDialogBox.d_2 as Button).setOnClickListener(
                MultiActionClickListener(
                    alertDialog, this, item, 2
                )
            )
            (bindingDialogBox.e as Button).setOnClickListener(
                DialogButtonClickListener(
                    alertDialog, this, 0
                )
            )
            (bindingDialogBox.f as Layer).setOnClickListener(
                ActionClickListener(
                    20, bindingDialogBox, this
                )
            )
        }
    }

    fun bindFacilityCamSettings(
        dialogBoxBinding: DialogAddNewGameBinding,
        defaultSettings: List<DefaultSetting>?,
        list: MutableList<String>, room1: RoomsItem?,
        addFacilityCam: AssignPairFunction
    ) {
        room = room1
        defaultSettings?.apply {
            // Only the first setting with type 1 or 2 is used. With null settings, or none of
            // these types, only room is changed.
            val defaultSetting = find { it.type in arrayOf(1, 2) }
            defaultSetting?.apply {
                // Durations are in seconds and map to fixed spinner positions: 3600 is position 1,
                // 5400 is 2, 7200 is 3, 9000 is 4, and 0 is 0.
                when (facilityCamDuration) {
                    0L -> dialogBoxBinding.recordDurationSpinner.setSelection(0)
                    3600L -> dialogBoxBinding.recordDurationSpinner.setSelection(1)
                    5400L -> dialogBoxBinding.recordDurationSpinner.setSelection(2)
                    7200L -> dialogBoxBinding.recordDurationSpinner.setSelection(3)
                    9000L -> dialogBoxBinding.recordDurationSpinner.setSelection(4)
                    else -> {
                        // Any other duration is written into the second-to-last list entry as
                        // whole minutes, using integer division. For example, 6030 becomes "100
                        // Mins". The list needs at least two entries; position 5 is then selected.
                        list[list.lastIndex - 1] = "${(facilityCamDuration / 60)} Mins"
                        dialogBoxBinding.recordDurationSpinner.adapter =
                            ScheduleDurationSpinnerAdapter(requireActivity(), list)
                        dialogBoxBinding.recordDurationSpinner.setSelection(5)
                        addFacilityCam.invoke(
                            dialogBoxBinding.recordDurationSpinner.adapter as ScheduleDurationSpinnerAdapter,
                            facilityCamDuration
                        )
                    }
                }
                // The room becomes a copy of the room whose id matches facilityCamRoomId, keeping
                // only cams listed in the comma-separated facilityCamUniqueIds. For example, "3,7"
                // keeps cams 3 and 7. A non-numeric piece throws NumberFormatException. Null ids
                // keep no cams. With no matching room, room becomes null and room1 is discarded.
                room =
                    otherTeams?.find { it.id == defaultSetting.facilityCamRoomId }
                        ?.copy(cams = otherTeams?.find { it.id == defaultSetting.facilityCamRoomId }?.cams
                            ?.filterTo(mutableListOf<FacilityCamsItem>()) {
                                val split =
                                    defaultSetting.facilityCamUniqueIds?.split(",")
                                        ?.map { it.toInt() }
                                split?.contains(it.uniqueId) == true
                            })

                val info = StringBuilder()
                room = otherTeams?.find { it.id == defaultSetting.facilityCamRoomId }
                    ?.copy(cams = otherTeams?.find { it.id == defaultSetting.facilityCamRoomId }?.cams
                        ?.filterTo(mutableListOf<FacilityCamsItem>()) {
                            val split =
                                defaultSetting.facilityCamUniqueIds?.split(",")
                                    ?.map { it.toInt() }
                            split?.contains(it.uniqueId) == true
                        })

                val roomName =
                    otherTeams?.find { it.id == defaultSetting.facilityCamRoomId }?.name ?: ""
                // Without a matching room name, the duration controls are hidden and lastClickTime
                // is reset to 0.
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
                    // Produces a label such as "Room (Cam A, Cam B)". A null cams list gives "Room
                    // ()".
                    val camNames = (room?.cams ?: emptyList())
                        .map { it.name }
                    info.append(TextUtils.join(", ", camNames))
                    info.append(")")
                }
                dialogBoxBinding.selectFacilityCameraLabel.text = info.toString()
            }
        }
    }

    override fun onGameClicked(item: GameItem, isHomeOrg: Boolean) {
        // Clear search focus and hide keyboard
        binding!!.nameInput.apply {
            // The keyboard is hidden only when the search field holds focus.
            if (hasFocus()) {
                clearFocus()
                Utils.hideKeyboard(this@GamesDashboardFragment)
            }
        }

        clickedGameItem = item

        when {
            // Games with a positive amount go through the paid check first. Zero or negative
            // amounts load directly.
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

    fun resetGameList() {
        // Hiding groupLayer and blanking noteText here clears the list area together with the list
        // itself.
        gameAdapter.clearGames()
        binding!!.groupLayer?.visibility = View.GONE
        binding!!.noteText?.text = ""
    }

    /**
     * Team fields are hidden only for a home organization. Otherwise their visibility is left
     * untouched, not forced visible.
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
}

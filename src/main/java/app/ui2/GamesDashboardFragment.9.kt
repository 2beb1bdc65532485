package app.ui2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui3.ActionClickListener2
import app.adapter.CategoryAdapter
import app.adapter.MultiTypeAdapter
import app.adapter.TeamItemAdapter2
import app.binding.DialogAddNewGameBinding
import app.download2.dipToPixelsInt
import app.download2.disablePopupFocus
import app.download2.disablePopupTouchModal
import app.download2.toTeamItem
import app.ui.listeners.HostDialogShowListener
import app.stats.StatisticsSection
import app.ui.FullScreenDialog
import app.ui.OrganizationSelectListener
import app.ui.RadioSettingListener
import app.ui.SubscriptionSelectionListener
import app.ui.ToggleCheckListener
import app.callbacks.DialogCallback
import app.callbacks.DialogListener
import app.ui.ItemSelectListener
import app.callbacks.KioskListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.ui4.PlayerListAdapter
import app.ui4.TeamAdapter2
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamMappingItem
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Hosts the games dashboard and builds the create/edit game and delete game dialogs. The fragment
 * itself acts as the touch, selection and dialog listener for them.
 */
class GamesDashboardFragment : Fragment(), View.OnTouchListener, ItemSelectListener<GameItem>, TeamSelectionListener,
        TeamSelectListener, DialogCallback, KioskListener, DialogListener {

    companion object {
        /**
         * Shared by every instance of this fragment. It sets the initial game type when no team is
         * saved.
         */
        var currentSection: StatisticsSection? = null
    }

    var orgId = 0
    var game: GameItem? = null
    var gameDialog: FullScreenDialog? = null
    var otherTeams: List<TeamItem>? = null
    var room: RoomsItem? = null
    lateinit var createGameDialogBinding: DialogAddNewGameBinding
    lateinit var dbRepository: DBRepository
    lateinit var facilityAdapter: PlayerListAdapter
    lateinit var selectedTeamRecyclerAdapter: TeamAdapter2
    var category = 1
    var selectedTeams = arrayListOf<TeamItem>()
    var facilityTeams: List<TeamMappingItem> = ArrayList()
    var homeTeam: TeamItem = Utils.createDefaultTeam()
    var awayTeam: TeamItem = Utils.createDefaultTeam()

    /**
     * Builds and shows the full-screen create/edit dialog. isEdit with updateGame edits that game,
     * and item alone prefills a new game from it.
     */
    fun showCreateGameDialog(
        isEdit: Boolean,
        updateGame: GameItem?,
        item: GameItem?
    ) {
        // Defaults of the saved team, or of team id 0 when none is stored.
        val teamSetting = dbRepository.getDefaultSetting(preferences.getInt("team_id", 0))

        dbRepository.getOrganizationByUserIdAndOrgId(
            preferences.getInt("user_id", 0), preferences.getInt("org_id", 0))

        // Only one create/edit dialog is kept. A visible one is dismissed and dropped before the
        // new one replaces the field.
        if (gameDialog != null && gameDialog!!.isShowing) {
            gameDialog!!.dismiss()
            gameDialog = null
        }
        gameDialog = FullScreenDialog(requireActivity())
        // These Ref holders are shared with the listeners created below. Toggles and pickers write
        // into them, and the create and upload listeners read the current values when clicked.
        // Plain locals would freeze the values at construction time.
        val selectedHour = Ref.IntRef()
        val selectedMinute = Ref.IntRef()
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
        val subscriptionPeriod = Ref.ObjectRef<Long>()
        // Defaults apply until a listener or an edited game overwrites them: game type 1, home
        // venue 1, no subscription period (0) and no chosen duration (-1).
        subscriptionPeriod.element = 0L
        val selectedDuration = Ref.LongRef()
        selectedDuration.element = -1L
        val timeStamp = Ref.LongRef()
        val permalinkTeamList = ArrayList<TeamItem>()
        val facilityTimeDurationAdapter = Ref.ObjectRef<CategoryAdapter>()
        // The placeholder always sits at index 0 of the team spinner, ahead of the organization's
        // teams.
        val permalinkTeam = Utils.createTeam("Choose Other Teams")
        // Other teams and room are reset on every open so values from a previous dialog never leak
        // into this one.
        this.otherTeams = null
        room = null
        permalinkTeamList.add(permalinkTeam)
        permalinkTeamList.addAll(dbRepository.getTeamList(orgId).toMutableList())

        // Only a new game resets both sides. When editing, the current home and away teams stay
        // until the game's mappings replace them.
        if (updateGame == null) {
            homeTeam = Utils.createDefaultTeam()
            awayTeam = Utils.createDefaultTeam()
        }

        val permalinkTeamAdapter = TeamItemAdapter2(requireActivity(), permalinkTeamList, 1)
        val userId = preferences.getInt("user_id", 0)
        val organizations = ArrayList<Organization>()
        val organizationByUserId = dbRepository.getOrganizationByUserId(userId, orgId)
        if (organizationByUserId != null) {
            organizations.add(organizationByUserId)
        }
        val orgAdapter = MultiTypeAdapter(requireActivity(), organizations, 3)
        selectedTeamRecyclerAdapter = TeamAdapter2(requireContext())
        // The durations are copied into a mutable list because the custom entry is rewritten when
        // an edited game has a non-standard duration.
        val selectedDurations = resources.getStringArray(R.array.schedule_duration).toCollection(ArrayList())
        facilityTimeDurationAdapter.element = CategoryAdapter(requireActivity(), selectedDurations)
        val categories = dbRepository.getGameCategories()
        val categoryAdapter = MultiTypeAdapter(requireActivity(), categories, 0)
        val subscriptionAdapter = MultiTypeAdapter(requireActivity(), Utils.getDurationOptions(), 9)
        // A new game has no id, so 0 is sent.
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

            // The window layout and gravity are set after show().
            show()

            window?.setGravity(Gravity.CENTER)

            setOnShowListener(HostDialogShowListener(this, 7))
            // Phones fill the screen behind a transparent inset background. At density 2.0 the
            // insets are 30 px at the sides, 160 px on top and 120 px at the bottom. Tablets fill
            // the window with the default background.
            if (!context.resources.getBoolean(R.bool.isTablet)) {
                // Set MATCH_PARENT for width and height to make the dialog fullscreen
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // Create a custom background drawable with padding
                val padding = ColorDrawable(Color.TRANSPARENT) // Transparent background
                val leftPaddingPx = 15.dipToPixelsInt() // Convert dp to px
                val topPaddingPx = 80.dipToPixelsInt()
                val rightPaddingPx = 15.dipToPixelsInt()
                val bottomPaddingPx = 60.dipToPixelsInt()

                // Create an inset drawable with padding
                val insetDrawable = InsetDrawable(padding, leftPaddingPx, topPaddingPx, rightPaddingPx, bottomPaddingPx)

                // Set the inset drawable as the window background
                window?.setBackgroundDrawable(insetDrawable)
            } else {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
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

            // A nonzero saved team id becomes the fixed home team. The lookup must succeed,
            // because the !! throws on a missing team.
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
                gameCategoryLayer.visibility = View.VISIBLE
                gameCategorySpinner.isEnabled = true
                selectedMyTeamName.text = homeTeam.name
                clearMyTeamImage.visibility = View.VISIBLE
                selectedMyTeamName.visibility = View.VISIBLE
                selectMyTeamLabel.isEnabled = true
                selectMyTeamLabel.alpha = 1f
                clearMyTeamImage.isEnabled = true
                // With no saved team, the starting game type follows the section the user came
                // from. Null or any other section keeps game type 1 and checks no toggle.
                when (currentSection) {
                    StatisticsSection.EVENT -> {
                        gameType.element = 1
                        toggleGameOption.check(R.id.game)
                    }

                    StatisticsSection.PRACTICES -> {
                        gameType.element = 0
                        toggleGameOption.check(R.id.practice)
                    }

                    StatisticsSection.SCOUT -> {
                        gameType.element = 2
                        toggleGameOption.check(R.id.scout)
                    }

                    else -> {}
                }
            }

            val isHomeOrg = preferences.getBoolean("is_home_org", false)

            if (isHomeOrg) {
                monetizeGameLabel.visibility = View.GONE
                monetizeGameOption.visibility = View.GONE
                otherContainer?.visibility = View.GONE
            } else {
                monetizeGameLabel.visibility = View.VISIBLE
                monetizeGameOption.visibility = View.VISIBLE
                otherContainer?.visibility = View.VISIBLE
            }

            gameNameInput.filters = arrayOf(Utils.getDefaultOption())

            uploadVideoButton.visibility = if (isEdit) View.GONE else View.VISIBLE
            uploadVideoContainer?.visibility = if (isEdit) View.GONE else View.VISIBLE
            // This is null for a new game, which leaves the venue type controls and the team side
            // listeners without mappings.
            val mappings = updateGame?.id?.let { dbRepository.getStatTeamsByGameId(it) }

            hideHomeOrgFields(createGameDialogBinding)

            // The venue type can only be changed while the game has no recorded stats
            if (!mappings.isNullOrEmpty()) {
                val firstTeamStat = mappings.first().statCount
                // Only the first mapping's count decides. A null count is treated like recorded
                // stats and locks the venue type. When there are no mappings, the enabled state is
                // left as inflated.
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
                // A game with broadcasting mode 2 and a nonzero status cannot take an uploaded
                // video.
                if (updateGame?.isLiveBroadcasting == 2 && updateGame.status != 0) {
                    uploadVideoButton.visibility = View.GONE
                    uploadVideoContainer?.visibility = View.GONE
                }
                val videoAnalytics = updateGame?.status ?: 0
                val liveStreamingOffButton = liveStreamingOffButton
                val liveStreamingOnButton = liveStreamingOnButton

                // Once the game has a nonzero status or upload status, the live-streaming choice
                // is locked. Locked controls are drawn at half opacity.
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
                // Status 5 counts as live broadcasting. Together with a low-stream status of 2 it
                // locks public visibility, ball tracking and the game date.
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
                // A type-1 team default picks the starting category. Otherwise the first category
                // is selected.
                val list = teamSetting?.filter { it.type == 1 }
                if (!list.isNullOrEmpty()) {
                    val defaultCategory = teamSetting?.first()?.category ?: 1
                    val categoryItem = dbRepository.getGameCategoriesById(defaultCategory)
                    it.setSelection(categories.indexOf(categoryItem))
                } else {
                    it.setSelection(0)
                }
            }

            recordDurationSpinner.apply {
                adapter = facilityTimeDurationAdapter.element
            }.also {
                // Start-now stays disabled and dimmed when the dialog opens.
                it.setSelection(0)
                startNowToggle.isEnabled = false
                startNowToggle.alpha = 0.5f
                it.disablePopupTouchModal()
                it.onItemSelectedListener =
                    ScheduleSelectionListener(this@GamesDashboardFragment, selectedDuration, this, selectedDurations, facilityTimeDurationAdapter)
                // facilityCamDuration is in seconds. 0 selects index 0, 3600 index 1, 5400 index
                // 2, 7200 index 3 and 9000 index 4. Any other value goes into the custom entry as
                // whole minutes, so 4500 becomes "75 Mins" at index 5.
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

                        // This replaces the adapter inside the shared holder, so
                        // ScheduleSelectionListener and FacilityRoomCallback see the new instance.
                        // The spinner keeps the adapter it was given above.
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

            gameCategorySpinner.onItemSelectedListener = CategorySpinnerListener(this@GamesDashboardFragment, categories, this)

            subscriptionPeriodSpinner.onItemSelectedListener = SubscriptionSelectionListener(
                subscriptionPeriod, this@GamesDashboardFragment, timeStamp, 5)

            gameDateInput.setOnClickListener(
                ActionClickListener2(this@GamesDashboardFragment, timeStamp, selectedHour, selectedMinute, this, 8)
            )
            toggleGameOption.setOnCheckedChangeListener(RadioSettingListener(gameType, 22))
            toggleAiOption.setOnCheckedChangeListener(RadioSettingListener(isAiEnable, 23))
            liveStreamingOption.setOnCheckedChangeListener(ToggleCheckListener(isLiveStreaming, this, 4))
            togglePublicOption.setOnCheckedChangeListener(RadioSettingListener(isPublic, 24))
            toggleUploadToWebOption.setOnCheckedChangeListener(RadioSettingListener(isUploadToWeb, 25))

            statVisibilityLayer.visibility = View.VISIBLE
            statVisibilityGroup.setOnCheckedChangeListener(RadioSettingListener(statReportVisibility, 26))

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
            // The create listener gets the holders rather than their values, so selections made
            // after this point still reach it.
            createButton.setOnClickListener(
                CreateGameClickListener2(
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
                FilterClickListener2(
                    this@GamesDashboardFragment,
                    12,
                )
            )

            // Both clear icons start hidden. The mapping and edit branches below may show the away
            // icon again.
            clearAwayTeamImage.visibility = View.GONE
            clearMyTeamImage.visibility = View.GONE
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
            if (!teamMappings.isNullOrEmpty()) {
                val homeMappings = mutableListOf<TeamMappingItem>()
                teamMappings.forEach {
                    if (it.type == 1) {
                        homeMappings.add(it)
                    }
                }
                if (homeMappings.isNotEmpty()) {
                    val teamName = homeMappings.first().name
                    // A mapping name containing "Generic" sets the fourth TeamItem field to 1.
                    // Only the first mapping of each type is used.
                    homeTeam = TeamItem(
                        0, teamName, 0, if (teamName.contains("Generic")) 1 else 0, 0, 0,
                        0, "", "", "", "", "",
                        homeMappings.first().team_id, emptyList(), "", 0L
                    )
                }
                selectedMyTeamName.text = homeTeam.name ?: ""
                homeTeam.name
                // While mappings exist, the home team cannot be cleared from this dialog.
                clearMyTeamImage.visibility = View.GONE
                val awayMappings = mutableListOf<TeamMappingItem>()
                teamMappings.forEach {
                    if (it.type == 2) {
                        awayMappings.add(it)
                    }
                }
                if (awayMappings.isNotEmpty()) {
                    val teamName = awayMappings.first().name
                    awayTeam = TeamItem(
                        0, teamName, 0, if (teamName.contains("Generic")) 1 else 0, 0, 0,
                        0, "", "", "", "", "",
                        awayMappings.first().team_id, emptyList(), "", 0L
                    )
                }
                selectedAwayTeamName.text = awayTeam.name ?: ""
                // With no away team name, both the name and its clear icon stay hidden.
                selectedAwayTeamName.visibility = if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                clearAwayTeamImage.visibility = if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                clearMyTeamImage.visibility = View.GONE
            } else {
                clearAwayTeamImage.visibility = View.GONE
                clearMyTeamImage.visibility = View.GONE
            }
            selectOtherTeamsLabel?.setOnClickListener(
                GameDialogClickListener4(
                    this@GamesDashboardFragment,
                    updateGame,
                    item,
                    isEdit,
                    3
                )
            )
            selectTeamSpinner.onItemSelectedListener = CategorySpinnerListener(permalinkTeamList, this@GamesDashboardFragment, this)
            selectTeamSpinner.disablePopupFocus()

            // This runs both when editing and when a game is passed as a template. The edited game
            // wins when both are present.
            if (isEdit || item != null) {
                // Edit the given game, or prefill from the game passed as template
                val sourceGame = updateGame ?: item
                // Without a source organization, the saved org id is used, which is 0 when none is
                // stored.
                organizationId.element = sourceGame?.organizationId ?: preferences.getInt("org_id", 0)
                val name = sourceGame?.name
                gameNameInput.setText(name)
                category = sourceGame?.category ?: 1
                // Category 6 games show no home or away team selection.
                if (category == 6) {
                    selectMyTeamLabel.visibility = View.GONE
                    selectedMyTeamName.visibility = View.GONE
                    clearMyTeamImage.visibility = View.GONE
                    selectAwayTeamLabel.visibility = View.GONE
                    selectedAwayTeamName.visibility = View.GONE
                    clearAwayTeamImage.visibility = View.GONE
                }
                val selectedCategory = categories.find {
                    it.id == category
                }
                gameCategorySpinner.setSelection(categories.indexOf(selectedCategory))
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
                // Home team priority: the source game's first type-1 mapping, then the saved team,
                // then the edited game's type-1 mapping looked up locally. A nonzero saved team
                // id, or a mapped team id, must exist in the local database because the !! throws
                // otherwise.
                if (listHomeTeam.isNotEmpty()) {
                    val teamName = listHomeTeam.first().name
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
                if (listAwayTeam.isNotEmpty()) {
                    val teamName = listAwayTeam.first().name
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
                    homeTeam = team
                    homeTeam.team_type = 0
                } else {
                    val updateAwayTeams = mutableListOf<TeamMappingItem>()
                    updateGame?.teamMapping?.forEach {
                        if (it.type == 2) {
                            updateAwayTeams.add(it)
                        }
                    }
                    if (updateAwayTeams.isNotEmpty()) {
                        val team = dbRepository.getTeamById(updateAwayTeams.first().team_id ?: 0)!!
                        homeTeam = team
                        homeTeam.team_type = 0
                    }
                }

                // This is bound to the view lifecycle, so the observer stops when the fragment's
                // view is destroyed. A template-only prefill queries game id 0.
                val itemGames = dbRepository.getStatTeamsByGameIdLiveData(updateGame?.id ?: 0)
                itemGames?.observe(viewLifecycleOwner, CreateGameDialogCallback(this@GamesDashboardFragment, sourceGame, this))
                // Any game type other than 0 or 1, null included, is shown as scout.
                if (sourceGame?.gameType == 0) {
                    toggleGameOption.check(R.id.practice)
                } else if (sourceGame?.gameType == 1) {
                    toggleGameOption.check(R.id.game)
                } else {
                    toggleGameOption.check(R.id.scout)
                }
                // For each on/off toggle below, only an exact 0 selects "off". Null or any other
                // value selects "on".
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
                // Any positive amount marks the game as paid and reveals the rate and period
                // controls. The seek bar takes the rounded rate, so 4.6 shows as 5.
                if ((sourceGame?.amount ?: 0.0) > 0.0) {
                    monetizeGameOption.check(R.id.monetize_game_paid)
                    rateSeekBar.visibility = View.VISIBLE
                    selectedRateLabel.visibility = View.VISIBLE
                    subscriptionPeriodSpinner.visibility = View.VISIBLE
                    rate.element = sourceGame?.amount ?: 0.0

                    subscriptionPeriod.element = sourceGame?.timeToFree ?: 0L
                    rateSeekBar.progress = rate.element.roundToInt()
                    // The period spinner position comes from timeToFree measured against the game
                    // timestamp.
                    subscriptionPeriodSpinner.setSelection(
                        getWeekBucket(
                            sourceGame?.timeToFree ?: 0L,
                            timeStamp.element
                        )
                    )
                }
                createGameLabel.text = "Update Game"
                createButton.text = "Update"
                // Names ending in "-superAdmin" are skipped. A lone team with id 0 counts as no
                // selection, and the list is hidden when nothing remains.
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

                // The toggles were checked above while their listeners were already attached, and
                // check() fires those listeners. Resetting every holder here makes the source
                // game's values win, with null falling back to 1 for game type and 0 for the rest.
                gameType.element = sourceGame?.gameType ?: 1
                isAiEnable.element = sourceGame?.aiEnable ?: 0
                isPublic.element = sourceGame?.game_public ?: 0
                isBallTrackable.element = sourceGame?.balltracking ?: 0
                isUploadToWeb.element = sourceGame?.postToWebsite ?: 0
                isLiveStreaming.element = sourceGame?.isLiveBroadcasting ?: 0
                isStatsEnable.element = sourceGame?.stat_enable ?: 0
                statReportVisibility.element = sourceGame?.statReportVisibility ?: 0
                // The field is cleared so this method works only from the local source game.
                game = null
            } else {
                // New games start at the current time in epoch seconds, the unit timeStamp holds
                // throughout.
                timeStamp.element = Calendar.getInstance().timeInMillis / 1000
                gameDateInput.setText(Utils.formatDateParts(timeStamp.element))
            }

            val currentTeamId = preferences.getInt("team_id", 0)
            val currentTeam = dbRepository.getTeamById(preferences.getInt("team_id", 0))
            if (currentTeam != null) {
                currentTeamName?.text = currentTeam.name
            } else {
                currentTeamName?.visibility = View.INVISIBLE
            }
            // Team defaults apply only to new games, and only when at least one default of type 1
            // exists. Home and away come from the first such entry.
            if (!isEdit) {
                // Prefill a new game from the team's default settings
                val teamDefaults = dbRepository.getDefaultSetting(currentTeamId)
                val defaultsOfTypeOne = teamDefaults?.filter { it.type == 1 }
                if (!defaultsOfTypeOne.isNullOrEmpty()) {
                    bindFacilityCamSettings(this, teamDefaults, selectedDurations, room, CamSelectionCallback(facilityTimeDurationAdapter, selectedDuration, 1))
                    applyHomeAwayDefaults(createGameDialogBinding, teamDefaults?.filter { it.type == 1 }?.first())
                }
            }
        }
    }

    /**
     * Nothing is shown while the fragment has no activity. The dialog cannot be cancelled, so it
     * closes only through its buttons' listeners.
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
                GameDialogClickListener3(
                    this@GamesDashboardFragment,
                    game,
                    dialog1,
                    0,
                )
            )
            cancel.setOnClickListener(
                DialogDismissListener2(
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
}

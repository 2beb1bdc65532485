/*
 * Validates the add-game form and sends it to the server, either as a new game or as an update to
 * an existing one. The two constructors fill the same generic fields with different Refs, so
 * extra, state, extraValue and selectedTeam mean different things per mode, and onClick casts them
 * back to their concrete types before use. In mode 0 the checks run in this order: network, name,
 * date, price and period, then schedule duration. Mode 0 then builds a comma-joined team-id
 * string, reads user and org ids from preferences and enqueues a create request with encrypted
 * ids. Mode 1 checks only name and date, then calls RestClientController.updateGame with a
 * dialog-dismiss callback.
 */
package app.ui2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.DialogAddNewGameBinding
import app.download2.showToastAsync
import app.ui.FullScreenDialog
import app.ui4.SelectedTeamsAdapter
import com.garlato.snipbackai.data.FacilityCamsItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.CreateGameParams
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.utils.Utils
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Click handler for the game form, with the mode chosen by the constructor. Mode 0 validates input
 * and creates a new game from FacilityGamesFragment. Mode 1 sends an update for an existing
 * game from SelectTeamFragment. The Ref holders are shared with the caller, so values are read at
 * click time, and writes to them (the team id string, the org id) are seen by the caller too.
 */
class CreateGameClickListener : View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 is set by the FacilityGamesFragment constructor and 1 by the
     * SelectTeamFragment one, and any other value falls into the update branch.
     */
    val mode: Int
    val fragment: Fragment
    val binding: DialogAddNewGameBinding
    /**
     * Holds the price DoubleRef in mode 0 and the SelectedTeamsAdapter in mode 1, so onClick must
     * cast it to the type that matches mode.
     */
    val extra: Any
    /**
     * Holds the team-id string Ref in mode 0 and the FullScreenDialog to dismiss in mode 1.
     */
    val state: Any
    /**
     * Holds the game-date LongRef in mode 0 and the game-category IntRef in mode 1; Kotlin Ref
     * holders are Serializable, which is why both fit this type.
     */
    val extraValue: Serializable
    /**
     * In mode 0 this carries the selected period as a Long? (null or 0 means none), while in mode
     * 1 onClick overwrites it with the comma-joined team-id string.
     */
    val selectedTeam: Ref.ObjectRef<Any?>
    val scheduledDuration: Ref.LongRef
    val selectedOrg: Ref.IntRef
    val gameOrPractice: Ref.IntRef
    val aiEnabled: Ref.IntRef
    val publicEnabled: Ref.IntRef
    val uploadToWebEnabled: Ref.IntRef
    val ballTrackingEnabled: Ref.IntRef
    val liveStreaming: Ref.IntRef
    val statVisibilityPublic: Ref.IntRef
    val venueType: Ref.IntRef

    /**
     * False with a null game in mode 0 and true with a non-null game in mode 1, so game!! in the
     * update branch cannot fail for objects built by these constructors.
     */
    val isUpdate: Boolean
    val game: GameItem?

    constructor(
        fragment: FacilityGamesFragment,
        binding: DialogAddNewGameBinding,
        selectedPrice: Ref.DoubleRef,
        selectedPeriod: Ref.ObjectRef<*>,
        scheduledDuration: Ref.LongRef,
        selectedTeamIds: Ref.ObjectRef<*>,
        selectedOrg: Ref.IntRef,
        gameDateTimestamp: Ref.LongRef,
        gameOrPractice: Ref.IntRef,
        aiEnabled: Ref.IntRef,
        publicEnabled: Ref.IntRef,
        uploadToWebEnabled: Ref.IntRef,
        ballTrackingEnabled: Ref.IntRef,
        liveStreaming: Ref.IntRef,
        statVisibilityPublic: Ref.IntRef,
        venueType: Ref.IntRef
    ) {
        // Create mode pairs each argument with its same-named field, apart from the generic slots
        // extra, state, extraValue and selectedTeam.
        mode = 0
        this.fragment = fragment
        this.binding = binding
        extra = selectedPrice
        // The unchecked cast lets the listener write to this Ref later; the caller's Ref object is
        // kept, not copied.
        this.selectedTeam = selectedPeriod as Ref.ObjectRef<Any?>
        this.scheduledDuration = scheduledDuration
        state = selectedTeamIds
        this.selectedOrg = selectedOrg
        extraValue = gameDateTimestamp
        this.gameOrPractice = gameOrPractice
        this.aiEnabled = aiEnabled
        this.publicEnabled = publicEnabled
        this.uploadToWebEnabled = uploadToWebEnabled
        this.ballTrackingEnabled = ballTrackingEnabled
        this.liveStreaming = liveStreaming
        this.statVisibilityPublic = statVisibilityPublic
        this.venueType = venueType

        isUpdate = false
        game = null
    }

    /**
     * Update mode uses a different argument order, so onClick reads each setting from the field it
     * was stored in here, not from the field with the matching name.
     */
    constructor(
        binding: DialogAddNewGameBinding,
        homeTeamFragment: SelectTeamFragment,
        teamAdapter: SelectedTeamsAdapter,
        selectedTeam: Ref.ObjectRef<*>,
        timestamp: Ref.LongRef,
        gameOrPractice: Ref.IntRef,
        aiEnabled: Ref.IntRef,
        publicEnabled: Ref.IntRef,
        uploadToWebEnabled: Ref.IntRef,
        ballTrackingEnabled: Ref.IntRef,
        selectedOrg: Ref.IntRef,
        dialog: FullScreenDialog,
        game: GameItem,
        liveStreaming: Ref.IntRef,
        statVisibilityPublic: Ref.IntRef,
        venueType: Ref.IntRef,
        gameCategory: Ref.IntRef
    ) {
        mode = 1
        this.binding = binding
        fragment = homeTeamFragment
        extra = teamAdapter
        // In this mode the Ref receives the team-id string that onClick builds, so the caller sees
        // the final string after a click.
        this.selectedTeam = selectedTeam as Ref.ObjectRef<Any?>
        // In update mode the settings are stored one field over compared to the create mode
        this.scheduledDuration = timestamp
        this.selectedOrg = gameOrPractice
        this.gameOrPractice = aiEnabled
        this.aiEnabled = publicEnabled
        this.publicEnabled = uploadToWebEnabled
        this.uploadToWebEnabled = ballTrackingEnabled
        this.ballTrackingEnabled = selectedOrg

        state = dialog
        isUpdate = true
        this.game = game
        this.liveStreaming = liveStreaming
        this.statVisibilityPublic = statVisibilityPublic
        this.venueType = venueType
        extraValue = gameCategory
    }

    /**
     * Runs on every click, so the Refs are read fresh each time and the latest choices in the form
     * are the ones sent.
     */
    override fun onClick(view: View) {
        // The fields are copied into locals before branching, but the Ref objects are still
        // shared, so reads of .element see the current values.
        val fragment = fragment
        val game = game
        val binding = binding
        val venueType = venueType
        val statVisibilityPublic = statVisibilityPublic
        val liveStreaming = liveStreaming
        val ballTrackingEnabled = ballTrackingEnabled
        val uploadToWebEnabled = uploadToWebEnabled
        val publicEnabled = publicEnabled
        val aiEnabled = aiEnabled
        val gameOrPractice = gameOrPractice
        val selectedOrg = selectedOrg
        val scheduledDuration = scheduledDuration
        val selectedTeam = selectedTeam
        val extra = extra
        val extraValue = extraValue
        val state = state
        val mode = mode
        when (mode) {
            0 -> {
                // These casts only hold because mode 0 is set solely by the first constructor,
                // which stores these exact types.
                val createGameDialogFragment: FacilityGamesFragment = fragment as FacilityGamesFragment
                val selectedPrice = extra as Ref.DoubleRef
                val selectedTeamIds = state as Ref.ObjectRef<Any?>
                val gameDateTimestamp = extraValue as Ref.LongRef

                // The network check comes first, so an offline click shows a toast and sends
                // nothing, even when the form is empty.
                if (!Utils.reportNetworkType(createGameDialogFragment.requireActivity())) {
                    showToastAsync(createGameDialogFragment.requireContext(), "Please check your internet connection", false)
                } else {
                    val text = binding.gameNameInput.text
                    if (text.length == 0) {
                        showToastAsync(createGameDialogFragment.requireContext(), "Enter game name", false)
                    } else {
                        val text2 = binding.gameDateInput.text
                        if (text2.length == 0) {
                            showToastAsync(createGameDialogFragment.requireContext(), "Enter game date", false)
                        } else if (selectedPrice.element <= 0.0 || (selectedTeam.element as Long?) != 0L && selectedTeam.element != null) {
                            // The schedule duration must be positive; 0 or a negative value stops
                            // here with a toast.
                            if (scheduledDuration.element <= 0) {
                                showToastAsync(createGameDialogFragment.requireContext(), "Please select schedule duration", false)
                            } else {
                                // Joins the adapter's team ids with commas, e.g. ids 3 and 7 give
                                // "3,7"; no teams leaves "". The result goes into the caller's
                                // Ref.
                                selectedTeamIds.element = ""
                                for (team in createGameDialogFragment.selectedTeamAdapter.teams) {
                                    selectedTeamIds.element = if ((selectedTeamIds.element as CharSequence).length == 0) {
                                        team.id.toString()
                                    } else {
                                        selectedTeamIds.element.toString() + "," + team.id
                                    }
                                }
                                if ((selectedTeamIds.element as CharSequence).length == 0) {
                                    selectedTeamIds.element = ""
                                }
                                if (!isUpdate) {
                                    // Copies the stored org id, or 0 when none is stored, into the
                                    // shared Ref, so the caller also sees the org that was sent.
                                    selectedOrg.element = createGameDialogFragment.getPreferences().getInt("org_id", 0)
                                }
                                val gameName = binding.gameNameInput.text.toString()
                                val gameDate = gameDateTimestamp.element
                                val gameOrPracticeValue = gameOrPractice.element
                                val aiEnabledValue = aiEnabled.element
                                val publicEnabledValue = publicEnabled.element
                                val uploadToWebValue = uploadToWebEnabled.element
                                val ballTrackingValue = ballTrackingEnabled.element
                                val orgId = selectedOrg.element
                                // Safe to cast only because the loop above has just replaced the
                                // element with a String.
                                val homeTeamIdsString = selectedTeamIds.element as String
                                // Throws if the fragment has no create-game dialog; the dialog is
                                // needed for the callbacks below.
                                val dialog = createGameDialogFragment.createGameDialog!!
                                val liveStreamingValue = liveStreaming.element
                                val statVisibilityValue = statVisibilityPublic.element

                                val venueTypeValue: Int = venueType.element
                                val gameCategory = createGameDialogFragment.gameCategory
                                val price = selectedPrice.element
                                // In this mode selectedTeam holds the period, which is sent as
                                // timetofree or as the period argument of updateGame.
                                val period = selectedTeam.element as Long?
                                val duration = scheduledDuration.element
                                // Mode 0 is Context.MODE_PRIVATE; a missing user_id or unique_id
                                // reads as 0.
                                val userId = createGameDialogFragment.requireActivity().getSharedPreferences("ai_preferences", 0).getInt("user_id", 0)
                                val uniqueId = createGameDialogFragment.requireActivity().getSharedPreferences("ai_preferences", 0).getInt("unique_id", 0)

                                // Shown before the request is built, so the user sees progress
                                // while the call runs.
                                createGameDialogFragment.showProgressDialog()

                                var cameraNames: List<String?>? = null
                                // Keeps the room cameras whose uniqueId is in selectedCamIds, in
                                // the room's order, and maps them to their names; if the room has
                                // no cam list, cameraNames stays null.
                                val facilityCams = createGameDialogFragment.selectedRoom.cams
                                if (facilityCams != null) {
                                    val filteredCams = ArrayList<FacilityCamsItem>()

                                    for (cam in facilityCams) {
                                        if (createGameDialogFragment.selectedCamIds.contains(cam.uniqueId)) {
                                            filteredCams.add(cam)
                                        }
                                    }

                                    // Map to list of names
                                    cameraNames = (filteredCams.map { it.name })
                                }

                                // The update path needs the fragment attached to an activity and a
                                // non-null game; if either is missing, no request is sent.
                                if (isUpdate) {
                                    val activity = createGameDialogFragment.getActivity()
                                    val restClientController = if (activity != null) RestClientController(activity) else null
                                    if (game != null) {
                                        val gameId = game.id
                                        if (restClientController != null) {
                                            // The room id, the selected camera ids joined by
                                            // commas and the start-now toggle as 1 or 0 are sent
                                            // with the settings, and DialogDismissCallback gets
                                            // the dialog with code 0.
                                            restClientController.updateGame(
                                                gameId,
                                                gameName,
                                                gameDate,
                                                uploadToWebValue,
                                                gameOrPracticeValue,
                                                publicEnabledValue,
                                                homeTeamIdsString,
                                                ballTrackingValue,
                                                liveStreamingValue,
                                                aiEnabledValue,
                                                createGameDialogFragment.homeTeam.id ?: 0,
                                                createGameDialogFragment.awayTeam.id ?: 0,
                                                createGameDialogFragment.homeTeam.team_type ?: 0,
                                                createGameDialogFragment.awayTeam.team_type ?: 0,
                                                venueTypeValue,
                                                statVisibilityValue,
                                                gameCategory,
                                                price,
                                                period,
                                                createGameDialogFragment.selectedRoom.id,
                                                createGameDialogFragment.selectedCamIds.joinToString(",") { it.toString() },
                                                duration,
                                                if (createGameDialogFragment.createGameDialogBinding.startNowToggle.isChecked) 1 else 0,
                                                DialogDismissCallback(dialog, 0)
                                            )
                                        }
                                    }
                                } else {
                                    // Builds the Retrofit service for ApiInterface and a
                                    // CreateGameParams. Utils.encryptWithPublicKey encrypts the
                                    // user id, unique id, team ids, org id, both team ids and the
                                    // category before they are sent.
                                    var createGameCall = RetrofitInstance.getRetrofitInstance(
                                        createGameDialogFragment.requireActivity()
                                    ).create(ApiInterface::class.java).createNewGame(
                                        CreateGameParams(
                                            gameName,
                                            gameDate,
                                            Utils.encryptWithPublicKey(
                                                createGameDialogFragment.requireContext(),
                                                userId.toString()
                                            ),
                                            Utils.encryptWithPublicKey(
                                                createGameDialogFragment.requireContext(),
                                                uniqueId.toString()
                                            ),
                                            0,
                                            aiEnabledValue,
                                            Utils.encryptWithPublicKey(
                                                createGameDialogFragment.requireContext(),
                                                homeTeamIdsString.toString()
                                            ),
                                            Utils.encryptWithPublicKey(
                                                createGameDialogFragment.requireContext(),
                                                selectedOrg.element.toString()
                                            ),
                                            gameOrPracticeValue,
                                            aiEnabledValue,
                                            uploadToWebValue,
                                            ballTrackingValue,
                                            publicEnabledValue,
                                            liveStreamingValue,
                                            Utils.encryptWithPublicKey(
                                                createGameDialogFragment.requireContext(),
                                                (createGameDialogFragment.awayTeam.id ?: 0).toString()
                                            ),
                                            Utils.encryptWithPublicKey(
                                                createGameDialogFragment.requireContext(),
                                                (createGameDialogFragment.homeTeam.id ?: 0).toString()
                                            ),
                                            venueTypeValue,
                                            statreport_visibility = statVisibilityValue,
                                            enc_category = Utils.encryptWithPublicKey(
                                                createGameDialogFragment.requireContext(),
                                                gameCategory.toString()
                                            ),
                                            amount = price,
                                            timetofree = period,
                                            facilitycam_room_id = createGameDialogFragment.selectedRoom.id,
                                            facility_cam_uniqueids = createGameDialogFragment.selectedCamIds.joinToString(",") { it.toString() },
                                            facility_cam_duration = scheduledDuration.element.toInt(),
                                            facility_cam_startnow = if (createGameDialogFragment.createGameDialogBinding.startNowToggle.isChecked) 1 else 0
                                        )
                                    )
                                    // The request runs asynchronously. FacilityCreateGameCallback handles
                                    // the result with the duration and the dialog.
                                    createGameCall.enqueue(FacilityCreateGameCallback(createGameDialogFragment, duration, dialog))
                                }
                            }
                        } else {
                            // Reached when a positive price is set but the period is null or 0.
                            showToastAsync(createGameDialogFragment.requireContext(), "Please select duration", false)
                        }
                    }
                }
            }
            else -> {
                // Mode 1 casts the generic fields back to what the second constructor stored:
                // adapter, dialog and category Ref.
                val selectTeamFragment: SelectTeamFragment = fragment as SelectTeamFragment
                val teamAdapter = extra as SelectedTeamsAdapter
                val dialog = state as FullScreenDialog
                val gameCategory = extraValue as Ref.IntRef

                // Validate game name & date
                if (binding.gameNameInput.text.isEmpty()) {
                    showToastAsync(selectTeamFragment.requireActivity(), "Enter game name", false)
                    return
                }
                if (binding.gameDateInput.text.isEmpty()) {
                    showToastAsync(selectTeamFragment.requireActivity(), "Enter game date", false)
                    return
                }

                // Build team string
                this.selectedTeam.element = ""
                for (teamItem in teamAdapter.teams) {
                    this.selectedTeam.element = if ((selectedTeam.element as CharSequence).length == 0) {
                        teamItem.id.toString()
                    } else {
                        selectedTeam.element.toString() + "," + teamItem.id
                    }
                }
                if ((selectedTeam.element as CharSequence).length == 0) {
                    this.selectedTeam.element = ""
                }

                // Gather values
                val gameName = binding.gameNameInput.text.toString()
                // Because of the shifted storage, scheduledDuration holds the game timestamp and
                // selectedOrg holds the game-or-practice flag. In the same way, each of the next
                // four fields holds the setting taken from the argument one place after it.
                val gameDate = scheduledDuration.element
                val gameOrPracticeVal = selectedOrg.element
                val aiEnabledVal = gameOrPractice.element
                val publicEnabledVal = aiEnabled.element
                val uploadToWebVal = publicEnabled.element
                val ballTrackingVal = uploadToWebEnabled.element
                val selectedTeamString = selectedTeam.element as String
                // Cannot be null for an object built by the update constructor, which requires a
                // GameItem.
                val currentGame = game!!
                val liveStreamVal = liveStreaming.element
                val statVisibilityVal = statVisibilityPublic.element
                val venueTypeVal = venueType.element
                val gameCategoryVal = gameCategory.element

                // Retrieve user info from SharedPreferences
                val userId = selectTeamFragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
                    .getInt("user_id", 0)
                val uniqueId = selectTeamFragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
                    .getInt("unique_id", 0)

                // Show progress dialog for AI process
                selectTeamFragment.showAiProcessingDialog()

                // Send the update
                val activity = selectTeamFragment.getActivity()
                val restClientController = if (activity != null) RestClientController(activity) else null
                val gameId = currentGame.id
                if (restClientController != null) {
                    // Price and period are sent as 0.0 and 0L, and the room and camera arguments
                    // are left out so updateGame's defaults apply; the named onSuccessAction gets
                    // the dialog with code 1.
                    restClientController.updateGame(
                        gameId,
                        gameName,
                        gameDate,
                        uploadToWebVal,
                        gameOrPracticeVal,
                        publicEnabledVal,
                        selectedTeamString,
                        ballTrackingVal,
                        liveStreamVal,
                        aiEnabledVal,
                        selectTeamFragment.homeTeam.id ?: 0,
                        selectTeamFragment.otherTeam.id ?: 0,
                        selectTeamFragment.homeTeam.team_type ?: 0,
                        selectTeamFragment.otherTeam.team_type ?: 0,
                        venueTypeVal,
                        statVisibilityVal,
                        gameCategoryVal,
                        0.0,
                        0L,
                        onSuccessAction = DialogDismissCallback(dialog, 1)
                    )
                }
            }
        }
    }

}

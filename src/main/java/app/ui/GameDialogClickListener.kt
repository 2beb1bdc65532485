/*
 * Handles clicks in a game dialog, choosing its behaviour from an action code given at
 * construction. Code 1 builds and shows a full-screen form for editing the selected game. It loads
 * teams, organization and categories from the repository, fills the form from the stored game, and
 * wires listeners that write into Ref boxes the save listener also holds. Code 2 stores the
 * players picked for a tag, and code 3 starts loading users. Codes 4 and 5 pick the home or away
 * side and reload teams, code 0 steps back or dismisses, and any other code cancels the team
 * selection dialog.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogAddNewGameBinding
import app.download2.UiUtils
import app.ui4.PlayerCheckboxAdapter
import app.ui4.SelectedTeamsAdapter
import app.adapter.MultiTypeAdapter
import app.adapter.TeamSpinnerAdapter
import app.stats.TeamSide
import app.ui3.ActionClickListener2
import app.ui.listeners.HostDialogShowListener
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.CustomTagPlayerItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamsItem
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Instances built inside the edit form with codes 4 and 5 share the same CreateGameDialog, so the
 * side they set lands on that dialog, and reloadTeams runs on it.
 */
class GameDialogClickListener(
    private val action: Int,
    private val dialog: CreateGameDialog,
) : View.OnClickListener {
    /**
     * Every call reads the action fixed at construction, so one instance always runs the same
     * branch.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // isFirstShow acts as a two-step back. When it is false, the detail and secondary
                // layouts are hidden, the list is shown and the flag is set to true, so the next
                // press with code 0 dismisses the dialog.
                if (CreateGameDialog.isFirstShow) {
                    dialog.dismiss()
                } else {
                    val binding = dialog.binding!!
                    binding.detailLayout.visibility = View.GONE
                    binding.listLayout.visibility = View.VISIBLE
                    binding.secondaryLayout.visibility = View.GONE
                    CreateGameDialog.isFirstShow = true
                }
            }
            1 -> {
                // The game to edit is the one whose id is stored under selected_game_id; with no
                // stored id the lookup uses 0.
                val gameId = dialog.prefs.getInt("selected_game_id", 0)
                val gameItem = dialog.repository.getGameById(gameId)
                if (gameItem != null) {
                    // Editing is allowed for the game's creator or for a user flagged as coach or
                    // admin. Anyone else returns here with no message; the toast in the else
                    // branch below is shown only when the game is not found.
                    if (gameItem.createdBy != dialog.prefs.getInt("user_id", 0) && !dialog.prefs.getBoolean("is_coach", false) && !dialog.prefs.getBoolean("is_admin", false)) {
                        return
                    }
                    // Values shared with the listeners of the dialog below
                    val gameDate = Ref.LongRef()
                    // The defaults set here are 1 for game type, public, post to website, stat
                    // setting, report visibility and category id, and boxes with no assignment
                    // start at 0. Most are overwritten from the stored game further down.
                    // statSetting, selectedOrgId, selectedHour and selectedMinute keep these
                    // starting values until a listener changes them.
                    val selectedHour = Ref.IntRef()
                    val selectedMinute = Ref.IntRef()
                    val gameType = Ref.IntRef()
                    gameType.element = 1
                    val aiEnable = Ref.IntRef()
                    val isGamePublic = Ref.IntRef()
                    isGamePublic.element = 1
                    val postToWebsite = Ref.IntRef()
                    postToWebsite.element = 1
                    val ballTracking = Ref.IntRef()
                    val selectedOrgId = Ref.IntRef()
                    val isLiveBroadcasting = Ref.IntRef()
                    val textValue = Ref.ObjectRef<String>()
                    textValue.element = ""
                    val statEnable = Ref.IntRef()
                    val statSetting = Ref.IntRef()
                    statSetting.element = 1
                    val statReportVisibility = Ref.IntRef()
                    statReportVisibility.element = 1

                    val myTeams = ArrayList<TeamItem>()
                    val eqId = Ref.IntRef()
                    eqId.element = 1
                    // A placeholder team is inserted at index 0 so the spinner's first row is the
                    // prompt, and null entries from the repository are dropped. With three teams
                    // stored for org_id, the spinner shows four rows and real teams start at
                    // position 1.
                    myTeams.add(
                        0, TeamItem(
                            null, "Choose team", 0, 0, 0, 0, 0, "", "", "", "", "", 0
                        )
                    )
                    myTeams.addAll(
                        dialog.repository.getTeamList(dialog.prefs.getInt("org_id", 0)).filterNotNull()
                    )


                    val teamAdapter = TeamSpinnerAdapter(
                        dialog.requireActivity(), myTeams,
                        1
                    )

                    val userId = dialog.prefs.getInt("user_id", 0)
                    // The organization spinner gets at most one entry, the user's link to the
                    // current org_id, and is empty when none is found.
                    val organizations = ArrayList<Organization>()
                    val userJunction = dialog.repository.getOrganizationByUserId(
                        userId, dialog.prefs.getInt("org_id", 0)
                    )
                    // The home and away stat team request is sent only when the fragment is
                    // attached to an activity; its result goes to the callback and is not read in
                    // this method.
                    val restClient = dialog.activity?.let { RestClientController(it) }
                    restClient?.listStatHomeAndAwayTeams(
                        gameItem.id,
                        ApiCallbacks.listStatHomeAndAwayTeamsCallback(dialog.requireContext())

                    )


                    if (userJunction != null) {
                        organizations.add(userJunction)
                    }

                    val organizationAdapter = MultiTypeAdapter(
                        dialog.requireActivity(), organizations,
                        3
                    )

                    // A new FullScreenDialog is built on each click, so every tap on this action
                    // creates its own form.
                    val createGameDialog = FullScreenDialog(dialog.requireActivity())
                    val myTeam = SelectedTeamsAdapter(dialog.requireContext())
                    // Categories are held in an ObjectRef so the category spinner listener gets
                    // the same list used to build its adapter and to pick the initial position.
                    val categories = Ref.ObjectRef<List<CategoriesItem>?>()
                    categories.element = dialog.repository.getGameCategories().filterNotNull()

                    val categoriesAdapter = MultiTypeAdapter(
                        dialog.requireActivity(), categories.element, 0
                    )

                    // Window features must be requested before setContentView, so the no-title
                    // request comes first. Turning cancelable off means back presses and outside
                    // touches do not cancel the form.
                    createGameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    createGameDialog.setCancelable(false)
                    val binding = DialogAddNewGameBinding.inflate(createGameDialog.layoutInflater)
                    // The binding is stored on the dialog here because the code below reads the
                    // form back through dialog.createGameDialogBinding.
                    dialog.createGameDialogBinding = binding
                    val rootView: View = binding.root
                    createGameDialog.setContentView(rootView)
                    createGameDialog.setOnShowListener(HostDialogShowListener(createGameDialog, 4))
                    createGameDialog.show()
                    val gravity = createGameDialog.window
                    gravity?.setGravity(Gravity.CENTER)

                    val context = createGameDialog.context
                    val isTablet = context.resources.getBoolean(R.bool.isTablet)
                    // On phones the window spans the full width with wrap-content height and gets
                    // a transparent background inset by 50 dp on every side, which leaves a margin
                    // around the form. Tablets keep the window's default size.
                    if (!isTablet) {
                        val layout = createGameDialog.window
                        layout?.setLayout(-1, -2)
                        val colorDrawable = ColorDrawable(0)
                        val insetDrawable = InsetDrawable(colorDrawable, UiUtils.dpToPixelsInt(50))
                        val backgroundDrawable = createGameDialog.window
                        backgroundDrawable?.setBackgroundDrawable(insetDrawable)
                    }

                    val createGameDialogBinding = dialog.createGameDialogBinding

                    // Both clear buttons start hidden and are shown only when the stored game has
                    // a non-empty team mapping.
                    createGameDialogBinding.clearAwayTeamImage.visibility = View.GONE
                    createGameDialogBinding.clearMyTeamImage.visibility = View.GONE
                    createGameDialogBinding.newGameContainer.setOnTouchListener(dialog)

                    // Selected teams are laid out in a horizontal, non-reversed row.
                    val layoutManager = LinearLayoutManager(dialog.requireContext(), 0, false)
                    with(createGameDialogBinding.selectedTeamsList) {
                        this.layoutManager = layoutManager
                        adapter = myTeam
                    }

                    UiUtils.disablePopupFocus(createGameDialogBinding.spnrSelectOrg)

                    UiUtils.disablePopupFocus(createGameDialogBinding.spnrSelectTeam)
                    createGameDialogBinding.spnrSelectOrg.adapter = organizationAdapter
                    createGameDialogBinding.spnrSelectTeam.adapter = teamAdapter
                    // These labels reuse this class with codes 4 and 5 to choose the home or away
                    // side before teams are reloaded.
                    createGameDialogBinding.selectMyTeamLabel.setOnClickListener(GameDialogClickListener(4, dialog))
                    createGameDialogBinding.selectAwayTeamLabel.setOnClickListener(GameDialogClickListener(5, dialog))

                    val imageView = createGameDialogBinding.clearMyTeamImage
                    imageView.setOnClickListener(TeamSetupClickListener(createGameDialogBinding, gameItem, dialog, 0))

                    val imageView2 = createGameDialogBinding.clearAwayTeamImage
                    imageView2.setOnClickListener(TeamSetupClickListener(createGameDialogBinding, gameItem, dialog, 1))
                    if (gameItem != null &&
                        gameItem.teamMapping != null &&
                        gameItem.teamMapping?.isNotEmpty() == true
                    ) {
                        // Mapping entries of type 1 fill dialog.myTeam and entries of type 2 fill
                        // dialog.awayTeam, using only the first match of each. The fourth TeamItem
                        // field is 1 only for a name exactly equal to Generic, since the
                        // comparison is case-sensitive: Generic gives 1 and generic gives 0.
                        val myHomeTeam = gameItem.teamMapping?.filter { it.type == 1 }
                        if (myHomeTeam?.isNotEmpty() == true) {
                            val firstTeam = myHomeTeam.firstOrNull()
                            val isSPT = firstTeam?.name.equals(
                                "Generic",
                                false
                            )
                            dialog.myTeam = TeamItem(
                                0,
                                myHomeTeam.first().name,
                                0,
                                if (isSPT) {
                                    1
                                } else {
                                    0
                                },
                                0, 0, 0, "", "", "", "", "",
                                myHomeTeam.first().team_id,
                                emptyList(),
                                "",
                                0L
                            )
                        }
                        
                        // Shown names come from dialog.myTeam and dialog.awayTeam. When the
                        // mapping has no entry of a type, the name shown is whatever that field
                        // held before, or empty if its name is null.
                        val teamName = dialog.myTeam.name.orEmpty()
                        createGameDialogBinding.selectedMyTeamName
                            .setText(teamName)
                        val myAwayTeam = gameItem.teamMapping?.filter { it.type == 2 }
                        if (myAwayTeam?.isNotEmpty() == true) {
                            val teamMappingItem = myAwayTeam.first()
                            val isSPT = teamMappingItem.name.equals(
                                "Generic",
                                false
                            )
                            dialog.awayTeam = TeamItem(
                                0,
                                teamMappingItem.name,
                                0,
                                if (isSPT) {
                                    1
                                } else {
                                    0
                                },
                                0, 0, 0, "", "", "", "", "",
                                teamMappingItem.team_id,
                                emptyList(),
                                "",
                                0L
                            )
                        }
                        createGameDialogBinding.selectedAwayTeamName
                            .setText(dialog.awayTeam.name.orEmpty())
                        val selectMyTeamLabel = createGameDialogBinding.clearMyTeamImage
                        selectMyTeamLabel.visibility = View.VISIBLE
                        val clearAwayTeamImage = createGameDialogBinding.clearAwayTeamImage
                        clearAwayTeamImage.visibility = View.VISIBLE
                    }

                    val gameInputCreate = createGameDialogBinding.gameNameInput
                    gameInputCreate.setText(gameItem.name)

                    // This assignment runs whether or not the block above ran. With a null or
                    // empty mapping, both filters yield nothing and the previous team values
                    // remain.
                    val myHomeTeam = gameItem.teamMapping?.filter { it.type == 1 }
                    if (myHomeTeam?.isNotEmpty() == true) {
                        val firstTeam = myHomeTeam.first()
                        dialog.myTeam = TeamItem(
                            0,
                            firstTeam.name,
                            0,
                            if (firstTeam.name.equals(
                                    "Generic", false
                                )) {
                                1
                            } else {
                                0
                            },
                            0, 0, 0, "", "", "", "", "",
                            firstTeam.team_id,
                            emptyList(),
                            "",
                            0L
                        )
                    }

                    val myAwayTeam = gameItem.teamMapping?.filter { it.type == 2 }
                    if (myAwayTeam?.isNotEmpty() == true) {
                        val firstAwayTeam = myAwayTeam.first()
                        dialog.awayTeam = TeamItem(
                            0,
                            firstAwayTeam.name,
                            0,
                            if (myAwayTeam.first().name.equals(
                                    "Generic",
                                    false
                                )) {
                                1
                            } else {
                                0
                            },
                            0, 0, 0, "", "", "", "", "",
                            firstAwayTeam.team_id,
                            emptyList(),
                            "",
                            0L
                        )
                    }

                    // gameDate is compared through its string form. A null date leaves the date
                    // field empty and the gameDate box at 0; otherwise the box holds the stored
                    // timestamp that formatTimestamp renders.
                    if (gameItem.gameDate.toString() != "null") {
                        val selectTeamDialog = dialog.formatTimestamp(gameItem.gameDate.toLong())
                        createGameDialogBinding.gameDateInput.setText(selectTeamDialog)
                        gameDate.element = gameItem.gameDate.toLong()
                    }

                    // Each toggle maps 0 to its off or practice option and any other value to its
                    // on or game option, so a stored 2 checks the same button as 1. These checks
                    // run before the change listeners are attached below, so they do not fire
                    // them, and the matching boxes are set directly afterwards.
                    if (gameItem.gameType == 0) {
                        createGameDialogBinding.toggleGameOption.check(R.id.practice)
                    } else {
                        createGameDialogBinding.toggleGameOption.check(R.id.game)
                    }

                    if (gameItem.isLiveBroadcasting == 0) {
                        createGameDialogBinding.liveStreamingOption.check(R.id.live_streaming_off)
                    } else {
                        createGameDialogBinding.liveStreamingOption.check(R.id.live_streaming_on)
                    }

                    if (gameItem.aiEnable == 0) {
                        createGameDialogBinding.toggleAiOption.check(R.id.ai_off)
                    } else {
                        createGameDialogBinding.toggleAiOption.check(R.id.ai_on)
                    }

                    if (gameItem.game_public == 0) {
                        createGameDialogBinding.togglePublicOption.check(R.id.publc_off)
                    } else {
                        createGameDialogBinding.togglePublicOption.check(R.id.public_on)
                    }

                    if (gameItem.postToWebsite == 0) {
                        createGameDialogBinding.toggleUploadToWebOption.check(R.id.upload_off)
                    } else {
                        createGameDialogBinding.toggleUploadToWebOption.check(R.id.upload_on)
                    }

                    if (gameItem.balltracking == 0) {
                        createGameDialogBinding.ballTrackingOption.check(R.id.enable_ball_tracking_off)
                    } else {
                        createGameDialogBinding.ballTrackingOption.check(R.id.enable_ball_tracking_on)
                    }

                    if (gameItem.stat_enable == 0) {
                        createGameDialogBinding.staticsOption.check(R.id.enable__statics_off)
                    } else {
                        createGameDialogBinding.staticsOption.check(R.id.enable__statics_on)
                    }

                    // Label and button text switch the add-game layout into update mode.
                    createGameDialogBinding.createGameLabel.text = "Update Game"
                    createGameDialogBinding.createButton.text = "Update"
                    // recentTeams is cleared and rebuilt from the game's teams only when that list
                    // is non-null, and the selected-teams adapter is then given the rebuilt list.
                    // A null list leaves recentTeams as it was.
                    if (gameItem.teams != null) {
                        dialog.recentTeams.clear()
                        val teams = gameItem.teams
                        if (teams != null) {
                            var iterator = teams.iterator()
                            while (iterator.hasNext()) {
                                val teamsItem: TeamsItem = iterator.next()
                                dialog.recentTeams.add(UiUtils.toTeamItem(teamsItem))
                            }
                        }
                        myTeam.setTeams(dialog.recentTeams)
                    }
                    // Boxes are loaded from the stored game, so the save listener holds the game's
                    // current values for any toggle the user never changes.
                    gameType.element = gameItem.gameType
                    aiEnable.element = gameItem.aiEnable
                    isGamePublic.element = gameItem.game_public
                    ballTracking.element = gameItem.balltracking
                    postToWebsite.element = gameItem.postToWebsite
                    isLiveBroadcasting.element = gameItem.isLiveBroadcasting
                    statEnable.element = gameItem.stat_enable
                    statReportVisibility.element = gameItem.statReportVisibility

                    val createGameDialogBinding2 = dialog.createGameDialogBinding
                    val selectOrgProgressBar=createGameDialogBinding2.gameCategorySelection
                    selectOrgProgressBar.adapter=categoriesAdapter
                    eqId.element = gameItem.category
                    // gameItem.category is looked up among the loaded category ids. No match or a
                    // null category list selects position 0.
                    selectOrgProgressBar.setSelection(categories.element?.indexOfFirst {
                        it.id == eqId.element
                    }?.takeIf { it >= 0 } ?: 0)
                    selectOrgProgressBar.onItemSelectedListener = TeamSpinnerListener(eqId, categories, 0)



                    // Tapping the date field hands the shared date, hour and minute boxes and the
                    // binding to ActionClickListener2.
                    createGameDialogBinding2.gameDateInput.apply {
                        setOnClickListener(
                            ActionClickListener2(
                                dialog, gameDate,
                                selectedHour, selectedMinute, createGameDialogBinding2, 5
                            )
                        )
                    }
                    createGameDialogBinding2.toggleGameOption.setOnCheckedChangeListener(
                        RadioSettingListener(
                            gameType, 3
                        )
                    )
                    createGameDialogBinding2.liveStreamingOption.setOnCheckedChangeListener(
                        RadioSettingListener(
                            isLiveBroadcasting, 4
                        )
                    )
                    createGameDialogBinding2.toggleAiOption.setOnCheckedChangeListener(
                        RadioSettingListener(
                            aiEnable, 5
                        )
                    )
                    createGameDialogBinding2.togglePublicOption.setOnCheckedChangeListener(
                        RadioSettingListener(
                            isGamePublic, 6
                        )
                    )
                    createGameDialogBinding2.toggleUploadToWebOption.setOnCheckedChangeListener(
                        RadioSettingListener(
                            postToWebsite, 0
                        )
                    )
                    createGameDialogBinding2.staticsOption.setOnCheckedChangeListener(
                        ToggleCheckListener(
                            statEnable, createGameDialogBinding2, 0
                        )
                    )
                    // enableVenueTypeOption is not checked from the stored game above, so its box
                    // keeps the default of 1 until the user changes it.
                    createGameDialogBinding2.enableVenueTypeOption.setOnCheckedChangeListener(
                        RadioSettingListener(
                            statSetting, 1
                        )
                    )
                    createGameDialogBinding2.ballTrackingOption.setOnCheckedChangeListener(
                        RadioSettingListener(
                            ballTracking, 2
                        )
                    )
                    // The save listener receives every shared box, the form dialog and the game
                    // being edited. Whatever the listeners above have written into those boxes is
                    // what it holds when tapped.
                    createGameDialogBinding2.createButton.setOnClickListener(
                        GameSaveClickListener(
                            createGameDialogBinding2, dialog, myTeam,
                            textValue, gameDate, gameType, aiEnable, isGamePublic,
                            postToWebsite, ballTracking, selectedOrgId, createGameDialog,
                            gameItem, isLiveBroadcasting, statEnable, statSetting,
                            statReportVisibility, eqId
                        )
                    )

                    // The organization and team spinner listeners get the same lists their
                    // adapters were built from, so spinner positions match list indices, including
                    // the placeholder at position 0 of myTeams.
                    createGameDialogBinding2.spnrSelectOrg.onItemSelectedListener = OrganizationSelectListener(
                        organizations, selectedOrgId, 0
                    )
                    createGameDialogBinding2.spnrSelectTeam.onItemSelectedListener = ItemSelectListener(
                        dialog, myTeam, myTeams, 0
                    )
                    createGameDialogBinding2.btnCancel.setOnClickListener(DialogButtonClickListener(createGameDialog, 5))

                } else {
                    // Reached only when no game matches selected_game_id; the toast is shown only
                    // if the fragment still has an activity.
                    dialog.activity?.let { UiUtils.showToast(it, "Permission denied", false) }
                    return
                }
            }
            2 -> {
                // Selected players come from the PlayerCheckboxAdapter on the dialog's list. A
                // missing adapter or an empty selection takes the delete path below.
                val selectedPlayers = (dialog.binding!!.recyclerView.adapter as PlayerCheckboxAdapter?)?.selectedPlayers as List<com.garlato.snipbackai.data.Players>?
                if (!selectedPlayers.isNullOrEmpty()) {
                    // Each selected player becomes one CustomTagPlayerItem bound to the current
                    // game id and dialog.tagId, carrying the player's id, name and number.
                    val arrayListOf2 = ArrayList<CustomTagPlayerItem>(selectedPlayers.size)
                    for (item in selectedPlayers) {
                        val gameId = dialog.prefs.getInt("selected_game_id", 0)
                        val my_team = item.id
                        val awayTeam = item.name
                        val selectedHomeTeam = dialog.tagId
                        arrayListOf2.add(CustomTagPlayerItem(null, gameId, null, true, selectedHomeTeam, my_team, awayTeam, item.number))
                    }
                    // Existing rows for the tag are deleted on the calling thread before the new
                    // rows are saved on an IO coroutine, so the tag's stored players are replaced
                    // rather than merged. This branch returns without dismissing the dialog.
                    dialog.repository.deleteCustomTagPlayerByTagId(dialog.tagId)
                    CoroutineScope(Dispatchers.IO).launch { SaveTagTeamAction(dialog, arrayListOf2).invoke() }

                    return
                }
                // With no players selected, the tag's custom players are removed on an IO
                // coroutine and the dialog closes at once without waiting for that work.
                CoroutineScope(Dispatchers.IO).launch(block = DeleteCustomTagCoroutine(dialog, null) as suspend CoroutineScope.() -> Unit)
                dialog.dismiss()
                return
            }
            3 -> {
                // The button is dimmed to half opacity and disabled before fetchAllUsers runs, so
                // later taps on it are ignored; nothing in this branch enables it again.
                v.alpha = 0.5f
                v.isEnabled = false
                dialog.fetchAllUsers()
            }
            4 -> {
                // Codes 4 and 5 record which side is being picked on the shared dialog before
                // reloadTeams runs.
                dialog.teamSide = TeamSide.HOME
                dialog.reloadTeams()
                return
            }
            5 -> {
                dialog.teamSide = TeamSide.AWAY
                dialog.reloadTeams()
                return
            }
            else -> {
                // Any code outside 0 to 5 cancels the team selection dialog, which also triggers
                // its cancel listener if one is set.
                val selectTeamDialog = dialog.selectTeamDialog
                selectTeamDialog.cancel()
                return
            }
        }
    }
}

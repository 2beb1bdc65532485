/*
 * Runs one deferred UI step against a fragment, chosen by kind. Kind 0 builds a full-screen dialog
 * from the add-game layout, relabels it as an update form and pre-fills it from a GameItem. Any
 * other kind shows the currently selected bookmark in a video player fragment's comment overlay.
 * The class is itself a (Context) -> Unit whose invoke just calls handle, so it can be passed
 * wherever a context callback is expected. In the dialog path, each editable setting sits in a Ref
 * cell shared by the widget listeners and CreateGameClickListener, so whatever the listeners write
 * is what the create handler reads when the button is pressed.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.adapter.TeamSpinnerAdapter
import app.binding.DialogAddNewGameBinding
import app.download2.canDrawOverlays
import app.download2.dipToPixelsInt
import app.download2.disablePopupFocus
import app.download2.showToast
import app.download2.toTeamItem
import app.ui.DialogButtonClickListener
import app.ui.FullScreenDialog
import app.ui.ItemSelectListener
import app.ui.OrganizationSelectListener
import app.ui.RadioSettingListener
import app.ui.ToggleCheckListener
import app.ui.listeners.HostDialogShowListener
import app.ui3.ActionClickListener2
import app.ui4.SelectedTeamsAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import kotlin.jvm.internal.Ref

/**
 * Action run once the owning fragment is attached.
 * [kind] 0 opens the update dialog for the game in [target] on the [SelectTeamFragment] in [extra];
 * 1 and 2 show the selected bookmark of the fragment in [target] for the bookmark in [extra].
 */
class GameDialogAction(
    val target: Any?,
    val userId: Int,
    val extra: Any?,
    val kind: Int
) : (Context) -> Unit {

    /**
     * Dispatches on kind with unchecked casts of target and extra. An argument of the wrong type
     * throws a cast exception; it is not skipped.
     */
    fun handle(context: Context) {
        when (kind) {
            0 -> {
                // A null target ends kind 0 quietly with no dialog. The nullable cast still throws
                // if target is some other type.
                val game = target as GameItem?
                if (game != null) {
                    // Kind 0 expects extra to be the SelectTeamFragment that hosts the dialog. It
                    // supplies preferences, the repository and the activity, and it holds the
                    // binding, the team fields and selectedItems that this method writes.
                    val that = extra as SelectTeamFragment

                    // only the creator, a coach or an admin may edit the game
                    if (game.createdBy != userId) {
                        // Missing preference keys count as false. A user who is not the creator
                        // and has neither flag leaves before any request is sent or any view is
                        // built.
                        if (!that.getPreferences().getBoolean("is_coach", false) &&
                            !that.getPreferences().getBoolean("is_admin", false)
                        ) {
                            return
                        }
                    }

                    // These Ref cells are shared by the listeners built below and the create
                    // listener. gameType, gamePublic, uploadToWeb, statReportVisibility and
                    // venueType start at 1, name starts as an empty string, and the rest start at
                    // 0.
                    val mStartTime = Ref.LongRef()
                    val mYear = Ref.IntRef()
                    val mMonth = Ref.IntRef()
                    val gameType = Ref.IntRef()
                    gameType.element = 1
                    val enableAiAnalysis = Ref.IntRef()
                    val gamePublic = Ref.IntRef()
                    gamePublic.element = 1
                    val uploadToWeb = Ref.IntRef()
                    uploadToWeb.element = 1
                    val enableBallTracking = Ref.IntRef()
                    val selectedOrgID = Ref.IntRef()
                    val enableLiveStream = Ref.IntRef()
                    val name = Ref.ObjectRef<String>()
                    name.element = ""
                    val enableStats = Ref.IntRef()
                    val statReportVisibility = Ref.IntRef()
                    statReportVisibility.element = 1
                    val venueType = Ref.IntRef()
                    venueType.element = 1

                    // Index 0 is a placeholder TeamItem with a null id, so the team spinner opens
                    // on it. Real teams for the saved org_id (0 if unset) follow from index 1,
                    // with null entries dropped.
                    val lstTeams1: ArrayList<TeamItem> = ArrayList()
                    val categoryId = Ref.IntRef()
                    categoryId.element = 1
                    lstTeams1.add(TeamItem(null, "Choose team", 0, 0, 0, 0, 0, "", "", "", "", "", 0))
                    lstTeams1.addAll(that.getRepository().getTeamList(that.getPreferences().getInt("org_id", 0)).filterNotNull())

                    val teamSpinnerAdapter = TeamSpinnerAdapter(that.requireActivity(), lstTeams1, 1)
                    val userID = that.getPreferences().getInt("user_id", 0)
                    val organizations: ArrayList<Organization> = ArrayList()
                    val userOrganization: Organization? =
                        that.getRepository().getOrganizationByUserId(userID, that.getPreferences().getInt("org_id", 0))
                    // The controller exists only while the fragment has an activity. When there is
                    // none, the home/away stats request is skipped with no message. The request's
                    // result goes to the callback, not back into this method.
                    val restClientController = that.activity?.let { RestClientController(it) }
                    restClientController?.listStatHomeAndAwayTeams(
                        game.id,
                        ApiCallbacks.listStatHomeAndAwayTeamsCallback(that.requireContext())
                    )
                    // The organization spinner holds at most one entry, the user's own
                    // organization. If the repository finds none, the spinner's list stays empty.
                    if (userOrganization != null) {
                        organizations.add(userOrganization)
                    }
                    val orgAdapter = MultiTypeAdapter(that.requireActivity(), organizations, 3)

                    val dialog = FullScreenDialog(that.requireActivity())
                    val playerAdapter = SelectedTeamsAdapter(that.requireContext())
                    val categories = Ref.ObjectRef<List<CategoriesItem>?>()
                    // Null categories are dropped. The same Ref is later given to the category
                    // listener, so positions in the spinner and in this list match.
                    categories.element = that.getRepository().getGameCategories().filterNotNull()
                    val adapter = MultiTypeAdapter(that.requireActivity(), categories.element, 0)
                    // requestWindowFeature must come before setContentView, or Android rejects the
                    // title change.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)

                    val newBinding = DialogAddNewGameBinding.inflate(dialog.layoutInflater)
                    // The binding is stored on the fragment before any widget is wired. Later
                    // steps, and listeners that receive the fragment, read it back from there.
                    // binding1 and binding below are both this same object.
                    that.binding = newBinding
                    dialog.setContentView(newBinding.rootScrollView)

                    // The show listener is attached before show(), so it is in place when the
                    // dialog first appears.
                    dialog.setOnShowListener(HostDialogShowListener(dialog, 6))
                    dialog.show()

                    // Window changes are made after show(). Tablets keep the default size and
                    // background. Phones get full width, content height, and a transparent
                    // background inset by dipToPixelsInt(50) on every side.
                    dialog.window?.setGravity(Gravity.CENTER)
                    val isTablet: Boolean = dialog.context.resources.getBoolean(R.bool.isTablet)

                    if (!isTablet) {
                        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                        val inset = InsetDrawable(colorDrawable, dipToPixelsInt(50))
                        dialog.window?.setBackgroundDrawable(inset)
                    }

                    val binding1 = that.binding!!
                    val categorySpinner: AppCompatSpinner = binding1.gameCategorySpinner
                    categorySpinner.adapter = adapter
                    // The default category of 1 is replaced by the game's own category, and the
                    // spinner moves to that entry's position. For example, categories with ids 1,
                    // 3 and 6 and a game category of 6 give position 2.
                    categoryId.element = game.category
                    val selectedCategory = categories.element?.firstOrNull { it.id == categoryId.element }
                    categorySpinner.setSelection(categories.element?.indexOf(selectedCategory) ?: 0)
                    categorySpinner.onItemSelectedListener = ItemSelectListener(categoryId, categories, binding1, 3)

                    // The date listener shares mStartTime with CreateGameClickListener, so the
                    // date picked there is the start time the create handler reads.
                    binding1.gameDateInput.setOnClickListener(
                        ActionClickListener2(that, mStartTime, mYear, mMonth, binding1, 7)
                    )

                    // These listeners are registered before the check() calls further down.
                    // Because RadioGroup.check notifies the change listener, those calls pass
                    // through these listeners too.
                    binding1.toggleGameOption.setOnCheckedChangeListener(RadioSettingListener(gameType, 14))
                    binding1.liveStreamingOption.setOnCheckedChangeListener(RadioSettingListener(enableLiveStream, 15))
                    binding1.toggleAiOption.setOnCheckedChangeListener(RadioSettingListener(enableAiAnalysis, 16))
                    binding1.togglePublicOption.setOnCheckedChangeListener(RadioSettingListener(gamePublic, 17))
                    binding1.toggleUploadToWebOption.setOnCheckedChangeListener(RadioSettingListener(uploadToWeb, 18))
                    // Unlike the radio groups around it, the statistics toggle uses
                    // ToggleCheckListener, which also receives the binding.
                    binding1.staticsOption.setOnCheckedChangeListener(ToggleCheckListener(enableStats, binding1, 3))
                    binding1.statReportVisibilityOption.setOnCheckedChangeListener(
                        RadioSettingListener(statReportVisibility, 19)
                    )
                    binding1.venueTypeOption.setOnCheckedChangeListener(RadioSettingListener(venueType, 20))
                    binding1.ballTrackingOption.setOnCheckedChangeListener(RadioSettingListener(enableBallTracking, 13))

                    // The create listener receives every Ref plus the game being edited. Refs are
                    // read when the button is pressed, so later listener writes and the direct
                    // assignments at the end of this branch are what it sees.
                    binding1.createButton.setOnClickListener(
                        CreateGameClickListener(
                            binding1, that, playerAdapter, name, mStartTime, gameType, enableAiAnalysis,
                            gamePublic, uploadToWeb, enableBallTracking, selectedOrgID, dialog, game,
                            enableLiveStream, statReportVisibility, venueType, categoryId
                        )
                    )

                    // selectedOrgID starts at 0 and is not set anywhere else in this method. Only
                    // this listener can change it before the create button is pressed.
                    binding1.spnrSelectOrg.onItemSelectedListener =
                        OrganizationSelectListener(organizations, selectedOrgID, 2)

                    // The team listener gets the same placeholder-first list as
                    // teamSpinnerAdapter, so a spinner position maps to the same TeamItem in both.
                    binding1.spnrSelectTeam.onItemSelectedListener =
                        ItemSelectListener(that, playerAdapter, lstTeams1, 2)

                    // setCancelable(false) stops the back key from closing the dialog, so this
                    // button is the close path wired here.
                    binding1.btnCancel.setOnClickListener(DialogButtonClickListener(dialog, 10))

                    val binding = that.binding!!

                    val clearAwayTeamImage: ImageView = binding.clearAwayTeamImage
                    // Both clear icons start hidden. Their final visibility is set by the category
                    // block below, which runs after the team-mapping block.
                    clearAwayTeamImage.visibility = View.GONE
                    val clearMyTeamImage: ImageView = binding.clearMyTeamImage
                    clearMyTeamImage.visibility = View.GONE
                    // The fragment itself handles touches on the form container.
                    binding.newGameContainer.setOnTouchListener(that)
                    val layoutManager = LinearLayoutManager(
                        that.requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    val selectedTeamsList: RecyclerView = binding.selectedTeamsList
                    selectedTeamsList.layoutManager = layoutManager
                    selectedTeamsList.adapter = playerAdapter
                    val orgSpinner: Spinner = binding.spnrSelectOrg
                    disablePopupFocus(orgSpinner)
                    val teamSpinner: Spinner = binding.spnrSelectTeam
                    disablePopupFocus(teamSpinner)
                    orgSpinner.adapter = orgAdapter
                    teamSpinner.adapter = teamSpinnerAdapter
                    val myTeamLabel: View = binding.selectMyTeamLabel
                    // The my-team label uses mode 4 and the away-team label uses mode 5. The clear
                    // icons use TeamSetupClickListener modes 0 and 1 in the same order.
                    myTeamLabel.setOnClickListener(ButtonClickListener(that, 4))
                    val awayTeamLabel: View = binding.selectAwayTeamLabel
                    awayTeamLabel.setOnClickListener(ButtonClickListener(that, 5))
                    clearMyTeamImage.setOnClickListener(TeamSetupClickListener(binding, game, that, 0))
                    clearAwayTeamImage.setOnClickListener(TeamSetupClickListener(binding, game, that, 1))

                    val selectedAwayTeamName = binding.selectedAwayTeamName
                    val selectedMyTeamName = binding.selectedMyTeamName

                    // Only the first mapping of each type is used: type 1 fills homeTeam and type
                    // 2 fills otherTeam. A name containing "Generic" (case-sensitive) sets the
                    // fourth field to 1. For example, a type-1 mapping named "Generic Home" gives
                    // a homeTeam with that name and flag 1.
                    if (!game.teamMapping.isNullOrEmpty()) {
                        val teamFilter = game.teamMapping.filter { item -> item.type == 1 }
                        if (teamFilter.isNotEmpty()) {
                            val isGeneric = if (teamFilter.first().name.orEmpty().contains("Generic", false)) 1 else 0
                            that.homeTeam = TeamItem(
                                0,
                                teamFilter.first().name,
                                0,
                                isGeneric,
                                0,
                                0,
                                0,
                                "",
                                "",
                                "",
                                "",
                                "",
                                teamFilter.first().team_id,
                                emptyList(),
                                "",
                                0L
                            )
                        }

                        // Without a type-1 mapping, this shows the homeTeam the fragment already
                        // holds, or empty text if its name is null.
                        selectedMyTeamName.setText(that.homeTeam.name ?: "")

                        val awayTeamFilter = game.teamMapping.filter { item -> item.type == 2 }
                        if (awayTeamFilter.isNotEmpty()) {
                            val isGeneric = if (awayTeamFilter.first().name.orEmpty().contains("Generic", false)) 1 else 0
                            that.otherTeam = TeamItem(
                                0,
                                awayTeamFilter.first().name,
                                0,
                                isGeneric,
                                0,
                                0,
                                0,
                                "",
                                "",
                                "",
                                "",
                                "",
                                awayTeamFilter.first().team_id,
                                emptyList(),
                                "",
                                0L
                            )
                        }

                        // Whenever any mapping exists, both clear icons are shown here, even if
                        // only one side was mapped.
                        selectedAwayTeamName.setText(that.otherTeam.name ?: "")
                        clearAwayTeamImage.visibility = View.VISIBLE
                        clearMyTeamImage.visibility = View.VISIBLE
                    }

                    binding.gameNameInput.setText(game.name)

                    // category 6 games have no home/away teams
                    if (game.category == 6) {
                        // Because this block comes after the mapping block, it overrides that
                        // block's icon visibility.
                        myTeamLabel.visibility = View.GONE
                        selectedMyTeamName.visibility = View.GONE
                        clearMyTeamImage.visibility = View.GONE
                        awayTeamLabel.visibility = View.GONE
                        selectedAwayTeamName.visibility = View.GONE
                        clearAwayTeamImage.visibility = View.GONE
                    } else {
                        myTeamLabel.visibility = View.VISIBLE
                        selectedMyTeamName.visibility = View.VISIBLE
                        clearMyTeamImage.visibility = View.VISIBLE
                        awayTeamLabel.visibility = View.VISIBLE
                        selectedAwayTeamName.visibility = View.VISIBLE
                        clearAwayTeamImage.visibility = View.VISIBLE
                    }

                    // Builds homeTeam and otherTeam from the mappings the same way as the block
                    // above. If the mapping list is null or empty, neither field is touched and
                    // the fragment keeps its earlier teams.
                    val myItemsFilter1 = game.teamMapping?.filter { item -> item.type == 1 }
                    if (!myItemsFilter1.isNullOrEmpty()) {
                        val isGeneric = if (myItemsFilter1.first().name.orEmpty().contains("Generic", false)) 1 else 0
                        that.homeTeam = TeamItem(
                            0,
                            myItemsFilter1.first().name,
                            0,
                            isGeneric,
                            0,
                            0,
                            0,
                            "",
                            "",
                            "",
                            "",
                            "",
                            myItemsFilter1.first().team_id,
                            emptyList(),
                            "",
                            0L
                        )
                    }

                    val otherItemsFilter = game.teamMapping?.filter { item -> item.type == 2 }
                    if (!otherItemsFilter.isNullOrEmpty()) {
                        val isGeneric = if (otherItemsFilter.first().name.orEmpty().contains("Generic", false)) 1 else 0
                        that.otherTeam = TeamItem(
                            0,
                            otherItemsFilter.first().name,
                            0,
                            isGeneric,
                            0,
                            0,
                            0,
                            "",
                            "",
                            "",
                            "",
                            "",
                            otherItemsFilter.first().team_id,
                            emptyList(),
                            "",
                            0L
                        )
                    }

                    // Without a game date, mStartTime stays at 0 and the date field keeps whatever
                    // text the layout gave it.
                    if (game.gameDate != null) {
                        mStartTime.element = game.gameDate.toLong()
                        binding.gameDateInput.setText(that.formatTime(mStartTime.element))
                    }

                    // A stored value of 0 selects the off or practice option, and any other value
                    // selects the on or game option. Each check() runs the listener registered
                    // earlier.
                    if (game.gameType == 0) {
                        binding.toggleGameOption.check(R.id.practice)
                    } else {
                        binding.toggleGameOption.check(R.id.game)
                    }

                    if (game.isLiveBroadcasting == 0) {
                        binding.liveStreamingOption.check(R.id.live_streaming_off)
                    } else {
                        binding.liveStreamingOption.check(R.id.live_streaming_on)
                    }

                    if (game.aiEnable == 0) {
                        binding.toggleAiOption.check(R.id.ai_off)
                    } else {
                        binding.toggleAiOption.check(R.id.ai_on)
                    }

                    if (game.game_public == 0) {
                        binding.togglePublicOption.check(R.id.publc_off)
                    } else {
                        binding.togglePublicOption.check(R.id.public_on)
                    }

                    if (game.postToWebsite == 0) {
                        binding.toggleUploadToWebOption.check(R.id.upload_off)
                    } else {
                        binding.toggleUploadToWebOption.check(R.id.upload_on)
                    }

                    if (game.balltracking == 0) {
                        binding.ballTrackingOption.check(R.id.enable_ball_tracking_off)
                    } else {
                        binding.ballTrackingOption.check(R.id.enable_ball_tracking_on)
                    }

                    if (game.stat_enable == 0) {
                        binding.staticsOption.check(R.id.enable__statics_off)
                    } else {
                        binding.staticsOption.check(R.id.enable__statics_on)
                    }

                    // Relabels the shared add-game layout as an update form.
                    binding.createGameLabel.setText("Update Game")
                    binding.createButton.setText("Update")

                    if (game.teams != null) {
                        // The fragment's selectedItems is cleared and refilled with the game's
                        // teams, not merged with them. The adapter is then handed that same list.
                        that.selectedItems.clear()
                        for (team in game.teams) {
                            that.selectedItems.add(team.toTeamItem())
                        }
                        playerAdapter.setTeams(that.selectedItems)
                    }

                    // The Refs are assigned directly from the game after the check() calls, so
                    // they hold the game's raw values whatever the listeners wrote. venueType
                    // keeps its default of 1, because its radio group is never checked and it is
                    // not assigned here.
                    gameType.element = game.gameType
                    enableAiAnalysis.element = game.aiEnable
                    gamePublic.element = game.game_public
                    enableBallTracking.element = game.balltracking
                    uploadToWeb.element = game.postToWebsite
                    enableLiveStream.element = game.isLiveBroadcasting
                    enableStats.element = game.stat_enable
                    statReportVisibility.element = game.statReportVisibility
                }
            }
            1 -> {
                // Kind 1 expects a VideoPlayerFragment in target. Without overlay permission, this
                // branch does nothing at all.
                val fragment = target as VideoPlayerFragment
                if (canDrawOverlays(fragment.requireActivity())) {
                    val count = fragment.bmControl.availableBookmarkList.size
                    // The index must lie in 0 until the bookmark count. For example, with 3
                    // bookmarks, indices 0 to 2 pass, while -1 or 3 shows nothing.
                    if (fragment.selectedBookmarkIndex in 0..<count) {
                        if (canDrawOverlays(fragment.requireActivity())) {
                            // The visibility callback is attached before show(), so it is in place
                            // when the bookmark appears. A non-BookmarksItem in extra throws here.
                            // Mode 1 is the callback's VideoPlayerFragment mode (0 is TabletVideoPlayerFragment's).
                            fragment.getCommentOverlay()?.visibilityListener =
                                FragmentAnimationCallback(fragment, userId, extra as BookmarksItem, 1)
                            // getCommentOverlay() is called again for show(). If it returns null,
                            // both the callback assignment and show() are skipped.
                            fragment.getCommentOverlay()?.show(
                                fragment.bmControl.availableBookmarkList[fragment.selectedBookmarkIndex]
                            )
                        } else {
                            fragment.requireContext().showToast("Please grant all permissions", false)
                            fragment.startActivityForResult(android.content.Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + fragment.requireContext().packageName)), 0)
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 takes this branch and expects a
                // TabletVideoPlayerFragment in target.
                val fragment = target as TabletVideoPlayerFragment
                // The range check comes before the permission check here, so the toast and the
                // settings screen appear only when there is a bookmark to show.
                val count = fragment.bmControl.availableBookmarkList.size
                if (fragment.selectedBookmarkIndex in 0..<count) {
                    if (canDrawOverlays(fragment.requireActivity())) {
                        // The callback gets the bookmark from extra, but the overlay shows the
                        // list entry at selectedBookmarkIndex. These two can be different objects.
                        fragment.getCommentOverlay()?.visibilityListener =
                            FragmentAnimationCallback(fragment, userId, extra as BookmarksItem, 0)
                        fragment.getCommentOverlay()?.show(
                            fragment.bmControl.availableBookmarkList[fragment.selectedBookmarkIndex]
                        )
                    } else {
                        // Opens the system overlay-permission screen for this package. The result
                        // comes back to the fragment with request code 0.
                        fragment.requireContext().showToast("Please grant all permissions", false)
                        fragment.startActivityForResult(android.content.Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + fragment.requireContext().packageName)), 0)
                    }
                }
            }
        }
    }

    /**
     * Lets the object be used as a (Context) -> Unit. The context is passed to handle, and each
     * branch works through its fragment's own context and activity.
     */
    override fun invoke(context: Context) {
        handle(context)
    }
}

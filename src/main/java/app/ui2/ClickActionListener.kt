/*
 * Dispatches clicks from the tablet video player screen to one of many actions, chosen by the
 * integer code given at construction, so each instance is bound to one view and its onClick runs
 * one branch. The branches read and change state owned by the fragment: the bookmark tab toggles,
 * filter selections, the selected bookmark index, the current game and player, and any open popups
 * and scoreboard overlays. They call back into the fragment, its stats renderer or the database
 * repository to show dialogs, swap fragments or start other activities. Several branches
 * dereference fragment bindings or adapters with !!, so a click must only arrive while those are
 * set.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ReelAdapter
import app.analytics.AppFragmentHelper
import app.binding.ShareDialogBinding
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.heartbeat.FragmentFactory
import app.stats.SportType
import app.stats.TeamFilter
import app.ui3.CancelDialogClickListener
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.utils.Utils

/**
 * Pairs the owning fragment with an action code; codes 0 to 11 each have a branch, and any other
 * value falls through to the reset branch at the end of onClick.
 */
class ClickActionListener(
    val fragment: TabletVideoPlayerFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; the outcome depends only on action and the fragment's current
     * state.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Opens a dropdown listing this game's reels, filtered by whichever bookmark tab is
            // checked.
            0 -> {
                // Toggles are tested in order and the first checked one wins, with 1 when none is
                // checked; e.g. commentTitle and txtSigned both checked gives 2.
                val targetLabel = when {
                    fragment.bookmarkBinding!!.txtLikelyhood.isChecked -> 1
                    fragment.bookmarkBinding!!.commentTitle.isChecked -> 2
                    fragment.bookmarkBinding!!.txtSigned.isChecked -> 3
                    else -> 1
                }
                // If the fragment has no stats renderer, nothing is shown and filterPopup is set
                // to null, replacing any earlier reference.
                val snipReelListPopup = fragment.getStatsRenderer()?.let { shareHelper ->
                    val anchor = fragment.bookmarkBinding!!.txtAllSnipList
                    val context = shareHelper.context
                    val root = LayoutInflater.from(context).inflate(R.layout.dialog_snipreel_list, null, false)
                    // Fails fast with the resource name of the missing id if the inflated layout
                    // lacks the list view.
                    val reelList2 = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_snipreelreellist)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + root.resources.getResourceName(R.id.rv_snipreelreellist)
                        )
                    // Width and height come from dimension resources and are truncated to whole
                    // pixels.
                    val popupMenu = PopupWindow(
                        root as ConstraintLayout,
                        context.resources.getDimension(R.dimen._150sdp).toInt(),
                        context.resources.getDimension(R.dimen._200sdp).toInt()
                    )
                    popupMenu.isOutsideTouchable = true
                    // The renderer's context must be an Activity, otherwise this cast throws.
                    val itemList = ReelAdapter(context as Activity)
                    reelList2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    val testList = ArrayList<SnipReelItem>()
                    // A fixed "Select Snipreels" row is always first, so the list is never empty
                    // even when the game has no reels.
                    testList.add(SnipReelItem(false, "", "", "", null, null, 0, "", 0, 0, "Select Snipreels", 0, "", 0, "", 0, 0, 0))
                    // A null result leaves only the fixed first row in the list.
                    val reels = shareHelper.dbRepository.getAllSnipsReelsByGameId(fragment.gameId)
                    reels?.let {
                        // Label 1 keeps global values 0, 1 or 4; label 2 keeps 0, 2 or 4; label 3
                        // keeps 0, 3 or 5 and also requires is_home to be 1 for the HOME side and
                        // 0 otherwise. Example: global 3 with is_home 0 is dropped while teamSide
                        // is HOME.
                        val filtered = it.filter { item ->
                            when (targetLabel) {
                                1 -> item.global in arrayOf(0, 1, 4)
                                2 -> item.global in arrayOf(0, 2, 4)
                                else -> item.global in arrayOf(0, 3, 5) &&
                                    item.is_home == if (fragment.teamSide == TeamFilter.HOME) 1 else 0
                            }
                        }
                        testList.addAll(filtered)
                    }

                    // Contents are replaced rather than appended, so reopening the popup does not
                    // duplicate rows.
                    itemList.items.clear()
                    itemList.items.addAll(testList)
                    itemList.notifyDataSetChanged()
                    // Row selections are reported to the fragment.
                    itemList.listener = fragment
                    reelList2.adapter = itemList
                    // The popup opens below the all-snips toggle.
                    popupMenu.showAsDropDown(anchor)
                    popupMenu
                }
                // Kept on the fragment so it can later dismiss this popup.
                fragment.filterPopup = snipReelListPopup
            }

            // Starts or returns to live playback using the first session of the game whose status
            // is 1.
            1 -> {
                val streamList = ArrayList<String>()
                // Throws if there is no game, no repository or no session list.
                val video = fragment.game?.let { fragment.dbRepository?.getSessionByGameId(it.id) }!!
                val finallist = video.filter {
                    it.status == 1
                }
                // When no session has status 1, the click does nothing.
                if (finallist.isNotEmpty()) {
                    val url = finallist.first().rtmp_stream_url.toString()
                    url.let { streamList.add(it) }
                    // If a live player fragment is already registered under its class name, the
                    // back stack is popped instead of pushing a second one.
                    if (fragment.requireActivity().supportFragmentManager.findFragmentByTag(
                            LiveVideoPlayerFragment::class.java.canonicalName
                        ) != null
                    ) {
                        AppFragmentHelper.popBackStackIfNeeded(fragment.requireActivity() as AppMainActivity)
                    } else {
                        // Throws if the game's id, uniqueId or name is null.
                        AppFragmentHelper.loadFragment(
                            fragment.activity as AppMainActivity,
                            FragmentFactory.createGameFragment(
                                fragment.game?.id!!, fragment.game?.uniqueId!!, fragment.game?.name!!,
                                streamList
                            )
                        )
                    }
                }
            }

            // Chooses the stats action from the sport category and the stat status.
            2 -> {
                // Uses the status of the first stat-team row, or -1 when there is none.
                val finalStat = fragment.dbRepository?.getStatTeamsByGameId(fragment.gameId)
                    ?.firstOrNull()?.statStatus ?: -1
                when (fragment.game?.category) {
                    SportType.BASEBALL.code -> {
                        // Status 2 downloads the report behind a loading indicator; the indicator
                        // is cleared in the callback only if the fragment is still active by then.
                        // Any other status shows the stats popup for that status.
                        if (finalStat == 2) {
                            fragment.setLoading(true)
                            Utils.downloadReport(
                                fragment.requireActivity(), fragment.gameId, fragment.getPlayerId(),
                                SportType.BASEBALL
                            ) {
                                fragment.runIfFragmentActive {
                                    fragment.setLoading(false)
                                }
                            }
                        } else {
                            fragment.showStatsPopup(finalStat)
                        }
                    }

                    SportType.BASKETBALL.code -> {
                        // Statuses below 1, including the -1 default, ask for stats through the
                        // renderer's popup anchored to the stats button; nothing is shown without
                        // a renderer.
                        if (finalStat < 1) {
                            val bookmarks = fragment.bmControl
                            if (!bookmarks.availableBookmarkList.isEmpty() || !bookmarks.mySnipsList.isEmpty() || !bookmarks.teamsSnipsList.isEmpty() || !bookmarks.statSnipsList.isEmpty()) {
                            }
                            val shareHelper = fragment.getStatsRenderer()
                            if (shareHelper != null) {
                                shareHelper.showRequestStatPopup(fragment.requireActivity(), fragment.mainBinding!!.statsBtn, fragment.gameId, finalStat, fragment)
                            }
                        } else {
                            // The stats overlay is drawn over other apps, so the permission is requested first
                            if (!Settings.canDrawOverlays(fragment.requireContext())) {
                                // Request code 0 is what the fragment receives in its activity
                                // result once the settings screen returns.
                                fragment.startActivityForResult(
                                    Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + fragment.requireContext().packageName)
                                    ),
                                    0
                                )
                            } else {
                                // The scoreboard update runs only while the fragment is still
                                // active.
                                fragment.runIfFragmentActive {
                                    runIfFragmentActive(fragment, ScoreboardUpdater(fragment, 19))
                                }
                            }
                        }
                    }

                    SportType.FOOTBALL.code -> {
                        if (finalStat == 2) {
                            fragment.setLoading(true)
                            Utils.downloadReport(
                                fragment.requireActivity(), fragment.gameId, fragment.getPlayerId(),
                                SportType.FOOTBALL
                            ) {
                                fragment.runIfFragmentActive {
                                    fragment.setLoading(false)
                                }
                            }
                        } else {
                            fragment.showStatsPopup(finalStat)
                        }
                    }

                    SportType.VOLLEYBALL.code -> {
                        // With status 2, stats open directly when the report is visible or the
                        // game is public; otherwise they open only through runIfInOrganization.
                        if (finalStat == 2) {
                            if (fragment.game?.statReportVisibility == 1 || fragment.game?.game_public == 1) {
                                fragment.showVolleyballStats()
                            } else {
                                fragment.runIfInOrganization {
                                    fragment.showVolleyballStats()
                                }
                            }
                        } else {
                            fragment.showStatsPopup(finalStat)
                        }
                    }

                    SportType.TENNIS.code -> {
                        // Follows the same visibility rule as volleyball, but for the tennis
                        // stats.
                        if (finalStat == 2) {
                            if (fragment.game?.statReportVisibility == 1 || fragment.game?.game_public == 1) {
                                fragment.showTennisStats()
                            } else {
                                fragment.runIfInOrganization {
                                    fragment.showTennisStats()
                                }
                            }
                        } else {
                            fragment.showStatsPopup(finalStat)
                        }
                    }
                    SportType.WEIGHT_LIFTING.code -> {
                        // Same download flow as baseball, with the weightlifting sport type.
                        if (finalStat == 2) {
                            fragment.setLoading(true)
                            Utils.downloadReport(
                                fragment.requireActivity(), fragment.gameId, fragment.getPlayerId(),
                                SportType.WEIGHT_LIFTING
                            ) {
                                fragment.runIfFragmentActive {
                                    fragment.setLoading(false)
                                }
                            }
                        } else {
                            fragment.showStatsPopup(finalStat)
                        }
                    }

                    else ->
                        if (finalStat != 2) {
                            // Categories without their own branch show the stats popup unless the
                            // status is 2, in which case the click does nothing.
                            fragment.showStatsPopup(finalStat)
                        }
                }
            }

            // Steps the player back one media item; on the first item the click does nothing.
            3 -> {
                val player = fragment.player!!
                if (player.hasPreviousMediaItem()) {
                    fragment.player!!.seekToPreviousMediaItem()
                }
            }

            // Leaves the player screen and then hides every scoreboard dialog or overlay that is
            // currently showing.
            4 -> {
                if (fragment.requireActivity().supportFragmentManager.findFragmentByTag(
                        LiveVideoPlayerFragment::class.java.canonicalName
                    ) != null
                ) {
                    // The inclusive pop removes the live player fragment and everything above it
                    // on the back stack.
                    fragment.requireActivity().supportFragmentManager.popBackStack(
                        LiveVideoPlayerFragment::class.java.canonicalName,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                } else {
                    AppFragmentHelper.popBackStackIfNeeded(fragment.requireActivity() as AppMainActivity)
                }
                // Each overlay getter is null-safe, so overlays that were never created are
                // skipped.
                if (fragment.getWeightliftingResultDialog()?.isShowing == true) fragment.getWeightliftingResultDialog()?.hide()
                if (fragment.getBaseballScoreboardOverlay()?.isShowing == true) fragment.getBaseballScoreboardOverlay()?.hide()
                if (fragment.getScoreOverlay()?.visible == true) fragment.getScoreOverlay()?.hide()
                if (fragment.getVolleyballScoreDialog()?.isShowing == true) {
                    fragment.getVolleyballScoreDialog()?.hide()
                }
                if (fragment.getTennisScoreboardDialog()?.visible == true) fragment.getTennisScoreboardDialog()?.hide()
                if (fragment.getFootballScoreboardOverlay()?.showing == true) fragment.getFootballScoreboardOverlay()?.hide()
                if (fragment.getDefaultScoreboardOverlay()?.showing == true) fragment.getDefaultScoreboardOverlay()?.hide()
            }

            // Opens the game's web page in a browser app chosen through the main selector.
            5 -> {
                try {
                    val selectorIntent =
                        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                    selectorIntent.data = Uri.parse("https://aicloud.videoapp.example/viewmapvideojs/00-" + fragment.gameId + "-00?isStayBrowser=1")
                    fragment.startActivity(selectorIntent)
                } catch (anfe: ActivityNotFoundException) {
                    // When no activity matches the browser selector, the same address is opened
                    // with a plain view intent.
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.data = Uri.parse("https://aicloud.videoapp.example/viewmapvideojs/00-" + fragment.gameId + "-00?isStayBrowser=1")
                    fragment.startActivity(viewIntent)
                }
            }

            // Shares a text link to the game through the system chooser.
            6 -> {
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                val short = fragment.game?.shortUrl
                val text: String?
                if (short.isNullOrEmpty()) {
                    val url = fragment.game?.url
                    if (url.isNullOrEmpty()) {
                        text =
                            Utils.getShareText(
                                fragment.requireContext(),
                                "https://aicloud.videoapp.example/streaming/" + (fragment.game?.id)
                            )
                    } else {
                        text = Utils.getShareText(fragment.requireContext(), fragment.game?.url ?: "")
                    }
                } else {
                    text = Utils.getShareText(
                        fragment.requireContext(),
                        fragment.game?.shortUrl ?: ""
                    )
                }
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.setType("text/plain")
                fragment.startActivity(Intent.createChooser(intent, "send to"))
            }

            // Opens the multi-camera view for the selected bookmark, which needs at least two
            // camera sessions.
            7 -> {
                val camDataList = fragment.sessionItems
                if (camDataList.size > 1) {
                    val bookmarks = fragment.bmControl
                    // The index must lie in 0 until the list size; e.g. three bookmarks and index
                    // 5 shows the toast and stops.
                    if (fragment.selectedBookmarkIndex >= bookmarks.availableBookmarkList.size || fragment.selectedBookmarkIndex < 0 || fragment.selectedBookmarkIndex == -1 || bookmarks.availableBookmarkList.isEmpty() || fragment.selectedBookmarkIndex >= bookmarks.availableBookmarkList.size) {
                        fragment.requireContext().showToastAsync("Please select a Snip.", false)
                        return
                    } else {
                        // Tracking is stopped and the playback position saved before the screen is
                        // replaced.
                        fragment.trackingJob?.cancel(null)
                        fragment.trackingJob = null
                        fragment.saveSeekPosition()
                        val bundle = FragmentFactory.newMultiCameraFragment(fragment.gameId, camDataList, bookmarks.availableBookmarkList[fragment.selectedBookmarkIndex])
                        AppFragmentHelper.loadFragment(fragment.requireActivity() as AppMainActivity, bundle)
                    }
                } else {
                    fragment.requireContext().showToastAsync("You need to have at least 2 camera views to use this feature", false)
                    return
                }
            }

            8 -> {
                // Copies the current tag and roster selections onto the fragment; throws if either
                // adapter is null.
                fragment.selectedBookmarks = fragment.bookmarkAdapter2?.selectedMappings!!
                fragment.selectedRosterUsers = fragment.rosterAdapter?.selectedItems!!
                // On the txtSigned tab at least one tag must be selected; on other tabs any tag,
                // roster user, entry in allBookmarks or the audio filter is enough.
                if (fragment.bookmarkBinding!!.txtSigned.isChecked) {
                    if (fragment.selectedBookmarks.isEmpty()) {
                        fragment.requireContext().showToastAsync("You should have at least one tag filter applied", true)
                    } else {
                        // isEditing is cleared before the create-reel dialog opens; nothing opens
                        // without a stats renderer.
                        fragment.isEditing = false
                        fragment.getStatsRenderer()?.showCreateReelDialog(
                            fragment.requireActivity(),
                            fragment
                        )
                    }
                } else {
                    if (fragment.selectedBookmarks.isEmpty() && fragment.selectedRosterUsers.isEmpty() && fragment.allBookmarks.isEmpty() && !fragment.audioSelected) {
                        fragment.requireContext().showToastAsync("You should have at least one filter applied", true)
                    } else {
                        fragment.isEditing = false
                        fragment.getStatsRenderer()?.showCreateReelDialog(
                            fragment.requireActivity(),
                            fragment
                        )
                    }
                }
            }

            // Builds and shows the share dialog, whose save button receives an option derived from
            // the tabs.
            9 -> {
                // txtLikelyhood checked gives 1, commentTitle unchecked gives 3, otherwise 2; e.g.
                // neither checked gives 3.
                var shareOption = 2
                if (fragment.bookmarkBinding!!.txtLikelyhood.isChecked) {
                    shareOption = 1
                } else if (!fragment.bookmarkBinding!!.commentTitle.isChecked) {
                    shareOption = 3
                }
                val dialog = Dialog(fragment.requireActivity())
                val dialogBinding =
                    LayoutInflater.from(fragment.activity).let { ShareDialogBinding.inflate(it) }
                dialog.setContentView(dialogBinding.root)
                val window = dialog.window
                val displayMetrics = DisplayMetrics()
                val windowManager: WindowManager? =
                    fragment.requireActivity().windowManager
                if (windowManager != null) {
                    val display = windowManager.defaultDisplay
                    display?.getMetrics(displayMetrics)
                }
                // On tablets the container is set to the screen width divided by 2.4, e.g. 1920
                // pixels gives 800, and the window wraps it.
                if (fragment.requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    val screenWidth = displayMetrics.widthPixels
                    val dialogWidth = (screenWidth / 2.4).toInt()
                    val layoutParams = dialogBinding.container.layoutParams
                    layoutParams.width = dialogWidth
                    dialogBinding.container.layoutParams = layoutParams
                    window?.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // The share button gets the fixed code 3; the save button gets the computed
                // option.
                dialogBinding.shareButton.setOnClickListener(
                    ShareDialogClickListener(
                        fragment,
                        dialog,
                        3
                    )
                )
                dialogBinding.saveButton.setOnClickListener(
                    TabletBookmarkDialogClickListener(
                        fragment,
                        dialog,
                        shareOption
                    )
                )
                dialogBinding.cancelButton.setOnClickListener(CancelDialogClickListener(dialog, 20))
                dialog.show()
            }

            // Toggles the audio filter and reapplies every bookmark filter with the current
            // selections.
            10 -> {
                fragment.audioSelected = !fragment.audioSelected
                // A missing adapter or binding contributes an empty list instead of skipping the
                // filter.
                fragment.bmControl.filterBookmarks(
                    fragment.bookmarkAdapter2?.selectedMappings ?: ArrayList(),
                    fragment.rosterAdapter?.selectedItems ?: ArrayList(),
                    (fragment.gameBinding?.selectedPlayers ?: ArrayList<Any?>()) as ArrayList<com.garlato.snipbackai.data.Players?>,
                    fragment.allBookmarks,
                    fragment.audioSelected,
                    fragment.bookmarkBinding!!.txtSigned.isChecked,
                    fragment.teamSide
                )
            }

            // Closes the fragment's open popup, if there is one.
            11 -> {
                fragment.popupWindow?.dismiss()
            }

            else -> {
                // Clears every filter, reloads the game's custom tags from the repository and
                // rebuilds the tag list and bookmark list.
                fragment.resetFilters()
                // The cast to ArrayList throws if the repository is missing or returns null.
                fragment.bmControl.setBookmarkCustomTag(
                    fragment.dbRepository?.getBookmarkCustomTagById(fragment.gameId) as ArrayList<BookmarkTagMapping>
                )
                // Null entries are removed before the tags reach the adapter.
                fragment.bookmarkAdapter2?.setItems(fragment.bmControl.bookmarkCustomTags.filterNotNull())
                fragment.refreshBookmarkList()
                // The bookmark list is refreshed from the available bookmarks only after the tags
                // have been reloaded.
                fragment.setBookmarks(fragment.bmControl.availableBookmarkList)

            }
        }
    }
}

/*
 * Routes taps on the tablet video player screen to playback, bookmark, filter, sharing and sync
 * actions, chosen by the integer action fixed when each ClickHandler is built. Each control gets
 * its own instance, and onClick switches on that code, either acting inline or handing off to a
 * private helper. Every path reads and writes state held on the owning TabletVideoPlayerFragment:
 * the player, the view bindings, the bookmark lists in bmControl, selectedBookmarkIndex and
 * contentType. What a tap does therefore depends on what the fragment has already loaded and
 * selected. Server work goes through owner.restClient and local data through owner.repository.
 */
package app.ui2

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CopyStatSnipBinding
import app.binding.FloatingCommentBinding
import app.binding.ShareDialogBinding
import app.download2.PlaybackUtils
import app.download2.disablePopupFocus
import app.download2.getThemeColor
import app.download2.getThemeDrawable
import app.download2.runIfFragmentActive
import app.download2.showSystemBars
import app.download2.showToastAsync
import app.download2.updateUndoRedoButtons
import app.stats.MarkerPosition
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.ui.DialogHelper
import app.ui.ItemSelectListener
import app.ui3.CancelDialogClickListener
import app.ui3.RadioCheckListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.AudioOut.AudioDevice
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DownloadSnipInfo
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Click listener whose whole behaviour is picked by action; it keeps no state beyond its two
 * constructor values, and all data and most operations come from owner. Codes 0 through 28 have
 * their own branches, and any other value skips to the next media item.
 */
class ClickHandler(
    val owner: TabletVideoPlayerFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Works only in BOOKMARKS mode with a selected index inside availableBookmarkList, and then
     * opens owner.showDeleteDialog for that bookmark's id as an Int. When the txtSigned tab is
     * checked, Utils.hasElevatedOrgRole must pass for the current player; otherwise a permission
     * toast is shown instead. A bookmark whose id is null is ignored with no feedback.
     */
    private fun shareBookmark() {
        if (owner.contentType == VideoViewMode.BOOKMARKS) {
            // rowFive is enabled but left at half alpha before the selection is checked, so this
            // happens even when the index later proves invalid.
            owner.mainBinding!!.rowFive.isEnabled = true
            owner.mainBinding!!.rowFive.alpha = 0.5f
            val array =
                owner.bmControl.availableBookmarkList.indices
            // indices.last is the end of the range, so on an empty list it is -1 and every index,
            // even 0, counts as out of range; with 4 bookmarks the valid indices are 0 to 3 and 4
            // is rejected.
            if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex > array.last) {
                Log.d(owner.TAG, "bindListeners: Bookmark index out of range")
            } else {
                val bookmarkId =
                    owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex].id
                if (bookmarkId != null) {
                    // showDeleteDialog takes an Int, so the id is narrowed here; the share branch
                    // of onClick uses the same toInt conversion when comparing ids with
                    // owner.selectedIndex.
                    val snipId: Int = bookmarkId.toInt()
                    if (owner.bookmarkBinding!!.txtSigned.isChecked) {
                        val has_elevated_Org_role = Utils.hasElevatedOrgRole(
                            owner.getPlayerId(),
                            owner.requireActivity()
                        )
                        if (has_elevated_Org_role) {
                            owner.showDeleteDialog(snipId)
                        } else {
                            showToastAsync(owner.requireActivity(), "Permission denied!", false)
                        }
                    } else {
                        owner.showDeleteDialog(snipId)
                    }
                }
            }

        } else {
            // Any contentType other than BOOKMARKS ends here with a prompt and no dialog.
            showToastAsync(owner.requireActivity(), "Please select a snip", false)
        }
    }

    /**
     * On the last media item nothing happens, so repeated taps at the end of the playlist have no
     * effect.
     */
    private fun skipToNextItem() {
        if (owner.player!!.hasNextMediaItem()) {
            owner.player!!.seekToNextMediaItem()
        }
    }

    private fun clearWhiteboard() {
        owner.binding!!.drawView.clearCanvas()
        // The undo and redo buttons are re-evaluated after the clear so their enabled state
        // matches the canvas just emptied.
        updateUndoRedoButtons(owner.bottomSheetBinding!!, owner.binding!!.drawView)
    }

    /**
     * Flips owner.isPlaying2 and uses the new value as the wanted microphone mute state, true
     * meaning muted and false unmuted.
     */
    private fun toggleMicMute() {
        owner.isPlaying2 = !owner.isPlaying2
        Log.d(owner.TAG, "micMuteState = " + owner.isPlaying2)
        // Switch to communication mode while changing the microphone state, then restore the mode
        val previousMode = owner.audioManager.mode
        owner.audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        // The mute and volume calls run only when the system state differs from the wanted one, so
        // a tap that already matches changes only the stored flag. -100 and 100 are
        // AudioManager.ADJUST_MUTE and ADJUST_UNMUTE used as the direction argument, and flags 0
        // shows no volume UI.
        if (owner.audioManager.isMicrophoneMute != owner.isPlaying2) {
            owner.audioManager.isMicrophoneMute = owner.isPlaying2
            owner.audioManager.adjustStreamVolume(
                AudioManager.STREAM_SYSTEM,
                if (owner.isPlaying2) -100 else 100,
                0
            )
        }
        // Writing back the mode read before the switch leaves the AudioManager mode as it was
        // before the tap.
        owner.audioManager.mode = previousMode
    }

    /**
     * Behaves by contentType: in BOOKMARKS mode it either warns about a duplicate or offers copy
     * targets for a stat snip, and in every other mode it opens a bookmark creation popup or
     * dialog at the player's current position.
     */
    private fun createBookmark() {
        if (owner.contentType == VideoViewMode.BOOKMARKS) {
            // The tab checks run in order and the first match wins: a checked non-stat tab with a
            // non-empty list shows the duplicate dialog, while txtSigned with a non-empty
            // statSnipsList opens the copy popup. If no condition matches, the tap does nothing.
            if (owner.bookmarkBinding!!.txtLikelyhood.isChecked && owner.bmControl.mySnipsList.isNotEmpty()) {
                owner.showDuplicateSnipDialog()
            } else if (owner.bookmarkBinding!!.commentTitle.isChecked && owner.bmControl.teamsSnipsList.isNotEmpty()) {
                owner.showDuplicateSnipDialog()
            } else if (owner.bookmarkBinding!!.txtOffered.isChecked && owner.bmControl.playerSnipsList.isNotEmpty()) {
                owner.showDuplicateSnipDialog()
            } else if (owner.bookmarkBinding!!.txtSigned.isChecked && owner.bmControl.statSnipsList.isNotEmpty()) {
                val bookmarkSize = owner.bmControl.availableBookmarkList.size
                // An index outside 0 until size leaves the tap without effect; with 3 bookmarks
                // only 0, 1 and 2 open the popup.
                if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

                } else {
                    val view = CopyStatSnipBinding.inflate(
                        LayoutInflater.from(
                            owner.activity
                        )
                    )

                    // Width is the _100sdp dimension truncated to whole pixels, and height wraps
                    // the inflated layout.
                    val popupWindow = PopupWindow(
                        view.root,
                        owner.requireActivity().resources.getDimension(R.dimen._100sdp).toInt(),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.isOutsideTouchable = true
                    val bookmarkItem =
                        owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]

                    // The three options each get a BookmarkActionClickListener holding the same
                    // bookmark and popup, told apart by 0, 1 and 2, so whichever is tapped acts on
                    // this item with access to this popup.
                    view.mySnip.setOnClickListener(
                        BookmarkActionClickListener(owner, bookmarkItem, popupWindow, 0)
                    )
                    view.teamSnip.setOnClickListener(
                        BookmarkActionClickListener(owner, bookmarkItem, popupWindow, 1)
                    )
                    view.staffSnip.setOnClickListener(
                        BookmarkActionClickListener(owner, bookmarkItem, popupWindow, 2)
                    )
                    // The background is transparent, so only the inflated layout's own drawing is
                    // visible around the options.
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    // The isTablet resource picks the placement: tablets anchor with START and the
                    // _minus10sdp vertical offset, phones with END and _minus60sdp. Both shift x
                    // to createBookmarkBtn.left minus _35sdp.
                    if (owner.requireActivity().resources.getBoolean(R.bool.isTablet)) {
                        popupWindow.showAtLocation(
                            owner.binding!!.createBookmarkBtn,
                            Gravity.START,
                            owner.binding!!.createBookmarkBtn.left - owner.requireActivity().resources.getDimension(
                                R.dimen._35sdp
                            ).toInt(),
                            owner.requireActivity().resources.getDimension(R.dimen._minus10sdp)
                                .toInt()
                        )
                    } else {
                        popupWindow.showAtLocation(
                            owner.binding!!.createBookmarkBtn,
                            Gravity.END,
                            owner.binding!!.createBookmarkBtn.left - owner.requireActivity().resources.getDimension(
                                R.dimen._35sdp
                            ).toInt(),
                            owner.requireActivity().resources.getDimension(R.dimen._minus60sdp)
                                .toInt()
                        )

                    }
                }
            }
        } else {
            if (owner.bmControl.availableBookmarkList.isEmpty()) {
                if (owner.bmControl.mySnipsList.isEmpty()) {
                    if (owner.bmControl.teamsSnipsList.isEmpty()) {
                        if (owner.bmControl.statSnipsList.isNotEmpty()) {

                        }
                    }
                }
            }
            // The coach path applies only when is_coach is true and is_home_org is not true; a
            // missing preference store fails the first test, so that case takes the dialog branch
            // below.
            if (owner.getPreferences()?.getBoolean(
                    "is_coach",
                    false
                ) == true && owner.getPreferences()?.getBoolean(
                    "is_home_org",
                    false
                ) != true
            ) {
                // The stats renderer popup receives the live playback position directly; when
                // getStatsRenderer returns null the tap does nothing.
                owner.getStatsRenderer()?.showBookmarkPopup(
                    owner.requireActivity(),
                    owner.binding!!.createBookmarkBtn,
                    owner.player!!.currentPosition,
                    owner,
                    false
                )
            } else {
                // currentPositionMs is stored before the renderer check, so it holds the tap
                // moment even when the dialog is skipped for lack of a stats renderer.
                owner.currentPositionMs = owner.player!!.currentPosition
                if (owner.getStatsRenderer() != null) {
                    DialogHelper.showBookmarkOptionsDialog(
                        owner.requireActivity(),
                        owner.currentPositionMs,
                        owner
                    )
                }
            }

        }
    }

    /**
     * Starts playback, then steps forward 3 seconds in GAMEVIDEO mode, capped at the item's
     * duration, or 1 second in other modes. Example: at 58000 ms of a 60000 ms game video, 61000
     * exceeds the duration, so it seeks to 60000. At or past the end it moves to the next media
     * item; with no next item it only starts playback.
     */
    private fun seekForward() {
        val player = owner.player!!
        owner.startPlayback()
        if (player.currentPosition < player.duration) {
            if (owner.contentType == VideoViewMode.GAMEVIDEO) {
                if (player.currentPosition + 3000 > player.duration) {
                    player.seekTo(player.duration)
                } else {
                    player.seekTo(player.currentPosition + 3000)
                }

            } else {
                player.seekTo(player.currentPosition + 1000)
            }
        } else if (player.hasNextMediaItem()) {
            // seekTo(0) after the item change puts the new item at its beginning.
            player.seekToNextMediaItem()
            player.seekTo(0)
        }
    }

    /**
     * Styles the end marker as active and the start marker as disabled, records MarkerPosition.END
     * on owner and seeks to the range seekbar's selected maximum, so the shown frame matches the
     * end of the range.
     */
    private fun selectEndMarker() {
        val markerBinding = owner.bottomControlsBinding!!
        val end = markerBinding.end
        // end first gets the green disabled background with start and the holder, and the later
        // end_curve_red call replaces it, so the order of these two calls decides its final look.
        end.setBackgroundResource(R.drawable.start_curve_disabled_green)
        val start = markerBinding.start
        start.setBackgroundResource(R.drawable.start_curve_disabled_green)
        markerBinding.beginEndHolder.setBackgroundResource(R.drawable.start_curve_disabled_green)

        // Set start text as disabled
        owner.tintCompoundDrawables(start, R.color.colorBeginTextDisabled)
        start.setTextColor(
            ResourcesCompat.getColor(
                owner.resources,
                R.color.colorBeginTextDisabled,
                owner.requireContext().theme
            )
        )

        // Set end text as active
        end.setBackgroundResource(R.drawable.end_curve_red)
        owner.tintCompoundDrawables(end, R.color.colorWhite)
        end.setTextColor(
            ResourcesCompat.getColor(
                owner.resources,
                R.color.colorWhite,
                owner.requireContext().theme
            )
        )
        owner.markerPosition = MarkerPosition.END
        // The seekbar's selected maximum goes to seekTo as a Long, the same value
        // editSelectedBookmark divides by 1000 to send seconds.
        val jumpTo = owner.rangeSeekbar!!.selectedMaxValue.toLong()

        Log.d(owner.TAG, "bindListeners: jump to = $jumpTo")

        owner.player!!.seekTo(jumpTo)
    }

    /**
     * Mirror of selectEndMarker: the start marker is styled active and the end marker disabled,
     * MarkerPosition.START is recorded and the player seeks to the range seekbar's selected
     * minimum.
     */
    private fun selectStartMarker() {
        val markerBinding = owner.bottomControlsBinding!!
        val end = markerBinding.end
        end.setBackgroundResource(R.drawable.end_curve)
        val start = markerBinding.start
        start.setBackgroundResource(R.drawable.start_curve)
        // Here the holder takes end_curve like the end view, whereas selectEndMarker gives start,
        // end and holder the green disabled style.
        markerBinding.beginEndHolder.setBackgroundResource(R.drawable.end_curve)

        // Set start text as active
        owner.tintCompoundDrawables(start, R.color.colorWhite)
        start.setTextColor(
            ResourcesCompat.getColor(
                owner.resources,
                R.color.colorWhite,
                owner.requireContext().theme
            )
        )

        // Set end text as disabled
        end.setBackgroundResource(R.drawable.end_curve)
        owner.tintCompoundDrawables(end, R.color.colorEndTextDisabled)
        end.setTextColor(
            ResourcesCompat.getColor(
                owner.resources,
                R.color.colorEndTextDisabled,
                owner.requireContext().theme
            )
        )
        // markerPosition tells later reads on owner that the start handle was chosen last.
        owner.markerPosition = MarkerPosition.START
        val jumpTo = owner.rangeSeekbar!!.selectedMinValue.toLong()
        Log.d(owner.TAG, "bindListeners: jump to = $jumpTo")
        owner.player!!.seekTo(jumpTo)
    }

    /**
     * Sends the selected bookmark's current range to the server through restClient.editBookmark
     * and then clears the selection; an out-of-range index does nothing. Example: a range of 30000
     * to 45000 gives a timeline position computed from 45.0 and a playDuration of 15.0.
     */
    private fun editSelectedBookmark() {
        val bookmarkSize = owner.bmControl.availableBookmarkList.size
        if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

        } else {
            // computeTimelinePosition gets the range end in seconds together with gameId and
            // sessionItems, and its result is sent as the bookmark position.
            val position = PlaybackUtils.computeTimelinePosition(
                owner.requireContext(),
                owner.gameId,
                owner.sessionItems,
                owner.rangeSeekbar!!.selectedMaxValue.toDouble() / 1000
            )


            val playDuration =
                (owner.rangeSeekbar!!.selectedMaxValue.toDouble() - owner.rangeSeekbar!!.selectedMinValue.toDouble()) / 1000
            // An isGlobal code of 3 sends 1 as the private flag, 4 sends 1 as the global flag, and
            // any other code sends 0 for both.
            val isPrivate =
                owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex].isGlobal == 3
            val isGlobal =
                owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex].isGlobal == 4

            // The fixed 0 and empty string are passed as written; a null comment becomes an empty
            // string and a missing user_id becomes 0. id!! throws when the selected bookmark has
            // no id.
            owner.restClient.editBookmark(
                owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]
                    .id!!,
                position,
                playDuration,
                0,
                "",
                owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex].bookmark_comment
                    ?: "",
                if (isPrivate) 1 else 0,
                if (isGlobal) 1 else 0,
                (owner.getPreferences()?.getInt("user_id", 0) ?: 0)
            )
            // The selection is reset right after the request is issued, not after a server reply.
            owner.resetBookmarkSelection()
        }
    }

    /**
     * Dispatches on the fixed action code; the clicked view is never read, so the handler acts the
     * same whatever view it is attached to.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // From VERSION_CODES.S onward the button opens owner's audio output picker with
                // its device list; earlier versions toggle player volume between 0 and a saved
                // level instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val devices = owner.audioDevices as ArrayList<AudioDevice>
                    owner.showAudioOutDialog(devices)
                } else {
                    // A volume of exactly 0 counts as muted and restores savedVolume; otherwise
                    // the current volume is saved first, 1 when there is no player, then set to 0,
                    // and the icon is switched to match.
                    if (owner.player?.volume == 0f) {
                        owner.player?.volume = owner.savedVolume
                        owner.mainBinding!!.iconEleven.setImageDrawable(
                            owner.context?.let {
                                getThemeDrawable(
                                    R.drawable.ic_volume_white,
                                    it
                                )
                            }
                        )
                    } else {
                        owner.savedVolume = owner.player?.volume ?: 1f
                        owner.player?.volume = 0f
                        owner.mainBinding!!.iconEleven.setImageDrawable(
                            owner.context?.let {
                                getThemeDrawable(
                                    R.drawable.ic_mute_white,
                                    it
                                )
                            }
                        )
                    }

                }
            }

            1 -> {
                // Actions 1 and 2 refresh the list, then hand the adapter a copy sorted by
                // SortComparator with codes 26 and 27; sortedWith returns a new list, so
                // availableBookmarkList keeps its own order.
                owner.isAdapterRefreshing = true
                // INVISIBLE keeps skillBar's space in the layout, while GONE in actions 2 and 3
                // removes likelyhoodBar's space entirely.
                owner.bookmarkBinding!!.likelyhoodBar.visibility = View.VISIBLE
                owner.bookmarkBinding!!.skillBar.visibility = View.INVISIBLE
                owner.refreshBookmarkList()
                owner.bookmarkAdapter?.updateBookmarks(
                    owner.bmControl.availableBookmarkList.sortedWith(
                        SortComparator(26)
                    ),
                    owner.isAdapterRefreshing
                )
            }

            2 -> {
                owner.isAdapterRefreshing = false
                owner.bookmarkBinding!!.likelyhoodBar.visibility = View.GONE
                owner.bookmarkBinding!!.skillBar.visibility = View.VISIBLE
                owner.refreshBookmarkList()
                owner.bookmarkAdapter?.updateBookmarks(
                    owner.bmControl.availableBookmarkList.sortedWith(
                        SortComparator(27)
                    ),
                    owner.isAdapterRefreshing
                )
                // mergeBookmarks runs after the adapter has already received the sorted list, so
                // any change it makes to bmControl is not part of that update.
                owner.bmControl.mergeBookmarks()
            }

            3 -> {
                owner.isAdapterRefreshing = false
                owner.bookmarkBinding!!.likelyhoodBar.visibility = View.GONE
                owner.bookmarkBinding!!.skillBar.visibility = View.VISIBLE
                owner.refreshBookmarkList()
                // The repository delete is launched in a new main-dispatcher scope after
                // refreshBookmarkList has run, so this branch returns before the deletion
                // completes.
                CoroutineScope(Dispatchers.Main).launch {
                    owner.repository?.deleteBookmarkByGameId(
                        owner.gameId
                    )
                }
            }

            4 -> {
                // The highlight reel dialog opens only when a stats renderer exists and is told
                // how many bookmarks are available; its result comes back through
                // SnipDialogCallback with code 0.
                if (owner.getStatsRenderer() != null) {
                    DialogHelper.showCreateHighlightReelDialog(
                        owner.requireActivity(),
                        owner.bmControl.availableBookmarkList.size,
                        SnipDialogCallback(owner, 0)
                    )
                }
            }

            5 -> {
                // Action 5 syncs the game: pending offline bookmarks first trigger
                // ScoreboardUpdater through runIfFragmentActive, then the game's local bookmarks
                // are deleted and each server list is requested again.
                val game = owner.repository?.getGameById(owner.gameId)
                val offlineBookmarks = owner.repository?.getOfflineBookmarks()
                if (!offlineBookmarks.isNullOrEmpty()) {
                    runIfFragmentActive(owner, ScoreboardUpdater(owner, 0))
                }
                owner.restClient.let { controller ->
                    owner.repository?.deleteBookmarkByGameId(
                        owner.gameId
                    )
                    // The local delete above is called before any of these requests is issued.
                    controller.getBookMarksList(owner.gameId)
                    controller.listBookmarkRoaster(owner.gameId)
                    controller.listCustomMergeBookmark(owner.gameId, 0)
                    controller.getSnipreels(owner.gameId)
                    controller.getShareGameSnipreelsDetails(
                        owner.getPlayerId(),
                        owner.gameId
                    )
                    controller.listStatCustomTag()
                    controller.listCustomTag(
                        owner.getPlayerId(),
                        1
                    )

                    controller.getWhiteBoards(owner.getPlayerId())
                    controller.getLikedGames(owner.getPlayerId(), 1, 400)
                    controller.getSessionsList(owner.gameId)
                }
                // Teams and users are fetched only when the game is cached locally but its
                // organization is not, and the game has a teams list.
                if (game != null) {
                    val organizationId = game.organizationId
                    val organization =
                        owner.repository?.getOrganizationById(organizationId)
                    if (organization == null) {
                        if (game.teams != null) {
                            // Builds a comma-separated id list: teams with ids 4, 9 and 12 give
                            // "4,9,12"; an empty teams list leaves an empty string that is still
                            // sent.
                            var teamsId = ""
                            for (item in game.teams!!) {
                                if (teamsId.isEmpty()) {
                                    teamsId = item.id.toString()
                                    continue
                                }
                                teamsId += "," + item.id.toString()
                            }
                            owner.restClient.listTeamsByTeamIds(
                                owner.getPlayerId(),
                                teamsId
                            )
                            owner.restClient.listAllUsersByTeamIds(
                                owner.getPlayerId(),
                                teamsId
                            )
                        }

                    }
                }
                // The toast is shown at the end of this branch whatever the calls above lead to.
                showToastAsync(owner.requireContext(), "Syncing Snips", false)
            }

            6 -> {
                // Action 6 shows the selected bookmark's comment. The index is first checked
                // against the adapter's bookmarks, and each overlay check below also checks it
                // against availableBookmarkList, because the item shown comes from the adapter
                // while the second bound comes from bmControl.
                val bookmarks = owner.bookmarkAdapter?.bookmarks ?: return
                if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarks.size) {
                    return
                }
                val controller = owner.getBaseballScoreboardOverlay()
                // The baseball and default overlays are checked independently, so when both are
                // showing both get the bookmark, and the chain below still runs afterwards.
                if (controller != null && controller.isShowing) {
                    val bookmarkSize = owner.bmControl.availableBookmarkList.size
                    if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {
                        // A return here ends the whole tap, skipping the default overlay and the
                        // chain below.
                        return
                    }
                    (owner.getBaseballScoreboardOverlay().binding.element as FloatingCommentBinding).contentLayout.visibility =
                        View.VISIBLE
                    owner.getBaseballScoreboardOverlay()?.showBookmark(
                        bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                    )
                }
                val recorderModel = owner.getDefaultScoreboardOverlay()
                if (recorderModel != null && recorderModel.showing) {
                    val bookmarkSize = owner.bmControl.availableBookmarkList.size
                    if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {
                        return
                    }
                    owner.getDefaultScoreboardOverlay()?.binding?.floatingComment?.contentLayout?.visibility = View.VISIBLE
                    owner.getDefaultScoreboardOverlay()?.showBookmark(
                        bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                    )
                }
                // Show the first visible edit window, or fall back to the comment overlay
                val customMinDialog = owner.getTennisScoreboardDialog()
                if (customMinDialog != null && customMinDialog.visible) {
                    val bookmarkSize = owner.bmControl.availableBookmarkList.size
                    // Inside the chain an out-of-range index does nothing and also keeps the later
                    // dialogs from being tried, because they sit only in the else branches.
                    if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

                    } else {
                        owner.getTennisScoreboardDialog()?.binding?.floatingComment?.contentLayout?.visibility =
                            View.VISIBLE
                        owner.getTennisScoreboardDialog()?.showBookmark(
                            bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                        )
                    }
                } else {
                    val commentIdEditDialog = owner.getWeightliftingResultDialog()
                    if (commentIdEditDialog != null && commentIdEditDialog.isShowing) {
                        val bookmarkSize = owner.bmControl.availableBookmarkList.size
                        if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

                        } else {
                            owner.getWeightliftingResultDialog()?.binding?.floatingComment?.contentLayout?.visibility =
                                View.VISIBLE
                            owner.getWeightliftingResultDialog()?.showBookmark(
                                bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                            )
                        }
                    } else {
                        val commentDialog = owner.getVolleyballScoreDialog()
                        if (commentDialog != null && commentDialog.isShowing) {
                            val bookmarkSize =
                                owner.bmControl.availableBookmarkList.size
                            if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

                            } else {
                                owner.getVolleyballScoreDialog()?.binding?.floatingComment?.contentLayout?.visibility =
                                    View.VISIBLE
                                owner.getVolleyballScoreDialog()?.showBookmark(
                                    bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                                )
                            }
                        } else {
                            val bookmarkAdapter = owner.getFootballScoreboardOverlay()
                            // This check uses showing rather than isShowing.
                            if (bookmarkAdapter != null && bookmarkAdapter.showing) {
                                val bookmarkSize =
                                    owner.bmControl.availableBookmarkList.size
                                if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

                                } else {
                                    owner.getFootballScoreboardOverlay()?.binding?.floatingComment?.contentLayout?.visibility =
                                        View.VISIBLE
                                    owner.getFootballScoreboardOverlay()?.showBookmark(
                                        bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                                    )
                                }
                            } else {
                                val editCommentMarkerDialog = owner.getScoreOverlay()
                                if (editCommentMarkerDialog != null && editCommentMarkerDialog.visible) {
                                    val bookmarkSize =
                                        owner.bmControl.availableBookmarkList.size
                                    if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

                                    } else {
                                        // The score overlay exposes its comment view as
                                        // comment.root instead of binding.floatingComment.
                                        owner.getScoreOverlay()?.comment?.root?.visibility =
                                            View.VISIBLE
                                        owner.getScoreOverlay()?.showBookmark(
                                            bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                                        )
                                    }
                                } else {
                                    // Reached only when none of the tennis, weightlifting,
                                    // volleyball, football or score overlays is visible; the
                                    // comment overlay gets owner as pendingCallback before the
                                    // permission check.
                                    Log.e(owner.TAG, "bindListeners: comment window")


                                    val bookmarksItem =
                                        bookmarks[owner.selectedBookmarkIndex] as BookmarksItem
                                    owner.getCommentOverlay()?.pendingCallback = owner
                                    // Check if we have overlay permission
                                    if (!Settings.canDrawOverlays(owner.requireContext())) {
                                        // Request overlay permission
                                        val intent = Intent(
                                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            AppHelpers.buildUri(
                                                "package:",
                                                owner.requireContext().packageName
                                            )
                                        )
                                        owner.startActivityForResult(intent, 0)
                                    } else {
                                        // With permission the comment opens through
                                        // GameDialogAction under runIfFragmentActive, passing the
                                        // index, the item and code 1; the settings path above
                                        // shows nothing during this tap.
                                        runIfFragmentActive(owner, GameDialogAction(owner, owner.selectedBookmarkIndex, bookmarksItem, 1))
                                    }
                                }
                            }
                        }
                    }

                }
            }

            7 -> {
                if (!owner.isLive) {
                    // Frame capture is skipped for live content, so the tap is ignored then.
                    owner.captureFrame()
                }
            }

            8 -> {
                // Action 8 opens the filter popup. On the txtSigned tab an ALL team filter is
                // narrowed to HOME and the home and away teams are requested with
                // StatsResponseCallback code 4; on other tabs the roster users come from the local
                // repository.
                if (owner.bookmarkBinding!!.txtSigned.isChecked) {
                    // Reset teamSide to HOME
                    if (owner.teamSide == TeamFilter.ALL) {
                        owner.teamSide = TeamFilter.HOME
                    }
                    owner.buildTagList()
                    owner.restClient.let {
                        it.listStatHomeAndAwayTeams(
                            owner.gameId, StatsResponseCallback(owner, 4) as retrofit2.Callback<com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse>
                        )
                    }
                } else {
                    val rosterDetails = owner.repository?.getCustomTagUserByGameId(
                        owner.gameId
                    )
                    owner.roasterUsers = rosterDetails as ArrayList<RoasterUserMapping>
                }
                // The popup comes from owner and may be null, in which case these settings and the
                // show call are skipped while the bindings below are still set up.
                owner.popupWindow?.contentView = owner.filterBinding!!.root
                owner.popupWindow?.isOutsideTouchable = true

                if (owner.requireActivity().resources.getBoolean(R.bool.isTablet)) {
                    // Width is a dp count turned into pixels with the system display density: at
                    // density 2.0 a tablet gets 800 px and a phone 600 px.
                    owner.popupWindow?.width =
                        (400 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    owner.popupWindow?.width =
                        (300 * Resources.getSystem().displayMetrics.density).toInt()
                }

                owner.popupWindow?.showAtLocation(owner.binding!!.menuBtn, Gravity.START, 0, 0)

                // buildTagList runs again after showing, so on the txtSigned tab it runs twice in
                // one tap, and the custom tag check below reads the list after this call.
                owner.buildTagList()

                val binding2 = owner.filterBinding!!
                // labelOne is visible only while bmControl.bookmarkCustomTags is empty.
                if (owner.bmControl.bookmarkCustomTags.isEmpty()) {
                    binding2.labelOne.visibility = View.VISIBLE
                } else {
                    binding2.labelOne.visibility = View.GONE
                }
                // Set LayoutManager for RecyclerView
                val layoutManager = LinearLayoutManager(
                    owner.requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding2.listView.layoutManager = layoutManager

                // Pick the adapter for the checked tab
                binding2.listView.adapter = when (binding2.radioGroup.checkedRadioButtonId) {
                    binding2.radioOne.id -> owner.bookmarkAdapter2
                    binding2.radioTwo.id -> owner.rosterAdapter
                    else -> owner.gameBinding
                }


                // Initialize Spinner
                val spinner = binding2.spinner
                // The snip reels spinner is filled in normal mode, neither highlight nor edit
                // dialog mode, before its listener is attached.
                owner.initSnipReelsAdapter(spinner, isHighlightMode = false, isForEditDialog = false)

                disablePopupFocus(spinner)

                // Flag shared with the selection listener
                val isFirstSelection = Ref.BooleanRef()
                // A fresh holder set to true is made on every opening, so a flag changed by the
                // previous listener does not carry over.
                isFirstSelection.element = true
                spinner.onItemSelectedListener =
                    ItemSelectListener(isFirstSelection, owner, binding2, 4)

                // Listeners are attached after the adapter and spinner are ready; each gets owner
                // and, where needed, filterBinding, and its integer picks its behaviour.
                binding2.radioGroup.setOnCheckedChangeListener(
                    RadioCheckListener(2, owner, binding2)
                )
                // Checkboxes
                binding2.optionThree.setOnCheckedChangeListener(
                    FilterCheckListener(
                        owner,
                        2
                    )
                )
                binding2.optionFive.setOnCheckedChangeListener(
                    FilterCheckListener(
                        owner,
                        3
                    )
                )
                binding2.optionFour.setOnCheckedChangeListener(
                    FilterCheckListener(
                        owner,
                        4
                    )
                )
                binding2.optionTwo.setOnCheckedChangeListener(
                    FilterCheckListener(
                        owner,
                        5
                    )
                )
                binding2.optionOne.setOnCheckedChangeListener(
                    FilterCheckListener(
                        owner,
                        6
                    )
                )


                // Codes are fixed per view: the checkboxes above use FilterCheckListener 2 to 6,
                // ClickActionListener gets 8 to 12, and TeamToggleListener gets 0, 1 and 2.
                binding2.extraCheckBox.setOnClickListener(ClickActionListener(owner, 10))
                binding2.iconView.setOnClickListener(ClickActionListener(owner, 11))

                binding2.detailText.setOnClickListener(ClickActionListener(owner, 12))


                binding2.labelTwo.setOnClickListener(TeamToggleListener(owner, binding2, 2))

                binding2.labelThree.setOnClickListener(ClickActionListener(owner, 8))

                binding2.labelFour.setOnClickListener(ClickActionListener(owner, 9))

                binding2.subtitleText.setOnClickListener(
                    TeamToggleListener(
                        owner,
                        binding2,
                        0
                    )
                )


                binding2.titleText.setOnClickListener(TeamToggleListener(owner, binding2, 1))
            }

            9 -> {
                // A paused player starts; while not ready yet, a tap pauses only when playback is
                // wanted (buffering). In BOOKMARKS mode a valid selection is loaded with playBookmark
                // before playback resumes.
                if (!owner.player!!.isPlaying && !(owner.isControlsVisible && owner.player!!.playWhenReady)) {
                    if (owner.contentType == VideoViewMode.BOOKMARKS) {
                        val bookmarkSize = owner.bmControl.availableBookmarkList.size
                        // An invalid selection skips playBookmark, but playback still starts
                        // below.
                        if (owner.selectedBookmarkIndex < 0 || owner.selectedBookmarkIndex >= bookmarkSize) {

                        } else {
                            val bookmarkItem =
                                owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]
                            owner.playBookmark(
                                owner.selectedBookmarkIndex,
                                bookmarkItem
                            )
                        }
                    }
                    // startPlayback runs in every start case, after playBookmark when a valid
                    // bookmark was loaded.
                    owner.startPlayback()
                } else {
                    owner.pausePlayback()
                }
            }

            10 -> { // next
                // Next wraps around: with 5 bookmarks, index 4 goes to 0 and 3 goes to 4, and -1
                // becomes 0. The chosen item is passed to owner.onBookmarkSelected.
                if (owner.bmControl.availableBookmarkList.isEmpty()) return
                owner.selectedBookmarkIndex =
                    if (owner.selectedBookmarkIndex < owner.bmControl.availableBookmarkList.size - 1) owner.selectedBookmarkIndex + 1 else 0
                val bookmarkItem =
                    owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]
                owner.onBookmarkSelected(owner.selectedBookmarkIndex, bookmarkItem)
            }

            11 -> { // prev
                if (owner.bmControl.availableBookmarkList.isEmpty()) return
                // Previous wraps the other way: with 5 bookmarks index 3 goes to 2, 0 goes to 4
                // and -1 also goes to 4. An index equal to size, 5, is in 1..5 and becomes 4.
                owner.selectedBookmarkIndex = if (owner.selectedBookmarkIndex in 1..owner.bmControl.availableBookmarkList.size)
                    owner.selectedBookmarkIndex - 1
                else
                    owner.bmControl.availableBookmarkList.indices.last
                val bookmarkItem =
                    owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]
                owner.onBookmarkSelected(owner.selectedBookmarkIndex, bookmarkItem)
            }

            12 -> {
                // The static animating flag on TabletVideoPlayerFragment picks the direction: when
                // set, views re-enter, otherwise they exit.
                if (TabletVideoPlayerFragment.animating) {
                    owner.animateViewReEntry()
                } else {
                    owner.animateViewExit()
                }
            }

            13 -> {
                // Sharing is skipped for live content; bookmarks and highlights download the
                // selected snip, game video opens a share dialog, and any other mode does nothing.
                if (owner.isLive) return
                when (owner.contentType) {
                    VideoViewMode.BOOKMARKS, VideoViewMode.HEIGHLIGHT -> {
                        // An empty list or an out-of-range selection stops here before indexing.
                        if (owner.selectedBookmarkIndex !in owner.bmControl.availableBookmarkList.indices) return
                        val curBookmark =
                            owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]
                        // owner.selectedIndex holds the id of the last snip sent for sharing, so a
                        // repeat tap on the same bookmark only repeats the waiting toast; a null
                        // id is stored as 0.
                        if (curBookmark.id?.toInt() == owner.selectedIndex) {
                            showToastAsync(
                                owner.requireActivity(),
                                "Snip will be ready to share shortly",
                                false
                            )
                            return
                        }
                        owner.selectedIndex = curBookmark.id?.toInt() ?: 0
                        // The session is the one whose uniqueId equals the bookmark's
                        // preferred_view; with no match the tap ends silently, after selectedIndex
                        // has already been updated.
                        val sessionItem: SessionItem =
                            owner.sessionItems.find { it.uniqueId == curBookmark.preferred_view }
                                ?: return
                        // The server download is used only when the session has status 5, count 1
                        // and a duration above 5: status 5, count 1, duration 12 goes to the
                        // server, while duration 5 or count 2 builds local snips. A null duration
                        // counts as 0.
                        val isMergedVideo =
                            if (sessionItem.status?.toInt() == 5 && sessionItem.count?.toInt() == 1 && (sessionItem.duration?.toInt()
                                    ?: 0) > 5
                            )
                                false
                            else
                                true
                        if (!isMergedVideo) {
                            val duration = curBookmark.duration
                            // The start point in seconds is bookmarkDate minus duration, so 120.0
                            // with duration 15 gives 105.0; a null duration or date passes 0.0 to
                            // resolveSessionOffset.
                            val end =
                                duration?.let { curBookmark.bookmarkDate?.minus(it.toDouble()) }
                            val position = PlaybackUtils.resolveSessionOffset(
                                owner.requireActivity(),
                                owner.gameId,
                                owner.sessionItems,
                                end ?: 0.0
                            )

                            // Only the first element of the resolved pair is sent, as a string,
                            // and the response goes to DownloadBookmarkCallback with code 0 and
                            // the bookmark.
                            owner.restClient.downloadBookmark(
                                sessionItem.id.toString(),
                                curBookmark.id.toString(),
                                position.first.toString()
                            )?.enqueue(DownloadBookmarkCallback(0, curBookmark, owner) as retrofit2.Callback<com.garlato.snipbackai.data.BaseResponse>)

                        } else {
                            // Local snips are built from the bookmark and the session id; an empty
                            // result tells the user and stops before any job starts.
                            val localSnips = PlaybackUtils.buildBookmarkSnips(
                                owner.requireContext(),
                                curBookmark,
                                sessionItem.id!!
                            )
                            if (localSnips.isEmpty()) {
                                owner.context?.let {
                                    showToastAsync(
                                        it,
                                        "Cannot download this snip from this session.",
                                        false
                                    )
                                }
                                return
                            }
                            // The toast below is shown as soon as the job is launched, not when
                            // it finishes; its end (a failed download too) comes as a share broadcast.
                            CoroutineScope(Dispatchers.IO).launch {
                                // resetState runs on the IO dispatcher, keeping this work off the
                                // main thread.
                                resetState(owner, localSnips as ArrayList<DownloadSnipInfo>)
                            }
                            owner.context?.let {
                                showToastAsync(
                                    it,
                                    "Snip will be ready to share shortly",
                                    false
                                )
                            }
                        }


                    }

                    VideoViewMode.GAMEVIDEO -> {
                        // A new Dialog is built per tap; the option buttons get
                        // ShareDialogClickListener codes 0 and 1 and cancel gets
                        // CancelDialogClickListener code 18, each holding this same dialog
                        // instance.
                        val dialog = Dialog(owner.requireActivity()).apply {
                            val shareBinding =
                                ShareDialogBinding.inflate(LayoutInflater.from(owner.activity))
                            setContentView(shareBinding.root)
                            with(shareBinding) {
                                titleText.text = "Share Game"
                                firstOptionButton.setOnClickListener(
                                    ShareDialogClickListener(owner, this@apply, 0)
                                )
                                secondOptionButton.setOnClickListener(
                                    ShareDialogClickListener(owner, this@apply, 1)
                                )
                                cancelButton.setOnClickListener(
                                    CancelDialogClickListener(this@apply, 18)
                                )
                            }
                        }
                        dialog.show()
                    }

                    else -> {}
                }
            }
            14 -> {
                createBookmark()
            }

            15 -> {
                // The reel type is 1 when txtLikelyhood is checked, 2 for commentTitle and 3
                // otherwise; the returned popup is kept in owner.menuPopup, and nothing is stored
                // when there is no stats renderer.
                owner.getStatsRenderer()?.showReelSavePopup(
                    owner.requireActivity(),
                    owner.bookmarkBinding!!.txtHighlightLarge,
                    owner.gameId,
                    if (owner.bookmarkBinding!!.txtLikelyhood.isChecked) 1 else if (owner.bookmarkBinding!!.commentTitle.isChecked) 2 else 3,
                    owner
                ).also {
                    owner.menuPopup = it
                }
            }

            16 -> {
                // Steps back 3 seconds in GAMEVIDEO mode or 1 second otherwise once at least 3000
                // ms have played. Example: at 2500 ms it moves to the previous item if one exists,
                // else to 0; at 3500 ms in a non-game mode it goes to 2500.
                val player = owner.player!!
                owner.startPlayback()
                if (player.currentPosition >= 3000) {
                    if (owner.contentType == VideoViewMode.GAMEVIDEO) {
                        player.seekTo(player.currentPosition - 3000)
                    } else {
                        player.seekTo(player.currentPosition - 1000)
                    }
                } else if (player.hasPreviousMediaItem()) {
                    player.seekToPreviousMediaItem()
                    // player.duration is read after the item change and used as the target
                    // position.
                    player.seekTo(player.duration)
                } else {
                    player.seekTo(0)
                }
            }

            17 -> {
                // Unliking is applied locally at once: isLiked turns false and no_likes drops by
                // one but not below 0, so 5 becomes 4 while 1 and 0 become 0, then the button is
                // redrawn. Liking leaves local state to StatsResponseCallback code 0.
                if (owner.gameItem?.isLiked == true) {
                    owner.restClient.deleteLikedGame(owner.gameId)
                    owner.gameItem?.apply {
                        isLiked = false
                        no_likes = if (no_likes > 1) no_likes - 1 else 0
                    }
                    owner.updateLikeButton()
                } else {
                    owner.restClient.let {
                        it.likeGameVideo(owner.gameId, owner.getPlayerId())?.enqueue(
                            StatsResponseCallback(owner, 0) as retrofit2.Callback<com.garlato.snipbackai.data.BaseResponse>
                        )
                    }
                }
            }

            18 -> {
                // The loading state is set before the request; when the exposure call is null
                // nothing is enqueued and StatsResponseCallback code 1 never runs.
                owner.setLoading(true)

                val call =
                    owner.restClient.getExposureGamesListCallback(owner.getPlayerId(), 0, 0)
                call?.enqueue(
                    StatsResponseCallback(owner, 1) as retrofit2.Callback<com.garlato.snipbackai.data.ExposureGameListResponse>
                )
            }

            19 -> {
                // Switches the screen to game video mode; when it is already GAMEVIDEO the tap
                // changes nothing.
                val gameMode = VideoViewMode.GAMEVIDEO
                if (owner.contentType != gameMode) {
                    owner.updateStepButtons(gameMode)
                    owner.mainBinding!!.let {
                        it.rowSix.isEnabled = false
                        it.rowFive.visibility = View.GONE
                        it.rowThree.visibility = View.VISIBLE
                        it.iconEight.setImageResource(R.drawable.ic_snip_with_bg)

                        owner.startPlayback()
                        // iconSix and iconOne are shown but disabled at half alpha, while
                        // createBookmarkBtn becomes fully opaque and enabled.
                        it.iconSix.visibility = View.VISIBLE
                        it.iconSix.isEnabled = false
                        it.iconSix.alpha = 0.5f

                        it.iconOne.visibility = View.VISIBLE
                        it.iconOne.isEnabled = false
                        it.iconOne.alpha = 0.5f

                        owner.binding!!.createBookmarkBtn.alpha = 1.0f
                        owner.binding!!.createBookmarkBtn.isEnabled = true
                    }
                    owner.bookmarkBinding!!.apply {
                        if (gameMode == VideoViewMode.HEIGHLIGHT) {
                            headerText.visibility = View.VISIBLE
                            headerText.text = owner.getString(R.string.download)
                            headerText.setBackgroundColor(
                                getThemeColor(
                                    R.color.ai_bright_green,
                                    owner.requireContext()
                                )
                            )
                        }
                    }

                    owner.cameraAdapter?.apply {
                        // The camera adapter marks the first session flagged widescreen, with
                        // isWidescreen 1; with none, 0 is passed.
                        setSelectedStarId(owner.sessionItems.firstOrNull { it.isWidescreen?.toInt() == 1 }?.uniqueId ?: 0)
                    }
                }
            }

            20 -> {
                owner.resetBookmarkSelection()
            }

            21 -> {
                selectStartMarker()
            }

            22 -> {
                selectEndMarker()
            }

            23 -> {
                editSelectedBookmark()
            }

            24 -> {
                seekForward()
            }

            25 -> {
                // A collapsed sheet expands; any other state, such as expanded or half expanded,
                // collapses after the system bars are shown.
                if (owner.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    owner.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    owner.requireActivity().showSystemBars()
                    owner.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            26 -> { // clear whiteboard content
                clearWhiteboard()
            }

            27 -> {
                toggleMicMute()
            }

            28 -> { // delete snip on canElevated user
                // Action 28 hands off to shareBookmark, whose path ends in showDeleteDialog after
                // the role check.
                shareBookmark()
            }

            else -> {
                // Every code not listed above, negative ones included, skips to the next media
                // item.
                skipToNextItem()
            }
        }
    }

}

/*
 * Routes clicks from the player screen's controls to one behaviour, picked by the integer `type`
 * fixed at construction, so each control gets its own instance and each onClick runs one branch of
 * a single when. The branches read and write state on the owning VideoPlayerFragment, such as
 * popups, the selected bookmark index, player volume, the HLS flag and the edit flag, and on
 * VideoPlayerFragment's companion flags. Several branches build popups from view bindings anchored
 * to views in `binding`. Some store the opened PopupWindow back on owner (snipsTypePopup,
 * popupWindow, menuPopup) so other code can reach it. Codes 0 to 13 have their own branches, and
 * any other value falls through to the MP4/HLS source toggle.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PlayerScreenBinding
import app.download2.getThemeDrawable
import app.download2.showToastAsync
import app.download2.updateUndoRedoButtons
import app.binding.CopyStatSnipBinding
import app.binding.MenuPopupBinding
import app.binding.SnipTypeSelectionBinding
import app.stats.VideoViewMode
import app.ui.DialogHelper
import app.ui.SnipsTypeCheckedListener
import app.ui.listeners.DialogActionListener
import app.ui4.SessionAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.utils.Utils
import com.karumi.dexter.Dexter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One listener class for many player controls; `type` selects which control is handled.
class VideoPlayerControlClickListener(
    val type: Int,
    val binding: PlayerScreenBinding,
    val owner: VideoPlayerFragment) : View.OnClickListener {

    // The draw view clear button
    constructor(binding: PlayerScreenBinding, owner: VideoPlayerFragment) : this(12, binding, owner)

    /**
     * Runs exactly one branch per click, chosen by `type`; nothing here changes `type`, so an
     * instance repeats the same action every time. Most branches call requireContext or
     * requireActivity, which throw if the fragment is not attached.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Offline mode wins over everything else: the toast is shown and no menu is built.
                // The comparison with true makes a null preferences object behave like online
                // mode.
                if (owner.preferences?.getBoolean("pref_offline_mode", false) == true) {
                    owner.requireContext().showToastAsync("You are in offline mode.", false)
                } else if (!owner.isPopupDisabled) {
                    // Close any popup that is still open before showing the menu
                    if (owner.toolsPopup?.isShowing == true) {
                        owner.toolsPopup?.dismiss()
                    }
                    if (owner.colorPopup?.isShowing == true) {
                        owner.colorPopup?.dismiss()
                    }
                    if (owner.strokePopup?.isShowing == true) {
                        owner.strokePopup?.dismiss()
                    }
                    if (owner.textPopup?.isShowing == true) {
                        owner.textPopup?.dismiss()
                    }
                    if (owner.shapePopup?.isShowing == true) {
                        owner.shapePopup?.dismiss()
                    }
                    if (owner.playerPopup?.isShowing == true) {
                        owner.playerPopup?.dismiss()
                    }
                    if (owner.lineupPopup?.isShowing == true) {
                        owner.lineupPopup?.dismiss()
                    }
                    if (owner.eventPopup?.isShowing == true) {
                        owner.eventPopup?.dismiss()
                    }
                    // A fresh PopupWindow and binding are created on every click and are not
                    // stored on owner; isOutsideTouchable lets a tap outside close it, and
                    // showAsDropDown places it below the current time view.
                    val menuWindow = PopupWindow(owner.requireActivity())
                    val menuBinding = MenuPopupBinding.inflate(owner.layoutInflater)
                    // The cast throws if the menu layout's root is not a LinearLayout.
                    menuWindow.contentView = menuBinding.root as LinearLayout
                    menuWindow.isOutsideTouchable = true
                    menuWindow.showAsDropDown(binding.currentPlayerTime)
                    val secondaryButton = menuBinding.secondaryButton
                    // Not available while stats snips are selected
                    if (owner.adapter2?.statsButton?.isChecked == true) {
                        // When adapter2 or its statsButton is null the check is false, so the
                        // button stays fully visible and enabled.
                        secondaryButton.alpha = 0.5f
                        secondaryButton.isEnabled = false
                    } else {
                        secondaryButton.alpha = 1.0f
                        secondaryButton.isEnabled = true
                    }
                    // Both buttons receive the same menuWindow and the code 19, so either listener
                    // is handed the menu it came from.
                    menuBinding.actionButton.setOnClickListener(
                        DialogActionListener(owner, menuWindow, menuBinding, binding, 19)
                    )
                    secondaryButton.setOnClickListener(PopupActionClickListener(19, owner, menuWindow))
                }
            }

            1 -> {
                // In bookmarks mode four companion flags are checked in a fixed order, each paired
                // with one list; the first flag that is set with a non-empty list decides the
                // outcome, and if none matches a click here does nothing.
                if (owner.contentType == VideoViewMode.BOOKMARKS) {
                    // firstLoad pairs with mySnipsList, isDeleteMode with teamsSnipsList,
                    // isSelecting with playerSnipsList; each pairing shows the same duplicate
                    // dialog and returns.
                    if (VideoPlayerFragment.firstLoad && owner.bmControl.mySnipsList.isNotEmpty()) {
                        owner.showDuplicateSnipDialog()
                        return
                    }
                    if (VideoPlayerFragment.isDeleteMode && owner.bmControl.teamsSnipsList.isNotEmpty()) {
                        owner.showDuplicateSnipDialog()
                        return
                    }
                    if (VideoPlayerFragment.isSelecting && owner.bmControl.playerSnipsList.isNotEmpty()) {
                        owner.showDuplicateSnipDialog()
                        return
                    }
                    // Only filterActive paired with statSnipsList opens the copy popup instead of
                    // the dialog.
                    if (VideoPlayerFragment.filterActive && owner.bmControl.statSnipsList.isNotEmpty()) {
                        val bindingPopup =
                            CopyStatSnipBinding.inflate(LayoutInflater.from(owner.activity))
                        // Width is fixed to the _100sdp dimension while height wraps the content.
                        val popupWindow = PopupWindow(
                            bindingPopup.root,
                            owner.requireActivity().resources.getDimension(R.dimen._100sdp)
                                .toInt(),
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        popupWindow.isOutsideTouchable = true
                        // getOrNull gives null for an index below zero or past the end, and the
                        // return then leaves before the popup is shown, so the three listeners are
                        // only built for a real bookmark.
                        val bookmarksItem =
                            owner.bmControl.availableBookmarkList.getOrNull(owner.selectedBookmarkIndex) ?: return
                        // The three choices share one bookmarksItem and popupWindow and differ
                        // only by the code 0, 1 or 2 given to CopyStatSnipClickListener.
                        bindingPopup.mySnip.setOnClickListener(
                            CopyStatSnipClickListener(
                                owner,
                                bookmarksItem,
                                popupWindow,
                                0
                            )
                        )
                        bindingPopup.teamSnip.setOnClickListener(
                            CopyStatSnipClickListener(
                                owner,
                                bookmarksItem,
                                popupWindow,
                                1
                            )
                        )
                        bindingPopup.staffSnip.setOnClickListener(
                            CopyStatSnipClickListener(
                                owner,
                                bookmarksItem,
                                popupWindow,
                                2
                            )
                        )
                        // The background drawable is set before showAtLocation; the inflated
                        // layout supplies the visuals.
                        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val isTablet =
                            owner.requireActivity().getResources().getBoolean(R.bool.isTablet)

                        if (isTablet) { // TABLET
                            // Both layouts start x from the create bookmark button's left edge
                            // minus _35sdp, for example left 400 px and _35sdp at 70 px give x
                            // 330. They differ in gravity, START here, and in the vertical offset,
                            // _minus10sdp here. owner.binding!! throws if the fragment binding is
                            // null.
                            val x = owner.binding!!.createBookmarkBtn.left -
                                    owner.requireActivity().resources.getDimension(R.dimen._35sdp)
                                        .toInt()

                            val y = owner.requireActivity().resources
                                .getDimension(R.dimen._minus10sdp).toInt()
                            popupWindow.showAtLocation(
                                owner.binding!!.createBookmarkBtn,
                                Gravity.START,
                                x,
                                y
                            )

                        } else { // MOBILE
                            // Phones use END gravity and the larger _minus60sdp vertical offset
                            // with the same x formula.
                            val x = owner.binding!!.createBookmarkBtn.left -
                                    owner.requireActivity().resources.getDimension(R.dimen._35sdp)
                                        .toInt()

                            val y = owner.requireActivity().resources
                                .getDimension(R.dimen._minus60sdp).toInt()
                            popupWindow.showAtLocation(
                                owner.binding!!.createBookmarkBtn,
                                Gravity.END,
                                x,
                                y
                            )
                        }
                    }
                } else {
                    val isPanelAvailable: Boolean =
                        owner.bmControl.availableBookmarkList.isNotEmpty() || owner.bmControl.mySnipsList.isNotEmpty() || owner.bmControl.teamsSnipsList.isNotEmpty() || owner.bmControl.playerSnipsList.isNotEmpty() || owner.bmControl.statSnipsList.isNotEmpty()
                    // Coaches outside the home organisation get the renderer's bookmark popup at
                    // the player's current position; everyone else gets the options dialog. A
                    // missing is_home_org key reads as false, so a coach without it takes the
                    // first path, and owner.player!! throws when there is no player.
                    if (owner.preferences?.getBoolean(
                            "is_coach",
                            false
                        ) == true && owner.preferences?.getBoolean(
                            "is_home_org",
                            false
                        ) == false
                    ) {
                        owner.getStatsRenderer()?.showBookmarkPopup(
                            owner.requireActivity(),
                            binding.createBookmarkBtn,
                            owner.player!!.currentPosition,
                            owner,
                            false
                        )
                    } else {
                        // The let only checks that a renderer exists; the dialog receives
                        // owner.currentPositionMs and owner, not the renderer.
                        owner.getStatsRenderer()?.let {
                            DialogHelper.showBookmarkOptionsDialog(
                                owner.requireActivity(),
                                owner.currentPositionMs,
                                owner
                            )
                        }
                    }
                }
            }

            2 -> {
                Log.e(owner.logTag, "bindListeners:whiteboardBtn ")
                // Both audio permissions are requested together, and the outcome, granted or
                // denied, goes to PermissionResultListener with the same binding and owner, so any
                // follow-up happens there rather than here.
                Dexter.withContext(owner.requireContext())
                    .withPermissions(
                        "android.permission.RECORD_AUDIO",
                        "android.permission.MODIFY_AUDIO_SETTINGS"
                    )
                    .withListener(PermissionResultListener(binding, owner))
                    .check()
            }

            3 -> {

                // Clicking while already in GAMEVIDEO does nothing, so the reset steps below run
                // once per switch into game video.
                if (owner.contentType != VideoViewMode.GAMEVIDEO) {
                    // Switch to the game video
                    owner.updateStepButtons(VideoViewMode.GAMEVIDEO)
                    binding.currentPlayerTime.isEnabled = false
                    owner.startPlayback()
                    // The preferred camera is the first session whose isWidescreen is 1; with
                    // none, the id falls back to 0. The camera adapter below repeats the same
                    // lookup so its star matches preferredView.
                    val preferred = owner.sessionItems.find { it.isWidescreen == 1 }
                    owner.preferredView = preferred?.uniqueId ?: 0
                    binding.forwardBtn.visibility = View.INVISIBLE
                    binding.backwardBtn.visibility = View.INVISIBLE
                    binding.gameSelectionIndicator.visibility = View.VISIBLE
                    // The previously selected row is refreshed, then selectedPosition becomes -1,
                    // which marks no bookmark row as selected.
                    owner.bookmarkAdapter?.let {
                        it.notifyItemChanged(it.selectedPosition)
                        it.selectedPosition = -1
                        it.notifyItemChanged(it.selectedPosition)
                    }
                    // The create bookmark button is re-enabled and shows the game video icon.
                    binding.createBookmarkBtn.apply {
                        isEnabled = true
                        setImageResource(R.drawable.ic_union_110)
                    }
                    owner.cameraAdapter?.let {
                        val preferred = owner.sessionItems.find { it.isWidescreen == 1 }
                        val selectedId = preferred?.uniqueId ?: 0
                        it.setSelectedStarId(selectedId)
                    }
                }
            }

            4 -> {
                val mySnipsList = owner.bmControl.mySnipsList
                // The four lists are concatenated only to test emptiness; the popup itself never
                // receives them.
                val allSnips = mySnipsList + owner.bmControl.teamsSnipsList +
                        owner.bmControl.statSnipsList + owner.bmControl.playerSnipsList
                if (allSnips.isEmpty()) {
                    owner.context?.showToastAsync("No snips available.", false)
                } else {
                    val anchor = binding.snipsBtn
                    anchor.alpha = 1.0f
                    var snipsWindow: PopupWindow? = null
                    val renderer = owner.getStatsRenderer()
                    if (renderer != null) {
                        val activity = owner.requireActivity()
                        val teamsSelected = VideoPlayerFragment.isDeleteMode
                        val mySelected = VideoPlayerFragment.firstLoad
                        val playerSelected = VideoPlayerFragment.isSelecting
                        val popup = PopupWindow(activity)
                        // Inflated with a null parent and attachToRoot false; the view is attached
                        // only once it becomes the popup's content.
                        val root = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_snip_type_selection_dialog, null, false)
                        // Each required child is looked up by id, and a missing one throws
                        // NullPointerException naming the resource, so a layout that drops one of
                        // these views fails here at once.
                        val myButton = ViewBindings.findChildViewById<RadioButton>(root, R.id.my_snips_button)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + root.resources.getResourceName(R.id.my_snips_button)
                            )
                        val playerButton = ViewBindings.findChildViewById<RadioButton>(root, R.id.player_snips_button)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + root.resources.getResourceName(R.id.player_snips_button)
                            )
                        val group = ViewBindings.findChildViewById<RadioGroup>(root, R.id.snips_group_button)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + root.resources.getResourceName(R.id.snips_group_button)
                            )
                        val statsButton = ViewBindings.findChildViewById<RadioButton>(root, R.id.stats_snips_button)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + root.resources.getResourceName(R.id.stats_snips_button)
                            )
                        val teamsButton = ViewBindings.findChildViewById<RadioButton>(root, R.id.teams_snips_button)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + root.resources.getResourceName(R.id.teams_snips_button)
                            )
                        // The 18 is passed through to SnipTypeSelectionBinding as given.
                        val snipsBinding = SnipTypeSelectionBinding(
                            root as ConstraintLayout, myButton, playerButton, group,
                            statsButton, teamsButton, 18
                        )
                        popup.isOutsideTouchable = true
                        popup.contentView = snipsBinding.root
                        // Only visibility changes for home organisation users; which radio is
                        // checked below still depends on the flags alone.
                        if (renderer.prefs.getBoolean("is_home_org", false)) {
                            snipsBinding.teamsButton.visibility = View.GONE
                        }
                        // Pre-select the snip type that is currently shown
                        if (mySelected) {
                            // Priority is my, then teams, then player, with stats as the fallback
                            // when none of the three flags is set. Each check is followed by
                            // highlightSelectedOption with the same button id, so the highlight
                            // matches the radio state.
                            snipsBinding.myButton.isChecked = true
                            renderer.highlightSelectedOption(snipsBinding, snipsBinding.myButton.id)
                        } else if (teamsSelected) {
                            snipsBinding.teamsButton.isChecked = true
                            renderer.highlightSelectedOption(snipsBinding, snipsBinding.teamsButton.id)
                        } else if (playerSelected) {
                            snipsBinding.playerButton.isChecked = true
                            renderer.highlightSelectedOption(snipsBinding, snipsBinding.playerButton.id)
                        } else {
                            snipsBinding.statsButton.isChecked = true
                            renderer.highlightSelectedOption(snipsBinding, snipsBinding.statsButton.id)
                        }
                        // The listener is attached after the initial check, so the pre-selection
                        // above does not trigger it.
                        snipsBinding.group.setOnCheckedChangeListener(
                            SnipsTypeCheckedListener(renderer, snipsBinding, owner, snipsBinding, popup)
                        )
                        popup.showAsDropDown(anchor)
                        snipsWindow = popup
                    }
                    owner.snipsTypePopup = snipsWindow
                }
            }

            5 -> {

                if (owner.contentType == VideoViewMode.BOOKMARKS) {
                    val bookmarkSize = owner.bmControl.availableBookmarkList.size

                    // Deletion runs only for an index inside the list; in bookmarks mode with no
                    // valid selection the click does nothing, while outside bookmarks mode the
                    // toast at 360 asks for a selection.
                    if (owner.selectedBookmarkIndex >= 0 && owner.selectedBookmarkIndex < bookmarkSize) {
                        val bookMarkCapture = binding.stillCaptureBtn
                        // The capture button is enabled but drawn at half alpha.
                        bookMarkCapture.isEnabled = true
                        bookMarkCapture.alpha = 0.5f
                        val bookmarksItem =
                            owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]

                        // A bookmark whose id is null is skipped without any message.
                        bookmarksItem.id?.let {
                            val bookmarkID: Int = it.toInt()

                            // While the stats list is shown, deletion needs an elevated
                            // organisation role for the player id; the other lists go straight to
                            // the confirm dialog.
                            if (owner.adapter2?.statsButton?.isChecked == true) {
                                if (Utils.hasElevatedOrgRole(owner.getPlayerId(), owner.requireActivity())) {
                                    owner.showDeleteConfirmDialog(bookmarkID)
                                } else {
                                    owner.requireActivity().showToastAsync(
                                        "Permission denied!",
                                        false
                                    )
                                }
                            } else {
                                owner.showDeleteConfirmDialog(bookmarkID)
                            }
                        }
                    }
                } else {
                    owner.requireActivity().showToastAsync("Please select bookmark", false)
                }
            }

            6 -> {
                // In game video mode preferredView is recomputed from the widescreen session
                // before the popup reads it; in other modes the stored value is used unchanged.
                if (owner.contentType == VideoViewMode.GAMEVIDEO) {
                    val preferred = owner.sessionItems.find { it.isWidescreen == 1 }
                    owner.preferredView = preferred?.uniqueId ?: 0
                }
                // As with the snips popup, owner.popupWindow is set to null when no renderer
                // exists.
                var cameraWindow: PopupWindow? = null
                if (owner.getStatsRenderer() != null) {
                    val activity = owner.requireActivity()
                    val formattedTime = owner.lastFormattedTime
                    val anchor = binding.txtCameraviews
                    val selectedId = owner.preferredView
                    val popup = PopupWindow(activity)
                    val root = LayoutInflater.from(activity).inflate(R.layout.dialog_camera_views, null, false)
                    val itemList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.item_list)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + root.resources.getResourceName(R.id.item_list)
                        )
                    val layout = root as ConstraintLayout
                    popup.isOutsideTouchable = true
                    popup.contentView = layout
                    // The adapter gets owner.lastFormattedTime and the full session list and is
                    // told which id to star; the 0 argument is passed as given.
                    val sessionAdapter = SessionAdapter(owner, activity, 0)
                    sessionAdapter.setData(formattedTime, owner.sessionItems)
                    sessionAdapter.setSelectedStarId(selectedId)
                    itemList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    itemList.adapter = sessionAdapter
                    popup.showAsDropDown(anchor)
                    cameraWindow = popup
                }
                owner.popupWindow = cameraWindow
            }

            7 -> {
                // On API 31 and above the button opens the audio output dialog with
                // owner.audioDevices; below that it toggles mute through the player volume.
                if (Build.VERSION.SDK_INT >= 31) {
                    owner.showAudioOutDialog(owner.audioDevices)
                } else {
                    // Mute is detected as volume exactly 0f. Muting stores the current volume in
                    // savedVolume and unmuting restores it, so 0.7 becomes 0 on one click and 0.7
                    // on the next. With no player, savedVolume becomes 1f and only the icon
                    // switches to mute.
                    if (owner.player?.volume == 0f) {
                        owner.player?.volume = owner.savedVolume
                        with(binding.muteBtn) {
                            // The drawable is looked up only when a context is present; otherwise
                            // null is set as the image.
                            this.setImageDrawable(owner.context?.let { getThemeDrawable(R.drawable.ic_volume_white, it) })
                        }
                    } else {
                        owner.savedVolume = owner.player?.volume ?: 1f
                        owner.player?.volume = 0f
                        with(binding.muteBtn) {
                            this.setImageDrawable(owner.context?.let { getThemeDrawable(R.drawable.ic_mute_white, it) })
                        }
                    }
                }
            }

            8 -> {
                val renderer = owner.getStatsRenderer()
                // Whatever showReelSavePopup returns is stored in owner.menuPopup; without a
                // renderer the field is cleared to null.
                owner.menuPopup = if (renderer != null) {
                    val activity = owner.requireActivity()
                    // options is 1 when myButton is checked, or when adapter2 or myButton is null
                    // because the comparison with false then fails. It is 2 when my is unchecked
                    // and teams is checked, and 3 when neither is, so a selected teams radio gives
                    // 2.
                    val options =
                        if (owner.adapter2?.myButton?.isChecked == false) {
                            if (owner.adapter2?.teamsButton?.isChecked == true) 2 else 3
                        } else 1
                    renderer.showReelSavePopup(
                        activity, binding.highlightBtn, owner.gameId, options,
                        owner
                    )
                } else {
                    null
                }
            }

            9 -> {
                // Codes 9 and 10 enter and leave the bookmark edit state: each sets
                // isAdapterRefreshing, swaps the action container and edit button visibility, and
                // gives the adapter a list sorted by SortComparator with the flag. sortedWith
                // returns a new list, so availableBookmarkList keeps its own order.
                owner.isAdapterRefreshing = true
                binding.actionContainer.visibility = View.VISIBLE
                binding.editBtn.visibility = View.INVISIBLE
                owner.bookmarkAdapter?.updateBookmarks(
                    owner.bmControl.availableBookmarkList.sortedWith(SortComparator(26)),
                    owner.isAdapterRefreshing
                )
                // Entering edit mode forces a full redraw after the update; leaving it calls
                // mergeBookmarks on bmControl instead.
                owner.bookmarkAdapter?.notifyDataSetChanged()
            }

            10 -> {
                owner.isAdapterRefreshing = false
                binding.actionContainer.visibility = View.GONE
                binding.editBtn.visibility = View.VISIBLE
                owner.bookmarkAdapter?.updateBookmarks(
                    owner.bmControl.availableBookmarkList.sortedWith(SortComparator(27)),
                    owner.isAdapterRefreshing
                )
                // mergeBookmarks runs only after the adapter has been given the sorted list.
                owner.bmControl.mergeBookmarks()
            }

            11 -> {
                // Code 11 also leaves edit mode but starts syncBookmarks in a coroutine on the
                // main dispatcher instead of updating the adapter; onClick returns before the sync
                // finishes.
                owner.isAdapterRefreshing = false
                binding.actionContainer.visibility = View.GONE
                binding.editBtn.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.Main).launch {
                    owner.syncBookmarks()
                }
            }

            12 -> {
                // Code 12 is the type the two-argument constructor uses. bottomSheetBinding!!
                // throws if that binding is null, after the canvas has already been cleared.
                val drawView = binding.drawView
                drawView.clearCanvas()
                updateUndoRedoButtons(owner.bottomSheetBinding!!, drawView)
            }

            13 -> { // Mic on/off
                // isDirty is flipped first and then drives both the icon and the microphone: when
                // it is true the icon is wb_unmute and the microphone is muted.
                owner.isDirty = !owner.isDirty
                Log.d(owner.logTag, "micMuteState = ${owner.isDirty}")

                if (owner.isDirty) {
                    (binding.muteWhiteboard).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            owner.resources,
                            R.drawable.wb_unmute, owner.requireContext().theme
                        )
                    )
                } else {
                    (binding.muteWhiteboard).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            owner.resources,
                            R.drawable.wb_mute, owner.requireContext().theme
                        )
                    )
                }

                // The audio mode is switched to MODE_IN_COMMUNICATION only around the mute change
                // and then set back to previousMode, so the device ends in the mode it had before
                // the click.
                val previousMode = owner.audioManager.mode
                owner.audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                // The mute and the system stream adjustment run only when the microphone state
                // differs from isDirty; the flags value 0 requests no volume UI.
                if (owner.audioManager.isMicrophoneMute != owner.isDirty) {
                    owner.audioManager.isMicrophoneMute = owner.isDirty
                    owner.audioManager.adjustStreamVolume(
                        AudioManager.STREAM_SYSTEM,
                        if (owner.isDirty) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE,
                        0
                    )
                }
                owner.audioManager.mode = previousMode
            }

            else -> {
                // Toggle between the MP4 and HLS source of the current session
                val game = owner.gameItem
                // Sessions are reloaded from repository by game id on every click; a missing game
                // or repository gives an empty list.
                val sessions: List<SessionItem> = if (game != null) {
                    val id = game.id
                    owner.repository?.getSessionByGameId(id) ?: emptyList()
                } else {
                    emptyList()
                }
                // A session matches only when its uniqueId equals currentCameraId; otherwise
                // session is null and the chosen branch below shows its not-found toast.
                val session: SessionItem? = if (sessions.isNotEmpty()) {
                    val matching = sessions.filter { it.uniqueId == owner.currentCameraId }
                    if (matching.isNotEmpty()) matching.first() else null
                } else {
                    null
                }
                // Nothing happens while isLiveBroadcasting equals 2. A null gameItem compares as
                // not 2 and continues, then finds no session and shows the not-found toast.
                if (owner.gameItem?.isLiveBroadcasting != 2) {
                    val formatButton = binding.changeVideoIcon
                    // When HLS is playing the MP4 url is used, and the reverse otherwise. Both
                    // flags are set before changeCameraStream, and the icon then shows the format
                    // a next click would switch to, hls_icon after moving to MP4.
                    if (owner.isHlsPlaying) {
                        val url = session?.url
                        if (!url.isNullOrEmpty()) {
                            owner.isHlsPlaying = false
                            owner.isSourceSwitched = true
                            session?.url?.let { mp4Url ->
                                val sessionId = owner.currentCameraId
                                // The selected bookmark is passed only in bookmarks mode with an
                                // in-range index; otherwise changeCameraStream receives null.
                                var bookmark: BookmarksItem? = null
                                if (owner.contentType == VideoViewMode.BOOKMARKS) {
                                    val size = owner.bmControl.availableBookmarkList.size
                                    if (owner.selectedBookmarkIndex >= 0 && owner.selectedBookmarkIndex < size) {
                                        bookmark = owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]
                                    }
                                }
                                owner.changeCameraStream(sessionId, mp4Url, bookmark)
                            }
                            formatButton.setImageResource(R.drawable.hls_icon)
                        } else {
                            // Without a url the flags and icon stay as they were, so the next
                            // click tries the same direction again.
                            Toast.makeText(owner.requireActivity(), "MP4 url not found", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val hlsUrl = session?.hlsUrl
                        if (!hlsUrl.isNullOrEmpty()) {
                            owner.isHlsPlaying = true
                            owner.isSourceSwitched = true
                            session?.hlsUrl?.let { streamUrl ->
                                val sessionId = owner.currentCameraId
                                var bookmark: BookmarksItem? = null
                                if (owner.contentType == VideoViewMode.BOOKMARKS) {
                                    val size = owner.bmControl.availableBookmarkList.size
                                    if (owner.selectedBookmarkIndex >= 0 && owner.selectedBookmarkIndex < size) {
                                        bookmark = owner.bmControl.availableBookmarkList[owner.selectedBookmarkIndex]
                                    }
                                }
                                owner.changeCameraStream(sessionId, streamUrl, bookmark)
                            }
                            // After moving to HLS the icon becomes mp4_icon.
                            formatButton.setImageResource(R.drawable.mp4_icon)
                        } else {
                            Toast.makeText(owner.requireActivity(), "Hls url not found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}

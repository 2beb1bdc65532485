package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.ListItemBinding3
import app.binding.PlayerScreenBinding
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.holder.BookmarkHolder
import app.listeners.AudioListener
import app.listeners.BaseListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkListener
import app.listeners.BookmarkListener2
import app.listeners.ClockListener
import app.listeners.ControlListener
import app.listeners.DialogResultListener
import app.ui.listeners.DismissListener
import app.listeners.DrawListener
import app.recruiter.ProgressListener
import app.listeners.SelectionListener
import app.listeners.TagListener
import app.listeners.TeamSelectListener
import app.overlay.StatReportPopup
import app.overlay.TennisStatOverlay
import app.stats.AudioDeviceType
import app.stats.PlaybackState
import app.stats.ShareMode
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.ui.MultiPermissionListener
import app.ui3.CancelDialogClickListener
import app.ui3.DialogShowListener
import app.ui4.ActionCallback
import app.ui4.BookmarkTagAdapter
import app.ui4.PreviewPhotosAdapter
import app.ui4.RoasterAdapter
import app.ui4.SnipReelAdapter2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.AudioOut.AudioDevice
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.karumi.dexter.Dexter

class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkListener2, DialogResultListener,
    TagListener, AudioListener, BookmarkControlListener, DismissListener, BaseListener, TeamSelectListener, DrawListener,
    ClockListener, ControlListener, ProgressListener, SelectionListener {
    var binding: PlayerScreenBinding? = null
    var footballScorecard: FootballScorecard? = null
    var footballScore: FootballScore? = null
    var gameItem: GameItem? = null
    var contentType: VideoViewMode? = null
    var basketballScore: BasketballScore? = null
    var volleyballScore: VolleyballScore? = null
    var tennisScore: TennisScore? = null
    var defaultGameScore: DefaultGameScore? = null
    var weightliftingScorecard: WeightliftingScorecardItem? = null


    override fun onSnipReelSelected(bookmark: SnipReelItem, pos: Int) {

        this.snipReel = bookmark
        binding2!!.apply {
            labelText.text = bookmark.name
            // Update SchemeAdapter2 to reflect updated selection
            footerBinding?.apply {
                selectedItem = bookmark
                notifyDataSetChanged()
            }
            allBookmarks.clear()
            val acc1 = this.accentImage
            val footerText = this.footerText
            // Position 0 means no reel is chosen: selections are emptied and the footer offers
            // Save instead of Update.
            if (pos == 0) {
                snipReel = null
                footerText.text = getString(R.string.save)
                acc1.visibility = View.GONE
                rosterAdapter?.clearSelection()
                bookmarkAdapter2?.clearSelection()
                selectedBookmarks.clear()
                selectedRosterUsers.clear()
            } else {
                acc1.visibility = View.VISIBLE
                rosterAdapter?.clearSelection()
                bookmarkAdapter2?.clearSelection()
                footerText.text = getString(R.string.update)
                selectedBookmarks.clear()
                selectedRosterUsers.clear()
                var tags: List<String> = arrayListOf()
                if (!snipReel?.customTagId.isNullOrEmpty()) {
                    // Ids are matched as exact strings after splitting on commas, so stored ids
                    // must carry no spaces.
                    tags = snipReel?.customTagId?.split(",") ?: arrayListOf()
                    tags.forEach { tag ->
                        bmControl.bookmarkCustomTags_2.filter{ it.customTagId.toString() ==  tag}.let {
                            selectedBookmarks.addAll(it) }
                    }
                }

                // Adapter selections were cleared above, so toggling here turns these entries on.
                a8.q_2.s0(selectedBookmarks).forEach { bookmark ->
                    bookmark?.let {
                        bookmarkAdapter2?.toggleSelection(it) // ← Handles selection toggle
                    }
                }
                if (snipReel?.playersList != null) {
                    snipReel?.playersList?.split(",")?.forEach { user ->
                        if (snipReel?.global == 3) {
                            selectedRosterUsers.addAll(roasterUsers.filter { it.userKey.toString() == user })
                        } else {
                            selectedRosterUsers.addAll(roasterUsers.filter { it.userId.toString() == user })
                        }

                    }
                }

                a8.q_2.s0(selectedRosterUsers).forEach { roasterUser ->
                    roasterUser?.let {
                        rosterAdapter?.toggleSelection(it) // ← Handles selection toggle
                    }
                }
                uncheckAllFilters()
                allBookmarks.clear()
                if (snipReel?.colors != null) {
                    // Each colour code from "1" to "5" checks its own filter box and is added to
                    // allBookmarks at most once.
                    if (u8.j_2.m0(snipReel?.colors!!, ',').split(",").contains("1")) {
                        (rule5 as CheckBox).isChecked = true
                        if (!allBookmarks.contains("1")) allBookmarks.add("1")
                    }
                    if (u8.j_2.m0(snipReel?.colors!!, ',').split(",").contains("2")) {
                        (button2 as CheckBox).isChecked = true
                        if (!allBookmarks.contains("2")) allBookmarks.add("2")

                    }
                    if (u8.j_2.m0(snipReel?.colors!!, ',').split(",").contains("3")) {
                        (button as CheckBox).isChecked = true
                        if (!allBookmarks.contains("3")) allBookmarks.add("3")

                    }
                    if (u8.j_2.m0(snipReel?.colors!!, ',').split(",").contains("4")) {
                        (dividerTwo as CheckBox).isChecked = true
                        if (!allBookmarks.contains("4")) allBookmarks.add("4")

                    }
                    if (u8.j_2.m0(snipReel?.colors!!, ',').split(",").contains("5")) {
                        (divider as CheckBox).isChecked = true
                        if (!allBookmarks.contains("5")) allBookmarks.add("5")

                    }
                }

                audioSelected = snipReel?.audioSelected!!
            }
            // Runs for both branches, so choosing position 0 refilters with empty tag and roster
            // selections.
            bmControl.filterBookmarks(bookmarkAdapter2?.selectedMappings?: ArrayList(), rosterAdapter?.selectedItems?: ArrayList(), ArrayList(), allBookmarks, audioSelected,
                filterActive, teamSide)
        }
    }

    fun requestCopyStat(playerKey: Int, statKey: Int, bookmarkId: Int, rc: PopupWindow) {
        // The stats view is prepared before the request is sent; with no rest client nothing is
        // sent.
        this.prepareStatsView()
        getRestClient()?.let { client ->
            val call = client.copyStatBookmark(playerKey, statKey, bookmarkId)
            // ActionCallback gets the popup so it can act on it when the response arrives.
            call?.enqueue(ActionCallback(this, bookmarkId, rc, 3))
        }
    }

    var defaultGameScorecard: DefaultGameScorecard? = null
    var popupWindow: PopupWindow? = null

    fun toggleBasketballOverlay() {


        // When the overlay is already showing, only its score is refreshed.
        val isShowing = getScoreOverlay()?.isShown == true
        if (isShowing) {
            getScoreOverlay()
            // ✅ Update the displayed score
            getScoreOverlay()?.updateScore(basketballScore)
        } else {
            // Without overlay permission the system settings screen opens and the overlay is not
            // shown on this path.
            val permission = Settings.canDrawOverlays(requireContext())
            if (!permission) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
                startActivityForResult(intent, 0)
            } else {
                // Reached only when permission is already granted.
                runIfFragmentActive(ScoreboardUpdater(this, 18))
            }
        }
    }

    fun toggleDefaultOverlay() {

        val isShowing = getSessionViewModel()?.isShown == true
        if (isShowing) {
            getSessionViewModel()
            // ✅ Update the displayed score
            getSessionViewModel()?.updateScore(defaultGameScore)
        } else {
            val permission = Settings.canDrawOverlays(requireContext())
            if (!permission) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
                startActivityForResult(intent, 0)
            } else {
                runIfFragmentActive(ScoreboardUpdater(this, 20))
            }
        }
    }

    fun toggleFootballOverlay() {
        val isShowing = getTimelineViewModel()?.isShown == true
        if (isShowing) {
            getTimelineViewModel()
            // ✅ Update the displayed score
            getTimelineViewModel()?.updateScore(footballScore)
        } else {
            // Unlike the other toggles, permission is requested through Dexter and the outcome
            // goes to MultiPermissionListener.
            Dexter.withContext(requireContext())
                .withPermissions(
                    android.Manifest.permission.SYSTEM_ALERT_WINDOW
                )
                .withListener(
                    MultiPermissionListener(
                        this,
                        5
                    )
                )
                .check()
        }
    }


    /**
     * Rebuilt from scratch on each loadAudioDevices call.
     */
    val audioDevices = ArrayList<AudioDevice>()
    val audioDeviceInfos = ArrayList<AudioDeviceInfo>()


    fun loadAudioDevices() {

        audioDevices.clear()
        audioDeviceInfos.clear()
        audioDevices.add(AudioDevice(AudioDeviceType.TYPE_MUTE_AUDIO.type, "Mute"))
        // Needs an attached fragment; a null context makes this cast throw.
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (device in devices) {
            val zDevice = AudioDevice(device.type, device.productName.toString())
            // Only these output types become choices, but every device still goes into
            // audioDeviceInfos, so the two lists are not parallel. Mute sits at index 0 of
            // audioDevices only.
            if (arrayOf(
                    AudioDeviceType.TYPE_BLUETOOTH_A2DP.type,
                    AudioDeviceType.TYPE_WIRED_HEADSET.type,
                    AudioDeviceType.TYPE_BLE_HEADSET.type,
                    AudioDeviceType.TYPE_USB_HEADSET.type,
                    AudioDeviceType.TYPE_USB_DEVICE.type,
                    AudioDeviceType.TYPE_BUILTIN_SPEAKER.type,
                    AudioDeviceType.TYPE_BLE_SPEAKER.type
                ).contains(zDevice.type)
            ) audioDevices.add(zDevice)
            audioDeviceInfos.add(device)
            Log.d("Type", device.type.toString() + "")
            Log.d("Product Name", device.productName.toString() + "")
        }
        val list = audioDevices.filter {
            // If preferences are unavailable this yields null, so nothing matches and the list is
            // empty.
            it.type == getPreferences()?.getInt("selected_audio_out", 100)
        }
        val first = kotlin.collections.CollectionsKt.firstOrNull(list)
        val pref = getPreferences()?.getInt("selected_audio_out", 0)
        // A stored selection reapplies that device; otherwise the user is asked to pick one
        if (pref != 0) {
            if (first != null) onAudioDeviceSelected(first)
        } else {
            showAudioOutDialog(audioDevices)
        }
    }

    fun releaseControllers() {
        this.getPlayerViewModel()?.hide()
        this.getMiniPlayer()?.hide()
        this.getScoreOverlay()?.hide()
        this.getControlsViewModel()?.hide()
        this.getEventsViewModel()?.hide()
        this.getTimelineViewModel()?.hide()
        this.getSessionViewModel()?.hide()
        this.getBookmarkViewModel()?.hide()
        this.getAnalysisOverlay()?.dismiss()

        this.statReportPopup?.hide()
        this.secondaryController?.hide()
        // Cleared after hiding, so later safe-call uses are no-ops until new instances are
        // assigned.
        this.statReportPopup = null
        this.secondaryController = null
    }

    fun showDeleteConfirmDialog(bookmarkId: Int) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            val dialog = Dialog(it)
            dialog.setContentView(R.layout.dialog_delete_game)
            // Back and outside taps cannot close the dialog; only the yes and cancel buttons act.
            dialog.setCancelable(false)

            val messageView = dialog.findViewById<TextView>(R.id.message)
            val yesButton = dialog.findViewById<TextView>(R.id.yes)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancel)

            // Set the message text
            messageView.text = "Are you sure you want to delete this item?"

            // Set up button click listeners
            yesButton.setOnClickListener(DeleteItemClickListener(this, bookmarkId, dialog))

            cancelButton.setOnClickListener(CancelDialogClickListener(dialog, 24))

            dialog.setOnShowListener(DialogShowListener(this, 10))

            dialog.show()
        }
    }

    val allBookmarks = ArrayList<String>()
    val pendingItems: ArrayList<Any> = arrayListOf()

    fun setControlsEnabled(enabled: Boolean) {
        binding!!.apply {
            retryIcon.isEnabled = enabled
            backIcon.isEnabled = enabled

            val isShared = gameItem != null && (gameItem?.is_shared == ShareMode.SHARE_SNIPREEL.code)
            // Shared snip reels keep fullscreen and capture disabled even when enabled is true.
            if (isShared) {
                fullscreenButton.isEnabled = false
                fullscreenButton.alpha = 0.5f
                captureButton.isEnabled = false
                captureButton.alpha = 0.5f
            } else {
                if (contentType == VideoViewMode.GAMEVIDEO) {
                    fullscreenButton.isEnabled = enabled
                } else if (contentType == VideoViewMode.BOOKMARKS) {
                    // Restore for bookmark areas
                    val selectedButton = (adapter2?.radioButton as RadioButton?)
                    // Fullscreen becomes the duplicate action only when a bookmark radio button
                    // exists and is unchecked; otherwise its state is left as it was.
                    if (adapter2 != null &&
                        selectedButton != null &&
                        !selectedButton.isChecked
                    ) {
                        fullscreenButton.alpha = 1f
                        fullscreenButton.setImageResource(R.drawable.duplicate_snip)
                        fullscreenButton.isEnabled = true
                    }
                } else {
                    fullscreenButton.isEnabled = false
                    fullscreenButton.alpha = 0.5f
                }
                captureButton.isEnabled = enabled
                captureButton.alpha = 1f
            }

            // Game videos keep lock and previous disabled regardless of enabled.
            if (contentType == VideoViewMode.GAMEVIDEO) {
                lockButton.isEnabled = false
                lockButton.alpha = 0.5f
                previousButton.isEnabled = false
                previousButton.alpha = 0.5f
            } else {
                previousButton.isEnabled = enabled
                lockButton.isEnabled = enabled
                closeIcon.isEnabled = true
                menuIcon.isEnabled = true
            }
            loopCheck.isEnabled = enabled
            autoPlayCheck.isEnabled = enabled
            playlistView.isEnabled = enabled
            // Runs after the mode checks above, so for organizationId 5163 these controls stay
            // disabled whatever enabled is.
            if (gameItem?.organizationId == 5163) {
                infoIcon.isEnabled = false
                infoIcon.alpha = 0.5f
                fullscreenButton.isEnabled = false
                fullscreenButton.alpha = 0.5f
                lockIcon.isEnabled = false
                lockIcon.alpha = 0.5f
                playlistView.isEnabled = false
                playlistView.alpha = 0.5f
            }
            if (gameItem != null && (gameItem?.is_shared == ShareMode.SHARE_SNIPREEL.code)) {
                updateStepButtons(VideoViewMode.BOOKMARKS)

                gestureValueText.isEnabled = false
                // Hide controls for shared videos
                speedButton.visibility = View.INVISIBLE
                speedText.visibility = View.INVISIBLE
                qualityText.visibility = View.INVISIBLE
                rewindButton.visibility = View.INVISIBLE
            } else {
                gestureValueText.isEnabled = enabled
            }
            playerControls.isEnabled = enabled

        }
    }


    var selectedBookmarks = arrayListOf<BookmarkTagMapping>()
    var selectedRosterUsers = arrayListOf<RoasterUserMapping>()
    var roasterUsers = arrayListOf<RoasterUserMapping>()

    var binding2: ListItemBinding3? = null
    var rosterAdapter: RoasterAdapter? = null
    var footerBinding: SnipReelAdapter2? = null
    val logTag: String? = VideoPlayerFragment::class.java.canonicalName

    var dragThreshold = 0f
    var touchStartOffset = 0f
    var isDragging = false

    var bookmarkAdapter2: BookmarkTagAdapter? = null
    var adapter2: BookmarkHolder? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var playbackState: PlaybackState? = null
    var isLoading = false
    var audioAdapter: PreviewPhotosAdapter? = null
    var audioSelected: Boolean = false
    var teamSide: TeamFilter? = null

    var audioPopupWindow: PopupWindow? = null
    var hasAudioOutput: Boolean = false

    var gestureHandler: w8.y1_2? = null

    lateinit var bmControl: BookmarkControl

    var gameType = 0

    var snipReel: SnipReelItem? = null
    var statReportPopup: StatReportPopup? = null
    var secondaryController: TennisStatOverlay? = null

    override fun changeToOfflineMode() {
        Log.d(logTag, "changeToOfflineMode: Video player is in offline mode")
        // The toast is skipped when the fragment is detached; the log line is always written.
        context?.let {
            showToastAsync(it, "No internet connection", false)
        }
    }

    companion object {
        /**
         * Shared by every instance of this fragment and exposed as a static field to Java callers.
         */
        @JvmField
        var filterActive: Boolean = false
    }
}

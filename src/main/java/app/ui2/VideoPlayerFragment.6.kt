package app.ui2

import android.app.Dialog
import android.content.Intent
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NoopHelper
import app.binding.ListItemBinding3
import app.bookmark.BookmarkHolder
import app.download2.HighlightReelRestoreData
import app.download2.PlaybackUtils
import app.download2.roundTimeToLong
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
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
import app.ui.listeners.OwnerDialogShowListener
import app.stats.VideoViewMode
import app.stats.LogCategory
import app.stats.ShareMode
import app.storage.getStoredList
import app.ui4.AudioDeviceAdapter
import app.ui4.BookmarkTagAdapter
import app.ui4.BookmarksAdapter
import app.ui4.SessionAdapter
import app.ui4.SnipReelAdapter
import kotlin.Lazy
import com.google.gson.Gson
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.AudioOut.AudioDevice
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.UserOrganizationItem
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import java.util.concurrent.TimeUnit

class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener,
    BookmarkListener2, TagListener, DialogResultListener, AudioListener, BookmarkControlListener,
    DismissListener, TeamSelectListener, DrawListener, ClockListener, ControlListener,
    ProgressListener, SelectionListener, BaseListener {


    val sessionItems: ArrayList<SessionItem> = arrayListOf()
    val snipsItems: ArrayList<SnipsItem> = arrayListOf()
    val clipDurations: ArrayList<Long> = arrayListOf() // in milliseconds
    val logTag = VideoPlayerFragment::class.java.canonicalName

    var lastSeekSeconds: Double = 0.00
    var selectedBookmarkIndex = 0
    var currentCameraId = 0
    var volleyballScore: VolleyballScore? = null
    var tennisScore: TennisScore? = null
    var baseballScore: BaseballScore? = null

    var isSeeking = false
    var isLive = false

    var lastSeekTime = 0L

    var bookmarkHolder: BookmarkHolder? = null
    var binding2: ListItemBinding3? = null

    lateinit var bmControl: BookmarkControl
    lateinit var originalStreamUrls: ArrayList<String>
    lateinit var streamUrls: ArrayList<String>
    var mediaIndex = 0
    var footballScorecard: FootballScorecard? = null
    var showProgress = false
    var player: ExoPlayer? = null
    var cameraAdapter: SessionAdapter? = null
    var isFullscreen = false

    var gameId: Int = 0

    var pendingBookmark: BookmarksItem? = null

    var bookmarkAdapter: BookmarksAdapter? = null

    var audioSelected: Boolean = false
    var allBookmarks: MutableList<Any> = mutableListOf()
    var bookmarkAdapter2: BookmarkTagAdapter? = null
    var gameItem: GameItem? = null
    var audioDialog: Dialog? = null
    val audioDeviceInfos = ArrayList<AudioDevice>()
    val audioDevices = ArrayList<AudioDevice>()
    var isDirty = false
    var touchPoint: PointF? = null
    var snipReelAdapter: SnipReelAdapter? = null
    var isLoading = false
    lateinit var lazyStatsOverlay: Lazy

    override fun restoreMinimizedReel() {
        val data = getPreferences()?.getString("minimized_h_reel_info", null)
        // A missing preference or JSON that parses to null leaves the state unchanged.
        if (data != null) {
            val parsed = Gson().fromJson(data, HighlightReelRestoreData::class.java)
            if (parsed != null) {
                onPlaybackStateChanged(true)
                bookmarkAdapter?.setCheckedItems(parsed.checkedItems)
            }
        }
    }

    fun changeCameraStream(
        changedCameraId: Int, changeTo: String, bookmarkItem: BookmarksItem?
    ) {
        NoopHelper.logToDatabase(
            requireContext(),
            "FramgentVideoPlayerNew: changeCameraSession",
            LogCategory.DEBUG,
            "changeCameraSession: changedCameraId = $changedCameraId, changeTo = $changeTo, bookmarkItem = $bookmarkItem"
        )
        val timelineSeconds: Double
        // Capture the position before the player is stopped and released below, because it cannot
        // be read afterwards. Non-live streams and live streams without clip durations use the
        // position within the current item as it is.
        val currentGlobalPosMs: Long = if (isLive.not()) {
            player!!.currentPosition
        } else if (clipDurations.isEmpty()) {
            player!!.currentPosition
        } else {
            // Live streams are split into clips: add the durations of the clips before the current one
            val offset = clipDurations.take(player!!.currentMediaItemIndex).sum()
            offset + player!!.currentPosition
        }
        player?.stop()
        player?.release() // Release current playback
        // Cleared first so a bookmark from the previous camera is never applied to the new stream.
        // It is set again below only when one is passed in.
        pendingBookmark = null
        streamUrls.clear()

        // A non-live switch with a real URL plays that single URL. The literal text "null" is
        // treated as no URL.
        if (!isLive && changeTo.isNotEmpty() && changeTo != "null") {
            streamUrls.add(changeTo)
        } else {
            // The leading dash keeps camera 12 from matching a URL containing "-112_".
            streamUrls.addAll(originalStreamUrls.filter { it.contains("-${changedCameraId}_") })
            clipDurations.clear()
            // Snip durations are in seconds and are converted to ms. A missing duration counts as
            // 0, which keeps clip offsets aligned by index.
            clipDurations.addAll(snipsItems.filter { it.uniqueId != null && it.uniqueId == changedCameraId }
                .map { TimeUnit.SECONDS.toMillis(it.actualDuration?.roundTimeToLong() ?: 0L) })
        }

        bmControl.setStreamUrls(streamUrls)
        currentCameraId = changedCameraId
        Log.d(logTag, "changeCameraStream: current player time = $currentGlobalPosMs")
        // The global playback position is mapped onto the shared timeline using only the sessions
        // of the new camera.
        timelineSeconds = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems.filter { it.uniqueId != null && it.uniqueId == currentCameraId },
            currentGlobalPosMs.toDouble() / 1000.0
        )
        val (seekSessionTime, isSessionInRange) = PlaybackUtils.resolveSessionOffset(
            requireContext(),
            gameId,
            sessionItems.filter { it.uniqueId != null && it.uniqueId == currentCameraId },
            timelineSeconds
        )
        Log.d(logTag, "changeCameraStream: seek to time = ${seekSessionTime * 1000}")
        if (bookmarkItem != null) {
            updateStepButtons(VideoViewMode.BOOKMARKS)
            pendingBookmark = bookmarkItem
        }
        // The switch still goes ahead when the time is out of range; the user is only warned.
        if (!isSessionInRange) {
            requireContext().showToastAsync("Selected frames not available in this lens", true)
        }
        updateVideoLayout()
        // Set before initPlayer so the new player starts with a seek pending.
        isSeeking = true
        initPlayer()
        cameraAdapter?.setCurrentUrl(changeTo)
        // Stored scaled by 1000, so a session time of 12.5 s becomes 12500.
        lastSeekSeconds = seekSessionTime * 1000
        bmControl.setLiveStream(isLive)
        bmControl.unavailableBookmarkList
        bmControl.setCurrentCameraId(currentCameraId)
    }


    fun tintCompoundDrawables(view: TextView, colorResId: Int) {
        // Empty compound drawable slots are null and are skipped.
        for (drawable: Drawable? in view.compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(view.context, colorResId), PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onReelSelected(item: SnipReelItem?) {
        // A null item is ignored.
        item?.let {
            snipReelAdapter?.toggleSelection(it)
        }
    }

    fun getSelectedBookmarkFlag(): Int {
        // Guards against an empty list, a negative index and an index past the end.
        if (bmControl.availableBookmarkList.isNotEmpty() && bmControl.availableBookmarkList.size > selectedBookmarkIndex && selectedBookmarkIndex >= 0) {
            val isGlobal =
                (bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem).isGlobal
            // Only isGlobal == 3 yields 1. A null value or any other value yields 0.
            if (isGlobal != null && isGlobal == 3)
                return 1
        }
        return 0
    }

    fun shareGames(
        gameId: Int,
        selectedPlayerIds: String,
        selectedTeamIds: String,
        selectedSnipreelIds: String,
        is_shared: ShareMode,
        dialog: Dialog?,
        item: GameItem?,
        generatePasscode: Int,
        generateWhiteBoard: Int
    ) {
        val apiService =
            RetrofitInstance.getRetrofitInstance(requireActivity()).create(ApiInterface::class.java)
        // The game, player, team and current-player IDs are encrypted with the public key. The
        // reel IDs, share code and flags are sent unencrypted. The result is handled by
        // ShareGameCallback.
        apiService.shareGames(
            Utils.encryptWithPublicKey(requireContext(), gameId.toString()),
            Utils.encryptWithPublicKey(requireContext(), selectedPlayerIds),
            Utils.encryptWithPublicKey(requireContext(), selectedTeamIds),
            is_shared.code,
            Utils.encryptWithPublicKey(requireContext(), getPlayerId().toString()),
            selectedSnipreelIds,
            generatePasscode,
            generateWhiteBoard
        ).enqueue(
            ShareGameCallback(
                this@VideoPlayerFragment,
                dialog = dialog,
                gameId = gameId,
                shareType = is_shared,
                item = item
            )
        )
    }

    fun runIfInOrganization(action: () -> Unit) {
        val orgIds = requireContext().getStoredList(UserOrganizationItem::class.java)
            .filterIsInstance(UserOrganizationItem::class.java)
        // Organizations with a null id map to 0, so they match a game whose organizationId is 0.
        val orgList = orgIds.map { org -> org.id ?: 0 }

        val game = gameItem
        // A null gameItem or a null organizationId never matches, so the toast is shown.
        if (orgList.contains(game?.organizationId)) {
            action.invoke()
        } else {
            requireContext().showToastAsync(
                "Stat report available only for users in this organization",
                false
            )
        }
    }

    fun showAudioOutDialog(list: ArrayList<AudioDevice>) {
        audioDialog = Dialog(requireActivity())
        audioDialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.choose_audio_out);
            dialog.show()
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            dialog.setOnShowListener(OwnerDialogShowListener(dialog))
        }
        Log.e(logTag, "showAudioSelectionDialog: ")
        val preferredDeviceType = audioDeviceInfos.filter {
            // 100 is the default when no preference is stored. A device is preselected only if its
            // type equals the stored value.
            getPreferences()?.getInt("selected_audio_out", 100) == it.type
        }.firstOrNull()
        val adapter = AudioDeviceAdapter(requireActivity(), this)
        preferredDeviceType?.let {
            adapter.selectedDevice = it
        }
        // The dialog lists the devices passed in, while the preselection is looked up in
        // audioDeviceInfos.
        adapter.devices.apply { clear() }.addAll(list)
        audioDialog?.run {
            // The RecyclerView is looked up after show(), once the content view is attached.
            findViewById<RecyclerView>(R.id.rv_audio_out)?.apply {
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            }?.adapter = adapter
        }
    }

    override fun setReelList(list: ArrayList<SnipReelItem>) {
        bookmarkAdapter?.let {
            // Replaces the whole selection rather than merging, then redraws every row.
            it.selectedItems.apply {
                clear()
                addAll(list)
            }
            it.notifyDataSetChanged()
        }
    }

    fun uncheckAllFilters() {
        // Requires binding2 to be set; a null binding throws here.
        with(binding2!!) {
            cbMine.isChecked = false
            cbShared.isChecked = false
            cbOwnReel.isChecked = false
            cbRarNumAsst.isChecked = false
            cbYouTube.isChecked = false
            cbNonYouTube.isChecked = false
        }
    }

    fun checkOverlayPermission() {
        val mini = getMiniPlayer()
        // While the mini player is showing, only the baseball score is pushed to it and no
        // permission check runs.
        if (mini?.isShowing == true) {
            getMiniPlayer()
            getMiniPlayer()?.updateScore(baseballScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    AppHelpers.buildUri("package:", requireContext().packageName)
                )
                // Request code 0 identifies the overlay-permission result.
                startActivityForResult(intent, 0)
            } else {
                // ScoreboardUpdater runs only if the fragment is still active.
                runIfFragmentActive(
                    ScoreboardUpdater(this@VideoPlayerFragment)
                )
            }
        }
    }
}

package app.ui2

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.anim.AnimationEndTask
import app.binding.VideoPlayerBinding
import app.download2.HighlightReelRestoreData
import app.download2.getThemeDrawable
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.layout.FloatingCommentBinding
import app.media.MergedHighlightPlayer
import app.overlay.BottomControl
import app.overlay.FloatingCommentOverlay
import app.overlay.FloatingScorePanel
import app.overlay.OverlayControl
import app.overlay.PlayerControl
import app.overlay.PrimaryPlayerControl
import app.overlay.SnipReelControl
import app.overlay.StatReportDialog
import app.overlay.TabControl
import app.overlay.TimelineControl
import app.stats.ShareMode
import app.stats.VideoViewMode
import app.ui4.ActionCallback
import app.ui4.BookmarkAdapter
import app.ui4.BookmarkMergeListener
import app.ui4.BookmarkTagAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.RoasterAdapter
import com.google.gson.Gson
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call

class VideoPlayerFragment2 : Fragment(),
    app.callback.BookmarkListener,
    app.callback.BookmarkActionListener,
    app.callback.BookmarkListener2,
    app.callback.TagListener, app.callback.DialogResultListener, app.callback.AudioListener, app.callback.BookmarkControlListener, app.callback.DismissListener, app.callback.TeamSelectListener,
    app.callback.DrawListener,
    app.callback.ControlListener, app.callback.ProgressListener, app.callback.SelectionListener {
    val tag = VideoPlayerFragment2::class.java.canonicalName
    var refreshTimer: Timer? = null
    var gameItem: GameItem? = null
    var isBottomControlLocked = false
    var isBottomControlAnimating = false
    var extraControl: FloatingScorePanel? = null
    lateinit var timeBar: SeekBar
    lateinit var bottomControlHolder: ConstraintLayout
    var binding: VideoPlayerBinding? = null
    var bottomBinding: FloatingCommentBinding? = null
    var reEntryOffset = 0
    var tennisScore: TennisScore? = null
    var snipReel: SnipReelItem? = null
    var player: ExoPlayer? = null
    var whiteboardCaptureControl: WhiteboardCaptureControl? = null
    lateinit var bmControl: BookmarkControl
    var isDeleteMode = false
    var bookmarkAdapter: BookmarkAdapter? = null
    var bookmarksRepository: RoasterAdapter? = null
    var bookmarkAdapter2: BookmarkTagAdapter? = null
    var footballAdapter: PlayerSelectAdapter? = null
    var skipBottomReEntry = false
    var bookmarkList : ArrayList<Any> = ArrayList()
    val customTags : ArrayList<Any>  = ArrayList()
    val reelList: ArrayList<Any> = ArrayList()
    val bookmarkItems: ArrayList<Any> = ArrayList()
    val isPlaybackPending = AtomicBoolean()
    var viewMode: VideoViewMode? = null
    lateinit var playerListLazy: Lazy<List<Any>>
    lateinit var teamListLazy: Lazy<List<Any>>
    lateinit var actionListLazy: Lazy<List<Any>>
    lateinit var bottomControlLazy: Lazy<BottomControl?>
    lateinit var tagListLazy: Lazy<List<Any>>
    lateinit var highlightPlayerLazy: Lazy<MergedHighlightPlayer?>
    lateinit var lazyDivider: Lazy<FloatingCommentOverlay?>
    lateinit var tabControlLazy: Lazy<TabControl?>
    lateinit var playerControl0Lazy: Lazy<PrimaryPlayerControl?>
    lateinit var timelineControlLazy: Lazy<TimelineControl?>
    lateinit var snipReelControlLazy: Lazy<SnipReelControl?>
    lateinit var overlayControlLazy: Lazy<OverlayControl?>
    lateinit var playerControlLazy: Lazy<PlayerControl?>
    lateinit var gameControlLazy: Lazy<StatReportDialog>
    lateinit var preferencesLazy: Lazy<SharedPreferences>

    companion object {
        // Shared across all instances and exposed to Java as a plain static field.
        @JvmField
        var shouldAnimateReEntry = false
    }

    fun resetState() {
        reelList.clear()
        bookmarkList.clear()
        customTags.clear()
        // bookmarkItems is not cleared here, unlike the three lists above, and the reel is taken
        // from it.
        snipReel = kotlin.collections.CollectionsKt.firstOrNull(bookmarkItems) as SnipReelItem?
        bookmarkAdapter2?.clearSelection()
        bookmarksRepository?.clearSelection()
        footballAdapter?.let {
            // A fresh list replaces the selection instead of clearing the old one, so other
            // holders of the old list keep its contents.
            it.selectedPlayers = ArrayList()
            it.notifyDataSetChanged() }
        loadStatTeams()
    }

    override fun onSnipReelSearchSelected(item: SnipReelItem?) {
        if (item != null) {
            throw UninitializedPropertyAccessException("lateinit property searchSnipReelListAdapter has not been initialized")
        }
    }

    fun copyBookmarkToPopup(sourceGameId: Int, bookmarkId: Int, targetGameId: Int, popup: PopupWindow?){
        runIfFragmentActive(this, DelayedFragmentTask(this, 20))
        // With no REST client, no request is made and the popup is never handed to ActionCallback.
        val call: Call<*>? = getRestClient()?.copyStatBookmark(sourceGameId, bookmarkId, targetGameId)
        call?.enqueue(ActionCallback(this, targetGameId, popup, 1))
    }

    /**
     * Reading .value on each Lazy creates that control if it was never created, so this can build
     * controls only to dismiss them at once.
     */
    fun releaseControllers() {
        getTabControl()?.dismiss()
        getPlayerControl0()?.dismiss()
        getSnipReelControl()?.dismiss()
        getTimelineControl()?.dismiss()
        getOverlayControl()?.dismiss()
        getPlayerControl()?.dismiss()
        getBottomControl()?.dismiss()
        lazyDivider.value?.dismiss()
        gameControlLazy.value.dismiss()
        extraControl?.dismiss()
        // Cleared so a second release does not dismiss the same panel again.
        extraControl = null
    }

    override fun showSnipReels(allSnips: ArrayList<Any>) {
        // This replaces the whole dimmed set rather than adding to it, and an empty list un-dims
        // everything.
        bookmarkAdapter?.let {
            it.dimmedItems.clear()
            it.dimmedItems.addAll(allSnips)
            it.notifyDataSetChanged()
        }
    }

    // Resets all three tab buttons, then highlights the checked one
    fun updateTabButtons(button: FloatingCommentBinding, checkId: Int) {
        val mySnipsButton = button.mySnipsButton as RadioButton
        mySnipsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mySnipsButton.background = getThemeDrawable(R.drawable.background_grey_rect_round_edge, requireContext())
        val teamsSnipsButton = button.teamsSnipsButton as RadioButton
        teamsSnipsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        teamsSnipsButton.background = getThemeDrawable(R.drawable.background_grey_rect_round_edge, requireContext())
        val statsSnipsButton = button.statsSnipsButton as RadioButton
        statsSnipsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        statsSnipsButton.background = getThemeDrawable(R.drawable.background_grey_rect_round_edge, requireContext())
        // A checkId matching none of the three buttons leaves all of them grey with no icon.
        if (checkId == R.id.my_snips_button) {
            mySnipsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play, 0)
            mySnipsButton.background = getThemeDrawable(R.drawable.background_green_rect_round_edge, requireContext())
        } else if (checkId == R.id.teams_snips_button) {
            teamsSnipsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play, 0)
            teamsSnipsButton.background = getThemeDrawable(R.drawable.background_green_rect_round_edge, requireContext())
        } else if (checkId == R.id.stats_snips_button) {
            statsSnipsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play, 0)
            statsSnipsButton.background = getThemeDrawable(R.drawable.background_green_rect_round_edge, requireContext())
        }
    }

    override fun onSnipReelSelected(item: SnipReelItem?, position: Int) {
        snipReel = item
    }

    fun updateControlsEnabled(enabled: Boolean) {
        // Throws if the view binding is null, so call this only while the view exists.
        val currentBinding = binding!!
        val isSharedReel = gameItem?.is_shared() == ShareMode.SHARE_SNIPREEL.code
        val shareButton = currentBinding.shareButton
        // A shared snip reel keeps sharing off whatever enabled says.
        if (isSharedReel) {
            shareButton.isEnabled = false
            shareButton.alpha = 0.5f
        } else {
            val mode = viewMode
            if (mode == VideoViewMode.GAMEVIDEO) {
                shareButton.isEnabled = enabled
                shareButton.alpha = 1.0f
            } else if (mode != VideoViewMode.BOOKMARKS) {
                shareButton.isEnabled = false
                shareButton.alpha = 0.5f
            }
        }
        // In GAMEVIDEO the edit controls stay disabled regardless of enabled.
        if (viewMode == VideoViewMode.GAMEVIDEO) {
            (binding!!.editImage as ImageView).isEnabled = false
            (binding!!.editImage as ImageView).alpha = 0.5f
            binding!!.editButton.isEnabled = false
            binding!!.editButton.alpha = 0.5f
        } else {
            currentBinding.editButton.isEnabled = enabled
            (currentBinding.editImage as ImageView).isEnabled = enabled
            (currentBinding.startImage as ImageView).isEnabled = true
            (currentBinding.endImage as ImageView).isEnabled = true
        }
        (currentBinding.optionCheckBox as CheckBox).isEnabled = enabled
        (currentBinding.filterCheckBox as CheckBox).isEnabled = enabled
        // Games of this organization never get the share action
        if (gameItem?.organizationId == 5163) {
            // This runs last, so it overrides every share state set above.
            shareButton.isEnabled = false
            shareButton.alpha = 0.5f
        }
    }

    fun animateViewReEntry() {
        // The flag lives in the companion object, so it is shared by every instance of this
        // fragment and is cleared before animating, which gives one re-entry per set.
        if (!shouldAnimateReEntry) {
            return
        }
        shouldAnimateReEntry = false
        if (!skipBottomReEntry) {
            val location = IntArray(2)
            bottomBinding!!.root.getLocationOnScreen(location)
            val currentY = location[1]
            val delta = reEntryOffset
            val measuredHeight = bottomBinding!!.root.measuredHeight
            Log.d(
                tag,
                "animateViewReEntry: bottom binding current location = $currentY, delta = $delta, measuredHeight = $measuredHeight"
            )
            bottomBinding!!.root.animate()
                .translationYBy(-bottomBinding!!.root.measuredHeight.toFloat())
                .translationYBy(-reEntryOffset.toFloat())
                .setDuration(400L)
                .withStartAction(PlayerUiTask(this, 4))
                .withEndAction(AnimationEndTask(1))
        }
        // The time bar margin and the scaling mode are reset even when skipBottomReEntry skips the
        // slide-in.
        val params = timeBar.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = 0
        timeBar.layoutParams = params
        timeBar.requestLayout()
        player?.setVideoScalingMode(1)
    }

    fun showBottomControls() {
        // isBottomControlAnimating is set before the animation starts, so calls during the 400 ms
        // run are ignored. A holder that is already VISIBLE is never moved again.
        if (!isBottomControlLocked && !isBottomControlAnimating) {
            if (bottomControlHolder.visibility != View.VISIBLE) {
                isBottomControlAnimating = true
                // The shift is the holder's measuredHeight, so before the first layout pass
                // (height 0) nothing moves.
                bottomControlHolder.animate()
                    .translationYBy(-bottomControlHolder.measuredHeight.toFloat())
                    .setDuration(400L)
                    .withStartAction(PlayerUiTask(this, 2))
                    .withEndAction(PlayerUiTask(this, 3))
                return
            }
        }
    }

    fun resetTimeBarMargin() {
        val params = timeBar.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = 0
        timeBar.layoutParams = params
        timeBar.requestLayout()
    }

    override fun onOfflineMode() {
        Log.d(tag, "changeToOfflineMode: Video player is in offline mode")
        context?.showToastAsync(
            "No internet connection",
            false,
        )
    }

    fun getPlayerList() : List<Any>{
        return playerListLazy.value
    }

    override fun onSearchTeamSelected(item: TeamItem?) {
        if (item != null) {
            throw UninitializedPropertyAccessException("lateinit property searchTeamList has not been initialized")
        }
    }

    fun getTeamList(): List<Any> {
       return teamListLazy.value
    }

    fun getHighlightPlayer(): MergedHighlightPlayer? {
        return highlightPlayerLazy.value
    }

    fun getTagList(): List<Any> {
        return tagListLazy.value
    }

    fun getPlayerControl0(): PrimaryPlayerControl? {
        return playerControl0Lazy.value
    }

    override fun onHighlightSelected(highlights: Highlights) {
        val fileName = highlights.fileName
        // The merged file is opened directly only when both the file name and the audio mix URL
        // are non-empty. Otherwise the Firebase merge reference is watched instead.
        if (!fileName.isNullOrEmpty()) {
            val audioMixUrl = highlights.audioMixUrl
            if (!audioMixUrl.isNullOrEmpty()) {
                getHighlightPlayer()?.openMergedHighlight(requireActivity(), highlights.fileName, highlights.audioMixUrl)
                pausePlayback()
                return
            }
        }
        val ctx = context
        if (ctx != null) {
            // A missing game id is keyed as "0" in the Firebase path.
            val gameId = highlights.gameId ?: 0
            val id = highlights.id
            Log.d(tag, "setFirebaseListener: listening for changes")
            // Waits for the merged highlight of this bookmark to become available
            FirebaseUtil.getFirebaseMergeBookmarkReference(gameId.toString(), id)
                .d(BookmarkMergeListener(this, ctx, id, 2))
        }
        // Playback is paused on both paths, whether the highlight opens now or later.
        pausePlayback()
    }

    fun getTimelineControl(): TimelineControl? {
        return timelineControlLazy.value
    }

    override fun onSearchUserSelected(players: Players) {
        throw UninitializedPropertyAccessException("lateinit property searchUSerList has not been initialized")
    }

    fun getSnipReelControl(): SnipReelControl? {
        return snipReelControlLazy.value
    }

    override fun onMessage(mode: Int, screenName: String) {
        changeCameraSession(mode, screenName, null)
    }

    fun getBottomControl(): BottomControl? {
        return bottomControlLazy.value
    }

    override fun onTeamSelected(item: TeamItem?) {}

    override fun onBookmarkDeleteToggled(item: BookmarksItem) {
        // Outside delete mode the toggle is ignored.
        if (isDeleteMode) {
            bmControl.removeOrAddDBLByAvailability(item)
            bookmarkAdapter?.updateDeletedItems(bmControl.getDeletedBookMarkList())
        }
    }

    fun getPlayerControl(): PlayerControl? {
        return playerControlLazy.value
    }

    fun getOverlayControl(): OverlayControl? {
        return overlayControlLazy.value
    }

    // Stores the current reel items into the saved minimized reel info
    override fun saveMinimizedReelInfo() {
        val json = getPreferences().getString("minimized_h_reel_info", null)
        // This only updates reel info that was already saved. With no saved entry, nothing is
        // written.
        if (json != null) {
            val info = Gson().fromJson(json, HighlightReelRestoreData::class.java)
            if (info != null) {
                // Without an adapter, the saved reel list becomes empty rather than keeping the
                // old items.
                info.reelItems = bookmarkAdapter?.reelItems ?: emptyList()
            }
            val editor = getPreferences().edit()
            // If the stored JSON parses to null, Gson writes the string "null" back under the same
            // key.
            editor.putString("minimized_h_reel_info", Gson().toJson(info))
            editor.apply()
        }
    }

    override fun syncOfflineBookmarks() {
        val offlineBookmarks: Collection<*>? = getDbRepository()?.getOfflineBookmarks()
        // A null repository or an empty result is treated as nothing to sync, so the service
        // starts only when offline bookmarks exist.
        if (!offlineBookmarks.isNullOrEmpty()) {
            requireContext().startService(Intent(requireContext(), SyncOfflineBookmarkService::class.java))
        }
    }

    fun getTabControl(): TabControl? {
        return tabControlLazy.value
    }

    override fun startRefreshTimer(gameId: Int) {
        // Any earlier timer is cancelled first, so only one refresh loop runs per fragment.
        refreshTimer?.cancel()
        refreshTimer?.purge()
        refreshTimer = null
        val timer = Timer()
        refreshTimer = timer
        // The first refresh runs after 500 ms, then every 30 000 ms, on the Timer's own thread
        // rather than the main thread. At a fixed rate, late runs are followed by quick catch-up
        // runs.
        timer.scheduleAtFixedRate(RefreshTimerTask(this, gameId, 0), 500L, TimeUnit.SECONDS.toMillis(30L))
    }

    fun getActionList(): List<Any> {
        return actionListLazy.value
    }

    fun getPreferences(): SharedPreferences {
        return preferencesLazy.value
    }
}

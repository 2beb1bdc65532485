package app.ui2

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.analytics.NoopHelper
import app.binding.ProfileFormBinding2
import app.comment.FloatingCommentBinding
import app.common.ModeSelector
import app.download2.HighlightReelRestoreData
import app.download2.PlaybackUtils
import app.download2.roundTimeToLong
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.listeners.AudioListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkListener
import app.listeners.BookmarkListener2
import app.listeners.ControlListener
import app.listeners.DialogResultListener
import app.ui.listeners.DismissListener
import app.listeners.DrawListener
import app.recruiter.ProgressListener
import app.listeners.SelectionListener
import app.listeners.TagListener
import app.listeners.TeamSelectListener
import app.stats.LogCategory
import app.stats.VideoViewMode
import app.ui.MultiPermissionListener
import app.ui3.CancelDialogClickListener
import app.ui4.BookmarkAdapter
import app.ui4.BookmarkTagAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.SessionAdapter
import com.google.gson.Gson
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.karumi.dexter.Dexter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Fragment that plays a video stream. These members cover bookmark selection, switching
// camera sessions, showing the scorecard overlays and hiding the bottom controls.
// Members used here but declared elsewhere in the class:
// fun animateViewReEntry()
// fun resetTimeBarMargin()
// val bookmarkItems: BaseballScoreboardOverlay?
// val timelineControl: ScoreboardOverlay?
// val snipReelControl: DefaultGameScoreboardOverlay?
// val bottomControl: FootballScoreboardOverlay?
// val playerControl: TennisScoreboardDialog?
// val overlayControl: VolleyballScoreDialog?
// val tabControl: WeightliftingResultDialog?
// val prefs: SharedPreferences
// private val bookmarkOverlay (lazy)
// fun initializePlayer()
// fun playBookmark(index: Int, item: BookmarksItem)
// fun updateTagFilter(flag: Boolean)
// fun setPlayerMode(mode: VideoViewMode)
class VideoPlayerFragment2 : Fragment(), BookmarkListener, BookmarkActionListener,
    BookmarkListener2, TagListener, DialogResultListener, AudioListener, BookmarkControlListener,
    DismissListener, TeamSelectListener, DrawListener, ControlListener, ProgressListener,
    SelectionListener {

    companion object {
        var isBottomBindingHidden = false
        val modeSelector = ModeSelector(3, 0)
    }

    val logTag: String = VideoPlayerFragment2::class.java.canonicalName
    lateinit var playerView: PlayerView
    private var currentPlayerTime: TextView? = null
    private var nextButton: ImageView? = null
    private var bottomBinding: FloatingCommentBinding? = null
    lateinit var bottomControlHolder: ConstraintLayout
    private var bottomControlsHeight = 0
    private var whiteboardCaptureControl: WhiteboardCaptureControl? = null
    lateinit var bmControl: BookmarkControl
    private var isLiveStream = false

    private var player: ExoPlayer? = null
    private var game: GameItem? = null
    private var adapter: SessionAdapter? = null
    private var endTimeSec = 0.0
    private var selectedBookmarkIndex = 0
    private var pinchScale = 0f
    private var bookmarkAdapter: BookmarkAdapter? = null
    private var bookmarkAdapter2: BookmarkTagAdapter? = null
    private var footballAdapter: PlayerSelectAdapter? = null
    private var currentBookmark: BookmarksItem? = null
    /**
     * Reused for every getLocationOnScreen call, so hiding the controls allocates no new array.
     */
    private val locationBuffer = IntArray(2);

    lateinit var originalStreamUrls: ArrayList<String>
    lateinit var streamUrls: ArrayList<String>

    private val homeTeamList: ArrayList<SnipsItem> = ArrayList()

    private val sessionItems: ArrayList<SessionItem> = ArrayList()
    private var currentCameraId = 0
    private var gameId = 0

    /**
     * Per-clip durations in ms, in playlist order. They turn a live position inside one clip into
     * a position across the whole stream.
     */
    private val durationsMs: ArrayList<Long> = ArrayList()
    private var binding: ProfileFormBinding2? = null
    private var contentType: VideoViewMode? = null
    private val isPlaySync = AtomicBoolean()

    private var isPlaying = false
    private var isBottomBindingDisabled = false
    private var areControlsHidden = false
    private var isControlsPinned = false

    private var basketballScore: BasketballScore? = null
    private var volleyballScore: VolleyballScore? = null
    private var tennisScore: TennisScore? = null
    private var defaultGameScore: DefaultGameScore? = null
    private var footballScore: FootballScore? = null
    private var weightliftingScore: WeightliftingScorecardItem? = null

    override fun selectBookmark(index: Int, item: BookmarksItem) {
        bookmarkOverlay?.loadBookmark(item)
        bookmarkItems?.loadBookmark(item)
        snipReelControl?.loadBookmarkComment(item)
        timelineControl?.loadBookmark(item)
        overlayControl?.loadBookmark(item)
        playerControl?.loadBookmark(item)
        bottomControl?.loadBookmarkComment(item)
        tabControl?.loadBookmark(item)
        // The overlays above always load the bookmark. Dimming the actions and switching cameras
        // only happen while binding is set.
        if (binding != null) {
            binding?.actionLayout?.alpha = .5f
            binding!!.actionLayout.isEnabled = false

            // 0 is passed when the bookmark has no preferred view.
            adapter?.setSelectedStarId(item.preferred_view ?: 0)

            // A null or 0 preferred_view means the bookmark plays on the current camera. A
            // different camera is looked up by uniqueId, and only the first matching session is
            // used.
            if ((item.preferred_view ?: 0) > 0) {
                if (currentCameraId != item.preferred_view) {
                    val bookmarkSessionFilter = sessionItems.filter { it.uniqueId == item.preferred_view }
                    if (bookmarkSessionFilter.firstOrNull()?.url != null) {
                        // The url check above means the first match exists and has a non-null url.
                        val uniqueId: Int = bookmarkSessionFilter.firstOrNull()?.uniqueId!!
                        val bookmarkSession: String =
                            bookmarkSessionFilter.firstOrNull()?.url!!
                        changeCameraSession(uniqueId, bookmarkSession, item)
                    } else {
                        showToastAsync(
                            requireContext(),
                            "No stream available for this bookmark at the moment.", false
                        )
                    }
                } else {
                    playBookmark(index, item)
                }
            } else {
                playBookmark(index, item)
            }
        }
    }

    fun toggleBasketballScorecard() {
        // If the overlay is already up, only the score is refreshed. Otherwise the overlay
        // permission is checked first: without it the system settings screen for this package
        // opens, and with it the display is deferred through runIfFragmentActive.
        if (true == timelineControl?.visible) {
            timelineControl?.updateScore(basketballScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfFragmentActive(this, DelayedFragmentTask(this, 17))
            }
        }
    }

    fun toggleVolleyballScorecard() {
        if (true == snipReelControl?.showing) {
            snipReelControl?.updateScore(defaultGameScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfFragmentActive(this, DelayedFragmentTask(this, 18))
            }
        }
    }

    fun toggleFootballScorecard() {
        if (true == bottomControl?.showing) {
            bottomControl?.updateScore(footballScore)
        } else {
            // This scorecard asks for SYSTEM_ALERT_WINDOW through Dexter. The result goes to
            // MultiPermissionListener instead of being checked inline.
            Dexter.withContext(requireContext())
                .withPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW).withListener(
                    MultiPermissionListener(
                        this,
                        2
                    )
                ).check()
        }
    }

    fun showDuplicateSnipDialog() {
        // Without an attached activity no dialog is shown.
        val snipsDialog: Dialog? = activity?.let { context -> Dialog(context) }
        if (snipsDialog != null) {
            snipsDialog.setContentView(R.layout.dialogue_duplicate_snip)
            // Because the dialog can't be cancelled, back and outside taps don't close it; only
            // the two buttons act.
            snipsDialog.setCancelable(false)
            val yesButton = snipsDialog.findViewById<TextView>(R.id.yes)
            val cancelButton = snipsDialog.findViewById<TextView>(R.id.cancel)
            yesButton?.setOnClickListener(DuplicateSnipClickListener(6, this, snipsDialog))
            cancelButton?.setOnClickListener(CancelDialogClickListener(snipsDialog, 13))
            snipsDialog.show()
        }
    }

    fun toggleTennisScorecard() {
        if (true == playerControl?.visible) {
            playerControl?.updateScore(tennisScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfFragmentActive(this, DelayedFragmentTask(this, 21))
            }
        }
    }

    override fun onBookmarkTagSelected(mapping: BookmarkTagMapping?) {
        bookmarkAdapter2?.applyTagMapping(mapping)
    }

    fun toggleVolleyballScoreDialog() {
        if (true == overlayControl?.visible) {
            overlayControl?.updateScore(volleyballScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfFragmentActive(this, DelayedFragmentTask(this, 22))
            }
        }
    }

    fun toggleDefaultScorecard() {
        // When this dialog is showing, its weightlifting scorecard is rebuilt instead of opened
        // again.
        if (true == tabControl?.isShowing) {
            refreshWeightliftingScorecard()
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfFragmentActive(this, DelayedFragmentTask(this, 23))
            }
        }
    }

    override fun onActionCompleted() {}

    fun verifyBottomControls() {
        if (!modeSelector.isActive() && !isBottomBindingDisabled) {
            bottomBinding!!
            bmControl
        }
    }

    fun refreshWeightliftingScorecard() {
        //for weightlifting scorecard
        tabControl?.resetUi()
        tabControl?.bindItem(weightliftingScore)
    }

    fun changeCameraSession(
        changeTo: Int,
        url: String,
        bookmark: BookmarksItem?
    ) {
        NoopHelper.logToDatabase(requireContext(),
            "FramgentVideoPlayer: changeCameraSession",
            LogCategory.DEBUG,
            "changeCameraSession: changedCameraId = $changeTo, changeTo = $url, bookmark item = ${bookmark?.id}"
        )

        // For a live stream the position is counted across the whole playlist: the durations of
        // all items before the current one plus the position inside it. For example, with
        // durations 30000 and 45000 ms, item index 2 and position 5000 ms, this gives 80000 ms.
        // With no known durations it falls back to the position in the current item.
        val currentTime = if(isLiveStream ) {
            durationsMs.run {
                if(isEmpty()) player!!.currentPosition else {
                    durationsMs.run {
                        if(isEmpty()) player!!.currentPosition else durationsMs.run {
                            val currentMediaIndex = player!!.currentMediaItemIndex
                            take(currentMediaIndex).sum() + player!!.currentPosition
                        }
                    }
                }
            }
        } else player!!.currentPosition

        // The position above has to be read before the player is stopped and released.
        player!!.stop()
        player!!.release()

        // Cleared first, so a camera change without a bookmark leaves none selected. The block
        // below sets it again when one is passed.
        currentBookmark = null

        streamUrls.clear()
        // A non-live session with a usable url plays that single url. Otherwise the clips whose
        // url contains "-<changeTo>_" are used, and durationsMs is rebuilt for them. In the
        // single-url case durationsMs keeps its earlier contents.
        if (!isLiveStream && url.isNotEmpty() && url != "null") {
            streamUrls.add(url)
        } else {
            //filter media urls
            streamUrls.addAll(originalStreamUrls.filter { it.contains("-${changeTo}_") })

            durationsMs.clear()
            val mediaItemsDurations =
                homeTeamList.filter { it.uniqueId == changeTo }.map { it.actualDuration }
            // Each duration is rounded to whole seconds and stored in ms, so a clip that rounds to
            // 13 s adds 13000. A null duration adds 0.
            for(durationItem in mediaItemsDurations) {
                durationsMs.add(
                    TimeUnit.SECONDS.toMillis( durationItem?.roundTimeToLong() ?: 0)
                )
            }
        }

        bmControl.streamUrls = streamUrls
        currentCameraId = changeTo

        Log.d(logTag, "changeCameraStream: current player time = $currentTime")

        // The position is handed over in seconds, so 80000 ms becomes 80.0. Both lookups see only
        // the sessions of the camera just selected.
        val target = PlaybackUtils.computeTimelinePosition(requireContext(), gameId, sessionItems.filter { it.uniqueId == currentCameraId }, currentTime / 1000.0)
        val offset = PlaybackUtils.resolveSessionOffset(requireContext(), gameId, sessionItems.filter { it.uniqueId == currentCameraId }, target)
        val seekTo = offset.first.toDouble()

        Log.d(logTag, "changeCameraStream: seek to time = ${seekTo * 1000}")

        if(bookmark != null) {
            setPlayerMode(VideoViewMode.BOOKMARKS)
            currentBookmark = bookmark
        }

        // When offset.second is false the user is warned, but playback still restarts at the
        // resolved offset.
        if(!offset.second) {
            showToastAsync(requireContext(), "Selected frames not available in this lens", true)
        }

        animateViewReEntry()
        //start media playback
        isPlaying = true
        initializePlayer()

        adapter?.setCurrentUrl(url)
        // Holds seekTo multiplied by 1000, so a seekTo of 42.5 gives 42500.0.
        endTimeSec = seekTo * 1000.0

        bmControl.liveStream = isLiveStream
        bmControl.unavailableBookmarkList
        bmControl.currentCameraId = currentCameraId
    }

    fun animateViewExit() {
        // Nothing happens while the controls are already hidden, are pinned, or while the holder
        // is GONE.
        if (!areControlsHidden && !isControlsPinned) {
            if (bottomControlHolder.visibility != View.GONE) {
                areControlsHidden = true
                // isBottomBindingHidden lives in the companion object, so its value is shared by
                // every instance of this fragment.
                if (!isBottomBindingHidden) {
                    isBottomBindingHidden = true
                    if (!isBottomBindingDisabled) {
                        bottomBinding!!.root.getLocationOnScreen(locationBuffer)
                        // The distance from the top of the bottom binding to the bottom of the
                        // screen. For example, a 2400 px screen with the binding at y = 2100 gives
                        // 300.
                        bottomControlsHeight = resources.displayMetrics.heightPixels - locationBuffer[1]
                        Log.d(logTag, "animateViewExit: bottom binding delta = $bottomControlsHeight, measuredHeight = ${bottomBinding!!.root.measuredHeight}")
                        // slide the bottom binding below the screen edge
                        bottomBinding!!.root.animate()
                            .translationYBy(bottomBinding!!.root.measuredHeight.toFloat())
                            .translationYBy(bottomControlsHeight.toFloat())
                            .setDuration(400L)
                            .withEndAction(ControlsAnimationAction(this, 5))
                    }
                    resetTimeBarMargin()
                    // Switched to scale-to-fit only on the pass that hides the bottom binding.
                    player?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                }
                // The holder slides down by its own measured height over 400 ms, the same duration
                // as the bottom binding.
                bottomControlHolder.animate()
                    .translationYBy(bottomControlHolder.measuredHeight.toFloat())
                    .setDuration(400L)
                    .withStartAction(ControlsAnimationAction(this, 0))
                    .withEndAction(ControlsAnimationAction(this, 1))
            }
        }
    }

    fun isGlobalBookmarkSelected(): Boolean {
        // An out-of-range index or an empty list counts as not global. Only an isGlobal value of
        // exactly 3 returns true.
        if (bmControl.availableBookmarkList.isNotEmpty() && selectedBookmarkIndex >= 0 && selectedBookmarkIndex < bmControl.availableBookmarkList.size
        ) {
            val global = bmControl.availableBookmarkList[selectedBookmarkIndex].isGlobal

            return global != null && global == 3
        }
        return false
    }

    fun scaleVideoTransform(point: PointF) {
        val matrix = playerView.matrix
        // The cast throws ClassCastException unless the player surface is a TextureView.
        val textureView = playerView.videoSurfaceView as TextureView
        // Scales around the pinch point. pinchScale starts at 0f, and a scale of 0 collapses the
        // image.
        matrix.postScale(pinchScale, pinchScale, point.x, point.y)
        textureView.setTransform(matrix)
        textureView.invalidate()

    }

    override fun restoreMinimizedReel() {

        // When the key is absent, or Gson yields null, the reel is not restored. Malformed JSON
        // makes Gson throw JsonSyntaxException.
        prefs
            .getString("minimized_h_reel_info", null)
            ?.run {
                Gson().fromJson(this, HighlightReelRestoreData::class.java)
            }
            ?.run {
                // The tag filter is turned on before the saved items are selected again.
                updateTagFilter(true)
                bookmarkAdapter?.setSelectedItems(f)
            }
    }
}

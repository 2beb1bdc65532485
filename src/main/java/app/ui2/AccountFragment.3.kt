package app.ui2

import app.scopes.CoroutineScopes
import app.holders.BookmarkHolder
import app.collections.ListUtils
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import app.analytics.NoopHelper
import app.binding.PlayerScreenBinding
import app.diff.BookmarkDiffCallback
import app.download2.CaptureFolder
import app.overlay.DefaultGameScoreboardOverlay
import app.overlay.FloatingCommentOverlay
import app.overlay.FootballScoreboardOverlay
import app.overlay.TennisScoreboardDialog
import app.overlay.VolleyballScoreDialog
import app.overlay.WeightliftingResultDialog
import app.player.AudioPreviewHolder
import app.stats.LogCategory
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.ui4.BookmarksAdapter
import app.ui4.PreviewPhotosAdapter
import app.ui4.SessionAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import app.listeners.AudioListener
import app.listeners.BaseListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkListener
import app.listeners.BookmarkListener2
import app.listeners.CheckListener
import app.listeners.ClockListener
import app.listeners.ControlListener
import app.listeners.DialogResultListener
import app.ui.listeners.DismissListener
import app.listeners.DrawListener
import app.recruiter.ProgressListener
import app.listeners.SelectionListener
import app.listeners.TagListener
import app.listeners.TeamSelectListener
import java.util.Timer
import java.util.concurrent.TimeUnit
import app.concurrency.BookmarkFilter
import app.concurrency.DispatcherHolder
import app.concurrency.ResultCallback

class AccountFragment() : Fragment(), BookmarkListener,
CheckListener, BookmarkListener2, TagListener, DialogResultListener, AudioListener,
    BookmarkControlListener, DismissListener, TeamSelectListener,
    DrawListener, ClockListener, ControlListener, ProgressListener,
    SelectionListener, BaseListener {

    private var binding: PlayerScreenBinding? = null
    private var tennisScorecard: TennisScorecard? = null
    private var bookmarkHolder: BookmarkHolder? = null

    private var gameItem: GameItem? = null

    var refreshTimer: Timer? = null

    private lateinit var bmControl: BookmarkControl
    private var eventListener: AudioPreviewHolder? = null
    private var audioAdapter: PreviewPhotosAdapter? = null

    private var gameType = 0
    private var gameId = 0
    private var isPlaying2 = false

    private var gestureHandler: BookmarkFilter? = null
    private var weightliftingScorecard: WeightliftingScorecardItem? = null

    private var baseballScore: BaseballScore? = null
    private var basketballScore: BasketballScore? = null

    private var trackingJob: ResultCallback? = null

    private var volleyballScore: VolleyballScore? = null

    private var tennisScore: TennisScore? = null

    private var bookmarkAdapter: BookmarksAdapter? = null
    private var cameraAdapter: SessionAdapter? = null

    private var selectedBookmarkIndex = 0
    private var secondaryIndex = 0

    val logTag = AccountFragment::class.java.canonicalName
    private var currentCameraId: Int = 0
    private var defaultCameraId: Int = 0

    private var dragThreshold: Float = 0f
    private var isDragging: Boolean = false
    private var isLoading: Boolean = false
    private var teamSide: TeamFilter? = null
    private var isControlsVisible: Boolean = false

    private var contentType: VideoViewMode? = null

    /**
     * Captures bmControl's list on first access, so bmControl must be initialised before this is
     * read.
     */
    private val bookmarkTagsLazy = lazy { bmControl.mySnipsList }
    private val bookmarkAnchor = lazy { FootballScoreboardOverlay() }
    private var isAdapterRefreshing = false
    /**
     * The position is read once on first access and not updated afterwards.
     */
    private val currentIndexLazy = lazy { getPlayerViewModel().getCurrentPosition().toInt() }
    private val gameStatsSheet = lazy { AnalyticsUtils }

    private val lazyProgressView =
        GestureController.createLazy(this)

    private val bookmarkJob = GestureController.createLazy(this)

    private val bookmarkViewModelLazy =
        GestureController.createLazy(this)

    private val eventsLazy = lazy { VideoPlayerFactory() }
    private val lazyConfig = lazy { LiveCommentarySheet(this) }
    private val controlsLazy = lazy { VolleyballScoreDialog() }
    private val videoViewModelLazy = lazy { TennisScoreboardDialog() }

    private val sessionLazy = lazy { DefaultGameScoreboardOverlay() }
    /**
     * Shares the same LiveCommentarySheet instance as lazyConfig instead of building a second one.
     */
    private val lazyPlayerFactory = lazy { lazyConfig.value }

    override fun schedulePeriodicRefresh(interval: Int) {
        // Cancel and purge any running timer first so only one refresh schedule is active; a
        // cancelled Timer cannot be rescheduled, so a fresh one is created below.
        refreshTimer?.cancel()
        refreshTimer?.purge()
        refreshTimer = null

        refreshTimer = Timer()
        val fixedRateMs =
            TimeUnit.SECONDS.toMillis(30L)
        // The first run is after 500 ms, then every 30 s at a fixed rate whatever the interval;
        // the interval only reaches the task itself.
        refreshTimer?.scheduleAtFixedRate(
            DelayedUiTask(this, interval, 2), 500L, fixedRateMs
        )
    }

    private fun getSessionViewModel() = sessionLazy.value as DefaultGameScoreboardOverlay

    private fun updateSnipsVisibility() {
        val snips = bmControl
        // The controls stay hidden only while all three snip lists are empty; any single snip
        // shows them.
        val visibility =
            if (snips.mySnipsList.isEmpty() && snips.teamsSnipsList.isEmpty() && snips.statSnipsList.isEmpty()) View.GONE else View.VISIBLE
        binding!!.controlsLayout.visibility = visibility
    }

    private fun getTimelineViewModel() = bookmarkAnchor.value as FootballScoreboardOverlay

    private fun updateLikeButton() {
        binding!!.volumeButton.setImageResource(
            if (gameItem?.isLiked == true) R.drawable.thumb_up_selected else R.drawable.thumb_up
        )
    }

    override fun applySessionPreferredView(activeSession: SessionItem, isAiView: Boolean) {
        when (contentType) {
            VideoViewMode.BOOKMARKS -> {
                // Checks the index against the current list size, so a shrunk list or a negative
                // index sends no update.
                if (bmControl.availableBookmarkList.size > selectedBookmarkIndex && selectedBookmarkIndex >= 0 && bmControl.availableBookmarkList.isNotEmpty()) {
                    val selectedItem =
                        bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem

                    NoopHelper.logToDatabase(
                        requireContext(),
                        "FramgentVideoPlayerNew: setPreferredCameraStream",
                        LogCategory.DEBUG,
                        "setPreferredCameraStream: item = ${selectedItem.id}, isAiView = $isAiView to session = $activeSession"
                    );
                    // The view code follows the session and the AI flag: non-AI without a
                    // ball-track URL sends 0, non-AI with one sends 2, AI with one sends 1.
                    if (!isAiView && activeSession.ballTrackUrl.isNullOrEmpty()) {
                        getRestClient()?.updateBookmarkPreferredView(
                            selectedItem.userId!!,
                            selectedItem.gameId!!,
                            androidx.media3.common.s_2.b(selectedItem),
                            activeSession.uniqueId ?: 0,
                            0
                        )
                    } else if (!isAiView && !activeSession.ballTrackUrl.isNullOrEmpty()) {
                        getRestClient()?.updateBookmarkPreferredView(
                            selectedItem.userId!!,
                            selectedItem.gameId!!,
                            androidx.media3.common.s_2.b(selectedItem),
                            activeSession.uniqueId ?: 0,
                            2
                        )
                    } else if (isAiView && activeSession.ballTrackUrl!!.isNotEmpty()) {
                        getRestClient()?.updateBookmarkPreferredView(
                            selectedItem.userId!!,
                            selectedItem.gameId!!,
                            androidx.media3.common.s_2.b(selectedItem),
                            activeSession.uniqueId ?: 0,
                            1
                        )
                    }
                }
            }

            VideoViewMode.GAMEVIDEO -> {
                NoopHelper.logToDatabase(
                    requireContext(),
                    "FramgentVideoPlayerNew: setPreferredCameraStream",
                    LogCategory.DEBUG,
                    "changing game preferred view to : session = $activeSession"
                );
                // In game mode the code depends only on the ball-track URL: 0 when it is null or
                // empty, 1 otherwise.
                getRestClient()?.updateGamePreferredView(
                    requireContext(),
                    activeSession.id!!,
                    gameId,
                    if (activeSession.ballTrackUrl.isNullOrEmpty()) 0 else 1
                )
                // The adapter selection is updated before the popup handler runs, and both fall
                // back to id 0 when uniqueId is null.
                cameraAdapter?.setSelectedStarId(activeSession.uniqueId ?: 0)
                onPopupItemSelected(activeSession.uniqueId ?: 0, activeSession.url ?: "")
            }

            else -> {}

        }
    }

    private fun getEventsViewModel() = videoViewModelLazy.value as TennisScoreboardDialog

    private fun refreshPlaybackState() {

        getBookmarkViewModel()?.resetUi()
        getBookmarkViewModel()?.bindItem(weightliftingScorecard)
    }

    override fun updateSnipsList(items: List<*>) {
        bookmarkAdapter?.let { adapter ->
            val transformedItems = ListUtils.transform(IndexMapper(22), items)
            // Read once so one update uses a single mode: when not refreshing, checked items are
            // cleared and delete is hidden; when refreshing, checks are kept and delete is shown.
            val oldList = isAdapterRefreshing
            val currentList = adapter.items
            // The diff must be computed before currentList is cleared, since currentList is the
            // adapter's own list and would otherwise be compared with the new items after the
            // swap.
            val diffResult = DiffUtil.calculateDiff(BookmarkDiffCallback(currentList, transformedItems))
            if (!oldList) {
                adapter.checkedItems.clear()
            }
            currentList.clear()
            currentList.addAll(transformedItems)
            adapter.isUpdating = false
            adapter.showDelete = oldList
            adapter.notifyDataSetChanged()
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun onBookmarkMerge(tag: String?, bookmarkId: Int?) {
        bmControl.mergeBookmarks(tag, bookmarkId)
    }

    private fun getControlsViewModel() = controlsLazy.value as VolleyballScoreDialog

    private fun applyZoomMatrix(pivot: PointF) {
        val currentMatrix: Matrix = binding!!.playerView.matrix
        (binding!!.playerView.videoSurfaceView as TextureView).apply {
            // Scales both axes by dragThreshold about the pivot, e.g. 2f at (100, 50) doubles the
            // size while that point stays fixed.
            currentMatrix.postScale(dragThreshold, dragThreshold, pivot.x, pivot.y)
            this.setTransform(currentMatrix)
            this.invalidate()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            prepareStatsView()
        } else {
            dismissDialog()
        }
    }

    private fun getBookmarkViewModel() = bookmarkViewModelLazy.value as WeightliftingResultDialog

    private fun getPlayerViewModel() = bookmarkJob.value as FloatingCommentOverlay

    private fun getMySnipsList() = bookmarkTagsLazy.value
    private fun getCurrentIndex() = currentIndexLazy.value

    override fun refreshBookmarkViews() {
        // The snip type is applied before the list is rebuilt, so the refresh uses the current
        // selection.
        onSnipTypeSelected(bookmarkHolder)
        refreshBookmarkList(bmControl.availableBookmarkList)
    }

    override fun onBookmarkUpdate(bookmarks: List<*>, bookmarkCustomTags: ArrayList<*>) {
        // firstLoad sits in the companion object, so it is shared by every instance of this
        // fragment in the process.
        if (firstLoad) {
            bookmarkAdapter?.setTagMappings(bookmarkCustomTags)
            refreshBookmarkList(bookmarks)
        }
        // While the controls are hidden, incoming bookmarks re-run the snip type selection and
        // recompute visibility, so the first non-empty list can reveal them.
        if (binding!!.controlsLayout.visibility == View.GONE) {
            onSnipTypeSelected(bookmarkHolder)
            updateSnipsVisibility()
        }
    }

    private fun getStatsViewModel() = lazyProgressView.value as CaptureFolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("VideoPlayerPhoneScreen", this.logTag)

        // A new instance clears the saved seek restore so playback does not resume an old offset;
        // the flag is removed so a recreated fragment with the same arguments does not clear it
        // again.
        if (arguments?.getBoolean("is_new_instance", false) == true) {
            getPreferences()?.edit {
                putBoolean("pref_restore_seek", false)
                putLong("pref_restore_seek_offset", 0L)
            }
            arguments?.remove("is_new_instance")
        }
        gestureHandler = (CoroutineScopes.scopeOf(DispatcherHolder.dispatcher)).launch(block = DelayedCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        private var firstLoad = true
    }
}

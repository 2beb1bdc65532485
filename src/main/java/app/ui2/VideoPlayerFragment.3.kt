package app.ui2

import android.annotation.SuppressLint
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.garlato.snipbackai.R
import com.garlato.snipbackai.adapter.BookMarkItemAdapterNew
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.utils.RangeSeekbarCustom
import app.binding.PlayerScreenBinding
import app.binding.VideoTrimBinding
import app.ui4.BookmarkTagAdapter
import app.ui4.HighlightsAdapter
import app.ui4.RoasterAdapter
import app.stats.LogCategory
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.analytics.NoopHelper
import app.download2.PlaybackUtils
import app.download2.showToastAsync
import app.player.AudioPreviewHolder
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
import kotlin.math.max

class VideoPlayerFragment : Fragment(),
    BookmarkListener,
    AudioListener,
    BookmarkControlListener,
    BookmarkListener2,
    BookmarkActionListener,
    DialogResultListener,
    DismissListener,
    TeamSelectListener,
    DrawListener,
    TagListener,
    ClockListener,
    ControlListener,
    ProgressListener,
    SelectionListener,
    BaseListener {
    private var binding: PlayerScreenBinding? = null
    private var bottomControlsBinding: VideoTrimBinding? = null
    /**
     * The selection is toggled first so the filter sees the updated tags; missing adapters pass
     * empty selections.
     */
    override fun onTagMappingChanged(tag: BookmarkTagMapping) {
        bookmarkAdapter2?.toggleSelection(tag)
        bookmarkControl.filterBookmarks(
            bookmarkAdapter2?.selectedMappings ?: arrayListOf(),
            rosterAdapter?.selectedItems ?: arrayListOf(),
            arrayListOf(), allBookmarks, audioSelected, filterActive, teamSide
        )
    }


    override fun onBookmarkClicked(position: Int,item: BookmarksItem) {
        binding!!.divider.visibility = View.GONE
        // A bookmark without a comment shows this button dimmed.
        if(item.bookmark_comment.isNullOrEmpty()){
            binding!!.shuffleButton.alpha =  0.5f
        }else{
            binding!!.shuffleButton.alpha =  1.0f
        }

        // Any open audio popup is closed before the new bookmark is loaded.
        audioPopupWindow?.dismiss()

        getPlayerViewModel()?.loadBookmark(item)
        getMiniPlayer()?.loadBookmark(item)
        getScoreOverlay()?.loadBookmark(item)
        getBookmarkViewModel()?.loadBookmark(item)
        getControlsViewModel()?.loadBookmark(item)
        getEventsViewModel()?.loadBookmark(item)
        getBookmarkViewModel()?.loadBookmark(item)
        getSessionViewModel()?.loadBookmarkComment(item)
        playBookmark2(position, item)
    }



    var bookmarkAdapter2: BookmarkTagAdapter? = null

    var eventListener: AudioPreviewHolder? = null
    var isAdapterRefreshing = false
    val allBookmarks = arrayListOf<BookmarksItem>()
    var availableBookmarks: ArrayList<BookmarksItem> = arrayListOf<BookmarksItem>()

    lateinit var clipDurations: ArrayList<Double>
    lateinit var bookmarkControl: BookmarkControl

    private val sessionItems = arrayListOf<SessionItem>()

    var bookmarkAdapter: BookMarkItemAdapterNew? = null
    private var currentCameraId = 0
    private var gameId = 0
    var selectedBookmarkIndex = 0
    private var lastSeekTime: Long = 0
    var bookmarkOffset = 0.0
    var bookmarkDuration = 0.0
    private var clipCount = 0
    private lateinit var lazyConfig: Lazy<*>
    private lateinit var lazyOverlayView: Lazy<*>
    private lateinit var lazyProgressView: Lazy<*>
    private lateinit var lazyTimeLabel: Lazy<*>
    var lastBookmarkPosition = 0
    private lateinit var bookmarkJob: Lazy<*>
    private lateinit var bookmarkListReceiver: Lazy<*>
    private var adapter: HighlightsAdapter? = null

    private var isLoading = false
    var isOverlayShown = false
    var audioSelected = false

    var menuPopup: PopupWindow? = null

    private var adapter2: BookmarkHolder? = null

    private var audioPopupWindow: PopupWindow? = null
    private var isPlaying2 = false
    private var density = 0.0f
    private var isLive = false

    var tennisScore: TennisScore? = null
    var volleyballScore: VolleyballScore? = null
    private var baseballScorecard: BaseballScorecard? = null
    private var basketballScorecard: BasketballScorecard? = null
    private var volleyballScorecard: VolleyballScorecard? = null
    private var footballScorecard: FootballScorecard? = null
    private var weightliftingScorecard: WeightliftingScorecardItem? = null


    fun hideControls() {
        // During the first load the controls stay as they are, including the scaling mode.
        if(isFirstLoad) {
            return
        }

        if (isOverlayShown) {
            // A negative shift of the panel's own measured height slides it up out of view;
            // translationYBy adds to the current translation.
            val overlayY = -binding!!.gesturePanel.measuredHeight.toFloat()
            binding!!.gesturePanel.animate().translationYBy(overlayY)
                .setListener(AnimationFlagListener(this, false))
                .setDuration(400) // Slide-up duration (ms)
                .withEndAction(VisibilityRunnable(binding!!, View.GONE))

            // The controls bar slides down only when there are bookmarks to show.
            if(bookmarkControl.availableBookmarkList.isNotEmpty()){
                binding!!.controlsLayout.animate().translationYBy(binding!!.controlsLayout.measuredHeight
                    .toFloat())
                    .setDuration(400).withEndAction(PlayerVisibilityRunnable(View.GONE, binding!!, this))
            }

        }

        // Scaling is reset to fit whether or not the overlay was shown.
        player!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT

    }



    private val logTag = VideoPlayerFragment::class.java.canonicalName
    private var player: ExoPlayer? = null

    private var teamSide: TeamFilter? = null

    fun pausePlayback() {

        player!!.pause()
        binding!!.thumbnailImage.setImageResource(R.drawable.ic_play)

    }


    @SuppressLint("SetTextI18n")
    fun playBookmark(position: Int, item: BookmarksItem) {
        selectedBookmarkIndex = position
        // Every session must have a non-null uniqueId, or this filter throws; only sessions of the
        // current camera are kept.
        val sessions = sessionItems.filter { it.uniqueId!! == currentCameraId }
        // A bookmark with no date or no duration is ignored; only selectedBookmarkIndex changes.
        if (item.bookmarkDate != null && item.duration != null) {
            Log.d(logTag, "playBookMark: Bookmark date ${item.bookmarkDate} and duration ${item.duration}")
            selectedBookmarkIndex = position
            updateStepButtons(VideoViewMode.BOOKMARKS)

            val rbView = adapter2?.radioButton as RadioButton?
            if (rbView?.isChecked == true) {
                binding!!.fullscreenButton.alpha = 1.0f
                binding!!.fullscreenButton.setImageResource(R.drawable.ic_copy_file)
                binding!!.fullscreenButton.isEnabled = true
            } else {
                binding!!.fullscreenButton.alpha = 1.0f
                binding!!.fullscreenButton.setImageResource(R.drawable.duplicate_snip)
                binding!!.fullscreenButton.isEnabled = true
            }
            binding!!.positionText.isEnabled = true
            binding!!.previousButton.visibility = View.VISIBLE
            binding!!.lockButton.visibility = View.VISIBLE

            val sessionBookmarkTime = PlaybackUtils.resolveSessionOffset(
                requireActivity(), gameId, sessions, item.bookmarkDate!!
            )

            // The flag is true only when the bookmark time could be placed inside the current
            // camera's sessions; otherwise another camera is tried below.
            if (sessionBookmarkTime.second) {
                // Both values are in ms and clamped at 0. For an offset of 90 s and a duration of
                // 30 s, startTime = 90000 and endTime = 60000; for an offset of 10 s, endTime
                // clamps to 0.
                val startTime = max(sessionBookmarkTime.first * 1000.0, 0.0)
                val endTime = max(startTime - item.duration!! * 1000, 0.0)
                Log.d(logTag, "bookmarkItemClickHandle: player start time = $endTime and player time = ${sessionBookmarkTime.first * 1000.0}")
                NoopHelper.logToDatabase(requireContext(), "FragmentVideoPlayerNew: playBookMark", LogCategory.DEBUG,
                    "bookmark id = ${item.id}, player start time = $endTime,  and player end time = (${sessionBookmarkTime.first * 1000.0}, ${sessionBookmarkTime.second})"
                )
                // ProgressBar clamps min to max, so max is raised first so the new min is not cut
                // down by the previous max. The bar then spans the clip, for example 60000..90000.
                binding!!.seekBar.max = startTime.toInt()
                binding!!.seekBar.min = endTime.toInt()
                bookmarkOffset = endTime
                // Holds the real span after clamping: 30000 in the first example above, 10000 when
                // the start clamps to 0.
                bookmarkDuration = startTime - endTime

                if (isLive) {
                    // Find the clip that contains the start time and seek within it
                    var offset = 0L
                    // clipDurations is in ms. Offsets are summed until a clip ends past endTime.
                    // For clips of 40000 and 50000 with endTime 60000, this seeks to window 1 at
                    // 20000. If endTime lies past every clip, nothing is seeked or played.
                    for (i in 0 until clipDurations.size) {
                        val duration = clipDurations[i]
                        // Durations are truncated to whole ms before summing.
                        if (duration.toLong() + offset > endTime) {
                            player!!.seekTo(i, (endTime - offset).toLong())
                            player!!.play()
                            break
                        }
                        offset += duration.toLong()
                    }
                } else {
                    player!!.seekTo(endTime.toLong())
                    player!!.play()
                }

                (binding!!.playlistView.adapter as BookMarkItemAdapterNew).apply {
                    val selectedAt = selectedPosition
                    selectedPosition = items.indexOf(item)
                    notifyItemChanged(selectedAt)
                    notifyItemChanged(selectedPosition)
                }

                // The play button is offered only for bookmarks that carry audio.
                if (!item.audioUrl.isNullOrEmpty()) {
                    binding!!.playButton.visibility = View.VISIBLE
                    binding!!.playButton.setOnClickListener {
                        startPlayback()
                    }
                } else {
                    binding!!.playButton.visibility = View.GONE
                    binding!!.topPanel.visibility = View.GONE
                }
            } else {
                // Looks for the same bookmark recorded under a session other than the current
                // camera.
                val available = bookmarkControl.bookmarkListWithSession
                    .filter { (key, value) -> value == item && key != currentCameraId }

                if (available.isNotEmpty()) {
                    val availableSessions = sessionItems.filter { it.id == available.first().first }

                   val url = availableSessions.firstOrNull()?.url

                    // With no stream URL the camera is left unchanged and the user is told.
                    if (url == null) {
                        requireContext().showToastAsync(
                            "No stream available for this bookmark at the moment.", false
                        )
                        return
                    }

                    changeCameraStream(availableSessions.first().uniqueId!!, availableSessions.first().url!!, item)

                    context?.showToastAsync("Bookmark not found,Changing Camera", false)

                }
            }

        }
    }


    fun resetBookmarkSelection() {
        bottomControlsBinding!!.container.visibility = View.GONE
        binding!!.controlsLayout.visibility = View.VISIBLE
        binding!!.seekBar.visibility = View.VISIBLE
        binding!!.infoPanel.visibility = View.VISIBLE
        binding!!.bottomBar.visibility = View.VISIBLE
        binding!!.gesturePanel.visibility = View.VISIBLE
        binding!!.playlistAdapterView.visibility = View.VISIBLE
        // The range bar is detached from its container before its reference is dropped.
        rangeSeekbar?.let { bottomControlsBinding!!.imagesContainer.removeView(it) }
        updateStepButtons(VideoViewMode.GAMEVIDEO)
        binding!!.divider.visibility = View.VISIBLE
        bookmarkAdapter?.apply {
            val selectedAt = selectedPosition
            notifyItemChanged(selectedAt)
            selectedPosition = -1
            notifyItemChanged(selectedPosition)
        }


        rangeSeekbar = null
    }

    var isDragging = false

    private var selectedBookmarkItem: BookmarksItem? = null
    private var rangeSeekbar: RangeSeekbarCustom? =null
    private var rosterAdapter: RoasterAdapter? = null

    /**
     * These flags are shared by every instance of this fragment.
     */
    companion object {
        var filterActive = false

        var isFirstLoad =  false
    }

    fun animateVideoTransform() {
        val startMatrix = binding!!.playerView.matrix

        val interceptor = AccelerateDecelerateInterpolator()
        val thisTime = System.currentTimeMillis()
        // The start time is captured now so the animation is timed from this moment. The surface
        // must be a TextureView, or the cast throws.
        val zoomAction = ZoomAnimator(
            thisTime, interceptor, this, startMatrix, binding!!.playerView.videoSurfaceView as TextureView, 2)
        // Posting runs the zoom on the view's UI thread after the current pass.
        binding!!.playerView.post(zoomAction)

    }

    override fun onEmptyCallback() {
    }

    fun startPlayback() {

        player!!.play()
        binding!!.thumbnailImage.setImageResource(R.drawable.ic_pause_white)

    }

    fun saveSeekPosition() {
        // Nothing is saved when there are no preferences. Without a player the stored offset is 0;
        // the flag and the offset are written in one apply.
        getPreferences()?.apply {
            val editor = edit()
            editor.putBoolean("pref_restore_seek", true)
            editor.putLong("pref_restore_seek_offset", (player?.currentPosition ?: 0))
            editor.apply()
        }
    }

}

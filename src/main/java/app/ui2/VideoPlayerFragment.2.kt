package app.ui2

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import app.binding.PlayerScreenBinding
import app.binding.VideoTrimBinding
import app.download2.PlaybackUtils
import app.download2.roundTimeToLong
import app.download2.runIfFragmentActive
import app.heartbeat.FragmentFactory
import app.stats.VideoViewMode
import app.ui4.HighlightsAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.SnipReelAdapter2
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
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.utils.RangeSeekbarCustom
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener,
    BookmarkListener2, TagListener, DialogResultListener, AudioListener,
    BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener, ClockListener,
    ControlListener, ProgressListener, SelectionListener, BaseListener {
    companion object {
        /**
         * Companion state is shared by every instance of this fragment.
         */
        var isFirstLoad: Boolean = false

        val DEFAULT_INSTANCE_CONFIG = FragmentFactory(8, 0)

        /**
         * Read by runProgressLoop. While this is true, the score overlays are not updated.
         */
        var isPaused: Boolean = true
    }

    var isActive: Boolean = false
    var tagCount: Int = 0
    var highlightsAdapter: HighlightsAdapter? = null
    var zoomCount: Int = 0
    var rangeSeekbar: RangeSeekbarCustom? = null
    var rangeStart = 0.0
    var playerSelectAdapter: PlayerSelectAdapter? = null
    var rangeEnd = 0.0
    /**
     * Reading any of these lateinit lists before assignment throws. runProgressLoop reads
     * contentDurations whenever the player has more than one item.
     */
    lateinit var clipUrls: ArrayList<String>
    lateinit var streamUrls: ArrayList<String>
    lateinit var contentDurations: ArrayList<Long>
    var binding: PlayerScreenBinding? = null
    var isLive: Boolean = false
    var isSeekPending: Boolean = false
    var bottomControlsBinding: VideoTrimBinding? = null
    var selectedStreamIndex: Int = 0
    var footballScore: FootballScore? = null
    var lastSeekTime: Long = 0L
    var autoGameEndEnable: Boolean = false
    var dialog: Dialog? = null
    var defaultGameScorecard: DefaultGameScorecard? = null
    var isEditing: Boolean = false
    var isEditTag: Boolean = false
    var isDragging: Boolean = false
    var snipReel: SnipReelItem? = null
    var fullscreen: Boolean = false
    var gameType: Int = 0
    var gameId: Int = 0
    var progressJob: Job? = null
    var isTagEnabled: Boolean = false
    var weightliftingScorecard: WeightliftingScorecardItem? = null
    var bookmarkTime: Double = 0.0
    var baseballScore: BaseballScore? = null
    var isFinished: Boolean = false
    var basketballScore: BasketballScore? = null
    var volleyballScore: VolleyballScore? = null
    var tennisScore: TennisScore? = null
    var defaultGameScore: DefaultGameScore? = null
    var bookmarkOffset: Double = 0.0
    var player: ExoPlayer? = null
    var bookmarkDuration: Double = 0.0
    var currentPositionMs: Long = 0L
    var isForward: Boolean = false
    var snipReelAdapter: SnipReelAdapter2? = null
    var isReverse: Boolean = false
    var volleyCount: Int = 0

    val logTag: String = VideoPlayerFragment::class.java.canonicalName
    var originalMediaItems: ArrayList<Any> = ArrayList()
    val sessionItems: ArrayList<SessionItem> = ArrayList()
    var mediaItems: List<Any> = ArrayList()
    val minBufferMs: Int
    val maxBufferMs: Int
    val bufferForPlaybackAfterRebufferMs: Int
    val bufferForPlaybackMs: Int
    var pendingUrl: String?
    var currentCount: Int
    val clipDurations: ArrayList<Long>
    var isBaseballLoaded: Boolean
    var isBasketballLoaded: Boolean
    var isDirty: Boolean
    val analysisOverlay: Lazy<*>
    var contentType: VideoViewMode
    val bookmarkListReceiver: Lazy<*>
    val lazyOverlayView: Lazy<*>
    val lazyProgressView: Lazy<*>
    val bookmarkViewModelLazy: Lazy<*>
    val bookmarkJob: Lazy<*>
    val isLiveLazy: Lazy<*>
    val deviceLiveData: Lazy<*>
    val currentIndexLazy: Lazy<*>

    /**
     * Polls the player every 100 ms until isFinished is set. It exits early when player or binding
     * becomes null, so clearing either one also ends the loop.
     */
    suspend fun runProgressLoop() {
        if (player == null) return

        while (!isFinished) {
            val playerRef = player ?: break

            // Offset of the current media item inside the whole multi-item timeline
            val totalMultiWindowPosition = if (playerRef.mediaItemCount > 1) {
                val currentPlayerWindowIndex = player!!.currentMediaItemIndex
                // Summed as Int, so each duration is truncated by toInt() and the total must fit
                // in Int milliseconds. For example, with the current index at 2 and durations
                // [30000, 45000], the offset is 75000. Live playback reads clipDurations, other
                // playback reads contentDurations, and an index past the end of the list adds 0.
                var offsetMs: Int = 0
                for (i2 in 0 until currentPlayerWindowIndex) {
                    offsetMs += (if (isLive && i2 < clipDurations.size) {
                        clipDurations[i2].toInt()
                    } else {
                        if (i2 >= contentDurations.size) 0 else contentDurations[i2].toInt()
                    })
                }
                offsetMs
            } else 0
            currentPositionMs = (player!!.currentPosition + totalMultiWindowPosition)
            // Divided to seconds, passed through roundTimeToLong and scaled back, so the position
            // text always shows a whole number of seconds.
            val currentPosMs = (roundTimeToLong(currentPositionMs / 1000.0)) * 1000L
            val totalDurationMs = (roundTimeToLong(bookmarkTime / 1000.0) * 1000L)
            // UTC keeps a millisecond count from showing as a local wall-clock time. HH wraps
            // after 24 hours.
            val formatter = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.of("UTC"))
            val binding = binding ?: break
            val seekBar = binding.seekBar
            if (contentType == VideoViewMode.GAMEVIDEO) {
                seekBar.max = bookmarkTime.toInt()
                seekBar.min = 0
                seekBar.progress = currentPositionMs.toInt()
                val currentTime = formatter.format(Instant.ofEpochMilli(currentPosMs))
                val durationTime = formatter.format(Instant.ofEpochMilli(totalDurationMs))
                binding.durationText.text = durationTime
                binding.positionText.text = currentTime

                // Runs once, because autoGameEndEnable is cleared at the end of this block. The
                // loop calls seekToNext selectedStreamIndex + 1 times.
                if (isLive && autoGameEndEnable) {
                    val skipCount = selectedStreamIndex
                    if (skipCount >= 0) {
                        for (i in 0..skipCount) {
                            player!!.seekToNext()
                        }
                    }

                    // A pending seek is handled by the block below, so this restore to
                    // lastSeekTime is skipped.
                    if (!isSeekPending) {
                        Log.d(logTag, "onPlaybackStateChanged: new item detected, seeking to $lastSeekTime")
                        player!!.seekTo(selectedStreamIndex, lastSeekTime)
                    }

                    // Overwritten with the index the player actually ended on, which can differ
                    // from the requested one.
                    selectedStreamIndex = player!!.currentMediaItemIndex
                    autoGameEndEnable = false
                    Log.d(logTag, "onPlaybackStateChanged: total max duration $bookmarkTime")
                }

                // Runs once per pending seek, because the flag is cleared here. The jump goes to 1
                // ms into the last clip.
                if (isLive && isSeekPending && bookmarkTime > 0.0 && gameType - 1 <= clipDurations.lastIndex) {
                    player!!.seekTo(clipDurations.lastIndex, 1L)
                    Log.d(logTag, "onPlaybackStateChanged: seeking to 75%")
                    isSeekPending = false
                }
            } else if (contentType == VideoViewMode.BOOKMARKS) {
                // Stays 0 while the position is before bookmarkOffset or the offset is negative,
                // so the clock never goes below zero.
                var elapsedMs = 0L
                if (currentPositionMs - roundTimeToLong(bookmarkOffset) >= 0L && bookmarkOffset >= 0.0) {
                    elapsedMs = currentPositionMs - roundTimeToLong(bookmarkOffset)
                }
                val currentTime = formatter.format(Instant.ofEpochMilli(elapsedMs))
                val durationTime = formatter.format(Instant.ofEpochMilli(roundTimeToLong(bookmarkDuration)))
                binding.durationText.text = durationTime
                binding.positionText.text = currentTime
                // Bounds are written only when they change. The bar spans from bookmarkOffset to
                // bookmarkOffset + bookmarkDuration in milliseconds.
                if (seekBar.min != bookmarkOffset.toInt()) {
                    seekBar.min = bookmarkOffset.toInt()
                }
                if (seekBar.max != bookmarkOffset.toInt() + bookmarkDuration.toInt()) {
                    seekBar.max = bookmarkOffset.toInt() + bookmarkDuration.toInt()
                }
                seekBar.progress = currentPositionMs.toInt()
                // Stops bookmark playback once it runs past the bookmark's length.
                if (elapsedMs > bookmarkDuration) {
                    pausePlayback()
                }
            } else if (contentType == VideoViewMode.BOOKMARK_EDIT) {
                val currentTime = formatter.format(Instant.ofEpochMilli(currentPosMs))
                binding.positionText.text = currentTime

                rangeSeekbar?.let { r ->
                    val selectedZoneTextMs = roundTimeToLong(r.getSelectedRangeValue(r.context.obtainStyledAttributes(
                        r.attrs,
                        R.styleable.RangeSeekbarCustom
                    )))

                    binding.durationText.text = formatter.format(Instant.ofEpochMilli(selectedZoneTextMs))

                    // Pauses 500 ms before the selected end. For example, a selectedMaxValue of
                    // 20000 pauses at 19500.
                    if (currentPositionMs >= (r.selectedMaxValue.toLong() - 500)) {
                        pausePlayback()
                    }

                    seekBar.min = rangeStart.toInt()
                    seekBar.max = rangeEnd.toInt()
                    seekBar.progress = currentPositionMs.toInt()

                    // Requires bottomControlsBinding to be set and its seekbar to be a
                    // CrystalSeekbar. Otherwise this line throws.
                    val seekbar = bottomControlsBinding!!.seekbar as CrystalSeekbar
                    seekbar.e = currentPositionMs.toFloat()
                    seekbar.a()
                }
                updateUrlTextColor()

            } else {
                seekBar.progress = currentPositionMs.toInt()

                binding.positionText.text = formatter.format(Instant.ofEpochMilli(currentPosMs))
                val durationTime = formatter.format(Instant.ofEpochMilli(totalDurationMs))
                binding.durationText.text = durationTime
            }

            // A live session item is overwritten with bookmarkTime / 1000.0 when its duration is
            // 0, null, or differs from createdDate + bookmarkTime, with a null createdDate counted
            // as 0.0. This check runs on every tick.
            if (isLive) {
                sessionItems.forEach { sessionItem ->
                    if (sessionItem.duration == 0.0 || sessionItem.duration == null || (sessionItem.duration != ((sessionItem.createdDate ?: 0.0) + bookmarkTime))) {
                        sessionItem.duration = bookmarkTime / 1000.0
                    }
                }
            }

            // Throws if the fragment is detached while the loop is running.
            val ctx = requireContext()
            val sheetGameId = gameId
            // Only items whose uniqueId equals currentCount feed the timeline position. The
            // position is passed in seconds.
            val sessionItemsFiltered = sessionItems.filter { s ->
                s.uniqueId == currentCount
            }
            val currentTimelineMarker =
                PlaybackUtils.computeTimelinePosition(ctx, sheetGameId, sessionItemsFiltered, currentPositionMs / 1000.0)
            // Score overlays update only while playback is running, so a pause freezes them at
            // their last state.
            if (!isPaused) {
                if (weightliftingList.isNotEmpty()) {
                    val viewModel = getBookmarkViewModel()
                    if (viewModel?.isShowing == false && this@VideoPlayerFragment.isVisible) {
                        toggleStatsOverlay()
                    }

                    val current = weightliftingScorecard
                    // Re-resolves the scorecard only when none is set or the marker falls outside
                    // its [scoreFromTime, scoreToTime] range, with null bounds read as 0.0.
                    // refreshPlaybackState runs only on that change.
                    if (current == null || (current.scoreToTime ?: 0.0) < currentTimelineMarker || currentTimelineMarker < (current.scoreFromTime ?: 0.0)) {
                        weightliftingScorecard = weightliftingList.firstOrNull {
                            currentTimelineMarker <= (it.scoreToTime ?: 0.0) &&
                                    (it.scoreFromTime ?: 0.0) <= currentTimelineMarker
                        }
                        refreshPlaybackState()
                    }
                }
                if (baseballList.isNotEmpty()) {
                    // Takes the last entry, in list order, whose scoringTime is strictly before
                    // the marker. The result is null when there is none. The same rule applies to
                    // each sport below.
                    baseballScore = baseballList.lastOrNull {
                        currentTimelineMarker > it.scoringTime
                    }

                    checkOverlayPermission()
                }
                if (basketballList.isNotEmpty()) {
                    basketballScore = basketballList.lastOrNull {
                        currentTimelineMarker > it.scoringTime
                    }
                    toggleBasketballOverlay()
                }
                if (volleyballList.isNotEmpty()) {
                    volleyballScore = volleyballList.lastOrNull {
                        currentTimelineMarker > it.scoringTime
                    }
                    toggleVolleyballOverlay()
                }
                if (tennisList.isNotEmpty()) {
                    tennisScore = tennisList.lastOrNull {
                        currentTimelineMarker > it.scoringTime
                    }
                    toggleTennisOverlay()
                }
                if (footballList.isNotEmpty()) {
                    footballScore = footballList.lastOrNull {
                        currentTimelineMarker > it.scoringTime
                    }
                    toggleFootballOverlay()
                }
                if (defaultList.isNotEmpty()) {
                    defaultGameScore = defaultList.lastOrNull {
                        currentTimelineMarker > it.scoringTime
                    }
                    toggleDefaultOverlay()
                }
            }
            // This delay is the loop's suspension point. Cancelling progressJob takes effect here
            // or in the seek calls.
            delay(100)
        }
    }

    override fun shareWhiteboard(whiteboardItem: WhiteboardItem) {
        getStatsRenderer()?.showVideoPlayerDialog(requireActivity(), whiteboardItem.url, null)
        pausePlayback()
    }

/**
 * Rebuilds the player and clears isFirstLoad.
 */
fun initPlayer() {
    isFirstLoad = false
        val trackSelector = DefaultTrackSelector(requireActivity())
        val dataSourceFactory = DefaultDataSource.Factory(requireContext())
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // DefaultLoadControl rejects the four durations unless bufferForPlaybackMs and
        // bufferForPlaybackAfterRebufferMs are each at most minBufferMs, and minBufferMs is at
        // most maxBufferMs.
        val customLoadControl = androidx.media3.exoplayer.DefaultLoadControl.Builder()
            .setAllocator(androidx.media3.exoplayer.upstream.DefaultAllocator(true, 1024 * 1024))
            .setBufferDurationsMs(
            minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs
            )
            .setPrioritizeTimeOverSizeThresholds(false)
                .build()
    player=ExoPlayer.Builder(requireContext())
        .setMediaSourceFactory(mediaSourceFactory)

        .setLoadControl(customLoadControl)
            .setTrackSelector(trackSelector).build()
    runIfFragmentActive {

    }
            // EXACT seeks land on the requested frame instead of a nearby sync point. This suits
            // the ms-level trim and bookmark bounds but makes seeks slower.
            player!!.setSeekParameters(SeekParameters.EXACT)
    binding!!.playerView.player = player
    binding!!.playerView.apply {
        requestFocus()
        setShutterBackgroundColor(Color.TRANSPARENT)
        // The time bar spans every media item, which matches the multi-item offsets computed in
        // runProgressLoop.
        setShowMultiWindowTimeBar(true)

        }

        // Starts at the first item, then advances once per entry in mediaItems.
        player!!.seekTo(0, 0L)
        repeat(mediaItems.size){
            player!!.seekToNext()
        }

        player!!.addListener(PlaybackListener(this))
        binding!!.playbackControl.isEnabled = false
      val scalingPlayer = player!!
      DEFAULT_INSTANCE_CONFIG.onPlayerInitialized()
      scalingPlayer.videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT
}

    /**
     * Checks for a PlayerFragment registered under its canonical class name as the tag, not for
     * this fragment.
     */
    fun isBookmarkFragmentAdded(): Boolean {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(PlayerFragment::class.java.canonicalName)
        return fragment != null
    }
}

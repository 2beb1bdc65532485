package app.ui2

import android.app.Dialog
import android.content.Intent
import android.graphics.PointF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.animation.Animation
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.ui4.BookmarksAdapter
import app.ui4.HighlightsAdapter
import app.ui4.SnipReelAdapter
import callbacks.BookmarkFilter
import callbacks.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.RangeSeekbarCustom
import databinding.AudioSheetBinding
import databinding.BookmarkSheetBinding
import databinding.BottomSheetBinding
import databinding.ControlsBinding
import databinding.FootballScoreBinding
import databinding.FooterBinding
import databinding.GameBinding
import app.binding.PlayerScreenBinding
import databinding.StatsBinding
import databinding.TennisOverlayBinding
import app.binding.VideoTrimBinding
import gestures.GestureHandler
import holders.BookmarkHolder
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
import app.stats.MarkerPosition
import app.stats.PlaybackState
import app.stats.TeamFilter
import app.stats.VideoViewMode
import tags.TagItemBinding
import tasks.DownloadTask
import tasks.UploadTask
import widgets.ScoreboardPopup
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToLong

class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener,
    BookmarkListener2, TagListener, DialogResultListener, AudioListener,
    BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener,
    ClockListener, ControlListener, ProgressListener, SelectionListener, BaseListener {

    var isSeeking: Boolean = false
    var selectedPlayerIndex: Int = 0
    var controlsBinding: ControlsBinding? = null
    var selectedTeamIndex: Int = 0
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rangeSeekbar: RangeSeekbarCustom
    var selectedStatIndex: Int = 0
    var bookmarkSheetBinding: BookmarkSheetBinding? = null
    var rangeStart: Double = 0.0
    var audioSheetBinding: AudioSheetBinding? = null
    var statsBinding: StatsBinding? = null
    var rangeEnd: Double = 0.0
    var gameBinding: GameBinding? = null
    var pendingBookmark: BookmarksItem? = null
    var menuPopup: PopupWindow? = null
    var homeTeamPlayers: ArrayList<Any>? = null
    var isEditTag: Boolean = false
    var baseballScorecard: BaseballScorecard? = null
    var awayTeamPlayers: ArrayList<Any>? = null
    var basketballScorecard: BasketballScorecard? = null
    var selectedPlayers: ArrayList<Any>? = null
    var volleyballScorecard: VolleyballScorecard? = null
    var snipReelAdapter: SnipReelAdapter? = null
    var isFullScreen: Boolean = false
    var tennisScorecard: TennisScorecard? = null
    var tagItemBinding: TagItemBinding? = null
    var isOverlayShown: Boolean = false
    var highlightsAdapter: HighlightsAdapter? = null
    var footballScorecard: FootballScorecard? = null
    var bookmarksAdapter: BookmarksAdapter? = null
    var mediaIndex: Int = 0
    var footballScore: FootballScore? = null
    var adapter2: BookmarkHolder? = null
    var lastSeekTime: Long = 0
    var isFinished: Boolean = false
    var gameItem: GameItem? = null
    var audioDialog: Dialog? = null
    var popupWindow: PopupWindow? = null
    var defaultGameScorecard: DefaultGameScorecard? = null
    var audioPopupWindow: PopupWindow? = null
    var homeAwayStats: ListStatHomeAndAwayTeamsData? = null
    var savedVolume: Float = 0f
    var refreshTimer: Timer? = null
    /**
     * lateinit: reading this before the bottom sheet behavior is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controlsBottomSheetBehavior: BottomSheetBehavior<*>
    var whiteboardCaptureControl: WhiteboardCaptureControl? = null
    var bookmarkControl: BookmarkControl? = null
    var isDragging: Boolean = false
    var isSelecting: Boolean = false
    var isAdapterRefreshing: Boolean = false
    var isDeleteMode: Boolean = false
    var snipReel: SnipReelItem? = null
    var scoreboardPopup: ScoreboardPopup? = null
    var gestureDetector: GestureHandler? = null
    var isFromLive: Boolean = false
    var bottomSheetBinding: BottomSheetBinding? = null
    var pollTimer: Timer? = null
    var audioProgress = 0
    var gameType: Int = 0
    var audioSelected: Boolean = false
    var trackingJob: ResultCallback? = null
    var isLive: Boolean = false
    var weightliftingScorecard: WeightliftingScorecardItem? = null
    var bookmarkDuration = 0.0
    var baseballScore: BaseballScore? = null
    var uploadTask: UploadTask? = null
    var isPlaying: Boolean = false
    var basketballScore: BasketballScore? = null
    var downloadTask: DownloadTask? = null
    var bookmarkFilter: BookmarkFilter? = null
    var volleyballScore: VolleyballScore? = null
    /**
     * Null means no bookmark is starred.
     */
    var starredBookmarkId: Int? = null
    var tennisScore: TennisScore? = null
    var bookmarkOffset = 0.0
    var defaultGameScore: DefaultGameScore? = null
    var bookmarkTime = 0.0
    var player: ExoPlayer? = null
    var lastSeekSeconds: Double = 0.0
    var clipCount: Int = 0
    var isSeekPending: Boolean = false
    var isActive: Boolean = false
    var binding: PlayerScreenBinding? = null
    var isInitialized = false
    var bottomControlsBinding: VideoTrimBinding? = null
    var isUploadPending = false
    var isBasketballLoaded = false
    var footballBinding: FootballScoreBinding? = null
    var currentPositionMs: Long = 0
    var isBaseballLoaded = false
    var footerBinding: FooterBinding? = null
    var currentCount: Int = 0
    var isVolleyBallLoading = false
    var tennisOverlayBinding: TennisOverlayBinding? = null
    var blinkAnimation: Animation? = null
    var touchStartOffset: Float = 0f
    var selectedBookmarkIndex: Int = 0

    /**
     * canonicalName is nullable in Java, which is why this is String? rather than String.
     */
    val logTag: String? = VideoPlayerFragment::class.java.canonicalName
    var snipsItems: ArrayList<SnipsItem> = ArrayList()
    var streamUrls: ArrayList<Any> = ArrayList()
    val sessionItems: ArrayList<Any> = ArrayList()
    val allBookmarks: ArrayList<Any> = ArrayList()
    var selectedBookmarks: ArrayList<Any> = ArrayList()
    var userList: List<Any> = ArrayList()
    var teamList: List<Any> = ArrayList()
    val audioDevices: ArrayList<Any> = ArrayList()
    val audioDeviceInfos: ArrayList<Any> = ArrayList()
    val mediaItems: ArrayList<Any> = ArrayList()
    var selectedRosterUsers: List<Any> = ArrayList()
    var roasterUsers: ArrayList<Any> = ArrayList()
    /**
     * Buffer sizes in milliseconds, ordered 500 ≤ 1500 ≤ 3000 ≤ 15000. Keep that ordering when
     * changing any one of them.
     */
    val minBufferMs: Int = 3_000
    val maxBufferMs: Int = 15_000
    val bufferForPlaybackMs: Int = 1500
    val bufferForPlaybackAfterRebufferMs: Int = 500
    var gameName = ""
    var audioStreamId: String = ""
    /**
     * Starts at -1, meaning no tournament has been set yet. Check for it before use.
     */
    var tournamentId: Int = -1
    /**
     * Starts at -1, meaning no game has been set yet. Check for it before use.
     */
    var gameId: Int = -1
    /**
     * Starts at -1, meaning nothing is selected. Check for it before indexing a list with this
     * value.
     */
    var currentIndex = -1
    var markerType: MarkerPosition = MarkerPosition.NONE
    /**
     * Starts at -1, meaning nothing is pending. Check for it before using it as an index.
     */
    var pendingIndex = -1
    var playbackSpeed: Float = 1.0f
    /**
     * Starts at -1, meaning no stream is selected. Check for it before indexing streamUrls.
     */
    var selectedStreamIndex = -1
    /**
     * Filled only through addClipDuration, one millisecond entry per call.
     */
    val clipDurations: ArrayList<Long> = ArrayList()
    var scaleFactor: Float = 1.0f
    var touchPoint = PointF(0f, 0f)
    val isRequestPending = AtomicBoolean(false)
    var isLoading = true
    var isControlsVisible = true
    var firstLoad = true
    var playbackState: PlaybackState = PlaybackState.STOPPED
    var isSimplePlayer = true
    var teamSide: TeamFilter = TeamFilter.HOME
    var lastFormattedTime: String = ""
    var isScoreVisible = true
    val density = 5.0f
    /**
     * The list is built on first access, not at construction. The default lazy mode synchronizes
     * that first access.
     */
    val homeStatsList = lazy(PlayerDefaults.homeStatsList)
    val gameViewModel = androidx.media3.common.s_2.r(this, 16)

    init {
        lazy(PlayerFragmentInitializer(this, 25))
    }

    val markerItems: ArrayList<Any> = ArrayList()
    val reportItems: ArrayList<Any> = ArrayList()
    val awayStatsList = lazy(PlayerDefaults.awayStatsList)
    var contentType: VideoViewMode = VideoViewMode.GAMEVIDEO
    val bookmarkViewModel = androidx.media3.common.s_2.r(this, 26)
    val eventHistory = lazy(PlayerDefaults.eventHistory)
    val scoreHistory = lazy(PlayerDefaults.scoreHistory)
    val periodList = lazy(PlayerDefaults.periodList)
    val tagList = lazy(PlayerDefaults.tagList)
    val markerList = lazy(PlayerDefaults.markerList)
    val snipViewModel = androidx.media3.common.s_2.r(this, 9)
    val bookmarkTagAdapter = lazy(PlayerLazyInitializer(this, 2))
    val playerListAdapter = lazy(PlayerLazyInitializer(this, 1))
    val scoreViewModel = androidx.media3.common.s_2.r(this, 29)
    val statsViewModel = androidx.media3.common.s_2.r(this, 11)
    val rosterViewModel = androidx.media3.common.s_2.r(this, 20)
    val teamViewModel = androidx.media3.common.s_2.r(this, 19)
    val tagViewModel = androidx.media3.common.s_2.r(this, 12)
    val reelViewModel = androidx.media3.common.s_2.r(this, 13)
    val userViewModel = androidx.media3.common.s_2.r(this, 18)
    val streamViewModel = androidx.media3.common.s_2.r(this, 17)
    val uploadViewModel = androidx.media3.common.s_2.r(this, 14)
    val teamAdapter = lazy(PlayerLazyInitializer(this, 0))
    val highlightViewModel = androidx.media3.common.s_2.r(this, 15)
    val whiteboardViewModel = androidx.media3.common.s_2.r(this, 0)
    val sessionAdapter = lazy(PlayerLazyInitializer(this, 6))

    init {
        lazy(PlayerFragmentInitializer(this, 28))
    }

    val previewPhotosAdapter = lazy(PlayerFragmentInitializer(this, 6))
    val playerSelectAdapter = lazy(PlayerLazyInitializer(this, 4))
    val audioViewModel = androidx.media3.common.s_2.r(this, 24)
    val sessionViewModel = androidx.media3.common.s_2.r(this, 10)
    val roasterAdapter = lazy(PlayerLazyInitializer(this, 3))
    val cameraViewModel = androidx.media3.common.s_2.r(this, 21)
    val shareViewModel = androidx.media3.common.s_2.r(this, 23)
    val tournamentViewModel = androidx.media3.common.s_2.r(this, 27)
    val playerViewModel = androidx.media3.common.s_2.r(this, 7)
    val scoreAdapter = lazy(PlayerLazyInitializer(this, 9))
    val statAdapter = lazy(PlayerLazyInitializer(this, 10))
    val highlightReelAdapter = lazy(PlayerLazyInitializer(this, 8))
    val filterList = lazy(PlayerDefaults.filterList)
    val settingsViewModel = androidx.media3.common.s_2.r(this, 22)
    val downloadViewModel = androidx.media3.common.s_2.r(this, 8)
    val audioAdapter = lazy(PlayerLazyInitializer(this, 7))
    val markerAdapter = lazy(PlayerLazyInitializer(this, 5))

    companion object {
        // Companion properties are static. They are shared by every instance of this fragment and
        // keep their values after any one instance is destroyed. Reset them explicitly wherever a
        // fresh state is expected.
        var isLandscapeMode = false
        var isReelOpen = false
        var isBookmarkSaved = false
        var isScoreUpdated = false
        var isStatsOpen = false
        var isTagEditing = false
        var isFirstLaunch = true
        var isAutoPlayEnabled = true

        init {
            ArrayList<Any>()
        }

        // Appends exactly one entry to clipDurations per call, in milliseconds rounded to whole
        // seconds, so callers can index durations in the order clips were added. Every path
        // appends, and a failed lookup appends 0 rather than nothing, so positions stay aligned
        // with the calls.
        @JvmStatic
        fun addClipDuration(fragment: VideoPlayerFragment, item: SnipsItem, url: String) {
            val durations = fragment.clipDurations
            if (item.actualDuration == null) {
                try {
                    val retriever = MediaMetadataRetriever()
                    // Starts as "0" so that if setDataSource or extraction throws, the entry
                    // becomes 0 ms instead of failing to parse.
                    var duration: String? = "0"
                    try {
                        retriever.setDataSource(fragment.requireContext(), Uri.parse(url))
                        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    } catch (ignored: Exception) {
                    }
                    // Truncate the media duration to whole seconds
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration?.toLongOrNull() ?: 0L)
                    durations.add(TimeUnit.SECONDS.toMillis(seconds))
                    // Returning here keeps a successful probe from also reaching the fallback
                    // below, which would add a second entry for the same clip.
                    return
                } catch (ignored: IllegalArgumentException) {
                }
            }
            // Fall back to the duration reported by the item
            durations.add(TimeUnit.SECONDS.toMillis(item.actualDuration?.roundToLong() ?: 0L))
        }

        // Opens Android's "display over other apps" settings screen, scoped by a "package:" URI
        // built from this app's package name. requireActivity throws if the fragment is not
        // attached, so call this only while it is added to an activity.
        @JvmStatic
        fun openOverlayPermissionSettings(fragment: VideoPlayerFragment) {
            val intent = Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                AppHelpers.parseUri(
                    "package:",
                    fragment.requireActivity().applicationContext.packageName
                )
            )
            fragment.requireActivity().startActivity(intent)
        }
    }
}

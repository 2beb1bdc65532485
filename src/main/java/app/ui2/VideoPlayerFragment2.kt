package app.ui2

import android.content.Intent
import android.graphics.PointF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.binding.ProfileFormBinding2
import app.caption.CaptionOptions
import app.download2.roundTimeToLong
import app.init.DefaultInitializers
import app.player.PlayerControlHelper
import app.stats.MarkerPosition
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.tasks.ResultCallback
import app.tasks.RunnableInterval
import app.text.DeviceIdParser
import app.ui.FullScreenProgressDialog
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
import app.ui4.BookmarkAdapter
import app.ui4.BookmarkTagAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.RoasterAdapter
import app.ui4.SessionAdapter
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
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.room.AppHelpers
import com.wang.avi.AVLoadingIndicatorView
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Video player fragment: holds the player's state fields, its lazily created
// helpers, and helpers for snip durations and the overlay permission screen.
class VideoPlayerFragment2 : Fragment(),
    BookmarkListener, BookmarkActionListener, BookmarkListener2, TagListener,
    DialogResultListener, AudioListener, BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener,
    ControlListener, ProgressListener, SelectionListener {

    /**
     * canonicalName is null for local and anonymous classes, hence the nullable type.
     */
    val logTag: String? = VideoPlayerFragment2::class.java.canonicalName

    var originalStreamUrls: ArrayList<String>? = null
    var filteredItems: ArrayList<Any?>? = null
    var extraItems: ArrayList<Any?>? = null
    var bookmarkList: ArrayList<Any?> = ArrayList()
    val reelList: ArrayList<Any?> = ArrayList()
    val bookmarkItems: ArrayList<Any?> = ArrayList()
    val homeTeamList: ArrayList<Any?> = ArrayList()
    val selectedPlayerRoasters: ArrayList<Any?> = ArrayList()
    val highlightReelList: ArrayList<Any?> = ArrayList()
    var mediaItems: List<Any?> = ArrayList()

    var timer: Timer? = null
    var panel: View? = null
    var playerView: PlayerView? = null
    var optionCheckBox: CheckBox? = null
    var secondOptionCheckBox: CheckBox? = null
    var videoFullscreen: ImageView? = null
    var controlIcon: ImageView? = null
    var statusIcon: ImageView? = null
    var actionIcon: ImageView? = null
    var menuIcon: ImageView? = null
    var statusText: TextView? = null
    var statusText2: TextView? = null
    var seekBar: SeekBar? = null
    var labelFrame: ConstraintLayout? = null
    var captionFrame: ConstraintLayout? = null
    var loadingProgressBar: AVLoadingIndicatorView? = null
    var mediaHelper: FullScreenProgressDialog? = null
    var binding: ProfileFormBinding2? = null
    var playerController: PlayerControlHelper? = null
    var captionOptions: CaptionOptions? = null
    var trackingJob: ResultCallback? = null
    var debugOverlayWatcher: RunnableInterval? = null

    var bookmarkAdapter: BookmarkAdapter? = null
    var bookmarkTagAdapter: BookmarkTagAdapter? = null
    var playerSelectAdapter: PlayerSelectAdapter? = null
    var roasterAdapter: RoasterAdapter? = null
    var sessionAdapter: SessionAdapter? = null

    var snipReel: SnipReelItem? = null
    var player: ExoPlayer? = null
    var gameItem: GameItem? = null
    var currentBookmark: BookmarksItem? = null
    var whiteboardCaptureControl: WhiteboardCaptureControl? = null
    var bookmarkControl: BookmarkControl? = null

    var weightliftingScorecard: WeightliftingScorecardItem? = null
    var baseballScore: BaseballScore? = null
    var basketballScore: BasketballScore? = null
    var volleyballScore: VolleyballScore? = null
    var tennisScore: TennisScore? = null
    var defaultGameScore: DefaultGameScore? = null
    var footballScore: FootballScore? = null
    var baseballScorecard: BaseballScorecard? = null
    var basketballScorecard: BasketballScorecard? = null
    var volleyballScorecard: VolleyballScorecard? = null
    var tennisScorecard: TennisScorecard? = null
    var defaultGameScorecard: DefaultGameScorecard? = null
    var footballScorecard: FootballScorecard? = null

    var isDebugMode = false
    var isDebugOverlayShown = false
    var debugSection = false
    var isSurfaceAvailable: Boolean = false
    var shouldRestoreSnippet: Boolean = false
    var isBuffering = false
    var isFullscreen = false
    var isLocked = false
    var isMuted = false
    var isRepeatOn = false
    var isSeeking = false
    var isPrepared = false
    var isZoomed = false
    var isPanelVisible = false
    var isScoreVisible = false
    var isEditing = false

    var preparedVideoWidth = 0
    var preparedVideoHeight = 0
    var libraryCount = 0
    var bookmarkCurrentIndex = 0
    var walkIn = 0
    var progressValue = 0
    var pendingIndex: Int? = null
    var lastEventTime = 0L
    var savedPosition = 0L
    var seekBarProgress = 0.0
    var startPosition = 0.0
    var endPosition = 0.0
    var playbackPosition = 0.0
    var centerX = 0f

    val locationBuffer = IntArray(2)
    val minBufferMs = 3000
    val baseLargeValue = 15000
    val setupBtn = 1500
    val setupDescription = 500
    var selectStartTime: String = ""
    var currentCameraId: Int = -1
    var selectedPosition: Int = -1
    val displayMode: MarkerPosition = MarkerPosition.NONE
    var currentSpeed: Float = 1.0f
    var selectedBookmarkIndex: Int = -1

    // Snip durations in milliseconds, filled by addSnipDuration
    val durationsMs = ArrayList<Long>()
    var currentScaleFactor = 1f
    var lastTouchPoint = PointF(0.0f, 0.0f)
    val isProcessing = AtomicBoolean(false)
    var isTrackingTouch = true
    val teamFilter: TeamFilter = TeamFilter.ALL
    val controlsEnabled = true
    var viewMode: VideoViewMode = VideoViewMode.GAMEVIDEO
    val countLimit = 3
    var isFirstResume = true
    val scaleFactor = 5f

    val scoreTextView by androidx.media3.common.s_2.o(this, 22)
    val playSlow_2x by lazy(DefaultInitializers.PLAY_SLOW_2X)
    val defaultTags by lazy(DefaultInitializers.DEFAULT_TAGS)
    val defaultColors by lazy(DefaultInitializers.DEFAULT_COLORS)
    val defaultSpeeds by lazy(DefaultInitializers.DEFAULT_SPEEDS)
    val defaultFormats by lazy(DefaultInitializers.DEFAULT_FORMATS)
    val defaultOptions by lazy(DefaultInitializers.DEFAULT_OPTIONS)
    val annotationTypeDialogHelper by androidx.media3.common.s_2.o(this, 11)
    val defaultFilters by lazy(DefaultInitializers.DEFAULT_FILTERS)
    val lockStateHelper by androidx.media3.common.s_2.o(this, 4)
    val homeScoreHelper by androidx.media3.common.s_2.o(this, 28)
    val basketballHelper by androidx.media3.common.s_2.o(this, 27)
    val vlcPlayer by androidx.media3.common.s_2.o(this, 25)
    val customTagsHelper by androidx.media3.common.s_2.o(this, 6)
    val HighlightHelper by androidx.media3.common.s_2.o(this, 15)
    val basketdotBottomHelper by androidx.media3.common.s_2.o(this, 14)
    val overlayHelper by androidx.media3.common.s_2.o(this, 7)
    val basketballBottomRefreshHelper by androidx.media3.common.s_2.o(this, 8)
    val bookmarkHash by androidx.media3.common.s_2.o(this, 10)
    val bookmarkItemHelper by androidx.media3.common.s_2.o(this, 13)
    val controlsHelper by androidx.media3.common.s_2.o(this, 12)
    val weightLiftingHelper by androidx.media3.common.s_2.o(this, 9)
    val currentTabHelper by androidx.media3.common.s_2.o(this, 26)
    /**
     * A lazy value is built on first read and then cached for the life of this fragment instance.
     * By default the initializer runs under a lock and succeeds at most once, and if it throws,
     * the next read tries again.
     */
    val scoreboardHelper by lazy(FragmentInitializer(this, 2))
    val timelineHelper by lazy(FragmentInitializer(this, 3))
    val highlightReceiverHelper by androidx.media3.common.s_2.o(this, 24)
    val bookmarkListHelper by androidx.media3.common.s_2.o(this, 1)
    val customTagHelper by lazy(FragmentInitializer(this, 0))
    val bubbleButton by androidx.media3.common.s_2.o(this, 19)
    val filterSectionView by androidx.media3.common.s_2.o(this, 21)
    val videoShadow by androidx.media3.common.s_2.o(this, 20)
    val clockHelper by androidx.media3.common.s_2.o(this, 5)
    val fullVolumePainter by androidx.media3.common.s_2.o(this, 29)
    val labelTextView by androidx.media3.common.s_2.o(this, 16)
    val defaultLabels by lazy(DefaultInitializers.DEFAULT_LABELS)
    val bookmarkUpdateHelper by androidx.media3.common.s_2.o(this, 18)
    val guestScoreTextView by androidx.media3.common.s_2.o(this, 23)
    val annotationsHelper by androidx.media3.common.s_2.o(this, 2)
    val basketdotHolder by lazy(FragmentInitializer(this, 6))
    val filterHelper by lazy(FragmentInitializer(this, 7))
    val shareHelper by lazy(FragmentInitializer(this, 5))
    val defaultLayouts by lazy(DefaultInitializers.DEFAULT_LAYOUTS)
    val bottomHolderHelper by androidx.media3.common.s_2.o(this, 17)
    val bottomPanelMoveTimer by androidx.media3.common.s_2.o(this, 3)
    val warningReceiver by lazy(FragmentInitializer(this, 4))
    val killReceiver by lazy(FragmentInitializer(this, 1))

    // Adds the snip's duration, rounded down to whole seconds, to durationsMs.
    // Without a stored duration it is read from the media's metadata.
    fun addSnipDuration(snip: SnipsItem, data: String) {
        // Every call appends exactly one entry, so durationsMs keeps the order in which snips were
        // passed in. A duration that cannot be found is stored as 0 rather than skipped.
        var durationMs = 0L
        if (snip.actualDuration == null) {
            val retriever = MediaMetadataRetriever()
            // If setDataSource throws before extraction, this "0" is the string that gets parsed.
            var durationStr: String? = "0"
            try {
                // requireContext() sits inside the try, so a detached fragment is swallowed like
                // an unreadable source and the snip is recorded as 0 ms instead of throwing.
                retriever.setDataSource(requireContext(), Uri.parse(data))
                durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } catch (e: Exception) {
            }
            // extractMetadata returns null when the source has no duration entry, and durationMs
            // then stays 0.
            if (durationStr != null) {
                val parsed = DeviceIdParser.parseDuration(durationStr)
                // A string that parseDuration rejects also leaves durationMs at 0.
                if (parsed != null) {
                    durationMs = parsed
                }
            }
            // Going through whole seconds drops the fraction. For example, 12,345 ms becomes 12 s
            // and is stored as 12,000 ms, and any duration under 1,000 ms is stored as 0.
            val durationSec = TimeUnit.MILLISECONDS.toSeconds(durationMs)
            durationsMs.add(TimeUnit.SECONDS.toMillis(durationSec))
        } else {
            // The local copy lets the compiler smart-cast. actualDuration is treated as seconds:
            // it goes through roundTimeToLong and is then converted to milliseconds, with 0 used
            // if it reads null here.
            val actualDuration = snip.actualDuration
            durationsMs.add(
                TimeUnit.SECONDS.toMillis(if (actualDuration != null) roundTimeToLong(actualDuration) else durationMs)
            )
        }
    }

    companion object {

        /**
         * Companion fields are shared by every instance of this fragment and outlive any single
         * one, so a value set by one player is what the next one starts with.
         */
        var isDynamicPlayer = false

        var isRawStreamingVideo = false

        var autoPlayEnabled = true

        // Opens the system screen where the user can allow drawing over other apps
        fun openOverlayPermissionSettings(fragment: VideoPlayerFragment2) {
            // The data URI is built from the package: scheme and this app's package name.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                AppHelpers.parseUri("package:", fragment.requireActivity().applicationContext.packageName)
            )
            // requireActivity() throws IllegalStateException when the fragment is not attached.
            // startActivity returns no result, so nothing here learns whether the user granted the
            // permission.
            fragment.requireActivity().startActivity(intent)
        }
    }
}

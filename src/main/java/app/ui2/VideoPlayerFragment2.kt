/*
 * Plays a game's camera sessions in a portrait ExoPlayer, lists the game's bookmarks in a bottom
 * panel and shows per-sport scorecard overlays that follow the playback time. onCreateView reads
 * the arguments and builds BookmarkControl and both view bindings. onResume registers receivers
 * and Firebase scorecard listeners, loads the sessions through getSessionInfo and observes the
 * sport's score LiveData. runPlaybackLoop turns the position inside the current item into a
 * game-wide position, updates the time bar for the view mode and picks the active score entries.
 * changeCameraSession rebuilds the player and leaves startPosition and seekPending for
 * PortraitVideoPlayerListener; onPause and onDestroyView undo the registrations.
 */
package app.ui2

import com.garlato.snipbackai.views.WindowContentLayout
import app.ui.listeners.DispatchCallback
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
import app.binding.GamesTeamsOrControlBarBinding
import app.download2.roundTimeToLong
import app.stats.MarkerPosition
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.ui.FullScreenProgressDialog
import app.listeners.AudioListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkListener
import app.listeners.BookmarkFilterListener
import app.listeners.ControlListener
import app.listeners.DialogResultListener
import app.listeners.DismissListener
import app.listeners.DrawListener
import app.listeners.ProgressListener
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

import android.util.Log
import androidx.core.net.toUri
import app.download2.PlaybackUtils
import app.download2.runIfAdded
import app.download2.runIfFragmentActive
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.WhiteboardItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import android.Manifest
import android.app.Dialog
import android.view.TextureView
import androidx.media3.common.C
import app.analytics.NoopHelper
import app.binding.FloatingCommentBinding
import app.heartbeat.FragmentFactory
import app.download2.HighlightReelRestoreData
import app.download2.showToastAsync
import app.stats.LogCategory
import app.ui.MultiPermissionListener
import app.ui3.CancelDialogClickListener
import com.google.gson.Gson
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.karumi.dexter.Dexter
import android.content.SharedPreferences
import android.widget.PopupWindow
import android.widget.RadioButton
import app.binding.VideoPlayerBinding
import app.download2.getThemeDrawable
import app.overlay.BaseballScoreboardOverlay
import app.overlay.DefaultGameScoreboardOverlay
import app.overlay.FloatingCommentOverlay
import app.overlay.FloatingScorePanel
import app.overlay.FootballScoreboardOverlay
import app.overlay.ScoreboardOverlay
import app.overlay.StatReportDialog
import app.overlay.TennisScoreboardDialog
import app.overlay.VolleyballScoreDialog
import app.overlay.WeightliftingResultDialog
import app.download2.getAppPreferences
import app.stats.ShareMode
import app.ui4.ActionCallback
import app.ui4.ExposureGameClickHandler
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import retrofit2.Call


import android.os.Bundle
import app.download2.CaptureFolder
import app.download2.buildGameKey
import app.analytics.logToDatabase
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.ListStatHomeAndAwayTeamsCallback
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.Job
import java.io.File
import java.util.ArrayList
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.stats.UserRole
import app.ui3.LiveDataObserver
import com.garlato.snipbackai.utils.Utils
import android.content.BroadcastReceiver
import android.content.pm.PackageManager
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.stats.SportType
import android.content.IntentFilter
import android.text.format.DateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.download2.showSystemBars
import app.touch.TouchRouter
import app.ui.RadioCheckedHandler
import app.ui4.TimelineTouchListener
import app.ui6.CheckedChangeRouter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.RoasterUserMapping
import app.ui.DialogHelper
import android.graphics.drawable.ColorDrawable
import app.download2.getThemeColor

// Video player fragment: holds the player's state fields, its lazily created
// helpers, and helpers for snip durations and the overlay permission screen.
class VideoPlayerFragment2 : Fragment(),
    BookmarkListener,
    BookmarkActionListener,
    BookmarkFilterListener,
    TagListener,
    DialogResultListener,
    AudioListener,
    BookmarkControlListener,
    DismissListener,
    TeamSelectListener,
    DrawListener,
    ControlListener,
    ProgressListener,
    SelectionListener {

    /**
     * Canonical class name, used as the log tag by changeCameraSession and animateViewExit; the
     * tag field further down holds the same string for the other log calls.
     */
    @JvmField val logTag: String? = VideoPlayerFragment2::class.java.canonicalName

    /**
     * The full url list before any camera filter. For a recorded game onCreateView fills it from
     * the "playbackUrls" argument; for a live game it starts empty. changeCameraSession picks from
     * it the urls that contain "-<cameraId>_", so every url of one camera has to carry that
     * marker.
     */
    lateinit var originalStreamUrls: ArrayList<String>
    var filteredItems: ArrayList<Any?>? = null
    var extraItems: ArrayList<Any?>? = null
    /**
     * Cast to List<WeightliftingScorecardItem> by the playback loop. While it is non-empty, every
     * loop pass after the first resume runs toggleDefaultScorecard and looks up the scorecard that
     * covers the current second.
     */
    var bookmarkList: ArrayList<Any?> = ArrayList()
    // The tag mappings of the reel being made; bookmarkList holds the weightlifting scorecards.
    var reelBookmarks: ArrayList<Any?> = ArrayList()
    /**
     * Entries passed to createSnipsReels after distinct(), so repeated entries are sent once;
     * resetState empties it.
     */
    val reelList: ArrayList<Any?> = ArrayList()
    /**
     * resetState takes the first element as the current snip reel; an empty list leaves snipReel
     * null.
     */
    val bookmarkItems = ArrayList<BookmarksItem>()
    /**
     * In live mode changeCameraSession rebuilds durationsMs from the actualDuration (seconds) of
     * the entries whose uniqueId matches the new camera, in list order, so the order here must
     * match the order of the filtered stream urls.
     */
    val homeTeamList = ArrayList<SnipsItem>()
    val selectedPlayerRoasters: ArrayList<Any?> = ArrayList()
    val highlightReelList: ArrayList<Any?> = ArrayList()
    /**
     * initializePlayer calls seekToNext once per entry after seeking to item 0, so the size of
     * this list decides which item the new player starts on.
     */
    @JvmField var mediaItems: List<Any?> = ArrayList()

    var timer: Timer? = null
    var panel: View? = null
    lateinit var playerView: PlayerView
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
    @JvmField var mediaHelper: Dialog? = null
    @JvmField var binding: GamesTeamsOrControlBarBinding? = null
    /**
     * Job started in onResume from LoadGameCoroutine. onPause cancels it and clears the field only
     * while it is still active.
     */
    var trackingJob: Job? = null

    var bookmarkAdapter: BookmarkAdapter? = null
    var bookmarkTagAdapter: BookmarkTagAdapter? = null
    var playerSelectAdapter: PlayerSelectAdapter? = null
    var roasterAdapter: RoasterAdapter? = null
    @JvmField var sessionAdapter: SessionAdapter? = null

    var snipReel: SnipReelItem? = null
    /**
     * Null until initializePlayer runs and again after onDestroyView. Many methods dereference it
     * with !!, so they must only run while a player exists; runPlaybackLoop stops when it finds it
     * null.
     */
    var player: ExoPlayer? = null
    @JvmField var gameItem: GameItem? = null
    // The bookmark a camera change defers until the player is ready, which
    // PortraitVideoPlayerListener reads as pendingBookmark.
    var currentBookmark: BookmarksItem?
        get() = pendingBookmark
        set(value) { pendingBookmark = value }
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
    /**
     * Taken from the "seek_to_75" argument. In a live stream the playback loop treats true as a
     * request to jump once near the end of the last item, then clears it; while true, the drag
     * handling in the loop skips its seek to lastPositionMs.
     */
    var isBuffering: Boolean = false
    @JvmField var isFullscreen = false
    var isLocked = false
    var isMuted = false
    var isRepeatOn = false
    var isSeeking = false
    @JvmField var isPrepared = false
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
    var pendingIndex: Int = 0
    var lastEventTime = 0L
    @JvmField var savedPosition = 0L
    var seekBarProgress = 0.0
    @JvmField var startPosition = 0.0
    var endPosition = 0.0
    var playbackPosition = 0.0
    // Ready-state bookkeeping of PortraitVideoPlayerListener (total of the item durations, a seek
    // deferred until the player is ready, a bookmark click deferred until ready).
    @JvmField var totalDurationMs = 0.0
    /**
     * Set through isPlaying by changeCameraSession just before initializePlayer, so the listener
     * of the new player knows that a seek to startPosition is still owed.
     */
    @JvmField var seekPending = false
    @JvmField var stopAfterSeek = false
    @JvmField var useCustomDurations = false
    @JvmField val customDurations = ArrayList<Long>()
    @JvmField var skipPreviews = false
    @JvmField var previewTilesRequested = false
    @JvmField var progressJob: Job? = null
    @JvmField var bookmarkLoading = false
    /**
     * Read and written through currentBookmark. changeCameraSession clears it before rebuilding
     * the player and sets it again only when the switch was made for a bookmark, so a stale
     * bookmark never carries over to an unrelated camera change.
     */
    @JvmField var pendingBookmark: BookmarksItem? = null
    var playerReady = false
    var centerX = 0f

    val locationBuffer = IntArray(2)
    /**
     * First argument of setBufferDurationsMs in initializePlayer: the player tries to keep at
     * least 3 000 ms buffered. bufferForPlaybackMs and bufferForPlaybackAfterRebufferMs must not
     * exceed it, and maxBufferMs must not be below it.
     */
    val minBufferMs = 3000
    val baseLargeValue = 15000
    val setupBtn = 1500
    val setupDescription = 500
    var selectStartTime: String = ""
    /**
     * uniqueId of the camera whose sessions play, -1 until getSessionInfo or changeCameraSession
     * picks one. Session lists are filtered with it before every timeline conversion, so a wrong
     * id yields an empty session list.
     */
    var currentCameraId: Int = -1
    var selectedPosition: Int = -1
    val displayMode: MarkerPosition = MarkerPosition.NONE
    var currentSpeed: Float = 1.0f
    /**
     * Index into bmControl.availableBookmarkList of the bookmark being played, -1 for none.
     * isGlobalBookmarkSelected checks the range; setPlayerMode, onShowBookmarkDialog and the
     * permission result index the list with it directly. It is saved as "current_playing_index".
     */
    @JvmField var selectedBookmarkIndex: Int = -1

    /**
     * Length of each playlist item in ms, used in live mode to turn an item index plus in-item
     * position into a game-wide position and back. With [60000, 45000] and item 1 at 10 000 ms the
     * game-wide position is 70 000 ms; addSnipDuration and changeCameraSession store whole seconds
     * only.
     */
    @JvmField val durationsMs: ArrayList<Long> = ArrayList()
    var currentScaleFactor = 1f

    @JvmField var lastTouchPoint: PointF? = null
    val isProcessing = AtomicBoolean(false)
    @JvmField var isTrackingTouch = true
    /**
     * Fixed at ALL, so the stats branch of updateBookmarkSource always merges the home and away
     * lists.
     */
    val teamFilter: TeamFilter = TeamFilter.ALL
    var controlsEnabled: Boolean = false
    /**
     * updateControlsEnabled decides the button states from this field, not from contentType, which
     * setPlayerMode changes.
     */
    var viewMode: VideoViewMode = VideoViewMode.GAMEVIDEO
    val countLimit = 3
    /**
     * Inside the class this instance property, not the companion property of the same name, is
     * what the plain name reaches. onResume clears it, and only then does the playback loop run
     * its scorecard step and its 100 ms pause.
     */
    var isFirstResume = true
    val scaleFactor: Float = 1f

    val scoreTextView by lazy(FragmentServiceFactory(this, 22))
    val annotationTypeDialogHelper by lazy(FragmentServiceFactory(this, 11))
    val lockStateHelper by lazy(FragmentServiceFactory(this, 4))
    val homeScoreHelper by lazy(FragmentServiceFactory(this, 28))
    val basketballHelper by lazy(FragmentServiceFactory(this, 27))
    val vlcPlayer by lazy(FragmentServiceFactory(this, 25))
    val customTagsHelper by lazy(FragmentServiceFactory(this, 6))
    val HighlightHelper by lazy(FragmentServiceFactory(this, 15))
    val basketdotBottomHelper by lazy(FragmentServiceFactory(this, 14))
    val overlayHelper by lazy(FragmentServiceFactory(this, 7))
    val basketballBottomRefreshHelper by lazy(FragmentServiceFactory(this, 8))
    val bookmarkHash by lazy(FragmentServiceFactory(this, 10))
    val bookmarkItemHelper by lazy(FragmentServiceFactory(this, 13))
    val controlsHelper by lazy(FragmentServiceFactory(this, 12))
    val weightLiftingHelper by lazy(FragmentServiceFactory(this, 9))
    val currentTabHelper by lazy(FragmentServiceFactory(this, 26))
    val scoreboardHelper by lazy(LazyProvider(this, 2))
    val timelineHelper by lazy(LazyProvider(this, 3))
    val highlightReceiverHelper by lazy(FragmentServiceFactory(this, 24))
    val bookmarkListHelper by lazy(FragmentServiceFactory(this, 1))
    val customTagHelper by lazy(LazyProvider(this, 0))
    val bubbleButton by lazy(FragmentServiceFactory(this, 19))
    val filterSectionView by lazy(FragmentServiceFactory(this, 21))
    val videoShadow by lazy(FragmentServiceFactory(this, 20))
    val clockHelper by lazy(FragmentServiceFactory(this, 5))
    val fullVolumePainter by lazy(FragmentServiceFactory(this, 29))
    val labelTextView by lazy(FragmentServiceFactory(this, 16))
    val bookmarkUpdateHelper by lazy(FragmentServiceFactory(this, 18))
    val guestScoreTextView by lazy(FragmentServiceFactory(this, 23))
    val annotationsHelper by lazy(FragmentServiceFactory(this, 2))
    val basketdotHolder by lazy(LazyProvider(this, 6))
    val filterHelper by lazy(LazyProvider(this, 7))
    val shareHelper by lazy(LazyProvider(this, 5))
    val bottomHolderHelper by lazy(FragmentServiceFactory(this, 17))
    val bottomPanelMoveTimer by lazy(FragmentServiceFactory(this, 3))
    val warningReceiver by lazy(LazyProvider(this, 4))
    val killReceiver by lazy(LazyProvider(this, 1))

    // Adds the snip's duration, rounded down to whole seconds, to durationsMs.
    // Without a stored duration it is read from the media's metadata.
    fun addSnipDuration(snip: SnipsItem, data: String) {
        // Stays 0 when the metadata can't be read, so a failed lookup still adds an entry and
        // keeps durationsMs aligned with the snips.
        var durationMs = 0L
        if (snip.actualDuration == null) {
            val retriever = MediaMetadataRetriever()
            var durationStr: String? = "0"
            // Any failure of setDataSource or extractMetadata is swallowed and durationStr keeps
            // "0", which parses to 0 ms.
            try {
                retriever.setDataSource(requireContext(), Uri.parse(data))
                durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } catch (e: Exception) {
            }
            // extractMetadata returns null when the container has no duration; a non-numeric value
            // is dropped by toLongOrNull; both leave 0.
            if (durationStr != null) {
                val parsed = durationStr.toLongOrNull()
                if (parsed != null) {
                    durationMs = parsed
                }
            }
            // Converting to seconds and back drops the sub-second part: 12 345 ms becomes 12 s and
            // is stored as 12 000 ms.
            val durationSec = TimeUnit.MILLISECONDS.toSeconds(durationMs)
            durationsMs.add(TimeUnit.SECONDS.toMillis(durationSec))
        } else {
            val actualDuration = snip.actualDuration
            // The stored actualDuration is in seconds; roundTimeToLong turns it into whole seconds
            // before it becomes ms. The null branch can't be reached here, as the outer check
            // already excludes null.
            durationsMs.add(
                TimeUnit.SECONDS.toMillis(if (actualDuration != null) roundTimeToLong(actualDuration.toDouble()) else durationMs)
            )
        }
    }

    /**
     * The same BookmarkControl object as bookmarkControl, assigned in onCreateView. As lateinit,
     * any method reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var bmControl: BookmarkControl

    /**
     * The urls handed to bmControl. For a recorded game getSessionInfo narrows it to the one
     * chosen source url; in live mode it holds every url of the current camera.
     * onSaveInstanceState saves this list, not originalStreamUrls.
     */
    lateinit var streamUrls: ArrayList<String>
    @JvmField val tag: String? = VideoPlayerFragment2::class.java.canonicalName
    /**
     * Start of the playing bookmark on the player's time axis in ms, set by playBookmark; the
     * BOOKMARKS branch of the loop subtracts it to show time elapsed inside the bookmark.
     */
    @JvmField var bookmarkStartMs: Double = 0.0

    /**
     * Item lengths in ms that the loop sums for a multi-item playlist outside live mode; indices
     * past its end count as 0.
     */
    @JvmField var contentDurations: ArrayList<Long> = ArrayList()
    var fullscreen = false

    /**
     * Target in ms within item currentIndex for the live drag seek in the playback loop;
     * onDestroyView resets it.
     */
    var lastPositionMs: Long = 0

    /**
     * Playlist item index for the live drag seek. The loop seeks to the next item currentIndex + 1
     * times, then copies the player's actual item index back here.
     */
    var currentIndex: Int = 0
    lateinit var timeBar: SeekBar

    /**
     * Consumed by the playback loop in live mode: the drag is handled on the next pass and the
     * flag cleared, so each drag produces one seek.
     */
    var isDragging = false

    lateinit var totalPlayerTime: TextView; lateinit var currentPlayerTime: TextView

    lateinit var checkBox : CheckBox

    /**
     * The weightlifting scorecard that covers the current playback second. The loop keeps it as
     * long as scoreFromTime <= second <= scoreToTime and otherwise searches bookmarkList again.
     */
    var weightliftingScore: WeightliftingScorecardItem? = null
    var defaultScorecard: DefaultGameScorecard? = null

    var gameId: Int = 0
    /**
     * contentType stays null until setPlayerMode is first called; a null mode falls into the
     * loop's final else branch, like any mode other than GAMEVIDEO, BOOKMARKS and BOOKMARK_EDIT.
     */
    val sessionItems = ArrayList<SessionItem>(); var contentType: VideoViewMode? = null
    /**
     * Total playlist length in ms, copied from totalDurationMs by refreshTimeline. The loop uses
     * it as the GAMEVIDEO time bar maximum and as the total time label, and in live mode stretches
     * every session's duration to it.
     */
    @JvmField var lastSeekPosition: Double = 0.0

    /**
     * Game-wide playback position in ms written by each loop pass: the summed length of the
     * earlier items plus the position inside the current one.
     */
    var currentPositionMs: Long = 0

    private var isDestroyed = false

    @JvmField var initialized: Boolean = false

    @JvmField var pageNumber : Int = 0

    /**
     * Polls the player and drives the time bar, the time labels and the scorecard overlays from
     * its position. It must run on the main thread, since it touches views each pass, and it ends
     * when player becomes null, which onDestroyView does. requireContext() throws once the
     * fragment is detached.
     */
    suspend fun runPlaybackLoop() {
        if(player == null) {return;}
        val deviceContext = requireContext()
        var lastTime = ""; val localPlaylist = sessionItems.filter { it.uniqueId == currentCameraId }
        // Converts the player's position in seconds into a timeline position for the sessions of
        // the current camera only; sessions of other cameras never take part.
        val initialElapsedTime = PlaybackUtils.computeTimelinePosition(
            deviceContext, gameId, localPlaylist,
            player!!.currentPosition.toDouble() / 1000.0
        )
        var lastSeconds: Long = roundTimeToLong(initialElapsedTime)
        while(!isDestroyed) {
            // Re-read on every pass, so a player released and nulled elsewhere ends the loop
            // instead of being used.
            val playerLocal = player ?: break
            val mediaSourceCount = playerLocal.mediaItemCount
            // Offset of the current item within the whole playlist
            val offsetTime = if(mediaSourceCount > 1) {
                // Example: live stream on item 2 with durationsMs [30000, 40000, …] gives 70 000
                // ms. A live index past the end of durationsMs falls back to contentDurations, and
                // past that to 0.
                val broadcastDurations = durationsMs
                val currentIndex = playerLocal.currentMediaItemIndex
                (0 until currentIndex).sumOf { index ->
                    if (this.isLiveStream && index < broadcastDurations.size) {
                        broadcastDurations[index].toInt()
                    }else{
                        if(index >= this.contentDurations.size) {
                            0
                        } else{
                            this.contentDurations[index].toInt()
                        }
                    }
                }
            } else{
                0
            }
            // Example: offset 70 000 plus 5 000 ms inside the item gives 75 000 ms.
            this.currentPositionMs = offsetTime.toLong() + playerLocal.currentPosition
            // Rounded to whole seconds and multiplied back in the next lines, so the labels change
            // once per second while the time bar uses the exact millisecond value.
            val totalGameDurationLong = roundTimeToLong(this.currentPositionMs.toDouble() / 1000.0)
            val newMaxDuration = roundTimeToLong(lastSeekPosition / 1000.0)
            val currentPingMsLong2 = totalGameDurationLong * 1000.toLong()
            val newMaxDuration2 = newMaxDuration * 1000.toLong()
            // Formatting a millisecond count as an instant in UTC with HH:mm:ss yields a
            // clock-style duration: 75 000 ms shows as 00:01:15. Beyond 24 hours the hour field
            // wraps back to 00.
            val currentPingMsLong3 = DateTimeFormatter.ofPattern("HH:mm:ss")
            val systemDateTimeDurationLong = currentPingMsLong3.withZone(ZoneId.of("UTC"))
            // Whole-game view: the bar spans 0..lastSeekPosition and its progress is the game-wide
            // position, so bar position and game time match one to one.
            if(contentType == VideoViewMode.GAMEVIDEO) {
                timeBar.max = lastSeekPosition.toInt()
                timeBar.min = 0
                timeBar.progress = currentPositionMs.toInt()
                val newMaxDuration3 = systemDateTimeDurationLong.format(Instant.ofEpochMilli(newMaxDuration2))
                totalPlayerTime.text = newMaxDuration3
                val startScanDurationMs = systemDateTimeDurationLong.format(Instant.ofEpochMilli(currentPingMsLong2))
                currentPlayerTime.text = startScanDurationMs
                if(lastTime != systemDateTimeDurationLong.format(Instant.ofEpochMilli(currentPingMsLong2))) {
                    lastTime = systemDateTimeDurationLong.format(Instant.ofEpochMilli(currentPingMsLong2))
                }
                // A live drag steps forward item by item, then seeks inside item currentIndex to
                // lastPositionMs unless the jump-to-end request is pending. With currentIndex 2,
                // seekToNext runs three times.
                if(isLiveStream &&isDragging) {
                    if (currentIndex >= 0) {
                        for (i in 0..currentIndex) {
                            playerLocal.seekToNext()
                        }
                    }

                    if (!isBuffering) {
                        Log.d(tag, "onPlaybackStateChanged: new item detected, seeking to $lastPositionMs")
                        playerLocal.seekTo(currentIndex, lastPositionMs)
                    }
                    currentIndex = playerLocal.currentMediaItemIndex
                    isDragging = false
                    Log.d(tag,"onPlaybackStateChanged: total max duration $lastSeekPosition")
                }



                // The jump runs only once the total length is known (lastSeekPosition > 0) and
                // isBuffering is still set; it is cleared right after, so it happens once per
                // request.
                if(isLiveStream && isBuffering && this.lastSeekPosition > 0 && (pendingIndex - 1) <= this.durationsMs.lastIndex) {
                    val lastContentDuration = this.durationsMs.lastIndex
                    // Start 30 seconds before the end of the last item
                    val seekDurationMs = if(this.durationsMs[lastContentDuration]/1000 > 30) {
                        ((this.durationsMs[lastContentDuration]/1000)-30)*1000
                    }else{
                        0L
                    }
                    playerLocal.seekTo(lastContentDuration, seekDurationMs)
                    // Cleared so the jump near the end of the last item happens once, not on every
                    // pass.
                    isBuffering = false
                }
            }else if (contentType == VideoViewMode.BOOKMARKS) {
                // Time elapsed inside the bookmark, clamped to 0 when the player is still before
                // its start. Example: start 120 000 ms, position 125 500 ms gives 5 500 ms and
                // shows 00:00:05.
                val videoRealTime = currentPositionMs - roundTimeToLong(bookmarkStartMs)
                val currentPingMsLong3 = if (videoRealTime >= 0L &&bookmarkStartMs >= 0.0
                ) {
                    videoRealTime
                } else {
                    0L
                }
                val currentTimeFormat2 = systemDateTimeDurationLong.format(Instant.ofEpochMilli(currentPingMsLong3))
                val systemDateTimeDurationLong2 = systemDateTimeDurationLong.format(Instant.ofEpochMilli(roundTimeToLong(bookmarkDuration)))
                totalPlayerTime.text = systemDateTimeDurationLong2
                currentPlayerTime.text = currentTimeFormat2
                // Bar limits are only written when they changed, so the bar spans
                // start..start+duration of the bookmark while its progress still uses the
                // game-wide position.
                if (timeBar.min != bookmarkStartMs.toInt()) {
                    timeBar.min = bookmarkStartMs.toInt()
                }
                val totalTimeMs = ((bookmarkStartMs.toInt() + bookmarkDuration.toInt()))
                if(timeBar.max != totalTimeMs) {
                    timeBar.max = totalTimeMs
                }
                timeBar.progress = currentPositionMs.toInt()
                // Stops at the end of the bookmark: with bookmarkDuration 10 000 the player pauses
                // as soon as the elapsed time passes 10 000 ms.
                if(currentPingMsLong3.toDouble() > bookmarkDuration) {
                    pausePlayback()
                }
            }else if(contentType == VideoViewMode.BOOKMARK_EDIT) {
                val progressFormat = systemDateTimeDurationLong
                currentPlayerTime.text = progressFormat.format(Instant.ofEpochMilli(currentPingMsLong2))
            } else{
                val totalDuration = lastSeekPosition
                Log.d(tag,"onPlaybackStateChanged: total max duration $totalDuration")
                timeBar.progress = currentPositionMs.toInt()
                val systemDateTimeDurationLong2 = systemDateTimeDurationLong.format(Instant.ofEpochMilli(newMaxDuration2))
                totalPlayerTime.text = systemDateTimeDurationLong2
                val systemDateTimeDurationLong22 = systemDateTimeDurationLong.format(Instant.ofEpochMilli(currentPingMsLong2))
                currentPlayerTime.text = systemDateTimeDurationLong22
            }

            // While live, every session's duration is reset to the current total length in
            // seconds, e.g. 90 000 ms gives 90.0, whenever it is 0, null or not equal to
            // lastSeekPosition plus the session's createdDate.
            if (isLiveStream) {
                sessionItems.forEach {
                    if (
                        it.duration == 0.0 || it.duration == null) {
                        val magicDuration = lastSeekPosition  / 1000
                        it.duration = magicDuration
                    }else{
                        if (it.duration != (lastSeekPosition + (it.createdDate ?: 0.0))) {
                            val magicDuration = lastSeekPosition  / 1000
                            it.duration = magicDuration
                        }
                    }
                }
            }
            // The playback second on the current camera's timeline; each scorecard step below
            // compares the entries' times with this value.
            val requestedCameraId = currentCameraId
            val currentDeviceCameraList = sessionItems.filter { it.uniqueId == requestedCameraId }
            val seconds = PlaybackUtils.computeTimelinePosition(
                requireContext(), gameId, currentDeviceCameraList,
                currentPositionMs / 1000.0
            )

            // Skipped until onResume has run once, because the score lists are filled by observers
            // that onResume installs.
            if(!isFirstResume) {

                // toggleDefaultScorecard runs on every pass and either refreshes the weightlifting
                // dialog or asks for the overlay permission.
                if(bookmarkList.isNotEmpty()) {
                    toggleDefaultScorecard()
                    var item = weightliftingScore
                    val startTime = item?.scoreFromTime ?: 0.0
                    val endTime = item?.scoreToTime ?: 0.0
                    // Look up a new scorecard only when the current one doesn't cover this time
                    if (item == null || !(seconds <= endTime && startTime <= seconds)) {
                        // find returns the first scorecard whose range covers the second, or null;
                        // a null result is stored and refreshWeightliftingScorecard then binds
                        // nothing.
                        item = (bookmarkList as List<WeightliftingScorecardItem>).find {
                            seconds <= (it.scoreToTime ?: 0.0) &&
                                    (it.scoreFromTime ?: 0.0) <= seconds
                        }
                        weightliftingScore = item
                        refreshWeightliftingScorecard()
                    }
                }

                // Each sport list below holds timed score entries. findLast picks the last entry
                // in list order whose scoringTime lies before the current second; with times [10,
                // 40, 90] at second 55 that is the 40 entry, and before second 10 it is null. The
                // matching overlay is then updated or requested.
                if(teamList.isNotEmpty()) {
                    baseballScore = teamList.findLast { seconds > it.scoringTime }
                    showScoreOverlay()
                }

                if(playerList.isNotEmpty()) {
                    basketballScore = playerList.findLast {seconds > it.scoringTime }
                    toggleBasketballScorecard()
                }

                if(cameraList.isNotEmpty()) {
                    volleyballScore = cameraList.findLast { seconds > it.scoringTime }
                    toggleVolleyballScoreDialog()
                }

                if(sessionList.isNotEmpty()) {
                    tennisScore = sessionList.findLast {
                        seconds > it.scoringTime
                    }
                    toggleTennisScorecard()
                }

                if(playerItems.isNotEmpty()) {
                    footballScore = playerItems.findLast {
                        seconds > it.scoringTime
                    }
                    toggleFootballScorecard()
                }

                // highlightList holds DefaultGameScore entries; toggleVolleyballScorecard is the
                // method that shows defaultGameScore through the snip reel control.
                if(highlightList.isNotEmpty()) {
                    defaultGameScore = highlightList.findLast {
                        seconds > it.scoringTime
                    }
                    toggleVolleyballScorecard()
                }

                // In the whole-game view a BookmarkFilterCoroutine runs on the IO dispatcher with
                // the current second, once per pass for as long as bookmarks are available.
                if(contentType == VideoViewMode.GAMEVIDEO) {
                    if(bmControl.availableBookmarkList.isNotEmpty()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            app.ui2.BookmarkFilterCoroutine(this@VideoPlayerFragment2, seconds).execute()
                        }
                    }
                }
                // Paces the loop at roughly ten passes per second.
                delay(100)
            }
        }
    }

    /**
     * Opens the whiteboard's url in the dialog player and pauses the main player, so the two don't
     * play at once.
     */
    override fun onWhiteboardSelected(item: WhiteboardItem) {
        getMediaHelper()?.showVideoPlayerDialog(requireActivity(), item.url, null)
        pausePlayback()
    }

    fun loadStatTeams(): ArrayList<TeamItem> {
        val dummyList = ArrayList<TeamItem>()
        val localList = ArrayList<TeamItem>()
        val localList2 = ArrayList<TeamItem>()
        val localList3 = ArrayList<TeamItem>()
        dbRepository?.getStatTeamsByGameId(gameId)
        return dummyList
    }

    /**
     * Baseball overlay. When it is not showing, the first step is the draw-over-other-apps
     * permission screen (request code 0) and, once granted, the scorecard is shown; when it is
     * already showing, only the current score is pushed to it.
     */
    fun showScoreOverlay() {
        val item = getBookmarkItems()
        if(item == null || !item.isShowing) {
            // The overlay needs the draw-over-other-apps permission
            if(!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        "package:${requireContext().packageName}".toUri()
                    ),
                    0
                )            }else{

                // Runs only while the fragment is active, because the overlay is attached to the
                // activity.
                runIfFragmentActive {
                    baseballScorecard?.let { getBookmarkItems()?.showScorecard(it) }
                }
            }
        } else{

            getBookmarkItems()
            getBookmarkItems()?.updateScore(baseballScore)
        }
    }
    private var nextButton: ImageView? = null
    var bottomBinding: FloatingCommentBinding? = null
    lateinit var bottomControlHolder: ConstraintLayout
    private var bottomControlsHeight = 0
    @JvmField var isLiveStream: Boolean = false
    var game: GameItem? = null
    var adapter: SessionAdapter? = null
    // The seek target (ms) of a camera change, which the ready listener reads as startPosition.
    private var endTimeSec: Double
        get() = startPosition
        set(value) { startPosition = value }
    @JvmField var pinchScale = 0f
    var bookmarkAdapter2: BookmarkTagAdapter? = null
    var footballAdapter: PlayerSelectAdapter? = null
    private val isPlaySync = AtomicBoolean()

    // Set by a camera change until the ready listener has seeked (its seekPending).
    var isPlaying: Boolean
        get() = seekPending
        set(value) { seekPending = value }
    private var isBottomBindingDisabled = false
    private var areControlsHidden = false
    private var isControlsPinned = false

    /**
     * Loads the bookmark into every overlay and dims the action layout until playBookmark enables
     * it again. When the bookmark prefers another camera, the camera is switched with the bookmark
     * passed along so that it plays after the new player is ready. Example: preferred_view 3,
     * current camera 1 and a session with uniqueId 3 that has a url leads to
     * changeCameraSession(3, url, item). Nothing past the overlays happens without the control bar
     * binding.
     */
    fun selectBookmark(index: Int, item: BookmarksItem) {
        lazyDivider.value?.loadBookmark(item)
        getBookmarkItems()?.loadBookmark(item)
        getSnipReelControl()?.loadBookmark(item)
        getTimelineControl()?.loadBookmark(item)
        getOverlayControl()?.loadBookmark(item)
        getPlayerControl()?.loadBookmark(item)
        getBottomControl()?.loadBookmark(item)
        getTabControl()?.loadBookmark(item)
        if (binding != null) {
            binding?.actionLayout?.alpha = .5f
            binding!!.actionLayout.isEnabled = false

            adapter?.setSelectedStarId(item.preferred_view ?: 0)

            // preferred_view of 0 or null means no preferred camera, and the bookmark plays on the
            // current one.
            if ((item.preferred_view ?: 0) > 0) {
                if (currentCameraId != item.preferred_view) {
                    val bookmarkSessionFilter = sessionItems.filter { it.uniqueId == item.preferred_view }
                    // Sessions of the preferred camera without a url can't be switched to; the
                    // user gets a toast and the bookmark is not played.
                    if (bookmarkSessionFilter.firstOrNull()?.url != null) {
                        val uniqueId: Int = bookmarkSessionFilter.firstOrNull()?.uniqueId!!
                        val bookmarkSession: String =
                            bookmarkSessionFilter.firstOrNull()?.url!!
                        selectedBookmarkIndex = index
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

    /**
     * Basketball scores go to the timeline control: updated when visible, otherwise the overlay
     * permission is checked first and ScoreboardLambda with code 17 is handed to runIfAdded.
     */
    fun toggleBasketballScorecard() {
        if (true == getTimelineControl()?.visible) {
            getTimelineControl()?.updateScore(basketballScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfAdded(this, ScoreboardLambda(this, 17))
            }
        }
    }

    /**
     * Shows defaultGameScore through the snip reel control, with the same permission check as the
     * other overlays and ScoreboardLambda code 18.
     */
    fun toggleVolleyballScorecard() {
        if (true == getSnipReelControl()?.showing) {
            getSnipReelControl()?.updateScore(defaultGameScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfAdded(this, ScoreboardLambda(this, 18))
            }
        }
    }

    /**
     * Football scores go to the bottom control. When it is hidden, the SYSTEM_ALERT_WINDOW
     * permission is checked through Dexter, and the result goes to MultiPermissionListener with
     * code 2.
     */
    fun toggleFootballScorecard() {
        if (true == getBottomControl()?.showing) {
            getBottomControl()?.updateScore(footballScore)
        } else {
            Dexter.withContext(requireContext())
                .withPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW).withListener(
                    MultiPermissionListener(
                        this,
                        2
                    )
                ).check()
        }
    }

    /**
     * Non-cancelable dialog: only the two buttons close it. "Yes" is handled by
     * ActionClickListener with code 6; without an activity nothing is shown.
     */
    fun showDuplicateSnipDialog() {
        val snipsDialog: Dialog? = activity?.let { context -> Dialog(context) }
        if (snipsDialog != null) {
            snipsDialog.setContentView(R.layout.dialogue_duplicate_snip)
            snipsDialog.setCancelable(false)
            val yesButton = snipsDialog.findViewById<TextView>(R.id.yes)
            val cancelButton = snipsDialog.findViewById<TextView>(R.id.cancel)
            yesButton?.setOnClickListener(ActionClickListener(6, this, snipsDialog))
            cancelButton?.setOnClickListener(CancelDialogClickListener(snipsDialog, 13))
            snipsDialog.show()
        }
    }

    /**
     * Tennis scores go to the player control, with the overlay permission check and
     * ScoreboardLambda code 21 when it is hidden.
     */
    fun toggleTennisScorecard() {
        if (true == getPlayerControl()?.visible) {
            getPlayerControl()?.updateScore(tennisScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfAdded(this, ScoreboardLambda(this, 21))
            }
        }
    }

    /**
     * Toggles a tag mapping in the tag adapter; createSnipsReel later reads the selected mappings
     * from the same adapter.
     */
    override fun onBookmarkMappingClick(mapping: BookmarkTagMapping?) {
        bookmarkAdapter2?.toggleSelection(mapping)
    }

    /**
     * Volleyball scores go to the overlay control, with the permission check and ScoreboardLambda
     * code 22 when it is hidden.
     */
    fun toggleVolleyballScoreDialog() {
        if (true == getOverlayControl()?.isShowing) {
            getOverlayControl()?.updateScore(volleyballScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ), 0
                )
            } else {
                runIfAdded(this, ScoreboardLambda(this, 22))
            }
        }
    }

    /**
     * The tab control is the WeightliftingResultDialog: refreshed when it shows, otherwise the
     * permission check and ScoreboardLambda code 23.
     */
    fun toggleDefaultScorecard() {
        if (true == getTabControl()?.isShowing) {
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
                runIfAdded(this, ScoreboardLambda(this, 23))
            }
        }
    }

    override fun onBookmarkDurationCalculated() {}

    /**
     * Used as a check: while the bottom binding is neither hidden nor disabled, a null
     * bottomBinding throws NullPointerException and an unset bmControl throws
     * UninitializedPropertyAccessException.
     */
    fun verifyBottomControls() {
        if (!isBottomBindingHidden && !isBottomBindingDisabled) {
            bottomBinding!!
            bmControl
        }
    }

    /**
     * Binding null first clears the dialog, then the current scorecard is bound; a null
     * weightliftingScore leaves it cleared.
     */
    fun refreshWeightliftingScorecard() {
        //for weightlifting scorecard
        getTabControl()?.bindItem(null)
        getTabControl()?.bindItem(weightliftingScore)
    }

    /**
     * Switches playback to camera changeTo while keeping the game time. The current game-wide
     * position is read before the old player is released, the stream list and live durations are
     * rebuilt for the new camera, and that position is mapped onto the new camera's sessions. A
     * new player is then built with seekPending set and startPosition holding the target, so
     * PortraitVideoPlayerListener seeks once the player is ready.
     */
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

        // Game-wide position in ms. Live: earlier items' durations plus the in-item position, e.g.
        // durationsMs [60000, 60000] on item 1 at 15 000 ms gives 75 000. An empty durationsMs
        // falls back to the plain item position.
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

        // The old player is stopped and released before the new one is built; the player field
        // keeps the released object until initializePlayer replaces it.
        player!!.stop()
        player!!.release()

        // Cleared before the rebuild so that a bookmark pending for the previous camera can't fire
        // on the new player; a bookmark passed in is set again further down.
        currentBookmark = null

        streamUrls.clear()
        // A recorded game with a real url plays just that url; the literal string "null" counts as
        // missing. Otherwise the camera's urls are taken from originalStreamUrls and its item
        // durations rebuilt.
        if (!isLiveStream && url.isNotEmpty() && url != "null") {
            streamUrls.add(url)
        } else {
            //filter media urls
            streamUrls.addAll(originalStreamUrls.filter { it.contains("-${changeTo}_") })

            // Rebuilt in the same order as the filtered urls, seconds converted to ms; a snip
            // without actualDuration adds 0.
            durationsMs.clear()
            val mediaItemsDurations =
                homeTeamList.filter { it.uniqueId == changeTo }.map { it.actualDuration }
            for(durationItem in mediaItemsDurations) {
                durationsMs.add(
                    TimeUnit.SECONDS.toMillis( durationItem?.roundTimeToLong() ?: 0)
                )
            }
        }

        // bmControl gets the new url list and camera before the seek target is computed.
        bmControl.setStreamUrls(streamUrls)
        currentCameraId = changeTo

        Log.d(logTag, "changeCameraStream: current player time = $currentTime")

        // The old position in seconds becomes a timeline position on the new camera, then
        // resolveSessionOffset maps it into that camera's media. Its first value is in seconds and
        // is scaled by 1000 below; its second value is false when the time is not covered, which
        // leads to the toast.
        val target = PlaybackUtils.computeTimelinePosition(requireContext(), gameId, sessionItems.filter { it.uniqueId == currentCameraId }, currentTime / 1000.0)
        val offset = PlaybackUtils.resolveSessionOffset(requireContext(), gameId, sessionItems.filter { it.uniqueId == currentCameraId }, target)
        val seekTo = offset.first.toDouble()

        Log.d(logTag, "changeCameraStream: seek to time = ${seekTo * 1000}")

        // With a bookmark, the mode switches to BOOKMARKS before the new player exists, and the
        // bookmark is stored for the ready listener.
        if(bookmark != null) {
            setPlayerMode(VideoViewMode.BOOKMARKS)
            currentBookmark = bookmark
        }

        if(!offset.second) {
            showToastAsync(requireContext(), "Selected frames not available in this lens", true)
        }

        // Brings the hidden controls back when the companion's re-entry flag asks for it.
        animateViewReEntry()
        //start media playback
        isPlaying = true
        initializePlayer()

        adapter?.setCurrentUrl(url)
        // Written after initializePlayer and before the player can report ready, so the listener
        // finds the target, e.g. 95.5 s becomes 95 500 ms.
        endTimeSec = seekTo * 1000.0

        // The live flag and the unavailable-bookmark list are refreshed for the new camera's
        // sessions.
        bmControl.setLiveStream(isLiveStream)
        bmControl.getUnavailableBookmarkList()
        bmControl.currentCameraId = currentCameraId
    }

    /**
     * Hides the controls unless they are already hidden or pinned. The bottom list is measured on
     * screen and slid down over 400 ms, the time bar margin reset and the video set to scale to
     * fit; the control holder then slides down by its own height. The hidden flag for the list
     * lives in the companion, so it is shared by every instance.
     */
    fun animateViewExit() {
        if (!areControlsHidden && !isControlsPinned) {
            if (bottomControlHolder.visibility != View.GONE) {
                areControlsHidden = true
                if (!isBottomBindingHidden) {
                    isBottomBindingHidden = true
                    if (!isBottomBindingDisabled) {
                        bottomBinding!!.root.getLocationOnScreen(locationBuffer)
                        // Gap from the list's top edge to the bottom of the screen: a 2 400 px
                        // screen with the list at y = 1 900 gives 500 px.
                        bottomControlsHeight = resources.displayMetrics.heightPixels - locationBuffer[1]
                        Log.d(logTag, "animateViewExit: bottom binding delta = $bottomControlsHeight, measuredHeight = ${bottomBinding!!.root.measuredHeight}")
                        // slide the bottom binding below the screen edge
                        bottomBinding!!.root.animate()
                            .translationYBy(bottomBinding!!.root.measuredHeight.toFloat())
                            .translationYBy(bottomControlsHeight.toFloat())
                            .setDuration(400L)
                            .withEndAction(ControlVisibilityRunnable(this, 5))
                    }
                    resetTimeBarMargin()
                    player?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                }
                bottomControlHolder.animate()
                    .translationYBy(bottomControlHolder.measuredHeight.toFloat())
                    .setDuration(400L)
                    .withStartAction(ControlVisibilityRunnable(this, 0))
                    .withEndAction(ControlVisibilityRunnable(this, 1))
            }
        }
    }

    /**
     * True only when the selected index lies inside the available list and that bookmark's
     * isGlobal equals 3; a null isGlobal or an index of -1 gives false.
     */
    fun isGlobalBookmarkSelected(): Boolean {
        if (bmControl.availableBookmarkList.isNotEmpty() && selectedBookmarkIndex >= 0 && selectedBookmarkIndex < bmControl.availableBookmarkList.size
        ) {
            val global = bmControl.availableBookmarkList[selectedBookmarkIndex].isGlobal

            return global != null && global == 3
        }
        return false
    }

    /**
     * Scales the video about the touch point by pinchScale, starting from the PlayerView's current
     * matrix; 1.2 enlarges by 20 % around (x, y). The surface view must be a TextureView,
     * otherwise the cast throws ClassCastException.
     */
    fun scaleVideoTransform(point: PointF) {
        val matrix = playerView.matrix
        val textureView = playerView.videoSurfaceView as TextureView
        matrix.postScale(pinchScale, pinchScale, point.x, point.y)
        textureView.setTransform(matrix)
        textureView.invalidate()

    }

    /**
     * Restores the minimized reel saved by saveMinimizedReelInfo: a missing key or JSON that
     * parses to null does nothing; otherwise the list switches to bookmark mode and the saved
     * items are selected again.
     */
    fun restoreMinimizedReel() {

        getPreferences()
            .getString("minimized_h_reel_info", null)
            ?.run {
                Gson().fromJson(this, HighlightReelRestoreData::class.java)
            }
            ?.run {
                updateTagFilter(true)
                bookmarkAdapter?.setSelectedItems(items)
            }
    }
    var refreshTimer: Timer? = null
    var isBottomControlLocked = false
    var isBottomControlAnimating = false
    var extraControl: FloatingScorePanel? = null
    var reEntryOffset = 0
    var isDeleteMode = false
    var bookmarksRepository: RoasterAdapter? = null
    var skipBottomReEntry = false
    val customTags : ArrayList<Any>  = ArrayList()
    @JvmField val isPlaybackPending = AtomicBoolean()
    /**
     * The lazy lists are created empty on first read, and onResume clears the one that belongs to
     * the game's sport before its observers refill it.
     */
    val playerListLazy: Lazy<ArrayList<BasketballScore>> = lazy { ArrayList() }
    val teamListLazy: Lazy<ArrayList<BaseballScore>> = lazy { ArrayList() }
    val actionListLazy: Lazy<ArrayList<DefaultGameScore>> = lazy { ArrayList() }

    /**
     * These overlay holders need the activity on first read. lazy caches that first result, so a
     * first read while detached stores null for the life of the fragment.
     */
    val bottomControlLazy = lazy { activity?.let { FootballScoreboardOverlay(it) } }
    val tagListLazy: Lazy<ArrayList<FootballScore>> = lazy { ArrayList() }
    val highlightPlayerLazy: Lazy<DialogHelper?> = lazy { context?.let { DialogHelper(it) } }
    val lazyDivider: Lazy<FloatingCommentOverlay?> = lazy { activity?.let { FloatingCommentOverlay(it) } }
    val tabControlLazy: Lazy<WeightliftingResultDialog?> = lazy { activity?.let { WeightliftingResultDialog(it) } }
    val playerControl0Lazy: Lazy<BaseballScoreboardOverlay?> = lazy { activity?.let { BaseballScoreboardOverlay(it) } }
    val timelineControlLazy: Lazy<ScoreboardOverlay?> = lazy { activity?.let { ScoreboardOverlay(it) } }
    val snipReelControlLazy: Lazy<DefaultGameScoreboardOverlay?> = lazy { activity?.let { DefaultGameScoreboardOverlay(it) } }
    val overlayControlLazy: Lazy<VolleyballScoreDialog?> = lazy { activity?.let { VolleyballScoreDialog(it) } }
    val playerControlLazy: Lazy<TennisScoreboardDialog?> = lazy { activity?.let { TennisScoreboardDialog(it) } }
    /**
     * Unlike the holders above it uses requireActivity(), so a first read while detached throws;
     * releaseControllers reads it on every call.
     */
    val gameControlLazy: Lazy<StatReportDialog> = lazy { StatReportDialog(requireActivity(), this) }
    val preferencesLazy: Lazy<SharedPreferences> = lazy { getAppPreferences(requireContext()) }

    /**
     * Drops the reel being built: reel entries, tag mappings, custom tags and every adapter's
     * selection, and puts the first bookmark item back as the snip reel.
     */
    fun resetState() {
        reelList.clear()
        reelBookmarks.clear()
        customTags.clear()
        snipReel = bookmarkItems.firstOrNull() as SnipReelItem?
        bookmarkAdapter2?.clearSelection()
        bookmarksRepository?.clearSelection()
        footballAdapter?.let {
            it.selectedPlayers = ArrayList<Any?>()
            it.notifyDataSetChanged() }
        loadStatTeams()
    }

    fun onSnipReelSearchSelected(item: SnipReelItem?) {
        if (item != null) {
            throw UninitializedPropertyAccessException("lateinit property searchSnipReelListAdapter has not been initialized")
        }
    }

    /**
     * ScoreboardLambda code 20 runs first, then the copy request is queued; its result goes to
     * ActionCallback with the target game and popup. Without a rest client no request is sent.
     */
    fun copyBookmarkToPopup(sourceGameId: Int, bookmarkId: Int, targetGameId: Int, popup: PopupWindow?){
        runIfAdded(this, ScoreboardLambda(this, 20))
        val call = restClient?.copyStatBookmark(sourceGameId, bookmarkId, targetGameId)
        call?.enqueue(ActionCallback(this, targetGameId, popup, 1) as retrofit2.Callback<com.garlato.snipbackai.data.StatSnipCopyResponse>)
    }

    /**
     * Hides every overlay, dismisses the stat report dialog and drops the extra score panel.
     * Called from onPause and onDestroyView; the getters create an overlay on the first call if it
     * doesn't exist yet.
     */
    fun releaseControllers() {
        getTabControl()?.hide()
        getBookmarkItems()?.hide()
        getSnipReelControl()?.hide()
        getTimelineControl()?.hide()
        getOverlayControl()?.hide()
        getPlayerControl()?.hide()
        getBottomControl()?.hide()
        lazyDivider.value?.hide()
        gameControlLazy.value.dismiss()
        extraControl?.hide()
        extraControl = null
    }

    /**
     * The given snips replace the adapter's dimmed set, and the whole list is redrawn.
     */
    fun showSnipReels(allSnips: ArrayList<Any>) {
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

    /**
     * The clicked reel becomes the one createSnipsReel sends.
     */
    override fun onSnipReelClicked(item: SnipReelItem?, position: Int) {
        snipReel = item
    }

    /**
     * Share button (iconViewTwo): always disabled for a shared reel. Otherwise GAMEVIDEO follows
     * enabled while keeping full alpha, BOOKMARKS leaves it as it is, and any other mode disables
     * it. Example: GAMEVIDEO with enabled = false gives a disabled button drawn at alpha 1.0.
     * onResume passes whether a player exists.
     */
    fun updateControlsEnabled(enabled: Boolean) {
        val currentBinding = binding!!
        val isSharedReel = gameItem?.is_shared == ShareMode.SHARE_SNIPREEL.code
        val shareButton = currentBinding.iconViewTwo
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
        // In the whole-game view these two buttons are always greyed out; playBookmark enables
        // them again when a bookmark plays.
        if (viewMode == VideoViewMode.GAMEVIDEO) {
            binding!!.iconViewThree.isEnabled = false
            binding!!.iconViewThree.alpha = 0.5f
            binding!!.indicatorView.isEnabled = false
            binding!!.indicatorView.alpha = 0.5f
        } else {
            currentBinding.indicatorView.isEnabled = enabled
            currentBinding.iconViewThree.isEnabled = enabled
            (currentBinding.selectorView as ImageView).isEnabled = true
            (currentBinding.fieldView as ImageView).isEnabled = true
        }
        (currentBinding.toggleButton as CheckBox).isEnabled = enabled
        (currentBinding.containerView as CheckBox).isEnabled = enabled
        // Games of this organization never get the share action
        if (gameItem?.organizationId == 5163) {
            shareButton.isEnabled = false
            shareButton.alpha = 0.5f
        }
    }

    /**
     * One-shot: the companion's shouldAnimateReEntry must be true, and it is cleared first so
     * repeated calls do nothing. The bottom list slides up by its height plus reEntryOffset, its
     * hidden flag clears when the animation ends, and the time bar margin and video scaling mode
     * are reset.
     */
    fun animateViewReEntry() {
        if (!shouldAnimateReEntry) {
            return
        }
        shouldAnimateReEntry = false
        // skipBottomReEntry keeps the list where it is while the rest of the re-entry still runs.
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
                .withStartAction(ControlVisibilityRunnable(this, 4))
                .withEndAction { isBottomBindingHidden = false }
        }
        // Same margin reset as resetTimeBarMargin.
        val params = timeBar.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = 0
        timeBar.layoutParams = params
        timeBar.requestLayout()
        player?.setVideoScalingMode(1)
    }

    /**
     * Slides the control holder up by its height over 400 ms, the reverse of the slide in
     * animateViewExit and hideBottomControls. It runs only when the holder is not visible and no
     * lock or running animation blocks it; isBottomControlAnimating is set before the animation
     * starts.
     */
    fun showBottomControls() {
        if (!isBottomControlLocked && !isBottomControlAnimating) {
            if (bottomControlHolder.visibility != View.VISIBLE) {
                isBottomControlAnimating = true
                bottomControlHolder.animate()
                    .translationYBy(-bottomControlHolder.measuredHeight.toFloat())
                    .setDuration(400L)
                    .withStartAction(ControlVisibilityRunnable(this, 2))
                    .withEndAction(ControlVisibilityRunnable(this, 3))
                return
            }
        }
    }

    /**
     * The counterpart of showBottomControls on a double tap in autoplay: the control holder slides
     * down by its height and is hidden, as animateViewExit hides it.
     */
    fun hideBottomControls() {
        if (!isBottomControlLocked && !isBottomControlAnimating) {
            if (bottomControlHolder.visibility == View.VISIBLE) {
                bottomControlHolder.animate()
                    .translationYBy(bottomControlHolder.measuredHeight.toFloat())
                    .setDuration(400L)
                    .withStartAction(ControlVisibilityRunnable(this, 0))
                    .withEndAction(ControlVisibilityRunnable(this, 1))
            }
        }
    }

    /**
     * The playlist's total length changed (PortraitVideoPlayerListener): the time bar and the total
     * time (the progress loop reads lastSeekPosition) span the new total.
     */
    fun refreshTimeline() {
        lastSeekPosition = totalDurationMs
    }

    /**
     * Sets the time bar's end margin to 0 and requests a layout so it spans the full width again.
     * Called when the controls hide and when the simple player starts.
     */
    fun resetTimeBarMargin() {
        val params = timeBar.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = 0
        timeBar.layoutParams = params
        timeBar.requestLayout()
    }

    /**
     * Only tells the user; playback and lists are left alone.
     */
    fun onNetworkLost() {
        Log.d(tag, "changeToOfflineMode: Video player is in offline mode")
        context?.showToastAsync(
            "No internet connection",
            false,
        )
    }

    /**
     * Backed by a lazy list. The playback loop reads it on every pass after the first resume, and
     * onResume clears it for a basketball game before observing new scores.
     */
    val playerList: ArrayList<BasketballScore>
        get() = playerListLazy.value

    fun onSearchTeamSelected(item: TeamItem?) {
        if (item != null) {
            throw UninitializedPropertyAccessException("lateinit property searchTeamList has not been initialized")
        }
    }

    val teamList: ArrayList<BaseballScore>
        get() = teamListLazy.value

    /**
     * Null when first read while detached. Callers use it as a gate as well as for the dialogs;
     * createTaggedBookmarkAt only checks it before calling the static tag dialog.
     */
    fun getMediaHelper(): DialogHelper? {
        return highlightPlayerLazy.value
    }

    val playerItems: ArrayList<FootballScore>
        get() = tagListLazy.value

    /**
     * Returns the baseball scoreboard overlay, which showScoreOverlay shows and updates.
     */
    fun getBookmarkItems(): BaseballScoreboardOverlay? {
        return playerControl0Lazy.value
    }

    /**
     * A highlight with both a file name and an audio mix url plays at once in the dialog player.
     * Otherwise a Firebase value listener is attached to the merge reference of this game and
     * highlight id, and ExposureGameClickHandler handles its updates. The main player pauses in
     * both cases.
     */
    override fun onHighlightSelected(highlights: Highlights) {
        val fileName = highlights.fileName
        if (!fileName.isNullOrEmpty()) {
            val audioMixUrl = highlights.audioMixUrl
            if (!audioMixUrl.isNullOrEmpty()) {
                getMediaHelper()?.showVideoPlayerDialog(requireActivity(), highlights.fileName, highlights.audioMixUrl)
                pausePlayback()
                return
            }
        }
        // Without a context no listener is attached, but the player still pauses; a missing gameId
        // becomes 0.
        val ctx = context
        if (ctx != null) {
            val gameId = highlights.gameId ?: 0
            val id = highlights.id
            Log.d(tag, "setFirebaseListener: listening for changes")
            // Waits for the merged highlight of this bookmark to become available
            FirebaseUtil.getFirebaseMergeBookmarkReference(gameId.toString(), id)
                .addValueEventListener(ExposureGameClickHandler(this, ctx, id, 2))
        }
        pausePlayback()
    }

    fun getTimelineControl(): ScoreboardOverlay? {
        return timelineControlLazy.value
    }

    fun onSearchUserSelected(players: Players) {
        throw UninitializedPropertyAccessException("lateinit property searchUSerList has not been initialized")
    }

    fun getSnipReelControl(): DefaultGameScoreboardOverlay? {
        return snipReelControlLazy.value
    }

    /**
     * Switches to camera mode with url screenName, without a bookmark.
     */
    fun onMessage(mode: Int, screenName: String) {
        changeCameraSession(mode, screenName, null)
    }

    fun getBottomControl(): FootballScoreboardOverlay? {
        return bottomControlLazy.value
    }

    override fun onTeamSelected(item: TeamItem?) {}

    /**
     * Only acts in delete mode: the bookmark is toggled in bmControl's delete list and the adapter
     * shows that list as its selection.
     */
    override fun onBookmarkAction(item: BookmarksItem) {
        if (isDeleteMode) {
            bmControl.removeOrAddDBLByAvailability(item)
            bookmarkAdapter?.setSelectedItems(bmControl.getDeletedBookMarkList())
        }
    }

    fun getPlayerControl(): TennisScoreboardDialog? {
        return playerControlLazy.value
    }

    fun getOverlayControl(): VolleyballScoreDialog? {
        return overlayControlLazy.value
    }

    // Stores the current reel items into the saved minimized reel info
    fun saveMinimizedReelInfo() {
        // Only updates an existing entry: without saved info nothing is written, so
        // restoreMinimizedReel finds nothing new.
        val json = getPreferences().getString("minimized_h_reel_info", null)
        if (json != null) {
            val info = Gson().fromJson(json, HighlightReelRestoreData::class.java)
            // If the stored JSON parses to null, Gson writes back "null", which
            // restoreMinimizedReel then ignores.
            if (info != null) {
                info.items = (bookmarkAdapter?.selectedItems as List<BookmarksItem>?) ?: emptyList()
            }
            val editor = getPreferences().edit()
            editor.putString("minimized_h_reel_info", Gson().toJson(info))
            editor.apply()
        }
    }

    /**
     * Starts the sync service only when the database holds offline bookmarks; with none, or
     * without a repository, nothing happens.
     */
    override fun onNetworkAvailable() {
        val offlineBookmarks: Collection<*>? = dbRepository?.getOfflineBookmarks()
        if (!offlineBookmarks.isNullOrEmpty()) {
            requireContext().startService(Intent(requireContext(), SyncOfflineBookmarkService::class.java))
        }
    }

    fun getTabControl(): WeightliftingResultDialog? {
        return tabControlLazy.value
    }

    /**
     * Cancels and purges any earlier timer, so only one refresh schedule runs. The task runs on
     * the Timer's own background thread, first after 500 ms and then every 30 s.
     */
    fun startRefreshTimer(gameId: Int) {
        refreshTimer?.cancel()
        refreshTimer?.purge()
        refreshTimer = null
        val timer = Timer()
        refreshTimer = timer
        // Fixed-rate scheduling: if a run is delayed, later runs follow more quickly to keep the
        // 30 s average.
        timer.scheduleAtFixedRate(DelayedUiTask(this, gameId, 0), 500L, TimeUnit.SECONDS.toMillis(30L))
    }

    val highlightList: ArrayList<DefaultGameScore>
        get() = actionListLazy.value

    /**
     * Backed by preferencesLazy; the first read needs an attached context.
     */
    fun getPreferences(): SharedPreferences {
        return preferencesLazy.value
    }
    /**
     * Created on first read; null when first read without a context, so every dbRepository?. call
     * is then skipped.
     */
    private val basketballHolder: Lazy<DBRepository?> = lazy { context?.let { DBRepository(it) } }
    var bookmarkMode = false
    private var activeSnipIndex = -1
    /**
     * Folder for locally stored captures; getSessionInfo builds the local AI video path inside it.
     */
    @JvmField val lazyCaption: Lazy<CaptureFolder?> = lazy { context?.let { CaptureFolder(it) } }
    @JvmField var hasSnipsObserver = false

    val lazyClock = lazy { ArrayList<TennisScore>() }

    val cameraListLazy = lazy { ArrayList<VolleyballScore>() }
    @JvmField var cameraSwitchPending = false

    val exportLazy: Any? by lazy {
        binding
    }
    /**
     * Evaluated once on first read and cached, so selectedTab keeps its first value.
     */
    private val currentTabLazy: Lazy<Int> = lazy { LazyProvider(this, 2)() as Int }
    private var launchJob: Job? = null
    private val restClientLazy: Lazy<RestClientController?> = lazy { context?.let { RestClientController(it) } }

    /**
     * Stores the chosen camera as preferred. In BOOKMARKS mode the preference is written for the
     * selected bookmark, and the camera is only marked; in GAMEVIDEO mode it is written for the
     * game and the camera also switches. Other modes do nothing.
     */
    fun setPreferredCameraStream(session: SessionItem, setScc: Boolean) {

        if (contentType == VideoViewMode.BOOKMARKS) {
            val bookmarks = bmControl.availableBookmarkList
            if (selectedBookmarkIndex < 0 || selectedBookmarkIndex >= bookmarks.size) return
            if (bmControl.availableBookmarkList.isNotEmpty()) {
                val bookmark = bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem
                logToDatabase(
                    requireContext(),
                    "FramgentVideoPlayer: setPreferredCameraStream",
                    LogCategory.DEBUG,
                    "setPreferredCameraStream: bookmark item = ${bookmark.id} to session = ${session.id}"
                )
                // Mode code from the flag and the session's ball-track url: no flag and no url
                // sends 0, no flag with a url sends 2, flag with a non-empty url sends 1. A flag
                // with an empty url sends nothing. The bookmark's userId, gameId and id must be
                // non-null (!!).
                when {
                    (!setScc && session.ballTrackUrl.isNullOrEmpty())-> {
                        restClient?.updateBookmarkPreferredView(
                            bookmark.userId!!,
                            bookmark.gameId!!,
                            bookmark.id!!,
                            session.uniqueId?.toInt() ?: 0,
                            0
                        )
                    }
                    (!setScc  && !session.ballTrackUrl.isNullOrEmpty()) -> {
                        restClient?.updateBookmarkPreferredView(
                            bookmark.userId!!,
                            bookmark.gameId!!,
                            bookmark.id!!,
                            session.uniqueId?.toInt() ?: 0,
                            2
                        )

                    }
                    setScc && session.ballTrackUrl!!.isNotEmpty() -> {
                        restClient?.updateBookmarkPreferredView(
                            bookmark.userId!!,
                            bookmark.gameId!!,
                            bookmark.id!!,
                            session.uniqueId?.toInt() ?: 0,
                            1
                        )
                    }
                }
                adapter?.setSelectedStarId(session.uniqueId?.toInt() ?: 0)

            }
        } else if (contentType == VideoViewMode.GAMEVIDEO) {
            // Game-level preference: the last argument is 0 for a session without a ball-track url
            // and 1 with one; the camera switch follows without a bookmark.
            logToDatabase(
                requireContext(),
                "FramgentVideoPlayer: setPreferredCameraStream",
                LogCategory.DEBUG,
                "changing game preferred view to : session = ${session.id}"
            )
            restClient?.updateGamePreferredView(
                requireContext(),
                session.id!!,
                gameId, if (session.ballTrackUrl.isNullOrEmpty()) 0 else 1
            ) // AI 뷰 체크

            adapter?.setSelectedStarId(session.uniqueId?.toInt() ?: 0)
            changeCameraSession(session.uniqueId?.toInt() ?: 0, session.url ?: "", null);
        }

    }
    private var hasSnipsListener = false

    val dbRepository: DBRepository?
        get() = basketballHolder.value

    /**
     * Sorts newest first by bookmarkDate: dates 100, 300, 200 show as 300, 200, 100. compareValues
     * ranks null below any value, so undated bookmarks go last.
     */
    override fun onFilteredBookmarks(listOf: List<BookmarksItem>) {
        bookmarkAdapter?.let { bookmarkList ->
            bookmarkList.setBookmarks(listOf.sortedWith(Comparator<Any> { bookmarkA, bookmarkB ->
                compareValues(
                    (bookmarkB as BookmarksItem).bookmarkDate,
                    (bookmarkA as BookmarksItem).bookmarkDate
                )
            }), bookmarkMode)
        }
    }
        fun mergeBookmarks(s: String?, integer: Int?) {
            bmControl.mergeBookmarks(s, integer)
        }

        /**
         * Null when first read without a context; every restClient?. call is then silently
         * skipped.
         */
        val restClient: RestClientController?
            get() = restClientLazy.value

    /**
     * Visible runs ScoreboardLambda code 20 while the fragment is added; hidden dismisses the open
     * media dialog.
     */
    fun onScreenVisibilityChanged(visible: Boolean) {
        if (visible) {
            val delay: ScoreboardLambda = ScoreboardLambda(this@VideoPlayerFragment2, 20)
            runIfAdded(this@VideoPlayerFragment2, delay)
        } else {
            dismissDialog()
        }
    }

    /**
     * Rebuilds sessionItems from the database. Each session becomes a copy, and a session with a
     * non-empty ball-track url gets a second, AI copy right after it. A new SessionAdapter is
     * filled, the source camera chosen, and the player created or resumed, switching camera when
     * the choice differs from the current one. Needs a repository (sessions!! throws otherwise)
     * and an attached activity.
     */
    fun getSessionInfo() {
        sessionItems.clear()
        if (context == null) return

        val sessions = dbRepository?.getSessionByGameId(gameId)

        sessionItems.clear()
        for (session in sessions!!) {
            var aiSession: SessionItem? = null
            val session = session.copy()
            // The AI copy plays the ball-track url, or a local file "<folder>/<game key>-ai.mp4"
            // when that video is stored on the device.
            if (session.ballTrackUrl != null && !session.ballTrackUrl!!.isEmpty()) {
                aiSession = session.copy()
            }
            if (aiSession != null) {
                aiSession.isAiView = true
                aiSession.url = aiSession.ballTrackUrl
                if (aiSession.isAiLocallyAvailable) {
                    val aiFile = lazyCaption.value
                    aiSession.url =
                        aiFile?.path.toString() + File.separator + buildGameKey(
                            requireContext(),
                            game!!,
                            aiSession.id!!, 1
                        ) + "-ai.mp4"
                    Log.d(tag, "getSessionInfo: modified ai url = " + aiSession.url)
                }
            }


            session.isAiView = false

            sessionItems.add(session)
            if (aiSession != null) {
                sessionItems.add(aiSession)
            }
        }
        bmControl.setSessionList(sessionItems)
        run {
            if (activity == null) {
                return
            } else {
                adapter = SessionAdapter(this, requireActivity(), 0)
                val uniqueCameras = ArrayList<Triple<Int, Int, String>>()
                for (session in sessionItems) {
                    // For each non-AI session: a local file is resolved when available, and a
                    // recorded game prefers the HLS url. Each session with a url adds (gameId,
                    // uniqueId, url); a live session without one uses the first stream url
                    // containing "-<uniqueId>_".
                    if (session.isLocallyAvailable && !session.isAiView) {
                        PlaybackUtils.resolveLocalSessionUrl(
                            requireContext(),
                            game!!,
                            session
                        )
                    }
                    if (!isLiveStream &&  session.hlsUrl != null  && !session.hlsUrl!!.isEmpty() && !session.isAiView) {
                        session.url = session.hlsUrl

                    }
                    Log.d(tag, "getSessionInfo: uniqueId = ${session.uniqueId}, ${session.url}")
                    if (session.url != null) {
                        uniqueCameras.add(
                            Triple(
                                gameId,
                                session.uniqueId!!,
                                session.url.toString()

                            )
                        )
                        Log.d(
                            tag,
                            "getSessionInfo: unique cameras = ${session.uniqueId}"
                        )

                        // A widescreen session becomes the active camera; when several are
                        // widescreen, the last one in the list wins.
                        if ((session.isWidescreen ?: 0) == 1) {
                            activeSnipIndex = session.uniqueId ?: 0
                        }
                    }else if(isLiveStream){
                        val filteredItems = streamUrls.filter { url ->
                            url.contains("-" + session.uniqueId + "_")
                        }
                        if(filteredItems.isNotEmpty()) {

                            uniqueCameras.add(
                                Triple(
                                    gameId,
                                    session.uniqueId!!,
                                    filteredItems.first()

                                )
                            )
                        }
                        if ((session.isWidescreen ?: 0) == 1) {
                            activeSnipIndex = session.uniqueId ?: -1
                        }

                    }


                }
                // A recorded game keeps only one source url; a live game keeps all urls of the
                // camera.
                if(!isLiveStream){
                    streamUrls.clear()
                }

                // Picks the smallest url in string order: ".../a.m3u8" wins over ".../b.m3u8".
                // With no candidates streamUrls stays as it is and no fallback camera is set.
                val source = uniqueCameras.minByOrNull { it.third }

                if (source != null) {

                    streamUrls.add(source.third)
                    bmControl.setStreamUrls(streamUrls)

                    // The fallback to the source camera applies only when no widescreen session set
                    // activeSnipIndex; its starting value is -1.
                    if (activeSnipIndex == -1) {
                        activeSnipIndex = source.second
                    }
                }
                if (context != null) {
                    adapter!!.setData(null, sessionItems)
                    adapter!!.isLiveStream = isLiveStream
                    if (activeSnipIndex != -1) {
                        adapter!!.selectedUniqueId = activeSnipIndex
                    }
                    adapter!!.notifyDataSetChanged()

                    if (contentType == VideoViewMode.GAMEVIDEO) {
                        adapter!!.setSelectedStarId(activeSnipIndex)
                    }
                    // First load creates the player; later calls, e.g. from the next onResume,
                    // only resume it.
                    if (player == null) {
                        initializePlayer()
                    }else{
                        resumePlayback()
                    }

                    // If the chosen camera differs from the one playing, changeCameraSession
                    // rebuilds the player for it; the field is then set either way so bmControl
                    // and the loop use the chosen camera.
                    if (currentCameraId != activeSnipIndex) {
                        val targetCamera = uniqueCameras.firstOrNull { it.second == activeSnipIndex }
                        targetCamera?.let {
                            if (it.third != null) {
                                changeCameraSession(activeSnipIndex, it.third, null)
                            }
                        }
                    }
                    currentCameraId = activeSnipIndex
                    bmControl.setCurrentCameraId(currentCameraId)
                }
            }
        }
    }


    val sessionList: ArrayList<TennisScore>
        get() = lazyClock.value

    val selectedTab: Int
        get() {
            return currentTabLazy.value
        }

    val cameraList: ArrayList<VolleyballScore>
        get() {
            return cameraListLazy.value
        }

    /**
     * A changed session list reselects which bookmark list is available and recomputes the
     * unavailable bookmarks.
     */
    fun onSessionsUpdated() {
        updateBookmarkSource()
    }

    /**
     * With its tab open the player snips and their tag mappings are shown; otherwise a non-empty
     * list opens the tab by clicking it, as long as the controls are not enabled.
     */
    override fun onPlayerSnipsLoaded(list: List<BookmarksItem>, tags: List<BookmarkTagMapping>) {
        if(bottomBinding!!.radioBookmarks.isChecked) {
            bookmarkAdapter?.setTagMappings(ArrayList(tags))
            refreshBookmarks(list as List<BookmarksItem>)
        }else if (list.isNotEmpty() && !controlsEnabled){
            bottomBinding!!.radioBookmarks.performClick()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Screen view logged once per fragment creation.
        AnalyticsUtils.logScreenView("VideoPlayerTabScreen", tag)

        // Clear seek position preferences on create
        val editor = getPreferences().edit()
        editor.putBoolean("pref_restore_seek", false)
        editor.putLong("pref_restore_seek_offset", 0L)
        editor.apply()

        // Controls start disabled; the snips callbacks only open a tab on their own while this is
        // false.
        controlsEnabled = false
        // OnCreateTask runs off the main thread; its job is kept in launchJob (the five-second
        // wait VideoPlayerFragment's DelayedCoroutine runs in its onCreate).
        launchJob = CoroutineScope(Dispatchers.Default).launch { delay(5000L) }
    }
    var isSimplePlayer: Boolean = false
    private lateinit var root: View
    lateinit var playSlow2x: CheckBox
    private lateinit var playFast2x: CheckBox
    private lateinit var nextVideo: ImageView
    private lateinit var previousButton: ImageView
    private lateinit var stepBackBtn: ImageView
    private lateinit var forwardButton: ImageView
    private lateinit var backBtn: ImageView
    // The time text the playback loop writes as totalPlayerTime.
    private var currentTimeText: TextView
        get() = totalPlayerTime
        set(value) { totalPlayerTime = value }
    lateinit var timerControlHolder: ConstraintLayout
    lateinit var progressBar: AVLoadingIndicatorView

    /**
     * Set in onCreateView from the "gameName" argument (required unless simple player) and
     * restored in onViewStateRestored.
     */
    lateinit var gameName: String
    /**
     * Read from "launch_with_view", which newInstance fills with the camera id.
     */
    var launchWithView = -1


    /**
     * Locks portrait, reads the launch arguments, creates the whiteboard and bookmark controls,
     * binds the views by id and prepares the url lists for recorded or live playback. The player
     * itself is not built here; getSessionInfo or the simple-player path in onResume creates it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Inflate the layout for this fragment
        Log.d(tag, "onCreateView: started")
        root = inflater.inflate(R.layout.fragment_videoplayer_portrait, container, false)


        // requireArguments throws when the fragment was created without arguments.
        isSimplePlayer = requireArguments().getBoolean("isSimplePlayer")
        isLiveStream = arguments?.getBoolean("is_live") ?: false
        // getBoolean returns false for a missing key, so the isLiveStream fallback only applies
        // when there is no arguments bundle at all; the same holds for getInt and -1.
        isBuffering = arguments?.getBoolean("seek_to_75") ?: isLiveStream
        launchWithView = arguments?.getInt("launch_with_view") ?: -1

        AnimationUtils.loadAnimation(context,
            R.anim.blink
        )

        if (!isSimplePlayer) {
            gameId = requireArguments().getInt("gameId")
            Log.d(tag, "onCreateView: current game id = $gameId")
            // A full player needs "gameName"; a missing value throws here.
            gameName = requireArguments().getString("gameName")!!
        } else {
            gameName = requireArguments().getString("gameName") ?: ""
        }

        streamUrls = ArrayList()

        //------------OVERLAY CONTROL - set up whiteboard and bookmark controls------------
        val whiteboardCaptureControl1 = WhiteboardCaptureControl(requireActivity() as AppCompatActivity)
        // Both controls get the gameId read just above. BookmarkControl starts with camera -1 and
        // the still-empty streamUrls.
        whiteboardCaptureControl1.setCurrentGame(gameId)
        whiteboardCaptureControl = whiteboardCaptureControl1
        val bookmarkControl1 = BookmarkControl(requireContext(), this, gameId)
        bookmarkControl1.setCurrentCameraId(currentCameraId)
        bookmarkControl1.setStreamUrls(streamUrls)
        // The full player observes own and stat snips always, and team and player snips only for
        // users outside a home organization.
        if (!isSimplePlayer) {
            bookmarkControl1.observeMySnips(this)
            if (!getPreferences().getBoolean("is_home_org", false)) {
                bookmarkControl1.observeTeamSnips(this)
                bookmarkControl1.observePlayerSnips(this)
            }
            bookmarkControl1.observeStatSnips(this)
        }
        bookmarkControl = bookmarkControl1
        bmControl = bookmarkControl1

        playerView = root.findViewById(R.id.playerView)

        nextVideo = root.findViewById(R.id.next_video)
        previousButton= root.findViewById(R.id.previous_video)
        playSlow2x= root.findViewById(R.id.play_slow_2x)
        playFast2x=root.findViewById(R.id.play_fast_2x)
        stepBackBtn=root.findViewById(R.id.step_back_btn)
        forwardButton=root.findViewById(R.id.step_forward_btn)
        backBtn=root.findViewById(R.id.back_btn)
        timeBar= root.findViewById(R.id.exo_progress_1)
        currentPlayerTime=root.findViewById(R.id.current_playertime)
        currentTimeText=root.findViewById(R.id.playertime)
        bottomControlHolder=root.findViewById(R.id.bottom_control_holder)
        timerControlHolder=root.findViewById(R.id.timer_control_holder)
        progressBar= root.findViewById<AVLoadingIndicatorView>(R.id.progress_bar)

        // looks up a required child view and fails like generated view binding when it is missing
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        // Bindings are assembled by hand from the child ids; any missing id fails at once with the
        // resource name. Some lookups only check that a view exists.
        val bottomControls = root.findViewById<View>(R.id.bottom_controls)
        val aiBtn = requireChild<ImageView>(bottomControls, R.id.ai_btn)
        val autoplayBookmarks = requireChild<LinearLayout>(bottomControls, R.id.autoplay_bookmarks)
        val autoplayBookmarksSwitch = requireChild<SwitchCompat>(bottomControls, R.id.autoplay_bookmarks_switch)
        val bottomBackBtn = requireChild<ImageView>(bottomControls, R.id.back_btn)
        val backwardBtn = requireChild<ImageView>(bottomControls, R.id.backward_btn)
        val bookmarkPlayBtn = requireChild<ImageView>(bottomControls, R.id.bookmark_play_btn)
        requireChild<ConstraintLayout>(bottomControls, R.id.bottom_menu)
        val savedHighlightBtn = requireChild<ImageView>(bottomControls, R.id.btn_saved_highlight)
        requireChild<ConstraintLayout>(bottomControls, R.id.center_controls)
        val createBookmarkBtn = requireChild<LinearLayout>(bottomControls, R.id.create_bookmark_btn)
        val forwardBtn = requireChild<ImageView>(bottomControls, R.id.forward_btn)
        requireChild<ConstraintLayout>(bottomControls, R.id.forward_btn_container)
        val imageBookmark = requireChild<ImageView>(bottomControls, R.id.img_image_bookmark)
        requireChild<ConstraintLayout>(bottomControls, R.id.left_controls)
        val muteBtn = requireChild<ImageView>(bottomControls, R.id.mute_btn)
        val muteBtnContainer = requireChild<LinearLayout>(bottomControls, R.id.mute_btn_container)
        requireChild<TextView>(bottomControls, R.id.mute_btn_text)
        val openSnipperBtn = requireChild<LinearLayout>(bottomControls, R.id.open_snipper_btn)
        val openSnipperBtnImg = requireChild<ImageView>(bottomControls, R.id.open_snipper_btn_img)
        val openSnipperBtnText = requireChild<TextView>(bottomControls, R.id.open_snipper_btn_text)
        val bottomPlayFast2x = requireChild<CheckBox>(bottomControls, R.id.play_fast_2x)
        val playPauseBtn = requireChild<ImageView>(bottomControls, R.id.play_pause_btn)
        val bottomPlaySlow2x = requireChild<CheckBox>(bottomControls, R.id.play_slow_2x)
        requireChild<LinearLayout>(bottomControls, R.id.play_speed_group)
        val rightControls = requireChild<ConstraintLayout>(bottomControls, R.id.right_controls)
        val bottomStepBackBtn = requireChild<ImageView>(bottomControls, R.id.step_back_btn)
        val stepBackBtnContainer = requireChild<ConstraintLayout>(bottomControls, R.id.step_back_btn_container)
        val stepBackText = requireChild<TextView>(bottomControls, R.id.step_back_text)
        val bottomStepForwardBtn = requireChild<ImageView>(bottomControls, R.id.step_forward_btn)
        val stepForwardText = requireChild<TextView>(bottomControls, R.id.step_forward_text)
        val syncBookmarks = requireChild<ImageView>(bottomControls, R.id.sync_bookmarks)
        // The control bar binding that pausePlayback, resumePlayback and the mode code use;
        // onDestroyView sets it to null.
        binding = GamesTeamsOrControlBarBinding(
            bottomControls as ConstraintLayout, aiBtn, autoplayBookmarks, autoplayBookmarksSwitch,
            bottomBackBtn, backwardBtn, bookmarkPlayBtn, savedHighlightBtn, createBookmarkBtn,
            forwardBtn, imageBookmark, muteBtn, muteBtnContainer,
            openSnipperBtn, openSnipperBtnImg, openSnipperBtnText, bottomPlayFast2x, playPauseBtn,
            bottomPlaySlow2x, rightControls, bottomStepBackBtn, stepBackBtnContainer, stepBackText,
            bottomStepForwardBtn, stepForwardText, syncBookmarks
        )

        // The bottom list binding that the snips callbacks and animations use; it also becomes
        // null in onDestroyView.
        val bottomControls2 = root.findViewById<View>(R.id.bottom_controls_2)
        val bookmarkList = requireChild<RecyclerView>(bottomControls2, R.id.bookmark_list)
        val bottomMenu = requireChild<ConstraintLayout>(bottomControls2, R.id.bottom_menu)
        val mySnipsButton = requireChild<RadioButton>(bottomControls2, R.id.my_snips_button)
        val playerSnipsButton = requireChild<RadioButton>(bottomControls2, R.id.player_snips_button)
        val snipsGroupButton = requireChild<RadioGroup>(bottomControls2, R.id.snips_group_button)
        val statsSnipsButton = requireChild<RadioButton>(bottomControls2, R.id.stats_snips_button)
        val teamsSnipsButton = requireChild<RadioButton>(bottomControls2, R.id.teams_snips_button)
        val entireGameVideoText = requireChild<TextView>(bottomControls2, R.id.txt_entiregame_video_large)
        val snipsText = requireChild<TextView>(bottomControls2, R.id.txt_snips_large)
        val contentLayout = requireChild<WindowContentLayout>(bottomControls2, R.id.content_layout)
        bottomBinding = FloatingCommentBinding(
            bottomControls2 as ConstraintLayout, bookmarkList, bottomMenu, contentLayout, mySnipsButton,
            playerSnipsButton, snipsGroupButton, statsSnipsButton, teamsSnipsButton,
            entireGameVideoText, snipsText, 7
        )
        // Both speed boxes start unchecked; their listeners are attached later in onResume, so
        // this doesn't change the speed.
        playSlow2x.setChecked(false)
        playFast2x.setChecked(false)
        progressBar.visibility = View.VISIBLE
        // the side bar is never set up, so the simple player stops here
        if (isSimplePlayer) {
            throw UninitializedPropertyAccessException("lateinit property sideBar has not been initialized")
        }
        bottomBinding!!.root.visibility = View.VISIBLE

        //recorded games use the passed urls, live games observe the live snips in the db
        if (!isLiveStream) {
            originalStreamUrls =
                requireArguments().getStringArrayList("playbackUrls") as ArrayList<String>
            streamUrls.clear()
            streamUrls.addAll(originalStreamUrls)
        } else {
            // A live game starts with empty url and duration lists; the live snips LiveData fills
            // them through ScoreboardLambda code 0 for as long as the view exists.
            currentIndex = 0
            originalStreamUrls = ArrayList()
            originalStreamUrls.clear()
            streamUrls.clear()
            durationsMs.clear()
            val repo: DBRepository? = dbRepository
            if (repo != null) {
                repo.getAllLiveSnips()?.observe(
                    getViewLifecycleOwner(),
                    LiveDataObserver(14) { result ->
                        ScoreboardLambda(this, 0).invoke(result)
                    })
            }
        }

        //hide the team filter for home orgs
        if (getPreferences().getBoolean("is_home_org", false)) {
            bottomBinding!!.teamFilterButton.visibility = View.GONE
        }


        //hide the player filter for these roles
        val roleArray=arrayOf(
            UserRole.HOME_USER.getRoleId(),
            UserRole.FOLLOWER.getRoleId(),
            UserRole.RECRUITER.getRoleId()
        )
        if (roleArray.contains(Utils.getUserRoleId(requireActivity()))) {
            bottomBinding!!.playerFilterButton.visibility = View.GONE
        }

        return root
    }
    /**
     * Created once, so onResume and onPause register and unregister the same instance.
     */
    private val lazyLabel = lazy<BroadcastReceiver> { CreateCustomTagReceiver(this) }
    private lateinit var rlVideo: View
    private var annotationState: Job? = null
    private var pollTimer: java.util.Timer? = null

    /**
     * Tears down what the view used: the surface is detached before release, and the mode is reset
     * while binding is still non-null, since setPlayerMode dereferences it. A null player also
     * ends runPlaybackLoop. Bindings, adapters and the annotation job are dropped, the tag type
     * preference cleared, overlays hidden and the refresh timer cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.let {
            it.setVideoSurface(null)
            it.release()
            setPlayerMode(VideoViewMode.GAMEVIDEO)
            player = null
            currentPositionMs = 0L
        }
        binding = null
        bottomBinding = null
        adapter = null
        bookmarkAdapter = null
        bookmarkAdapter2 = null
        bookmarksRepository = null
        lastSeekPosition = 0.0
        currentIndex = 0
        lastPositionMs = 0L
        annotationState?.takeIf { it.isActive }?.let { ctrl ->
            ctrl.cancel(null)
            annotationState = null
        }
        // "selected_game_id" is kept while a snips observer is registered and removed otherwise.
        getPreferences().edit {
            remove("tag_type")
            if (!hasSnipsObserver) {
                remove("selected_game_id")
            }
        }
        getMediaHelper()?.releasePlayer()
        releaseControllers()
        refreshTimer?.cancel()
        refreshTimer = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Mirrors onResume: the same receiver instances are unregistered, the second group only for
     * the full player as in registration. Playback pauses, the poll timer and an active tracking
     * job are cancelled, and the sport's Firebase scorecard listener is removed.
     */
    override fun onPause() {
        Log.d(tag, "onPause: started")
        // Companion flag, shared by all instances of the fragment.
        isOpenFirst = true

        val lm = LocalBroadcastManager.getInstance(requireActivity())
        lm.unregisterReceiver(lazyPanelB.value)
        lm.unregisterReceiver(controlsLazy.value)
        lm.unregisterReceiver(lazyPanelM.value)
        lm.unregisterReceiver(highlightListReceiver.value)
        lm.unregisterReceiver(gameToUserReceiver.value)
        lm.unregisterReceiver(lazyTags.value)
        lm.unregisterReceiver(highlightReceiver.value)
        if (!isSimplePlayer) {
            lm.unregisterReceiver(bookmarkListReceiver.value)
            lm.unregisterReceiver(insertBookmarkReceiver.value)
            lm.unregisterReceiver(insertBookmarkReceiver2.value)
            lm.unregisterReceiver(customTagReceiver.value)
            lm.unregisterReceiver(clockReceiver.value)
            lm.unregisterReceiver(deleteBookmarkReceiver.value)
            lm.unregisterReceiver(bookmarkReceiver.value)
            lm.unregisterReceiver(createWhiteboardReceiver.value)
            lm.unregisterReceiver(overlayLazy.value)
            lm.unregisterReceiver(cameraReceiver.value)
            lm.unregisterReceiver(lazyLabel.value)
            lm.unregisterReceiver(highlightReelAvailableReceiver.value)
            lm.unregisterReceiver(downloadReceiver.value)
            lm.unregisterReceiver(errorReceiver.value)
        }
        // Only pauses when a player exists; pausePlayback would throw on a null player.
        player?.let { pausePlayback() }
        pollTimer?.cancel()
        pollTimer?.purge()
        pollTimer = null
        trackingJob?.let {
            if (it.isActive) {
                it.cancel(null)
                trackingJob = null
                Log.d(tag, "onPause: tracking job cancelled")
            }
        }
        // Same branch selection as onResume, so the listener removed is the one that was added; an
        // unknown or null category removes the default listener.
        when (game?.category) {
            SportType.WEIGHT_LIFTING.code -> FirebaseUtil.removeFirebaseWeightLiftingScoreCardListener(
                gameId.toString()
            )

            SportType.BASKETBALL.code -> FirebaseUtil.removeFirebaseBasketBallScoreCardListener(
                gameId.toString()
            )

            SportType.BASEBALL.code -> FirebaseUtil.removeFirebaseBaseBallScoreCardListener(
                gameId.toString()
            )

            SportType.VOLLEYBALL.code -> FirebaseUtil.removeFirebaseVolleyBallScoreCardListener(
                gameId.toString()
            )

            SportType.TENNIS.code -> FirebaseUtil.removeFirebaseTennisScoreCardListener(gameId.toString())


            SportType.FOOTBALL.code -> FirebaseUtil.removeFirebaseFootballScoreCardListener(
                gameId.toString()
            )

            else -> FirebaseUtil.removeFirebaseDefaultScoreCardListener(gameId.toString())

        }
        releaseControllers()
        super.onPause()
    }


    /**
     * Acts only when the first permission was granted. Code 2 downloads or shares the selected
     * bookmark, and code 3 downloads the bookmarks up to lastSeekPosition.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                1 -> {
                    rlVideo
                }

                2 -> {
                    if (bmControl.availableBookmarkList.isNotEmpty()) {
                        val bookmark =
                            bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem
                        // Bookmark start in game seconds: date 500 and duration 20 give 480; a
                        // missing duration gives 0.
                        val offset = if (bookmark.duration != null) {
                            bookmark.bookmarkDate?.minus(bookmark.duration.toDouble())
                        } else {
                            null
                        }

                        val sessionWithOffset =
                            PlaybackUtils.resolveSessionOffset(
                                requireActivity(),
                                gameId,
                                sessionItems,
                                offset ?: 0.0
                            )

                        val listToSearch = sessionItems.filter { it.uniqueId == bookmark.preferred_view }
                        if (listToSearch.isNotEmpty()) {
                            // The server download runs only for a preferred-camera session with
                            // status 5, count 1 and duration above 5; that path returns before
                            // sharing. Every other case with a matching session shares the
                            // bookmark.
                            if ((listToSearch.first()).status == 5) {
                                if ((listToSearch.first()).count == 1) {
                                    if (((listToSearch.first()).duration?.toInt() ?: 0) > 5) {
                                        this@VideoPlayerFragment2.restClient
                                            ?.downloadBookmark(
                                                (listToSearch.first()).id.toString(),
                                                bookmark.id.toString(),
                                                sessionWithOffset.first.toString()
                                            )?.enqueue(
                                                object : retrofit2.Callback<com.garlato.snipbackai.data.BaseResponse> {
                                                    override fun onResponse(call: retrofit2.Call<com.garlato.snipbackai.data.BaseResponse>, response: retrofit2.Response<com.garlato.snipbackai.data.BaseResponse>) {}
                                                    override fun onFailure(call: retrofit2.Call<com.garlato.snipbackai.data.BaseResponse>, t: Throwable) {}
                                                }
                                            )
                                        return
                                    }
                                }
                            }
                            bmControl.shareBookmark(selectedBookmarkIndex, null)
                        }
                    }
                }

                3 -> {
                    bmControl.downloadBookmarks(lastSeekPosition)
                }
            }
        }
    }

    @JvmField val isFilterEnabled: Boolean = false
    private var isRefreshing: Boolean = false
    // The buttons onCreateView looks up as forwardButton, nextVideo and previousButton.
    private val stepForwardBtn: ImageView get() = forwardButton
    private val nextVideoBtn: ImageView get() = nextVideo
    private val prevVideoBtn: ImageView get() = previousButton

    var isPlay: Boolean = false
    @JvmField var pendingSeekMs: Int? = null

    val bookmarkListLazy2: Any? by lazy {
        bottomBinding
    }
    /**
     * Each receiver is created once on first read, so onResume registers and onPause unregisters
     * the very same instance.
     */
    private val insertBookmarkReceiver: Lazy<BroadcastReceiver> = lazy { ActivityRefreshReceiver(this) }
    private val insertBookmarkReceiver2: Lazy<BroadcastReceiver> = lazy { InsertBookmarkRosterReceiver(this) }
    private val bookmarkListReceiver: Lazy<BroadcastReceiver> = lazy { RefreshReceiver(this) }
    private val customTagReceiver: Lazy<BroadcastReceiver> = lazy { PortraitCustomTagReceiver(this) }
    private val deleteBookmarkReceiver: Lazy<BroadcastReceiver> = lazy { DeviceChangeReceiver(this) }

    private val clockReceiver: Lazy<BroadcastReceiver> = lazy { SnipReelUpdateReceiver(this) }
    private val gameToUserReceiver: Lazy<BroadcastReceiver> = lazy { GameUserUpdateReceiver(this) }

    private val highlightListReceiver: Lazy<BroadcastReceiver> = lazy { ShareMergedHighlightReceiver(this) }

    private val lazyPanelM: Lazy<BroadcastReceiver> = lazy { MergeResultReceiver(this) }
    private val bookmarkReceiver: Lazy<BroadcastReceiver> = lazy { ReloadReceiver(this) }
    private val createWhiteboardReceiver: Lazy<BroadcastReceiver> = lazy { GameResultReceiver(this, 4) }

    val overlayLazy: Lazy<BroadcastReceiver> = lazy { GameResultReceiver(this, 5) }
    private val cameraReceiver: Lazy<BroadcastReceiver> = lazy { GameResultReceiver(this, 3) }
    private val controlsLazy: Lazy<BroadcastReceiver> = lazy { BitmapLoadReceiver(this) }

    private val lazyTags: Lazy<BroadcastReceiver> = lazy { ScoresRefreshReceiver(this) }

    private val highlightReceiver: Lazy<BroadcastReceiver> = lazy { OrientationReceiver(this) }

    private val lazyPanelB: Lazy<BroadcastReceiver> = lazy { FrameCaptureReceiver(this) }
    private val highlightReelAvailableReceiver: Lazy<BroadcastReceiver> = lazy { GameResultReceiver(this, 0) }
    private val downloadReceiver: Lazy<BroadcastReceiver> = lazy { GameResultReceiver(this, 2) }
    private val errorReceiver: Lazy<BroadcastReceiver> = lazy { GameResultReceiver(this, 1) }

    /**
     * Re-attaches everything the view needs each time it comes back: broadcast receivers, adapters
     * the view teardown nulled, the game row, Firebase scorecard listeners, click and touch
     * handlers, the sport's score observers and the tracking job. The session load and player
     * creation happen here too, through getSessionInfo or the simple-player path.
     */
    override fun onResume() {
        android.util.Log.d(tag, "onResume: started")
        // Clearing the instance flag lets the playback loop start its scorecard step and its 100
        // ms pacing.
        isFirstResume = false
        super.onResume()
        requireActivity().showSystemBars()
        LocalBroadcastManager.getInstance(requireActivity()).apply {
            registerReceiver(lazyPanelB.value, IntentFilter("video_action_receiver"))
            registerReceiver(controlsLazy.value, IntentFilter("preview_capture_result"))
            registerReceiver(lazyPanelM.value, IntentFilter("merge_bookmark_result"))
            registerReceiver(highlightListReceiver.value, IntentFilter("list_highlight_result"))
            registerReceiver(gameToUserReceiver.value, IntentFilter("game_to_user_update_receiver"))
            registerReceiver(lazyTags.value, IntentFilter("weight_lifting_score_receiver"))
            registerReceiver(highlightReceiver.value, IntentFilter("orientation_update_receiver"))
            if(isSimplePlayer==false){
                registerReceiver(bookmarkListReceiver.value, IntentFilter("bookmark_list_result"))
                registerReceiver(insertBookmarkReceiver.value, IntentFilter("insert_bookmark_result"))
                registerReceiver(insertBookmarkReceiver2.value, IntentFilter("insert_bookmarkroaster_receiver"))
                registerReceiver(clockReceiver.value, IntentFilter("snipreels_list_receiver"))
                registerReceiver(customTagReceiver.value, IntentFilter("custom_tag_receiver"))
                registerReceiver(deleteBookmarkReceiver.value, IntentFilter("delete_bookmark_receiver"))
                registerReceiver(bookmarkReceiver.value, IntentFilter("session_list_result"))
                AppHelpers.registerReceiver("create_whiteboard_receiver", this, createWhiteboardReceiver.value)
                AppHelpers.registerReceiver("update_whiteboard_receiver", this, overlayLazy.value)
                AppHelpers.registerReceiver("whiteboard_delete_result", this, cameraReceiver.value)
                AppHelpers.registerReceiver("list_stat_homeandaway_teams_receiver", this, lazyLabel.value)
                AppHelpers.registerReceiver("highlight_reel_available_receiver", this, highlightReelAvailableReceiver.value)
                AppHelpers.registerReceiver("volleyball_json_report_receiver", this, downloadReceiver.value)
                AppHelpers.registerReceiver("tennis_json_report_receiver", this, errorReceiver.value)
            }

        }

        hasSnipsObserver = false
        cameraSwitchPending = false
        // Initialize adapters if they are still null
        if (bookmarkAdapter == null) bookmarkAdapter = BookmarkAdapter(requireContext())
        // Adapters survive pause and resume but not onDestroyView, which nulls them; they are
        // recreated only when missing.
        if (adapter == null) adapter = SessionAdapter(this, requireContext(), 0)
        if (bottomBinding!!.recyclerView.layoutManager == null) {
            bottomBinding!!.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        if (bottomBinding!!.recyclerView.adapter == null) {
            bottomBinding!!.recyclerView.adapter = bookmarkAdapter
        }
        // The game is read from the database on every resume; a null game gives the default
        // scorecard branch and the argument game name.
        game = dbRepository?.getGameById(gameId)
        val rowC = binding!!.syncBookmarks
        // This check only logs whether the live game is today (gameDate in seconds, times 1000 for
        // ms); the sync button is hidden in every case just after.
        if (isLiveStream && game?.game_public != 1
            && Utils.canManageGame(
                requireContext(),
                getPreferences().getInt("user_id", 0),
                game
            )
        ) {
            android.util.Log.d(
                tag, "onResume: was this game today ? " + DateUtils.isToday(
                    (game?.gameDate?.toLong() ?: 0L) * 1000
                )
            )
        }
        rowC.visibility = View.GONE
        // Registered on each resume and paired with the removals in onPause.
        FirebaseUtil.setFirebaseGameToUserListener(WeakReference(requireContext()), gameId.toString())

        // Condition for Which sport is Running
        when (game?.category) {
            SportType.WEIGHT_LIFTING.code    -> FirebaseUtil.setFirebaseWeightLiftingScoreCardListener(WeakReference(requireContext()), gameId.toString())
            SportType.BASKETBALL.code        -> FirebaseUtil.setFirebaseBasketBallScoreCardListener(WeakReference(requireContext()), gameId.toString())
            SportType.BASEBALL.code          -> FirebaseUtil.setFirebaseBaseBallScoreCardListener(WeakReference(requireContext()), gameId.toString())
            SportType.VOLLEYBALL.code        -> FirebaseUtil.setFirebaseVolleyBallScoreCardListener(WeakReference(requireContext()), gameId.toString())
            SportType.TENNIS.code            -> FirebaseUtil.setFirebaseTennisScoreCardListener(WeakReference(requireContext()), gameId.toString())
            SportType.FOOTBALL.code          -> FirebaseUtil.setFirebaseFootBallScoreCardListener(WeakReference(requireContext()), gameId.toString())
            else                             -> FirebaseUtil.setFirebaseDefaultScoreCardListener(WeakReference(requireContext()), gameId.toString())
        }

        // Set title
        bottomBinding!!.titleLabel.text = "Entire Game Video - ${game?.name ?: gameName}"
        // Controls are enabled only when a player already exists at this point.
        updateControlsEnabled(player != null)
        if (isSimplePlayer && contentType === VideoViewMode.GAMEVIDEO) {
            binding!!.indicatorView.visibility = View.GONE
            binding!!.iconViewThree.visibility = View.GONE
        }

        if (!isSimplePlayer) {
            getSessionInfo()
            context
        }

        // setOn… replaces any earlier listener, so repeated resumes don't stack handlers.
        playerView.setOnTouchListener(TouchRouter(this, 7))
        playSlow2x.setOnCheckedChangeListener(PlaySpeedCheckListener(this, 0))
        playFast2x.setOnCheckedChangeListener(PlaySpeedCheckListener(this, 1))

        stepBackBtn.setOnClickListener(PlayerControlClickListener(this, 7))
        stepForwardBtn.setOnClickListener(PlayerControlClickListener(this, 8))
        nextVideoBtn.setOnClickListener(PlayerControlClickListener(this, 9))
        prevVideoBtn.setOnClickListener(PlayerControlClickListener(this, 10))
        backBtn.setOnClickListener(PlayerControlClickListener(this, 11))

        binding!!.secondActionView.setOnClickListener(PlayerControlClickListener(this, 12))
        // State shared with the seek bar touch handling
        val timeBarTouchState = Ref.ObjectRef<Any?>()
        timeBar.setOnTouchListener(TimelineTouchListener(4, timeBarTouchState, this))

        (binding!!.inputField as android.widget.CompoundButton).setOnCheckedChangeListener(CheckedChangeRouter(binding!!, 5))
        binding!!.extraView.setOnClickListener(PlayerControlClickListener(this, 0))
        binding!!.indicatorView.setOnClickListener(PlayerControlClickListener(this, 1))
        binding!!.iconViewThree.setOnClickListener(PlayerControlClickListener(this, 2))
        binding!!.actionLayout.setOnClickListener(PlayerControlClickListener(this, 3))
        binding!!.syncBookmarks.setOnClickListener(PlayerControlClickListener(this, 4))
        bottomBinding!!.titleLabel.setOnClickListener(PlayerControlClickListener(this, 5))
        bottomBinding!!.subtitleLabel.setOnClickListener(PlayerControlClickListener(this, 6))
        bottomBinding!!.radioGroup.setOnCheckedChangeListener(RadioCheckedHandler(this, 1))
        // Initialize player
        if (isSimplePlayer) {
            // The simple player skips getSessionInfo, so its player is built here.
            initializePlayer()
            resetTimeBarMargin()
        }
        if (footballAdapter == null) {
            footballAdapter = PlayerSelectAdapter(requireActivity(), this)
        }
        if (bookmarkAdapter2 == null) {
            bookmarkAdapter2 = BookmarkTagAdapter(requireActivity(), this)
        }
       if (bookmarksRepository == null) {
            bookmarksRepository = RoasterAdapter(requireActivity(), this)
        }
        // For the game's sport the matching list is emptied, the scorecard read once, and both the
        // score and scorecard LiveData observed with the view's lifecycle. Results go to
        // ScoreboardLambda with the code paired to each observer.
        if (!isSimplePlayer) {
                when (game?.category) {
                    SportType.WEIGHT_LIFTING.code -> {
                        bookmarkList.clear()
                        val liveData = dbRepository?.getWeightliftingScorecardLiveDataByGameId(gameId)
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(7, ScoreboardLambda(this, 7)));
                    }
                    SportType.BASKETBALL.code -> {
                        playerList.clear()
                        val liveData = dbRepository?.getBasketballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getBasketballScoreLiveData(gameId)
                        basketballScorecard = dbRepository?.getBasketballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(8, ScoreboardLambda(this, 8)))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(9, ScoreboardLambda(this, 9)));
                    }

                    SportType.BASEBALL.code -> {
                        teamList.clear()
                        val liveData = dbRepository?.getBaseballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getBaseballScoreLiveData(gameId)
                        baseballScorecard = dbRepository?.getBaseballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(10, ScoreboardLambda(this, 10)))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(11, ScoreboardLambda(this, 11)));
                    }

                    SportType.VOLLEYBALL.code -> {
                        cameraList.clear()
                        val liveData = dbRepository?.getVolleyballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getVolleyballScoreLiveData(gameId)
                        volleyballScorecard = dbRepository?.getVolleyballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(12, ScoreboardLambda(this, 12)))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(13, ScoreboardLambda(this, 13)));
                    }

                    SportType.TENNIS.code -> {
                        sessionList.clear()
                        val liveData = dbRepository?.getTennisScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getTennisScoreLiveData(gameId)
                        tennisScorecard = dbRepository?.getTennisScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(14, ScoreboardLambda(this, 14)))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(15, ScoreboardLambda(this, 15)));
                    }

                    SportType.FOOTBALL.code -> {
                        playerItems.clear()
                        val liveData = dbRepository?.getFootballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getFootbballScoreLiveData(gameId)
                        footballScorecard = dbRepository?.getFootballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(3, ScoreboardLambda(this, 3)))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(4, ScoreboardLambda(this, 4)));
                        }

                    else -> {
                        highlightList.clear()
                        val liveData = dbRepository?.getDefaultGameScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getDefaultGameScoreLiveData(gameId)
                        defaultScorecard = dbRepository?.getDefaultGameScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(5, ScoreboardLambda(this, 5)))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(6, ScoreboardLambda(this, 6)));
                    }
                }
             }

        dbRepository?.getWhiteBoardsUpdatesByGameId()?.observe(viewLifecycleOwner, LiveDataObserver(1, ScoreboardLambda(this, 1)));

        // Restart tracking when the state is 3 and no job is running
        if (pendingSeekMs == 3 && trackingJob == null) {
            android.util.Log.d(tag, "onResume: restarting tracking job")
            // The job is kept, so the non-null job prevents any later restart through this
            // check.
            trackingJob = CoroutineScope(Dispatchers.Main).launch {
                LoadGameCoroutine(this@VideoPlayerFragment2).run()
            }
        }

    }

    /**
     * When set, the next bookmark refresh selects selectedBookmarkIndex once and clears the flag;
     * it is kept across instance state.
     */
    var isEditTag: Boolean = false
    // The piece holding these read as 0s while minBufferMs is 3000, which DefaultLoadControl
    // refuses (max below min); they take the phone player's buffer durations.
    val maxBufferMs = 15_000
    /**
     * ms buffered before playback starts; DefaultLoadControl requires it to be at most
     * minBufferMs.
     */
    val bufferForPlaybackMs: Int = 1500
    /**
     * ms buffered before playback resumes after a stall; same bound as above.
     */
    val bufferForPlaybackAfterRebufferMs: Int = 500
    /**
     * Length of the playing bookmark in ms, set by playBookmark; the loop pauses once the elapsed
     * time exceeds it.
     */
    var bookmarkDuration = 0.0
    // The camera (uniqueId) whose sessions play, which a camera change sets as currentCameraId.
    var selectedSessionId: Int
        get() = currentCameraId
        set(value) { currentCameraId = value }
    /**
     * Keeps the snips tab from opening on its own when own snips arrive while snips are already
     * listed.
     */
    @JvmField var bottomLocked = false

    val bookmarks: Any? by lazy {
        bottomBinding
    }
    val controlsLazy2: Any? by lazy {
        bottomBinding
    }

    val lazyHomeScore: Any? by lazy {
        defaultGameScore
    }

    val bookmarkHolder: Any? by lazy {
        bottomBinding
    }

    /**
     * Saves the keys that onViewStateRestored reads back. The saved url list is the current,
     * possibly single-camera, streamUrls, which the restore treats as the original list.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putStringArrayList("playbackUrls", streamUrls)
        savedInstanceState.putInt("gameId", gameId)
        savedInstanceState.putInt("defaultCameraId", currentCameraId)
        savedInstanceState.putString("gameName", gameName)
        savedInstanceState.putInt("current_playing_index", selectedBookmarkIndex)
        // Always false, so a restored fragment runs as the full player.
        savedInstanceState.putBoolean("isSimplePlayer", false)
        savedInstanceState.putBoolean("is_edit_tag", isEditTag)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result from the database fetches the home and away stat teams from the server.
        if (dbRepository?.getStatTeamsByGameId(gameId) == null) {
            restClient?.listStatHomeAndAwayTeams(gameId, ListStatHomeAndAwayTeamsCallback(requireContext()))
        }
        // An observer that does nothing still keeps this LiveData active while the view is
        // started.
        dbRepository?.getStatTeamsByGameIdLiveData(gameId)?.observe(viewLifecycleOwner) { }
    }


    /**
     * Runs after onViewCreated and before onResume, so the restored game id and urls are the ones
     * onResume works with. The game name must have been saved; getString!! throws otherwise.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            originalStreamUrls = savedInstanceState.getStringArrayList("playbackUrls")!!
            streamUrls = ArrayList()
            streamUrls.addAll(originalStreamUrls)
            gameId = savedInstanceState.getInt("gameId")
            gameName = savedInstanceState.getString("gameName")!!
            selectedBookmarkIndex = savedInstanceState.getInt("current_playing_index")
            isSimplePlayer = savedInstanceState.getBoolean("isSimplePlayer")
            isEditTag = savedInstanceState.getBoolean("is_edit_tag")
        }
    }


    /**
     * Selects or clears every bookmark in the delete list and shows that list as the adapter's
     * selection.
     */
    override fun onSelectAllChanged(isChecked: Boolean) {
        bmControl.selectDeselectAllBookmarks(isChecked)
        bookmarkAdapter?.let { it.setSelectedItems(bmControl.deletedBookMarkList) }
    }

    /**
     * Replaces any open dialog with the edit dialog for the selected bookmark. Its date and
     * duration must be set (!!), and the index must be valid in bookmarkListWithSession.
     */
    fun onShowBookmarkDialog() {
        runIfFragmentActive {
            dismissDialog()
            val currentPlayerItem =
                bmControl.bookmarkListWithSession[selectedBookmarkIndex]
            val currentPosition =
                (currentPlayerItem.second as BookmarksItem).bookmarkDate!!.toDouble()
            val duration = (currentPlayerItem.second as BookmarksItem).duration!!.toDouble()
            mediaHelper = getMediaHelper()?.createMomentsEditDialog2(
                requireActivity(),
                selectedSessionId,
                currentPosition,
                duration,
                binding!!.iconViewTwo as ImageView,
                true,
                this,
                gameId
            )
        }
    }

    fun dismissDialog() {
        mediaHelper?.dismiss()
    }

    /**
     * Team snips are shown only while their tab is checked; either way the bottom controls are
     * checked and the session list redrawn.
     */
    override fun onTeamSnipsLoaded(t: List<BookmarksItem>, bookmarkCustomTags: List<BookmarkTagMapping>) {
        if (bottomBinding!!.bookmarksRadio.isChecked) {
            bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))
            refreshBookmarks(t)
        }
        verifyBottomControls()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Builds a new ExoPlayer with a 3 s minimum and 15 s maximum buffer and exact seeking,
     * attaches it to the view and adds PortraitVideoPlayerListener, which handles readiness and
     * the deferred seek. changeCameraSession and getSessionInfo call it.
     */
    fun initializePlayer() {
        // The companion flag is cleared before it is read below, so players start paused.
        autoPlayEnabled = false
        val httpDataSourceFactory = DefaultDataSource.Factory(
            requireContext()
        )

        val mediaSourceFactory = DefaultMediaSourceFactory(httpDataSourceFactory)
        val defaultTrackSelector = DefaultTrackSelector(
            requireActivity()
        )
        // Allocations come in 1 MiB segments (1 shl 20 bytes) and are trimmed on reset. With time
        // not prioritized, the byte limit can stop loading before the minimum duration is
        // buffered.
        val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 1 shl 20))
            .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
        ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(defaultTrackSelector)
            .build().also {
            player = it
            runIfFragmentActive {
                it.playWhenReady = autoPlayEnabled
                DispatchCallback(10, this@VideoPlayerFragment2, it).invoke(this)
            }
            // EXACT makes seeks land on the requested time rather than the nearest sync frame,
            // which keeps bookmark starts precise.
            it.setSeekParameters(SeekParameters.EXACT)
        }
        playerView.player = player
        playerView.requestFocus()
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.setShowMultiWindowTimeBar(true)

        // Starts at item 0, then steps forward once per mediaItems entry.
        player!!.seekTo(0, 0)

        for (i in mediaItems.indices) {
            player!!.seekToNext()
        }

        // Added last, after the view and seek setup.
        player!!.addListener(PortraitVideoPlayerListener(this))
    }


    /**
     * Needs a player and the control bar binding; the icon switches to the resume image.
     */
    fun pausePlayback() {
        player!!.pause()
        (binding!!.extraView as ImageView).setImageResource(R.drawable.ic_play_resume_com)
    }

    /**
     * With the snips tab open the list is shown. Otherwise a non-empty list opens that tab when
     * not locked, or when locked only if bmControl has no own snips yet.
     */
    override fun onMySnipsLoaded(list: List<BookmarksItem>, bookmarkCustomTags: List<BookmarkTagMapping>) {
        if (bottomBinding!!.snipsRadio.isChecked) {
            bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))
            refreshBookmarks(list)
        } else {
            if (!list.isNullOrEmpty() && !bottomLocked) {
                bottomBinding!!.snipsRadio.performClick()
            } else if (bmControl.mySnipsList.isEmpty() && !list.isNullOrEmpty() && bottomLocked) {
                bottomBinding!!.snipsRadio.performClick()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun createTaggedBookmarkAt(timeMs: Long) {
        // timeMs / 1000 is integer division: 65 900 ms becomes second 65 before the timeline
        // conversion.
        val requestedGameMs =
            PlaybackUtils.computeTimelinePosition(requireContext(), gameId, sessionItems, (timeMs / 1000).toDouble()).toLong()
        // The seek offset is stored and playback paused before the dialog opens.
        saveSeekPosition()
        pausePlayback()
        if (getMediaHelper() != null) {
            // Create mode: false and id 0 mark a new bookmark at the timeline position, for the
            // current camera, flagged 1 when a global bookmark is selected.
            DialogHelper.showBookmarkTagDialog(
                activity as FragmentActivity,
                gameId,
                false,
                0,
                requestedGameMs,
                selectedSessionId,
                if (isGlobalBookmarkSelected()) 1 else 0
            )
        }
    }

    /**
     * Plays a bookmark as a range on the current camera: start = mapped (bookmarkDate − duration),
     * end = mapped bookmarkDate, both in seconds times 1000. Example: date 600, duration 15 mapped
     * 1:1 gives bar 585 000..600 000 ms and bookmarkDuration 15 000. If the end is not covered by
     * this camera, no playback happens and the user only gets a toast when no other camera holds
     * the bookmark.
     */
    fun playBookmark(position: Int, bookmarkItem: BookmarksItem) {
        this@VideoPlayerFragment2.selectedBookmarkIndex = position
        Log.d(tag, "playBookMark: " + bookmarkItem.id)
        val filteredSessions: List<SessionItem> = sessionItems
            .filter { it.uniqueId!!.toInt() == selectedSessionId }

        // Without a date or duration nothing plays, though the index is already updated.
        if (bookmarkItem.bookmarkDate == null || bookmarkItem.duration == null) return

        Log.d(
            tag,
            "playBookMark: Bookmark date ${bookmarkItem.bookmarkDate} and duration ${bookmarkItem.duration}"
        )
        val seekTimeMs: Double = (PlaybackUtils.resolveSessionOffset(
            requireActivity(),
            gameId,
            filteredSessions,
            bookmarkItem.bookmarkDate!! - bookmarkItem.duration!!
        ).first).toDouble() * 1000

        this@VideoPlayerFragment2.selectedBookmarkIndex = position
        // The action icon shows copy while the copy tab is checked and duplicate otherwise; both
        // paths re-enable the layout that selectBookmark dimmed.
        if (bottomBinding!!.copyRadio.isChecked) {
            binding!!.actionLayout.apply {
                alpha = 1F
                binding!!.iconViewTwo.setImageResource(R.drawable.ic_copy_file)
                isEnabled = true
            }
        } else {
            binding!!.actionLayout.apply {
                alpha = 1F
                binding!!.iconViewTwo.setImageResource(R.drawable.duplicate_snip)
                isEnabled = true
            }
        }
        binding!!.iconViewThree.apply {
            visibility = View.VISIBLE
        }
        (binding!!.indicatorView as ImageView).apply {
            visibility = View.VISIBLE
            isEnabled = true
            setAlpha(1F)
        }
        binding!!.iconViewThree.isEnabled = true
        binding!!.iconViewThree.alpha = 1F


        val playerResult = PlaybackUtils.resolveSessionOffset(
            requireActivity(),
            gameId,
            filteredSessions,
            bookmarkItem.bookmarkDate!!
        )
        val playerTimeMs: Double = (playerResult.first).toDouble() * 1000

        Log.d(
            tag,
            "bookmarkItemClickHandle: player start time = $seekTimeMs and player time = $playerTimeMs"
        )
        requireContext().logToDatabase(
            "FramgentVideoPlayer: playBookMark",
            LogCategory.DEBUG,
            "bookmark id = ${bookmarkItem.id.toString()}, player start time = $seekTimeMs,  and player end time = ($playerTimeMs, ${playerResult.second})"
        )

        if(playerResult.second) {
            timeBar.max = playerTimeMs.toInt()
            timeBar.min = seekTimeMs.toInt()
            bookmarkStartMs = seekTimeMs.toDouble()
            bookmarkDuration = (playerTimeMs-seekTimeMs)
            // Live: finds the item that contains the start. durationsMs [300000, 400000] with a
            // start of 585 000 lands in item 1 at 285 000 ms; a start beyond all items seeks
            // nowhere.
            if(isLiveStream) {
                var accumulatedDuration = 0L
                for((index, duration) in durationsMs.withIndex()) {
                    if((accumulatedDuration + duration) > seekTimeMs) {
                        var seekTime = seekTimeMs - accumulatedDuration
                        if(seekTime.toInt() < 0) {
                            seekTime = 0.0
                        }
                        player!!.seekTo(index, seekTime.toLong())
                        player!!.play()
                        break
                    } else {
                        accumulatedDuration += duration
                    }
                }
            } else {
                // A recorded game seeks on the single item.
                player!!.seekTo(seekTimeMs.toLong())
                player!!.play()
            }
            if(bottomBinding!!.bookmarkRecycler.adapter != null) {
                (bottomBinding!!.bookmarkRecycler.adapter as BookmarkAdapter)
                    .selectItem(bookmarkItem)
            }
        } else {
            // Other cameras that carry the same bookmark are collected; none means the toast.
            val bookmarkSessionList = mutableListOf<Any?>()
            for (entry in this@VideoPlayerFragment2.bmControl.bookmarkListWithSession) {
                val pair = entry as Pair<*, *>
                if(pair.second == bookmarkItem && (pair.first as Number).toInt() != selectedSessionId) {
                    bookmarkSessionList.add(entry)
                }
            }
           if(bookmarkSessionList.isEmpty()) {
                context?.showToastAsync("Bookmark not found", false)
            }
        }
     }

    /**
     * A String is played as a url in the dialog player, and a WhiteboardItem opens the delete
     * dialog; both pause the main player.
     */
    override fun onResult(obj: Any?) {
        if (obj is String) {
            getMediaHelper()?.showVideoPlayerDialog(requireActivity(),
                obj, null )
            pausePlayback()
        }
        if(obj is WhiteboardItem) {
            getMediaHelper()?.showDeleteWhiteboardDialog(requireActivity(), obj)
            pausePlayback()
        }
    }

    /**
     * The tab group shows in every mode except the whole-game view.
     */
    fun updateViewForMediaType(mediaViewType: VideoViewMode?) {
        if (mediaViewType == VideoViewMode.GAMEVIDEO) {
            bottomBinding!!.tabGroup.visibility = View.GONE
        } else {
            bottomBinding!!.tabGroup.visibility = View.VISIBLE
            verifyBottomControls()
        }
    }


    /**
     * Toggles a roster mapping in the roster adapter; null does nothing.
     */
    override fun onRoasterMappingClick(roleCardListItem: RoasterUserMapping?) {
        roleCardListItem?.let {
            bookmarksRepository?.toggleSelection(roleCardListItem)
        }
    }

    /**
     * Posts ZoomAnimator with the start time, the easing curve and the view's current matrix, so
     * the transform animates over the following frames. Requires a TextureView surface.
     */
    fun animateSurfaceTransform() {
        val initialTransform: Matrix = playerView.matrix

        val interpolator = AccelerateDecelerateInterpolator()
        val startTime = System.currentTimeMillis()

        // Get reference to the TextureView
        val textureView = playerView.videoSurfaceView as TextureView

        playerView.post(
            ZoomAnimator(startTime, interpolator, this, initialTransform, textureView, 0)
        )
    }
    var playbackSpeed = 1.0f
    /**
     * Created once on first read; null without a context, in which case playBookmark(item) has
     * nothing to dismiss.
     */
    private val footballHolder: Lazy<PopupWindow?> = lazy { context?.let { PopupWindow(it) } }

    /**
     * Opens the tag dialog to edit an existing bookmark at the current playback time. Overlays are
     * hidden first and the seek offset is saved. The time is game-wide, e.g. live item 2 with
     * [60000, 60000] and 5 000 ms gives 125 000 ms, so second 125. item and its gameId and id must
     * be non-null.
     */
    fun playBookmark(item: BookmarksItem?) {


        footballHolder.value?.dismiss()
        lazyDivider.value?.hide()

        getBookmarkItems()?.hideContentLayout()

        getSnipReelControl()?.hideContent()
        getTimelineControl()?.hideContent()
        getOverlayControl()?.hideContent()
        getPlayerControl()?.hideContent()
        getBottomControl()?.hideContent()

        getTabControl()?.hideContent()

        saveSeekPosition()
        var currentPosition = player!!.currentPosition

        if (isLiveStream) {
            var totalDurationBefore = 0L
            for (i in 0 until player!!.currentMediaItemIndex) {
                totalDurationBefore += durationsMs[i]
            }
            currentPosition += totalDurationBefore
        }
        val timeInMs = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems,
            (currentPosition / 1000).toDouble()
        )

        if (getMediaHelper() != null) {
            DialogHelper.showBookmarkTagDialog(
                requireActivity(),
                item!!.gameId!!,
                true,
                item.id!!, timeInMs.toLong(),
                currentCameraId,
                if (isGlobalBookmarkSelected()) 1 else 0,
            )
        }

    }

    /**
     * Needs a player and the control bar binding; the icon switches to the pause image.
     */
    fun resumePlayback() {
        player!!.play()
        (binding!!.extraView as ImageView).setImageResource(R.drawable.ic_pause_play)

    }

    /**
     * The list source is rebuilt for the open tab and shown sorted by id, while refreshBookmarks
     * sorts by bookmarkDate.
     */
    fun updateTagFilter(myFilter: Boolean) {
        this.bookmarkMode = myFilter
        updateBookmarkSource()
        bookmarkAdapter?.setBookmarksWithNumbers(
            bmControl.availableBookmarkList.sortedBy { it.id },
            bookmarkMode
        )
    }

    /**
     * Stores the position inside the current item, not the game-wide one, or 0 without a player;
     * onCreate resets both values.
     */
    private fun saveSeekPosition() {
        val prefs = getPreferences().edit()
        prefs.putBoolean("pref_restore_seek", true)
        prefs.putLong("pref_restore_seek_offset", player?.currentPosition ?: 0L)
        prefs.apply()

    }


    /**
     * With the stats tab closed: a non-empty list while controls are disabled opens the tab. An
     * empty list or enabled controls opens it only when own and team snips are empty and the list
     * has entries. With the tab open the stat snips are shown.
     */
    override fun onStatSnipsLoaded(
        bookmarks: List<BookmarksItem>,
        bookmarkCustomTags: List<BookmarkTagMapping>,
    ) {

        if (!bottomBinding!!.statsRadio.isChecked) {
            if ((bookmarks.isNullOrEmpty() || controlsEnabled)) {
                if (bmControl.mySnipsList.isEmpty()) {
                    if (bmControl.teamsSnipsList.isEmpty() && !bookmarks.isNullOrEmpty()) {
                        bottomBinding!!.statsRadio.performClick()
                    }
                }
            }else{
                bottomBinding!!.statsRadio.performClick()

            }
        } else {
            bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))
            refreshBookmarks(bookmarks)
        }

        adapter?.notifyDataSetChanged()
    }

    override fun onPlayerSelected(player: Players?) {
        player?.let { footballAdapter?.toggleSelection(it) }
    }

    /**
     * Sets bmControl's available list and tag mappings from the checked tab, then recomputes the
     * unavailable bookmarks. A checked id that matches none of the three tabs changes nothing.
     */
    fun updateBookmarkSource() {
        when (bottomBinding!!.radioGroup.checkedRadioButtonId) {
            bottomBinding!!.mySnipsRadio.id -> {
                bmControl.availableBookmarkList = bmControl.mySnipsList
                bmControl.bookmarkCustomTags =
                    dbRepository?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                bmControl.setLiveStream(isLiveStream)
                bmControl.getUnavailableBookmarkList()
            }

            bottomBinding!!.teamsRadio.id -> {
                bmControl.availableBookmarkList = bmControl.teamsSnipsList
                bmControl.bookmarkCustomTags =
                    dbRepository?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                bmControl.setLiveStream(isLiveStream)
                bmControl.getUnavailableBookmarkList()
            }

            bottomBinding!!.statsRadio.id -> {
                if (teamFilter == TeamFilter.HOME) {
                    bmControl.availableBookmarkList = bmControl.homeBookmarkList
                } else if (teamFilter == TeamFilter.AWAY) {
                    bmControl.availableBookmarkList = bmControl.awayBookmarkList
                } else {
                    // ALL merges home and away lists; distinct() keeps a bookmark found in both
                    // once, by equals.
                    val list: ArrayList<BookmarksItem> = ArrayList()
                    list.addAll(bmControl.homeBookmarkList)
                    list.addAll(bmControl.awayBookmarkList)
                    if (list.distinct().isNotEmpty()) {
                        bmControl.availableBookmarkList =
                            list.distinct() as MutableList<BookmarksItem>
                    } else {
                        bmControl.availableBookmarkList = ArrayList()
                    }
                }
                bmControl.bookmarkCustomTags =
                    dbRepository?.getAllStatCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>

                loadStatTeams()

                bmControl.setLiveStream(isLiveStream)
                bmControl.getUnavailableBookmarkList()
            }
        }
    }

    /**
     * Sends a new reel with the selected tag mappings, the custom tags and the distinct reel
     * entries; nothing is sent without a rest client.
     */
    fun createSnipsReel(name: String) {

        reelBookmarks = (bookmarkAdapter2?.selectedMappings ?: ArrayList<Any?>()) as ArrayList<Any?>

        restClient?.createSnipsReels(
            name, snipReel, false, false, gameId, reelBookmarks as List<BookmarkTagMapping?>, customTags as List<RoasterUserMapping?>,
            reelList.distinct() as List<String>, 1, 0
        )

    }

    /**
     * Asks the server for the game's bookmarks and their roster mappings again (their receivers
     * reload the lists), then runs onRequested.
     */
    fun fetchBookmarks(onRequested: () -> Unit) {
        restClient?.getBookMarksList(gameId)
        restClient?.listBookmarkRoaster(gameId)
        onRequested()
    }

    /** The custom tags or roster mappings were listed again (PortraitCustomTagReceiver): the bookmark list is rebuilt with them. */
    fun refresh() {
        refreshBookmarks(bmControl.availableBookmarkList)
    }

    /**
     * Shows the list oldest first with numbers and tag mappings. In edit-tag mode an out-of-range
     * index falls back to 0 (size 3 with index 5 gives 0), that bookmark is selected and the flag
     * cleared.
     */
    private fun refreshBookmarks(bookmarks: List<BookmarksItem>) {
        bookmarkAdapter?.apply {
            listener = this@VideoPlayerFragment2
            setBookmarksWithNumbers(bookmarks.sortedBy { it.bookmarkDate }, bookmarkMode)
            setTagMappings(bmControl.bookmarkCustomTags)
        }
        if (isEditTag) {
            if (bookmarks.size <= selectedBookmarkIndex) {
                selectedBookmarkIndex = 0
            }
            if (bookmarks.isNotEmpty()) {
                selectBookmark(selectedBookmarkIndex, bookmarks[selectedBookmarkIndex])
                isEditTag = false
            }
        }

        // The unavailable bookmarks are recomputed after every refresh.
        bmControl.setLiveStream(isLiveStream)
        bmControl.getUnavailableBookmarkList()
    }

    /**
     * Creates a bookmark at player time ts, made game-wide for live playback. Offline mode stores
     * it locally on the IO dispatcher; otherwise it is sent to the server with the tab, camera and
     * tag type.
     */
    override fun createBookmarkAt(ts: Long) {

        var timeInMs = ts
        // Live example: item 1 with durationsMs [60000] and ts 4 500 gives 64 500; indices without
        // a duration add 0.
        if (isLiveStream) {
            var totalDurationBefore = 0L
            for (i in 0 until player!!.currentMediaItemIndex) {
                totalDurationBefore += if (i < durationsMs.size) durationsMs[i] else 0L
            }
            timeInMs += totalDurationBefore
        }

        // Whole seconds go into the timeline conversion (64 500 ms becomes 64), and 2 is added to
        // its result.
        timeInMs =
            2 + PlaybackUtils.computeTimelinePosition(
                requireContext(),
                gameId,
                sessionItems,
                (timeInMs / 1000).toDouble()
            )
                .toLong()

        // "tag_type" 2 marks an instant tag and 1 a private one; any other value is neither.
        val isInstant =
            getPreferences().getInt("tag_type", 0) == 2
        val isPrivate =
            getPreferences().getInt("tag_type", 0) == 1

        NoopHelper.logToDatabase(
            requireContext(),
            "FragmentPortraitVideoPlayer: createBookmark",
            LogCategory.DEBUG,
            "Creating bookmark with time $timeInMs, isOffline=${getPreferences().getBoolean("pref_offline_mode", false)}"
        )

        if (getPreferences().getBoolean("pref_offline_mode", false)) {
            CoroutineScope(Dispatchers.IO).launch {
                insertBookmarkCoroutine(Ref.DoubleRef().also { it.element = timeInMs.toDouble() })
            }
        } else {
            Log.d(tag, "createBookmark: $timeInMs")
            restClient?.addBookmark(
                selectedTab,
                gameId,
                timeInMs,
                "0",
                "",
                false,
                currentCameraId,
                if (isPrivate) 1 else 0,
                if (isInstant) 1 else 0,
                0,
            )
        }

    }

    /**
     * Shows the updated list with its tag mappings. The bottom list is hidden when the list is
     * empty and shown with its content otherwise; in edit-tag mode the selected bookmark is played
     * once.
     */
    override fun onBookmarkTagsUpdated(
        bookmarks: List<*>,
        bookmarkCustomTags: ArrayList<*>,
    ) {
        @Suppress("UNCHECKED_CAST") val availableBookmarkList = bookmarks as List<BookmarksItem>
        bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))

        refreshBookmarks(availableBookmarkList)


        if (!(availableBookmarkList.isNullOrEmpty())) {
            bottomBinding!!.root.visibility = View.VISIBLE
            bottomBinding!!.contentLayout.visibility = View.VISIBLE
        } else {
            bottomBinding!!.root.visibility = View.VISIBLE
            bottomBinding!!.contentLayout.visibility = View.VISIBLE

            // With no bookmarks, the teams tab is hidden for users outside a home organization.
            if ((!getPreferences().getBoolean("is_home_org", false))) {
                bottomBinding!!.teamsRadio.visibility = View.GONE
            }
        }
        // Sets the list again in the order received, after refreshBookmarks sorted it by date.
        bookmarkAdapter?.apply {
            listener = this@VideoPlayerFragment2
            setBookmarksWithNumbers(availableBookmarkList, bookmarkMode)
        }

        if (availableBookmarkList.isNullOrEmpty()) {
            bottomBinding!!.root.visibility = View.GONE
        } else {
            bottomBinding!!.root.visibility = View.VISIBLE
            bottomBinding!!.contentLayout.visibility = View.VISIBLE
        }
        if (isEditTag && availableBookmarkList.isNotEmpty()) {
            selectBookmark(selectedBookmarkIndex, availableBookmarkList[selectedBookmarkIndex])
            isEditTag = false
        }
    }

    /**
     * Records the mode for the playback loop and switches the labels. BOOKMARKS highlights the
     * left label, sets the texts to -1/+1, shows the tabs and plays the selected bookmark. Every
     * other mode highlights the right label and uses -3/+3.
     */
    fun setPlayerMode(mode: VideoViewMode) {
        contentType = mode

        when (mode) {
            VideoViewMode.BOOKMARKS -> {
                binding!!.valueText.text = "-1"
                binding!!.hintText.text = "+1"
                bottomBinding!!.leftLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.blue_entire_game_label,
                        requireContext()
                    )
                )
                bottomBinding!!.rightLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.colorDarkGreyDim1,
                        requireContext()
                    )
                )
                updateViewForMediaType(contentType)

                // Without available bookmarks the mode still changes but nothing plays; otherwise
                // selectedBookmarkIndex must be valid.
                if (bmControl.availableBookmarkList.isNullOrEmpty()) return
                val bookmark = bmControl.availableBookmarkList[selectedBookmarkIndex]
                selectBookmark(selectedBookmarkIndex, bookmark)
            }

            else -> {

                binding!!.valueText.text = "-3"
                binding!!.hintText.text = "+3"

                bottomBinding!!.leftLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.colorDarkGreyDim1,
                        requireContext()
                    )
                )
                bottomBinding!!.rightLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.blue_entire_game_label,
                        requireContext()
                    )
                )


            }
        }
    }

    @JvmField
    var isLoading = false

    /**
     * Only stores the flag; no view changes here.
     */
    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun onBookmarkSelected(position: Int, bookmark: BookmarksItem) = selectBookmark(position, bookmark)

    override fun onDismiss(bookmark: BookmarksItem?) = onShowBookmarkDialog()

    /**
     * Companion values are shared by every instance of the fragment and outlive each one.
     */
    companion object {

        /**
         * The portrait player for one camera session; the arguments are the keys onCreateView
         * reads, the session urls becoming "playbackUrls".
         */
        @JvmStatic
        fun newInstance(
            gameId: Int, launchWithView: Int, gameName: String?, sessions: ArrayList<SessionItem?>,
            isLive: Boolean, seekTo75: Boolean, cameraId: Int
        ): VideoPlayerFragment2 = VideoPlayerFragment2().apply {
            // "isSimplePlayer" is not written, so getBoolean gives false and the fragment runs as
            // the full player.
            arguments = Bundle().apply {
                putInt("gameId", gameId)
                // The camera id is stored under "launch_with_view"; the launchWithView parameter
                // is not written.
                putInt("launch_with_view", cameraId)
                putString("gameName", gameName)
                putStringArrayList("playbackUrls", ArrayList(sessions.mapNotNull { it?.url }))
                putBoolean("is_live", isLive)
                putBoolean("seek_to_75", seekTo75)
            }
        }

        var isDynamicPlayer = false

        var isRawStreamingVideo = false

        // initializePlayer sets this to false before reading it, so every player built there
        // starts paused.
        @JvmField var autoPlayEnabled = true

        // Opens the system screen where the user can allow drawing over other apps
        fun openOverlayPermissionSettings(fragment: VideoPlayerFragment2) {
            // Started with startActivity, so no result comes back to the fragment, unlike the
            // request-code-0 launches in the scorecard methods.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                AppHelpers.buildUri("package:", fragment.requireActivity().applicationContext.packageName)
            )
            fragment.requireActivity().startActivity(intent)
        }

        // Code inside the class reaches the instance property of the same name, not this one.
        @JvmField
        var isFirstResume = true

        // Set by animateViewExit and cleared when the re-entry slide ends. Being in the companion,
        // it persists across view recreation and instances.
        var isBottomBindingHidden = false
        @JvmField val LOG_CONFIG = FragmentFactory(3, 0)

        // Gate for animateViewReEntry, which clears it before animating.
        @JvmField
        var shouldAnimateReEntry = false

        var isDebugOverlayShown = false
        // Set to true by onPause.
        var isOpenFirst = true
    }
}

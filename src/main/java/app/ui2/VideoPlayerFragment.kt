/*
 * Plays a game's camera sessions in ExoPlayer, lists the game's bookmarks and plays each one as a
 * bounded range, switches cameras, filters bookmarks by tag, roster, colour and team, and keeps
 * per-sport score overlays in step with playback. onCreateView binds the views, reads the
 * arguments and builds BookmarkControl, whose list callbacks feed the bookmark adapter. onResume
 * registers receivers and a Firebase scorecard listener, wires the numbered click listeners and
 * loads the sessions, which creates the player; onPause and onDestroyView undo this.
 * runProgressLoop polls every 100 ms to redraw the seek bar and labels for contentType and to pick
 * the current score entry.
 */
package app.ui2

import app.ui.listeners.DispatchCallback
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
import app.binding.AudioSheetBinding
import app.binding.BookmarkSheetBinding
import app.binding.BottomSheetBinding
import app.binding.ControlsBinding
import app.binding.FootballScoreBinding
import app.binding.FooterBinding
import app.binding.GameBinding
import app.binding.PlayerScreenBinding
import app.binding.StatsBinding
import app.binding.TennisOverlayBinding
import app.binding.VideoTrimBinding
import app.binding.BookmarkHolder
import app.binding.SnipTypeSelectionBinding
import app.listeners.AudioListener
import app.listeners.BaseListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkListener
import app.listeners.BookmarkFilterListener
import app.listeners.ClockListener
import app.listeners.ControlListener
import app.listeners.DialogResultListener
import app.listeners.DismissListener
import app.listeners.DrawListener
import app.listeners.ProgressListener
import app.listeners.SelectionListener
import app.listeners.TagListener
import app.listeners.TeamSelectListener
import app.stats.MarkerPosition
import app.stats.PlaybackState
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.binding.TagItemBinding
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToLong


import android.graphics.Color
import android.util.Log
import androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import app.download2.PlaybackUtils
import app.download2.roundTimeToLong
import app.download2.runIfAdded
import app.download2.runIfFragmentActive
import app.heartbeat.FragmentFactory
import app.ui4.PlayerSelectAdapter
import app.ui4.SnipReelFilterAdapter
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.WhiteboardItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay


import android.annotation.SuppressLint
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RadioButton
import androidx.media3.common.C
import com.garlato.snipbackai.data.BookmarkTagMapping
import app.ui4.BookmarkTagAdapter
import app.ui4.RoasterAdapter
import app.stats.LogCategory
import app.analytics.NoopHelper
import app.download2.showToastAsync
import app.player.AudioPreviewHolder
import kotlin.math.max


import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.binding.HomeAwayPanelBinding
import app.binding.DialogSelectReelBinding
import app.ui4.SessionAdapter
import com.garlato.snipbackai.utils.Utils
import kotlin.Lazy


import androidx.appcompat.widget.AppCompatTextView
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.RoasterUserMapping
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference


import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download2.HighlightReelRestoreData
import app.ui.listeners.OwnerDialogShowListener
import app.stats.ShareMode
import app.ui4.AudioDeviceAdapter
import com.google.gson.Gson
import com.garlato.snipbackai.data.AudioOut.AudioDevice
import com.garlato.snipbackai.data.UserOrganizationItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.widget.CheckBox
import app.overlay.StatReportPopup
import app.overlay.TennisStatOverlay
import app.stats.AudioDeviceType
import app.ui.MultiPermissionListener
import app.ui3.CancelDialogClickListener
import app.ui3.DialogShowListener
import app.ui4.ActionCallback
import app.ui4.PreviewPhotosAdapter
import com.karumi.dexter.Dexter


import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import com.garlato.snipbackai.views.DrawView
import com.wang.avi.AVLoadingIndicatorView
import app.binding.ScoreCardBinding
import app.download2.showSystemBars
import app.download2.updateUndoRedoButtons
import android.content.BroadcastReceiver
import android.content.pm.PackageManager
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui4.PlayerListAdapter
import app.ui4.TeamAdapter
import app.stats.SportType
import com.garlato.snipbackai.firebase.FirebaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui4.TimelineTouchListener
import android.content.IntentFilter
import android.os.Build
import app.touch.TouchRouter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import app.ui3.LiveDataObserver
// Left out (not in the tree): import parcel.ParcelReader
import android.content.SharedPreferences
import app.download2.buildGameKey as getSessionFileName
import app.download2.getThemeDrawable
import app.listeners.BookmarkEditListener
import app.ui.DialogHelper
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import java.io.File


import app.ui.FullScreenProgressDialog
import com.garlato.snipbackai.data.Players
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.garlato.snipbackai.data.SnapshotCaptureData
import java.io.FileOutputStream


import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import android.text.InputFilter
import androidx.appcompat.widget.AppCompatEditText
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import app.overlay.BaseballScoreboardOverlay
import app.overlay.ScoreboardOverlay
import app.overlay.StatReportDialog
import app.ui4.ExposureGameClickHandler
import android.graphics.Matrix
import androidx.recyclerview.widget.DiffUtil
import app.diff.BookmarkDiffCallback
import app.download2.CaptureFolder
import app.overlay.DefaultGameScoreboardOverlay
import app.overlay.FloatingCommentOverlay
import app.overlay.FootballScoreboardOverlay
import app.overlay.TennisScoreboardDialog
import app.overlay.VolleyballScoreDialog
import app.overlay.WeightliftingResultDialog
import com.garlato.snipbackai.firebase.AnalyticsUtils
import app.listeners.CheckListener
import app.callbacks.CreateReelListener
import app.listener.VisibilityListener

/**
 * Implements the bookmark, tag, audio, team, selection and reel listener interfaces, so the
 * adapters, dialogs and BookmarkControl built with this fragment call back into the methods below.
 * The class is open, and so are layoutId, the receivers and the overlays, so a subclass can put
 * its own in their place.
 */
open class VideoPlayerFragment : Fragment(),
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
    ClockListener,
    ControlListener,
    ProgressListener,
    SelectionListener,
    BaseListener,
    BookmarkEditListener,
    CheckListener,
    CreateReelListener {

    /**
     * changeCameraStream sets this to true just before it builds the replacement player.
     */
    var isSeeking: Boolean = false
    var selectedPlayerIndex: Int = 0
    /**
     * Holds the snip-reel list adapter: onSnipReelClick toggles a reel in it, and
     * showReelPickerDialog shows it when the picker is not for highlights.
     */
    var controlsBinding: SnipReelAdapter? = null
    var selectedTeamIndex: Int = 0
    /**
     * Range bar of BOOKMARK_EDIT mode. runProgressLoop reads its selected maximum, and
     * resetBookmarkSelection removes it from the edit layout and sets this back to null.
     */
    var rangeSeekbar: RangeSeekbarCustom? = null
    var selectedStatIndex: Int = 0
    var bookmarkSheetBinding: BookmarkSheetBinding? = null
    /**
     * Lower bound of the seek bar in BOOKMARK_EDIT mode, in the same milliseconds as the player
     * position; rangeEnd is the upper bound.
     */
    var rangeStart: Double = 0.0
    var audioSheetBinding: AudioSheetBinding? = null
    /**
     * Team list of the share dialog. showShareGameDialog creates it, onTeamSelected toggles rows
     * in it, and getSelectedIds joins the ids of its selected teams when isFromLive is set.
     */
    @JvmField var statsBinding: TeamAdapter? = null
    var rangeEnd: Double = 0.0
    /**
     * Player chips of the filter sheet, made once in onResume. onPlayerSelected2 toggles a player
     * in it and passes its selectedPlayers to filterBookmarks.
     */
    @JvmField var gameBinding: PlayerSelectAdapter? = null
    /**
     * changeCameraStream clears this and then stores the bookmark it was given, if any, so a
     * camera switch without a bookmark leaves it null.
     */
    @JvmField var pendingBookmark: BookmarksItem? = null
    var menuPopup: PopupWindow? = null
    /** The whiteboard's tool, colour, stroke, text and shape popups and the player, lineup and event popups, closed before the menu opens. */
    var toolsPopup: PopupWindow? = null
    var colorPopup: PopupWindow? = null
    var strokePopup: PopupWindow? = null
    var textPopup: PopupWindow? = null
    var shapePopup: PopupWindow? = null
    var playerPopup: PopupWindow? = null
    var lineupPopup: PopupWindow? = null
    var eventPopup: PopupWindow? = null
    /** While set, the player's menu does not open (VideoPlayerControlClickListener kind 0). */
    var isPopupDisabled = false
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
    /**
     * hideControls slides the top and bottom bars away only while this is true; otherwise that
     * method only resets the video scaling.
     */
    @JvmField var isOverlayShown: Boolean = false
    var highlightsAdapter: HighlightsAdapter? = null
    var footballScorecard: FootballScorecard? = null
    var bookmarksAdapter: BookmarksAdapter? = null
    var mediaIndex: Int = 0
    var footballScore: FootballScore? = null
    /**
     * Snip-type radio group (my, player, staff and stat snips). The checked button decides the
     * list onSnipTypeSelected loads, the tag query in buildTagList, the copy button's icon in
     * playBookmark and setControlsEnabled, and the reel type in onReelNameEntered.
     */
    @JvmField var adapter2: SnipTypeSelectionBinding? = null
    /**
     * Position in milliseconds that runProgressLoop seeks to inside selectedStreamIndex when
     * autoGameEndEnable is set on a live game and no seek is pending. onDestroyView resets it to
     * 0.
     */
    var lastSeekTime: Long = 0
    /**
     * Setting this to true makes runProgressLoop leave its loop at the start of its next pass.
     */
    @JvmField var isFinished: Boolean = false
    @JvmField var gameItem: GameItem? = null
    /**
     * Output picker of showAudioOutDialog; choosing a device in onAudioDeviceSelected cancels it.
     */
    var audioDialog: Dialog? = null
    /**
     * Camera popup; onPopupItemSelected dismisses it before switching the stream.
     */
    var popupWindow: PopupWindow? = null
    var defaultGameScorecard: DefaultGameScorecard? = null
    /**
     * Audio popup, dismissed whenever a bookmark is clicked.
     */
    var audioPopupWindow: PopupWindow? = null
    var homeAwayStats: ListStatHomeAndAwayTeamsData? = null
    /**
     * Volume kept while muted. The Mute entry stores the player volume here before setting it to
     * 0, and every output device choice writes this value back to the player.
     */
    @JvmField var savedVolume: Float = 0f
    /**
     * Timer of schedulePeriodicRefresh; onPause cancels, purges and drops it.
     */
    var refreshTimer: Timer? = null
    lateinit var controlsBottomSheetBehavior: BottomSheetBehavior<*>
    var whiteboardCaptureControl: WhiteboardCaptureControl? = null
    /**
     * onCreateView builds this and stores the same object in bmControl, so both names reach one
     * BookmarkControl; most methods read it as bmControl.
     */
    lateinit var bookmarkControl: BookmarkControl
    var isDragging: Boolean = false
    /**
     * Lets onPlayerSnipsLoaded push player snips to the list. Inside the class this instance
     * property is the one read, not the companion flag of the same name.
     */
    var isSelecting: Boolean = false
    /**
     * Refreshing mode. onPlaybackStateChanged sets it; onSnipTypeSelected then merges home and
     * away stat snips, and the adapter receives it in updateBookmarks and as showDelete in
     * onFilteredBookmarks, where it also keeps the checked items.
     */
    var isAdapterRefreshing: Boolean = false
    /**
     * Delete mode: staff snips refresh the list, and onBookmarkAction toggles bookmarks for
     * deletion, only while it is set. It shadows the companion flag of the same name.
     */
    var isDeleteMode: Boolean = false
    @JvmField var snipReel: SnipReelItem? = null
    /**
     * Chooses what getSelectedIds joins: the share dialog's selected teams when true, its selected
     * players when false.
     */
    @JvmField var isFromLive: Boolean = false
    var bottomSheetBinding: TagItemBinding? = null
    var pollTimer: Timer? = null
    var audioProgress = 0
    /**
     * Compared with clipDurations in runProgressLoop's one-time seek: the jump waits until
     * gameType - 1 is at most the last clip index.
     */
    var gameType: Int = 0
    /**
     * Audio filter flag passed to every filterBookmarks call and sent with a saved reel;
     * onSnipReelSelected takes it from the chosen reel.
     */
    var audioSelected: Boolean = false
    /**
     * Coroutine on the main dispatcher running SessionStarter. onResume starts it only when
     * lastCameraId is 3 and no job exists, and onPause and onDestroyView cancel it and set it back
     * to null.
     */
    @JvmField var trackingJob: Job? = null
    /**
     * Read from the "is_live" argument. When true, the player position is per clip, so the code
     * adds up clipDurations before the current media item to get a position on the whole stream.
     */
    var isLive: Boolean = false
    var weightliftingScorecard: WeightliftingScorecardItem? = null
    /**
     * Length of the playing bookmark in milliseconds, set by playBookmark. runProgressLoop shows
     * it as the total time and pauses once the elapsed time passes it.
     */
    var bookmarkDuration: Double = 0.0
    var baseballScore: BaseballScore? = null
    var isPlaying: Boolean = false
    var basketballScore: BasketballScore? = null
    @JvmField var bookmarkFilter: TeamAdapter? = null
    var volleyballScore: VolleyballScore? = null
    var starredBookmarkId: Int? = null
    var tennisScore: TennisScore? = null
    /**
     * Start of the playing bookmark in milliseconds on the player's timeline, set by playBookmark.
     * In BOOKMARKS mode it is the seek bar's minimum and is subtracted from the position for the
     * elapsed label.
     */
    var bookmarkOffset: Double = 0.0
    var defaultGameScore: DefaultGameScore? = null
    /**
     * Game duration in milliseconds as used here: the game seek bar's maximum and total label in
     * runProgressLoop, the source of live session durations, and the argument of
     * downloadBookmarks. onDestroyView sets it to 0.
     */
    var bookmarkTime: Double = 0.0
    /**
     * The screen's ExoPlayer. initPlayer creates it, changeCameraStream releases it and builds
     * another, and onDestroyView releases it and sets it to null, which also ends runProgressLoop.
     */
    @JvmField var player: ExoPlayer? = null
    /**
     * changeCameraStream stores the new camera's session offset here in milliseconds: an offset of
     * 42.5 s is stored as 42500.0.
     */
    @JvmField var lastSeekSeconds: Double = 0.0
    var clipCount: Int = 0
    /**
     * Taken from the "seek_to_75" argument. On a live game runProgressLoop uses it once to jump 1
     * ms into the last clip when the duration is known and enough clips exist; while it is set,
     * the auto game end step skips its own seekTo.
     */
    var isSeekPending: Boolean = false
    var isActive: Boolean = false
    var binding: PlayerScreenBinding? = null
    /**
     * Set by initPlayer. When loadSessionInfo finds a player already present, it pauses playback
     * while this is true and starts it otherwise.
     */
    var isInitialized = false
    var bottomControlsBinding: VideoTrimBinding? = null
    var isUploadPending = false
    /**
     * updateVideoLayout moves the top and bottom bars only while this is true.
     */
    @JvmField var isBasketballLoaded = false
    var footballBinding: FootballScoreBinding? = null
    /**
     * Player position in milliseconds across all media items. runProgressLoop writes it on every
     * pass, and onDestroyView resets it to 0 when it releases the player.
     */
    @JvmField var currentPositionMs: Long = 0
    /**
     * onResume shows the MP4 icon on the source toggle when this is true and the HLS icon
     * otherwise.
     */
    var isBaseballLoaded = false
    /**
     * Reel spinner adapter of the filter sheet; onSnipReelSelected marks the chosen reel in it and
     * redraws it.
     */
    var footerBinding: SnipReelFilterAdapter? = null
    @JvmField var currentCount: Int = 0
    var isVolleyBallLoading = false
    var tennisOverlayBinding: TennisOverlayBinding? = null
    /**
     * Loaded in onCreateView and played on the still capture button by captureFrame.
     */
    var blinkAnimation: Animation? = null
    var touchStartOffset: Float = 0f
    /**
     * Index into bmControl.availableBookmarkList of the bookmark in use. It is saved with the
     * instance state and used to reopen a bookmark after a tag edit. Several readers index the
     * list with it directly, so it has to stay inside the list.
     */
    @JvmField var selectedBookmarkIndex: Int = 0

    /**
     * Log tag built from the class's canonical name; it is nullable because canonicalName can
     * return null.
     */
    @JvmField val logTag: String? = VideoPlayerFragment::class.java.canonicalName
    /**
     * Clips of the game. changeCameraStream rebuilds clipDurations from the entries whose uniqueId
     * is the new camera.
     */
    var snipsItems: ArrayList<SnipsItem> = ArrayList()
    /**
     * Created in onCreateView and handed to bmControl through setStreamUrls. changeCameraStream
     * and loadSessionInfo clear and refill it, and onSaveInstanceState saves it only once it
     * exists.
     */
    lateinit var streamUrls: ArrayList<String>
    /**
     * Sessions of the game from loadSessionInfo, each camera listed once more as an AI view when
     * it has a ball-tracking URL. Timeline conversions filter it by uniqueId == currentCameraId.
     */
    val sessionItems: ArrayList<SessionItem> = ArrayList()
    /**
     * Colour filter codes "1" to "5", one per checked colour box. onSnipReelSelected rebuilds it
     * from the reel's colors, and every filterBookmarks call passes it on.
     */
    val allBookmarks: ArrayList<String> = ArrayList()
    /**
     * Tag mappings of the reel being edited. onSnipReelSelected fills it from the reel's
     * customTagId list, and onReelNameEntered replaces it with the tag adapter's current selection
     * before saving.
     */
    var selectedBookmarks: ArrayList<BookmarkTagMapping> = ArrayList()
    /**
     * All users from the repository, shown as the share dialog's player list by
     * showShareGameDialog.
     */
    @JvmField var userList: List<Players> = ArrayList()
    /**
     * Teams of the stored org_id, loaded by showShareGameDialog for the share dialog's team tab.
     */
    @JvmField var teamList: List<TeamItem?> = ArrayList()
    /**
     * Output choices for the picker: a Mute entry first, then only attached outputs of the listed
     * types. audioDeviceInfos holds every attached output, so onAudioDeviceSelected matches the
     * two lists by device type.
     */
    val audioDevices: ArrayList<AudioDevice> = ArrayList()
    val audioDeviceInfos: ArrayList<AudioDeviceInfo> = ArrayList()
    /**
     * initPlayer calls seekToNext once per entry of this list after seeking to item 0.
     */
    var mediaItems: ArrayList<Any> = ArrayList()
    // Share-dialog choices written by RadioCheckListener and read by DialogActionListener.
    @JvmField var snipReelVisibility: Int = 0
    @JvmField var highlightSelected: Int = 0
    @JvmField var statSnipsSelected: Int = 0
    // Audio-tag progress timer (MultiActionClickListener schedules on it).
    var timer: Timer? = null
    // Side-panel slide state written by PlayerVisibilityRunnable.
    @JvmField var controlsShown: Boolean = false
    @JvmField var animationFinished: Boolean = false
    @JvmField var controlsHidden: Boolean = false
    @JvmField var hidingControls: Boolean = false
    // Snip-type popup and MP4/HLS source state of VideoPlayerControlClickListener.
    var snipsTypePopup: PopupWindow? = null
    var isHlsPlaying: Boolean = false
    var isSourceSwitched: Boolean = false
    // Names the helpers use for gameItem and the repository.
    val game: GameItem? get() = gameItem
    val dbRepository: DBRepository? get() = repository
    // Reel picker list of the filter sheet: entry 0 is the "Select Snipreel" placeholder
    // (GameActionClickListener fills it, ItemSelectListener reads it by spinner position).
    val snipReels: ArrayList<SnipReelItem> = ArrayList()
    /**
     * Read-only name for snipReels; both reach the same list.
     */
    val snipReelItems: ArrayList<SnipReelItem> get() = snipReels
    // Text of the player's search box (SearchTextWatcher stores it, the search button sends it).
    @JvmField var searchQuery: String = ""
    // Set once the preview tiles of the game video were requested (PlaybackListener).
    @JvmField var previewTilesRequested: Boolean = false
    /**
     * Roster entries of the reel being edited, found by userKey for reels whose global is 3 and by
     * userId otherwise; they are sent with createSnipsReels.
     */
    @JvmField var selectedRosterUsers: ArrayList<RoasterUserMapping> = ArrayList()
    /**
     * Roster built by buildTagList on the stat path: one entry per jersey number that matches a
     * player of the chosen side's last stats entry.
     */
    @JvmField var roasterUsers: ArrayList<RoasterUserMapping> = ArrayList()
    /**
     * Buffer limits handed to DefaultLoadControl in initPlayer: keep at least 3 s and at most 15 s
     * buffered, start once 1.5 s are loaded, and resume after a rebuffer once 0.5 s are loaded.
     */
    val minBufferMs: Int = 3_000
    val maxBufferMs: Int = 15_000
    val bufferForPlaybackMs: Int = 1500
    val bufferForPlaybackAfterRebufferMs: Int = 500
    var gameName: String? = null
    var audioStreamId: String = ""
    /**
     * Both are -1 until set. gameId comes from the "gameId" argument for a full player and from
     * the saved state after recreation.
     */
    var tournamentId: Int = -1
    var gameId: Int = -1
    /**
     * Written to player.deviceVolume whenever a Bluetooth, USB, wired or built-in output is chosen
     * in onAudioDeviceSelected.
     */
    var currentIndex = -1
    var markerPosition: MarkerPosition = MarkerPosition.NONE
    var pendingIndex = -1
    var playbackSpeed: Float = 1.0f
    /**
     * Media item index for live playback. runProgressLoop skips forward from it and then stores
     * the item it ends on; live setup and onDestroyView set it to 0.
     */
    var selectedStreamIndex: Int = 0
    /**
     * Length in milliseconds of each live clip in item order, and offsets are sums of these: with
     * [60000, 60000, 45000], item 2 at 5000 ms is 125000 ms into the stream. changeCameraStream
     * rebuilds it, and addClipDuration appends to it.
     */
    @JvmField val clipDurations: ArrayList<Long> = ArrayList()
    var scaleFactor: Float = 1.0f
    @JvmField var touchPoint: PointF? = null
    @JvmField val isRequestPending = AtomicBoolean(false)
    @JvmField
    var isLoading: Boolean = false
    @JvmField var isControlsVisible: Boolean = false
    /**
     * onMySnipsLoaded pushes the loaded list to the adapter only while this is true. This instance
     * property is read here, not the companion firstLoad.
     */
    var firstLoad = true
    var playbackState: PlaybackState = PlaybackState.STOPPED
	/**
	 * Read from "isSimplePlayer". A simple player skips the gameId and gameName arguments, the
	 * session list and the game-only receivers, and creates its player directly in onResume.
	 */
	@JvmField var isSimplePlayer: Boolean = false
    /**
     * Side used by the stat snips list and the roster: HOME shows home bookmarks and isHome 1
     * mappings, AWAY the away ones. onReelNameEntered gives a staff reel on the home side tab 1.
     */
    var teamSide: TeamFilter = TeamFilter.HOME
    @JvmField var lastFormattedTime: String = ""
    var isScoreVisible = true
    val density = 5.0f
    /**
     * Each of these lazies calls ComponentFactory with its kind number the first time .value is
     * read and keeps the result; the lazy(ServiceFactory(...)) ones use the ServiceFactory object
     * itself as the initializer.
     */
    val gameViewModel = lazy { ComponentFactory(16, this)() }

    init {
        lazy { ComponentFactory(25, this)() }
    }

    val markerItems: ArrayList<Any> = ArrayList()
    val reportItems: ArrayList<Any> = ArrayList()
    /**
     * Mode of the player. Only updateStepButtons assigns it, and runProgressLoop,
     * setControlsEnabled, applySessionPreferredView and onResume branch on it.
     */
    var contentType: VideoViewMode = VideoViewMode.GAMEVIDEO
    val snipViewModel = lazy { ComponentFactory(9, this)() }
    val bookmarkTagAdapter = lazy(ServiceFactory(this, 2))
    val playerListAdapter = lazy(ServiceFactory(this, 1))
    /**
     * CaptureFolder read through lazyProgressView. captureFrame does nothing while it is null, and
     * loadSessionInfo builds the paths of local AI files from its path.
     */
    val statsViewModel: CaptureFolder?
        get() = lazyProgressView.value
    val rosterViewModel = lazy { ComponentFactory(20, this)() }
    val teamViewModel = lazy { ComponentFactory(19, this)() }
    val tagViewModel = lazy { ComponentFactory(12, this)() }
    val reelViewModel = lazy { ComponentFactory(13, this)() }
    val userViewModel = lazy { ComponentFactory(18, this)() }
    val streamViewModel = lazy { ComponentFactory(17, this)() }
    val uploadViewModel = lazy { ComponentFactory(14, this)() }
    var teamAdapter: TeamAdapter? = null
    val highlightViewModel = lazy { ComponentFactory(15, this)() }
    val whiteboardViewModel = lazy { ComponentFactory(0, this)() }
    val sessionAdapter = lazy(ServiceFactory(this, 6))

    // Turning the phone upright on a portrait camera's session opens the portrait player.
    open val orientationReceiver: Lazy<BroadcastReceiver> = lazy { ComponentFactory(28, this)() as BroadcastReceiver }

    val previewPhotosAdapter = lazy { ComponentFactory(6, this)() }
    var playerSelectAdapter: PlayerSelectAdapter? = null
    val audioViewModel = lazy { ComponentFactory(24, this)() }
    val roasterAdapter = lazy(ServiceFactory(this, 3))
    val cameraViewModel = lazy { ComponentFactory(21, this)() }
    val shareViewModel = lazy { ComponentFactory(23, this)() }
    val tournamentViewModel = lazy { ComponentFactory(27, this)() }
    val scoreAdapter = lazy(ServiceFactory(this, 9))
    val statAdapter = lazy(ServiceFactory(this, 10))
    val highlightReelAdapter = lazy(ServiceFactory(this, 8))
    open val settingsViewModel: Lazy<Any?> = lazy { ComponentFactory(22, this)() }
    val downloadViewModel = lazy { ComponentFactory(8, this)() }
    var audioAdapter: PreviewPhotosAdapter? = null
    val markerAdapter = lazy(ServiceFactory(this, 5))
    var tagCount: Int = 0
    var zoomCount: Int = 0
    /**
     * Reading clipUrls before assignment throws. contentDurations starts empty (the live snips
     * observer adds to it before any player is prepared); runProgressLoop reads it whenever the
     * player has more than one item.
     */
    lateinit var clipUrls: ArrayList<String>
    @JvmField var contentDurations: ArrayList<Long> = ArrayList()
    var autoGameEndEnable: Boolean = false
    /**
     * Progress dialog of startWhiteboardCapture, created once and reused; dismissDialog hides it.
     */
    var dialog: FullScreenProgressDialog? = null
    var isEditing: Boolean = false
    var fullscreen: Boolean = false
    var progressJob: Job? = null
    var isTagEnabled: Boolean = false
    var isForward: Boolean = false
    var isReverse: Boolean = false
    var volleyCount: Int = 0
    var originalMediaItems: ArrayList<Any> = ArrayList()
    var pendingUrl: String? = null
    var isDirty = false

    // The basketball stat report that ScoreboardUpdater(19) shows is the one its reply fills.
    val analysisOverlay =
         lazy { getStatReportDialog() }
    /**
     * LazyThreadSafetyMode.NONE skips locking. The receiver is first read in onResume and again in
     * onPause, and both run on the main thread.
     */
    open val bookmarkListReceiver: Lazy<BroadcastReceiver> = lazy(LazyThreadSafetyMode.NONE) {
        PhoneBookmarkListReceiver(this)
    }

    /**
     * Like the other lazies that build from context or activity with let, a first read while
     * detached stores null and keeps it for the fragment's lifetime; otherwise the CaptureFolder
     * is built from the context.
     */
    val lazyProgressView =
        lazy { context?.let { CaptureFolder(it) } }

    /**
     * Built with requireActivity, so a first read while detached throws. runProgressLoop and the
     * overlay methods read it through getWeightliftingResultDialog.
     */
    open val weightliftingResultDialogLazy: Lazy<WeightliftingResultDialog?> = lazy(LazyThreadSafetyMode.NONE) {
        WeightliftingResultDialog(requireActivity(), this)
    }

    open val commentOverlayLazy: Lazy<FloatingCommentOverlay?> = lazy { activity?.let { FloatingCommentOverlay(it) } }
    /**
     * Captures the player position once, as an Int, at the first read; player must be non-null at
     * that moment.
     */
    val currentIndexLazy = lazy { player!!.currentPosition.toInt() }

    /**
     * Runs until isFinished is set, the player is released or the binding is gone, waiting 100 ms
     * between passes, so the screen updates about ten times a second. Each pass computes the
     * position across media items and redraws the seek bar and labels for contentType. Unless the
     * shared isPaused flag is set, it also picks the score entry for the timeline marker and
     * refreshes that sport's overlay. It writes views, so it must run on the main thread.
     */
    suspend fun runProgressLoop() {
        // Returns at once when called before initPlayer.
        if (player == null) return

        while (!isFinished) {
            val playerRef = player ?: break

            // Offset of the current media item inside the whole multi-item timeline
            val totalMultiWindowPosition = if (playerRef.mediaItemCount > 1) {
                val currentPlayerWindowIndex = player!!.currentMediaItemIndex
                var offsetMs: Int = 0
                // Adds up the lengths of the items before the current one. Live games take them
                // from clipDurations and others from contentDurations, and a missing index adds 0.
                // Example: live, clipDurations [60000, 45000, 30000], current item 2: offset =
                // 60000 + 45000 = 105000.
                for (i2 in 0 until currentPlayerWindowIndex) {
                    offsetMs += (if (isLive && i2 < clipDurations.size) {
                        clipDurations[i2].toInt()
                    } else {
                        if (i2 >= contentDurations.size) 0 else contentDurations[i2].toInt()
                    })
                }
                offsetMs
            } else 0
            // Position on the whole stream: 4200 ms into item 2 of that example gives 105000 +
            // 4200 = 109200.
            currentPositionMs = (player!!.currentPosition + totalMultiWindowPosition)
            // Goes through seconds and roundTimeToLong and back, so the labels show whole seconds:
            // 109200 ms becomes a multiple of 1000 such as 109000.
            val currentPosMs = (roundTimeToLong(currentPositionMs / 1000.0)) * 1000L
            val totalDurationMs = (roundTimeToLong(bookmarkTime / 1000.0) * 1000L)
            // UTC is used so that a millisecond count formats as elapsed time: 109000 ms shows as
            // 00:01:49. HH is hour of day, so 24 hours or more start again at 00.
            val formatter = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.of("UTC"))
            // onDestroyView sets binding to null, which ends the loop here.
            val binding = binding ?: break
            val seekBar = binding.seekBar
            if (contentType == VideoViewMode.GAMEVIDEO) {
                // In game mode the bar runs from 0 to bookmarkTime, with the position in
                // milliseconds as progress.
                seekBar.max = bookmarkTime.toInt()
                seekBar.min = 0
                seekBar.progress = currentPositionMs.toInt()
                val currentTime = formatter.format(Instant.ofEpochMilli(currentPosMs))
                val durationTime = formatter.format(Instant.ofEpochMilli(totalDurationMs))
                binding.totalPlayerTime.text = durationTime
                binding.currentPlayerTime.text = currentTime

                // Runs once each time autoGameEndEnable is set on a live game. It calls seekToNext
                // selectedStreamIndex + 1 times (index 2 gives three calls); then, unless a seek
                // is pending, it seeks to lastSeekTime inside selectedStreamIndex, records the
                // item it ends on and clears the flag.
                if (isLive && autoGameEndEnable) {
                    val skipCount = selectedStreamIndex
                    if (skipCount >= 0) {
                        for (i in 0..skipCount) {
                            player!!.seekToNext()
                        }
                    }

                    if (!isSeekPending) {
                        Log.d(logTag, "onPlaybackStateChanged: new item detected, seeking to $lastSeekTime")
                        player!!.seekTo(selectedStreamIndex, lastSeekTime)
                    }

                    selectedStreamIndex = player!!.currentMediaItemIndex
                    autoGameEndEnable = false
                    Log.d(logTag, "onPlaybackStateChanged: total max duration $bookmarkTime")
                }

                // One-time jump 1 ms into the last clip for a seek_to_75 launch. It waits for a
                // known duration and for enough clips: with gameType 3, gameType - 1 = 2 needs
                // clipDurations.lastIndex of at least 2, that is, three clips.
                if (isLive && isSeekPending && bookmarkTime > 0.0 && gameType - 1 <= clipDurations.lastIndex) {
                    player!!.seekTo(clipDurations.lastIndex, 1L)
                    Log.d(logTag, "onPlaybackStateChanged: seeking to 75%")
                    isSeekPending = false
                }
            } else if (contentType == VideoViewMode.BOOKMARKS) {
                // Elapsed time inside the bookmark, 0 while the position is before bookmarkOffset
                // or the offset is negative. Example: offset 115000, duration 10000, position
                // 120400 gives 5400, shown as 00:00:05; once it passes 10000, playback pauses.
                var elapsedMs = 0L
                if (currentPositionMs - roundTimeToLong(bookmarkOffset) >= 0L && bookmarkOffset >= 0.0) {
                    elapsedMs = currentPositionMs - roundTimeToLong(bookmarkOffset)
                }
                val currentTime = formatter.format(Instant.ofEpochMilli(elapsedMs))
                val durationTime = formatter.format(Instant.ofEpochMilli(roundTimeToLong(bookmarkDuration)))
                binding.totalPlayerTime.text = durationTime
                binding.currentPlayerTime.text = currentTime
                // min and max are written only when they differ, so an unchanged bookmark does not
                // reset the bar on every pass.
                if (seekBar.min != bookmarkOffset.toInt()) {
                    seekBar.min = bookmarkOffset.toInt()
                }
                if (seekBar.max != bookmarkOffset.toInt() + bookmarkDuration.toInt()) {
                    seekBar.max = bookmarkOffset.toInt() + bookmarkDuration.toInt()
                }
                seekBar.progress = currentPositionMs.toInt()
                if (elapsedMs > bookmarkDuration) {
                    pausePlayback()
                }
            } else if (contentType == VideoViewMode.BOOKMARK_EDIT) {
                val currentTime = formatter.format(Instant.ofEpochMilli(currentPosMs))
                binding.currentPlayerTime.text = currentTime

                rangeSeekbar?.let { r ->
                    val selectedZoneTextMs = roundTimeToLong(r.h(r.context.obtainStyledAttributes(
                        r.attrs,
                        R.styleable.RangeSeekbarCustom
                    )).toDouble())

                    binding.totalPlayerTime.text = formatter.format(Instant.ofEpochMilli(selectedZoneTextMs))

                    if (currentPositionMs >= (r.selectedMaxValue.toLong() - 500)) {
                        pausePlayback()
                    }

                    seekBar.min = rangeStart.toInt()
                    seekBar.max = rangeEnd.toInt()
                    seekBar.progress = currentPositionMs.toInt()

                    // The edit layout's current-position view must be a CrystalSeekbar, or this
                    // cast throws; apply() is called after the new start value is set.
                    val seekbar = bottomControlsBinding!!.currentPlayingSeekbar as CrystalSeekbar
                    seekbar.setMinStartValue(currentPositionMs.toFloat())
                    seekbar.apply()
                }
                // Recolours the game name from lastFormattedTime on every edit-mode pass.
                updateUrlTextColor()

            } else {
                // Any other mode only moves the progress and updates both labels, leaving min and
                // max as they are.
                seekBar.progress = currentPositionMs.toInt()

                binding.currentPlayerTime.text = formatter.format(Instant.ofEpochMilli(currentPosMs))
                val durationTime = formatter.format(Instant.ofEpochMilli(totalDurationMs))
                binding.totalPlayerTime.text = durationTime
            }

            // On a live game, each session's duration follows bookmarkTime in seconds (90000 ms
            // gives 90.0) unless it is already set and equals createdDate + bookmarkTime.
            if (isLive) {
                sessionItems.forEach { sessionItem ->
                    if (sessionItem.duration == 0.0 || sessionItem.duration == null || (sessionItem.duration != ((sessionItem.createdDate ?: 0.0) + bookmarkTime))) {
                        sessionItem.duration = bookmarkTime / 1000.0
                    }
                }
            }

            // requireContext throws if the fragment is detached while the loop is still running.
            val ctx = requireContext()
            val sheetGameId = gameId
            // Only the sessions of the camera being played (currentCameraId) feed the timeline
            // position. The position is passed in seconds.
            val sessionItemsFiltered = sessionItems.filter { s ->
                s.uniqueId == currentCameraId
            }
            // Position on the game timeline for the current camera's sessions. Every score list
            // below is matched against this value, not against the player position.
            val currentTimelineMarker =
                PlaybackUtils.computeTimelinePosition(ctx, sheetGameId, sessionItemsFiltered, currentPositionMs / 1000.0)
            // Overlays are left alone while the shared isPaused flag is set, that is, from onPause
            // until the next onResume.
            if (!isPaused) {
                // Weightlifting entries cover time ranges. The dialog opens if it is hidden while
                // the fragment is visible, and the entry is searched again only when the marker
                // leaves the current scoreFromTime..scoreToTime range. With a current entry of
                // 100..160 and marker 170, the first entry with from ≤ 170 ≤ to is taken, or null.
                if (weightliftingList.isNotEmpty()) {
                    val viewModel = getWeightliftingResultDialog()
                    if (viewModel?.isShowing == false && this@VideoPlayerFragment.isVisible) {
                        toggleResultOverlay()
                    }

                    val current = weightliftingScorecard
                    if (current == null || (current.scoreToTime ?: 0.0) < currentTimelineMarker || currentTimelineMarker < (current.scoreFromTime ?: 0.0)) {
                        weightliftingScorecard = weightliftingList.firstOrNull {
                            currentTimelineMarker <= (it.scoreToTime ?: 0.0) &&
                                    (it.scoreFromTime ?: 0.0) <= currentTimelineMarker
                        }
                        refreshPlaybackState()
                    }
                }
                // The other sports take the last entry, in list order, whose scoringTime is before
                // the marker. With entries at 10, 40 and 90 in that order and marker 50 it is 40;
                // before 10 it is null. List order decides, so a list out of time order gives a
                // different pick.
                if (baseballList.isNotEmpty()) {
                    baseballScore = baseballList.lastOrNull {
                        currentTimelineMarker > it.scoringTime
                    }

                    // For baseball this call updates or opens the scoreboard overlay.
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
            // delay suspends instead of blocking, so cancelling the coroutine that runs this loop
            // stops it here.
            delay(100)
        }
    }

    /**
     * Plays the chosen whiteboard's URL in the stats renderer's video dialog and pauses the game
     * video.
     */
    override fun onWhiteboardSelected(whiteboardItem: WhiteboardItem) {
        getStatsRenderer()?.showVideoPlayerDialog(requireActivity(), whiteboardItem.url, null)
        pausePlayback()
    }

/**
 * Builds the player with the buffer fields, exact seeking and fit scaling, attaches it to
 * playerView and registers PlaybackListener. It assigns a new player without releasing an earlier
 * one; changeCameraStream releases first, and loadSessionInfo calls it only while player is null.
 */
open fun initPlayer() {
    // Clears the shared isFirstLoad flag: from here on hideControls runs, and updateVideoLayout
    // returns at once.
    isFirstLoad = false
        val trackSelector = DefaultTrackSelector(requireActivity())
        val dataSourceFactory = DefaultDataSource.Factory(requireContext())
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // The allocator trims its memory on reset and hands out 1 MiB segments; time thresholds
        // are not given priority over the size limit.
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
    // Hands the new player to DispatchCallback only while the fragment is active.
    runIfFragmentActive {
        DispatchCallback(12, this@VideoPlayerFragment, player!!).invoke(this)
    }
            // Seeks land on the exact requested position rather than the nearest sync point, at
            // the cost of decoding from the previous one.
            player!!.setSeekParameters(SeekParameters.EXACT)
    binding!!.playerView.player = player
    binding!!.playerView.apply {
        requestFocus()
        setShutterBackgroundColor(Color.TRANSPARENT)
        setShowMultiWindowTimeBar(true)

        }

        // Starts at item 0, time 0, then moves forward once per entry in mediaItems.
        player!!.seekTo(0, 0L)
        repeat(mediaItems.size){
            player!!.seekToNext()
        }

        player!!.addListener(PlaybackListener(this))
        // The audio tag control starts disabled with every new player.
        binding!!.audioPlaybackControl.isEnabled = false
      val scalingPlayer = player!!
      // loadSessionInfo reads this flag to choose between pausing and starting an existing player.
      isInitialized = true
      scalingPlayer.videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT
}

    /**
     * True while the activity's fragment manager holds a fragment tagged with
     * LiveVideoPlayerFragment's canonical name; onDestroyView then leaves the orientation alone on
     * live games.
     */
    fun isBookmarkFragmentAdded(): Boolean {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(LiveVideoPlayerFragment::class.java.canonicalName)
        return fragment != null
    }
    /**
     * Toggles the tapped tag chip and filters again with the chosen tags and roster, no player
     * ids, the colour codes, the audio flag, the shared filterActive flag and teamSide.
     */
    override fun onBookmarkMappingClick(tag: BookmarkTagMapping) {
        bookmarkAdapter2?.toggleSelection(tag)
        bookmarkControl.filterBookmarks(
            bookmarkAdapter2?.selectedMappings ?: arrayListOf(),
            rosterAdapter?.selectedItems ?: arrayListOf(),
            arrayListOf(), allBookmarks, audioSelected, filterActive, teamSide
        )
    }


    /**
     * Prepares the screen for one bookmark before playBookmark2 plays it: hides the game
     * indicator, dims the comment button to 0.5 when there is no comment, closes the audio popup
     * and hands the bookmark to each score and comment overlay. Each overlay getter builds its
     * overlay on first use.
     */
    fun onBookmarkClicked(position: Int,item: BookmarksItem) {
        binding!!.gameSelectionIndicator.visibility = View.GONE
        if(item.bookmark_comment.isNullOrEmpty()){
            binding!!.bookmarkCommentBtn.alpha =  0.5f
        }else{
            binding!!.bookmarkCommentBtn.alpha =  1.0f
        }

        audioPopupWindow?.dismiss()

        getCommentOverlay()?.loadBookmark(item)
        getBaseballScoreboardOverlay()?.loadBookmark(item)
        getScoreOverlay()?.loadBookmark(item)
        getWeightliftingResultDialog()?.loadBookmark(item)
        getVolleyballScoreDialog()?.loadBookmark(item)
        getTennisScoreboardDialog()?.loadBookmark(item)
        getWeightliftingResultDialog()?.loadBookmark(item)
        getDefaultScoreboardOverlay()?.loadBookmark(item)
        playBookmark2(position, item)
    }



    /**
     * Tag chip adapter of the filter sheet, made once in onResume. Its selectedMappings are the
     * tag part of every filterBookmarks call and are read by buildTagList and onReelNameEntered.
     */
    @JvmField var bookmarkAdapter2: BookmarkTagAdapter? = null

    var eventListener: AudioPreviewHolder? = null
    @JvmField var availableBookmarks: ArrayList<BookmarksItem> = arrayListOf<BookmarksItem>()

    /**
     * Horizontal bookmark list below the player, created in onResume when missing and dropped in
     * onDestroyView.
     */
    var bookmarkAdapter: BookmarksAdapter? = null
    /**
     * uniqueId of the camera being played. Sessions are matched against it for timeline
     * conversions, and loadSessionInfo and changeCameraStream update it and pass it to bmControl.
     */
    @JvmField var currentCameraId: Int = 0
    val lazyConfig = lazy {
        AtomicReference<Any?>()
    }
    val lazyTimeLabel = lazy {
        AtomicReference<AppCompatTextView?>()
    }
    var lastBookmarkPosition: Int = 0
    var adapter: HighlightsAdapter? = null
    @JvmField var isPlaying2 = false


    /**
     * Slides the bars out of view: the top bar moves up by its measured height over 400 ms and the
     * bottom bar moves down only when bookmarks exist, each end action passing View.GONE to a
     * visibility runnable. Does nothing while the shared isFirstLoad flag is set, which initPlayer
     * clears.
     */
    fun hideControls() {
        if(isFirstLoad) {
            return
        }

        if (isOverlayShown) {
            val overlayY = -binding!!.topControlsRoot.measuredHeight.toFloat()
            binding!!.topControlsRoot.animate().translationYBy(overlayY)
                .setListener(AnimationFlagListener(this, 0))
                .setDuration(400) // Slide-up duration (ms)
                .withEndAction(VisibilityRunnable(binding!!, View.GONE))

            if(bookmarkControl.availableBookmarkList.isNotEmpty()){
                binding!!.bottomControlsRoot.animate().translationYBy(binding!!.bottomControlsRoot.measuredHeight
                    .toFloat())
                    .setDuration(400).withEndAction(PlayerVisibilityRunnable(View.GONE, binding!!, this))
            }

        }

        // Fit scaling is set again whether or not the bars moved; player must exist.
        player!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT

    }

    /**
     * Pauses and shows the play icon. With no player it throws, so it is only reached once
     * initPlayer has run.
     */
    fun pausePlayback() {

        player!!.pause()
        binding!!.playPauseBtn.setImageResource(R.drawable.ic_play)

    }


    /**
     * Plays one bookmark as a time range on the current camera. The session offset of bookmarkDate
     * marks the end, and duration reaches back from it; the seek bar, bookmarkOffset and
     * bookmarkDuration follow that range. If the date lies outside the current camera's sessions,
     * it switches to another camera holding the bookmark. Nothing happens when bookmarkDate or
     * duration is null.
     */
    @SuppressLint("SetTextI18n")
    fun playBookmark(position: Int, item: BookmarksItem) {
        selectedBookmarkIndex = position
        // Only the current camera's sessions; a session without a uniqueId throws here.
        val sessions = sessionItems.filter { it.uniqueId!! == currentCameraId }
        if (item.bookmarkDate != null && item.duration != null) {
            Log.d(logTag, "playBookMark: Bookmark date ${item.bookmarkDate} and duration ${item.duration}")
            selectedBookmarkIndex = position
            updateStepButtons(VideoViewMode.BOOKMARKS)

            // The copy button shows the copy icon when "my snips" is checked and the duplicate
            // icon otherwise; both leave it enabled.
            val rbView = adapter2?.myButton as RadioButton?
            if (rbView?.isChecked == true) {
                binding!!.copyUrlBtn.alpha = 1.0f
                binding!!.copyUrlBtn.setImageResource(R.drawable.ic_copy_file)
                binding!!.copyUrlBtn.isEnabled = true
            } else {
                binding!!.copyUrlBtn.alpha = 1.0f
                binding!!.copyUrlBtn.setImageResource(R.drawable.duplicate_snip)
                binding!!.copyUrlBtn.isEnabled = true
            }
            binding!!.currentPlayerTime.isEnabled = true
            binding!!.backwardBtn.visibility = View.VISIBLE
            binding!!.forwardBtn.visibility = View.VISIBLE

            // Returns the bookmark date as a session offset in seconds, together with whether it
            // falls inside these sessions.
            val sessionBookmarkTime = PlaybackUtils.resolveSessionOffset(
                requireActivity(), gameId, sessions, item.bookmarkDate!!
            )

            if (sessionBookmarkTime.second) {
                // startTime holds the later bound and endTime the earlier one, both clamped at 0.
                // Offset 125.0 s with duration 10 gives 125000 and 115000, so the bar spans
                // 115000..125000, bookmarkOffset is 115000 and bookmarkDuration 10000. Offset 4 s
                // with duration 10 gives 4000 and 0.
                val startTime = max(sessionBookmarkTime.first * 1000.0, 0.0)
                val endTime = max(startTime - item.duration!! * 1000, 0.0)
                Log.d(logTag, "bookmarkItemClickHandle: player start time = $endTime and player time = ${sessionBookmarkTime.first * 1000.0}")
                NoopHelper.logToDatabase(requireContext(), "FragmentVideoPlayerNew: playBookMark", LogCategory.DEBUG,
                    "bookmark id = ${item.id}, player start time = $endTime,  and player end time = (${sessionBookmarkTime.first * 1000.0}, ${sessionBookmarkTime.second})"
                )
                binding!!.seekBar.max = startTime.toInt()
                binding!!.seekBar.min = endTime.toInt()
                bookmarkOffset = endTime
                bookmarkDuration = startTime - endTime

                if (isLive) {
                    // Find the clip that contains the start time and seek within it
                    var offset = 0L
                    // Walks the clips to the one holding endTime and seeks inside it. With clips
                    // [60000, 60000] and endTime 115000, clip 0 ends at 60000 and clip 1 at 120000
                    // > 115000, so it seeks to item 1 at 55000. A start beyond the last clip
                    // neither seeks nor plays.
                    for (i in 0 until clipDurations.size) {
                        val duration = clipDurations[i]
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

                (binding!!.bookmarkListView.adapter as BookmarksAdapter).apply {
                    val selectedAt = selectedPosition
                    selectedPosition = items.indexOf(item)
                    notifyItemChanged(selectedAt)
                    notifyItemChanged(selectedPosition)
                }

                // A bookmark with audio shows the audio button, which starts playback; otherwise
                // the audio button and the action container are hidden.
                if (!item.audioUrl.isNullOrEmpty()) {
                    binding!!.audioPlaypause.visibility = View.VISIBLE
                    binding!!.audioPlaypause.setOnClickListener {
                        startPlayback()
                    }
                } else {
                    binding!!.audioPlaypause.visibility = View.GONE
                    binding!!.actionContainer.visibility = View.GONE
                }
            } else {
                // Out of range: looks for the bookmark in bmControl's pairs under a key other than
                // currentCameraId, takes the session whose id equals that key and switches to its
                // stream with the bookmark. Without such a pair nothing happens; without a URL
                // only a toast appears.
                val available = bookmarkControl.bookmarkListWithSession
                    .filter { (key, value) -> value == item && key != currentCameraId }

                if (available.isNotEmpty()) {
                    val availableSessions = sessionItems.filter { it.id == available.first().first }

                   val url = availableSessions.firstOrNull()?.url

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


    /**
     * Leaves bookmark editing for the game view: hides the edit bar, shows the normal bars,
     * removes the range bar from the edit layout, sets GAMEVIDEO step buttons, shows the game
     * indicator and redraws the selected row. bottomControlsBinding and binding must both exist.
     */
    fun resetBookmarkSelection() {
        bottomControlsBinding!!.root.visibility = View.GONE
        binding!!.bottomControlsRoot.visibility = View.VISIBLE
        binding!!.seekBar.visibility = View.VISIBLE
        binding!!.startControlsRoot.visibility = View.VISIBLE
        binding!!.endControlsRoot.visibility = View.VISIBLE
        binding!!.topControlsRoot.visibility = View.VISIBLE
        binding!!.timerControlHolder.visibility = View.VISIBLE
        rangeSeekbar?.let { (bottomControlsBinding!!.layoutImagesContainer as ViewGroup).removeView(it) }
        updateStepButtons(VideoViewMode.GAMEVIDEO)
        binding!!.gameSelectionIndicator.visibility = View.VISIBLE
        bookmarkAdapter?.apply {
            val selectedAt = selectedPosition
            notifyItemChanged(selectedAt)
            selectedPosition = -1
            notifyItemChanged(selectedPosition)
        }


        rangeSeekbar = null
    }

    private var selectedBookmarkItem: BookmarksItem? = null
    @JvmField var rosterAdapter: RoasterAdapter? = null

    /**
     * Posts a ZoomAnimator on playerView with the start time, the interpolator and the view's
     * matrix. The video surface must be a TextureView, or the cast throws.
     */
    fun animateVideoTransform() {
        val startMatrix = binding!!.playerView.matrix

        val interceptor = AccelerateDecelerateInterpolator()
        val thisTime = System.currentTimeMillis()
        val zoomAction = ZoomAnimator(
            thisTime, interceptor, this, startMatrix, binding!!.playerView.videoSurfaceView as TextureView, 2)
        binding!!.playerView.post(zoomAction)

    }

    override fun onBookmarkDurationCalculated() {
    }

    /**
     * Plays and shows the pause icon, the counterpart of pausePlayback; player must exist.
     */
    fun startPlayback() {

        player!!.play()
        binding!!.playPauseBtn.setImageResource(R.drawable.ic_pause_white)

    }

    /**
     * Stores a restore flag and the player position inside the current item, not across clips;
     * with no player the stored offset is 0. onCreate clears both for a new instance.
     */
    fun saveSeekPosition() {
        getPreferences()?.apply {
            val editor = edit()
            editor.putBoolean("pref_restore_seek", true)
            editor.putLong("pref_restore_seek_offset", (player?.currentPosition ?: 0))
            editor.apply()
        }
    }
    /**
     * Views of the filter sheet, built in onResume from filter_taged_bookmark_phone.
     * onSnipTypeSelected, onSnipReelSelected and uncheckAllFilters write to it with !!, so they
     * need onResume to have built it.
     */
    @JvmField var binding2: HomeAwayPanelBinding? = null
    /**
     * The same BookmarkControl as bookmarkControl, assigned once in onCreateView.
     */
    lateinit var bmControl: BookmarkControl
    /**
     * Camera list adapter. onResume makes one when missing, loadSessionInfo replaces it on every
     * call, and onDestroyView drops it.
     */
    @JvmField var cameraAdapter: SessionAdapter? = null
    /**
     * Preferred camera of the last bookmark handed to playBookmark2, 0 when it has none.
     */
    var preferredView: Int = 0
    var lastTimestamp: Long = 0
    var isPending = false
    var currentOffset = 0f

    /**
     * Switch between bookmark list modes based on user selection.
     */
    fun onSnipTypeSelected(bookmarkHolder: SnipTypeSelectionBinding?) {
        // Each branch points availableBookmarkList at one of bmControl's lists, reloads the custom
        // tags, updates the list and stores tag_type: 0 for my, 3 for player, 1 for staff and 2
        // for stat snips, which createBookmarkAt turns into tag flags. The repository must exist
        // here, since a null result fails the ArrayList cast.
        if (bookmarkHolder != null) {
            when ((bookmarkHolder.group as RadioGroup).checkedRadioButtonId) {
                (bookmarkHolder.myButton as RadioButton).id -> {
                    bmControl.availableBookmarkList = bmControl.mySnipsList
                    bmControl.bookmarkCustomTags = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                    onBookmarkTagsUpdated(bmControl.mySnipsList, bmControl.bookmarkCustomTags)
                    binding2!!.separator.visibility = View.GONE
                    binding2!!.button5.visibility = View.GONE
                    binding!!.snipsBtn.text = "My Snips"
                    val preferences = getPreferences()
                    if (preferences != null) {
                        val edit = preferences.edit()
                        edit.putInt("tag_type", 0)
                        edit.apply()
                    }
                    bmControl.setLiveStream(isLive)
                    bmControl.getUnavailableBookmarkList()
                }

                (bookmarkHolder.playerButton as RadioButton).id -> {

                    bmControl.availableBookmarkList = bmControl.playerSnipsList
                    bmControl.bookmarkCustomTags = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                    onBookmarkTagsUpdated(bmControl.playerSnipsList, bmControl.bookmarkCustomTags)
                    binding2!!.separator.visibility = View.GONE
                    binding2!!.button5.visibility = View.GONE
                    binding!!.snipsBtn.text = "Player Snips"
                    val preferences = getPreferences()
                    if (preferences != null) {
                        val edit = preferences.edit()
                        edit.putInt("tag_type", 3)
                        edit.apply()
                    }
                    bmControl.setLiveStream(isLive)
                    bmControl.getUnavailableBookmarkList()
                }

                (bookmarkHolder.teamsButton as RadioButton).id -> {
                    // Staff snips need an elevated organization role for the stored user_id;
                    // without it only a toast appears and the list stays as it was.
                    val activity: FragmentActivity = requireActivity()
                    if (Utils.hasElevatedOrgRole(
                            getPreferences()?.getInt("user_id", 0) ?: 0,
                            activity
                        )
                    ) {


                        bmControl.availableBookmarkList = bmControl.teamsSnipsList
                        bmControl.bookmarkCustomTags = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                        onBookmarkTagsUpdated(bmControl.teamsSnipsList, bmControl.bookmarkCustomTags)
                        binding2!!.separator.visibility = View.GONE
                        binding2!!.button5.visibility = View.VISIBLE
                        binding!!.snipsBtn.text = "Staff Snips"
                        val preferences = getPreferences()
                        if (preferences != null) {
                            val edit = preferences.edit()
                            edit.putInt("tag_type", 1)
                            edit.apply()
                        }
                        bmControl.setLiveStream(isLive)
                        bmControl.getUnavailableBookmarkList()
                    }
                    else {
                        Toast.makeText(
                            requireActivity(),
                            "Permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                (bookmarkHolder.statsButton as RadioButton).id -> {
                    binding2!!.button5.visibility = View.GONE
                    // While the adapter is refreshing, home and away stat snips are merged and
                    // duplicates dropped; otherwise teamSide picks one side's list.
                    if (isAdapterRefreshing) {
                        val mergedList = arrayListOf<BookmarksItem>()
                        mergedList.addAll(bmControl.homeBookmarkList)
                        mergedList.addAll(bmControl.awayBookmarkList)

                        val combinedList = mergedList.distinct()
                        bmControl.availableBookmarkList = combinedList as MutableList<BookmarksItem>
                    } else {
                        when {
                            teamSide == TeamFilter.HOME -> bmControl.availableBookmarkList =
                                bmControl.homeBookmarkList

                            teamSide == TeamFilter.AWAY -> bmControl.availableBookmarkList =
                                bmControl.awayBookmarkList
                        }
                    }
                    // Stat snips use the stat tag set, and buildTagList rebuilds the chips and the
                    // roster for it.
                    bmControl.bookmarkCustomTags = getRepository()?.getAllStatCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                    val preferences2 = getPreferences()
                    if (preferences2 != null) {
                        val edit2 = preferences2.edit()
                        edit2.putInt("tag_type", 2)
                        edit2.apply()
                    }
                    binding2!!.separator.visibility = View.VISIBLE
                    buildTagList()
                    onBookmarkTagsUpdated(
                        bmControl.availableBookmarkList.toMutableList(),
                        bmControl.bookmarkCustomTags
                    )
                    binding!!.snipsBtn.text = "Stat Snips"
                    bmControl.setLiveStream(isLive)
                    bmControl.getUnavailableBookmarkList()
                }
            }
        } else {
            // With no radio group the screen falls back to my snips, leaving the button label and
            // the stored tag_type alone.
            bmControl.availableBookmarkList = bmControl.mySnipsList
            bmControl.bookmarkCustomTags = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
            onBookmarkTagsUpdated(bmControl.mySnipsList, bmControl.bookmarkCustomTags)
            bmControl.setLiveStream(isLive)
            bmControl.getUnavailableBookmarkList()
        }
    }

    /**
     * Push the bookmark list to the adapter and, if requested, reselect the bookmark at the saved index.
     */
    fun refreshBookmarkList(list: List<BookmarksItem>) {
        // Sorted with SortComparator kind 16 before the adapter sees it; the adapter reports
        // selections back to this fragment.
        bookmarkAdapter?.let { adapter ->
            adapter.selectionListener = this
            adapter.updateBookmarks(
                list.sortedWith(SortComparator(16)),
                isAdapterRefreshing
            )
            adapter.setTagMappings(bmControl.bookmarkCustomTags)
        }
        // After a tag edit, the bookmark at the saved index is played again once; an index past
        // the end restarts at 0, so index 5 in a list of 3 opens item 0. An empty list leaves
        // isEditTag set for a later call.
        if (isEditTag) {
            if (list.size <= selectedBookmarkIndex) {
                selectedBookmarkIndex = 0
            }
            if (list.isNotEmpty()) {
                val item = list[selectedBookmarkIndex]
                onBookmarkClicked(selectedBookmarkIndex, item)
                isEditTag = false
            }
        }
        // These two calls follow every list refresh here, as they do in onSnipTypeSelected and
        // changeCameraStream.
        bmControl.setLiveStream(isLive)
        bmControl.getUnavailableBookmarkList()
    }

    /**
     * Resolve available camera streams and request playback on the target camera.
     */
    // Choose a camera stream aligned to the bookmark preference.
    fun playBookmark2(position: Int, bookmark: BookmarksItem) {
        // Returns when the view is gone. A bookmark whose preferred camera differs from the
        // current one switches to that camera's stream with the bookmark; with no preference, or
        // the same camera, it plays at once. The copy button stays dimmed and off until
        // playBookmark turns it on.
        if (binding == null) {
            return
        }
        binding!!.copyUrlBtn.alpha = 0.5f
        binding!!.copyUrlBtn.isEnabled = false
        cameraAdapter?.setSelectedStarId(bookmark.preferred_view ?: 0)
        preferredView = bookmark.preferred_view ?: 0

        if ((bookmark.preferred_view ?: 0) > 0) {
            if (currentCameraId == bookmark.preferred_view) {
                playBookmark(position, bookmark)
                return
            } else {
                val sessionItems2 = sessionItems.filter {
                    it.uniqueId == bookmark.preferred_view
                }

                val optedSessionItem = sessionItems2.firstOrNull()
                if (optedSessionItem?.url == null) {
                    requireContext().showToastAsync("No stream available for this bookmark at the moment.", false)
                    return
                }

                // The first session of the preferred camera supplies the camera id and URL, and
                // both must be set.
                val cameraId = sessionItems2.first().uniqueId!!
                val cameraName = sessionItems2.first().url!!

                changeCameraStream(cameraId, cameraName, bookmark)
            }
        } else {
            playBookmark(position, bookmark)
            return
        }
    }

    /**
     * Update step button labels and visibility for bookmarks or stats views.
     */
    // Update navigation buttons based on the current media type.
    fun updateStepButtons(mediaType: VideoViewMode) {
        // Also writes contentType, which runProgressLoop, setControlsEnabled and
        // applySessionPreferredView branch on. Bookmark mode steps by -1/+1 and shows the current
        // time label; every other mode steps by -3/+3 and hides it.
        contentType = mediaType
        when (mediaType) {
            VideoViewMode.BOOKMARKS -> {
                binding!!.stepBackText.text = "-1"
                binding!!.stepForwardText.text = "+1"
                binding!!.currentPlayerTime.visibility = View.VISIBLE
            }

            else -> {
                binding!!.stepBackText.text = "-3"
                binding!!.stepForwardText.text = "+3"
                binding!!.currentPlayerTime.visibility = View.GONE
            }
        }
    }


    var systemControlledSubmit = false

    /**
     * Builds the bookmark tags of the current game, filtered by team and by the selected snips,
     * and updates the roster and tag adapters with the result.
     */
    fun buildTagList(): ArrayList<BookmarkTagMapping> {
        val returnTagList = ArrayList<BookmarkTagMapping>()
        val bookmarkTagList = ArrayList<BookmarkTagMapping>()
        val tag = ArrayList<BookmarkTagMapping>()
        val tagMappings = ArrayList<RoasterUserMapping>()

        // homeAwayStats becomes the first stat-teams entry of the game, or null when there is
        // none; the repository query runs twice.
        homeAwayStats = repository?.getStatTeamsByGameId(gameId)
            ?.takeIf {
                it.isNotEmpty()
            }?.let {
                repository?.getStatTeamsByGameId(gameId)?.first()
            }

        // The shared filterActive flag picks the stat path, which rebuilds the roster from stat
        // tag mappings; the other path only loads tags for the checked snip type.
        if (filterActive) {
            // Bookmark ids joined without brackets or spaces: [12, 15, 18] becomes "12,15,18".
            val bookmarks: String = bmControl.statSnipsList.map { it.id }
                .toString().replace("[", "").replace("]", "").replace(" ", "");
            val possibleTags =
                repository?.getStatCustomTagMappingByBookmarkIds(bookmarks)
            roasterUsers.clear()

            // Each mapping carries parallel comma lists of user names and jersey numbers, and one
            // roster mapping is made per non-empty jersey entry, a non-numeric jersey becoming 0.
            // Jerseys "7,23" with names "A,B" give two mappings, 7 for A and 23 for B. userNames
            // needs at least as many entries as jerseyNumbers.
            possibleTags?.forEach {
                val users = it.userNames?.split(",")
                val userJerseyNo = it.jerseyNumbers?.trim()?.split(",")
                val userCount = userJerseyNo?.size ?: 1

                (0 until userCount).forEach { index ->
                    val jerseyNo = userJerseyNo?.get(index) as? String
                    if (userJerseyNo != null && jerseyNo?.isNotEmpty() == true) {
                        val map = RoasterUserMapping(
                            it.customTagId ?: 0,
                            it.game_Id ?: 0,
                            users?.get(index).toString(),
                            (userJerseyNo[index]).toIntOrNull() ?: 0,
                            it.bookmarkId ?: 0,
                            (userJerseyNo[index]).toIntOrNull() ?: 0,
                        ).apply {
                            this.isHome = it.is_home ?: 0
                            this.userKey = 0
                        }
                        tagMappings.add(map)
                    }
                }
            }
            bookmarkTagList.clear()
            tag.clear()

            // For each player of the last home stats entry, the last home mapping with the same
            // jersey number joins roasterUsers, once per jersey, stamped with that player's key as
            // userKey.
            if (teamSide == TeamFilter.HOME) {
                if (homeAwayStats?.home.isNullOrEmpty().not()) {
                    homeAwayStats?.home?.last()?.playersList?.onEach { homePlayer ->
                        val home2 = ArrayList<RoasterUserMapping>()
                        tagMappings.onEach { m ->
                            m.jersey_number?.let {
                                if (it.toString() == homePlayer?.jerseyNumber && m.isHome == 1) {
                                    home2.add(m)
                                }
                            }
                        }
                        if (home2.isNotEmpty()) {
                            if (roasterUsers.any { it.jersey_number == home2.last().jersey_number }.not()) {
                                home2.last().userKey = homePlayer?.key ?: 0
                                roasterUsers.add(home2.last())
                            }
                        }
                    }
                }

                // Home stat tags of the game, those with is_home 1.
                tag.addAll(
                    repository?.getAllStatCustomTagByGameId(gameId)
                        ?.filter { it.is_home == 1 } ?: listOf()
                )


                val tagList = ArrayList<CustomTagMappingItem>()
                // get all possible mappings according to bookmarks
                val players = ArrayList<RoasterUserMapping>()
                // Mappings of every selected tag chip on the home side.
                bookmarkAdapter2?.selectedMappings?.forEach {
                    tagList.addAll(
                        repository?.getAllCustomTagMappingByCustomTagId(
                            it?.customTagId ?: 0,
                            true
                        ) ?: listOf()
                    )
                }
                // With tags chosen, the roster keeps the home mappings whose jersey number appears
                // in any of those tags' jerseyNumbers; otherwise it lists all home mappings.
                // Either way it is sorted by jersey, one entry per number.
                if (bookmarkAdapter2 != null && bookmarkAdapter2?.selectedMappings?.isNotEmpty() == true) {
                    tagMappings.onEach { m ->
                        // iterate on tags that are possible for a bookmark
                        if (m.isHome == 1 && tagList.any { it.jerseyNumbers?.contains(m.jersey_number.toString()) == true }) {
                            players.add(m)
                        }
                    }
                    rosterAdapter?.setTeams(players.distinctBy { it.jersey_number }
                        .sortedWith(compareBy<RoasterUserMapping> { it.jersey_number }))
                } else {
                    rosterAdapter?.setTeams(tagMappings.filter { it.isHome == 1 }
                        .sortedWith(compareBy<RoasterUserMapping> { it.jersey_number }).distinctBy { it.jersey_number })
                }
            } else if (teamSide == TeamFilter.AWAY) {
                // Same steps for the away side, with isHome 0, is_home 0 and the away flag passed
                // to the mapping query.
                if (homeAwayStats?.away.isNullOrEmpty().not()) {
                    homeAwayStats?.away?.last()?.playersList?.onEach { awayPlayer ->
                        val away2 = ArrayList<RoasterUserMapping>()
                        tagMappings.onEach { m ->
                            m.jersey_number?.let {
                                if (it.toString() == awayPlayer?.jerseyNumber && m.isHome == 0) {
                                    away2.add(m)
                                }
                            }
                        }
                        if (away2.isNotEmpty()) {
                            if (roasterUsers.any { it.jersey_number == away2.last().jersey_number }.not()) {
                                away2.last().userKey = awayPlayer?.key ?: 0
                                roasterUsers.add(away2.last())
                            }
                        }
                    }
                }

                tag.addAll(
                    repository?.getAllStatCustomTagByGameId(gameId)
                        ?.filter { it.is_home == 0 } ?: listOf()
                )
                val tagList = ArrayList<CustomTagMappingItem>()
                // get all possible mappings according to bookmarks
                val players = ArrayList<RoasterUserMapping>()
                bookmarkAdapter2?.selectedMappings?.forEach {
                    tagList.addAll(
                        repository?.getAllCustomTagMappingByCustomTagId(
                            it?.customTagId ?: 0,
                            false
                        ) ?: listOf()
                    )
                }
                if (bookmarkAdapter2 != null && bookmarkAdapter2?.selectedMappings?.isNotEmpty() == true) {
                    tagMappings.onEach { m ->
                        // iterate on tags that are possible for a bookmark
                        if (m.isHome == 0 && tagList.any { it.jerseyNumbers?.contains(m.jersey_number.toString()) == true }) {
                            players.add(m)
                        }
                    }
                    rosterAdapter?.setTeams(players.distinctBy { it.jersey_number }
                        .sortedWith(compareBy<RoasterUserMapping> { it.jersey_number }))
                } else {
                    rosterAdapter?.setTeams(tagMappings.filter { it.isHome == 0 }
                        .sortedWith(compareBy<RoasterUserMapping> { it.jersey_number }).distinctBy { it.jersey_number })
                }
            }

            // filter to remove duplicate ID
            returnTagList.clear()
            // Stat tags reach the chip list once per customTagId.
            returnTagList.addAll(tag.distinctBy { it.customTagId })

        } else {
            // Unfiltered: tags of my snips when that button is checked, of staff snips when that
            // one is, otherwise every custom tag of the game. The repository must exist, since !!
            // throws on null.
            if ((adapter2?.myButton as RadioButton?)?.isChecked == true) {
                returnTagList.addAll(
                    repository?.getCustomTagMappingByBookmarkIds(
                        bmControl.mySnipsList.map { it.id }
                            .toString().replace("[", "").replace("]", "")
                            .replace(" ", "")
                    )!!
                )
            } else if ((adapter2?.teamsButton as RadioButton?)?.isChecked == true) {
                returnTagList.addAll(
                    repository?.getCustomTagMappingByBookmarkIds(
                        bmControl.teamsSnipsList.map { it.id }
                            .toString()
                            .replace("[", "")
                            .replace("]", "")
                            .replace(" ", "")
                    )!!
                )
            } else {
                returnTagList.addAll(repository?.getAllCustomTagByGameId(gameId)!!)
            }
            // The roster shows whatever roasterUsers holds from the last stat-path build.
            rosterAdapter?.setTeams(roasterUsers)
        }
        // Chips get one tag per customTagId; the returned list is deduplicated only on the stat
        // path.
        bookmarkAdapter2?.setItems(returnTagList.distinctBy { it.customTagId })

        return returnTagList
    }

    var bookmarkHolder: BookmarkHolder? = null
    /**
     * URLs from the playbackUrls argument for recorded games, an empty list for live ones. Camera
     * switches select from it by marker, and onViewStateRestored copies it back into streamUrls.
     */
    lateinit var originalStreamUrls: ArrayList<String>
    var showProgress = false
    @JvmField var isFullscreen = false
    lateinit var lazyStatsOverlay: Lazy<*>

    /**
     * If a minimized highlight reel was saved as JSON, the lists are reloaded in refreshing mode
     * and the saved bookmarks are checked again.
     */
    fun restoreMinimizedReel() {
        val data = getPreferences()?.getString("minimized_h_reel_info", null)
        if (data != null) {
            val parsed = Gson().fromJson(data, HighlightReelRestoreData::class.java)
            if (parsed != null) {
                onPlaybackStateChanged(true)
                bookmarkAdapter?.setCheckedItems(parsed.items)
            }
        }
    }

    /**
     * Replaces the player with one on another camera. The position across clips is read first;
     * then the old player is stopped and released, streamUrls is refilled for the camera, the
     * position becomes a timeline value and then a session offset, and a new player is built. A
     * non-null bookmark switches to bookmark mode and is kept in pendingBookmark.
     */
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
        // Live example: clips [60000, 60000], item 1 at 7000 ms gives 67000 ms; recorded games use
        // the player position as it is.
        val currentGlobalPosMs: Long = if (isLive.not()) {
            player!!.currentPosition
        } else if (clipDurations.isEmpty()) {
            player!!.currentPosition
        } else {
            // Live streams are split into clips: add the durations of the clips before the current one
            val offset = clipDurations.take(player!!.currentMediaItemIndex).sum()
            offset + player!!.currentPosition
        }
        // player still refers to the released instance until initPlayer assigns the new one.
        player?.stop()
        player?.release() // Release current playback
        pendingBookmark = null
        streamUrls.clear()

        // A recorded game with a real URL plays that one URL; the text "null" counts as no URL.
        if (!isLive && changeTo.isNotEmpty() && changeTo != "null") {
            streamUrls.add(changeTo)
        } else {
            // Otherwise the URLs come from originalStreamUrls by the camera's "-<id>_" marker
            // (camera 4 matches any URL containing "-4_"), and clipDurations is rebuilt from that
            // camera's clips, each actualDuration in seconds turned into milliseconds.
            streamUrls.addAll(originalStreamUrls.filter { it.contains("-${changedCameraId}_") })
            clipDurations.clear()
            clipDurations.addAll(snipsItems.filter { it.uniqueId != null && it.uniqueId == changedCameraId }
                .map { TimeUnit.SECONDS.toMillis(it.actualDuration?.roundTimeToLong() ?: 0L) })
        }

        bmControl.setStreamUrls(streamUrls)
        currentCameraId = changedCameraId
        Log.d(logTag, "changeCameraStream: current player time = $currentGlobalPosMs")
        // currentCameraId was just set, so both lookups here filter the new camera's sessions.
        timelineSeconds = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems.filter { it.uniqueId != null && it.uniqueId == currentCameraId },
            currentGlobalPosMs.toDouble() / 1000.0
        )
        // seekSessionTime is in seconds. isSessionInRange is false when the moment lies outside
        // this camera's sessions, and that only produces a toast.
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
        if (!isSessionInRange) {
            requireContext().showToastAsync("Selected frames not available in this lens", true)
        }
        // updateVideoLayout runs before the new player exists and returns at once unless
        // isFirstLoad is still set.
        updateVideoLayout()
        isSeeking = true
        initPlayer()
        // The camera list marks the new URL as the current one.
        cameraAdapter?.setCurrentUrl(changeTo)
        lastSeekSeconds = seekSessionTime * 1000
        bmControl.setLiveStream(isLive)
        bmControl.getUnavailableBookmarkList()
        bmControl.setCurrentCameraId(currentCameraId)
    }


    /**
     * Tints every compound drawable of the view with the colour resource using SRC_IN, which keeps
     * each drawable's shape; empty slots are skipped.
     */
    fun tintCompoundDrawables(view: TextView, colorResId: Int) {
        for (drawable: Drawable? in view.compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(view.context, colorResId), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Toggles the tapped reel in the snip-reel adapter; a null reel is ignored.
     */
    override fun onSnipReelClick(item: SnipReelItem?) {
        item?.let {
            controlsBinding?.toggleSelection(it)
        }
    }

    /**
     * Toggles a highlight reel in shareHighReelListAdapter, which must be assigned before any
     * highlight is tapped.
     */
    override fun onHighlightsClick(highlights: Highlights?) {
        highlights?.let { shareHighReelListAdapter.toggleSelection(it) }
    }

    /**
     * 1 when the selected bookmark's isGlobal is 3, else 0, including for an empty list or an
     * index outside it. createTaggedBookmarkAt and onDismiss pass this to the tag dialog.
     */
    fun getSelectedBookmarkFlag(): Int {
        if (bmControl.availableBookmarkList.isNotEmpty() && bmControl.availableBookmarkList.size > selectedBookmarkIndex && selectedBookmarkIndex >= 0) {
            val isGlobal =
                (bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem).isGlobal
            if (isGlobal != null && isGlobal == 3)
                return 1
        }
        return 0
    }

    /**
     * Sends the share request: game, player, team and sharer ids are each encrypted with
     * Utils.encryptWithPublicKey, while the reel ids, share code and the passcode and whiteboard
     * flags go as they are. The reply goes to ShareGameCallback with kind 2, along with the dialog
     * and the game.
     */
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
                dialog,
                gameId,
                is_shared,
                item,
                2
            )
        )
    }

    /**
     * Runs the action only when the game's organizationId is one of the user's stored
     * organizations; an organization without an id counts as 0. Otherwise a toast says the stat
     * report is limited to the organization.
     */
    fun runIfInOrganization(action: () -> Unit) {
        val orgIds = app.coroutines.CoroutineScopes.readList(requireContext(), UserOrganizationItem::class.java)
            .filterIsInstance(UserOrganizationItem::class.java)
        val orgList = orgIds.map { org -> org.id ?: 0 }

        val game = gameItem
        if (orgList.contains(game?.organizationId)) {
            action.invoke()
        } else {
            requireContext().showToastAsync(
                "Stat report available only for users in this organization",
                false
            )
        }
    }

    /**
     * Opens the output picker. The dialog is shown before its list is filled, and the adapter gets
     * this fragment as listener, so a tap ends in onAudioDeviceSelected, which cancels the dialog.
     * The stored selected_audio_out value (default 100) preselects a device.
     */
    fun showAudioOutDialog(list: ArrayList<AudioDevice>) {
        audioDialog = Dialog(requireActivity())
        audioDialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.choose_audio_out);
            dialog.show()
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            dialog.setOnShowListener(OwnerDialogShowListener(dialog, 0))
        }
        Log.e(logTag, "showAudioSelectionDialog: ")
        val preferredDeviceType = audioDevices.filter {
            getPreferences()?.getInt("selected_audio_out", 100) == it.type
        }.firstOrNull()
        val adapter = AudioDeviceAdapter(requireActivity(), this)
        preferredDeviceType?.let {
            adapter.selectedDevice = it
        }
        // The dialog lists the devices passed in, while the preselection is looked up in
        // audioDevices.
        adapter.devices.apply { clear() }.addAll(list)
        audioDialog?.run {
            findViewById<RecyclerView>(R.id.rv_audio_out)?.apply {
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            }?.adapter = adapter
        }
    }

    /**
     * Replaces the bookmark adapter's selectedItems with the given reels and redraws the whole
     * list.
     */
    fun setReelList(list: ArrayList<SnipReelItem>) {
        bookmarkAdapter?.let {
            it.selectedItems.apply {
                clear()
                addAll(list)
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * Clears the six filter check boxes. onSnipReelSelected then checks them again by colour code:
     * separator 1, button2 2, button 3, dividerTwo 4, divider 5; primaryButton has no code there.
     */
    fun uncheckAllFilters() {
        with(binding2!!) {
            (separator as CheckBox).isChecked = false
            (button2 as CheckBox).isChecked = false
            (button as CheckBox).isChecked = false
            (dividerTwo as CheckBox).isChecked = false
            (divider as CheckBox).isChecked = false
            (primaryButton as CheckBox).isChecked = false
        }
    }

    /**
     * While the baseball overlay shows, only its score is updated. Otherwise it opens the overlay
     * permission settings when drawing over apps is not allowed, or builds the overlay through
     * ScoreboardUpdater kind 17 while the fragment is active. runProgressLoop calls it on every
     * pass that has baseball scores.
     */
    fun checkOverlayPermission() {
        val mini = getBaseballScoreboardOverlay()
        if (mini?.isShowing == true) {
            getBaseballScoreboardOverlay()
            getBaseballScoreboardOverlay()?.updateScore(baseballScore)
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    AppHelpers.buildUri("package:", requireContext().packageName)
                )
                startActivityForResult(intent, 0)
            } else {
                runIfFragmentActive(
                    ScoreboardUpdater(this@VideoPlayerFragment, 17)
                )
            }
        }
    }


    /**
     * Restores a saved reel into the filter sheet. Position 0 is the placeholder: it clears the
     * reel, tags and roster and labels the button Save. Any other reel labels it Update and
     * selects its tags, roster users and colours again. Both paths then filter the bookmarks
     * again.
     */
    fun onSnipReelSelected(bookmark: SnipReelItem, pos: Int) {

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
            val footerText = this.valueText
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
                // customTagId is a comma list such as "4,9", and each id selects the matching
                // custom tags.
                if (!snipReel?.customTagId.isNullOrEmpty()) {
                    tags = snipReel?.customTagId?.split(",") ?: arrayListOf()
                    tags.forEach { tag ->
                        bmControl.bookmarkCustomTags.filter{ it.customTagId.toString() ==  tag}.let {
                            selectedBookmarks.addAll(it) }
                    }
                }

                selectedBookmarks.distinct().forEach { bookmark ->
                    bookmark?.let {
                        bookmarkAdapter2?.toggleSelection(it) // ← Handles selection toggle
                    }
                }
                // playersList holds userKey values for reels whose global is 3 and userId values
                // otherwise.
                if (snipReel?.playersList != null) {
                    snipReel?.playersList?.split(",")?.forEach { user ->
                        if (snipReel?.global == 3) {
                            selectedRosterUsers.addAll(roasterUsers.filter { it.userKey.toString() == user })
                        } else {
                            selectedRosterUsers.addAll(roasterUsers.filter { it.userId.toString() == user })
                        }

                    }
                }

                selectedRosterUsers.distinct().forEach { roasterUser ->
                    roasterUser?.let {
                        rosterAdapter?.toggleSelection(it) // ← Handles selection toggle
                    }
                }
                uncheckAllFilters()
                allBookmarks.clear()
                // colors is a comma list with an optional trailing comma: "1,3," becomes [1, 3],
                // which checks separator and button and gives allBookmarks ["1", "3"].
                if (snipReel?.colors != null) {
                    if (snipReel?.colors!!.trimEnd(',').split(",").contains("1")) {
                        (separator as CheckBox).isChecked = true
                        if (!allBookmarks.contains("1")) allBookmarks.add("1")
                    }
                    if (snipReel?.colors!!.trimEnd(',').split(",").contains("2")) {
                        (button2 as CheckBox).isChecked = true
                        if (!allBookmarks.contains("2")) allBookmarks.add("2")

                    }
                    if (snipReel?.colors!!.trimEnd(',').split(",").contains("3")) {
                        (button as CheckBox).isChecked = true
                        if (!allBookmarks.contains("3")) allBookmarks.add("3")

                    }
                    if (snipReel?.colors!!.trimEnd(',').split(",").contains("4")) {
                        (dividerTwo as CheckBox).isChecked = true
                        if (!allBookmarks.contains("4")) allBookmarks.add("4")

                    }
                    if (snipReel?.colors!!.trimEnd(',').split(",").contains("5")) {
                        (divider as CheckBox).isChecked = true
                        if (!allBookmarks.contains("5")) allBookmarks.add("5")

                    }
                }

                // A saved reel must have audioSelected set, since !! throws otherwise.
                audioSelected = snipReel?.audioSelected!!
            }
            bmControl.filterBookmarks(bookmarkAdapter2?.selectedMappings?: ArrayList(), rosterAdapter?.selectedItems?: ArrayList(), ArrayList(), allBookmarks, audioSelected,
                filterActive, teamSide)
        }
    }

    /**
     * Prepares the stats view, then asks the server to copy a stat to a bookmark; ActionCallback
     * kind 3 receives the bookmark id and the popup for the reply.
     */
    fun requestCopyStat(playerKey: Int, statKey: Int, bookmarkId: Int, rc: PopupWindow) {
        this.prepareStatsView()
        getRestClient()?.let { client ->
            val call = client.copyStatBookmark(playerKey, statKey, bookmarkId)
            call?.enqueue(ActionCallback(this, bookmarkId, rc, 3) as retrofit2.Callback<com.garlato.snipbackai.data.StatSnipCopyResponse>)
        }
    }

    /**
     * Same pattern as checkOverlayPermission for basketball: update the visible overlay's score,
     * else ask for the overlay permission or build the overlay through ScoreboardUpdater kind 18.
     */
    fun toggleBasketballOverlay() {


        val isShowing = getScoreOverlay()?.visible == true
        if (isShowing) {
            getScoreOverlay()
            // ✅ Update the displayed score
            getScoreOverlay()?.updateScore(basketballScore)
        } else {
            val permission = Settings.canDrawOverlays(requireContext())
            if (!permission) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
                startActivityForResult(intent, 0)
            } else {
                runIfFragmentActive(ScoreboardUpdater(this, 18))
            }
        }
    }

    /**
     * Same pattern for the default scoreboard, built through ScoreboardUpdater kind 20.
     */
    fun toggleDefaultOverlay() {

        val isShowing = getDefaultScoreboardOverlay()?.showing == true
        if (isShowing) {
            getDefaultScoreboardOverlay()
            // ✅ Update the displayed score
            getDefaultScoreboardOverlay()?.updateScore(defaultGameScore)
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

    /**
     * Football asks for SYSTEM_ALERT_WINDOW through Dexter with MultiPermissionListener kind 5
     * instead of opening the overlay settings.
     */
    fun toggleFootballOverlay() {
        val isShowing = getFootballScoreboardOverlay()?.showing == true
        if (isShowing) {
            getFootballScoreboardOverlay()
            // ✅ Update the displayed score
            getFootballScoreboardOverlay()?.updateScore(footballScore)
        } else {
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
     * Rebuilds the output lists: Mute first, then attached outputs of the listed types, while
     * audioDeviceInfos gets every attached output. A stored non-zero choice is applied again if
     * such a device is present; with no stored choice the picker opens. The cast needs an attached
     * context.
     */
    fun loadAudioDevices() {

        audioDevices.clear()
        audioDeviceInfos.clear()
        audioDevices.add(AudioDevice(AudioDeviceType.TYPE_MUTE_AUDIO.type, "Mute"))
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (device in devices) {
            val zDevice = AudioDevice(device.type, device.productName.toString())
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
        // Matched with default 100, while the stored-choice check below uses default 0, so a
        // missing preference matches no device and opens the picker.
        val list = audioDevices.filter {
            it.type == getPreferences()?.getInt("selected_audio_out", 100)
        }
        val first = list.firstOrNull()
        val pref = getPreferences()?.getInt("selected_audio_out", 0)
        // A stored selection reapplies that device; otherwise the user is asked to pick one
        if (pref != 0) {
            if (first != null) onAudioDeviceSelected(first)
        } else {
            showAudioOutDialog(audioDevices)
        }
    }

    /**
     * Hides every overlay and dialog, and each getter builds its overlay if it was never used. The
     * two stat popups are dropped, so showVolleyballStats and showTennisStats build new ones.
     * onPause and onDestroyView call this.
     */
    fun releaseControllers() {
        this.getCommentOverlay()?.hide()
        this.getBaseballScoreboardOverlay()?.hide()
        this.getScoreOverlay()?.hide()
        this.getVolleyballScoreDialog()?.hide()
        this.getTennisScoreboardDialog()?.hide()
        this.getFootballScoreboardOverlay()?.hide()
        this.getDefaultScoreboardOverlay()?.hide()
        this.getWeightliftingResultDialog()?.hide()
        this.analysisOverlay.value.dismiss()

        this.statReportPopup?.hide()
        this.secondaryController?.hide()
        this.statReportPopup = null
        this.secondaryController = null
    }

    /**
     * Asks before deleting. Yes sends the delete request for that id and closes the dialog; Cancel
     * goes to CancelDialogClickListener kind 24. The dialog is not cancelable.
     */
    fun showDeleteConfirmDialog(bookmarkId: Int) {
        activity?.let {
            val dialog = Dialog(it)
            dialog.setContentView(R.layout.dialog_delete_game)
            dialog.setCancelable(false)

            val messageView = dialog.findViewById<TextView>(R.id.message)
            val yesButton = dialog.findViewById<TextView>(R.id.yes)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancel)

            // Set the message text
            messageView.text = "Are you sure you want to delete this item?"

            // Set up button click listeners
            yesButton.setOnClickListener {
                getRestClient()?.deleteBookmark(bookmarkId)
                dialog.dismiss()
            }

            cancelButton.setOnClickListener(CancelDialogClickListener(dialog, 24))

            dialog.setOnShowListener(DialogShowListener(this, 10))

            dialog.show()
        }
    }
    val pendingItems: ArrayList<Any> = arrayListOf()

    /**
     * Turns controls on or off within fixed rules: games shared as a snip reel never get copy or
     * capture, copy otherwise follows the mode, the forward and backward arrows stay off in game
     * mode, organization 5163 loses the snipper, copy, stacked play and list controls, and shared
     * snip reels switch to bookmark steps with the edit controls hidden.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding!!.apply {
            changeVideoIcon.isEnabled = enabled
            backBtn.isEnabled = enabled

            val isShared = gameItem != null && (gameItem?.is_shared == ShareMode.SHARE_SNIPREEL.code)
            if (isShared) {
                copyUrlBtn.isEnabled = false
                copyUrlBtn.alpha = 0.5f
                stillCaptureBtn.isEnabled = false
                stillCaptureBtn.alpha = 0.5f
            } else {
                if (contentType == VideoViewMode.GAMEVIDEO) {
                    copyUrlBtn.isEnabled = enabled
                } else if (contentType == VideoViewMode.BOOKMARKS) {
                    // Restore for bookmark areas
                    val selectedButton = (adapter2?.myButton as RadioButton?)
                    if (adapter2 != null &&
                        selectedButton != null &&
                        !selectedButton.isChecked
                    ) {
                        copyUrlBtn.alpha = 1f
                        copyUrlBtn.setImageResource(R.drawable.duplicate_snip)
                        copyUrlBtn.isEnabled = true
                    }
                } else {
                    copyUrlBtn.isEnabled = false
                    copyUrlBtn.alpha = 0.5f
                }
                stillCaptureBtn.isEnabled = enabled
                stillCaptureBtn.alpha = 1f
            }

            if (contentType == VideoViewMode.GAMEVIDEO) {
                forwardBtn.isEnabled = false
                forwardBtn.alpha = 0.5f
                backwardBtn.isEnabled = false
                backwardBtn.alpha = 0.5f
            } else {
                backwardBtn.isEnabled = enabled
                forwardBtn.isEnabled = enabled
                stepBackBtn.isEnabled = true
                menuBtn.isEnabled = true
            }
            playSlow2x.isEnabled = enabled
            playFast2x.isEnabled = enabled
            bookmarkListView.isEnabled = enabled
            if (gameItem?.organizationId == 5163) {
                openSnipperBtnImg.isEnabled = false
                openSnipperBtnImg.alpha = 0.5f
                copyUrlBtn.isEnabled = false
                copyUrlBtn.alpha = 0.5f
                stackedPlayBtn.isEnabled = false
                stackedPlayBtn.alpha = 0.5f
                bookmarkListView.isEnabled = false
                bookmarkListView.alpha = 0.5f
            }
            if (gameItem != null && (gameItem?.is_shared == ShareMode.SHARE_SNIPREEL.code)) {
                updateStepButtons(VideoViewMode.BOOKMARKS)

                txtGameName.isEnabled = false
                // Hide controls for shared videos
                editBtn.visibility = View.INVISIBLE
                editHighlightDownload.visibility = View.INVISIBLE
                editHighlightCancel.visibility = View.INVISIBLE
                btnSaveReels.visibility = View.INVISIBLE
            } else {
                txtGameName.isEnabled = enabled
            }
            bottomControlsRoot.isEnabled = enabled

        }
    }

    /**
     * Scale factor that applyZoomMatrix applies on each call.
     */
    @JvmField var dragThreshold: Float = 0f
    /**
     * Behaviour of the tag bottom sheet, taken from it in onCreateView.
     */
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The one state callback registered on the sheet, kept so the next onResume can remove it
     * before adding a new one.
     */
    private var bottomSheetStateCallback: BottomSheetBehavior.BottomSheetCallback? = null
    var hasAudioOutput: Boolean = false

    var gestureHandler: kotlinx.coroutines.Job? = null
    /**
     * Stat popups built on demand by showVolleyballStats and showTennisStats and dropped by
     * releaseControllers.
     */
    var statReportPopup: StatReportPopup? = null
    var secondaryController: TennisStatOverlay? = null

    /**
     * Only logs and shows a toast; playback is left as it is.
     */
    fun onNetworkLost() {
        Log.d(logTag, "changeToOfflineMode: Video player is in offline mode")
        context?.let {
            showToastAsync(it, "No internet connection", false)
        }
    }
    // The merged pieces named the one binding both ways: onCreateView sets it as _binding.
    var _binding: PlayerScreenBinding?
        get() = binding
        set(value) { binding = value }
    private var isUserSeeking = false
    /**
     * onResume restarts the tracking job only when this is 3.
     */
    @JvmField var lastCameraId : Int? = null

    /** The layout onCreateView inflates; the tablet player's (TabletVideoPlayerFragment) holds these views and its own. */
    protected open val layoutId: Int get() = R.layout.fragment_video_player_new

    /**
     * Forces landscape: the activity is switched when it is not yet landscape, and the system bars
     * are shown when it already is. Then it binds the required views, reads the arguments and
     * builds the controls for this game.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if(requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().showSystemBars()
        }
        // Inflate the layout for this fragment
        val view= inflater.inflate(layoutId,container,false)
        // Looks up every required child view; missingId holds the id of the one being looked up
        var missingId = R.id.action_container
        val inflatedBinding = run bind@{
            val actionContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.audio_end_time
            val audioEndTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.audio_playback_control
            val audioPlaybackControl = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.audio_playpause
            val audioPlaypause = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.audio_progress
            val audioProgress = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
            missingId = R.id.audio_start_time
            val audioStartTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.audio_tag_playback
            val audioTagPlayback = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.back_btn
            val backBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.backward_btn
            val backwardBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.bookmark_comment_btn
            val bookmarkCommentBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.bookmark_list
            val bookmarkListView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = R.id.bottom_controls_editor
            val bottomControlsEditorView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            // Included layouts are bound to their own binding types from the views found.
            val bottomControlsEditor = VideoTrimBinding.bind(bottomControlsEditorView)
            missingId = R.id.bottom_controls_root
            val bottomControlsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.btn_save_reels
            val btnSaveReels = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.center_guide_line
            // Views that only have to exist are looked up without being kept.
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind null
            missingId = R.id.change_video_icon
            val changeVideoIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.clear_whiteboard
            val clearWhiteboard = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.copy_url_btn
            val copyUrlBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.create_bookmark_btn
            val createBookmarkBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.current_player_time
            val currentPlayerTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.current_player_time_seperator
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.delete_btn
            val deleteBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.edit_btn
            val editBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.edit_highlight
            val editHighlight = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.edit_highlight_cancel
            val editHighlightCancel = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.edit_highlight_download
            val editHighlightDownload = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.end_controls_root
            val endControlsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.forward_btn
            val forwardBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.game_selection_indicator
            val gameSelectionIndicator = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.header_watch_live_stream
            val headerWatchLiveStream = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.highlight_btn
            val highlightBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.launch_in_browser
            val launchInBrowserView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.like_video_btn_img
            val likeVideoBtnImg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.menu_btn
            val menuBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.mute_btn
            val muteBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.mute_whiteboard
            val muteWhiteboard = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.open_snipper_btn_img
            val openSnipperBtnImg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.overlay
            val overlayView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.play_fast_2x
            val playFast2x = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@bind null
            missingId = R.id.play_pause_btn
            val playPauseBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.play_slow_2x
            val playSlow2x = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@bind null
            missingId = R.id.playerView
            val playerView = ViewBindings.findChildViewById<PlayerView>(view, missingId) ?: return@bind null
            missingId = R.id.preliminary_stream
            val preliminaryStream = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, missingId) ?: return@bind null
            // The inflated root is itself the ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.scoreboard_holder
            val scoreboardHolderView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            val scoreboardHolder = ScoreCardBinding.bind(scoreboardHolderView)
            missingId = R.id.share_btn
            val shareBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.snips_btn
            val snipsBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.stacked_play_btn
            val stackedPlayBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.start_controls_root
            val startControlsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.stats_icon
            val statsIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.step_back_btn
            val stepBackBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.step_back_text
            val stepBackText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.step_forward_btn
            val stepForwardBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.step_forward_text
            val stepForwardText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.still_capture_btn
            val stillCaptureBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.sync_bookmarks
            val syncBookmarks = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.time_bar
            val timeBar = ViewBindings.findChildViewById<SeekBar>(view, missingId) ?: return@bind null
            missingId = R.id.timer_control_holder
            val timerControlHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.top_controls_root
            val topControlsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.total_player_time
            val totalPlayerTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.txt_cameraviews
            val txtCameraviews = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.txt_game_name
            val txtGameName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.watermark
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard
            val whiteboard = ViewBindings.findChildViewById<DrawView>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_btn
            val whiteboardBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_control_holder
            val whiteboardControlHolder = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_coordinator
            ViewBindings.findChildViewById<CoordinatorLayout>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_layout
            val whiteboardLayoutView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            val whiteboardLayout = TagItemBinding.bind(whiteboardLayoutView)
            missingId = R.id.whiteboard_pin_rv
            val whiteboardPinRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            // Every lookup succeeded, so the block's value is the binding.
            PlayerScreenBinding(
                rootLayout, actionContainer, audioEndTime, audioPlaybackControl,
                audioPlaypause, audioProgress, audioStartTime, audioTagPlayback, backBtn, backwardBtn,
                bookmarkCommentBtn, bookmarkListView, bottomControlsEditor, bottomControlsRoot, btnSaveReels,
                changeVideoIcon, clearWhiteboard, copyUrlBtn, createBookmarkBtn, currentPlayerTime,
                deleteBtn, editBtn, editHighlight, editHighlightCancel, editHighlightDownload,
                endControlsRoot, forwardBtn, gameSelectionIndicator, headerWatchLiveStream, highlightBtn,
                launchInBrowserView, likeVideoBtnImg, menuBtn, muteBtn, muteWhiteboard,
                openSnipperBtnImg, overlayView, playFast2x, playPauseBtn, playSlow2x,
                playerView, preliminaryStream, progressBar, rootLayout, scoreboardHolder,
                shareBtn, snipsBtn, stackedPlayBtn, startControlsRoot, statsIcon,
                stepBackBtn, stepBackText, stepForwardBtn, stepForwardText, stillCaptureBtn,
                syncBookmarks, timeBar, timerControlHolder, topControlsRoot, totalPlayerTime,
                txtCameraviews, txtGameName, whiteboard, whiteboardBtn, whiteboardControlHolder,
                whiteboardLayout, whiteboardPinRv
            )
        }
        // Fails with the resource name of the first missing id.
        _binding = inflatedBinding ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        // requireArguments throws without arguments; the other flags fall back to false or -1.
        isSimplePlayer = requireArguments().getBoolean("isSimplePlayer")
        isLive = arguments?.getBoolean("is_live") ?: false
        isSeekPending = arguments?.getBoolean("seek_to_75") ?: false
        lastBookmarkPosition = arguments?.getInt(KEY_BOOK_MARK_LAUNCH_WITH_VIEW_MODE, -1) ?: -1
        // A full player must receive a game name argument, since !! throws without one.
        if(!isSimplePlayer) {
            gameId = requireArguments().getInt("gameId")
            Log.d(logTag, "onCreateView: current game id = $gameId")
            gameName = requireArguments().getString("gameName")!!
        }

        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink)
        streamUrls = ArrayList()
        binding!!.run {
            // Sub-bindings of included layouts; bottomSheetBehavior controls the tag sheet, which
            // starts hidden.
            bottomControlsBinding = VideoTrimBinding.bind(
                playerOverlay.root
            )
            bottomSheetBinding = TagItemBinding.bind(extraControls.root)
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBinding!!.root)
            ScoreCardBinding.bind(playerPanel.root)
            playSlow2x.isChecked = false
            playFast2x.isChecked = false
            loadingIndicator.visibility = View.VISIBLE
            drawView.visibility = View.GONE
            preliminaryStream.visibility = View.GONE
            forwardBtn.visibility = View.GONE
            // The browser link shows only when the pref_prompt_show_in_browser preference is set.
            launchInBrowserView.visibility = if (getPreferences()?.getBoolean(
                    "pref_prompt_show_in_browser", false) == true) View.VISIBLE else View.GONE
            bottomSheetBinding!!.root.visibility = View.GONE
            updateUndoRedoButtons(bottomSheetBinding!!, drawView)
            if(contentType == VideoViewMode.GAMEVIDEO) {
                updateStepButtons(VideoViewMode.GAMEVIDEO)
            }


            whiteboardCaptureControl = WhiteboardCaptureControl(requireActivity() as AppCompatActivity).also {
                // The whiteboard control is tied to the current gameId, which stays -1 for a
                // simple player.
                it.setCurrentGame(gameId)
                // The same control under the name the whiteboard's users read.
                wbControl = it
            }
            bookmarkControl = BookmarkControl(requireContext(),this@VideoPlayerFragment, gameId).also {
                it.setCurrentCameraId(currentCameraId)
                it.setStreamUrls(streamUrls)
            }

            bookmarkControl = BookmarkControl(requireContext(), this@VideoPlayerFragment, gameId).also {
                it.setCurrentCameraId(currentCameraId)
                it.setStreamUrls(streamUrls)
                it.observeStatSnips(this@VideoPlayerFragment)
                it.observeTeamSnips(this@VideoPlayerFragment)
                it.observePlayerSnips(this@VideoPlayerFragment)
                it.observeMySnips(this@VideoPlayerFragment)
            }
            bmControl = bookmarkControl

            if(!isLive) {
                // A recorded game plays the playbackUrls argument, which must be present;
                // originalStreamUrls keeps it for camera switches and state restore.
                originalStreamUrls = requireArguments().getStringArrayList("playbackUrls") as ArrayList<String>
                streamUrls.clear()
                streamUrls.addAll(originalStreamUrls)
            } else {
                // A live game starts with empty lists and fills its clips from the observed live
                // snips through ScoreboardUpdater kind 1; the live header and both step buttons
                // start dimmed and disabled.
                selectedStreamIndex = 0
                originalStreamUrls = ArrayList()
                originalStreamUrls.clear()
                streamUrls.clear()
                clipDurations.clear()
                getRepository()?.getAllLiveSnips()?.observe(viewLifecycleOwner) { ScoreboardUpdater(this@VideoPlayerFragment, 1).invoke(it) }
                headerWatchLiveStream.alpha = 0.5f
                backwardBtn.alpha = 0.5f
                forwardBtn.alpha = 0.5f
                headerWatchLiveStream.isEnabled = false
                backwardBtn.isEnabled = false
                forwardBtn.isEnabled = false
            }
        }
        return binding!!.root
    }
	/**
	 * While true, onDestroyView keeps selected_game_id in the preferences; onResume sets it back
	 * to false.
	 */
	var isFullscreenMode: Boolean = false
	/**
	 * While true, onDestroyView leaves the activity orientation unchanged.
	 */
	private var skipOrientationReset: Boolean = false
	/**
	 * Player list of the share dialog; getSelectedIds joins its selected players and
	 * onPlayerSelected toggles them.
	 */
	@JvmField var playersAdapter: PlayerListAdapter? = null
	/**
	 * Set in onCreateView to the whiteboard capture control; onDestroyView stops recording through
	 * it while the whiteboard controls are visible.
	 */
	lateinit var wbControl: WhiteboardCaptureControl
	var whiteboardId: Int = 0
	/**
	 * onPause sets it to -1.
	 */
	@JvmField var selectedIndex: Int = 0
	private var pageIndex: Int = 0
	/**
	 * Every receiver is held in a lazy, so onResume registers and onPause unregisters the same
	 * instance.
	 */
	open val deleteBookmarkReceiver: Lazy<BroadcastReceiver> = lazy { BookmarksReceiver(this) }
	open val customTagReceiver: Lazy<BroadcastReceiver> = lazy { ServiceFactory(this, 4)() as BroadcastReceiver }
	open val insertBookmarkReceiver: Lazy<BroadcastReceiver> = lazy { BookmarkReceiver(this) }
	open val mergeBookmarkReceiver: Lazy<BroadcastReceiver> = lazy { PhoneMergeResultReceiver(this) }
	open val createWhiteboardReceiver: Lazy<BroadcastReceiver> = lazy { AppActionReceiver(this, 5) }

	override fun onDestroy() {
		super.onDestroy()
		Log.d(logTag, "onDestroy: ")
	}

	/**
	 * Undoes the view setup: stops whiteboard recording, releases the player after detaching its
	 * surface, drops the bindings and adapters (onResume makes adapters again when missing),
	 * cancels both jobs, removes stored preferences and restores the orientation.
	 */
	override fun onDestroyView() {
		super.onDestroyView()

		// Throws when there is no binding.
		val binding: PlayerScreenBinding = this.binding!!
		if (binding.whiteboardControlHolder.isVisible) {
			wbControl.stopRecording()
		}

		player?.let {
			// Detach the output surface before releasing the player.
			it.setVideoSurface(null)
			it.release()
			// Game mode and position 0 are what a new view starts from.
			updateStepButtons(VideoViewMode.GAMEVIDEO)
			player = null
			currentPositionMs = 0
		}
		this.binding = null
		bottomSheetBinding = null
		bottomControlsBinding = null
		binding2 = null
		adapter2 = null
		bookmarkAdapter = null
		rosterAdapter = null
		bookmarkAdapter2 = null
		footerBinding = null
		cameraAdapter = null
		gameBinding = null
		controlsBinding = null
		playersAdapter = null
		statsBinding = null

		bookmarkTime = 0.0
		selectedStreamIndex = 0
		lastSeekTime = 0

		trackingJob?.let {
			if (it.isActive) {
				trackingJob?.cancel()
				trackingJob = null
			}
		}
		gestureHandler?.let {
			if (it.isActive) {
				gestureHandler?.cancel()
				gestureHandler = null
			}
		}

		// tag_type is always removed; selected_game_id stays only in fullscreen mode.
		getPreferences()?.apply {
			edit {
				remove("tag_type")
				if (!isFullscreenMode) {
					remove("selected_game_id")
				}
			}
		}

		// The stats renderer's own player is released too.
		getStatsRenderer()?.releasePlayer()

		if (!skipOrientationReset) {
			// A live game with the bookmark fragment present keeps its orientation, and this
			// return also skips releaseControllers.
			if (isLive && isBookmarkFragmentAdded()) {
				return
			}
			// Phones go back to portrait; tablets, by the isTablet resource, stay landscape.
			requireActivity().requestedOrientation =
				if (!requireContext().resources.getBoolean(R.bool.isTablet)) {
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				} else {
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				}
		}
		// Overlays and stat popups are hidden last.
		releaseControllers()
	}

	/**
	 * Mirrors onResume: the shared isPaused flag stops runProgressLoop's overlay work, the same
	 * receivers are unregistered (the eleven game-only ones only for a full player), playback
	 * pauses, the menu popup, refresh timer and tracking job stop, and the game category's
	 * Firebase scorecard listener is removed.
	 */
	override fun onPause() {
		isPaused = true

		LocalBroadcastManager.getInstance(requireActivity()).apply {
			unregisterReceiver(previewCaptureReceiver.value)
			unregisterReceiver(mergeBookmarkReceiver.value)
			unregisterReceiver(listHighlightReceiver.value)
			unregisterReceiver(gameToUserUpdateReceiver.value)
			unregisterReceiver(weightLiftingScoreReceiver.value)
			unregisterReceiver(orientationReceiver.value)

			if (!isSimplePlayer) {
				unregisterReceiver(bookmarkListReceiver.value)
				unregisterReceiver(sessionListReceiver.value)
				unregisterReceiver(customTagReceiver.value)
				unregisterReceiver(insertBookmarkReceiver.value)
				unregisterReceiver(createWhiteboardReceiver.value)
				unregisterReceiver(updateWhiteboardReceiver.value)
				unregisterReceiver(whiteboardDeleteReceiver.value)
				unregisterReceiver(deleteBookmarkReceiver.value)
				unregisterReceiver(highlightReelAvailableReceiver.value)
				unregisterReceiver(volleyballJsonReportReceiver.value)
				unregisterReceiver(tennisJsonReportReceiver.value)
			}
		}

		player?.apply { pausePlayback() }
		menuPopup?.dismiss()
		refreshTimer?.cancel()
		refreshTimer?.purge()
		refreshTimer = null

		trackingJob?.let {
			if (it.isActive) {
				trackingJob?.cancel()
				trackingJob = null

				Log.d(logTag, "onPause: tracking job cancelled")
			}
		}

		val firebaseUtil = FirebaseUtil
		// Removes the scorecard listener that onResume set for this category, the default one for
		// a null or other category.
		when (gameItem?.category) {
			SportType.WEIGHT_LIFTING.code -> firebaseUtil.removeFirebaseWeightLiftingScoreCardListener(
				gameId.toString(),
			)
			SportType.BASKETBALL.code -> firebaseUtil.removeFirebaseBasketBallScoreCardListener(
				gameId.toString(),
			)
			SportType.BASEBALL.code -> firebaseUtil.removeFirebaseBaseBallScoreCardListener(
				gameId.toString(),
			)
			SportType.VOLLEYBALL.code -> firebaseUtil.removeFirebaseVolleyBallScoreCardListener(
				gameId.toString(),
			)
			SportType.TENNIS.code -> firebaseUtil.removeFirebaseTennisScoreCardListener(
				gameId.toString(),
			)
			SportType.FOOTBALL.code -> firebaseUtil.removeFirebaseFootballScoreCardListener(
				gameId.toString(),
			)
			else -> firebaseUtil.removeFirebaseDefaultScoreCardListener(gameId.toString())
		}

		releaseControllers()

		selectedIndex = -1

		super.onPause()
	}

	/**
	 * Acts only when the first result is granted. Request 1 captures a frame, 2 downloads or
	 * shares the selected bookmark, and 3 downloads bookmarks up to bookmarkTime; any other code
	 * does nothing.
	 */
	@Deprecated("Deprecated in Java")
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String?>,
		grantResults: IntArray,
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		when {
			grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
				when (requestCode) {
					1 -> {
						captureFrame()
					}
					2 -> {
						if (bmControl.availableBookmarkList.isNotEmpty()) {
							// selectedBookmarkIndex must be inside the list.
							val bookmark = bmControl.availableBookmarkList[selectedBookmarkIndex]
							val sbDuration = bookmark.duration?.toDouble()
							// The bookmark starts duration before its date: date 300 with duration
							// 10 gives 290, which is turned into a session offset across all
							// sessions (0.0 when the duration is missing).
							val bmDateDuration = sbDuration?.let { bookmark.bookmarkDate?.minus(it) }
							val bmDefaultValue =
								PlaybackUtils.resolveSessionOffset(
									requireActivity(),
									gameId,
									sessionItems,
									bmDateDuration ?: 0.0,
								)
							val sessionItem =
								sessionItems.filter { it.uniqueId == bookmark.preferred_view }
							if (sessionItem.isNotEmpty()) {
								// A download request goes out only for a preferred-camera session
								// with status 5, count 1 and a duration above 5; any other
								// matching session uses shareBookmark, and with no matching
								// session nothing happens.
								val isSnipReel =
									sessionItem
										.first()
										.status == 5 &&
										(sessionItem.first().count == 1) &&
										(sessionItem.first().duration?.toInt()
											?: 0 > 5)

								if (isSnipReel) {
									val call =
										getRestClient()?.downloadBookmark(
											sessionItem.first().id.toString(),
											bookmark.id.toString(),
											bmDefaultValue.first.toDouble().toString(),
										)
									call?.enqueue(
										DownloadBookmarkCallback(1, bookmark, this) as retrofit2.Callback<com.garlato.snipbackai.data.BaseResponse>,
									)
								} else {
									bmControl.shareBookmark(
										selectedBookmarkIndex,
										null,
									)
								}
							}
						}
					}
					3 -> {
						bmControl.downloadBookmarks(bookmarkTime)
					}
				}
			}
		}
	}
    /**
     * onResume sets it to false.
     */
    @JvmField var isActive2 = false
    var dragOffset = 0f
    open val sessionListReceiver: Lazy<BroadcastReceiver> = lazy { DataRefreshReceiver(this) }
    open val gameToUserUpdateReceiver: Lazy<BroadcastReceiver> = lazy { ServiceFactory(this, 3)() as BroadcastReceiver }
    open val listHighlightReceiver: Lazy<BroadcastReceiver> = lazy { PhoneShareHighlightReceiver(this) }
    open val previewCaptureReceiver: Lazy<BroadcastReceiver> = lazy { LocalFileReceiver(this) }
    open val updateWhiteboardReceiver: Lazy<BroadcastReceiver> = lazy { AppActionReceiver(this, 6) }
    open val whiteboardDeleteReceiver: Lazy<BroadcastReceiver> = lazy { AppActionReceiver(this, 4) }
    open val weightLiftingScoreReceiver: Lazy<BroadcastReceiver> = lazy { WeightLiftingScoresReceiver(this) }
    open val highlightReelAvailableReceiver: Lazy<BroadcastReceiver> = lazy { AppActionReceiver(this, 0) }
    open val volleyballJsonReportReceiver: Lazy<BroadcastReceiver> = lazy { AppActionReceiver(this, 3) }
    open val tennisJsonReportReceiver: Lazy<BroadcastReceiver> = lazy { AppActionReceiver(this, 2) }

    /**
     * Rebuilds what onPause tore down: adapters and list layout when missing, the game row,
     * receivers, the stat eligibility request and the Firebase listeners. In landscape it also
     * loads sessions, which creates the player, wires every control and builds the filter sheet
     * and sport observers; a required filter-sheet view that is missing ends in a
     * NullPointerException.
     */
    override fun onResume() {
        // Cleared before super.onResume so runProgressLoop's overlay work resumes.
        isPaused = false
        super.onResume()
        val activity = requireActivity()
        activity.showSystemBars()
        isActive2 = false
        hasAudioOutput = false
        isFullscreenMode = false

        if (bookmarkAdapter == null) {
            bookmarkAdapter =
                BookmarksAdapter(requireActivity())
        }
        if (cameraAdapter == null) {
            cameraAdapter =
                SessionAdapter(this, requireActivity(), 0)
        }
        binding!!.let {
            if (it.bookmarkListView.layoutManager == null) {
                val layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL, false
                    )
                it.bookmarkListView.layoutManager = layoutManager
            }
            if (it.bookmarkListView.adapter == null) {
                it.bookmarkListView.adapter = bookmarkAdapter
            }
        }
        // gameItem is read again on every resume, so later code sees the stored game's current
        // values.
        gameItem = getRepository()?.getGameById(gameId)
        // The preliminary stream button shows only for live games that are public or that the user
        // can manage.
        binding!!.preliminaryStream.visibility =
            if (isLive && (gameItem?.game_public == 1
                        || Utils.canManageGame(
                    requireContext(),
                    getPreferences()?.getInt("user_id", 0) ?: 0, gameItem
                ))
            ) View.VISIBLE else View.GONE
        // Six receivers are registered for every player and eleven more below only for the full
        // player; onPause unregisters the same sets.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            previewCaptureReceiver.value,
            IntentFilter("preview_capture_result")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mergeBookmarkReceiver.value,
            IntentFilter("merge_bookmark_result")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            listHighlightReceiver.value,
            IntentFilter("list_highlight_result")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            gameToUserUpdateReceiver.value,
            IntentFilter("game_to_user_update_receiver")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            weightLiftingScoreReceiver.value,
            IntentFilter("weight_lifting_score_receiver")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            orientationReceiver.value,
            IntentFilter("orientation_update_receiver")
        )
        if (!isSimplePlayer) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                bookmarkListReceiver.value,
                IntentFilter("bookmark_list_result")
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                insertBookmarkReceiver.value,
                IntentFilter("insert_bookmark_result")
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                deleteBookmarkReceiver.value,
                IntentFilter("delete_bookmark_receiver")
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                sessionListReceiver.value,
                IntentFilter("session_list_result")
            )
            AppHelpers.registerReceiver(
                "create_whiteboard_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                createWhiteboardReceiver.value
            )
            AppHelpers.registerReceiver(
                "update_whiteboard_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                updateWhiteboardReceiver.value
            )
            AppHelpers.registerReceiver(
                "whiteboard_delete_result",
                LocalBroadcastManager.getInstance(requireActivity()),
                whiteboardDeleteReceiver.value
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                customTagReceiver.value,
                IntentFilter("custom_tag_receiver")
            )
            AppHelpers.registerReceiver(
                "highlight_reel_available_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                highlightReelAvailableReceiver.value
            )
            AppHelpers.registerReceiver(
                "volleyball_json_report_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                volleyballJsonReportReceiver.value
            )
            AppHelpers.registerReceiver(
                "tennis_json_report_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                tennisJsonReportReceiver.value
            )
        }
        // The ref carries the created ApiInterface into ResponseCallback as well.
        val service = Ref.ObjectRef<Any?>()
        service.element = RetrofitInstance.getRetrofitInstance(requireContext()).create(
            ApiInterface::class.java
        )
        val api = service.element as ApiInterface?
        if (api != null) {
            // Both ids go through Utils.encryptWithPublicKey as strings. Appending an empty string leaves
            // the text as it was, so game 42 is sent as the encoded form of "42". The call is
            // asynchronous and its result goes to ResponseCallback with mode 0. If
            // checkStatEligibility returns null, nothing is enqueued.
            api.checkStatEligibility(
                Utils.encryptWithPublicKey(
                    requireContext(),
                    gameId.toString() + ""
                ),
                Utils.encryptWithPublicKey(
                    requireContext(),
                    getPlayerId().toString() + ""
                )
            )?.enqueue(ResponseCallback(this, service, 0) as retrofit2.Callback<com.garlato.snipbackai.data.CheckStatEligibilityResponse>)
        }
        // Listens for game-to-user changes of this game, holding the context through a
        // WeakReference.
        FirebaseUtil.setFirebaseGameToUserListener(
            WeakReference(requireContext()),
            gameId.toString()
        )
        // Exactly one scorecard listener is set, chosen by category: weightlifting, basketball,
        // baseball, volleyball, tennis, football, or the default one for a null or other category.
        // onPause removes the same one.
        val category = if (gameItem != null) gameItem!!.category else null
        if (category == null || category != SportType.WEIGHT_LIFTING.code) {
            if (category == null || category != SportType.BASKETBALL.code) {
                if (category == null || category != SportType.BASEBALL.code) {
                    if (category == null || category != SportType.VOLLEYBALL.code) {
                        if (category == null || category != SportType.TENNIS.code) {
                            if (category == null || category != SportType.FOOTBALL.code) {
                                FirebaseUtil.setFirebaseDefaultScoreCardListener(
                                    WeakReference(
                                        requireContext()
                                    ), gameId.toString()
                                )
                            } else {
                                FirebaseUtil.setFirebaseFootBallScoreCardListener(
                                    WeakReference(
                                        requireContext()
                                    ), gameId.toString()
                                )
                            }
                        } else {
                            FirebaseUtil.setFirebaseTennisScoreCardListener(
                                WeakReference(
                                    requireContext()
                                ), gameId.toString()
                            )
                        }
                    } else {
                        FirebaseUtil.setFirebaseVolleyBallScoreCardListener(
                            WeakReference(requireContext()),
                            gameId.toString()
                        )
                    }
                } else {
                    FirebaseUtil.setFirebaseBaseBallScoreCardListener(
                        WeakReference(requireContext()),
                        gameId.toString()
                    )
                }
            } else {
                FirebaseUtil.setFirebaseBasketBallScoreCardListener(
                    WeakReference(requireContext()),
                    gameId.toString()
                )
            }
        } else {
            FirebaseUtil.setFirebaseWeightLiftingScoreCardListener(
                WeakReference(requireContext()),
                gameId.toString()
            )
        }
        updateLikeButton()
        var gameName: String? = ""
        gameName = if (gameItem != null) {
            gameItem!!.name ?: ""
        } else {
            ""
        }
        binding!!.txtGameName.text = gameName
        // The watch-live header follows the is_from_live_videoplayer preference.
        if (getPreferences()?.getBoolean("is_from_live_videoplayer", false) == true) {
            binding!!.headerWatchLiveStream.visibility = View.VISIBLE
        } else {
            binding!!.headerWatchLiveStream.visibility = View.GONE
        }
        // While the shared wasStarted flag is false, every resume starts with the controls
        // disabled.
        if (!wasStarted) {
            setControlsEnabled(false)
        }
        // A simple player in game mode hides both step arrows but keeps their space.
        if (isSimplePlayer && contentType === VideoViewMode.GAMEVIDEO) {
            binding!!.forwardBtn.visibility = View.INVISIBLE
            binding!!.backwardBtn.visibility = View.INVISIBLE
        }
        // The wiring below happens only in landscape with a context; otherwise onResume ends here
        // with no listeners and no filter sheet.
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && context != null) {
            if (!isSimplePlayer) {
                // Full players load their sessions here, which creates or resumes the player.
                loadSessionInfo()
                context
            }
            // Touches on the video go to TouchRouter kind 8.
            binding!!.playerView.setOnTouchListener(
                TouchRouter(
                    this,
                    8
                )
            )
            // Slow and fast toggles share PlaybackSpeedListener, kind 0 for slow and 1 for fast.
            binding!!.playSlow2x.setOnCheckedChangeListener(
                PlaybackSpeedListener(
                    0, binding!!, this
                )
            )
            binding!!.playFast2x.setOnCheckedChangeListener(
                PlaybackSpeedListener(
                    1, binding!!, this
                )
            )
            // The number passed to GameActionClickListener or VideoPlayerControlClickListener selects the
            // action that view performs. Each view gets its own value, so swapping two numbers
            // swaps what the two buttons do.
            binding!!.stepBackBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    7
                )
            )
            binding!!.menuBtn.setOnClickListener(
                GameActionClickListener(
                    this, 14
                )
            )
            binding!!.editHighlight.setOnClickListener(
                GameActionClickListener(
                    this,
                    19
                )
            )
            binding!!.preliminaryStream.setOnClickListener(
                GameActionClickListener(
                    this,
                    20
                )
            )
            // Joined names again: the frame capture (21) is the camera button's, which it blinks, and
            // the bookmark delete (5) the delete button's.
            binding!!.stillCaptureBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    21
                )
            )
            // The seek bar's touches go to SeekBarTouchListener, which is given its own FloatRef
            // to keep between touch events.
            binding!!.seekBar.setOnTouchListener(
                SeekBarTouchListener(
                    kotlin.jvm.internal.Ref.FloatRef(),
                    this,
                    binding!!
                )
            )
            binding!!.playPauseBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    22
                )
            )
            binding!!.forwardBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    23
                )
            )
            binding!!.backwardBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    0
                )
            )
            binding!!.currentPlayerTime.setOnClickListener(
                VideoPlayerControlClickListener(
                    0, binding!!,
                    this
                )
            )
            // The joined names put share (1), the two-camera view (2) and the source toggle (14,
            // below) on one view; share is the share button's, the stacked views the stacked
            // play button's.
            binding!!.shareBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    1
                )
            )
            binding!!.stackedPlayBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    2
                )
            )
            binding!!.copyUrlBtn.setOnClickListener(
                VideoPlayerControlClickListener(
                    1, binding!!,
                    this
                )
            )
            binding!!.whiteboardBtn.setOnClickListener(
                VideoPlayerControlClickListener(
                    2, binding!!,
                    this
                )
            )
            binding!!.txtGameName.setOnClickListener(
                VideoPlayerControlClickListener(
                    3, binding!!,
                    this
                )
            )
            binding!!.openSnipperBtnImg.setOnClickListener(
                VideoPlayerControlClickListener(
                    4, binding!!,
                    this
                )
            )
            binding!!.drawView.setOnTouchListener(
                TimelineTouchListener(
                    7,
                    binding!!,
                    this
                )
            )
            binding!!.deleteBtn.setOnClickListener(
                VideoPlayerControlClickListener(
                    5, binding!!,
                    this
                )
            )
            binding!!.txtCameraviews.setOnClickListener(
                VideoPlayerControlClickListener(
                    6, binding!!,
                    this
                )
            )
            binding!!.muteBtn.setOnClickListener(
                VideoPlayerControlClickListener(
                    7, binding!!,
                    this
                )
            )
            binding!!.menuBtn.setOnClickListener(
                VideoPlayerControlClickListener(
                    8, binding!!,
                    this
                )
            )
            binding!!.btnSaveReels.setOnClickListener(
                GameActionClickListener(
                    this,
                    3
                )
            )
            binding!!.syncBookmarks.setOnClickListener(
                GameActionClickListener(
                    this,
                    4
                )
            )
            binding!!.editBtn.setOnClickListener(
                VideoPlayerControlClickListener(
                    9, binding!!,
                    this
                )
            )
            binding!!.editHighlightCancel.setOnClickListener(
                VideoPlayerControlClickListener(
                    10, binding!!,
                    this
                )
            )
            binding!!.editHighlightDownload.setOnClickListener(
                VideoPlayerControlClickListener(
                    11, binding!!,
                    this
                )
            )
            binding!!.muteBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    5
                )
            )
            binding!!.muteBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    6
                )
            )
            binding!!.bookmarkCommentBtn.setOnClickListener(
                GameActionClickListener(
                    this,
                    8
                )
            )
            // Unlike every other VideoPlayerControlClickListener here, this one is built without a number.
            binding!!.clearWhiteboard.setOnClickListener(
                VideoPlayerControlClickListener(
                    binding!!, this
                )
            )
            binding!!.muteWhiteboard.setOnClickListener(
                VideoPlayerControlClickListener(
                    13, binding!!,
                    this
                )
            )
            binding!!.statsIcon.setOnClickListener(
                GameActionClickListener(
                    this,
                    9
                )
            )
            // A game whose isLiveBroadcasting is 2 hides the source toggle. Otherwise its icon
            // shows MP4 while isBaseballLoaded is true and HLS otherwise, and kind 14 handles its
            // taps.
            val isLiveBroadcast =
                gameItem != null && gameItem!!.isLiveBroadcasting == 2
            val fwBtn = binding!!.changeVideoIcon

            if (isLiveBroadcast) {
                fwBtn.visibility = View.GONE
            } else {
                if (isBaseballLoaded) {
                    fwBtn.setImageResource(R.drawable.mp4_icon)
                } else {
                    fwBtn.setImageResource(R.drawable.hls_icon)
                }
            }
            fwBtn.setOnClickListener(
                VideoPlayerControlClickListener(
                    14,
                    binding!!,
                    this
                )
            )
            binding!!.likeVideoBtnImg.setOnClickListener(
                GameActionClickListener(
                    this,
                    10
                )
            )
            binding!!.launchInBrowserView.setOnClickListener(
                GameActionClickListener(
                    this,
                    11
                )
            )
            (bottomControlsBinding!!.exitEditMode as ImageView).setOnClickListener(
                GameActionClickListener(
                    this,
                    12
                )
            )
            (bottomControlsBinding!!.editPlayPauseBtn as ImageView).setOnClickListener(
                ActionClickListener(
                    18, this,
                    bottomControlsBinding!!
                )
            )
            bottomControlsBinding!!.start.setOnClickListener(
                GameActionClickListener(this, 13))
            bottomControlsBinding!!.end.setOnClickListener(
                GameActionClickListener(this, 15)
            )
            (bottomControlsBinding!!.saveEdit as ImageView).setOnClickListener(
                GameActionClickListener(this, 16))
            // replace the previously added state callback so only one is registered
            val sheetCallback = BottomSheetStateCallback(
                this, 2
            )
            bottomSheetStateCallback?.let { bottomSheetBehavior!!.removeBottomSheetCallback(it) }
            bottomSheetStateCallback = sheetCallback
            bottomSheetBehavior!!.addBottomSheetCallback(sheetCallback)
            (bottomSheetBinding!!.backButton as ImageView).setOnClickListener(
                GameActionClickListener(
                    this, 17
                )
            )
            (bottomSheetBinding!!.menuButton as ImageView).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 0
                )
            )
            (bottomSheetBinding!!.searchButton as ImageView).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 1
                )
            )
            (bottomSheetBinding!!.shareRow as LinearLayout).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 2
                )
            )
            (bottomSheetBinding!!.deleteRow as LinearLayout).setOnClickListener(
                SelectionTagClick(this, bottomSheetBinding!!, 3)
            )
            (bottomSheetBinding!!.editRow as LinearLayout).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 4
                )
            )
            (bottomSheetBinding!!.clearIcon as ImageView).setOnClickListener(
                SelectionTagClick(this, bottomSheetBinding!!, 5)
            )
            binding!!.headerWatchLiveStream.setOnClickListener(
                GameActionClickListener(
                    this,
                    18
                )
            )
            // A simple player has no sessions to load, so its player is made here and the seek bar
            // loses its end margin.
            if (isSimplePlayer) {
                initPlayer()
                val layoutParams2 = binding!!.seekBar.layoutParams
                val params = layoutParams2 as ConstraintLayout.LayoutParams
                params.marginEnd = 0
                binding!!.seekBar.layoutParams = params
                binding!!.seekBar.requestLayout()
            }
            // The filter sheet is inflated without a parent, and each landscape resume builds a
            // new one.
            val inflate = layoutInflater
                .inflate(R.layout.filter_taged_bookmark_phone, null, false)
            // id of the view being looked up, reported if it is missing
            var id = R.id.audio_holder
            // Each child of filter_taged_bookmark_phone that HomeAwayPanelBinding needs is looked up
            // in turn, and each lookup is nested inside the previous one's null check. A view
            // added to the binding needs its own level here, with id set before its lookup.
            // Otherwise the error below names the wrong view.
            val audioHolder = ViewBindings.findChildViewById<LinearLayout>(inflate, id)
            if (audioHolder != null) {
                id = R.id.btn_away
                val btnAway = ViewBindings.findChildViewById<TextView>(inflate, id)
                if (btnAway != null) {
                    id = R.id.btn_home
                    val btnHome = ViewBindings.findChildViewById<TextView>(inflate, id)
                    if (btnHome != null) {
                        id = R.id.color_five
                        val colorFive = ViewBindings.findChildViewById<CheckBox>(inflate, id)
                        if (colorFive != null) {
                            id = R.id.color_four
                            val colorFour = ViewBindings.findChildViewById<CheckBox>(inflate, id)
                            if (colorFour != null) {
                                id = R.id.color_one
                                val colorOne = ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                if (colorOne != null) {
                                    id = R.id.color_three
                                    val colorThree =
                                        ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                    if (colorThree != null) {
                                        id = R.id.color_two
                                        val colorTwo =
                                            ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                        if (colorTwo != null) {
                                            id = R.id.colour_list
                                            val colourList =
                                                ViewBindings.findChildViewById<ConstraintLayout>(inflate, id)
                                            if (colourList != null) {
                                                id = R.id.guideline
                                                // The guidelines are only checked for presence;
                                                // HomeAwayPanelBinding does not take them.
                                                if (ViewBindings.findChildViewById<Guideline>(inflate, id) != null) {
                                                    id = R.id.guideline1
                                                    if (ViewBindings.findChildViewById<Guideline>(inflate, id) != null) {
                                                        id = R.id.layout_options
                                                        val layoutOptions =
                                                            ViewBindings.findChildViewById<LinearLayout>(inflate, id)
                                                        if (layoutOptions != null) {
                                                            id = R.id.radio_button_custom_tag
                                                            val radioButtonCustomTag =
                                                                ViewBindings.findChildViewById<RadioButton>(inflate, id)
                                                            if (radioButtonCustomTag != null) {
                                                                id = R.id.radio_button_player
                                                                val radioButtonPlayer =
                                                                    ViewBindings.findChildViewById<RadioButton>(inflate, id)
                                                                if (radioButtonPlayer != null) {
                                                                    id = R.id.radio_button_staff
                                                                    val radioButtonStaff =
                                                                        ViewBindings.findChildViewById<RadioButton>(inflate, id)
                                                                    if (radioButtonStaff != null) {
                                                                        id = R.id.radio_group_type
                                                                        val radioGroupType =
                                                                            ViewBindings.findChildViewById<RadioGroup>(inflate, id)
                                                                        if (radioGroupType != null) {
                                                                            val root =
                                                                                inflate as ConstraintLayout
                                                                            id = R.id.rv_sniplist
                                                                            val rvSnipList =
                                                                                ViewBindings.findChildViewById<RecyclerView>(inflate, id)
                                                                            if (rvSnipList != null) {
                                                                                id = R.id.rv_taglist
                                                                                val rvTagList =
                                                                                    ViewBindings.findChildViewById<RecyclerView>(inflate, id)
                                                                                if (rvTagList != null) {
                                                                                    id = R.id.snip_spinner
                                                                                    val snipSpinner =
                                                                                        ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                    if (snipSpinner != null) {
                                                                                        id = R.id.tag_filter_container
                                                                                        val tagFilterContainer =
                                                                                            ViewBindings.findChildViewById<ConstraintLayout>(inflate, id)
                                                                                        if (tagFilterContainer != null) {
                                                                                            id = R.id.txt_audio
                                                                                            val txtAudio =
                                                                                                ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                                                                            if (txtAudio != null) {
                                                                                                id = R.id.txt_back
                                                                                                val txtBack =
                                                                                                    ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                if (txtBack != null) {
                                                                                                    id = R.id.txt_clear_filter
                                                                                                    val txtClearFilter =
                                                                                                        ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                    if (txtClearFilter != null) {
                                                                                                        id = R.id.txt_close
                                                                                                        val txtClose =
                                                                                                            ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                        if (txtClose != null) {
                                                                                                            id = R.id.txt_done_filter
                                                                                                            val txtDoneFilter =
                                                                                                                ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                            if (txtDoneFilter != null) {
                                                                                                                id = R.id.txt_label
                                                                                                                val txtLabel =
                                                                                                                    ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                if (txtLabel != null) {
                                                                                                                    id = R.id.txt_nodata
                                                                                                                    val txtNodata =
                                                                                                                        ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                    if (txtNodata != null) {
                                                                                                                        id = R.id.txt_snipreel_label
                                                                                                                        if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                                                                                                                            id = R.id.txt_snipreel_save
                                                                                                                            val txtSnipreelSave =
                                                                                                                                ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                            if (txtSnipreelSave != null) {
                                                                                                                                id = R.id.txt_snipreel_saveas
                                                                                                                                val txtSnipreelSaveas =
                                                                                                                                    ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                                if (txtSnipreelSaveas != null) {
                                                                                                                                    id = R.id.txt_snipreel_share_label
                                                                                                                                    val txtSnipreelShareLabel =
                                                                                                                                        ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                                                    if (txtSnipreelShareLabel != null) {
                                                                                                                                        binding2 =
                                                                                                                                            HomeAwayPanelBinding(
                                                                                                                                                root,
                                                                                                                                                audioHolder,
                                                                                                                                                btnAway,
                                                                                                                                                btnHome,
                                                                                                                                                colorFive,
                                                                                                                                                colorFour,
                                                                                                                                                colorOne,
                                                                                                                                                colorThree,
                                                                                                                                                colorTwo,
                                                                                                                                                colourList,
                                                                                                                                                layoutOptions,
                                                                                                                                                radioButtonCustomTag,
                                                                                                                                                radioButtonPlayer,
                                                                                                                                                radioButtonStaff,
                                                                                                                                                radioGroupType,
                                                                                                                                                rvSnipList,
                                                                                                                                                rvTagList,
                                                                                                                                                snipSpinner,
                                                                                                                                                tagFilterContainer,
                                                                                                                                                txtAudio,
                                                                                                                                                txtBack,
                                                                                                                                                txtClearFilter,
                                                                                                                                                txtClose,
                                                                                                                                                txtDoneFilter,
                                                                                                                                                txtLabel,
                                                                                                                                                txtNodata,
                                                                                                                                                txtSnipreelSave,
                                                                                                                                                txtSnipreelSaveas,
                                                                                                                                                txtSnipreelShareLabel
                                                                                                                                            )
                                                                                                                                        // Adapters are made only when missing, so their
                                                                                                                                        // selections survive a pause.
                                                                                                                                        if (gameBinding == null) {
                                                                                                                                            gameBinding =
                                                                                                                                                PlayerSelectAdapter(
                                                                                                                                                    requireActivity(),
                                                                                                                                                    this
                                                                                                                                                )
                                                                                                                                        }
                                                                                                                                        if (rosterAdapter == null) {
                                                                                                                                            rosterAdapter =
                                                                                                                                                RoasterAdapter(
                                                                                                                                                    requireActivity(),
                                                                                                                                                    this
                                                                                                                                                )
                                                                                                                                        }
                                                                                                                                        if (bookmarkAdapter2 == null) {
                                                                                                                                            bookmarkAdapter2 =
                                                                                                                                                BookmarkTagAdapter(
                                                                                                                                                    requireActivity(),
                                                                                                                                                    this
                                                                                                                                                )
                                                                                                                                        }
                                                                                                                                        val activity2 =
                                                                                                                                            requireActivity()
                                                                                                                                        activity2.showSystemBars()
                                                                                                                                        // The category picks one sport: its score list is
                                                                                                                                        // cleared, its scorecard is read, and its score and
                                                                                                                                        // scorecard LiveData are observed with the view's
                                                                                                                                        // lifecycle through ScoreboardUpdater kinds that
                                                                                                                                        // fill the lists runProgressLoop reads. Default uses
                                                                                                                                        // getSnipList, football getMySnipsList, tennis
                                                                                                                                        // getTagList, volleyball getTeamList, baseball
                                                                                                                                        // getTeamsList, basketball getPlayersList, and
                                                                                                                                        // weightlifting getPlayerList with scorecard
                                                                                                                                        // LiveData only.
                                                                                                                                        val category1 =
                                                                                                                                            if (gameItem != null) gameItem!!.category else null
                                                                                                                                        if (category1 == null || category1 != SportType.WEIGHT_LIFTING.code) {
                                                                                                                                            if (category1 == null || category1 != SportType.BASKETBALL.code) {
                                                                                                                                                if (category1 == null || category1 != SportType.BASEBALL.code) {
                                                                                                                                                    if (category1 == null || category1 != SportType.VOLLEYBALL.code) {
                                                                                                                                                        if (category1 == null || category1 != SportType.TENNIS.code) {
                                                                                                                                                            if (category1 == null || category1 != SportType.FOOTBALL.code) {
                                                                                                                                                                getSnipList().clear()
                                                                                                                                                                val defaultGameScorecardLiveData =
                                                                                                                                                                    getRepository()?.getDefaultGameScorecardLiveDataByGameId(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                val defaultGameScoreLiveData =
                                                                                                                                                                    getRepository()?.getDefaultGameScoreLiveData(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                defaultGameScorecard =
                                                                                                                                                                    getRepository()?.getDefaultGameScorecard(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                if (defaultGameScoreLiveData != null) {
                                                                                                                                                                    defaultGameScoreLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ScoreboardUpdater(this, 6)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                                if (defaultGameScorecardLiveData != null) {
                                                                                                                                                                    defaultGameScorecardLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ScoreboardUpdater(this, 7)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                getMySnipsList().clear()
                                                                                                                                                                val footballScorecardLiveData =
                                                                                                                                                                    getRepository()?.getFootballScorecardLiveDataByGameId(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                val footbballScoreLiveData =
                                                                                                                                                                    getRepository()?.getFootbballScoreLiveData(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                footballScorecard =
                                                                                                                                                                    getRepository()?.getFootballScorecard(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                if (footbballScoreLiveData != null) {
                                                                                                                                                                    footbballScoreLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ScoreboardUpdater(this, 4)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                                if (footballScorecardLiveData != null) {
                                                                                                                                                                    footballScorecardLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ScoreboardUpdater(this, 5)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            getTagList().clear()
                                                                                                                                                            val tennisScorecardLiveData =
                                                                                                                                                                getRepository()?.getTennisScorecardLiveDataByGameId(
                                                                                                                                                                    gameId
                                                                                                                                                                )
                                                                                                                                                            val tennisScoreLiveData =
                                                                                                                                                                getRepository()?.getTennisScoreLiveData(
                                                                                                                                                                    gameId
                                                                                                                                                                )
                                                                                                                                                            tennisScorecard =
                                                                                                                                                                getRepository()?.getTennisScorecard(
                                                                                                                                                                    gameId
                                                                                                                                                                )
                                                                                                                                                            if (tennisScoreLiveData != null) {
                                                                                                                                                                tennisScoreLiveData.observe(
                                                                                                                                                                    viewLifecycleOwner,
                                                                                                                                                                    LiveDataObserver(
                                                                                                                                                                        18,
                                                                                                                                                                        ScoreboardUpdater(this, 15)
                                                                                                                                                                    )
                                                                                                                                                                )
                                                                                                                                                            }
                                                                                                                                                            if (tennisScorecardLiveData != null) {
                                                                                                                                                                tennisScorecardLiveData.observe(
                                                                                                                                                                    viewLifecycleOwner,
                                                                                                                                                                    LiveDataObserver(
                                                                                                                                                                        18,
                                                                                                                                                                        ScoreboardUpdater(this, 16)
                                                                                                                                                                    )
                                                                                                                                                                )
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        getTeamList().clear()
                                                                                                                                                        val volleyballScorecardLiveData =
                                                                                                                                                            getRepository()?.getVolleyballScorecardLiveDataByGameId(
                                                                                                                                                                gameId
                                                                                                                                                            )
                                                                                                                                                        val volleyballScoreLiveData =
                                                                                                                                                            getRepository()?.getVolleyballScoreLiveData(
                                                                                                                                                                gameId
                                                                                                                                                            )
                                                                                                                                                        volleyballScorecard =
                                                                                                                                                            getRepository()?.getVolleyballScorecard(
                                                                                                                                                                gameId
                                                                                                                                                            )
                                                                                                                                                        if (volleyballScoreLiveData != null) {
                                                                                                                                                            volleyballScoreLiveData.observe(
                                                                                                                                                                viewLifecycleOwner,
                                                                                                                                                                LiveDataObserver(
                                                                                                                                                                    18,
                                                                                                                                                                    ScoreboardUpdater(this, 13)
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                        if (volleyballScorecardLiveData != null) {
                                                                                                                                                            volleyballScorecardLiveData.observe(
                                                                                                                                                                viewLifecycleOwner,
                                                                                                                                                                LiveDataObserver(
                                                                                                                                                                    18,
                                                                                                                                                                    ScoreboardUpdater(this, 14)
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    getTeamsList().clear()
                                                                                                                                                    val baseballScorecardLiveData =
                                                                                                                                                        getRepository()?.getBaseballScorecardLiveDataByGameId(
                                                                                                                                                            gameId
                                                                                                                                                        )
                                                                                                                                                    val baseballScoreLiveData =
                                                                                                                                                        getRepository()?.getBaseballScoreLiveData(
                                                                                                                                                            gameId
                                                                                                                                                        )
                                                                                                                                                    baseballScorecard =
                                                                                                                                                        getRepository()?.getBaseballScorecard(
                                                                                                                                                            gameId
                                                                                                                                                        )
                                                                                                                                                    if (baseballScoreLiveData != null) {
                                                                                                                                                        baseballScoreLiveData.observe(
                                                                                                                                                            viewLifecycleOwner,
                                                                                                                                                            LiveDataObserver(
                                                                                                                                                                18,
                                                                                                                                                                ScoreboardUpdater(this, 11)
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                    }
                                                                                                                                                    if (baseballScorecardLiveData != null) {
                                                                                                                                                        baseballScorecardLiveData.observe(
                                                                                                                                                            viewLifecycleOwner,
                                                                                                                                                            LiveDataObserver(
                                                                                                                                                                18,
                                                                                                                                                                ScoreboardUpdater(this, 12)
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                getPlayersList().clear()
                                                                                                                                                val basketballScorecardLiveData =
                                                                                                                                                    getRepository()?.getBasketballScorecardLiveDataByGameId(
                                                                                                                                                        gameId
                                                                                                                                                    )
                                                                                                                                                val basketballScoreLiveData =
                                                                                                                                                    getRepository()?.getBasketballScoreLiveData(
                                                                                                                                                        gameId
                                                                                                                                                    )
                                                                                                                                                basketballScorecard =
                                                                                                                                                    getRepository()?.getBasketballScorecard(
                                                                                                                                                        gameId
                                                                                                                                                    )
                                                                                                                                                if (basketballScoreLiveData != null) {
                                                                                                                                                    basketballScoreLiveData.observe(
                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                        LiveDataObserver(
                                                                                                                                                            18,
                                                                                                                                                            ScoreboardUpdater(this, 9)
                                                                                                                                                        )
                                                                                                                                                    )
                                                                                                                                                }
                                                                                                                                                if (basketballScorecardLiveData != null) {
                                                                                                                                                    basketballScorecardLiveData.observe(
                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                        LiveDataObserver(
                                                                                                                                                            18,
                                                                                                                                                            ScoreboardUpdater(this, 10)
                                                                                                                                                        )
                                                                                                                                                    )
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            getPlayerList().clear()
                                                                                                                                            val weightliftingScorecardLiveData =
                                                                                                                                                getRepository()?.getWeightliftingScorecardLiveDataByGameId(
                                                                                                                                                    gameId
                                                                                                                                                )
                                                                                                                                            if (weightliftingScorecardLiveData != null) {
                                                                                                                                                weightliftingScorecardLiveData.observe(
                                                                                                                                                    viewLifecycleOwner,
                                                                                                                                                    LiveDataObserver(
                                                                                                                                                        18,
                                                                                                                                                        ScoreboardUpdater(this, 8)
                                                                                                                                                    )
                                                                                                                                                )
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Whiteboard updates are observed the same way for
                                                                                                                                        // every sport.
                                                                                                                                        getRepository()?.getWhiteBoardsUpdatesByGameId()?.observe(
                                                                                                                                            viewLifecycleOwner,
                                                                                                                                            LiveDataObserver(
                                                                                                                                                18,
                                                                                                                                                ScoreboardUpdater(this, 2)
                                                                                                                                            )
                                                                                                                                        )
                                                                                                                                        // The snipper button is dimmed while my, staff and
                                                                                                                                        // stat snips are all empty.
                                                                                                                                        val snipList: List<BookmarksItem> =
                                                                                                                                            bmControl.mySnipsList
                                                                                                                                        val merged =
                                                                                                                                            bmControl.teamsSnipsList + snipList
                                                                                                                                        val finalList =
                                                                                                                                            bmControl.statSnipsList + merged
                                                                                                                                        if (finalList.isEmpty()) {
                                                                                                                                            binding!!.openSnipperBtnImg.alpha =
                                                                                                                                                0.5f
                                                                                                                                        } else {
                                                                                                                                            binding!!.openSnipperBtnImg.alpha =
                                                                                                                                                1.0f
                                                                                                                                        }
                                                                                                                                        // The tracking job restarts only when lastCameraId
                                                                                                                                        // is 3 and no job exists; onPause cancelled the
                                                                                                                                        // previous one.
                                                                                                                                        if (lastCameraId != null && lastCameraId == 3 && trackingJob == null) {
                                                                                                                                            Log.d(
                                                                                                                                                logTag,
                                                                                                                                                "onResume: restarting tracking job"
                                                                                                                                            )
                                                                                                                                            trackingJob = (CoroutineScope(
                                                                                                                                                    Dispatchers.Main
                                                                                                                                                )).launch { SessionStarter(this@VideoPlayerFragment)() }
                                                                                                                                        }
                                                                                                                                        // Output devices are listed only on API 31 (Android
                                                                                                                                        // 12) and later.
                                                                                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                                                                                                            loadAudioDevices()
                                                                                                                                        }
                                                                                                                                        // Runs last, once the views, adapters and observers
                                                                                                                                        // for the landscape player are in place.
                                                                                                                                        // Left out (not in the tree): ParcelReader.load(
                                                                                                                                        //     requireContext()
                                                                                                                                        // )
                                                                                                                                        // This return is what keeps the NullPointerException
                                                                                                                                        // below from being thrown. Any code placed after the
                                                                                                                                        // nested blocks runs only when a view was missing,
                                                                                                                                        // just before the throw. New steps for the success
                                                                                                                                        // path belong above this line.
                                                                                                                                        return
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        id
                    )
                )
            )
        }
    }
    /**
     * Highlight reel adapter. It is lateinit, so it must be assigned before onHighlightsClick,
     * addHighlight or the highlight picker use it.
     */
    lateinit var shareHighReelListAdapter: HighlightsAdapter
    /**
     * false makes loadSessionInfo prefer each session's HLS URL and keep a single camera's stream;
     * true keeps the playback URLs and fills cameras that have no URL from them.
     */
    var usePlaybackUrls = false
    // -1 until a session picks it, as the piece holding loadSessionInfo declared it.
    var defaultCameraId: Int = -1

    /**
     * lazy evaluates once, so a first read before the fragment is attached caches null for the
     * fragment's lifetime. The repository below behaves the same way. The app's preferences
     * ("ai_preferences", ServiceFactory's first kind), where the user, organization and device live.
     */
    @get:JvmName("preferencesValue")
    val preferences: SharedPreferences? by lazy {
        ServiceFactory(this, 0)() as SharedPreferences?
    }
    fun getPreferences() = preferences

    @get:JvmName("repositoryValue")
    val repository: DBRepository? by lazy { context?.let { DBRepository(it) } }
    fun getRepository() = repository

    @get:JvmName("restClientValue")
    val restClient: RestClientController by lazy { RestClientController(requireContext()) }
    fun getRestClient() = restClient

    val TAG = "FragmentVideoPlayerNew"

    /**
     * onCreateView has already read gameId from the arguments, so this game's stat teams are
     * observed for the view's lifetime through ScoreboardUpdater kind 3.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        repository?.getStatTeamsByGameIdLiveData(gameId)?.observe(
            viewLifecycleOwner,
            LiveDataObserver(18, ScoreboardUpdater(this, 3))
        )

    }

    /**
     * streamUrls is lateinit and is saved only once it exists.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        if (::streamUrls.isInitialized) {
            savedInstanceState.putStringArrayList("playbackUrls", streamUrls)
        }
        savedInstanceState.putInt("gameId", gameId)
        savedInstanceState.putInt("defaultCameraId", defaultCameraId)
        savedInstanceState.putString("gameName", gameName)
        savedInstanceState.putInt("current_playing_index", selectedBookmarkIndex)
        savedInstanceState.putBoolean("isSimplePlayer", isSimplePlayer)
        savedInstanceState.putBoolean("is_edit_tag", isEditTag)

    }

    /**
     * onCreateView runs before this and sets originalStreamUrls on both paths, so streamUrls can
     * be rebuilt from it; the other values come back from the bundle. With a null bundle the
     * values from onCreateView stay.
     */
    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        if (bundle != null) {
            streamUrls = ArrayList()
            streamUrls.addAll(originalStreamUrls)
            gameId = bundle.getInt("gameId")
            gameName = bundle.getString("gameName") ?: ""
            selectedBookmarkIndex = bundle.getInt("current_playing_index")
            isSimplePlayer = bundle.getBoolean("isSimplePlayer")
            isEditTag = bundle.getBoolean("is_edit_tag")
        }
    }

    /**
     * Selects or clears every bookmark for deletion and shows bmControl's deletion list as
     * checked.
     */
    override fun onSelectAllChanged(isSelected: Boolean) {
        bmControl.selectDeselectAllBookmarks(isSelected)
        bookmarkAdapter?.setCheckedItems(bmControl.deletedBookMarkList)
    }

    /**
     * Reloads the current snip type and shows its list.
     */
    fun onBookmarksChanged() {
        refreshBookmarkViews()
    }

    /**
     * Each loaded list reaches the adapter only under its own flag: player snips while
     * isSelecting, staff snips while isDeleteMode, stat snips while filterActive, and my snips
     * while firstLoad. The bottom bar's visibility is updated in every case.
     */
    override fun onPlayerSnipsLoaded(list: List<BookmarksItem>, bookmarkCustomTags: List<BookmarkTagMapping>) {
        if (isSelecting) {
            bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))
            refreshBookmarkList(list)
        }
        updateSnipsVisibility()
        cameraAdapter?.notifyDataSetChanged()
    }

    /**
     * Appends one highlight and announces the new last row.
     */
    fun addHighlight(highlights: Highlights?) {
        highlights?.let { shareHighReelListAdapter.apply { items.add(it); notifyItemInserted(items.size - 1) } }
    }

    /**
     * Stores the choice and routes audio. Bluetooth, USB, wired and built-in speaker outputs
     * restore savedVolume, prefer the first attached device of that type (null when none) and set
     * deviceVolume. The Mute entry toggles between 0 and savedVolume with the matching icon. Other
     * types, such as BLE outputs, are only stored.
     */
    fun onAudioDeviceSelected(device: AudioDevice) {
        audioDialog?.cancel()
        preferences?.let {
            it.edit().apply {
                putInt("selected_audio_out", device.type)
                apply()
            }
        }
        binding!!.muteBtn.setImageDrawable(context?.let {
            getThemeDrawable(R.drawable.ic_volume_white, it)
        })
        if (device.type == AudioDeviceType.TYPE_BLUETOOTH_SCO.type || device.type == AudioDeviceType.TYPE_BLUETOOTH_A2DP.type) {
            player?.volume = savedVolume
            val headset: List<AudioDeviceInfo> =
                audioDeviceInfos.filter { it.type == device.type }
            val info = headset.firstOrNull()
            player?.setPreferredAudioDevice(info)

            player?.deviceVolume = currentIndex
        } else if (device.type == AudioDeviceType.TYPE_USB_DEVICE.type ||
            device.type == AudioDeviceType.TYPE_USB_HEADSET.type ||
            device.type == AudioDeviceType.TYPE_WIRED_HEADSET.type
        ) {
            player?.volume = savedVolume
            val headset: List<AudioDeviceInfo> =
                audioDeviceInfos.filter { it.type == device.type }
            val info = headset.firstOrNull()
            player?.setPreferredAudioDevice(info)

            player?.deviceVolume = currentIndex
        } else if (device.type == AudioDeviceType.TYPE_BUILTIN_SPEAKER.type) {
            player?.volume = savedVolume
            val headset: List<AudioDeviceInfo> =
                audioDeviceInfos.filter { it.type == device.type }

            val info = headset.firstOrNull()
            player?.setPreferredAudioDevice(info)

            player?.deviceVolume = currentIndex
        } else if (device.type == AudioDeviceType.TYPE_MUTE_AUDIO.type) {
            if (player?.volume == 0.0f) {
                player?.volume = savedVolume
                binding!!.muteBtn.setImageDrawable(
                    context?.let {
                        getThemeDrawable(
                            R.drawable.ic_volume_white,
                            it
                        )
                    }
                )
            } else {
                savedVolume = player?.volume ?: 1.0f
                player?.volume = 0f
                binding!!.muteBtn.setImageDrawable(
                    context?.let {
                        getThemeDrawable(
                            R.drawable.ic_mute_white,
                            it
                        )
                    }
                )
            }
        }
    }

    /**
     * Staff snips refresh the list only in delete mode; the bar's visibility is updated either
     * way.
     */
    override fun onTeamSnipsLoaded(list: List<BookmarksItem>, bookmarkCustomTags: List<BookmarkTagMapping>) {
        if (isDeleteMode) {
            bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))
            refreshBookmarkList(list)
        }
        updateSnipsVisibility()
    }

    /**
     * Opens the tag dialog for a new bookmark. Whole seconds (12345 ms gives 12) are turned into a
     * timeline value across all sessions, the position is saved and playback paused, and the
     * dialog appears only while a stats renderer exists.
     */
    override fun createTaggedBookmarkAt(newPositionMs: Long) {
        val seconds = newPositionMs / 1000
        val position = PlaybackUtils.computeTimelinePosition(requireContext(), gameId, sessionItems, seconds.toDouble())

        saveSeekPosition()
        pausePlayback()

        if (getStatsRenderer() != null) {
            DialogHelper.showBookmarkTagDialog(
                requireActivity(),
                gameId,
                false,
                0,
                position.toLong(),
                currentCameraId,
                getSelectedBookmarkFlag()
            )
        }
    }

    /**
     * Joins the chosen ids with commas, such as "3,8,12": teams when isFromLive, players
     * otherwise. An empty result also shows a toast and is returned empty.
     */
    fun getSelectedIds(): String {
        var selectedIds = ""

        if (isFromLive) {
            statsBinding?.selectedItems?.forEach { item ->
                item as TeamItem?
                selectedIds = if (selectedIds.isEmpty()) {
                    item?.id.toString()
                } else {
                    "$selectedIds,${item?.id}"
                }
            }
            if (selectedIds.isEmpty()) {
                Toast.makeText(requireActivity(), "Please select teams", Toast.LENGTH_SHORT).show()
            }

        } else {
            playersAdapter?.selectedPlayers?.forEach { item ->
                item as Players
                selectedIds = if (selectedIds.isEmpty()) {
                    item.id.toString()
                } else {
                    "$selectedIds,${item.id}"
                }
            }
            if (selectedIds.isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    "Please select Players",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return selectedIds
    }

    /**
     * A String is played as a video URL and a WhiteboardItem opens its delete dialog; both pause
     * the game. Other values are ignored.
     */
    override fun onResult(item: Any?) {
        if (item is String) {
            getStatsRenderer()?.showVideoPlayerDialog(
                requireActivity(),
                item,
                null
            )
            pausePlayback()
        }
        if (item is WhiteboardItem) {
            getStatsRenderer()?.showDeleteWhiteboardDialog(requireActivity(), item)
            pausePlayback()
        }
    }

    /**
     * Rebuilds sessionItems from the repository, hands them to bmControl, makes a new camera
     * adapter, picks the default camera (the last widescreen session, else the camera whose URL
     * sorts first), fills streamUrls, creates or resumes the player and switches to the default
     * camera when needed. Returns early when detached; the repository must exist.
     */
    fun loadSessionInfo() {
        sessionItems.clear()
        if (context == null) return
        val sessionList = repository?.getSessionByGameId(gameId)!!
        sessionItems.clear()

        // Each session is listed once as recorded and once more as its AI ball-tracking view, if it has one
        for (session in sessionList) {
            val itemNormal = session.copy().apply { isAiView = false }
            val itemAi = session.copy()
            sessionItems.add(itemNormal)
            if (!session.ballTrackUrl.isNullOrEmpty()) {
                itemAi.isAiView = true
                itemAi.url = itemAi.ballTrackUrl
                if (itemAi.isAiLocallyAvailable) {
                    // A locally stored AI view plays <path>/<session file name>-ai.mp4, the name
                    // built from the game, the session id and kind 1; gameItem and the id must be
                    // set.
                    val dir = statsViewModel?.path
                    itemAi.url = dir + File.separator +
                            getSessionFileName(requireContext(), gameItem!!, itemAi.id!!, 1) + "-ai.mp4"
                    Log.d(logTag, "getSessionInfo: modified ai url = " + itemAi.url)
                }
                sessionItems.add(itemAi)
            }
        }
        bmControl.setSessionList(sessionItems)
        if (activity == null) return
        // Each call replaces cameraAdapter with a new one.
        cameraAdapter = SessionAdapter(
            this,
            requireActivity(), 0
        )

        val uniqueCameras = mutableListOf<Triple<Int, Int, String>>()
        for (item in sessionItems) {
            // Resolve the local file for sessions stored on the device
            if (item.isLocallyAvailable && !item.isAiView) {
                // Sessions stored on the device get their URL resolved by PlaybackUtils; AI views
                // were handled above.
                PlaybackUtils.resolveLocalSessionUrl(requireContext(), gameItem!!, item)
            }
            // Unless playback URLs are in use, an HLS URL replaces the session URL.
            if (!usePlaybackUrls) {
                if (!item.hlsUrl.isNullOrEmpty()) {
                    item.url = item.hlsUrl
                }
            }
            Log.d(
                logTag,
                "getSessionInfo: uniqueId = " + item.uniqueId + ", " + item.url
            )
            // Each session with a URL becomes a (gameId, uniqueId, url) candidate; a widescreen
            // one becomes the default camera, and with several the last one wins.
            if (item.url != null) {
                uniqueCameras.add(
                    Triple(
                        gameId, item.uniqueId!!, item.url.toString()
                    )
                )
                Log.d(
                    logTag,
                    "getSessionInfo: unique cameras = " + item.uniqueId
                )
                if ((item.isWidescreen ?: 0) == 1) {
                    defaultCameraId = item.uniqueId!!
                }
            } else {
                // A session without a URL can still use the first playback URL carrying its
                // "-<id>_" marker.
                if (usePlaybackUrls) {
                    val tempList = ArrayList<String>();
                    for (url in streamUrls) {
                        if (url.contains("-" + item.uniqueId + "_")) {
                            tempList.add(url)
                        }
                    }
                    if (tempList.isNotEmpty())
                        uniqueCameras.add(
                            Triple(
                                gameId, item.uniqueId!!, tempList.first()
                            )
                        )
                    if ((item.isWidescreen ?: 0) == 1) {
                        defaultCameraId = item.uniqueId ?: -1
                    }
                }
            }
        }



        // Keep only the chosen camera's stream
        if (!usePlaybackUrls) streamUrls.clear()

        // Pick the camera whose stream URL sorts first
        val selectedCamera = uniqueCameras.minByOrNull {
            it.third
        }
        // The first-sorting URL joins streamUrls (a URL ending "a.m3u8" sorts before one ending
        // "b.m3u8"); its camera becomes the default only while defaultCameraId is still -1.
        if (selectedCamera != null) {
            streamUrls.add(selectedCamera.third)
            bmControl.setStreamUrls(streamUrls)

            if (defaultCameraId == -1) defaultCameraId = selectedCamera.second
        }

        if (context == null) return
        // The camera button is dimmed when there is one session or none.
        binding!!.txtCameraviews.alpha = if (sessionItems.size > 1) 1f else 0.5f
        cameraAdapter?.setData(null, sessionItems)

        cameraAdapter?.apply {
            if (defaultCameraId != -1) {
                selectedUniqueId = defaultCameraId
            }
            notifyDataSetChanged()
        }
        if (contentType === VideoViewMode.GAMEVIDEO) {
            cameraAdapter?.setSelectedStarId(defaultCameraId)
        }
        // The first call builds the player; later calls pause it while isInitialized is set and
        // start it otherwise.
        if (player == null) {
            initPlayer()
        } else {
            if (isInitialized) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }

        // When the default camera is not the one playing, its stream is loaded; currentCameraId
        // then follows the default even when no candidate matched.
        if (currentCameraId != defaultCameraId) {
            val selected =
                uniqueCameras.find { it.second == defaultCameraId }
            if (selected != null) {
                changeCameraStream(defaultCameraId, selected.third, null)
            }
        }
        currentCameraId = defaultCameraId
        bmControl.setCurrentCameraId(currentCameraId)

    }
    var itemList = ArrayList<Any>()
    /**
     * Read by getPlayerId, which casts the value to Int, so this ServiceFactory kind has to yield
     * one.
     */
    val eventReceiver: Lazy<Any?> = lazy(ServiceFactory(this, 6))
    /**
     * Backing lists of the per-sport score getters: reelSheet holds volleyball, gameStatsSheet
     * weightlifting and shareDialog tennis scores.
     */
    val reelSheet: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }
    val gameStatsSheet: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }
    val shareDialog: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }


    /**
     * Toggles the roster entry, if any, and filters again with the same arguments as
     * onBookmarkMappingClick.
     */
    override fun onRoasterMappingClick(item: RoasterUserMapping?) {
        if (item != null) {
            rosterAdapter?.toggleSelection(item)
        }

        bmControl.filterBookmarks(
            bookmarkAdapter2?.selectedMappings ?: ArrayList(),
            rosterAdapter?.selectedItems ?: ArrayList(),
            ArrayList(),
            allBookmarks,
            audioSelected,
            filterActive,
            teamSide
        )
    }

    fun getTagList(): ArrayList<Any> {
        return shareDialog.value
    }

    /**
     * Closes each overlay's content and opens the tag dialog to edit the selected bookmark at the
     * current moment: the position across clips is cut to whole seconds and turned into a timeline
     * value. On a live game clipDurations must cover every item before the current one.
     */
    override fun onDismiss(item: BookmarksItem?) {

        getStatReportDialog().dismiss()
        getCommentOverlay()?.hide()

        getBaseballScoreboardOverlay()?.hideContentLayout()

        getScoreOverlay()?.hideContent()
        getVolleyballScoreDialog()?.hideContent()
        getTennisScoreboardDialog()?.hideContent()
        getWeightliftingResultDialog()?.hideContent()
        getFootballScoreboardOverlay()?.hideContent()
        getDefaultScoreboardOverlay()?.hideContent()

        saveSeekPosition()
        var currentPos = player!!.currentPosition
        if (isLive) {
            var offSetSum = 0L
            for (i in 0 until player!!.currentMediaItemIndex) {
                offSetSum += clipDurations[i]
            }
            currentPos += offSetSum
        }

        val timeline = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems,
            (currentPos / 1000).toDouble()
        )

        if (getStatsRenderer() != null) {
            DialogHelper.showBookmarkTagDialog(
                requireActivity(),
                gameId,
                true,
                bmControl.availableBookmarkList[selectedBookmarkIndex].id ?: 0,
                timeline.toLong(),
                currentCameraId,
                getSelectedBookmarkFlag()
            )
        }
    }

    /**
     * The current user's id, as provided by eventReceiver.
     */
    fun getPlayerId(): Int {
        return eventReceiver.value as Int
    }

    /**
     * Stores the refreshing flag, which merges home and away stat snips and switches the adapter's
     * refreshing mode, then reloads the snip type and shows its list sorted with SortComparator
     * kind 26.
     */
    fun onPlaybackStateChanged(isRefreshing: Boolean) {

        isAdapterRefreshing = isRefreshing

        onSnipTypeSelected(adapter2)

        bookmarkAdapter?.let { adapter ->
            adapter.updateBookmarks(
                bmControl.availableBookmarkList.sortedWith(SortComparator(26)),
                isAdapterRefreshing
            )
        }
    }


    fun getTeamList(): ArrayList<Any> {
        return reelSheet.value
    }

    /**
     * Stat snips reach the list only while the shared filterActive flag is set.
     */
    override fun onStatSnipsLoaded(
        tags: List<BookmarksItem>,
        bookmarkCustomTags: List<BookmarkTagMapping>
    ) {
        if (filterActive) {
            bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))

            refreshBookmarkList(tags)

        }
        updateSnipsVisibility()
    }

    /**
     * Toggles the player, then filters with the tags, roster and chosen players; the staff
     * button's state takes the place that filterActive has in the other filter calls.
     */
    fun onPlayerSelected2(item: Players?) {
        if (item != null) {
            gameBinding?.toggleSelection(item)
        }
        val selectedMappings = bookmarkAdapter2?.selectedMappings ?: ArrayList()
        val selectedRosterItems = rosterAdapter?.selectedItems ?: ArrayList()
        val selectedPlayerIds = (gameBinding?.selectedPlayers ?: ArrayList<Players?>()) as ArrayList<Players?>

        bmControl.filterBookmarks(
            selectedMappings,
            selectedRosterItems,
            selectedPlayerIds,
            allBookmarks,
            audioSelected,
            (adapter2?.teamsButton as RadioButton?)?.isChecked == true,
            teamSide
        )
    }

    fun getPlayerList(): ArrayList<Any> {
        return gameStatsSheet.value
    }

    override fun createReel(name: String) = onReelNameEntered(name)

    /**
     * Saves the reel through createSnipsReels with the current tags, roster, distinct colour codes
     * and reel type. selectedTab is 1 only for a staff reel on the home side: staff checked with
     * teamSide HOME gives type 3 and tab 1, player checked gives type 2 and tab 0.
     */
    fun onReelNameEntered(name: String) {

        selectedBookmarks = bookmarkAdapter2?.selectedMappings ?: ArrayList()

        // Reel type follows the checked filter button, 1 when neither is checked
        val reelType = if ((adapter2?.playerButton as RadioButton?)?.isChecked == true)
            2
        else if ((adapter2?.teamsButton as RadioButton?)?.isChecked == true)
            3
        else
            1

        val isHome = (teamSide == TeamFilter.HOME)
        val selectedTab = if (reelType == 3 && isHome) 1 else 0

        getRestClient()?.createSnipsReels(
            name,
            snipReel,
            isEditing,
            audioSelected,
            gameId,
            selectedBookmarks,
            selectedRosterUsers,
            allBookmarks.distinct(),
            reelType,
            selectedTab
        )
    }

    /**
     * Hides the progress dialog of startWhiteboardCapture, if one exists.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    /** Brings this game's bookmarks and their lists again from the server, as the sync button does. */
    fun syncBookmarks() {
        // Runs the sync button's own click handling, so binding must exist.
        GameActionClickListener(this, 4).onClick(binding!!.syncBookmarks)
    }

    /**
     * The whiteboard's capture starts once the server has made it: until the create-whiteboard
     * receiver answers (dismissDialog, then the screen capture) the progress dialog shows.
     */
    fun startWhiteboardCapture() {
        // The dialog is made once and reused.
        if (dialog == null) dialog = FullScreenProgressDialog(requireActivity())
        dialog?.setMessage("Please wait...")
        dialog?.show()
    }

    /**
     * Creates a bookmark at the given player time. Live positions first get the earlier clips
     * added; the result is cut to whole seconds, turned into a timeline value, and two is added to
     * its whole part, so timeline 118.7 gives 120.0. tag_type 2 sends tagType 1, tag_type 1 sends
     * tagType2 1, tag_type 3 sends tagType 3 with tagType2 2, and anything else sends zeros.
     */
    override fun createBookmarkAt(timeMs: Long) {
        var startTime = timeMs
        if (isLive) {
            var offSet = 0L
            for (i in 0 until player!!.currentMediaItemIndex) {
                if (i < clipDurations.size) {
                    offSet += clipDurations[i]
                }
            }
            startTime += offSet
        }

        val timeline = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems,
            (startTime / 1000).toDouble()
        )
        // This local shadows the bookmarkTime field.
        var bookmarkTime = (timeline.toLong() + 2).toDouble()

        var tagType = if (getPreferences()?.getInt("tag_type", 0) == 2) 1
        else 0

        var tagType2 = if (getPreferences()?.getInt("tag_type", 0) == 1) 1
        else 0

        if (getPreferences()?.getInt("tag_type", 0) == 3) {
            tagType2 = 2
            tagType = 3
        }

        val TAG = "FragmentVideoPlayerNew"
        NoopHelper.logToDatabase(requireContext(), "$TAG: createBookmark", LogCategory.DEBUG,
            "Creating bookmark with time $bookmarkTime, isOffline=${getPreferences()?.getBoolean("pref_offline_mode", false).toString()}")
        // In offline mode the bookmark is stored locally on the IO dispatcher; otherwise it is
        // sent with the user, game, time, current camera and both tag flags, tagType2 before
        // tagType.
        if (getPreferences() != null && getPreferences()!!.getBoolean("pref_offline_mode", false)) {
            CoroutineScope(Dispatchers.IO).launch {
                insertOfflineBookmark(Ref.DoubleRef().apply { element = bookmarkTime })
            }
        } else {
            getRestClient()?.addBookmark(
                getPlayerId(), gameId,
                bookmarkTime.toLong(), "0", "",
                false, currentCameraId, tagType2, tagType, 0
            )
        }
    }

    /**
     * Shows a new bookmark list: the adapter gets the tags and the list sorted with SortComparator
     * kind 25, the bottom bar shows only for a non-empty list, and the snips button is raised to
     * full opacity but never dimmed here. Returns when the view is gone.
     */
    override fun onBookmarkTagsUpdated(
        bookmarks: List<*>,
        bookmarkCustomTags: ArrayList<*>
    ) {
        // The list is taken to hold BookmarksItem; the cast is not checked.
        @Suppress("UNCHECKED_CAST") val availableBookmarkList = bookmarks as List<BookmarksItem>
        if (binding == null) return
        bookmarkAdapter?.selectionListener = this

        bookmarkAdapter?.setTagMappings(bookmarkCustomTags)


        bookmarkAdapter?.updateBookmarks(
            availableBookmarkList.sortedWith(SortComparator(25)), isAdapterRefreshing
        )
        if (availableBookmarkList.isNotEmpty()) {
            binding!!.bottomControlsRoot.visibility = View.VISIBLE
        } else {
            binding!!.bottomControlsRoot.visibility = View.GONE
        }

        // A pending tag edit reopens the bookmark at selectedBookmarkIndex once and then clears
        // the flag. It waits while the index is outside the new list.
        if (isEditTag && selectedBookmarkIndex in availableBookmarkList.indices) {
            onBookmarkClicked(selectedBookmarkIndex, availableBookmarkList[selectedBookmarkIndex])
            isEditTag = false
        }

        if (availableBookmarkList.isNotEmpty()) {
            binding!!.snipsBtn.alpha = 1.0f
        }
    }


    fun updateUrlTextColor() = with(binding!!) {
        // The text turns ai_green_button when lastFormattedTime contains ".m3u8",
        // and white otherwise.
        if (lastFormattedTime.contains(".m3u8", false)) {
            val color =
                resources.getColor(R.color.ai_green_button, requireActivity().theme)
            txtGameName.setTextColor(color)
        } else {
            val color = resources.getColor(R.color.colorWhite, requireActivity().theme)
            txtGameName.setTextColor(color)
        }
    }
    /**
     * Captures a frame from the video and saves it as an image.
     *
     * Also stores snapshot metadata in the database.
     */
    fun captureFrame() {
        // Does nothing without a capture folder. The frame comes from the TextureView, so the
        // video surface must be one.
        if (statsViewModel == null) return

        _binding!!.stillCaptureBtn.startAnimation(blinkAnimation)
        _binding!!.overlayView.visibility = View.VISIBLE
        _binding!!.overlayView.animate().alpha(0.2f).setDuration(100)
            .setListener(object : android.animation.AnimatorListenerAdapter() {})

        // The position inside the current item names the file, such as capture-83500.jpg, so a
        // second capture at the same position overwrites it.
        val videoPosition = player!!.currentPosition

        val oldFile = File(statsViewModel!!.picturesDir)
        if (!oldFile.exists()) {
            oldFile.mkdirs()
        }

        val filePath = statsViewModel?.picturesDir + File.separator + "capture-$videoPosition.jpg"
        // result is true only when a bitmap was taken and compressed as JPEG at quality 100.
        val result = (_binding!!.playerView.videoSurfaceView as TextureView).bitmap
            ?.let { bitmap -> FileOutputStream(filePath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } } ?: false

        Log.d(logTag, "bindListeners: screenshot captured at ${statsViewModel?.picturesDir} = $result")
        if (result == true) {
            // The file is scanned into the media store, stored as a snapshot row with the time in
            // seconds, the game, the device uuid and user id, and a MediaStore entry named after
            // it under Pictures/captures is added; a failure there is only logged.
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(filePath),
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")),
                null
            )

            repository?.insertSnapshot(
                SnapshotCaptureData(
                    null,
                    filePath,
                    System.currentTimeMillis() / 1000,
                    gameId,
                    preferences?.getString("uuid", "") ?: "",
                    preferences?.getInt("user_id", 0)
                )
            )

            val value = ContentValues().apply {
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/captures")
                put(MediaStore.Images.Media.DISPLAY_NAME, "capture-$videoPosition.jpg")
            }

            try {
                requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value)
            } catch (e: Exception) {
                Log.d(logTag, "captureFrame: Failed to insert file to content resolver", e)
            }
            requireContext().showToastAsync("Frame Saved", false)
        }
    }
    var isStatProgress = false
    var defaultGameOverlayShowing = false
    @JvmField var isPlayerReady = false
    var statJob: Job? = null
    var streamUrl: String? = null
    var wasPlaying = false
    var isFirstHighlight = false
    /**
     * Backing lists of getSnipList (default scores), getTeamsList (baseball) and getPlayersList
     * (basketball).
     */
    val snipListLazy: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }

    val teamsListLazy: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }
    val playersListLazy: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }
    /**
     * Overlays built from activity with let store null for good when first read while detached;
     * those built with requireActivity or requireContext throw instead.
     */
    open val volleyballScoreDialogLazy: Lazy<VolleyballScoreDialog?> = lazy { activity?.let { VolleyballScoreDialog(it) } }
    open val statsRendererLazy: Lazy<DialogHelper?> = lazy { context?.let { DialogHelper(it) } }
    val scoreViewModelLazy: Lazy<DialogHelper> = lazy { DialogHelper(requireContext()) }
    open val statReportDialogLazy: Lazy<StatReportDialog> = lazy { StatReportDialog(requireActivity(), this) }
    open val scoreboardOverlayLazy: Lazy<ScoreboardOverlay> = lazy { ScoreboardOverlay(requireActivity()) }
    open val baseballScoreboardOverlayLazy: Lazy<BaseballScoreboardOverlay> = lazy { BaseballScoreboardOverlay(requireActivity()) }
    open val audioManagerLazy: Lazy<AudioManager> = lazy { requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Runs only while the shared isFirstLoad flag is set. With basketball loaded it slides the top
     * bar down by its height and, when bookmarks exist, the bottom bar up, clearing isFirstLoad
     * when the top animation ends. Fit scaling is always set, so player must exist.
     */
    fun updateVideoLayout() {
        if (!isFirstLoad)
            return

        if (isBasketballLoaded) {
            val playerBinding = binding!!
            val gesturePanel = playerBinding.topControlsRoot
            gesturePanel.animate().translationYBy(gesturePanel.measuredHeight.toFloat())
                .setListener(AnimationFlagListener(this, 1))
                .setDuration(400L)
                .withStartAction(VisibilityRunnable(playerBinding, 1))
                .withEndAction { isFirstLoad = false }
            if (bmControl.availableBookmarkList.isNotEmpty()) {
                val controlsLayout = playerBinding.bottomControlsRoot
                controlsLayout.animate().translationYBy(-controlsLayout.measuredHeight.toFloat())
                    .setDuration(400L)
                    .withStartAction(PlayerVisibilityRunnable(2, playerBinding, this))
            }
        }

        player!!.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
    }

    /**
     * Builds or refreshes the stats view through ScoreboardUpdater kind 22, only while the
     * fragment is added.
     */
    fun prepareStatsView() {
        runIfAdded(this, ScoreboardUpdater(this, 22))
    }

    /**
     * Toggles the team in the share dialog's team list.
     */
    override fun onTeamSelected(item: TeamItem?) {
        if (item != null) {
            statsBinding?.toggleSelection(item)
        }
    }

    /**
     * Audio service read through audioManagerLazy, which calls requireContext at the first read.
     */
    val audioManager: AudioManager
        get() = audioManagerLazy.value

    /**
     * Opens the stat request popup anchored to the stats icon for the given event, with this
     * fragment as listener.
     */
    fun showStatsPopup(event: Int) {
        val select: Boolean = bmControl.availableBookmarkList.isNotEmpty()
                || bmControl.mySnipsList.isNotEmpty()
                || bmControl.teamsSnipsList.isNotEmpty()
                || bmControl.statSnipsList.isNotEmpty()

        getStatsRenderer()?.apply {
            showRequestStatPopup(
                requireActivity(),
                binding!!.statsIcon,
                gameId,
                event,
                this@VideoPlayerFragment
            )
        }
    }

    fun getTeamsList(): ArrayList<Any> {
        return teamsListLazy.value
    }

    /**
     * Builds the share dialog with the player list first: the org_id preference selects the teams,
     * all users fill the players, the tabs swap the list, the search box gets Utils.DEFAULT_OPTION
     * as input filter and a watcher, global search starts dimmed and disabled, and Share goes to
     * PlayerShareClickListener kind 0. Back closes it, since it is not cancelable.
     */
    fun showShareGameDialog(gameInfo: GameItem) {
        /* Show dialog to share game */
        val dialog = Dialog(requireActivity())
        dialog.setContentView(com.garlato.snipbackai.R.layout.dailog_share_game)
        dialog.setCancelable(false)
        val search = dialog.findViewById<AppCompatEditText>(com.garlato.snipbackai.R.id.search)
        val globalSearch = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.global_search)
        val recyclerView = dialog.findViewById<RecyclerView>(com.garlato.snipbackai.R.id.recycler_view_items)
        val btnTeams = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_teams)
        val btnPlayers = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_players)
        val btnBack = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_back)
        val btnShare = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_share)

        search.filters = arrayOf<InputFilter>(Utils.DEFAULT_OPTION)
        globalSearch.alpha = 0.5f
        globalSearch.isEnabled = false
        statsBinding = TeamAdapter(requireActivity(), this)
        playersAdapter = PlayerListAdapter(requireActivity(), this)

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val repository = DBRepository(requireContext())
        teamList = repository.getTeamList(
            getPreferences()?.getInt(
                "org_id",
                0
            ) ?: 0
        )
        userList = repository.getAllUsers()

        recyclerView.adapter = playersAdapter
        playersAdapter?.setPlayers(userList)

        btnBack?.setOnClickListener(CancelDialogClickListener(dialog, 27))

        btnTeams?.setOnClickListener(TabSwitchListener(this@VideoPlayerFragment, recyclerView, btnTeams, btnPlayers, 0))
        btnPlayers?.setOnClickListener(TabSwitchListener(this@VideoPlayerFragment, recyclerView, btnPlayers, btnTeams, 1))

        search.addTextChangedListener(SearchTextWatcher(this@VideoPlayerFragment, globalSearch, recyclerView))

        val apiInterface = RetrofitInstance.getRetrofitInstance(requireActivity())
            .create(ApiInterface::class.java)
        globalSearch.setOnClickListener(
            SearchClickListener(
                this@VideoPlayerFragment,
                apiInterface,
                recyclerView,
                0
            )
        )

        btnShare.setOnClickListener(
            PlayerShareClickListener(
                dialog,
                this@VideoPlayerFragment,
                gameInfo,
                0
            )
        )
        dialog.show()
    }

    fun getPlayersList(): ArrayList<Any> {
        return playersListLazy.value
    }

    /**
     * Asks whether to duplicate a snip; Yes goes to PhoneShareDialogClickListener kind 2. Nothing
     * is shown while detached.
     */
    open fun showDuplicateSnipDialog() {
        val fragmentActivity = activity
        val dialog = if (fragmentActivity != null) Dialog(fragmentActivity) else null
        if (dialog != null) {
            dialog.setContentView(com.garlato.snipbackai.R.layout.dialogue_duplicate_snip)
            dialog.setCancelable(false)
            val btnYes = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.yes)
            val btnCancel = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.cancel)
            btnYes.setOnClickListener(PhoneShareDialogClickListener(this, dialog, 2))
            btnCancel.setOnClickListener(CancelDialogClickListener(dialog, 26))
            dialog.show()
        }
    }

    /**
     * Draws the vector, tinted with SRC_ATOP, into a new ARGB bitmap of its intrinsic size; the
     * colour filter stays set on the passed drawable.
     */
    fun getTintedBitmap(drawable: VectorDrawable, color: Int): Bitmap {
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * One picker for both reel kinds: highlights use shareHighReelListAdapter and snip reels the
     * snip-reel adapter, with the empty message shown when the chosen list has no items. Back goes
     * to PlayerShareClickListener kind 1 and Next to OtherTeamsOrShareClickListener kind 2.
     */
    fun showReelPickerDialog(
        currentGame: GameItem,
        isHighlight: Boolean
    ) {
        val customDialog = Dialog(requireActivity())
        val dialogBinding =
            DialogSelectReelBinding.inflate(
                layoutInflater
            )
        customDialog.setContentView(dialogBinding.root)
        customDialog.setCancelable(false)
        customDialog.show()
        dialogBinding.reelList
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val headerTitle = dialogBinding.titleText
        val emptyMessage = dialogBinding.emptyText
        if (isHighlight) {
            if (shareHighReelListAdapter.items.isNotEmpty()) {
                emptyMessage.visibility = View.GONE
            } else {
                emptyMessage.visibility = View.VISIBLE
            }
            headerTitle.text = "Select Highlight Reels"
            dialogBinding.reelList.adapter = shareHighReelListAdapter
        } else {
            if (controlsBinding?.items?.isNotEmpty() == true) {
                emptyMessage.visibility = View.GONE
            } else {
                emptyMessage.visibility = View.VISIBLE
            }
            headerTitle.text = "Select Snip Reels"
            dialogBinding.reelList
                .adapter = controlsBinding
        }

        dialogBinding.backButton.setOnClickListener(
            PlayerShareClickListener(
                customDialog,
                this@VideoPlayerFragment,
                currentGame,
                1
            )
        )
        dialogBinding.nextButton.setOnClickListener(
            OtherTeamsOrShareClickListener(
                this@VideoPlayerFragment,
                isHighlight,
                customDialog,
                currentGame,
                2
            )
        )
    }

    /**
     * A highlight with both a file and an audio mix plays at once. Otherwise the Firebase merge
     * reference for its game and id is watched through ExposureGameClickHandler kind 4, with the
     * game id sent as text. Playback pauses in both cases.
     */
    override fun onHighlightSelected(highlight: Highlights) {
        if (!highlight.fileName.isNullOrEmpty() && !highlight.audioMixUrl.isNullOrEmpty()) {
            getStatsRenderer()?.apply {
                showVideoPlayerDialog(
                    requireActivity(),
                    highlight.fileName,
                    highlight.audioMixUrl
                )
            }
            pausePlayback()
            return
        }
        context?.let {
            val id = highlight.gameId ?: 0
            val bookmarkId = highlight.id
            Log.d(logTag, "setFirebaseListener: listening for changes")
            FirebaseUtil.getFirebaseMergeBookmarkReference(
                "" + id,
                bookmarkId
            ).addValueEventListener(ExposureGameClickHandler(this, it, bookmarkId, 4)
            )
        }
        pausePlayback()
    }

    /**
     * The lazy's DialogHelper, null for good when first read while detached.
     */
    fun getStatsRenderer(): DialogHelper? {
        return statsRendererLazy.value
    }

    fun getScoreOverlay(): ScoreboardOverlay = scoreboardOverlayLazy.value

    /**
     * The same object as getBaseballScoreboardOverlay returns.
     */
    fun getMiniPlayer(): BaseballScoreboardOverlay = baseballScoreboardOverlayLazy.value

    /**
     * Tennis follows the overlay pattern with ScoreboardUpdater kind 23.
     */
    fun toggleTennisOverlay() {
        if (getTennisScoreboardDialog()?.visible == true) {
            getTennisScoreboardDialog()
            getTennisScoreboardDialog()?.updateScore(tennisScore)
        } else if (!Settings.canDrawOverlays(requireContext())) {
            // Opens the settings where the user can grant overlay permission
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            startActivityForResult(intent, 0)
        } else {
            // Permission is already granted
            runIfFragmentActive(ScoreboardUpdater(this, 23)
            )
        }
    }

    /**
     * Toggles the player in the share dialog's list.
     */
    override fun onPlayerSelected(players: Players) {
        playersAdapter?.toggleSelection(players)
    }

    // The share dialog's player rows (PlayerListAdapter) report a tap here.
    override fun onPlayerClick(players: Players?) {
        players?.let { onPlayerSelected(it) }
    }

    fun getSnipList(): ArrayList<Any> {
        return snipListLazy.value
    }

    /**
     * Builds the tennis stat overlay once on the root layout, sets an empty visibility listener,
     * prepares the stats view and requests the report with a new progress dialog.
     */
    fun showTennisStats() {
        if (secondaryController == null) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                secondaryController = TennisStatOverlay(fragmentActivity, binding!!.root as ConstraintLayout, this)
            }
        }

        secondaryController?.apply {
            visibilityListener = VisibilityListener { }
        }

        prepareStatsView()

        getRestClient()?.apply {
            getTennisStatReport(
                requireContext(),
                gameId,
                FullScreenProgressDialog(requireActivity())
            )
        }
    }

    /**
     * Closes the popup and switches to the chosen camera and URL without a bookmark.
     */
    fun onPopupItemSelected(items: Int, action: String) {
        popupWindow?.dismiss()
        changeCameraStream(
            items,
            action,
            null
        )
    }

    fun getScoreViewModel(): DialogHelper {
        return scoreViewModelLazy.value
    }

    /**
     * Shows every file of the folder as a preview frame in the edit bar, each decoded fully into
     * memory. The list is bound, its layout is suppressed and it scrolls to the end; a missing
     * folder only hides the progress view.
     */
    fun loadSnapshotImages(fileDir: File) {
        if (fileDir.exists()) {
            val snapshotFiles = fileDir.listFiles()
            val imageBitmaps = arrayListOf<Bitmap>()
            snapshotFiles?.forEach { file ->
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                imageBitmaps.add(bitmap)
            }

            bottomControlsBinding!!.previewBarProgress.visibility = if (snapshotFiles.isNullOrEmpty())
                View.VISIBLE else View.GONE

            audioAdapter = PreviewPhotosAdapter(requireContext(), imageBitmaps)
            (bottomControlsBinding!!.previewFrameList as RecyclerView).layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            audioAdapter!!.setHasStableIds(true)
            val controls = bottomControlsBinding!!
            with(
                controls.previewFrameList as RecyclerView
            ) {
                adapter = audioAdapter
                adapter?.notifyDataSetChanged()
                suppressLayout(true)
                controls.previewBarProgress.visibility = View.GONE

                scrollToPosition(audioAdapter!!.itemCount)
            }
        } else {
            bottomControlsBinding!!.previewBarProgress.visibility = View.GONE
        }
    }

    fun onTeamItemAction(item: TeamItem) {}

    /**
     * In delete mode the bookmark is added to or removed from bmControl's deletion list and the
     * checks are redrawn; otherwise nothing happens.
     */
    override fun onBookmarkAction(item: BookmarksItem) {
        if (isDeleteMode) {
            bmControl.removeOrAddDBLByAvailability(item)
            bookmarkAdapter?.setCheckedItems(bmControl.deletedBookMarkList)
        }
    }

    fun getStatReportDialog(): StatReportDialog {
        return statReportDialogLazy.value
    }

    /**
     * Volleyball follows the overlay pattern with ScoreboardUpdater kind 24.
     */
    fun toggleVolleyballOverlay() {
        if (getVolleyballScoreDialog()?.isShowing == true) {
            getVolleyballScoreDialog()
            getVolleyballScoreDialog()?.updateScore(volleyballScore)
        } else if (!Settings.canDrawOverlays(requireContext())) {
            // Opens the settings where the user can grant overlay permission
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            startActivityForResult(intent, 0)
        } else {
            // Permission is already granted
            runIfFragmentActive(ScoreboardUpdater(this, 24)
            )
        }
    }

    fun getScoreboardOverlay(): ScoreboardOverlay {
        return scoreboardOverlayLazy.value
    }

    /**
     * Same steps as showTennisStats with StatReportPopup and the volleyball report, but without a
     * progress dialog.
     */
    fun showVolleyballStats() {
        if (statReportPopup == null) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                statReportPopup = StatReportPopup(fragmentActivity, binding!!.root as ConstraintLayout, this)
            }
        }

        statReportPopup?.apply {
            visibilityListener = VisibilityListener { }
        }

        prepareStatsView()

        getRestClient()?.apply {
            getVolleyballStatReport(
                requireContext(),
                gameId
            )
        }
    }

    // Stores the current bookmark list with the saved minimized highlight reel state
    fun onReelMinimized() {
        // Acts only when a minimized reel was saved: its items become the bookmark adapter's
        // current list, and the JSON is written back.
        val reelInfo = getPreferences()?.getString("minimized_h_reel_info", null)
        if (reelInfo != null) {
            val restoreData: HighlightReelRestoreData? =
                Gson().fromJson(reelInfo, HighlightReelRestoreData::class.java)
            if (restoreData != null) {
                restoreData.items = (bookmarkAdapter?.items ?: emptyList<BookmarksItem>()) as List<BookmarksItem>
            }
            val preferences = getPreferences()
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putString("minimized_h_reel_info", Gson().toJson(restoreData))
                editor.apply()
            }
        }
    }

    /**
     * Starts the offline sync service only when offline bookmarks are stored.
     */
    override fun onNetworkAvailable() {
        val offlineBookmarks = getRepository()?.getOfflineBookmarks()
        if (!offlineBookmarks.isNullOrEmpty()) {
            requireContext().startService(Intent(requireContext(), SyncOfflineBookmarkService::class.java))
        }
    }

    fun getBaseballScoreboardOverlay(): BaseballScoreboardOverlay {
        return baseballScoreboardOverlayLazy.value
    }

    /**
     * Weightlifting: a showing dialog is rebound through refreshPlaybackState; otherwise the usual
     * permission check or ScoreboardUpdater kind 25 applies.
     */
    fun toggleResultOverlay() {
        if (getWeightliftingResultDialog()?.isShowing == true) {
            refreshPlaybackState()
        } else if (!Settings.canDrawOverlays(requireContext())) {
            // Opens the settings where the user can grant overlay permission
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            startActivityForResult(intent, 0)
        } else {
            // Permission is already granted
            runIfFragmentActive(ScoreboardUpdater(this, 25)
            )
        }
    }
    private var secondaryIndex = 0

    /**
     * Backs getMySnipsList, the list footballList reads.
     */
    private val bookmarkTagsLazy: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }
    protected open val footballScoreboardOverlayLazy: Lazy<FootballScoreboardOverlay?> = lazy { activity?.let { FootballScoreboardOverlay(it) } }
    protected open val tennisScoreboardDialogLazy: Lazy<TennisScoreboardDialog?> = lazy { activity?.let { TennisScoreboardDialog(it) } }

    protected open val defaultScoreboardOverlayLazy: Lazy<DefaultGameScoreboardOverlay?> = lazy { activity?.let { DefaultGameScoreboardOverlay(it) } }

    /**
     * Replaces any running timer with a new one that first fires after 500 ms and then every 30 s;
     * the interval argument goes to DelayedUiTask and is not the period. The task runs on the
     * timer's own thread.
     */
    fun schedulePeriodicRefresh(interval: Int) {
        refreshTimer?.cancel()
        refreshTimer?.purge()
        refreshTimer = null

        refreshTimer = Timer()
        val fixedRateMs =
            TimeUnit.SECONDS.toMillis(30L)
        refreshTimer?.scheduleAtFixedRate(
            DelayedUiTask(this, interval, 2), 500L, fixedRateMs
        )
    }

    fun getDefaultScoreboardOverlay() = defaultScoreboardOverlayLazy.value

    /**
     * The bottom bar shows while my, staff or stat snips exist; the player snips list is not
     * checked.
     */
    private fun updateSnipsVisibility() {
        val snips = bmControl
        val visibility =
            if (snips.mySnipsList.isEmpty() && snips.teamsSnipsList.isEmpty() && snips.statSnipsList.isEmpty()) View.GONE else View.VISIBLE
        binding!!.bottomControlsRoot.visibility = visibility
    }

    fun getFootballScoreboardOverlay() = footballScoreboardOverlayLazy.value

    /**
     * The thumb icon follows gameItem.isLiked, and a missing game shows the unselected icon.
     */
    fun updateLikeButton() {
        binding!!.likeVideoBtnImg.setImageResource(
            if (gameItem?.isLiked == true) R.drawable.thumb_up_selected else R.drawable.thumb_up
        )
    }

    /**
     * Stores the chosen session as preferred view. In bookmark mode the selected bookmark gets
     * code 0 for a camera without ball tracking, 2 for the camera view of one with ball tracking
     * and 1 for its AI view. In game mode the game gets 0 or 1 by ball tracking, and the camera is
     * starred and switched to. Other modes do nothing.
     */
    fun applySessionPreferredView(activeSession: SessionItem, isAiView: Boolean) {
        when (contentType) {
            VideoViewMode.BOOKMARKS -> {
                if (bmControl.availableBookmarkList.size > selectedBookmarkIndex && selectedBookmarkIndex >= 0 && bmControl.availableBookmarkList.isNotEmpty()) {
                    val selectedItem =
                        bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem

                    NoopHelper.logToDatabase(
                        requireContext(),
                        "FramgentVideoPlayerNew: setPreferredCameraStream",
                        LogCategory.DEBUG,
                        "setPreferredCameraStream: item = ${selectedItem.id}, isAiView = $isAiView to session = $activeSession"
                    );
                    if (!isAiView && activeSession.ballTrackUrl.isNullOrEmpty()) {
                        getRestClient()?.updateBookmarkPreferredView(
                            selectedItem.userId!!,
                            selectedItem.gameId!!,
                            selectedItem.id!!,
                            activeSession.uniqueId ?: 0,
                            0
                        )
                    } else if (!isAiView && !activeSession.ballTrackUrl.isNullOrEmpty()) {
                        getRestClient()?.updateBookmarkPreferredView(
                            selectedItem.userId!!,
                            selectedItem.gameId!!,
                            selectedItem.id!!,
                            activeSession.uniqueId ?: 0,
                            2
                        )
                    } else if (isAiView && activeSession.ballTrackUrl!!.isNotEmpty()) {
                        getRestClient()?.updateBookmarkPreferredView(
                            selectedItem.userId!!,
                            selectedItem.gameId!!,
                            selectedItem.id!!,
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
                getRestClient()?.updateGamePreferredView(
                    requireContext(),
                    activeSession.id!!,
                    gameId,
                    if (activeSession.ballTrackUrl.isNullOrEmpty()) 0 else 1
                )
                cameraAdapter?.setSelectedStarId(activeSession.uniqueId ?: 0)
                onPopupItemSelected(activeSession.uniqueId ?: 0, activeSession.url ?: "")
            }

            else -> {}

        }
    }

    fun getTennisScoreboardDialog() = tennisScoreboardDialogLazy.value

    fun refreshPlaybackState() {

        getWeightliftingResultDialog()?.bindItem(null)
        getWeightliftingResultDialog()?.bindItem(weightliftingScorecard)
    }

    override fun onFilteredBookmarks(items: List<BookmarksItem>) {
        bookmarkAdapter?.let { adapter ->
            val transformedItems = items.sortedWith(SortComparator(27))
            val oldList = isAdapterRefreshing
            val currentList = adapter.items
            val diffResult = DiffUtil.calculateDiff(BookmarkDiffCallback(currentList as ArrayList<BookmarksItem>, transformedItems))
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

    fun onBookmarkMerge(tag: String?, bookmarkId: Int?) {
        bmControl.mergeBookmarks(tag, bookmarkId)
    }

    fun getVolleyballScoreDialog() = volleyballScoreDialogLazy.value

    fun applyZoomMatrix(pivot: PointF) {
        val currentMatrix: Matrix = binding!!.playerView.matrix
        (binding!!.playerView.videoSurfaceView as TextureView).apply {
            currentMatrix.postScale(dragThreshold, dragThreshold, pivot.x, pivot.y)
            this.setTransform(currentMatrix)
            this.invalidate()
        }
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            prepareStatsView()
        } else {
            dismissDialog()
        }
    }

    fun getWeightliftingResultDialog() = weightliftingResultDialogLazy.value as WeightliftingResultDialog

    fun getCommentOverlay() = commentOverlayLazy.value

    fun getMySnipsList() = bookmarkTagsLazy.value

    // Per-sport score lists, filled by ScoreboardUpdater through the getters above and read by
    // the progress loop.
    val weightliftingList: List<WeightliftingScorecardItem>
        get() = getPlayerList() as List<WeightliftingScorecardItem>
    val baseballList: List<BaseballScore>
        get() = getTeamsList() as List<BaseballScore>
    val basketballList: List<BasketballScore>
        get() = getPlayersList() as List<BasketballScore>
    val volleyballList: List<VolleyballScore>
        get() = getTeamList() as List<VolleyballScore>
    val tennisList: List<TennisScore>
        get() = getTagList() as List<TennisScore>
    val footballList: List<FootballScore>
        get() = getMySnipsList() as List<FootballScore>
    val defaultList: List<DefaultGameScore>
        get() = getSnipList() as List<DefaultGameScore>
    @JvmName("getCurrentIndexValue") private fun getCurrentIndex() = currentIndexLazy.value

    fun refreshBookmarkViews() {
        onSnipTypeSelected(adapter2)
        refreshBookmarkList(bmControl.availableBookmarkList)
    }

    override fun onMySnipsLoaded(bookmarks: List<BookmarksItem>, bookmarkCustomTags: List<BookmarkTagMapping>) {
        if (firstLoad) {
            bookmarkAdapter?.setTagMappings(ArrayList(bookmarkCustomTags))
            refreshBookmarkList(bookmarks)
        }
        if (binding!!.bottomControlsRoot.visibility == View.GONE) {
            onSnipTypeSelected(adapter2)
            updateSnipsVisibility()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("VideoPlayerPhoneScreen", this.logTag)

        if (arguments?.getBoolean("is_new_instance", false) == true) {
            getPreferences()?.edit {
                putBoolean("pref_restore_seek", false)
                putLong("pref_restore_seek_offset", 0L)
            }
            arguments?.remove("is_new_instance")
        }
        gestureHandler = (CoroutineScope(Dispatchers.Default)).launch { DelayedCoroutine(this@VideoPlayerFragment).run() }
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun onBookmarkSelected(position: Int, bookmark: BookmarksItem) = onBookmarkClicked(position, bookmark)

    override fun onSnipReelClicked(item: SnipReelItem, position: Int) = onSnipReelSelected(item, position)

    override fun onDeviceSelected(device: Any?) = onAudioDeviceSelected(device as AudioDevice)

    companion object {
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

        @JvmStatic
        fun addClipDuration(fragment: VideoPlayerFragment, item: SnipsItem, url: String) {
            val durations = fragment.clipDurations
            if (item.actualDuration == null) {
                try {
                    val retriever = MediaMetadataRetriever()
                    var duration: String? = "0"
                    try {
                        retriever.setDataSource(fragment.requireContext(), Uri.parse(url))
                        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    } catch (ignored: Exception) {
                    } finally {
                        runCatching { retriever.release() }
                    }
                    // Truncate the media duration to whole seconds
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration?.toLongOrNull() ?: 0L)
                    durations.add(TimeUnit.SECONDS.toMillis(seconds))
                    return
                } catch (ignored: IllegalArgumentException) {
                }
            }
            // Fall back to the duration reported by the item
            durations.add(TimeUnit.SECONDS.toMillis(item.actualDuration?.roundToLong() ?: 0L))
        }

        @JvmStatic
        fun openOverlayPermissionSettings(fragment: VideoPlayerFragment) {
            val intent = Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                AppHelpers.buildUri(
                    "package:",
                    fragment.requireActivity().applicationContext.packageName
                )
            )
            fragment.requireActivity().startActivity(intent)
        }

        @JvmField var isFirstLoad: Boolean = false

        @JvmField val DEFAULT_INSTANCE_CONFIG = FragmentFactory(8, 0)

        var isPaused: Boolean = true

        @JvmField
        var filterActive: Boolean = false

        const val KEY_BOOK_MARK_LAUNCH_WITH_VIEW_MODE = "launch_with_view"

        @JvmStatic
        var wasStarted: Boolean = false

        var isInitialized = false
        var isDeleteMode = false
        var isSelecting = false

        var firstLoad = true

        /** Set when a player opens its whiteboard (PermissionResultListener). */
        @JvmField var isWhiteboardActive = false
    }
}

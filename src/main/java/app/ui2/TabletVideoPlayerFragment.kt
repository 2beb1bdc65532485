package app.ui2

import android.app.Dialog
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioManager
import android.os.Bundle
import android.text.InputFilter
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.datasource.DefaultDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.BookmarkPanelBinding
import app.binding.ScrollFormBinding
import app.binding.SettingsBinding
import app.download2.CaptureFolder
import app.download2.getThemeColor
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.roundToInt
import app.factory.GameFragmentFactory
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
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.ui.DialogHelper
import app.ui.listeners.DispatchCallback
import app.ui3.CancelDialogClickListener
import app.ui4.PlayerListAdapter
import app.ui4.TeamAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import com.garlato.snipbackai.views.DrawView
import com.wang.avi.AVLoadingIndicatorView

/**
 * Tablet player of a recorded game (isTablet, landscape): the phone player's screen
 * ([VideoPlayerFragment]) with the tablet's own layout, listeners and receivers. Its layout holds
 * every view of the phone player, so the inherited playback, bookmark and trim code works on it,
 * and the tablet's own: a snips panel at the side with the four snip tabs ([bookmarkBinding]), the
 * tool rows of the main bar ([mainBinding]) and the tag filter popup ([filterBinding]). Its
 * members come from its factories ([DeferredFactory], [ScreenDependencyFactory]); its listeners
 * ([ClickHandler], [ClickActionListener], [TabletPlayerControlClickListener], [FullscreenTouchListener],
 * [FilterCheckListener], [SnipTabCheckedListener], [TeamToggleListener]) are bound in
 * [bindListeners] on every landscape resume, after the phone player's own.
 */
class TabletVideoPlayerFragment : VideoPlayerFragment() {

    override val layoutId: Int get() = R.layout.fragment_video_player3

    /** The main bar's rows and icons that the tablet's listeners read. */
    @JvmField var mainBinding: SettingsBinding? = null

    /** The snips panel: tabs, edit bar, reel anchors. */
    @JvmField var bookmarkBinding: BookmarkPanelBinding? = null

    /** The tag filter popup (filter_taged_bookmark), shown by the menu button. */
    @JvmField var filterBinding: ScrollFormBinding? = null

    /** The snips panel that slides out to the side ([animateViewExit]) and back. */
    lateinit var sideBar: View

    /** The video area, parent of the floating score panel. */
    lateinit var videoContainer: ConstraintLayout

    /** The floating bookmarker panel of an exposure game (StatsResponseCallback 1). */
    @JvmField var overlayController: FloatingScorePanel? = null

    @JvmField var hasScoreChanged: Boolean = false

    /** Set while the bottom controls slide, so pinches do not start a second slide. */
    @JvmField var bottomLocked: Boolean = false

    /** Keeps the bottom controls in place when a pinch starts (none pins them yet). */
    @JvmField var controlsPinned: Boolean = false

    @JvmField var bottomAnimating: Boolean = false

    /** Set by the MP4/HLS toggle: the next READY state does not restore the seek position. */
    @JvmField var isFiltering: Boolean = false

    /** Playback errors so far; each below [emptyValue] restarts the screen (StopVideoJob). */
    @JvmField var nextPlayIndex: Int = 0
    @JvmField val emptyValue: Int = 3

    /** Set when a snip tab was chosen, so the player shows that tab's snips. */
    @JvmField var bookmarkModeActive: Boolean = false

    /** The choices of the reel share dialog: private reel, highlight selected, stat snips selected. */
    @JvmField var sessionCount: Int = 0
    @JvmField var scoreIndex: Int = 0
    @JvmField var lastPosition: Int = 0

    /** The game's snip reel list opened from the snips panel. */
    @JvmField var filterPopup: PopupWindow? = null

    override val orientationReceiver = lazy { ScreenDependencyFactory(this, 0)() as android.content.BroadcastReceiver }
    override val sessionListReceiver = lazy { ScreenDependencyFactory(this, 5)() as android.content.BroadcastReceiver }
    override val bookmarkListReceiver = lazy { ScreenDependencyFactory(this, 6)() as android.content.BroadcastReceiver }
    override val tennisJsonReportReceiver = lazy { ScreenDependencyFactory(this, 7)() as android.content.BroadcastReceiver }
    override val volleyballJsonReportReceiver = lazy { ScreenDependencyFactory(this, 10)() as android.content.BroadcastReceiver }
    override val whiteboardDeleteReceiver = lazy { ScreenDependencyFactory(this, 11)() as android.content.BroadcastReceiver }
    override val createWhiteboardReceiver = lazy { ScreenDependencyFactory(this, 12)() as android.content.BroadcastReceiver }
    override val updateWhiteboardReceiver = lazy { ScreenDependencyFactory(this, 13)() as android.content.BroadcastReceiver }
    override val mergeBookmarkReceiver = lazy { DeferredFactory(this, 6)() as android.content.BroadcastReceiver }
    override val previewCaptureReceiver = lazy { DeferredFactory(this, 7)() as android.content.BroadcastReceiver }
    override val highlightReelAvailableReceiver = lazy { DeferredFactory(this, 8)() as android.content.BroadcastReceiver }
    override val weightLiftingScoreReceiver = lazy { DeferredFactory(this, 10)() as android.content.BroadcastReceiver }
    override val gameToUserUpdateReceiver = lazy { DeferredFactory(this, 21)() as android.content.BroadcastReceiver }
    override val listHighlightReceiver = lazy { DeferredFactory(this, 23)() as android.content.BroadcastReceiver }
    override val deleteBookmarkReceiver = lazy { DeferredFactory(this, 24)() as android.content.BroadcastReceiver }
    override val customTagReceiver = lazy { DeferredFactory(this, 25)() as android.content.BroadcastReceiver }
    override val insertBookmarkReceiver = lazy { DeferredFactory(this, 26)() as android.content.BroadcastReceiver }

    /** Frame capture results (the capture service's "video_action_receiver" broadcast). */
    val videoActionReceiver = lazy { ScreenDependencyFactory(this, 9)() as android.content.BroadcastReceiver }

    /** A snip reel saved or updated (SaveSnipreelsCallback): the filter popup's spinner reloads. */
    val snipReelUpdateReceiver = lazy { DeferredFactory(this, 29)() as android.content.BroadcastReceiver }

    override val audioManagerLazy = lazy { DeferredFactory(this, 0)() as AudioManager }
    override val statsRendererLazy = lazy { DeferredFactory(this, 9)() as DialogHelper? }
    override val baseballScoreboardOverlayLazy = lazy { DeferredFactory(this, 12)() as BaseballScoreboardOverlay }
    override val scoreboardOverlayLazy = lazy { DeferredFactory(this, 13)() as ScoreboardOverlay }
    override val statReportDialogLazy = lazy { DeferredFactory(this, 14)() as StatReportDialog }
    override val defaultScoreboardOverlayLazy = lazy { DeferredFactory(this, 15)() as DefaultGameScoreboardOverlay? }
    override val footballScoreboardOverlayLazy = lazy { DeferredFactory(this, 16)() as FootballScoreboardOverlay? }
    override val tennisScoreboardDialogLazy = lazy { DeferredFactory(this, 17)() as TennisScoreboardDialog? }
    override val volleyballScoreDialogLazy = lazy { DeferredFactory(this, 18)() as VolleyballScoreDialog? }
    override val weightliftingResultDialogLazy = lazy { DeferredFactory(this, 19)() as WeightliftingResultDialog? }
    override val commentOverlayLazy = lazy { DeferredFactory(this, 20)() as FloatingCommentOverlay? }
    override val settingsViewModel: Lazy<Any?> = lazy { DeferredFactory(this, 22)() }

    /** The highest step of the music stream, the top of the volume swipe. */
    val maxVolume = lazy { DeferredFactory(this, 28)() as Int }

    /**
     * Asks for the microphone (and, from API 34, the screen capture service) the whiteboard records
     * with; the whiteboard opens on a later tap (TabletPlayerControlClickListener 1).
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { !it }) {
                context?.showToastAsync("Please grant all permissions", false)
            }
        }

    /**
     * Opens the whiteboard over the video: pen and tools shown, the board made on the server and
     * its capture started, the player muted until it closes.
     */
    fun showWhiteboard(main: SettingsBinding) {
        val b = binding!!
        hideControls()
        b.whiteboardBtn.setImageResource(R.drawable.wb_stop)
        b.whiteboardBtn.background = null
        b.whiteboardBtn.setPadding(0, 0, 0, 0)
        b.drawView.visibility = View.VISIBLE
        bottomSheetBinding!!.root.visibility = View.VISIBLE
        b.whiteboardControlHolder.visibility = View.VISIBLE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBinding!!.icon.setImageResource(R.drawable.ic_color_picker)
        b.drawView.setLineColor(ResourcesCompat.getColor(resources, R.color.colorWhite, requireContext().theme))
        b.drawView.setLineWidth(resources.getDimension(R.dimen.whiteboard_pen_small).roundToInt())
        getRestClient()?.createWhiteboard(gameId)
        startWhiteboardCapture()
        savedVolume = player?.volume ?: 0f
        player?.volume = 0f
        VideoPlayerFragment.isWhiteboardActive = true
    }

    /**
     * Closes the whiteboard: its capture stopped and, when the capture left a file, its name asked
     * and the board uploaded; the player's volume restored.
     */
    fun hideWhiteboard(main: SettingsBinding) {
        val b = binding!!
        b.whiteboardBtn.setImageResource(R.drawable.ic_whiteboard)
        b.whiteboardBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.background_button_white, requireContext().theme)
        val padding = resources.getDimension(R.dimen._6sdp).toInt()
        b.whiteboardBtn.setPadding(padding, padding, padding, padding)
        b.drawView.visibility = View.GONE
        bottomSheetBinding!!.root.visibility = View.GONE
        b.whiteboardControlHolder.visibility = View.GONE
        b.drawView.clearCanvas()
        wbControl.stopRecording()
        val filePath = com.garlato.snipbackai.services.WhiteboardCaptureService.fileSuffix
        if (!filePath.isNullOrEmpty()) {
            getStatsRenderer()?.showWhiteboardSaveDialog(requireActivity(), gameId, whiteboardId)
        }
        player?.volume = savedVolume
        VideoPlayerFragment.isWhiteboardActive = false
    }

    /** The player's capture folder (snapshots, snips). */
    val captureFolder = lazy { ScreenDependencyFactory(this, 1)() as CaptureFolder? }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The tablet's own views; missingId names the one being looked up, as in the phone
        // player's binding.
        var missingId = R.id.side_bar
        val bound = run bind@{
            val panel = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.snip_tabs
            val tabs = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind null
            missingId = R.id.tab_my_snips
            val mySnips = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
            missingId = R.id.tab_player_snips
            val playerSnips = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
            missingId = R.id.tab_team_snips
            val teamSnips = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
            missingId = R.id.tab_stat_snips
            val statSnips = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
            missingId = R.id.txt_no_snips
            val noSnips = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.side_bar_overlay
            val panelOverlay = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.txt_edit_snips
            val editSnips = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.edit_snips_bar
            val editBar = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.txt_merge_snips
            val merge = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.txt_clear_snips
            val clear = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.txt_all_snip_list
            val reelList = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.txt_highlight_large
            val reelSave = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.txt_highlight_header
            val header = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            bookmarkBinding = BookmarkPanelBinding(
                panel, tabs, mySnips, playerSnips, teamSnips, statSnips, noSnips, panelOverlay,
                editSnips, editBar, merge, clear, reelList, reelSave, header
            )
            missingId = R.id.row_bookmark
            val rowBookmark = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.row_copy_snip
            val rowCopy = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.row_publish
            val rowPublish = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.row_snips_panel
            val rowPanel = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.txt_snips_panel
            val panelCaption = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.rl_video
            videoContainer = ViewBindings.findChildViewById(view, missingId) ?: return@bind null
            val b = binding!!
            // The rows' icons that are also the phone player's buttons are the same views.
            mainBinding = SettingsBinding(
                view as ConstraintLayout, rowBookmark, rowCopy, rowPublish, rowPanel,
                b.deleteBtn, b.changeVideoIcon, b.bookmarkCommentBtn, b.openSnipperBtnImg,
                b.muteBtn, b.playPauseBtn, panelCaption, b.statsIcon
            )
            sideBar = panel
            true
        }
        bound ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The snips panel lists its bookmarks top to bottom (the phone's row runs across).
        binding!!.bookmarkListView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        popupWindow = DeferredFactory(this, 11)() as PopupWindow?
        // A pinch may zoom once the screen is up (cleared by the first pinch of a zoom, set again
        // when the bottom controls are back).
        isPlayerReady = true
        filterBinding = inflateFilter(inflater)
        return view
    }

    /** The tag filter popup's views (filter_taged_bookmark). */
    private fun inflateFilter(inflater: LayoutInflater): ScrollFormBinding {
        val root = inflater.inflate(R.layout.filter_taged_bookmark, null, false)
        var id = R.id.txt_home_team
        val form = run bind@{
            val home = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.txt_away_team
            val away = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.color_one
            val colorOne = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@bind null
            id = R.id.color_two
            val colorTwo = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@bind null
            id = R.id.color_three
            val colorThree = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@bind null
            id = R.id.color_four
            val colorFour = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@bind null
            id = R.id.color_five
            val colorFive = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@bind null
            id = R.id.colour_list
            val colours = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@bind null
            id = R.id.radio_button_custom_tag
            val customTags = ViewBindings.findChildViewById<RadioButton>(root, id) ?: return@bind null
            id = R.id.radio_button_player
            val players = ViewBindings.findChildViewById<RadioButton>(root, id) ?: return@bind null
            id = R.id.radio_button_staff
            val staff = ViewBindings.findChildViewById<RadioButton>(root, id) ?: return@bind null
            id = R.id.radio_group_type
            val type = ViewBindings.findChildViewById<RadioGroup>(root, id) ?: return@bind null
            id = R.id.rv_taglist
            val tagList = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@bind null
            id = R.id.snip_spinner
            val spinner = ViewBindings.findChildViewById<AppCompatSpinner>(root, id) ?: return@bind null
            id = R.id.txt_audio
            val audio = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@bind null
            id = R.id.txt_clear_filter
            val clearFilter = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.txt_close
            val close = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
            id = R.id.txt_nodata
            val noData = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.txt_snipreel_save
            val save = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.txt_snipreel_saveas
            val saveAs = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.txt_snipreel_share_label
            val share = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.reel_selector_layout
            val reelSelector = ViewBindings.findChildViewById<View>(root, id) ?: return@bind null
            ScrollFormBinding(
                root as ScrollView, home, away, colorOne, colorTwo, colorThree, colorFour, colorFive,
                colours, customTags, players, staff, type, tagList, spinner, audio, clearFilter,
                close, noData, save, saveAs, share, reelSelector
            )
        }
        return form ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The tablet's player: the phone player's, with the tablet's media preparation (DispatchCallback
     * 11, PrepareStreamsCoroutine) and state listener ([PlayerStateListener]).
     */
    override fun initPlayer() {
        isFirstLoad = false
        val trackSelector = DefaultTrackSelector(requireActivity())
        val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(requireContext()))
        val loadControl = androidx.media3.exoplayer.DefaultLoadControl.Builder()
            .setAllocator(androidx.media3.exoplayer.upstream.DefaultAllocator(true, 1024 * 1024))
            .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector).build()
        runIfFragmentActive {
            DispatchCallback(11, this@TabletVideoPlayerFragment, player!!).invoke(this)
        }
        player!!.setSeekParameters(SeekParameters.EXACT)
        binding!!.playerView.player = player
        binding!!.playerView.apply {
            requestFocus()
            setShutterBackgroundColor(Color.TRANSPARENT)
            setShowMultiWindowTimeBar(true)
        }
        player!!.addListener(PlayerStateListener(this))
        binding!!.audioPlaybackControl.isEnabled = false
        isInitialized = true
        player!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
    }

    override fun onResume() {
        super.onResume()
        // The phone player's onResume registered the receivers (this screen's, see the lazies
        // above) and bound its listeners; the frame capture and snip reel receivers are this
        // screen's only.
        LocalBroadcastManager.getInstance(requireActivity()).apply {
            registerReceiver(videoActionReceiver.value, IntentFilter("video_action_receiver"))
            registerReceiver(snipReelUpdateReceiver.value, IntentFilter("snipreels_list_receiver"))
        }
        if (requireActivity().requestedOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            bindListeners()
        }
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireActivity()).apply {
            unregisterReceiver(videoActionReceiver.value)
            unregisterReceiver(snipReelUpdateReceiver.value)
        }
        filterPopup?.dismiss()
        super.onPause()
    }

    override fun onDestroyView() {
        overlayController?.hide()
        overlayController = null
        super.onDestroyView()
        mainBinding = null
        bookmarkBinding = null
        filterBinding = null
        animating = false
        animateOnBack = false
    }

    /**
     * The tablet's listeners, in place of the phone player's on the views both have, and on the
     * tablet's own views.
     */
    fun bindListeners() {
        val b = binding!!
        val main = mainBinding!!
        val panel = bookmarkBinding!!
        b.muteBtn.setOnClickListener(ClickHandler(this, 0))
        panel.skillBar.setOnClickListener(ClickHandler(this, 1))
        panel.mergeText.setOnClickListener(ClickHandler(this, 2))
        panel.clearText.setOnClickListener(ClickHandler(this, 3))
        b.highlightBtn.setOnClickListener(ClickHandler(this, 4))
        b.syncBookmarks.setOnClickListener(ClickHandler(this, 5))
        b.bookmarkCommentBtn.setOnClickListener(ClickHandler(this, 6))
        b.stillCaptureBtn.setOnClickListener(ClickHandler(this, 7))
        b.menuBtn.setOnClickListener(ClickHandler(this, 8))
        b.playPauseBtn.setOnClickListener(ClickHandler(this, 9))
        b.forwardBtn.setOnClickListener(ClickHandler(this, 10))
        b.backwardBtn.setOnClickListener(ClickHandler(this, 11))
        main.rowSeven.setOnClickListener(ClickHandler(this, 12))
        b.shareBtn.setOnClickListener(ClickHandler(this, 13))
        b.createBookmarkBtn.setOnClickListener(ClickHandler(this, 14))
        main.rowThree.setOnClickListener(ClickHandler(this, 14))
        main.rowFive.setOnClickListener(ClickHandler(this, 14))
        panel.txtHighlightLarge.setOnClickListener(ClickHandler(this, 15))
        b.stepBackBtn.setOnClickListener(ClickHandler(this, 16))
        b.likeVideoBtnImg.setOnClickListener(ClickHandler(this, 17))
        b.btnSaveReels.setOnClickListener(ClickHandler(this, 18))
        b.txtGameName.setOnClickListener(ClickHandler(this, 19))
        b.editHighlight.setOnClickListener(ClickHandler(this, 20))
        bottomControlsBinding!!.start.setOnClickListener(ClickHandler(this, 21))
        bottomControlsBinding!!.end.setOnClickListener(ClickHandler(this, 22))
        (bottomControlsBinding!!.saveEdit as ImageView).setOnClickListener(ClickHandler(this, 23))
        b.stepForwardBtn.setOnClickListener(ClickHandler(this, 24))
        bottomSheetBinding!!.backButton.setOnClickListener(ClickHandler(this, 25))
        // The board's tools: undo, redo, the three pens, the colour (its pick, UiUpdateCallback 6, is this screen's).
        val sheet = bottomSheetBinding!!
        listOf(sheet.menuButton, sheet.searchButton, sheet.shareRow, sheet.deleteRow, sheet.editRow, sheet.clearIcon)
            .forEachIndexed { kind, tool -> tool.setOnClickListener(WhiteboardClickListener(this, sheet, kind)) }
        b.clearWhiteboard.setOnClickListener(ClickHandler(this, 26))
        b.muteWhiteboard.setOnClickListener(ClickHandler(this, 27))
        b.deleteBtn.setOnClickListener(ClickHandler(this, 28))

        panel.txtAllSnipList.setOnClickListener(ClickActionListener(this, 0))
        b.headerWatchLiveStream.setOnClickListener(ClickActionListener(this, 1))
        b.statsIcon.setOnClickListener(ClickActionListener(this, 2))
        b.backBtn.setOnClickListener(ClickActionListener(this, 4))
        b.launchInBrowserView.setOnClickListener(ClickActionListener(this, 5))
        b.copyUrlBtn.setOnClickListener(ClickActionListener(this, 6))
        b.stackedPlayBtn.setOnClickListener(ClickActionListener(this, 7))

        main.rowSix.setOnClickListener(TabletPlayerControlClickListener(this, main, 0))
        b.whiteboardBtn.setOnClickListener(TabletPlayerControlClickListener(this, main, 1))
        b.changeVideoIcon.setOnClickListener(TabletPlayerControlClickListener(this, main, 2))
        b.changeVideoIcon.setImageResource(if (isBaseballLoaded) R.drawable.mp4_icon else R.drawable.hls_icon)

        b.playerView.setOnTouchListener(FullscreenTouchListener(this, 0))
        b.drawView.setOnTouchListener(FullscreenTouchListener(this, 1))
        b.playSlow2x.setOnCheckedChangeListener(FilterCheckListener(this, 0))
        b.playFast2x.setOnCheckedChangeListener(FilterCheckListener(this, 1))
        panel.tabGroup.setOnCheckedChangeListener(SnipTabCheckedListener(this, 0))
    }

    /**
     * A snip chosen (its row, next, previous): the phone player plays it; the tool rows turn to the
     * snip's (the snip menu and copy row offered, the bookmark row gone), the reverse of the switch
     * back to the whole game (ClickHandler 19).
     */
    override fun onBookmarkSelected(position: Int, bookmark: BookmarksItem) {
        super.onBookmarkSelected(position, bookmark)
        mainBinding?.let {
            it.rowSix.isEnabled = true
            it.rowFive.visibility = View.VISIBLE
            it.rowThree.visibility = View.GONE
            it.iconSix.isEnabled = true
            it.iconOne.isEnabled = true
            it.iconOne.alpha = 1.0f
        }
    }

    /**
     * The snips panel slides out to the side (its overlay covers it while it moves) and the tool
     * row that toggles it waits for the end of the slide.
     */
    fun animateViewExit() {
        if (animating) return
        animating = true
        animateOnBack = true
        mainBinding!!.rowSeven.isEnabled = false
        sideBar.animate()
            .translationXBy(sideBar.measuredWidth.toFloat())
            .setDuration(400L)
            .withStartAction(ControlsRunnable(this, 0))
            .withEndAction(ControlsRunnable(this, 4))
    }

    /** The snips panel slides back in. */
    fun animateViewReEntry() {
        if (!animating) return
        animating = false
        animateOnBack = false
        mainBinding!!.rowSeven.isEnabled = false
        sideBar.animate()
            .translationXBy(-sideBar.measuredWidth.toFloat())
            .setDuration(400L)
            .withStartAction(ControlsRunnable(this, 2))
            .withEndAction {
                ControlsRunnable(this, 3).run()
                ControlsRunnable(this, 1).run()
            }
    }

    /** A pinch zooms the video: the snips panel makes room first. */
    fun onEnterFullscreen() {
        animateViewExit()
    }

    /** Back from a zoom: the bottom controls slide in again (then the panel, see ControlsRunnable 6). */
    fun reBindButtons() {
        val holder = binding!!.bottomControlsRoot
        if (bottomAnimating || holder.visibility == View.VISIBLE) return
        holder.animate()
            .translationYBy(-holder.measuredHeight.toFloat())
            .setDuration(400L)
            .withStartAction(ControlsRunnable(this, 5))
            .withEndAction(ControlsRunnable(this, 6))
    }

    /**
     * The snip tab that is checked gets the selected look, the others the plain one.
     */
    fun highlightTab(panel: BookmarkPanelBinding, checkedId: Int) {
        for (tab in listOf(panel.txtLikelyhood, panel.txtOffered, panel.commentTitle, panel.txtSigned)) {
            val selected = tab.id == checkedId
            tab.background = ResourcesCompat.getDrawable(
                resources,
                if (selected) R.drawable.background_game_selector else R.drawable.background_button,
                requireContext().theme
            )
            tab.setTextColor(getThemeColor(if (selected) R.color.colorBlack else R.color.colorWhite, requireContext()))
        }
    }

    /** The snips panel shows the given snips (a tab's, a team side's, the filtered ones). */
    fun setBookmarks(list: List<BookmarksItem>) {
        bmControl.setAvailableBookmarkList(list)
        refreshBookmarkList(list)
        bookmarkBinding?.averageValue?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The game's snips are read again (every tab's list, then the shown one). */
    fun refreshBookmarkList() {
        bmControl.getBookmarks()
    }

    /** The tag filters go back to none: tags, players, colours and audio. */
    fun resetFilters() {
        bookmarkAdapter2?.clearSelection()
        rosterAdapter?.clearSelection()
        gameBinding?.let { it.selectedPlayers = ArrayList<Any?>(); it.notifyDataSetChanged() }
        selectedBookmarks.clear()
        selectedRosterUsers.clear()
        allBookmarks.clear()
        audioSelected = false
        filterBinding?.let {
            it.optionOne.isChecked = false
            it.optionTwo.isChecked = false
            it.optionThree.isChecked = false
            it.optionFour.isChecked = false
            it.optionFive.isChecked = false
            it.extraCheckBox.isChecked = false
        }
    }

    /**
     * The snip reel list of the filter popup: "Select Snipreels" first, then the game's reels of
     * the chosen snip tab (ReelFilterUpdater), loaded from the local DB.
     */
    fun initSnipReelsAdapter(spinner: AppCompatSpinner, isHighlightMode: Boolean, isForEditDialog: Boolean) {
        val first = com.garlato.snipbackai.data.SnipReelItem(false, "", "", "", null, null, 0, "", 0, 0, "Select Snipreels", 0, "", 0, "", 0, 0, 0)
        val adapter = app.adapter.MultiTypeAdapter(requireActivity(), snipReelItems, 6)
        val reels = repository?.getAllSnipsReelsByGameId(gameId)
        ReelFilterUpdater(this, first, spinner, adapter, isHighlightMode, isForEditDialog).invoke(reels ?: ArrayList<com.garlato.snipbackai.data.SnipReelItem>())
    }

    /** The game's share dialog: players or teams to share it with (the tablet's own list listeners). */
    fun shareGame(gameInfo: GameItem) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dailog_share_game)
        dialog.setCancelable(false)
        val search = dialog.findViewById<AppCompatEditText>(R.id.search)
        val globalSearch = dialog.findViewById<TextView>(R.id.global_search)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view_items)
        val btnTeams = dialog.findViewById<TextView>(R.id.btn_teams)
        val btnPlayers = dialog.findViewById<TextView>(R.id.btn_players)
        val btnBack = dialog.findViewById<TextView>(R.id.btn_back)
        val btnShare = dialog.findViewById<TextView>(R.id.btn_share)
        search.filters = arrayOf<InputFilter>(Utils.DEFAULT_OPTION)
        globalSearch.alpha = 0.5f
        globalSearch.isEnabled = false
        bookmarkFilter = TeamAdapter(requireActivity(), this)
        playersAdapter = PlayerListAdapter(requireActivity(), this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val repository = DBRepository(requireContext())
        teamList = repository.getTeamList(getPreferences()?.getInt("org_id", 0) ?: 0)
        userList = repository.getAllUsers()
        recyclerView.adapter = playersAdapter
        playersAdapter?.setPlayers(userList)
        btnBack?.setOnClickListener(CancelDialogClickListener(dialog, 27))
        btnTeams?.setOnClickListener(TabClickListener(this, recyclerView, btnTeams, btnPlayers, 0))
        btnPlayers?.setOnClickListener(TabClickListener(this, recyclerView, btnPlayers, btnTeams, 1))
        search.addTextChangedListener(TabletGameShareSearchTextWatcher(this, globalSearch, recyclerView))
        val api = RetrofitInstance.getRetrofitInstance(requireActivity()).create(ApiInterface::class.java)
        globalSearch.setOnClickListener(TabletSearchClickListener(this, api, recyclerView, 0))
        btnShare.setOnClickListener(PlayerShareClickListener(dialog, this, gameInfo, 0))
        dialog.show()
    }

    /** Deletes the snip after asking (TabletBookmarkDialogClickListener mode 0 moves to the next one). */
    fun showDeleteDialog(bookmarkId: Int) {
        val fragmentActivity = activity ?: return
        val dialog = Dialog(fragmentActivity)
        dialog.setContentView(R.layout.dialog_delete_game)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.message).text = "Are you sure you want to delete this item?"
        dialog.findViewById<TextView>(R.id.yes).setOnClickListener(TabletBookmarkDialogClickListener(this, bookmarkId, dialog))
        dialog.findViewById<TextView>(R.id.cancel).setOnClickListener(CancelDialogClickListener(dialog, 24))
        dialog.show()
    }

    /** Copies the selected snip to the user's own snips, after asking (ShareDialogClickListener 2). */
    override fun showDuplicateSnipDialog() {
        val fragmentActivity = activity ?: return
        val dialog = Dialog(fragmentActivity)
        dialog.setContentView(R.layout.dialogue_duplicate_snip)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.yes).setOnClickListener(ShareDialogClickListener(this, dialog, 2))
        dialog.findViewById<TextView>(R.id.cancel).setOnClickListener(CancelDialogClickListener(dialog, 26))
        dialog.show()
    }

    /**
     * A reel named in the create-reel dialog: made from the filters, as the snip tab's kind (my,
     * team or stat snips), or the chosen reel updated when the popup was updating one.
     */
    override fun createReel(name: String) = createSnipsReel(name)

    fun createSnipsReel(name: String) {
        val panel = bookmarkBinding!!
        selectedBookmarks = bookmarkAdapter2?.selectedMappings ?: ArrayList()
        val reelType = if (panel.commentTitle.isChecked) 2 else if (panel.txtSigned.isChecked) 3 else 1
        val selectedTab = if (reelType == 3 && teamSide == TeamFilter.HOME) 1 else 0
        getRestClient()?.createSnipsReels(
            name, snipReel, isEditing, audioSelected, gameId, selectedBookmarks,
            selectedRosterUsers, allBookmarks.distinct(), reelType, selectedTab
        )
    }

    companion object {
        /** Set while the snips panel is slid out (animateViewExit) until it slides back. */
        @JvmField
        var animating = false

        /** While the panel is out, back slides it in instead of leaving the player. */
        @JvmField
        var animateOnBack = false

        /** Whether the panel was already out when a pinch zoom started (ControlsRunnable 6 keeps it out). */
        @JvmField
        var isLandscapeMode = false

        /** Bookmark videos being fetched for sharing; BookmarkControl skips one already queued. */
        @JvmField
        val bookmarkDownloadQueue = ArrayList<BookmarkPlaylistInfoItem>()

        @JvmStatic
        fun newInstance(
            gameId: Int, launchWithView: Int, gameName: String, playbackUrls: ArrayList<String>,
            isLive: Boolean = false, seekTo75: Boolean = false
        ): Fragment = GameFragmentFactory.newInstance(gameId, launchWithView, gameName, playbackUrls, isLive, seekTo75)
    }
}

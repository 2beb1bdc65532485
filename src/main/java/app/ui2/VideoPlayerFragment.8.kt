package app.ui2

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.views.DrawView
import com.wang.avi.AVLoadingIndicatorView
import app.binding.PlayerScreenBinding
import app.binding.ScoreCardBinding
import app.binding.VideoTrimBinding
import app.stats.VideoViewMode
import app.ui4.PreviewPhotosAdapter
import app.download2.showSystemBars
import app.download2.updateUndoRedoButtons
import app.whiteboard.TagItemBinding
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

// Player screen fragment. onCreateView sets up the player screen, its bottom sheet,
// the bookmark and whiteboard helpers, and the stream lists when the view is created.
class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkListener2, TagListener,
    DialogResultListener, AudioListener, BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener, ClockListener,
    ControlListener, ProgressListener, SelectionListener, BaseListener {
    private val logTag = VideoPlayerFragment::class.java.canonicalName
    private var _binding: PlayerScreenBinding? = null
    /**
     * Throws if read before _binding is assigned in onCreateView, so no code that touches binding
     * may run earlier.
     */
    private val binding get() = _binding!!
    private lateinit var whiteboardCaptureControl: WhiteboardCaptureControl

    /**
     * Set from the "seek_to_75" launch argument, false when absent.
     */
    private var isSeekPending = false

    /**
     * Resolved on first access rather than at construction, so the DB view model is looked up only
     * once the fragment is in use. NONE assumes access only from the main thread.
     */
    private val bookmarkViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireDBViewModel().bookmarkViewModel
    }
    /**
     * Same first-access, main-thread-only rule as the bookmark view model.
     */
    private val lazyConfig = lazy(LazyThreadSafetyMode.NONE) {
        requireDBViewModel().bookMarkConfigurationViewModel
    }
    /**
     * Same first-access, main-thread-only rule as the bookmark view model.
     */
    private val bookmarkListReceiver = lazy(LazyThreadSafetyMode.NONE) {
        requireDBViewModel().bookMarkLiveData
    }

    private lateinit var bookmarkControl: BookmarkControl

    private lateinit var audioAdapter: PreviewPhotosAdapter

    private lateinit var bottomControlsBinding : VideoTrimBinding
    private var isUserSeeking = false
    private var isLive = false

    private var currentCameraId: Int = 0

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var tennisScore : TennisScore? = null
    private var defaultGameScore : DefaultGameScore? = null
    private var footballScorecard : FootballScorecard? = null
    private var currentCount: Int = 0
    private var lastCameraId : Int? = null
    private lateinit var bottomSheetBinding: TagItemBinding

    /**
     * -1 means no bookmark position was supplied at launch.
     */
    private var lastBookmarkPosition = -1
    private lateinit var blinkAnimation : Animation
    private var gameId = 0
    private var gameName = ""
    private lateinit var streamUrls: ArrayList<String>
    private lateinit var originalStreamUrls : ArrayList<String>
    private val clipDurations = ArrayList<Int>()
    private var selectedStreamIndex = 0
    private var isSimplePlayer = true
    private var contentType: VideoViewMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requesting landscape can cause a configuration change, so this branch only sets the
        // orientation. System bars are shown only when the activity is already landscape.
        if(requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().showSystemBars()
        }
        // Inflate the layout for this fragment
        val view= inflater.inflate(R.layout.fragment_video_player_new,container,false)
        // Looks up every required child view; missingId holds the id of the one being looked up
        var missingId = R.id.action_container
        // return@bind null leaves only this run block, not onCreateView, so the first view that is
        // not found makes inflatedBinding null. Because missingId is set before each lookup, it
        // still names that view when the block exits.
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
            // The included editor layout gets its own nested binding, built only after its root
            // view is found.
            val bottomControlsEditor = VideoTrimBinding.bind(bottomControlsEditorView)
            missingId = R.id.bottom_controls_root
            val bottomControlsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.btn_save_reels
            val btnSaveReels = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.center_guide_line
            // This view is only required to exist. It is not passed into the binding.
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
            // Required to exist but not kept in the binding.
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
            // The inflated root must be a ConstraintLayout. Otherwise this cast throws a
            // ClassCastException instead of the missing-view exception below. The same root is
            // passed twice to the binding.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.scoreboard_holder
            val scoreboardHolderView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            // Nested binding for the included scoreboard layout.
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
            // Required to exist but not kept in the binding.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard
            val whiteboard = ViewBindings.findChildViewById<DrawView>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_btn
            val whiteboardBtn = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_control_holder
            val whiteboardControlHolder = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_coordinator
            // Required to exist but not kept in the binding.
            ViewBindings.findChildViewById<CoordinatorLayout>(view, missingId) ?: return@bind null
            missingId = R.id.whiteboard_layout
            val whiteboardLayoutView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            // Nested binding for the included whiteboard layout.
            val whiteboardLayout = TagItemBinding.bind(whiteboardLayoutView)
            missingId = R.id.whiteboard_pin_rv
            val whiteboardPinRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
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
        // A missing view fails here with the resource name of the first absent id, so a layout
        // that lacks any of these ids cannot produce a half-built binding.
        _binding = inflatedBinding ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        // requireArguments throws if the fragment has no arguments. Absent keys read as false here
        // and in the lines below.
        isSimplePlayer = requireArguments().getBoolean("isSimplePlayer")
        isLive = arguments?.getBoolean("is_live") ?: false
        isSeekPending = arguments?.getBoolean("seek_to_75") ?: false
        // -1 is both the field's default and the fallback when no launch bookmark position is
        // passed.
        lastBookmarkPosition = arguments?.getInt(KEY_BOOK_MARK_LAUNCH_WITH_VIEW_MODE, -1) ?: -1
        // Game id and name must be read before the whiteboard and bookmark controls below are
        // built, because both receive gameId. For a simple player they stay 0 and "".
        if(!isSimplePlayer) {
            gameId = requireArguments().getInt("gameId")
            Log.d(logTag, "onCreateView: current game id = $gameId")
            // Throws if a non-simple player is launched without a "gameName" argument.
            gameName = requireArguments().getString("gameName")!!
        }

        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink)
        // Starts empty and is handed to BookmarkControl before the playback URLs are added to it
        // further down.
        streamUrls = ArrayList()
        binding.run {
            bottomControlsBinding = VideoTrimBinding.bind(
                topBar.container
            )
            bottomSheetBinding = TagItemBinding.bind(seekPanelBinding.root)
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBinding.root)
            ScoreCardBinding.bind(overlay.root)
            loopCheck.isChecked = false
            autoPlayCheck.isChecked = false
            loadingIndicator.visibility = View.VISIBLE
            drawView.visibility = View.GONE
            bufferingText.visibility = View.GONE
            forwardButton.visibility = View.GONE
            // Shown only when the preference is stored as true. A missing preference or no
            // preferences object both hide it.
            launchInBrowser.visibility = if (getPreferences()?.getBoolean(
                    "pref_prompt_show_in_browser", false) == true) View.VISIBLE else View.GONE
            bottomSheetBinding.root.visibility = View.GONE
            updateUndoRedoButtons(bottomSheetBinding, binding.drawView)
            if(contentType == VideoViewMode.GAMEVIDEO) {
                updateStepButtons(VideoViewMode.GAMEVIDEO)
            }


            // Requires the hosting activity to be an AppCompatActivity, or this cast throws.
            whiteboardCaptureControl = WhiteboardCaptureControl(requireActivity() as AppCompatActivity).also {
                it.setCurrentGame(gameId)
            }
            bookmarkControl = BookmarkControl(requireContext(),this@VideoPlayerFragment, gameId).also {
                it.setCurrentCameraId(currentCameraId)
                it.setStreamUrls(streamUrls)
            }

            // This second instance is the one kept in bookmarkControl, and only it registers the
            // stat, team, player and own snip observers.
            bookmarkControl = BookmarkControl(requireContext(), this@VideoPlayerFragment, gameId).also {
                it.setCurrentCameraId(currentCameraId)
                it.setStreamUrls(streamUrls)
                it.observeStatSnips(this@VideoPlayerFragment)
                it.observeTeamSnips(this@VideoPlayerFragment)
                it.observePlayerSnips(this@VideoPlayerFragment)
                it.observeMySnips(this@VideoPlayerFragment)
            }

            if(!isLive) {
                // Throws if "playbackUrls" is absent, because a null cannot be cast to a non-null
                // ArrayList. The URLs are copied into streamUrls, so later edits to streamUrls
                // leave originalStreamUrls unchanged.
                originalStreamUrls = requireArguments().getStringArrayList("playbackUrls") as ArrayList<String>
                streamUrls.clear()
                streamUrls.addAll(originalStreamUrls)
            } else {
                selectedStreamIndex = 0
                originalStreamUrls = ArrayList()
                originalStreamUrls.clear()
                streamUrls.clear()
                clipDurations.clear()
                // Tied to viewLifecycleOwner, so the observation stops when this fragment's view
                // is destroyed, not when the fragment is.
                getRepository()?.getAllLiveSnips()?.observe(viewLifecycleOwner) { }
                watchLiveStream.alpha = 0.5f
                previousStream.alpha = 0.5f
                nextStream.alpha = 0.5f
                watchLiveStream.isEnabled = false
                previousStream.isEnabled = false
                nextStream.isEnabled = false
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Argument key read in onCreateView for the launch bookmark position.
         */
        const val KEY_BOOK_MARK_LAUNCH_WITH_VIEW_MODE = "launch_with_view"
    }

}

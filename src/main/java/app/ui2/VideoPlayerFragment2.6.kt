package app.ui2

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ProfileFormBinding2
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
import app.stats.UserRole
import app.ui3.LiveDataObserver
import app.views.FloatingCommentBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import com.wang.avi.AVLoadingIndicatorView

class VideoPlayerFragment2 : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkListener2,
    TagListener, DialogResultListener, AudioListener, BookmarkControlListener, DismissListener,
    TeamSelectListener, DrawListener, ControlListener, ProgressListener,
    SelectionListener {

    var isLiveStream = false
    var isBuffering: Boolean = isLiveStream
    private var isSimplePlayer = false
    private var currentIndex = 0
    private lateinit var root: View
    private lateinit var playerView: PlayerView
    private lateinit var playSlow2x: CheckBox
    private lateinit var playFast2x: CheckBox
    private lateinit var nextVideo: ImageView
    private lateinit var previousButton: ImageView
    private lateinit var stepBackBtn: ImageView
    private lateinit var forwardButton: ImageView
    private lateinit var backBtn: ImageView
    private lateinit var currentPlayerTime: TextView
    private lateinit var currentTimeText: TextView
    private lateinit var timeBar: SeekBar
    private lateinit var bottomControlHolder: ConstraintLayout
    private lateinit var timerControlHolder: ConstraintLayout
    private lateinit var progressBar: AVLoadingIndicatorView
    private lateinit var binding: ProfileFormBinding2

    private lateinit var bottomBinding: FloatingCommentBinding
    private val tag = VideoPlayerFragment2::class.java.canonicalName
    private lateinit var gameName: String
    private var gameId = 0
    private var currentCameraId = 0

    private var launchWithView = -1

    private lateinit var streamUrls: ArrayList<String>
    private lateinit var originalStreamUrls: ArrayList<String>

    private lateinit var whiteboardCaptureControl: WhiteboardCaptureControl
    private lateinit var bookmarkControl: BookmarkControl

    private val durationsMs = ArrayList<Long>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Inflate the layout for this fragment
        Log.d(tag, "onCreateView: started")
        root = inflater.inflate(R.layout.fragment_videoplayer_portrait, container, false)


        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so every caller must pass a bundle.
        isSimplePlayer = requireArguments().getBoolean("isSimplePlayer")
        isLiveStream = arguments?.getBoolean("is_live") ?: false
        // getBoolean returns false for a missing key, so isLiveStream is only used as the fallback
        // when there is no arguments bundle at all. A bundle without "seek_to_75" still gives
        // false.
        isBuffering = arguments?.getBoolean("seek_to_75") ?: isLiveStream
        // Same rule as above: a bundle without "launch_with_view" yields 0, not -1. The value
        // stays -1 only when arguments are null.
        launchWithView = arguments?.getInt("launch_with_view") ?: -1

        AnimationUtils.loadAnimation(context,
            R.anim.blink
        )

        if (!isSimplePlayer) {
            gameId = requireArguments().getInt("gameId")
            Log.d(tag, "onCreateView: current game id = $gameId")
            // The full player requires gameName, and !! throws if it is absent. The simple player
            // falls back to an empty string.
            gameName = requireArguments().getString("gameName")!!
        } else {
            gameName = requireArguments().getString("gameName") ?: ""
        }

        // Created before setStreamUrls so BookmarkControl receives this instance. The recorded
        // branch then fills it in place with clear/addAll instead of reassigning, so the field and
        // the list handed over stay the same object.
        streamUrls = ArrayList()

        //------------OVERLAY CONTROL - set up whiteboard and bookmark controls------------
        val whiteboardCaptureControl1 = WhiteboardCaptureControl(requireActivity() as AppCompatActivity)
        // For the simple player gameId was never read, so the controls are set up for game 0.
        whiteboardCaptureControl1.setCurrentGame(gameId)
        whiteboardCaptureControl = whiteboardCaptureControl1
        val bookmarkControl1 = BookmarkControl(requireContext(), this, gameId)
        // currentCameraId is still 0 here, since nothing earlier in this method changes it.
        bookmarkControl1.setCurrentCameraId(currentCameraId)
        bookmarkControl1.setStreamUrls(streamUrls)
        // Snip observers are registered only for the full player. Team and player snips are
        // skipped for home orgs, and a missing pref counts as not a home org.
        if (!isSimplePlayer) {
            bookmarkControl1.observeMySnips(this)
            if (!getPrefs().getBoolean("is_home_org", false)) {
                bookmarkControl1.observeTeamSnips(this)
                bookmarkControl1.observePlayerSnips(this)
            }
            bookmarkControl1.observeStatSnips(this)
        }
        bookmarkControl = bookmarkControl1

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

        val bottomControls = root.findViewById<View>(R.id.bottom_controls)
        val aiBtn = requireChild<ImageView>(bottomControls, R.id.ai_btn)
        val autoplayBookmarks = requireChild<LinearLayout>(bottomControls, R.id.autoplay_bookmarks)
        val autoplayBookmarksSwitch = requireChild<SwitchCompat>(bottomControls, R.id.autoplay_bookmarks_switch)
        val bottomBackBtn = requireChild<ImageView>(bottomControls, R.id.back_btn)
        val backwardBtn = requireChild<ImageView>(bottomControls, R.id.backward_btn)
        val bookmarkPlayBtn = requireChild<ImageView>(bottomControls, R.id.bookmark_play_btn)
        // Looked up only so a missing child fails here. The result is not kept or passed to the
        // binding.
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
        // These ids also exist in the layout looked up from root earlier. findViewById on root
        // returns the first match in the whole tree, so the root-level fields and these
        // bottom-control views can be different views.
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
        // Arguments are positional and must follow the constructor's order. The ids that were only
        // checked above are not passed.
        binding = ProfileFormBinding2(
            bottomControls as ConstraintLayout, aiBtn, autoplayBookmarks, autoplayBookmarksSwitch,
            bottomBackBtn, backwardBtn, bookmarkPlayBtn, savedHighlightBtn, createBookmarkBtn,
            forwardBtn, imageBookmark, muteBtn, muteBtnContainer,
            openSnipperBtn, openSnipperBtnImg, openSnipperBtnText, bottomPlayFast2x, playPauseBtn,
            bottomPlaySlow2x, rightControls, bottomStepBackBtn, stepBackBtnContainer, stepBackText,
            bottomStepForwardBtn, stepForwardText
        )

        val bottomControls2 = root.findViewById<View>(R.id.bottom_controls_2)
        // bottom_controls_2 has its own bottom_menu. Searching inside this parent keeps it apart
        // from the one in bottom_controls.
        val bookmarkList = requireChild<RecyclerView>(bottomControls2, R.id.bookmark_list)
        val bottomMenu = requireChild<ConstraintLayout>(bottomControls2, R.id.bottom_menu)
        val mySnipsButton = requireChild<RadioButton>(bottomControls2, R.id.my_snips_button)
        val playerSnipsButton = requireChild<RadioButton>(bottomControls2, R.id.player_snips_button)
        val snipsGroupButton = requireChild<RadioGroup>(bottomControls2, R.id.snips_group_button)
        val statsSnipsButton = requireChild<RadioButton>(bottomControls2, R.id.stats_snips_button)
        val teamsSnipsButton = requireChild<RadioButton>(bottomControls2, R.id.teams_snips_button)
        val entireGameVideoText = requireChild<TextView>(bottomControls2, R.id.txt_entiregame_video_large)
        val snipsText = requireChild<TextView>(bottomControls2, R.id.txt_snips_large)
        bottomBinding = FloatingCommentBinding(
            bottomControls2 as ConstraintLayout, bookmarkList, bottomMenu, mySnipsButton,
            playerSnipsButton, snipsGroupButton, statsSnipsButton, teamsSnipsButton,
            entireGameVideoText, snipsText, 7
        )
        // Both speed toggles start unchecked, so playback begins at normal speed.
        playSlow2x.setChecked(false)
        playFast2x.setChecked(false)
        // The loading indicator is shown before any URL is loaded.
        progressBar.visibility = View.VISIBLE
        // the side bar is never set up, so the simple player stops here
        if (isSimplePlayer) {
            throw UninitializedPropertyAccessException("lateinit property sideBar has not been initialized")
        }
        // This is reached only by the full player, because the simple player has thrown above.
        bottomBinding.root.visibility = View.VISIBLE

        //recorded games use the passed urls, live games observe the live snips in the db
        if (!isLiveStream) {
            // The cast throws when "playbackUrls" is missing, so recorded games must always pass
            // it.
            originalStreamUrls =
                requireArguments().getStringArrayList("playbackUrls") as ArrayList<String>
            // streamUrls gets a copy of the entries, so later edits to streamUrls leave
            // originalStreamUrls as passed in.
            streamUrls.clear()
            streamUrls.addAll(originalStreamUrls)
        } else {
            // The live list starts empty at index 0. Entries come only from the live-snips query
            // below.
            currentIndex = 0
            originalStreamUrls = ArrayList()
            originalStreamUrls.clear()
            streamUrls.clear()
            durationsMs.clear()
            // With no repository, or a null LiveData, nothing is observed and the live lists stay
            // empty.
            val repo: DBRepository? = getDbRepository()
            if (repo != null) {
                // Bound to the view lifecycle, so updates stop when this view is destroyed rather
                // than when the fragment is.
                repo.getAllLiveSnips()?.observe(
                    getViewLifecycleOwner(),
                    LiveDataObserver(14) { result ->
                    })
            }
        }

        //hide the team filter for home orgs
        if (getPrefs().getBoolean("is_home_org", false)) {
            (bottomBinding.teamFilterButton as RadioButton).visibility = View.GONE
        }


        //hide the player filter for these roles
        val roleArray=arrayOf(
            UserRole.HOME_USER.getRoleId(),
            UserRole.FOLLOWER.getRoleId(),
            UserRole.RECRUITER.getRoleId()
        )
        // A user whose role id matches any of these three has the player filter hidden.
        if (roleArray.contains(Utils.getUserRoleId(requireActivity()))) {
            (bottomBinding.playerFilterButton as RadioButton).visibility = View.GONE
        }

        return root
    }
}

package app.ui2

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.text.format.DateUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileFormBinding2
import app.download2.showSystemBars
import app.layout.FloatingCommentBinding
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
import app.stats.SportType
import app.stats.VideoViewMode
import app.touch.TouchRouter
import app.ui.RadioCheckedHandler
import app.ui4.BookmarkAdapter
import app.ui4.BookmarkTagAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.RoasterAdapter
import app.ui4.SessionAdapter
import app.ui4.TimelineTouchListener
import app.ui6.CheckedChangeRouter
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Player screen for one game. The fragment implements all these listener interfaces so it can pass
 * itself to the adapters, routers and click listeners it creates in onResume.
 */
class VideoPlayerFragment2 : Fragment(),
    BookmarkListener, BookmarkActionListener, BookmarkListener2,
    TagListener, DialogResultListener, AudioListener, BookmarkControlListener, DismissListener,
    TeamSelectListener, DrawListener,
    ControlListener, ProgressListener, SelectionListener {

    companion object {
        /**
         * Static flag shared by every instance of this fragment. The first onResume of any
         * instance clears it, and no code here sets it back to true.
         */
        @JvmField
        var isFirstResume = true
    }

    private val isFilterEnabled: Boolean = false

    private val tag = VideoPlayerFragment2::class.java.canonicalName

    private var gameName: String? = null
    private var isLiveStream: Boolean = false
    private var contentType: VideoViewMode? = null
    private var isSimplePlayer: Boolean = false
    private var gameId = 0
    private var hasSnipsObserver = false
    private var cameraSwitchPending = false
    private var initialized: Boolean = false
    private var isRefreshing: Boolean = false

    // Views
    private lateinit var playerView: PlayerView
    private var player: ExoPlayer? = null
    private var binding: ProfileFormBinding2? = null
    private var bottomBinding: FloatingCommentBinding? = null
    private var footballScorecard: FootballScorecard? = null
    private var basketballScorecard: BasketballScorecard? = null
    private lateinit var timeBar: SeekBar
    private lateinit var stepBackBtn: ImageView
    private lateinit var stepForwardBtn: ImageView
    private lateinit var nextVideoBtn: ImageView
    private lateinit var prevVideoBtn: ImageView
    private var bookmarkAdapter: BookmarkAdapter? = null
    private lateinit var backBtn: ImageView
    private var bookmarkAdapter2: BookmarkTagAdapter? = null
    private var footballAdapter: PlayerSelectAdapter? = null
    private lateinit var playSlow2x: CheckBox
    private lateinit var playFast2x: CheckBox
    private var adapter: SessionAdapter? = null
    private var baseballScorecard: BaseballScorecard? = null
    private var volleyballScorecard: VolleyballScorecard? = null
    private var tennisScorecard: TennisScorecard? = null
    private var defaultScorecard: DefaultGameScorecard? = null

    private var game: GameItem? = null
    private var bookmarksRepository: RoasterAdapter? = null
    private var weightliftingScore: WeightliftingScorecardItem? = null
    private var basketballScore: BasketballScore? = null

    var isPlay: Boolean = false
    private var trackingJob: Job? = null
    private var pendingSeekMs: Int? = null
    private lateinit var exportLazy: Lazy<Any>
    private lateinit var bookmarkListLazy2: Lazy<Any>
    private lateinit var insertBookmarkReceiver: Lazy<InsertBookmarkReceiver2>
    private lateinit var insertBookmarkReceiver2: Lazy<InsertBookmarkRosterReceiver>
    private lateinit var bookmarkListReceiver: Lazy<BookmarkListReceiver2>
    private lateinit var customTagReceiver: Lazy<BlockProvider>
    private lateinit var deleteBookmarkReceiver: Lazy<DeleteBookmarkReceiver>

    private lateinit var clockReceiver: Lazy<SnipReelsListReceiver>
    private lateinit var gameToUserReceiver: Lazy<GameUserUpdateReceiver>

    private lateinit var highlightListReceiver: Lazy<ListHighlightReceiver>

    private lateinit var lazyPanelM: Lazy<MergeBookmarkReceiver>
    private lateinit var bookmarkReceiver: Lazy<SessionListReceiver>
    private lateinit var createWhiteboardReceiver: Lazy<BroadcastReceiver>
    private lateinit var overlayLazy: Lazy<BroadcastReceiver>
    private lateinit var cameraReceiver: Lazy<BroadcastReceiver>
    private lateinit var controlsLazy: Lazy<PreviewCaptureReceiver>
    private lateinit var lazyLabel: Lazy<BroadcastReceiver>

    private lateinit var lazyTags: Lazy<WeightLiftingReceiver>

    private lateinit var highlightReceiver: Lazy<OrientationReceiver>

    private lateinit var lazyPanelB: Lazy<TeamProvider>
    private lateinit var highlightReelAvailableReceiver: Lazy<BroadcastReceiver>
    private lateinit var downloadReceiver: Lazy<BroadcastReceiver>
    private lateinit var errorReceiver: Lazy<BroadcastReceiver>

    override fun onResume() {
        android.util.Log.d(tag, "onResume: started")
        // Cleared before super.onResume(), so any code reached from the superclass call already
        // sees false.
        isFirstResume = false
        super.onResume()
        showSystemBars(requireActivity())
        // Each Lazy builds its receiver on the first .value, so later resumes register the same
        // instances again. These seven are registered for every player mode.
        LocalBroadcastManager.getInstance(requireActivity()).apply {
            registerReceiver(lazyPanelB.value, IntentFilter("video_action_receiver"))
            registerReceiver(controlsLazy.value, IntentFilter("preview_capture_result"))
            registerReceiver(lazyPanelM.value, IntentFilter("merge_bookmark_result"))
            registerReceiver(highlightListReceiver.value, IntentFilter("list_highlight_result"))
            registerReceiver(gameToUserReceiver.value, IntentFilter("game_to_user_update_receiver"))
            registerReceiver(lazyTags.value, IntentFilter("weight_lifting_score_receiver"))
            registerReceiver(highlightReceiver.value, IntentFilter("orientation_update_receiver"))
            // The bookmark, session, whiteboard and report receivers are registered only for the
            // full player. The simple player never gets these broadcasts.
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

        // Both flags restart at false on every resume, whatever state the previous visit left them
        // in.
        hasSnipsObserver = false
        cameraSwitchPending = false
        // Initialize adapters if they are still null
        if (bookmarkAdapter == null) bookmarkAdapter = BookmarkAdapter(requireContext())
        if (adapter == null) adapter = SessionAdapter(this, requireContext(), 0)
        // bottomBinding and binding are force-unwrapped from here on. They must be set before
        // onResume, or this throws a NullPointerException.
        if (bottomBinding!!.recyclerView.layoutManager == null) {
            bottomBinding!!.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        if (bottomBinding!!.recyclerView.adapter == null) {
            bottomBinding!!.recyclerView.adapter = bookmarkAdapter
        }
        // The game is reloaded on every resume. It stays null when dbRepository is null or no row
        // matches gameId, and later null-safe calls then fall back.
        game = dbRepository?.getGameById(gameId)
        val rowC = binding!!.rowC
        // This block only logs. The condition does not affect the rowC visibility that follows.
        if (isLiveStream && game?.game_public != 1
            && Utils.canManageGame(
                requireContext(),
                prefs.getInt("user_id", 0),
                game
            )
        ) {
            android.util.Log.d(
                tag, "onResume: was this game today ? " + DateUtils.isToday(
                    (game?.gameDate?.toLong() ?: 0L) * 1000
                )
            )
        }
        // Hidden unconditionally, whether or not the logging condition above held.
        rowC.visibility = View.GONE
        // The context is passed as a WeakReference, so the listener does not keep it from being
        // collected.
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
        // Runs before the simple player's initializePlayer() below. On a first resume, player is
        // still null at this point.
        updateControlsEnabled(player != null)
        // Enum values are singletons, so reference equality here behaves like ==.
        if (isSimplePlayer && contentType === VideoViewMode.GAMEVIDEO) {
            binding!!.dividerB.visibility = View.GONE
            binding!!.iconViewThree.visibility = View.GONE
        }

        if (!isSimplePlayer) {
            getSessionInfo()
            context
        }

        // The integer passed to each router selects its action. Within PlayerControlClickListener,
        // the codes 0 to 12 are each used once in this method.
        playerView.setOnTouchListener(TouchRouter(this, 7))
        playSlow2x.setOnCheckedChangeListener(SpeedCheckedListener(this, 0))
        playFast2x.setOnCheckedChangeListener(SpeedCheckedListener(this, 1))

        stepBackBtn.setOnClickListener(PlayerControlClickListener(this, 7))
        stepForwardBtn.setOnClickListener(PlayerControlClickListener(this, 8))
        nextVideoBtn.setOnClickListener(PlayerControlClickListener(this, 9))
        prevVideoBtn.setOnClickListener(PlayerControlClickListener(this, 10))
        backBtn.setOnClickListener(PlayerControlClickListener(this, 11))

        binding!!.rowA.setOnClickListener(PlayerControlClickListener(this, 12))
        // State shared with the seek bar touch handling
        val timeBarTouchState = Ref.ObjectRef<Any?>()
        timeBar.setOnTouchListener(TimelineTouchListener(4, timeBarTouchState, this))

        binding!!.titleText.setOnCheckedChangeListener(CheckedChangeRouter(binding!!, 5))
        binding!!.rowE.setOnClickListener(PlayerControlClickListener(this, 0))
        binding!!.dividerB.setOnClickListener(PlayerControlClickListener(this, 1))
        binding!!.iconViewThree.setOnClickListener(PlayerControlClickListener(this, 2))
        binding!!.actionLayout.setOnClickListener(PlayerControlClickListener(this, 3))
        binding!!.rowC.setOnClickListener(PlayerControlClickListener(this, 4))
        bottomBinding!!.titleLabel.setOnClickListener(PlayerControlClickListener(this, 5))
        bottomBinding!!.subtitleLabel.setOnClickListener(PlayerControlClickListener(this, 6))
        bottomBinding!!.radioGroup.setOnCheckedChangeListener(RadioCheckedHandler(this, 1))
        // Initialize player
        if (isSimplePlayer) {
            initializePlayer()
            resetTimeBarMargin()
        }
        // These adapters are created once and kept across resumes. Only the first resume allocates
        // them.
        if (footballAdapter == null) {
            footballAdapter = PlayerSelectAdapter(requireActivity(), this)
        }
        if (bookmarkAdapter2 == null) {
            bookmarkAdapter2 = BookmarkTagAdapter(requireActivity(), this)
        }
       if (bookmarksRepository == null) {
            bookmarksRepository = RoasterAdapter(requireActivity(), this)
        }
        // Each sport clears its own list, caches the current scorecard and observes two LiveData
        // streams. The LiveDataObserver codes 1 and 3 to 15 are each used once.
        if (!isSimplePlayer) {
                when (game?.category) {
                    SportType.WEIGHT_LIFTING.code -> {
                        bookmarkList.clear()
                        val liveData = dbRepository?.getWeightliftingScorecardLiveDataByGameId(gameId)
                        // Observers are bound to viewLifecycleOwner, so they are removed when the
                        // view is destroyed. They are not removed when the fragment is only
                        // paused.
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 7));
                    }
                    SportType.BASKETBALL.code -> {
                        highlightList.clear()
                        val liveData = dbRepository?.getBasketballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getBasketballScoreLiveData(gameId)
                        basketballScorecard = dbRepository?.getBasketballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 9));
                    }

                    SportType.BASEBALL.code -> {
                        baseballList.clear()
                        val liveData = dbRepository?.getBaseballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getBaseballScoreLiveData(gameId)
                        baseballScorecard = dbRepository?.getBaseballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(this, 10))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 11));
                    }

                    SportType.VOLLEYBALL.code -> {
                        cameraList.clear()
                        val liveData = dbRepository?.getVolleyballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getVolleyballScoreLiveData(gameId)
                        volleyballScorecard = dbRepository?.getVolleyballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(this, 12))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 13));
                    }

                    SportType.TENNIS.code -> {
                        sessionList.clear()
                        val liveData = dbRepository?.getTennisScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getTennisScoreLiveData(gameId)
                        tennisScorecard = dbRepository?.getTennisScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(this, 14))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 15));
                    }

                    SportType.FOOTBALL.code -> {
                        playerList.clear()
                        val liveData = dbRepository?.getFootballScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getFootbballScoreLiveData(gameId)
                        footballScorecard = dbRepository?.getFootballScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 4));
                        }

                    else -> {
                        teamList.clear()
                        val liveData = dbRepository?.getDefaultGameScorecardLiveDataByGameId(gameId)
                        val score = dbRepository?.getDefaultGameScoreLiveData(gameId)
                        defaultScorecard = dbRepository?.getDefaultGameScorecard(gameId)
                        score?.observe(viewLifecycleOwner, LiveDataObserver(this, 5))
                        liveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 6));
                    }
                }
             }

        // This whiteboard observer is attached for both player modes, unlike the per-sport
        // observers above.
        dbRepository?.getWhiteBoardsUpdatesByGameId()?.observe(viewLifecycleOwner, LiveDataObserver(this, 1));

        // Restart tracking when the state is 3 and no job is running
        if (pendingSeekMs == 3 && trackingJob == null) {
            android.util.Log.d(tag, "onResume: restarting tracking job")
            // The job is kept even when the activity is not a LiveUpdate and the block does
            // nothing. That non-null job then prevents any later restart through this check.
            trackingJob = CoroutineScope(Dispatchers.Main).launch {
                (requireActivity() as? LiveUpdate)?.let { TrackingCoroutine(it) }
            }
        }

    }

}

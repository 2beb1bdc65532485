/*
 * Shows a game's live session streams in a landscape player, with a horizontal list of sessions to
 * switch between. The fragment arguments give the game id, name and playback URLs; onViewCreated
 * loads the live sessions from the local repository into LiveSessionAdapter and starts the first
 * URL. Each URL switch here goes through preparePlayer, which releases the current ExoPlayer and
 * builds a new one. That player's listener drives the progress bar and the play and pause
 * controls, and moves playbackAttempts through playbackUrls when a stream ends or goes idle.
 * Receivers and the Firebase session-status listener live between onResume and onPause, and
 * onDestroyView releases the player and drops the adapter.
 */
package app.ui2

import app.download2.runIfAdded
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import app.factory.GameFragmentFactory
import app.heartbeat.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listeners.DispatchCallback
import app.download2.runIfFragmentActive
import com.garlato.snipbackai.room.DBRepository
import app.listeners.BookmarkListener
import app.analytics.AppFragmentHelper
import app.ui4.LiveSessionAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.room.AppHelpers
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Timer

/**
 * Plays the live session streams of a game in landscape.
 */
class LiveVideoPlayerFragment :  Fragment(), BookmarkListener {
    /**
     * Screen-view tag sent with the analytics event in onCreate.
     */
    private val tag = LiveVideoPlayerFragment::class.java.canonicalName
    /**
     * Live sessions of the game (status 1 with a stream URL), refilled from the repository on each
     * onViewCreated and added to the sessions adapter.
     */
    val pendingItems = arrayListOf<SessionItem>()
    /**
     * Cancelled in onDestroyView when set.
     */
    @JvmField var refreshTimer: Timer? = null

    /**
     * Shown while a stream loads or switches; READY, BUFFERING, IDLE and player errors hide it
     * again.
     */
    lateinit var progressBar: AVLoadingIndicatorView
    /**
     * Read from the fragment arguments in onCreateView; gameId stays 0 until then.
     */
    private var gameName: String = ""
    private var gameId: Int = 0
    /**
     * Cleared at the start of each preparePlayer; while false, touches on the player are consumed
     * with a wait alert and the play button does nothing.
     */
    @JvmField var isPlayerReady = false

    /**
     * Upper bound on consecutive IDLE retries; retryCount counts them and is reset to 0 whenever a
     * player reaches READY.
     */
    val maxRetries = 10
    var retryCount = 0
    /**
     * Index into playbackUrls of the stream picked on ENDED or IDLE; each pause tap also raises
     * it, and openGameFragment resets it to 0.
     */
    @JvmField var playbackAttempts = 0

    @JvmField var isPlaybackStarted = false
    private lateinit var imageBack: ImageView
    private lateinit var imagePause: ImageButton
    private lateinit var imagePlay: ImageButton
    lateinit var sessionsList: RecyclerView

    /**
     * Looked up by gameId in onViewCreated; openGameFragment only navigates when it is non-null.
     */
    var game : GameItem? = null

    /**
     * Lazy, so the activity must be attached on first use; openGameFragment stores the
     * is_from_live_videoplayer flag here.
     */
    val prefs: SharedPreferences by lazy { requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)     }
    private lateinit var viewMp4Stream : TextView
    private lateinit var headerTitle : TextView

    /**
     * The game's session status ("game_sessions_result"): SessionStatusReceiver is the fragment's
     * own receiver, ControlFactory 1 (DispatchReceiver 9): a recording status of 1 plays the first
     * live session.
     */
    private val sessionStatusReceiver: BroadcastReceiver by lazy { ControlFactory(1, this)() as BroadcastReceiver }

    /** The player's tap handling (ControlFactory 2, SessionGestureListener), fed by TouchRouter 5. */
    @JvmField val lazySessionHolder: Lazy<Any> = lazy { ControlFactory(2, this)() }

    /**
     * Receives api_gamedata_progress_result broadcasts, but only between onResume and onPause.
     */
    private val progressReceiver: ProgressReceiver  by lazy { ProgressReceiver(this) }

    /**
     * Ordered stream URLs from the arguments; the first plays on view creation, and ENDED and IDLE
     * move forward through the rest.
     */
    private var playbackUrls =arrayListOf<String>()
    /**
     * Stream now being played; it is passed to the adapter with setCurrentUrl after every switch
     * and again on READY.
     */
    var currentUrl: String = ""
    /**
     * Adapter of the sessions list; onDestroyView sets it to null, after which every setCurrentUrl
     * call here does nothing.
     */
    var playbackListener: LiveSessionAdapter? = null
    /**
     * Replaced on every preparePlayer call, which releases the previous instance first.
     */
    var player : ExoPlayer? = null
    lateinit var playerView:  PlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("LiveVideoPlayerScreen", tag)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // Locks the activity to landscape while this screen builds its view.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val view = inflater.inflate(R.layout.fragmentlive_videoplayer, container, false)
        progressBar = view.findViewById(R.id.progress_bar)
        imageBack = view.findViewById(R.id.imageback)
        playerView = view.findViewById(R.id.playerView)
        // The pause and play buttons use the Media3 controller ids, so they are the PlayerView's
        // own controls.
        imagePause = view.findViewById(androidx.media3.ui.R.id.exo_pause)
        imagePlay= view.findViewById(androidx.media3.ui.R.id.exo_play)
        sessionsList = view.findViewById(R.id.sessionsList)
        viewMp4Stream = view.findViewById(R.id.header_watch_mp4_stream)
        headerTitle = view.findViewById(R.id.header_title)
        // requireArguments throws if the fragment was created without arguments.
        gameId = requireArguments().getInt("gameId")
        // The caller must pass the playback URLs
        playbackUrls = requireArguments().getStringArrayList("playbackUrls") as ArrayList<String>
        // A missing gameName argument throws here.
        gameName = requireArguments().getString("gameName")!!
        progressBar.visibility = View.VISIBLE
        runIfAdded(this) { progressBar.show() }

        // Each pause tap also advances playbackAttempts, so a later ENDED or IDLE switch starts
        // from a later URL.
        imagePause.setOnClickListener {
            playbackAttempts += 1
            player?.pause()
        }
        // Ignored until isPlayerReady is true.
        imagePlay.setOnClickListener {
            if(isPlayerReady)
                player?.play()
        }

        // Before the player is ready, every touch is consumed (true) so the PlayerView controller
        // never sees it. The alert is built only on ACTION_DOWN, which gives one dialog per
        // gesture instead of one per move event. Once the player is ready, false passes touches on
        // to the PlayerView.
        playerView.setOnTouchListener { _, event ->  if(!isPlayerReady)
        {

            // Show alert
            if (event.action == MotionEvent.ACTION_DOWN) AlertDialog.Builder(requireContext())
                .setTitle("Alert")
                .setMessage("Please wait for some time")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()

            true
        } else false }

        imageBack.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // Leaves the live view for the game screen; openGameFragment releases the player there
        // only when the game was found.
        viewMp4Stream.setOnClickListener {
            openGameFragment()
        }

        return view
    }

    /**
     * The game and its live sessions (status 1 with a stream URL) are read from the local DB; the
     * sessions list offers them (LiveSessionAdapter, a tap plays that one) and the first playback URL
     * starts playing (DispatchCallback 9).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = ControlFactory(4, this)() as DBRepository
        game = repository.getGameById(gameId)
        headerTitle.text = gameName
        pendingItems.clear()
        // A null session list becomes an empty one, so the adapter simply shows no sessions.
        pendingItems.addAll(repository.getSessionByGameId(gameId)?.filter { it.status == 1 && !it.rtmp_stream_url.isNullOrEmpty() } ?: emptyList())
        playbackListener = LiveSessionAdapter(this, requireActivity()).also { it.sessions.addAll(pendingItems) }
        sessionsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        sessionsList.adapter = playbackListener
        // With no playback URLs nothing starts, though the sessions list can still be tapped.
        if (playbackUrls.isNotEmpty()) {
            runIfFragmentActive(DispatchCallback(9, this, playbackUrls.first()) as Context.() -> Unit)
        }
    }

    /**
     * Plays a tapped session's URL, with createdDate compared as milliseconds. A session created
     * 10,000 ms ago gives created+30,000 = now+20,000, which is greater than now, so the player is
     * prepared at once. One created 60,000 ms ago, or a null createdDate read as 0, takes the
     * branch that shows the progress bar and prepares the player in a Main-dispatcher coroutine.
     */
    fun playSessionUrl(item: SessionItem, url: String) {
        // A session created within the last 30 seconds is played right away
        if ((item.createdDate ?: 0.0) + 30000 > System.currentTimeMillis()) {
            currentUrl = url
            preparePlayer(url)
            playbackListener?.setCurrentUrl(currentUrl)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                progressBar.visibility = View.VISIBLE
                currentUrl = url
                preparePlayer(currentUrl)
                playbackListener?.setCurrentUrl(currentUrl)
            }
        }
    }

    /**
     * Hands over to the game screen. The is_from_live_videoplayer flag is stored even when game is
     * null, and in that case nothing else happens.
     */
    fun openGameFragment() {
        playbackAttempts=0
        prefs.edit().putBoolean("is_from_live_videoplayer", true).apply()

        if(game!=null)
        {
            // The player is stopped, released and nulled before leaving, so the stream halts and
            // onDestroyView finds no player to release.
            player?.stop()
            player?.release()
            player = null
            // Tablets (R.bool.isTablet) get GameFragmentFactory and others get FragmentFactory.
            // Each gets the game's id, uniqueId and name, with 0 or empty fallbacks, an empty list
            // and two true flags.
            if(AppMainActivity.is4DeviceType) {
                AppFragmentHelper.loadFragment(activity as AppMainActivity,
                    if(requireContext().resources.getBoolean(R.bool.isTablet))
                        GameFragmentFactory.newInstance(game?.id?:0,
                            game?.uniqueId?:0,
                            game?.name?:"",
                            arrayListOf(),true,true
                        )
                    else  FragmentFactory.newInstance(
                        game?.id?:0,
                        game?.uniqueId?:0,
                        game?.name?:"",
                        arrayListOf(),true,true
                    )
                )

            }
            else{
                AppFragmentHelper.loadFragment(activity as AppMainActivity,
                    if(requireContext().resources.getBoolean(R.bool.isTablet))
                        GameFragmentFactory.newInstance(game?.id?:0,
                            game?.uniqueId?:0,
                            game?.name?:"",
                            arrayListOf(),true,true
                        )
                    else  FragmentFactory.newInstance(
                        game?.id?:0,
                        game?.uniqueId?:0,
                        game?.name?:"",
                        arrayListOf(),true,true
                    ))

            }
            progressBar.visibility = View.GONE

           progressBar.hide()
        }

    }

    /**
     * Builds a fresh ExoPlayer for one URL. Each call discards the previous player, so the
     * listener below belongs only to the new instance. Its ENDED and IDLE branches call back into
     * this method with the next URL.
     */
    @OptIn(UnstableApi::class)
    fun preparePlayer(urls:String) {
        isPlayerReady = false;

        // Reset playback if retrying
        player?.let {
            it.release()
            player = null

        }

        // Prepare Media Source
        val dataSourceFactory = DefaultDataSource.Factory(requireContext())
        // DefaultDataSource serves both local and network URIs to the media source.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        // Set Track Selector
        val trackSelector = DefaultTrackSelector(requireActivity())

        // Needing only 500 ms to start or resume makes playback begin quickly but rebuffer more
        // often. Passing false to setPrioritizeTimeOverSizeThresholds lets the byte-size target
        // stop loading even below the duration thresholds.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                500,    // Minimum buffer duration
                15_000, // Maximum buffer duration
                500,    // Start playback when buffer reaches this duration
                500     // Start playback again after rebuffering
            )
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
        // Initialize Player

        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()
            .also {
                // Loads the session's stream into the new player while the fragment is attached;
                // as the other players' preparers, it plays once ready (READY shows pause).
                runIfFragmentActive(this, LoadThumbnailCoroutine(this, urls, it))
            }

// Apply seek parameters
        player?.setSeekParameters(SeekParameters.EXACT)

// Attach Player to PlayerView
        playerView.player = player
        playerView.setControllerAutoShow(true) // Auto-show controls
        playerView.setControllerHideOnTouch(true) // Hide controls on touch
        playerView.setControllerShowTimeoutMs(2000) // Show timeout for controls

        player?.let {
            // Handle Errors and Retry
            if (it.playerError?.sourceException is Exception) {

                it.prepare() // Retry playback
                it.playWhenReady = true
            }
            it.seekTo(0,0)
            for(i in 0 until playbackUrls.size)
            {
                it.seekToNext()
            }

            // Add Listener for Player State
            it.addListener(object : Player.Listener {
                // Drives the UI and URL switching for this one player instance.
                override fun onPlaybackStateChanged(playbackState: Int) {

                    when (playbackState) {
                        Player.STATE_READY -> {

                            progressBar.visibility = View.GONE
                            retryCount = 0
                              playbackListener?.setCurrentUrl(currentUrl)

                                // Playback is resumed only when it is stopped with playWhenReady
                                // false and isPlayerReady is set; a player already set to play
                                // when ready is left alone.
                                if (player?.isPlaying == false && isPlayerReady)
                                {  if(player?.playWhenReady == false) player?.play();}
                                // If the fragment is resumed the pause control shows; if READY
                                // arrives after onPause, both controls are hidden.
                                if(isResumed)
                                {
                                    imagePlay.visibility = View.GONE
                                    imagePause.visibility = View.VISIBLE
                                }
                                else
                                {
                                    imagePlay.visibility = View.GONE
                                    imagePause.visibility = View.GONE
                                }

                        }

                        // ENDED moves to the next URL, held at the last. With three URLs and
                        // playbackAttempts 0, index 1 plays next; at 2 it rises to 3, is clamped
                        // back to 2, and the last stream is prepared again.
                        Player.STATE_ENDED -> {
                            progressBar.visibility = View.VISIBLE
                            progressBar.show()

                            playbackAttempts+=1;
                            if(playbackAttempts > playbackUrls.lastIndex)
                               playbackAttempts = playbackUrls.lastIndex

                            // getOrElse falls back only if the index is still out of range after
                            // clamping, and then steps back by one.
                            currentUrl = playbackUrls.getOrElse(playbackAttempts){
                                playbackAttempts-=1;
                                playbackUrls.get(playbackAttempts)
                            }
                            preparePlayer(currentUrl)
                            playbackListener?.setCurrentUrl(currentUrl)

                        }

                        Player.STATE_BUFFERING -> {
                            progressBar.hide()
                        }

                        // Media3 reports IDLE after a playback error or stop, so this branch is
                        // the retry path: each attempt moves to the next URL or, past the end,
                        // stays on the last. With 2 URLs at index 1, the increment gives 2,
                        // getOrElse steps back to 1 and the same URL is tried again.
                        Player.STATE_IDLE -> {
                            progressBar.hide()
                            // After ten retries with no READY between them, further IDLE reports
                            // are ignored and the player stays stopped.
                            if (retryCount >= maxRetries) return
                            retryCount += 1
                            playbackAttempts += 1

                            currentUrl = playbackUrls.getOrElse(playbackAttempts){
                                playbackAttempts-=1;
                                playbackUrls.get(playbackAttempts)
                            }

                            preparePlayer(currentUrl)

                        }
                    }
                }



                // Both the start and the end of loading make the progress bar visible; READY,
                // BUFFERING, IDLE and errors hide it.
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    progressBar.visibility = View.VISIBLE
                }

                // Only logs and tells the user; the retry itself runs in the IDLE branch that
                // follows the error.
                override fun onPlayerError(error: PlaybackException) {
                    Log.v("videoError9",error.stackTraceToString())

                    progressBar.visibility = View.GONE
                    progressBar.hide()

                    AlertDialog.Builder(requireContext())
                        .setTitle("")
                        .setMessage("Couldn't play this video. Please try again.")
                        .setNegativeButton("OK") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()

                }
            })
        }

    }

    /**
     * Pauses and releases the current player and cancels refreshTimer when the view goes away;
     * with playbackListener null, later setCurrentUrl calls do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.pause()
        player?.release()
        this.refreshTimer?.cancel()
        playbackListener = null

    }

    /**
     * Adapter callback for a picked session: the given URL replaces the stream at once, without
     * the age check in playSessionUrl.
     */
    override fun onPlaybackUrlChanged(position: Int, url: String) {
        progressBar.visibility = View.VISIBLE
        currentUrl = url
        preparePlayer(currentUrl)
        playbackListener?.setCurrentUrl(currentUrl)

    }

    override fun onSessionUpdated(session: SessionItem, progress: Boolean) {

    }


    /**
     * The receivers and the Firebase status listener are added here and removed in onPause, so
     * status and progress updates arrive only while the screen is resumed. The lazy receivers are
     * built on the first resume, and the same instances are unregistered.
     */
    override fun onResume() {
        super.onResume()
        FirebaseUtil.setFirebaseGameSessionStatusListener(WeakReference(requireContext()))
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
        AppHelpers.registerReceiver("game_sessions_result", localBroadcastManager, sessionStatusReceiver)
        localBroadcastManager.registerReceiver(progressReceiver, IntentFilter("api_gamedata_progress_result"))

    }

    override fun onPause() {

        super.onPause()
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
        localBroadcastManager.unregisterReceiver(sessionStatusReceiver)
        localBroadcastManager.unregisterReceiver(progressReceiver)
        FirebaseUtil.removeFirebaseGameSessionStatusListener(WeakReference(requireContext()))



    }

    companion object {
        const val LOAD_DELAY_MS = 0
    }

}

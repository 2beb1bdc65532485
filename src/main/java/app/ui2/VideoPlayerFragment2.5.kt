package app.ui2

import android.os.Bundle
import android.util.Log
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.FloatingCommentBinding
import app.download2.CaptureFolder
import app.download2.PlaybackUtils
import app.download2.buildGameKey
import app.download2.runIfFragmentActive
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
import app.analytics.logToDatabase
import app.stats.LogCategory
import app.stats.VideoViewMode
import app.ui4.BookmarkAdapter
import app.ui4.SessionAdapter
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class VideoPlayerFragment2 : Fragment(),
    BookmarkListener,
    BookmarkActionListener,
    BookmarkListener2,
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

    private lateinit var bmControl: BookmarkControl

    private var bookmarkStartMs = 0.0
    private var lastSeekPosition: Double = 0.0
    private var player: ExoPlayer? = null
    private var isLiveStream = false
    private val lazyControls: Lazy<Any?>
    private val lazyActionBar: Lazy<Any?>
    private var game: GameItem? = null
    private val basketballHolder: Lazy<DBRepository?>
    private var gameId = 0
    private var selectedBookmarkIndex = 0
    private var bookmarkMode = false

    private val tag: String? = VideoPlayerFragment2::class.java.canonicalName
    private var adapter: SessionAdapter? = null
    private var initialized = false
    private val sessionItems = ArrayList<SessionItem>()
    private var activeSnipIndex = 0
    private var currentCameraId = 0

    private val isPlaybackPending = AtomicBoolean(false)
    private var controlsEnabled = false
    private val lazyCaption: Lazy<CaptureFolder?>
    private var hasSnipsObserver = false
    private val bookmarksLazy: Lazy<MutableList<Any>>
    private lateinit var streamUrls: ArrayList<String>

    private val bottomControlLazy: Lazy<Any?>
    private var bookmarkAdapter: BookmarkAdapter? = null
    private val lazyClock: Lazy<MutableList<Any>>
    private val cameraListLazy: Lazy<MutableList<Any>>
    private var cameraSwitchPending = false
    private val exportLazy: Lazy<Any?>
    internal var defaultScorecard: DefaultGameScorecard? = null


    private var contentType: VideoViewMode? = null
    private val currentTabLazy: Lazy<Int>
    private var bottomBinding: FloatingCommentBinding? = null
    private var launchJob: Job? = null
    private val restClientLazy: Lazy<RestClientController?>

    override fun setPreferredCameraStream(session: SessionItem, setScc: Boolean) {

        if (contentType == VideoViewMode.BOOKMARKS) {
            val bookmarks = bmControl.availableBookmarkList
            // An out-of-range selectedBookmarkIndex returns without logging or sending anything,
            // so a stale index after the bookmark list shrinks is ignored.
            if (selectedBookmarkIndex < 0 || selectedBookmarkIndex >= bookmarks.size) return
            if (bmControl.availableBookmarkList.isNotEmpty()) {
                val bookmark = bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem
                logToDatabase(
                    requireContext(),
                    "FramgentVideoPlayer: setPreferredCameraStream",
                    LogCategory.DEBUG,
                    "setPreferredCameraStream: bookmark item = ${bookmark.id} to session = ${session.id}"
                )
                // View codes sent: 0 for a plain camera, 2 for a plain pick on a session that has
                // a ball-track URL, 1 when setScc is set and that URL is non-empty. With setScc
                // set and an empty URL no branch matches and no request is sent.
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
            logToDatabase(
                requireContext(),
                "FramgentVideoPlayer: setPreferredCameraStream",
                LogCategory.DEBUG,
                "changing game preferred view to : session = ${session.id}"
            )
            // The last argument tells the server whether the chosen session has an AI view.
            restClient?.updateGamePreferredView(
                requireContext(),
                session.id!!,
                gameId, !session.ballTrackUrl.isNullOrEmpty()
            ) // AI 뷰 체크

            adapter?.setSelectedStarId(session.uniqueId?.toInt() ?: 0)
            // Only game-video mode switches the playing camera here; bookmark mode just records
            // the preference and highlights it.
            changeCameraSession(session.uniqueId?.toInt() ?: 0, session.url ?: "", null);
        }

    }
    private var hasSnipsListener = false
    private  var basketballScorecard: BasketballScorecard? = null
    private var footballScore: FootballScore? = null
    private var volleyballScorecard: VolleyballScorecard? = null
    private var tennisScorecard: TennisScorecard? = null
    private var defaultGameScore: DefaultGameScore? = null
    private var baseballScorecard: BaseballScorecard? = null
    private val scaleFactor: Float

    val dbRepository: DBRepository?
        get() = basketballHolder.value

    /**
     * Every element must be a BookmarksItem, or the cast throws. The list is sorted newest first
     * by timestamp.
     */
    override fun updateBookmarkList(listOf: List<Any>) {
        bookmarkAdapter?.let { bookmarkList ->
            bookmarkList.setBookmarks(listOf.sortedWith(Comparator<Any> { bookmarkA, bookmarkB ->
                compareValues(
                    (bookmarkB as BookmarksItem).timestamp,
                    (bookmarkA as BookmarksItem).timestamp
                )
            }), bookmarkMode)
        }
    }
        override fun mergeBookmarks(s: String?, integer: Int?) {
            bmControl.mergeBookmarks(s, integer)
        }

        val restClient: RestClientController?
            get() = restClientLazy.value

    override fun onScreenVisibilityChanged(visible: Boolean) {
        if (visible) {
            val delay: DelayedFragmentTask = DelayedFragmentTask(this@VideoPlayerFragment2, 20)
            runIfFragmentActive(this@VideoPlayerFragment2, delay)
        } else {
            dismissDialog()
        }
    }

    fun getSessionInfo() {
        sessionItems.clear()
        // The list was already cleared, so a detached fragment leaves sessionItems empty rather
        // than stale.
        if (context == null) return

        val sessions = dbRepository?.getSessionByGameId(gameId)

        sessionItems.clear()
        for (session in sessions!!) {
            var aiSession: SessionItem? = null
            val session = session.copy()
            // A session with a ball-track URL yields a second entry marked as the AI view, placed
            // right after the regular one.
            if (session.ballTrackUrl != null && !session.ballTrackUrl!!.isEmpty()) {
                aiSession = session.copy()
            }
            if (aiSession != null) {
                aiSession.isAiView = true
                aiSession.url = aiSession.ballTrackUrl
                if (aiSession.isAiLocallyAvailable) {
                    val aiFile = lazyCaption.value
                    // A locally stored AI clip plays from "<capture folder>/<game key>-ai.mp4"
                    // instead of the remote ball-track URL.
                    aiSession.url =
                        aiFile?.path.toString() + File.separator + buildGameKey(
                            requireContext(),
                            game!!,
                            aiSession.id!!, 1
                        ) + "-ai.mp4"
                    Log.d(tag, "getSessionInfo: modified ai url = " + aiSession.url)
                }
            }


            // The regular entry is forced to non-AI so it keeps its own url.
            session.isAiView = false

            sessionItems.add(session)
            if (aiSession != null) {
                sessionItems.add(aiSession)
            }
        }
        // The session list reaches bmControl even if the return below skips adapter and player
        // setup.
        bmControl.setSessionList(sessionItems)
        run {
            if (activity == null) {
                // This return leaves getSessionInfo itself, not just the run block.
                return
            } else {
                adapter = SessionAdapter(this, requireActivity(), 0)
                val uniqueCameras = ArrayList<Triple<Int, Int, String>>()
                for (session in sessionItems) {
                    // AI entries are skipped here and below because their url was already set to
                    // the ball-track source.
                    if (session.isLocallyAvailable && !session.isAiView) {
                        PlaybackUtils.resolveLocalSessionUrl(
                            requireContext(),
                            game!!,
                            session
                        )
                    }
                    // For recorded games the HLS URL, when present, replaces the plain url.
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

                        // activeSnipIndex holds a camera uniqueId, not a list position. When
                        // several sessions are widescreen, the last one wins.
                        if ((session.isWidescreen ?: 0) == 1) {
                            activeSnipIndex = session.uniqueId ?: 0
                        }
                    }else if(isLiveStream){
                        // For a live game a session without a url is matched to a stream URL
                        // containing "-<uniqueId>_". For example, uniqueId 3 matches "...-3_...".
                        // The first match is used.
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
                // Recorded games rebuild streamUrls from scratch; live games keep the URLs already
                // present and append the chosen source.
                if(!isLiveStream){
                    streamUrls.clear()
                }

                // The source is the camera whose URL sorts lowest as a string, not the first
                // camera listed. For example, "a/cam2" is chosen over "b/cam1".
                val source = uniqueCameras.minByOrNull { it.third }

                if (source != null) {

                    streamUrls.add(source.third)
                    bmControl.setStreamUrls(streamUrls)

                    // The fallback to the source camera applies only when activeSnipIndex was set
                    // to -1 above; its starting value is 0.
                    if (activeSnipIndex == -1) {
                        activeSnipIndex = source.second
                    }
                }
                if (context != null) {
                    adapter!!.setData(null, sessionItems)
                    adapter!!.isLiveStream = isLiveStream
                    if (activeSnipIndex != -1) {
                        adapter!!.selectedCameraId = activeSnipIndex
                    }
                    adapter!!.notifyDataSetChanged()

                    if (contentType == VideoViewMode.GAMEVIDEO) {
                        adapter!!.setSelectedStarId(activeSnipIndex)
                    }
                    // The first call builds the player; later calls resume the existing one.
                    if (player == null) {
                        initializePlayer()
                    }else{
                        resumePlayback()
                    }

                    // The camera is switched only when the active camera changed, and
                    // currentCameraId is updated afterwards so repeated refreshes do not switch
                    // again.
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


    fun getSessionList(): MutableList<Any> {
        return lazyClock.value
    }

    val selectedTab: Int
        get() {
            return currentTabLazy.value
        }

    val cameraList: MutableList<Any>
        get() {
            return cameraListLazy.value
        }

    override fun onSessionsUpdated() {
        updateBookmarkSource()
    }

    override fun onBookmarkTagsChanged(list: MutableList<Any>, tags: ArrayList<Any>) {
        // bottomBinding must be set before tag updates arrive. With the bookmarks tab already
        // selected, tags and list are applied directly.
        if((bottomBinding!!.radioBookmarks as RadioButton).isChecked) {
            bookmarkAdapter?.setTagMappings(tags)
            refreshBookmarks(list)
        }else if (list.isNotEmpty() && !controlsEnabled){
            (bottomBinding!!.radioBookmarks as RadioButton).performClick()
        }
        adapter?.notifyDataSetChanged()
    }


    val bookmarkList: MutableList<Any>
        get() =bookmarksLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtils.logScreenView("VideoPlayerTabScreen", tag)

        // Clear seek position preferences on create
        val editor = getPrefs().edit()
        // Resetting both keys keeps a new player from restoring a seek position left by an earlier
        // one. apply() writes to memory at once and to disk in the background.
        editor.putBoolean("pref_restore_seek", false)
        editor.putLong("pref_restore_seek_offset", 0L)
        editor.apply()

        controlsEnabled = false
        // OnCreateTask runs off the main thread; its job is kept in launchJob.
        launchJob = CoroutineScope(Dispatchers.Default).launch(block = OnCreateTask(this, null))
    }

    companion object {
        /**
         * Kept in the companion, so the flag is shared by every instance of this fragment.
         */
        private var isDebugOverlayShown = false
    }
}

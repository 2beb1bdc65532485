package app.ui2

import android.content.BroadcastReceiver
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.ExoPlayer
import app.stats.SportType
import app.stats.VideoViewMode
import app.ui4.BookmarkAdapter
import app.ui4.BookmarkTagAdapter
import app.ui4.RoasterAdapter
import app.ui4.SessionAdapter
import app.download2.PlaybackUtils
import app.binding.ProfileFormBinding2
import com.google.android.gms.auth.api.identity.f_2
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import app.jobs.CancellableTask
import app.jobs.ResultCallback
import app.bindings.FloatingCommentBinding
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkListener
import app.listeners.BookmarkListener2
import app.listeners.AudioListener
import app.listeners.ControlListener
import app.ui.listeners.DismissListener
import app.listeners.DrawListener
import app.listeners.DialogResultListener
import app.recruiter.ProgressListener
import app.listeners.SelectionListener
import app.listeners.TagListener
import app.listeners.TeamSelectListener

// This excerpt shows part of the class VideoPlayerFragment2, a fragment that plays game video.
// This part covers tearing down the player and prefs on destroy view, unregistering receivers
// and stopping score listeners on pause, and handling the bookmark download permission result.
// Used here, declared in other parts:
//   fun releaseControllers()
//   fun getMediaHelper(): DialogHelper?
//   fun getPrefs(): SharedPreferences
//   fun getRestClient(): RestClientController?
//   fun pausePlayback()
//   fun setPlayerMode(mode: VideoViewMode)
//   the broadcast receiver lazies unregistered in onPause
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

    private var binding: ProfileFormBinding2? = null
    private var bottomBinding: FloatingCommentBinding? = null

    val sessionItems = arrayListOf<SessionItem>()

    private var bookmarksRepository: RoasterAdapter? = null
    private var player: ExoPlayer? = null

    private var gameId: Int = 0

    private val tag = VideoPlayerFragment2::class.java.canonicalName
    private val lazyLabel = lazy<BroadcastReceiver> { CreateCustomTagReceiver(this) }
    private var lastSeekPosition: Double = 0.0
    private var currentIndex: Int = 0
    private var lastPositionMs: Long = 0L

    private lateinit var bmControl: BookmarkControl
    private lateinit var rlVideo: View

    var defaultScorecard: DefaultGameScorecard? = null

    private var baseballScore: BaseballScore? = null

    private var game: GameItem? = null
    private var currentPositionMs: Long = 0
    private var selectedBookmarkIndex: Int = 0
    private var isSimplePlayer = false

    companion object {
        var isDebugOverlayShown = false
        var isOpenFirst = true
    }

    private var adapter: SessionAdapter? = null
    private var bookmarkAdapter: BookmarkAdapter? = null
    private var bookmarkAdapter2: BookmarkTagAdapter? = null
    private var trackingJob: ResultCallback? = null
    private var annotationState: CancellableTask? = null
    private var pollTimer: java.util.Timer? = null
    private var hasSnipsObserver = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The surface is detached before release, and the player is nulled afterwards so later
        // player?.let checks never touch a released instance. The mode reset and position reset
        // run only when a player existed.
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
        // Only a still-active task is cancelled and dropped; a finished task keeps its reference
        // here.
        annotationState?.takeIf { it.isActive }?.let { ctrl ->
            ctrl.cancel(null)
            annotationState = null
        }
        // tag_type is always removed, but selected_game_id survives the teardown whenever
        // hasSnipsObserver is true.
        getPrefs().edit {
            remove("tag_type")
            if (!hasSnipsObserver) {
                remove("selected_game_id")
            }
        }
        getMediaHelper()?.releasePlayer()
        releaseControllers()
        // Leaving the player always forces the activity back to portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    override fun onPause() {
        Log.d(tag, "onPause: started")
        // isOpenFirst lives in the companion object, so every instance shares it.
        isOpenFirst = true

        val lm = LocalBroadcastManager.getInstance(requireActivity())
        // Reading .value creates a receiver that was never built. LocalBroadcastManager ignores
        // unregistering a receiver it does not hold.
        lm.unregisterReceiver(lazyPanelB.value)
        lm.unregisterReceiver(controlsLazy.value)
        lm.unregisterReceiver(lazyPanelM.value)
        lm.unregisterReceiver(highlightListReceiver.value)
        lm.unregisterReceiver(gameToUserReceiver.value)
        lm.unregisterReceiver(lazyTags.value)
        lm.unregisterReceiver(highlightReceiver.value)
        // This group is unregistered only outside simple player mode.
        if (!isSimplePlayer) {
            lm.unregisterReceiver(bookmarkListReceiver.value)
            lm.unregisterReceiver(insertBookmarkReceiver.value)
            lm.unregisterReceiver(insertBookmarkRoasterReceiver.value)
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
        player?.let { pausePlayback() }
        // A cancelled Timer cannot schedule again, so the field is nulled and a fresh Timer is
        // needed next time.
        pollTimer?.cancel()
        pollTimer?.purge()
        pollTimer = null
        // An inactive job is neither cancelled nor cleared.
        trackingJob?.let {
            if (it.isActive) {
                it.cancel(null)
                trackingJob = null
                Log.d(tag, "onPause: tracking job cancelled")
            }
        }
        // A null game or an unmatched category falls to the default listener removal, so exactly
        // one removal runs. gameId is 0 until set, giving "0".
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
        // releaseControllers also runs in onDestroyView, so it is called on both pause and
        // teardown.
        releaseControllers()
        super.onPause()
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. An empty array, such as from an interrupted request,
        // or a denial does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                1 -> {
                    rlVideo
                }

                2 -> {
                    if (bmControl.availableBookmarkList.isNotEmpty()) {
                        // Entries must be BookmarksItem or this cast throws.
                        val bookmark =
                            bmControl.availableBookmarkList[selectedBookmarkIndex] as BookmarksItem
                        // The clip start is bookmarkDate minus duration, for example 120.0 - 15 =
                        // 105.0. If either value is missing, 0.0 is passed on.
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

                        // Only the first session whose uniqueId equals preferred_view is used.
                        val listToSearch = sessionItems.filter { it.uniqueId == bookmark.preferred_view }
                        if (listToSearch.isNotEmpty()) {
                            // A server download happens only for status 5, count 1 and a duration
                            // above 5. Duration is truncated first, so 5.9 does not qualify.
                            if ((listToSearch.first()).status == 5) {
                                if ((listToSearch.first()).count == 1) {
                                    if (((listToSearch.first()).duration?.toInt() ?: 0) > 5) {
                                        this@VideoPlayerFragment2.getRestClient()
                                            ?.downloadBookmark(
                                                (listToSearch.first()).id.toString(),
                                                bookmark.id.toString(),
                                                sessionWithOffset.first.toString()
                                            )?.enqueue(
                                                f_2(
                                                    4,
                                                    this@VideoPlayerFragment2,
                                                    bookmark
                                                )
                                            )
                                        // Returning here skips the share below.
                                        return
                                    }
                                }
                            }
                            // Reached when the matched session fails any download condition. With
                            // no matching session, neither download nor share happens.
                            bmControl.shareBookmark(selectedBookmarkIndex, null)
                        }
                    }
                }

                3 -> {
                    // Request code 3 downloads from the last seek position. It is 0.0 after
                    // onDestroyView.
                    bmControl.downloadBookmarks(lastSeekPosition)
                }
            }
        }
    }

}

package app.ui2

import android.content.Intent
import android.graphics.PointF
import android.provider.Settings
import android.util.Log
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.download2.PlaybackUtils
import app.download2.roundTimeToLong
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
import app.stats.VideoViewMode
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.data.WhiteboardItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements many listener interfaces so dialogs and controls can report straight to this
 * fragment.
 */
class VideoPlayerFragment2 : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkListener2,
    TagListener, DialogResultListener, AudioListener,
    BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener,
    ControlListener, ProgressListener, SelectionListener {

    companion object {
        @JvmField
        var isFirstResume = true
    }

    private var player: ExoPlayer? = null

    private lateinit var bmControl: BookmarkControl

    var streamUrls: ArrayList<String>? = null

    private val tag = VideoPlayerFragment2::class.java.canonicalName

    /**
     * Bookmark start and length in milliseconds of the whole playlist, the same scale as
     * currentPositionMs.
     */
    var bookmarkStartMs = 0.0; var bookmarkDuration = 0.0

    lateinit var contentDurations: ArrayList<Long>; var currentCameraId = 0
    var fullscreen = false

    private var lastPositionMs: Long = 0

    private var currentIndex: Int = 0
    lateinit var timeBar: SeekBar

    private  var isDragging = false

    lateinit var totalPlayerTime: TextView; lateinit var currentPlayerTime: TextView

    private var pendingIndex: Int = 0

    lateinit var checkBox : CheckBox

    private var weightliftingScore: WeightliftingScorecardItem? = null
    private var defaultGameScore: DefaultGameScore? = null
    private var baseballScore: BaseballScore? = null
    private var basketballScore: BasketballScore? = null
    private var volleyballScore: VolleyballScore? = null
    private var tennisScore: TennisScore? = null
    private var footballScore: FootballScore? = null
    private var tennisScorecard: TennisScorecard? = null
    private var basketballScorecard: BasketballScorecard? = null
    private var defaultScorecard: DefaultGameScorecard? = null

    private var gameId = 0; private var isLiveStream = false; private var isBuffering = false
    val sessionItems = ArrayList<SessionItem>(); private val durationsMs = ArrayList<Long>(); private val homeTeamList = ArrayList<TeamItem>(); private val bookmarkItems = ArrayList<BookmarksItem>(); var contentType: VideoViewMode? = null

    /**
     * Total timeline length in milliseconds. Shown values divide it by 1000.
     */
    private var lastSeekPosition = 0.0

    var snipReel: SnipReelItem? = null

    private var currentPositionMs: Long = 0

    var lastTouchPoint: PointF? = null

    private var isDestroyed = false

    private var initialized: Boolean = false

    private var pageNumber : Int = 0

    /**
     * Returns at once when there is no player. The loop then runs until isDestroyed is set or the
     * player becomes null (checked at the top of each pass).
     */
    suspend fun runPlaybackLoop() {
        if(player == null) {return;}
        val deviceContext = requireContext()
        var lastTime = ""; val localPlaylist = sessionItems.filter { it.uniqueId == currentCameraId }
        val initialElapsedTime = PlaybackUtils.computeTimelinePosition(
            deviceContext, gameId, localPlaylist,
            player!!.currentPosition.toDouble() / 1000.0
        )
        var lastSeconds: Long = roundTimeToLong(initialElapsedTime)
        while(!isDestroyed) {
            val playerLocal = player ?: break
            val mediaSourceCount = playerLocal.mediaItemCount
            // Offset of the current item within the whole playlist
            val offsetTime = if(mediaSourceCount > 1) {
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
            // Position across the whole playlist, not just within the current item.
            this.currentPositionMs = offsetTime.toLong() + playerLocal.currentPosition
            val totalGameDurationLong = roundTimeToLong(this.currentPositionMs.toDouble() / 1000.0)
            val newMaxDuration = roundTimeToLong(lastSeekPosition / 1000.0)
            val currentPingMsLong2 = totalGameDurationLong * 1000.toLong()
            val newMaxDuration2 = newMaxDuration * 1000.toLong()
            // Elapsed milliseconds are formatted as a UTC instant from the epoch, so they read as
            // a clock. 3725000 ms shows "01:02:05". HH wraps past a day, so 90000000 ms shows
            // "01:00:00".
            val currentPingMsLong3 = DateTimeFormatter.ofPattern("HH:mm:ss")
            val systemDateTimeDurationLong = currentPingMsLong3.withZone(ZoneId.of("UTC"))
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
                if(isLiveStream &&isDragging) {
                    // This is the currentIndex field, not the local at 134. Seeks forward
                    // currentIndex + 1 times and then jumps to lastPositionMs in that item, unless
                    // buffering.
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
                    // Cleared so one drag triggers the seek only once.
                    isDragging = false
                    Log.d(tag,"onPlaybackStateChanged: total max duration $lastSeekPosition")
                }



                // Jumps near the live edge, and runs once per buffering episode because
                // isBuffering is cleared after the seek.
                if(isLiveStream && isBuffering && this.lastSeekPosition > 0 && (pendingIndex - 1) <= this.durationsMs.lastIndex) {
                    val lastContentDuration = this.durationsMs.lastIndex
                    // Start 30 seconds before the end of the last item
                    val seekDurationMs = if(this.durationsMs[lastContentDuration]/1000 > 30) {
                        ((this.durationsMs[lastContentDuration]/1000)-30)*1000
                    }else{
                        0L
                    }
                    playerLocal.seekTo(lastContentDuration, seekDurationMs)
                    isBuffering = false
                }
            }else if (contentType == VideoViewMode.BOOKMARKS) {
                // Position relative to the bookmark start. It stays at 0 before the start or when
                // the start is negative.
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
                if (timeBar.min != bookmarkStartMs.toInt()) {
                    timeBar.min = bookmarkStartMs.toInt()
                }
                // The bar spans the bookmark in playlist milliseconds. A start of 10000 and a
                // duration of 5000 give 10000..15000.
                val totalTimeMs = ((bookmarkStartMs.toInt() + bookmarkDuration.toInt()))
                if(timeBar.max != totalTimeMs) {
                    timeBar.max = totalTimeMs
                }
                timeBar.progress = currentPositionMs.toInt()
                // Pauses once playback runs past the bookmark end. Example: start 10000, duration
                // 5000, position 16000 gives a relative 6000, which exceeds 5000.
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

            // While live, each session duration is reset to the current lastSeekPosition in
            // seconds unless it already equals lastSeekPosition plus createdDate.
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
            // Recomputed on every pass because currentCameraId can change between passes.
            val requestedCameraId = currentCameraId
            val currentDeviceCameraList = sessionItems.filter { it.uniqueId == requestedCameraId }
            val seconds = PlaybackUtils.computeTimelinePosition(
                requireContext(), gameId, currentDeviceCameraList,
                currentPositionMs / 1000.0
            )

            // No scorecard lookups happen until isFirstResume is cleared, and the 100 ms pause
            // only happens inside this branch.
            if(!isFirstResume) {

                if(getBookmarkList().isNotEmpty()) {
                    toggleDefaultScorecard()
                    var item = weightliftingScore
                    val startTime = item?.scoreFromTime ?: 0.0
                    val endTime = item?.scoreToTime ?: 0.0
                    // Look up a new scorecard only when the current one doesn't cover this time
                    if (item == null || !(seconds <= endTime && startTime <= seconds)) {
                        item = getBookmarkList().find {
                            seconds <= (it.scoreToTime ?: 0.0) &&
                                    (it.scoreFromTime ?: 0.0) <= seconds
                        }
                        weightliftingScore = item
                        refreshWeightliftingScorecard()
                    }
                }

                if(getTeamList().isNotEmpty()) {
                    // Picks the latest entry scored strictly before the current second. At seconds
                    // 0 an entry with scoringTime 0 is not picked, so the result is null.
                    baseballScore = getTeamList().findLast { seconds > it.scoringTime }
                    showScoreOverlay()
                }

                if(getPlayerList().isNotEmpty()) {
                    basketballScore = getPlayerList().findLast {seconds > it.scoringTime }
                    toggleBasketballScorecard()
                }

                if(getCameraList().isNotEmpty()) {
                    volleyballScore = getCameraList().findLast { seconds > it.scoringTime }
                    toggleFootballScorecard()
                }

                if(getSessionList().isNotEmpty()) {
                    tennisScore = getSessionList().findLast {
                        seconds > it.scoringTime
                    }
                    toggleTennisScorecard()
                }

                if(getPlayerItems().isNotEmpty()) {
                    footballScore = getPlayerItems().findLast {
                        seconds > it.scoringTime
                    }
                    requestSystemAlertPermission()
                }

                if(getHighlightList().isNotEmpty()) {
                    defaultGameScore = getHighlightList().findLast {
                        seconds > it.scoringTime
                    }
                    toggleVolleyballScorecard()
                }

                if(contentType == VideoViewMode.GAMEVIDEO) {
                    if(bmControl.availableBookmarkList.isNotEmpty()) {
                        // Starts a new coroutine on every pass. It runs in its own scope, so
                        // ending the loop or destroying the fragment does not cancel it.
                        CoroutineScope(Dispatchers.IO).launch {
                            app.ui2.BookmarkFilterCoroutine(this@VideoPlayerFragment2, seconds)
                        }
                    }
                }
                delay(100)
            }
        }
    }

    override fun shareWhiteboardItem(item: WhiteboardItem) {
        // Pauses after opening the dialog so playback does not continue behind it.
        getMediaHelper()?.showVideoPlayerDialog(requireActivity(), item.url, null)
        pausePlayback()
    }

    fun loadStatTeams(): ArrayList<TeamItem> {
        val dummyList = ArrayList<TeamItem>()
        val localList = ArrayList<TeamItem>()
        val localList2 = ArrayList<TeamItem>()
        val localList3 = ArrayList<TeamItem>()
        getDbRepository()?.getStatTeamsByGameId(gameId)
        return dummyList
    }

    /**
     * Shows the baseball overlay the first time and afterwards only updates its score.
     */
    private fun showScoreOverlay() {
        val item = getBookmarkItems()
        if(item == null || !item.isShowing) {
            // The overlay needs the draw-over-other-apps permission
            if(!Settings.canDrawOverlays(requireContext())) {
                // Opens the system screen for this package with request code 0. The overlay is not
                // shown on this pass.
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        "package:${requireContext().packageName}".toUri()
                    ),
                    0
                )            }else{

                // Shown only while the fragment is still active, since this runs from the playback
                // loop.
                runIfFragmentActive(this) {
                    getBookmarkItems()?.show(getTeamList(), baseballScore)
                }
            }
        } else{

            getBookmarkItems()
            getBookmarkItems()?.updateScore(baseballScore)
        }
    }

}

/*
 * Plays two sessions of one bookmarked moment side by side in two ExoPlayers and keeps them
 * paused, played and seeked together within the bookmark window. The caller sets the sessions with
 * setSessions and the listener first; checkAvailabilityForInit then turns the bookmark into
 * millisecond start offsets for each session and a shared end, and builds both players. One
 * coroutine job polls a single player, chosen by trackPlayer1, and sends bookmark-relative
 * progress to the fragment, pausing both players at the end. Buffering on one side pauses both
 * sides through setLState/setRState, and changeCameraStream rebuilds one side at the other side's
 * relative position.
 */
package com.garlato.snipbackai.control

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.annotation.OptIn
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
import app.callbacks.MultiViewCallbacks
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.SessionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui2.MultiViewFragment
import app.ui2.ProgressUpdateTask
import app.download2.PlaybackUtils

/**
 * bookmarkItem supplies bookmarkDate and duration for the time window; gameId is passed through to
 * PlaybackUtils.resolveSessionOffset.
 */
class MultiViewControl constructor(
    private val context: Context,
    private var view1: PlayerView,
    private var view2: PlayerView,
    private var bookmarkItem: BookmarksItem? = null,
    private var gameId: Int
) {
    /**
     * Every cast of this listener to MultiViewFragment throws ClassCastException if it is any
     * other MultiViewCallbacks.
     */
    private var listener: MultiViewCallbacks? = null
    private val TAG = MultiViewControl::class.java.canonicalName
    private var player1: ExoPlayer? = null
    private var player2: ExoPlayer? = null
    /**
     * Set in setLState/setRState when one side starts buffering while the other is ready; a
     * playVideo call that is not from the user only resumes player1 or player2 when the matching
     * flag is true.
     */
    private var wasLeftPlaying = false
    private var wasRightPlaying = false
    /**
     * Ends the polling loop of a running job; callers set it true, cancel and null the job, then
     * set it false again so a new job can run.
     */
    private var stopTracking = false
    private var sessionItem1: SessionItem? = null
    private var sessionItem2: SessionItem? = null
    /**
     * Millisecond position inside each session's media where the bookmark starts; all seeks and
     * progress values are taken relative to it.
     */
    private var bmStartTime1: Double = 0.0
    private var bmStartTime2: Double = 0.0
    /**
     * Millisecond bookmark end, taken from whichever session resolved an end time.
     */
    private var bmEndTime: Double = 0.0
    /**
     * Bookmark length in milliseconds; 0.0 when neither session resolved an end time.
     */
    var actualDuration: Double = 0.0
        private set
    /**
     * Once true, READY events no longer recompute trackPlayer1, so tracking stays on the surviving
     * player.
     */
    private var streamError: Boolean = false
    /**
     * Selects the player the progress job follows: player1 when true, player2 when false.
     */
    private var trackPlayer1 = false
    /**
     * Last state forwarded for each side, or -1 when that side has no player or has been reset;
     * getCurrentState returns both.
     */
    private var lState = -1
    private var rState = -1
    private var fromUser = false
    private var job: Job? = null
    /**
     * Pairs from resolveSessionOffset; first is scaled by 1000 into the millisecond fields, and
     * the end pair's second decides whether that side gets a player.
     */
    private var s1StartTime: Pair<Double, Boolean>? = null
    private var s2StartTime: Pair<Double, Boolean>? = null
    private var s1EndTime: Pair<Double, Boolean>? = null
    private var s2EndTime: Pair<Double, Boolean>? = null
    /**
     * Set before a side is rebuilt so that its first READY seeks to the start time and re-enables
     * that side's controls.
     */
    private var leftCameraChanged = false
    private var rightCameraChanged = false


    /**
     * Loads the session URL paused; startTime is the absolute millisecond position, bookmark start
     * plus offset, applied once at the first READY after a camera change.
     */
    @OptIn(UnstableApi::class)
    private fun initPlayer(player: ExoPlayer, view: PlayerView, sessionItem: SessionItem, startTime: Double) {
        val uri = Uri.parse(sessionItem.url)

        val mediaSource = PlaybackUtils.createMediaSource2(context, uri)

        player.addMediaSources(listOf(mediaSource))
        player.playWhenReady = false
        player.prepare()
        // EXACT makes seeks land on the requested position instead of a nearby sync frame, which
        // keeps the two sides aligned to the same moment.
        player.setSeekParameters(SeekParameters.EXACT)
        view.player = player
        view.requestFocus()
        view.setShowMultiWindowTimeBar(false)

        // Add listener to handle playback state changes
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.d(TAG, "onPlayerError: ${error.message}")
                listener?.let {
                    val fragment = it as MultiViewFragment
                    // Show the error text in place of the player of the failed session
                    if (sessionItem.id != fragment.leftSessionId) {
                        fragment.binding.subtitleText.visibility = View.GONE
                        fragment.binding.playerContainer.visibility = View.VISIBLE
                    } else {
                        fragment.binding.subtitleText.visibility = View.VISIBLE
                        fragment.binding.playerContainer.visibility = View.GONE
                        fragment.binding.indicator.visibility = View.GONE
                    }

                    if (sessionItem.id != fragment.rightSessionId) {
                        fragment.binding.detailText.visibility = View.GONE
                        fragment.binding.editor.visibility = View.VISIBLE
                    } else {
                        fragment.binding.detailText.visibility = View.VISIBLE
                        fragment.binding.editor.visibility = View.GONE
                        fragment.binding.secondIndicator.visibility = View.GONE
                    }
                }
                // Hands tracking to the other player: the failed player's job is stopped and
                // cleared so that the job == null check in trackVideoProgress passes for the other
                // one.
                trackPlayer1 = player != player1
                streamError = true
                stopTracking = true
                job?.cancel()
                job = null
                stopTracking = false
                val otherPlayer = if (player == player1) player2 else player1
                val otherItem = if (player == player1) sessionItem2 else sessionItem1
                if (otherPlayer != null && otherItem != null) trackVideoProgress(otherPlayer, otherItem)
            }

            @OptIn(UnstableApi::class)
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // States reach setLState/setRState only after a user play or pause, and only while
                // this player is set to play, including while it rebuffers.
                if(fromUser) {
                    val isPlaying = player.playWhenReady
                    if (isPlaying) {
                        if (player == player1) setLState(playbackState) else setRState(playbackState)
                    }
                }
                when (playbackState) {
                    Player.STATE_READY -> {
                        // Player is ready to play
                        stopTracking = false

                        when {
                            player == player1 && leftCameraChanged -> {
                                leftCameraChanged = false
                                // Example: bmStartTime1 12000 plus an offset of 3500 gives
                                // startTime 15500, so the left player seeks to 15500 ms once it is
                                // ready.
                                player.seekTo(startTime.toLong())
                                Log.d(TAG, "onPlaybackStateChanged: left seeked to $startTime")
                                listener?.updateLoadingIndicators(playbackState, sessionItem.id ?: 0)
                                listener?.setControlsEnabled(2, sessionItem.id ?: 0)
                            }
                            player == player2 && rightCameraChanged -> {
                                rightCameraChanged = false
                                player.seekTo(startTime.toLong())
                                Log.d(TAG, "onPlaybackStateChanged: right seeked to $startTime")
                                listener?.updateLoadingIndicators(playbackState, sessionItem.id ?: 0)
                                listener?.setControlsEnabled(2, sessionItem.id ?: 0)
                            }
                        }

                        if(!streamError)
                            // Tracks the side with the longer span to the bookmark end. Example:
                            // bmEndTime 30000, starts 10000 and 12000 give 20000 >= 18000, so the
                            // left side is tracked; ties go to the left.
                            trackPlayer1 = (bmEndTime - bmStartTime1) >= (bmEndTime - bmStartTime2)
                        // A live job is left alone; a new one only starts if trackPlayer1 points
                        // at this player.
                        if (job == null || job?.isCancelled == true) {
                            trackVideoProgress(player, sessionItem)
                            Log.d(TAG, "onPlaybackStateChanged: restarting tracking")
                        }
                    }
                }
            }
        })
    }

    /**
     * Both flags are set first so that each new player seeks to its start on its first READY.
     */
    private fun initializeBothPlayer(leftOffset: Double = 0.0, rightOffset: Double = 0.0) {
        leftCameraChanged = true
        rightCameraChanged = true
        initializeLeftPlayer(leftOffset)
        initializeRightPlayer(rightOffset)
    }

    /**
     * Releases the old left player and disables its controls (mode 1) while loading. With a
     * resolved end time it builds a new player and restarts tracking; otherwise it marks the left
     * side unavailable (mode 0, state -1) and moves tracking to player2.
     */
    private fun initializeLeftPlayer(offset: Double) {
        if(sessionItem1 == null) return
        player1?.stop()
        player1?.release()
        player1 = null

        listener?.setControlsEnabled(1, sessionItem1?.id?.toInt() ?: 0)

        if (s1EndTime?.second == true) {
            player1 = setupExoPlayer()
            initPlayer(player1!!, view1, sessionItem1!!, bmStartTime1 + offset)

            listener?.showSelectedSessions(sessionItem1!!)

            // Start tracking
            sessionItem1?.let {
                // trackVideoProgress launches only when job is null, so the old job is cancelled
                // and cleared first.
                stopTracking = true
                job?.cancel()
                job = null
                stopTracking = false
                trackVideoProgress(player1!!, it)
            }
        } else {
            listener?.setControlsEnabled(0, sessionItem1?.id?.toInt() ?: 0)
            player1 = null
            // With no left player, the job must follow player2, and streamError keeps READY events
            // from switching it back.
            trackPlayer1 = false
            streamError = true
            setLState(-1)
            listener?.updateVideoVisibility(sessionItem1!!)

            player2?.let {player ->
                sessionItem2?.let {sessionItem ->
                    stopTracking = true
                    job?.cancel()
                    job = null
                    stopTracking = false
                    trackVideoProgress(player, sessionItem)
                }
            }
        }
    }

    /**
     * Mirrors initializeLeftPlayer for the right side; when its stream is unavailable, tracking
     * moves to player1.
     */
    private fun initializeRightPlayer(offset: Double) {

        player2?.stop()
        player2?.release()
        player2 = null
        listener?.setControlsEnabled(1, sessionItem2?.id?.toInt() ?: 0)
        if (s2EndTime?.second == true) {
            player2 = setupExoPlayer()
            initPlayer(player2!!, view2, sessionItem2!!, bmStartTime2+ offset)
            listener?.showSelectedSessions(sessionItem2!!)

            // start tracking
            sessionItem2?.let {
                stopTracking = true
                job?.cancel()
                job = null
                stopTracking = false
                trackVideoProgress(player2!!, it)
            }
        } else {
            listener?.setControlsEnabled(0, sessionItem2?.id?.toInt() ?: 0)
            player2 = null
            trackPlayer1 = true
            streamError = true
            setRState(-1)
            listener?.updateVideoVisibility(sessionItem2!!)

            player1?.let { player ->
                sessionItem1?.let { sessionItem ->
                    stopTracking = true
                    job?.cancel()
                    job = null
                    stopTracking = false
                    trackVideoProgress(player, sessionItem)
                }
            }
        }
    }


    /**
     * Resolves the bookmark start (bookmarkDate minus duration) and end (bookmarkDate) into
     * offsets within the left session. Example: a resolved start of 12.5 gives bmStartTime1 =
     * 12500.
     */
    private fun prepareLeftPlaybackTimes() {
        if (sessionItem1 == null) return

        s1StartTime = PlaybackUtils.resolveSessionOffset(
            context,
            gameId,
            listOf(sessionItem1!!),
            (bookmarkItem?.bookmarkDate ?: 0.0) - (bookmarkItem?.duration ?: 0.0)
        )
        s1EndTime = PlaybackUtils.resolveSessionOffset(
            context,
            gameId,
            listOf(sessionItem1!!),
            bookmarkItem?.bookmarkDate ?: 0.0
        )
        bmStartTime1 = (s1StartTime?.first ?: 0.0) * 1000
        Log.d(TAG, "prepareLeftPlaybackTimes: left start time = $bmStartTime1")
    }

    private fun prepareRightPlaybackTimes() {
        if (sessionItem2 == null) return

        s2StartTime = PlaybackUtils.resolveSessionOffset(
            context,
            gameId,
            listOf(sessionItem2!!),
            (bookmarkItem?.bookmarkDate ?: 0.0) - (bookmarkItem?.duration ?: 0.0)
        )
        s2EndTime = PlaybackUtils.resolveSessionOffset(
            context,
            gameId,
            listOf(sessionItem2!!),
            bookmarkItem?.bookmarkDate ?: 0.0
        )

        bmStartTime2 = (s2StartTime?.first ?: 0.0) * 1000
        Log.d(TAG, "prepareRightPlaybackTimes: right start time = $bmStartTime2")
    }

    /**
     * Takes bmEndTime and actualDuration from the left session if its end resolved, else from the
     * right. Example: left start 12.5 and end 32.5 give actualDuration 20000 and bmEndTime 32500.
     */
    private fun prepareSessionPlaybackTimes() {

        prepareLeftPlaybackTimes()
        prepareRightPlaybackTimes()

        bmEndTime = if (s1EndTime?.second == true){
            actualDuration = ((s1EndTime?.first?:0.0) - (s1StartTime?.first?:0.0)) * 1000
            (s1EndTime?.first?:0.0) * 1000
        } else if (s2EndTime?.second == true){
            actualDuration = ((s2EndTime?.first?:0.0) - (s2StartTime?.first?:0.0)) * 1000
            (s2EndTime?.first?:0.0) * 1000
        } else {
            actualDuration = 0.0
            7.0
        }
    }

    /**
     * When the left side buffers while the right is ready, both sides pause and wasLeftPlaying
     * records whether player2 was playing; when both are ready again, an internal playVideo
     * resumes them.
     */
    private fun setLState(lState: Int) {
        this.lState = lState
        var isPlaying = false
        // Only used for the log: true when the left side is ready and either the right side is
        // ready or there is no right player.
        if (lState == Player.STATE_READY) isPlaying = if(player2 != null) rState == Player.STATE_READY else player2 == null
        Log.d(TAG, "lState: playing = $isPlaying")
        if (lState == Player.STATE_BUFFERING && player2 != null && rState == Player.STATE_READY) {
            wasLeftPlaying = player2!!.isPlaying
            pauseVideo()
        } else if (lState == Player.STATE_READY && player2 != null && rState == Player.STATE_READY) {
            playVideo()
        }
        listener?.updateLoadingIndicators(lState, sessionItem1?.id ?: 0)
    }

    /**
     * Mirror of setLState: a buffering right side pauses both while the left side is ready, and
     * READY on both resumes them.
     */
    private fun setRState(rState: Int) {
        this.rState = rState
        if (rState == Player.STATE_BUFFERING && player1 != null && lState == Player.STATE_READY) {
            wasRightPlaying = player1!!.isPlaying
            pauseVideo()
        } else if (rState == Player.STATE_READY && player1 != null && lState == Player.STATE_READY) {
            playVideo()
        }

        listener?.updateLoadingIndicators(rState, sessionItem2?.id ?: 0)
    }

    @OptIn(UnstableApi::class)
    private fun setupExoPlayer(): ExoPlayer {
        val dfs = DefaultDataSource.Factory(context)
        val exoMediaSourceFactory = DefaultMediaSourceFactory(dfs)

        val trackSelector = DefaultTrackSelector(context)

        // DefaultLoadControl arguments: 500 ms minimum and 15000 ms maximum buffer, and 500 ms
        // buffered before playback starts and after a rebuffer, so both players start quickly.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(500, 15000, 500, 500)
            .build()


        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(exoMediaSourceFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()
    }

    /**
     * Starts at most one job, and only for the player selected by trackPlayer1; other calls return
     * without effect.
     */
    private fun trackVideoProgress(player: ExoPlayer, item: SessionItem) {
        if (job == null && (
                    (trackPlayer1 && player == player1) ||
                            (!trackPlayer1 && player == player2))
            ) {
            Log.d(TAG, "onPlaybackStateChanged: start tracking for ${if (trackPlayer1) "left" else "right"}")
            // Polls the playback position every 100 ms and stops at the end of the bookmark
            job = CoroutineScope(Dispatchers.Main).launch {
                while (!stopTracking) {
                    val currentPosition = player.currentPosition.toDouble()
                    // Compares against sessionItem1 to choose the left offsets; any other item
                    // uses the right offsets.
                    if (item == sessionItem1) {
                        // Positions before the bookmark start clamp to 0. Example: position 14000
                        // with bmStartTime1 12500 gives 1500.
                        val relativeTime = (currentPosition - bmStartTime1).takeIf { it >= 0 } ?: 0.0
                        // Stops at whichever limit is reached first, then seeks both players to
                        // actualDuration past their own starts.
                        if (relativeTime >= (bmEndTime - bmStartTime1) || relativeTime >= actualDuration) {
                            pauseVideo()
                            seekTo(actualDuration.toLong())
                        }
                        listener?.let {
                            val fragment = it as MultiViewFragment
                            // The progress value is posted to the UI thread through
                            // ProgressUpdateTask on the fragment's activity; it is skipped while
                            // the fragment has no activity.
                            fragment.activity?.runOnUiThread(ProgressUpdateTask(fragment, relativeTime))
                        }
                    } else {
                        val relativeTime = (currentPosition - bmStartTime2).takeIf { it >= 0 } ?: 0.0
                        if (relativeTime >= (bmEndTime - bmStartTime2) || relativeTime >= actualDuration) {
                            pauseVideo()
                            seekTo(actualDuration.toLong())
                        }
                        listener?.let {
                            val fragment = it as MultiViewFragment
                            fragment.activity?.runOnUiThread(ProgressUpdateTask(fragment, relativeTime))
                        }
                    }
                    delay(100)
                }
            }
        }
    }

    /*----------------------------public apis start---------------------------------*/

    fun setSessions(session1: SessionItem, session2: SessionItem) {
        // Must be called before checkAvailabilityForInit, which returns without effect while
        // either session is null.
        sessionItem1 = session1
        sessionItem2 = session2
    }


    fun setMultiViewPlayerListener(multiViewPlayerListener: MultiViewCallbacks) {
        listener = multiViewPlayerListener
    }

    /**
     * Returns silently unless both sessions and the bookmark are set; otherwise it resolves the
     * times before building the players, which read them.
     */
    fun checkAvailabilityForInit() {
        sessionItem1 ?: return
        sessionItem2 ?: return
        bookmarkItem ?: return
        prepareSessionPlaybackTimes()
        initializeBothPlayer()
    }

    fun pauseVideo(fromUser: Boolean = false) {
        // Storing fromUser here also decides whether later state changes are forwarded to
        // setLState/setRState.
        this.fromUser = fromUser
        player1?.playWhenReady = false
        player2?.playWhenReady = false
        listener?.updatePlayIcon(false)
    }

    fun playVideo(fromUser: Boolean = false) {
        this.fromUser = fromUser
        // && binds tighter than ||, so a user play always starts player1, while an internal resume
        // starts it only if wasLeftPlaying is set.
        if(wasLeftPlaying && !fromUser || fromUser)
            player1?.playWhenReady = true

        if(wasRightPlaying && !this.fromUser || this.fromUser)
            player2?.playWhenReady = true
        listener?.updatePlayIcon(true)

        // Restarts tracking when no job is running, trying the left player first if it is ready,
        // then the right.
        if(job == null || job?.isCancelled == true || stopTracking) {
            stopTracking = true
            job?.cancel()
            job = null
            stopTracking = false
            when {
                player1 != null && lState == Player.STATE_READY -> {
                    sessionItem1?.let { trackVideoProgress(player1!!, it) }
                }
                player2 != null && rState == Player.STATE_READY -> {
                    sessionItem2?.let { trackVideoProgress(player2!!, it) }
                }
            }
        }
    }

    /**
     * Cancels the progress job, then stops each player and detaches its surface before releasing
     * it.
     */
    fun releasePlayer() {
        if (job?.isActive == true)
            job?.cancel()

        player1?.apply {
            stop()
            setVideoSurface(null)
            release()
        }
        player2?.apply {
            stop()
            setVideoSurface(null)
            release()
        }
    }

    /**
     * Position is relative to the bookmark start. Example: 5000 with starts 12500 and 9000 seeks
     * to 17500 and 14000.
     */
    fun seekTo(position: Long) {
        player1?.seekTo(bmStartTime1.toLong() + position)
        player2?.seekTo(bmStartTime2.toLong() + position)
    }

    /**
     * Pauses both sides, shows loading for the side being changed, re-resolves that side's times
     * and rebuilds its player at the other side's current relative position.
     */
    fun changeCameraStream(streamIndex: Int, changeTo: String, cameraIndex: Int) {
        pauseVideo()

        if (cameraIndex == 0) {
            listener?.updateLoadingIndicators(-1, sessionItem1?.id ?: 0)
            leftCameraChanged = true
        } else {
            listener?.updateLoadingIndicators(-1, sessionItem2?.id ?: 0)
            rightCameraChanged = true
        }

        // For a left change, the offset is player2's position minus bmStartTime2 if it is
        // non-negative and the state is in the list; otherwise 0. Example: 20000 - 15000 gives
        // 5000, so the new left player seeks to bmStartTime1 + 5000.
        val offSet = if (cameraIndex == 0 && (player2?.currentPosition ?: 0)  - bmStartTime2 >= 0 && player2?.playbackState in arrayOf(
                Player.STATE_READY,
                Player.STATE_BUFFERING,
                6
            )
        ) {
            (player2?.currentPosition ?: 0).toDouble() - bmStartTime2
        } else if (cameraIndex != 0 && (player1?.currentPosition ?: 0)  - bmStartTime1 >= 0 && player1?.playbackState in arrayOf(
                Player.STATE_READY,
                Player.STATE_BUFFERING,
                6
            )
        ) {
            (player1?.currentPosition ?: 0).toDouble() - bmStartTime1
        } else 0.0


        if (cameraIndex == 0) {
            prepareLeftPlaybackTimes()
            initializeLeftPlayer(offSet)
            Log.d(TAG, "changeCameraStream: initializing left seek restore to $offSet")
        } else {
            prepareRightPlaybackTimes()
            initializeRightPlayer(offSet)
            Log.d(TAG, "changeCameraStream: initializing right seek restore to $offSet")
        }
    }


    /*----------------------------public apis end---------------------------------*/


    fun getCurrentState(): Pair<Int, Int> = Pair(lState, rState)

    /**
     * True while either side is actually playing, not just set to play.
     */
    fun isPlaying() = player1?.isPlaying == true || player2?.isPlaying == true

}

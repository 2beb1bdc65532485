package app.ui2

import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.garlato.snipbackai.R
import com.garlato.snipbackai.adapter.BookMarkItemAdapter
import app.ui4.RoasterAdapter
import app.ui4.SessionAdapter
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.WhiteboardItem
import app.ui.DialogHelper
import app.ui.FullScreenProgressDialog
import app.download2.PlaybackUtils
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.analytics.logToDatabase
import app.stats.LogCategory
import app.stats.VideoViewMode
import app.binding.ProfileFormBinding2
import app.views.FloatingCommentBinding
import app.listeners.BookmarkListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkListener2
import app.listeners.TagListener
import app.listeners.DialogResultListener
import app.listeners.AudioListener
import app.listeners.BookmarkControlListener
import app.ui.listeners.DismissListener
import app.listeners.TeamSelectListener
import app.listeners.DrawListener
import app.listeners.ControlListener
import app.recruiter.ProgressListener
import app.listeners.SelectionListener

class VideoPlayerFragment2 : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkListener2,
    TagListener, DialogResultListener, AudioListener, BookmarkControlListener, DismissListener, TeamSelectListener,
    DrawListener, ControlListener, ProgressListener, SelectionListener {

    lateinit var streamUrls: java.util.ArrayList<String>
    lateinit var originalStreamUrls: java.util.ArrayList<String>

    var isSimplePlayer = false
    @JvmField
    val tag: String? = VideoPlayerFragment2::class.java.canonicalName

    var isEditTag: Boolean = false
    var gameId: Int = 0
    lateinit var timeBar: SeekBar
    lateinit var playerView: PlayerView

    var defaultScorecard: DefaultGameScorecard? = null
    var baseballScore: BaseballScore? = null
    var footballScorecard: FootballScorecard? = null
    var basketballScorecard: BasketballScorecard? = null
    var defaultGameScore: DefaultGameScore? = null
    var mediaHelper: FullScreenProgressDialog? = null
    var controlsEnabled: Boolean = false
    var adapter: SessionAdapter? = null
    val sessionItems = java.util.ArrayList<SessionItem>()
    var binding: ProfileFormBinding2? = null
    var bottomBinding: FloatingCommentBinding? = null
    var selectedBookmarkIndex: Int = 0

    val minBufferMs = 0
    val maxBufferMs = 0
    val bufferForPlaybackMs: Int = 0
    val bufferForPlaybackAfterRebufferMs: Int = 0
    var player: ExoPlayer? = null
    var gameName = ""


    var bookmarkAdapter: BookMarkItemAdapter? = null
    lateinit var bmControl: BookmarkControl
    var isPlaying = false
    var initialized = false
    var bookmarkMode = false
    var bookmarkStartMs: Double = 0.0
    var bookmarkDuration = 0.0
    var bookmarkAdapter2: RoasterAdapter? = null
    var selectedSessionId = 0
    var mediaItems = listOf<Any>()
    val scaleFactor: Float = 1f
    var isLiveStream = false
    val durationsMs = ArrayList<Long>()
    var bottomLocked = false
    var currentCameraId: Int = 0

    /**
     * Each lazy value is read once on first access and then kept. If bottomBinding or binding is
     * still null at that moment, the property stays null.
     */
    val bookmarks: Any? by lazy {
        bottomBinding
    }

    val bookmarkListLazy2: Any? by lazy {
        bottomBinding
    }
    val controlsLazy2: Any? by lazy {
        bottomBinding
    }

    val lazyHomeScore: Any? by lazy {
        defaultGameScore
    }

    val cameraListLazy: Any? by lazy {
        bottomBinding
    }

    val lazyClock: Any? by lazy {
        bottomBinding
    }

    val bottomControlLazy: Any? by lazy {
        binding
    }

    val exportLazy: Any? by lazy {
        binding
    }

    val bookmarkHolder: Any? by lazy {
        bottomBinding
    }

    val overlayLazy: Any? by lazy {
        binding
    }

    /**
     * Keys must match those read in onViewStateRestored. isSimplePlayer is always written as
     * false, so a restored fragment always comes back with isSimplePlayer false.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putStringArrayList("playbackUrls", streamUrls)
        savedInstanceState.putInt("gameId", gameId)
        savedInstanceState.putInt("defaultCameraId", currentCameraId)
        savedInstanceState.putString("gameName", gameName)
        savedInstanceState.putInt("current_playing_index", selectedBookmarkIndex)
        savedInstanceState.putBoolean("isSimplePlayer", false)
        savedInstanceState.putBoolean("is_edit_tag", isEditTag)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Teams are fetched from the REST client only when none are stored locally. The observer
        // below is tied to the view lifecycle, so it detaches when the view is destroyed.
        if (getDbRepository()?.getStatTeamsByGameId(gameId) == null) {
            getRestClient()?.listStatHomeAndAwayTeams(gameId, ExposureGamesCallback(this, 1))
        }
        getDbRepository()?.getStatTeamsByGameIdLiveData(gameId)?.observe(viewLifecycleOwner) { }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // The !! throws if a saved state lacks playbackUrls or gameName. streamUrls gets its
            // own copy, so changes to it leave originalStreamUrls as restored.
            originalStreamUrls = savedInstanceState.getStringArrayList("playbackUrls")!!
            streamUrls = ArrayList()
            streamUrls.addAll(originalStreamUrls)
            gameId = savedInstanceState.getInt("gameId")
            gameName = savedInstanceState.getString("gameName")!!
            selectedBookmarkIndex = savedInstanceState.getInt("current_playing_index")
            isSimplePlayer = savedInstanceState.getBoolean("isSimplePlayer")
            isEditTag = savedInstanceState.getBoolean("is_edit_tag")
        }
    }


    override fun onSelectAllChanged(isChecked: Boolean) {
        // Selection is updated in bmControl first, so the adapter receives the list after the
        // change.
        bmControl.selectDeselectAllBookmarks(isChecked)
        bookmarkAdapter?.let { it.setSelectedItems(bmControl.deletedBookMarkList) }
    }

    override fun onShowBookmarkDialog() {
        runIfFragmentActive(this) {
            // Any open dialog is dismissed first, so only one is held in mediaHelper.
            // selectedBookmarkIndex must be a valid index into bookmarkListWithSession, and its
            // item must be a BookmarksItem with non-null date and duration.
            dismissDialog()
            val currentPlayerItem =
                bmControl.bookmarkListWithSession[selectedBookmarkIndex]
            val currentPosition =
                (currentPlayerItem.second as BookmarksItem).bookmarkDate!!.toDouble()
            val duration = (currentPlayerItem.second as BookmarksItem).duration!!.toDouble()
            mediaHelper = getMediaHelper()?.createMomentsEditDialog2(
                requireActivity(),
                selectedSessionId,
                currentPosition,
                duration,
                binding!!.iconViewTwo as ImageView,
                true,
                this,
                gameId
            )
        }
    }

    fun dismissDialog() {
        mediaHelper?.dismiss()
    }

    override fun onBookmarksSaved(t: List<BookmarksItem>?, bookmarkCustomTags: ArrayList<CustomTag>) {
        // The list refreshes only when the bookmarks tab is shown. ensureBookmarkControl and the
        // session adapter refresh run either way.
        if ((bottomBinding!!.bookmarksRadio as RadioButton).isChecked) {
            bookmarkAdapter?.setTagMappings(bookmarkCustomTags)
            refreshBookmarks(t)
        }
        ensureBookmarkControl()
        adapter?.notifyDataSetChanged()
    }

    fun initializePlayer() {
        // Reset before the player is built, so the playWhenReady read below is false and the
        // player starts paused. The flag lives in the companion, so this reset affects every
        // instance.
        autoPlayEnabled = false
        val httpDataSourceFactory = DefaultDataSource.Factory(
            requireContext()
        )

        val mediaSourceFactory = DefaultMediaSourceFactory(httpDataSourceFactory)
        val defaultTrackSelector = DefaultTrackSelector(
            requireActivity()
        )
        val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 1 shl 20))
            .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
        ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(defaultTrackSelector)
            .build().also {
            player = it
            runIfFragmentActive(this) {
                it.playWhenReady = autoPlayEnabled
            }
            // EXACT lands seeks on the requested frame rather than the nearest sync frame. This
            // costs extra decoding per seek, but bookmark starts line up.
            it.setSeekParameters(SeekParameters.EXACT)
        }
        playerView.player = player
        playerView.requestFocus()
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.setShowMultiWindowTimeBar(true)

        // Starts at window 0, then steps forward once per entry in mediaItems. seekToNext stays
        // put when there is no next item, so this ends on the last reachable window.
        player!!.seekTo(0, 0)

        for (i in mediaItems.indices) {
            player!!.seekToNext()
        }

        player!!.addListener(PortraitVideoPlayerListener(this))
    }

    override fun onHighlightSelected(highlights: Highlights?) {
        // Any non-null selection throws here; a null selection is ignored.
        if (highlights != null) {
            throw UninitializedPropertyAccessException(
                "lateinit property shareHighlightReelListAdapter has not been initialized"
            )
        }
    }

    fun pausePlayback() {
        player!!.pause()
        (binding!!.rowE as ImageView).setImageResource(R.drawable.ic_play_resume_com)
    }

    override fun onBookmarkSelectionChanged(list: List<BookmarksItem>?, bookmarkCustomTags: ArrayList<CustomTag>) {
        if ((bottomBinding!!.snipsRadio as RadioButton).isChecked) {
            bookmarkAdapter?.setTagMappings(bookmarkCustomTags)
            refreshBookmarks(list)
        } else {
            // Not on the snips tab: switch to it when the list has items. When the bottom is
            // locked, switch only if mySnipsList is still empty. performClick runs the radio's own
            // click handling.
            if (!list.isNullOrEmpty() && !bottomLocked) {
                (bottomBinding!!.snipsRadio as RadioButton).performClick()
            } else if (bmControl.mySnipsList.isEmpty() && !list.isNullOrEmpty() && bottomLocked) {
                (bottomBinding!!.snipsRadio as RadioButton).performClick()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onExportVideo(timeMs: Long) {
        // timeMs / 1000 is integer division, so 90500 ms becomes 90 s before the timeline lookup.
        // The position is saved before playback pauses.
        val requestedGameMs =
            PlaybackUtils.computeTimelinePosition(requireContext(), gameId, sessionItems, timeMs / 1000).toLong()
        saveSeekPosition()
        pausePlayback()
        if (getMediaHelper() != null) {
            DialogHelper.showReelDialog(
                activity as FragmentActivity,
                gameId,
                false,
                0,
                requestedGameMs,
                selectedSessionId,
                isGlobalBookmarkSelected()
            )
        }
    }

    fun playBookmark(position: Int, bookmarkItem: BookmarksItem) {
        this@VideoPlayerFragment2.selectedBookmarkIndex = position
        Log.d(tag, "playBookMark: " + bookmarkItem.id)
        val filteredSessions: List<SessionItem> = sessionItems
            .filter { it.uniqueId!!.toInt() == selectedSessionId }

        // Returns before any view state changes, so a bookmark without a date or duration leaves
        // the action buttons untouched. The filter above still runs first and throws if any
        // session's uniqueId is null.
        if (bookmarkItem.bookmarkDate == null || bookmarkItem.duration == null) return

        Log.d(
            tag,
            "playBookMark: Bookmark date ${bookmarkItem.bookmarkDate} and duration ${bookmarkItem.duration}"
        )
        // The clip start is bookmarkDate minus duration, resolved to a session offset in seconds
        // and scaled to ms. With bookmarkDate 120 and duration 15, the offset for 105 is resolved,
        // and an offset of 30 gives 30000 ms.
        val seekTimeMs: Double = (PlaybackUtils.resolveSessionOffset(
            requireActivity(),
            gameId,
            filteredSessions,
            bookmarkItem.bookmarkDate!! - bookmarkItem.duration!!
        ).first).toDouble() * 1000

        this@VideoPlayerFragment2.selectedBookmarkIndex = position
        if ((bottomBinding!!.copyRadio as RadioButton).isChecked) {
            binding!!.actionLayout.apply {
                alpha = 1F
                (binding!!.iconViewTwo as ImageView).setImageResource(R.drawable.ic_copy_file)
                isEnabled = true
            }
        } else {
            binding!!.actionLayout.apply {
                alpha = 1F
                (binding!!.iconViewTwo as ImageView).setImageResource(R.drawable.duplicate_snip)
                isEnabled = true
            }
        }
        binding!!.iconViewThree.apply {
            visibility = View.VISIBLE
        }
        (binding!!.dividerB as ImageView).apply {
            visibility = View.VISIBLE
            isEnabled = true
            setAlpha(1F)
        }
        binding!!.iconViewThree.isEnabled = true
        binding!!.iconViewThree.alpha = 1F


        val playerResult = PlaybackUtils.resolveSessionOffset(
            requireActivity(),
            gameId,
            filteredSessions,
            bookmarkItem.bookmarkDate!!
        )
        val playerTimeMs: Double = (playerResult.first).toDouble() * 1000

        Log.d(
            tag,
            "bookmarkItemClickHandle: player start time = $seekTimeMs and player time = $playerTimeMs"
        )
        requireContext().logToDatabase(
            "FramgentVideoPlayer: playBookMark",
            LogCategory.DEBUG,
            "bookmark id = ${bookmarkItem.id.toString()}, player start time = $seekTimeMs,  and player end time = ($playerTimeMs, ${playerResult.second})"
        )

        // The second value of the resolved pair gates playback. Only then are the seek bar bounds
        // narrowed to the clip window [seekTimeMs, playerTimeMs] and the bookmark marked as
        // current.
        if(playerResult.second) {
            timeBar.max = playerTimeMs.toInt()
            timeBar.min = seekTimeMs.toInt()
            bookmarkStartMs = seekTimeMs.toDouble()
            bookmarkDuration = (playerTimeMs-seekTimeMs)
            if(isLiveStream) {
                var accumulatedDuration = 0L
                // Walks the live-stream windows to turn a timeline offset into (window index,
                // offset inside it). With durationsMs [60000, 60000] and seekTimeMs 90000, the
                // first window ends at 60000, so this seeks to index 1 at 30000 ms. If seekTimeMs
                // is past the summed durations, the loop ends without seeking or playing.
                for((index, duration) in durationsMs.withIndex()) {
                    if((accumulatedDuration + duration) > seekTimeMs) {
                        var seekTime = seekTimeMs - accumulatedDuration
                        if(seekTime.toInt() < 0) {
                            seekTime = 0.0
                        }
                        player!!.seekTo(index, seekTime.toLong())
                        player!!.play()
                        break
                    } else {
                        accumulatedDuration += duration
                    }
                }
            } else {
                player!!.seekTo(seekTimeMs.toLong())
                player!!.play()
            }
            if((bottomBinding!!.bookmarkRecycler as RecyclerView).adapter != null) {
                ((bottomBinding!!.bookmarkRecycler as RecyclerView).adapter as BookMarkItemAdapter)
                    .setCurrentBookmark(bookmarkItem)
            }
        } else {
            // When the bookmark could not be placed in this session, this looks for the same
            // bookmark under another session id. The toast appears only when no other session
            // holds it.
            val bookmarkSessionList = mutableListOf<Any?>()
            for (entry in this@VideoPlayerFragment2.bmControl.bookmarkListWithSession) {
                val pair = entry as Pair<*, *>
                if(pair.second == bookmarkItem && (pair.first as Number).toInt() != selectedSessionId) {
                    bookmarkSessionList.add(entry)
                }
            }
           if(bookmarkSessionList.isEmpty()) {
                context?.showToastAsync("Bookmark not found", false)
            }
        }
     }

    override fun onShareItemSelected(obj: Any?) {
        if (obj is String) {
            getMediaHelper()?.showVideoPlayerDialog(requireActivity(),
                obj, null )
            pausePlayback()
        }
        // The two checks are independent, and each one pauses playback after opening its dialog.
        if(obj is WhiteboardItem) {
            getMediaHelper()?.showDeleteWhiteboardDialog(requireActivity(), obj)
            pausePlayback()
        }
    }

    fun updateViewForMediaType(mediaViewType: VideoViewMode?) {
        if (mediaViewType == VideoViewMode.GAMEVIDEO) {
            (bottomBinding!!.tabGroup as RadioGroup).visibility = View.GONE
        } else {
            (bottomBinding!!.tabGroup as RadioGroup).visibility = View.VISIBLE
            ensureBookmarkControl()
        }
    }


    override fun onRosterUserSelected(roleCardListItem: RoasterUserMapping?) {
        roleCardListItem?.let {
            bookmarkAdapter2?.toggleSelection(roleCardListItem)
        }
    }

    fun animateSurfaceTransform() {
        val initialTransform: Matrix = playerView.matrix

        val interpolator = AccelerateDecelerateInterpolator()
        val startTime = System.currentTimeMillis()

        // Get reference to the TextureView
        val textureView = playerView.videoSurfaceView as TextureView

        // The frame task runs later on the UI thread and measures elapsed time from startTime,
        // which is taken before posting.
        playerView.post(
            ScreenshotFrameTask(startTime, interpolator, this, initialTransform, textureView, 0)
        )
    }

    companion object {
        @JvmField
        var autoPlayEnabled = false
        @JvmField
        var isDebugOverlayShown = false
    }
}

package app.ui2

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.binding.ProfileFormBinding2
import app.overlay.FloatingCommentOverlay
import app.download2.PlaybackUtils
import app.download2.getThemeColor
import app.stats.LogCategory
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.ui.DialogHelper
import app.ui4.BookmarkAdapter
import app.ui4.BookmarkTagAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.SessionAdapter
import app.analytics.NoopHelper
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
import app.views.FloatingCommentBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Part of VideoPlayerFragment2 that handles the bookmark list and its adapters, the bookmark
// sources and filters, bookmark creation and the player mode labels. Members used here and
// declared elsewhere in the class:
//   fun loadStatTeams(): ArrayList<*>
//   fun selectBookmark(index: Int, item: BookmarksItem)
//   fun isGlobalBookmarkSelected(): Int
//   fun getMediaHelper(): DialogHelper?
//   fun getBookmarkItems(), getTimelineControl(), getSnipReelControl(), getBottomControl(),
//       getPlayerControl(), getOverlayControl(), getTabControl(): the overlay controls
//   fun getPrefs(): SharedPreferences
//   fun getDbRepository(): DBRepository?
//   fun getRestClient(): RestClientController?
//   fun getSelectedTab(): Int
//   fun updateViewForMediaType(viewMode: VideoViewMode?)
class VideoPlayerFragment2 : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkListener2, TagListener,
    DialogResultListener, AudioListener, BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener,
    ControlListener, ProgressListener, SelectionListener {
    private val tag = VideoPlayerFragment2::class.java.canonicalName
    private var binding: ProfileFormBinding2? = null
    private var bottomBinding: FloatingCommentBinding? = null
    private var gameId = 0
    private var player: ExoPlayer? = null
    private var bookmarkAdapter: BookmarkAdapter? = null
    private var bookmarkAdapter2: BookmarkTagAdapter? = null
    private var footballAdapter: PlayerSelectAdapter? = null
    private val sessionItems = ArrayList<SessionItem>()
    private var currentBookmark: BookmarksItem? = null
    private var playbackSpeed = 1.0f
    private var currentCameraId = 0
    private val durationsMs = ArrayList<Long>()
    private var selectedBookmarkIndex = 0
    private var controlsEnabled = false
    private var isEditTag = false
    private var adapter: SessionAdapter? = null
    private var bookmarkMode = false
    private lateinit var bmControl: BookmarkControl
    private val filterType: TeamFilter
    private var contentType: VideoViewMode? = null
    private val footballHolder: Lazy<PopupWindow?>
    private val lazyDivider: Lazy<FloatingCommentOverlay?>

    /**
     * Every panel and popup is closed before the reel dialog opens. The dialog is shown only when
     * a media helper exists, and item and its gameId must then be non-null.
     */
    override fun playBookmark(item: BookmarksItem?) {


        footballHolder.value?.dismiss()
        lazyDivider.value?.hide()

        getBookmarkItems()?.hideContentLayout()

        getSnipReelControl()?.hideContent()
        getTimelineControl()?.hideContent()
        getOverlayControl()?.hideContent()
        getPlayerControl()?.hideContent()
        getBottomControl()?.hideContent()

        getTabControl()?.hideContent()

        // The position is saved before the dialog opens so that playback can seek back to it
        // afterwards.
        saveSeekPosition()
        // This position is relative to the current media item. The saved seek offset above uses
        // the same raw value, not the live-stream total.
        var currentPosition = player!!.currentPosition

        if (isLiveStream) {
            var totalDurationBefore = 0L
            // There is no bounds check here, so durationsMs must hold one entry for every media
            // item before the current one.
            for (i in 0 until player!!.currentMediaItemIndex) {
                totalDurationBefore += durationsMs[i]
            }
            currentPosition += totalDurationBefore
        }
        // Integer division drops the milliseconds before the value becomes a Double, so 12345 ms
        // is passed as 12.0 seconds.
        val timeInMs = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems,
            (currentPosition / 1000).toDouble()
        )

        if (getMediaHelper() != null) {
            DialogHelper.showReelDialog(
                requireActivity(),
                gameId = item!!.gameId!!,
                true,
                androidx.media3.common.s_2.b(item), timeInMs.toLong(),
                currentCameraId,
                isGlobalBookmarkSelected(),
            )
        }

    }

    private fun resumePlayback() {
        player!!.play()
        binding!!.rowE.setImageResource(R.drawable.ic_pause_play)

    }

    override fun updateTagFilter(myFilter: Boolean) {
        this.bookmarkMode = myFilter
        // The source must be switched before the list is pushed to the adapter, because the
        // adapter reads availableBookmarkList.
        updateBookmarkSource()
        bookmarkAdapter?.setBookmarksWithNumbers(
            bmControl.availableBookmarkList.sortedBy { it.bookmarkId },
            bookmarkMode
        )
    }

    private fun saveSeekPosition() {
        val prefs = getPrefs().edit()
        prefs.putBoolean("pref_restore_seek", true)
        prefs.putLong("pref_restore_seek_offset", player?.currentPosition ?: 0L)
        prefs.apply()

    }

    private val cameraListLazy: Lazy<*>
    private val lazyControls: Lazy<*>


    override fun onBookmarksLoaded(
        bookmarks: List<BookmarksItem>,
        bookmarkCustomTags: ArrayList<BookmarkTagMapping>,
    ) {

        // While stats is unchecked, a non-empty result with controls disabled switches to stats.
        // With controls enabled, it switches only when both my-snips and team-snips are empty. The
        // adapter is refreshed here only when stats is already checked.
        if (!bottomBinding!!.statsRadio.isChecked) {
            if ((bookmarks.isNullOrEmpty() || controlsEnabled)) {
                if (bmControl.mySnipsList.isEmpty()) {
                    if (bmControl.teamsSnipsList.isEmpty() && !bookmarks.isNullOrEmpty()) {
                        // performClick runs the radio button's click handling, as a user tap
                        // would, instead of only changing the checked state.
                        bottomBinding!!.statsRadio.performClick()
                    }
                }
            }else{
                bottomBinding!!.statsRadio.performClick()

            }
        } else {
            bookmarkAdapter?.setTagMappings(bookmarkCustomTags)
            refreshBookmarks(bookmarks)
        }

        adapter?.notifyDataSetChanged()
    }

    override fun onPlayerSelected(player: Players?) {
        // A null player is ignored.
        player?.let { footballAdapter?.toggleSelection(it) }
    }

    private fun updateBookmarkSource() {
        when (bottomBinding!!.radioGroup.checkedRadioButtonId) {
            bottomBinding!!.mySnipsRadio.id -> {
                bmControl.availableBookmarkList = bmControl.mySnipsList
                bmControl.bookmarkCustomTag =
                    getDbRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                bmControl.liveStream = isLiveStream
                bmControl.unavailableBookmarkList
            }

            bottomBinding!!.teamsRadio.id -> {
                bmControl.availableBookmarkList = bmControl.teamsSnipsList
                bmControl.bookmarkCustomTag =
                    getDbRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                bmControl.liveStream = isLiveStream
                bmControl.unavailableBookmarkList
            }

            bottomBinding!!.statsRadio.id -> {
                // HOME and AWAY assign the control's own list. Any other filter builds a new list
                // holding home bookmarks followed by away bookmarks.
                if (filterType == TeamFilter.HOME) {
                    bmControl.availableBookmarkList = bmControl.homeBookmarkList
                } else if (filterType == TeamFilter.AWAY) {
                    bmControl.availableBookmarkList = bmControl.awayBookmarkList
                } else {
                    val list: ArrayList<BookmarksItem> = ArrayList()
                    list.addAll(bmControl.homeBookmarkList)
                    list.addAll(bmControl.awayBookmarkList)
                    if (a8.q_2.s0(list).isNotEmpty()) {
                        bmControl.availableBookmarkList =
                            a8.q_2.s0(list).also { h8.b.c(it) }
                    } else {
                        bmControl.availableBookmarkList = ArrayList()
                    }
                }
                // The stats tab reads stat custom tags, while the my-snips and teams tabs read the
                // ordinary custom tags for the game.
                bmControl.bookmarkCustomTag =
                    getDbRepository()?.getAllStatCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>

                loadStatTeams()

                bmControl.liveStream = isLiveStream
                bmControl.unavailableBookmarkList
            }
        }
    }

    override fun createSnipsReel(name: String) {

        // The mappings selected in the tag adapter become the reel's bookmarks. If the adapter is
        // null, the list is empty.
        bookmarkList = bookmarkAdapter2?.selectedMappings ?: ArrayList()

        getRestClient()?.createSnipsReels(
            title = name, snipReel = snipReel, false, false, gameId, bookmarkList, customTags,
            a8.q_2.s0(reelList), access = 1, socialMediaType = 0
        )

    }

    private fun refreshBookmarks(bookmarks: List<BookmarksItem>) {
        bookmarkAdapter?.apply {
            setupListeners(this@VideoPlayerFragment2)
            // Bookmarks are ordered by time here. updateTagFilter orders them by bookmarkId
            // instead.
            setBookmarksWithNumbers(bookmarks.sortedBy { it.time }, bookmarkMode)
            setTagMappings(bmControl.bookmarkCustomTags)
        }
        if (isEditTag) {
            // An index left over from a longer list is reset to 0. isEditTag stays set on an empty
            // list, so the selection is retried on the next refresh.
            if (bookmarks.size <= selectedBookmarkIndex) {
                selectedBookmarkIndex = 0
            }
            if (bookmarks.isNotEmpty()) {
                selectBookmark(selectedBookmarkIndex, bookmarks[selectedBookmarkIndex])
                isEditTag = false
            }
        }

        bmControl.liveStream = isLiveStream
        bmControl.unavailableBookmarkList
    }

    override fun createBookmark(ts: Long) {

        var timeInMs = ts
        // For live streams, ts is relative to the current media item, so the lengths of all
        // earlier items are added first. Missing entries in durationsMs count as 0 rather than
        // failing.
        if (isLiveStream) {
            var totalDurationBefore = 0L
            for (i in 0 until player!!.currentMediaItemIndex) {
                totalDurationBefore += if (i < durationsMs.size) durationsMs[i] else 0L
            }
            timeInMs += totalDurationBefore
        }

        // The timeline position gets 2 added after conversion. Example: item index 2, earlier
        // durations 60000 and 45000, ts 5000 gives 110000 ms, so 110.0 s is passed in and the
        // result plus 2 is stored.
        timeInMs =
            2 + PlaybackUtils.computeTimelinePosition(
                requireContext(),
                gameId,
                sessionItems,
                (timeInMs / 1000).toDouble()
            )
                .toLong()

        // A tag_type of 2 sends access=1, a tag_type of 1 sends socialMediaType=1, and any other
        // value sends 0 for both.
        val isInstant =
            getPrefs().getInt("tag_type", 0) == 2
        val isPrivate =
            getPrefs().getInt("tag_type", 0) == 1

        NoopHelper.logToDatabase(
            requireContext(),
            "FragmentPortraitVideoPlayer: createBookmark",
            LogCategory.DEBUG,
            "Creating bookmark with time $timeInMs, isOffline=${getPrefs().getBoolean("pref_offline_mode", false)}"
        )

        // In offline mode the bookmark is inserted locally from a coroutine and the REST client is
        // never called.
        if (getPrefs().getBoolean("pref_offline_mode", false)) {
            CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()).launch {
                BookmarkInsertCoroutine(this@VideoPlayerFragment2, timeInMs)
            }
        } else {
            Log.d(tag, "createBookmark: $timeInMs")
            getRestClient()?.addBookmark(
                getSelectedTab(),
                gameId,
                timeInMs,
                "0",
                "",
                false,
                currentCameraId = currentCameraId,
                socialMediaType = if (isPrivate) 1 else 0,
                access = if (isInstant) 1 else 0,
                0,
            )
        }

    }

    override fun showBookmarks(
        availableBookmarkList: List<BookmarksItem>,
        bookmarkCustomTags: ArrayList<BookmarkTagMapping>,
    ) {
        bookmarkAdapter?.setTagMappings(bookmarkCustomTags)

        refreshBookmarks(availableBookmarkList)


        if (!(availableBookmarkList.isNullOrEmpty())) {
            bottomBinding!!.root.visibility = View.VISIBLE
            bottomBinding!!.contentLayout.visibility = View.VISIBLE
        } else {
            bottomBinding!!.root.visibility = View.VISIBLE
            bottomBinding!!.contentLayout.visibility = View.VISIBLE

            // The teams option is hidden only when the list is empty and the organisation is not
            // the home one.
            if ((!getPrefs().getBoolean("is_home_org", false))) {
                bottomBinding!!.teamsRadio.visibility = View.GONE
            }
        }
        bookmarkAdapter?.apply {
            setupListeners(this@VideoPlayerFragment2)
            // This replaces the time-sorted list set in refreshBookmarks, so the adapter ends up
            // with the list in the order it was given.
            setBookmarksWithNumbers(availableBookmarkList, bookmarkMode)
        }

        // This block decides the final visibility: the bottom root is hidden only when the list is
        // empty, whatever the earlier branches set.
        if (availableBookmarkList.isNullOrEmpty()) {
            bottomBinding!!.root.visibility = View.GONE
        } else {
            bottomBinding!!.root.visibility = View.VISIBLE
            bottomBinding!!.contentLayout.visibility = View.VISIBLE
        }
        if (isEditTag && availableBookmarkList.isNotEmpty()) {
            // selectedBookmarkIndex must be within availableBookmarkList here. Unlike
            // refreshBookmarks, no reset to 0 is done.
            selectBookmark(selectedBookmarkIndex, availableBookmarkList[selectedBookmarkIndex])
            isEditTag = false
        }
    }

    fun setPlayerMode(mode: VideoViewMode) {
        contentType = mode

        // BOOKMARKS mode shows -1/+1 and highlights the left label. Every other mode shows -3/+3
        // and highlights the right label.
        when (mode) {
            VideoViewMode.BOOKMARKS -> {
                binding!!.valueText.text = "-1"
                binding!!.hintText.text = "+1"
                bottomBinding!!.leftLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.blue_entire_game_label,
                        requireContext()
                    )
                )
                bottomBinding!!.rightLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.colorDarkGreyDim1,
                        requireContext()
                    )
                )
                updateViewForMediaType(contentType)

                // With no bookmarks, nothing is selected. Otherwise selectedBookmarkIndex must be
                // within the list.
                if (bmControl.availableBookmarkList.isNullOrEmpty()) return
                val bookmark = bmControl.availableBookmarkList[selectedBookmarkIndex]
                selectBookmark(selectedBookmarkIndex, bookmark)
            }

            else -> {

                binding!!.valueText.text = "-3"
                binding!!.hintText.text = "+3"

                bottomBinding!!.leftLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.colorDarkGreyDim1,
                        requireContext()
                    )
                )
                bottomBinding!!.rightLabel.background = ColorDrawable(
                    getThemeColor(
                        R.color.blue_entire_game_label,
                        requireContext()
                    )
                )


            }
        }
    }


    private var bookmarkList = ArrayList<BookmarkTagMapping>()
    private val customTags = ArrayList<BookmarkTagMapping>()
    private val reelList = ArrayList<SnipReelItem>()
    private var isLiveStream = false
    private var snipReel: SnipReelItem? = null

    private var footballScore: FootballScore? = null
    private var baseballScore: BaseballScore? = null
    private var volleyballScore: VolleyballScore? = null
    private var tennisScore: TennisScore? = null
    private var defaultGameScore: DefaultGameScore? = null
    private var footballScorecard: FootballScorecard? = null
    private var basketballScorecard: BasketballScorecard? = null
    private var volleyballScorecard: VolleyballScorecard? = null
    private var defaultGameScorecard: DefaultGameScorecard? = null
    private var whiteboardCaptureControl: WhiteboardCaptureControl? = null
    private var originalStreamUrls: ArrayList<String>? = null
    private var streamUrls: ArrayList<String>? = null
    private val homeTeamList = ArrayList<TeamItem>()
}

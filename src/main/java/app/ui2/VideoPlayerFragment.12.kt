package app.ui2

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.NoopHelper
import app.binding.PlayerScreenBinding
import app.bookmark.BookmarkHolder
import app.di.BookmarkFilter
import app.download2.PlaybackUtils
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
import app.player.AudioPreviewHolder
import app.stats.LogCategory
import app.stats.TeamFilter
import app.ui.DialogHelper
import app.ui.FullScreenProgressDialog
import app.ui4.BookmarkTagAdapter
import app.ui4.BookmarksAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.RoasterAdapter
import app.ui4.SessionAdapter
import app.ui4.SnipReelAdapter2
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This excerpt is the last part of the VideoPlayerFragment class. It holds the bookmark
// callbacks, the roster and player selection handling, the overlay dismissal and the
// bookmark creation at a given time, together with a few view and lookup helpers.
// Members used here, declared in other parts:
// fun onBookmarkClicked(index: Int, item: BookmarksItem)
// fun saveSeekPosition()
// fun onSnipTypeSelected(holder: BookmarkHolder?)
// fun refreshBookmarkList(list: List<BookmarksItem>?)
// fun getSelectedBookmarkFlag(): Int
// fun getStatsDialog(): FullScreenDialog?
// fun getStatsRenderer(): DialogHelper?
// fun getMiniPlayer(): BaseballScoreboardOverlay?
// fun getScoreOverlay(): ScoreboardOverlay?
// fun getSessionViewModel(): DefaultGameScoreboardOverlay?
// fun getTimelineViewModel(): FootballScoreboardOverlay?
// fun getEventsViewModel(): TennisScoreboardDialog?
// fun getControlsViewModel(): VolleyballScoreDialog?
// fun getBookmarkViewModel(): WeightliftingResultDialog?
// fun getPlayerViewModel(): FloatingCommentOverlay?
// fun getPreferences(): SharedPreferences?
// fun getRestClient(): RestClientController?
// fun updateSnipsVisibility()
// suspend fun saveOfflineBookmark(time: Double)
class VideoPlayerFragment : Fragment(), BookmarkListener,
    BookmarkActionListener, BookmarkListener2, TagListener, DialogResultListener, AudioListener,
    BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener, ClockListener,
    ControlListener, ProgressListener, SelectionListener, BaseListener {
    var player: ExoPlayer? = null
    val allBookmarks = ArrayList<BookmarksItem>()
    var selectedBookmarks = ArrayList<Any>()
    var selectedRosterUsers = ArrayList<Any>()
    var itemList = ArrayList<Any>()
    var binding: PlayerScreenBinding? = null

    var isFullscreen = false
    var isFullScreen = false
    var snipReel: SnipReelItem? = null
    var audioSelected: Boolean = false
    var isEditing = false
    var eventListener: AudioPreviewHolder? = null
    var dialog: FullScreenProgressDialog? = null
    val eventReceiver: Lazy<Any?>
    val lazyTimeLabel: Lazy<Any?>
    val reelSheet: Lazy<Any?>
    val gameStatsSheet: Lazy<Any?>
    val shareDialog: Lazy<Any?>
    var teamSide: TeamFilter? = null

    var adapter2: BookmarkHolder? = null
    var bookmarkAdapter2: BookmarkTagAdapter? = null
    var bookmarkAdapter: BookmarksAdapter? = null
    var footerBinding: SnipReelAdapter2? = null
    var rosterAdapter: RoasterAdapter? = null
    var cameraAdapter: SessionAdapter? = null
    var gameBinding: PlayerSelectAdapter? = null
    val lazyConfig: Lazy<Any?>

    var gestureHandler: BookmarkFilter? = null

    var currentCameraId = 0

    var gameType = 0

    var gameId = 0

    var hasAudioOutput = false

    var isLive = false

    val bookmarkViewModelLazy: Lazy<Any?>

    var isAdapterRefreshing = false

    var isPlaying2 = false

    var isFullscreenMode = false

    var isControlsVisible = false

    var currentCount = 0

    var isLoading = false

    var isSeeking = false
    var playbackSpeed = 0f

    val bookmarkJob: Lazy<Any?>


    lateinit var bmControl: BookmarkControl

    var selectedBookmarkIndex: Int = 0

    val eventReceiver2: Lazy<Any?>

    val bookmarkListReceiver: Lazy<Any?>

    val sessionItems = ArrayList<SessionItem>()

    val clipDurations = ArrayList<Long>()

    var lastFormattedTime: String? = null

    var isActive: Boolean = false

    var isEditTag: Boolean = false
    var volleyballScorecard: VolleyballScorecard? = null
    var tennisScorecard: TennisScorecard? = null
    var tennisScore: TennisScore? = null
    var homeAwayStats: ListStatHomeAndAwayTeamsData? = null
    var weightliftingScorecard: WeightliftingScorecardItem? = null

    override fun onRosterSelected(item: RoasterUserMapping?) {
        if (item != null) {
            rosterAdapter?.toggleSelection(item)
        }

        // The toggle runs first so the filter sees the updated roster selection. No player filter
        // applies here, so an empty player list is passed.
        bmControl.filterBookmarks(
            bookmarkAdapter2?.selectedMappings ?: ArrayList(),
            rosterAdapter?.selectedItems ?: ArrayList(),
            ArrayList(),
            allBookmarks,
            audioSelected,
            filterActive,
            teamSide
        )
    }

    fun getTagList(): List<*> {
        // This is an unchecked cast. It throws if the lazy value is not a List.
        return shareDialog.value as List<*>
    }

    override fun onBookmarkEditRequested(item: BookmarksItem?) {

        // All overlays and dialogs are closed before the position is read and the reel dialog
        // opens over the player.
        getStatsDialog()?.dismiss()
        getPlayerViewModel()?.hide()

        getMiniPlayer()?.hideContentLayout()

        getScoreOverlay()?.hideContent()
        getControlsViewModel()?.hideContent()
        getEventsViewModel()?.hideContent()
        getBookmarkViewModel()?.hideContent()
        getTimelineViewModel()?.hideContent()
        getSessionViewModel()?.hideContent()

        // The seek position is stored before player!! is read. player must be non-null at this
        // point.
        saveSeekPosition()
        // Live playback reports a position inside the current media item. Adding the lengths of
        // all earlier items gives the position across the whole session. clipDurations must hold
        // an entry for every earlier item, because it is indexed directly here.
        var currentPos = player!!.currentPosition
        if (isLive) {
            var offSetSum = 0L
            for (i in 0 until player!!.currentMediaItemIndex) {
                offSetSum += clipDurations[i]
            }
            currentPos += offSetSum
        }

        val timeline = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems,
            currentPos / 1000
        )

        // The dialog opens only when a stats renderer exists. selectedBookmarkIndex must be within
        // availableBookmarkList, and a null id is sent as 0.
        if (getStatsRenderer() != null) {
            DialogHelper.showReelDialog(
                requireActivity(),
                gameId,
                true,
                bmControl.availableBookmarkList[selectedBookmarkIndex].id ?: 0,
                timeline.toLong(),
                currentCameraId,
                getSelectedBookmarkFlag()
            )
        }
    }

    fun getPlayerId(): Int {
        // The cast throws if the lazy value is null or not an Int.
        return eventReceiver.value as Int
    }

    override fun onPlaybackStateChanged(isRefreshing: Boolean) {

        // The flag is stored first because onSnipTypeSelected and updateBookmarks both read it.
        isAdapterRefreshing = isRefreshing

        onSnipTypeSelected(adapter2)

        bookmarkAdapter?.let { adapter ->
            adapter.updateBookmarks(
                kotlin.collections.CollectionsKt.sortedWith(IndexMapper(21), bmControl.availableBookmarkList),
                isAdapterRefreshing
            )
        }
    }


    fun getTeamList(): List<*> {
        return reelSheet.value as List<*>
    }

    override fun onCustomTagsChanged(
        tags: MutableList<BookmarksItem>?,
        bookmarkCustomTags: ArrayList<Any>
    ) {
        if (filterActive) {
            bookmarkAdapter?.setTagMappings(bookmarkCustomTags)

            refreshBookmarkList(tags)

        }
        updateSnipsVisibility()
    }

    override fun onPlayerSelected2(item: Players?) {
        if (item != null) {
            gameBinding?.toggleSelection(item)
        }
        val selectedMappings = bookmarkAdapter2?.selectedMappings ?: ArrayList()
        val selectedRosterItems = rosterAdapter?.selectedItems ?: ArrayList()
        val selectedPlayerIds = gameBinding?.selectedPlayers ?: ArrayList()

        // Here the filter flag comes from the team radio button, not from the shared filterActive.
        bmControl.filterBookmarks(
            selectedMappings,
            selectedRosterItems,
            selectedPlayerIds,
            allBookmarks,
            audioSelected,
            (adapter2?.teamRadio as RadioButton?)?.isChecked == true,
            teamSide
        )
    }

    fun getPlayerList(): List<*> {
        return gameStatsSheet.value as List<*>
    }

    override fun onReelNameEntered(name: String) {

        selectedBookmarks = bookmarkAdapter2?.selectedMappings ?: ArrayList()

        // Reel type follows the checked filter button, 1 when neither is checked
        val reelType = if ((adapter2?.allRadio as RadioButton?)?.isChecked == true)
            2
        else if ((adapter2?.teamRadio as RadioButton?)?.isChecked == true)
            3
        else
            1

        val isHome = (teamSide == TeamFilter.HOME)
        val selectedTab = if (reelType == 3 && isHome) 1 else 0

        getRestClient()?.createSnipsReels(
            name,
            snipReel,
            isEditing,
            audioSelected,
            gameId,
            selectedBookmarks,
            selectedRosterUsers,
            a8.q_2.s0(allBookmarks),
            reelType,
            selectedTab
        )
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun createBookmarkAt(timeMs: Long) {
        var startTime = timeMs
        if (isLive) {
            // Unlike the edit path, items with no recorded duration add nothing. With
            // currentMediaItemIndex 2, durations [30000, 45000] and timeMs 5000, startTime is
            // 80000, which is passed on as 80.
            var offSet = 0L
            for (i in 0 until player!!.currentMediaItemIndex) {
                if (i < clipDurations.size) {
                    offSet += clipDurations[i]
                }
            }
            startTime += offSet
        }

        val timeline = PlaybackUtils.computeTimelinePosition(
            requireContext(),
            gameId,
            sessionItems,
            startTime / 1000
        )
        // The bookmark is placed two units after the computed timeline position, so a position of
        // 80 gives 82.0.
        var bookmarkTime = (timeline.toLong() + 2).toDouble()

        // The tag_type preference maps as follows: 1 gives tagType2=1 and tagType=0, 2 gives
        // tagType=1 and tagType2=0, 3 gives tagType=3 and tagType2=2. Any other value, or no
        // preferences at all, leaves both at 0.
        var tagType = if (getPreferences()?.getInt("tag_type", 0) == 2) 1
        else 0

        var tagType2 = if (getPreferences()?.getInt("tag_type", 0) == 1) 1
        else 0

        if (getPreferences()?.getInt("tag_type", 0) == 3) {
            tagType2 = 2
            tagType = 3
        }

        val TAG = "FragmentVideoPlayerNew"
        NoopHelper.logToDatabase(requireContext(), "$TAG: createBookmark", LogCategory.DEBUG,
            "Creating bookmark with time $bookmarkTime, isOffline=${getPreferences()?.getBoolean("pref_offline_mode", false).toString()}")
        // In offline mode the bookmark is saved on the IO dispatcher in a new CoroutineScope.
        // Otherwise it goes to the REST client, with the time truncated back to a Long.
        if (getPreferences() != null && getPreferences()!!.getBoolean("pref_offline_mode", false)) {
            CoroutineScope(Dispatchers.IO).launch {
                saveOfflineBookmark(bookmarkTime)
            }
        } else {
            getRestClient()?.addBookmark(
                getPlayerId(), gameId,
                bookmarkTime.toLong(), "0", "",
                false, currentCameraId, tagType2, tagType, 0
            )
        }
    }

    override fun onBookmarksLoaded(
        availableBookmarkList: MutableList<BookmarksItem>,
        bookmarkCustomTags: ArrayList<Any>
    ) {
        // With no binding the view is gone, so the adapters and layout are left untouched.
        if (binding == null) return
        bookmarkAdapter?.selectionListener = this

        bookmarkAdapter?.setTagMappings(bookmarkCustomTags)


        bookmarkAdapter?.updateBookmarks(
            kotlin.collections.CollectionsKt.sortedWith(IndexMapper(20), availableBookmarkList), isAdapterRefreshing
        )
        // The controls are shown only when there is at least one bookmark.
        if (availableBookmarkList.isNotEmpty()) {
            binding!!.controlsLayout.visibility = View.VISIBLE
        } else {
            binding!!.controlsLayout.visibility = View.GONE
        }

        // A pending tag edit reopens the bookmark at selectedBookmarkIndex once and then clears
        // the flag. The index must be within the new list.
        if (isEditTag) {
            onBookmarkClicked(selectedBookmarkIndex, availableBookmarkList[selectedBookmarkIndex])
            isEditTag = false
        }

        // Alpha is only raised here, never lowered, so an empty list keeps the previous value.
        if (availableBookmarkList.isNotEmpty()) {
            binding!!.errorText.alpha = 1.0f
        }
    }


    fun updateUrlTextColor() = with(binding!!) {
        // The text turns ai_green_button when u8.j_2.A matches lastFormattedTime against ".m3u8",
        // and white otherwise.
        if (kotlin.text.StringsKt.contains(lastFormattedTime, ".m3u8", false)) {
            val color =
                resources.getColor(R.color.ai_green_button, requireActivity().theme)
            gestureValueText.setTextColor(color)
        } else {
            val color = resources.getColor(R.color.colorWhite, requireActivity().theme)
            gestureValueText.setTextColor(color)
        }
    }

    companion object {
        /**
         * This lives in the companion, so one value is shared by every instance of this fragment.
         */
        var filterActive = false
    }

}

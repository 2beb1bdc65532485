package app.ui2

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.ListItemBinding3
import app.binding.PlayerScreenBinding
import app.download2.showToastAsync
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
import app.snipfilter.BookmarkHolder
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.ui4.BookmarksAdapter
import app.ui4.SessionAdapter
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.utils.Utils
import kotlin.Lazy

class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener, TagListener,
    DialogResultListener, BookmarkControlListener, DismissListener, TeamSelectListener, ClockListener,
    AudioListener, BaseListener, BookmarkListener2, ControlListener, DrawListener, ProgressListener,
    SelectionListener {

    var binding: PlayerScreenBinding? = null
    var binding2: ListItemBinding3? = null
    lateinit var bmControl: BookmarkControl
    var lastBookmarkPosition: Int = 0
    var bookmarkAdapter: BookmarksAdapter? = null
    var isAdapterRefreshing = false
    var cameraAdapter: SessionAdapter? = null
    var isLive = false
    val sessionItems = arrayListOf<SessionItem>()
    var availableBookmarks = ArrayList<BookmarksItem>()
    var contentType: VideoViewMode? = null
    var selectedBookmarkIndex = 0
    var currentCameraId: Int = 0
    var isEditTag = false
    var teamSide: TeamFilter? = null
    var gameId: Int = 0
    var preferredView: Int = 0
    var tennisScore: TennisScore? = null
    var tennisScorecard: TennisScorecard? = null
    var defaultGameScore: DefaultGameScore? = null
    var volleyballScore: VolleyballScore? = null
    var footballScorecard: FootballScorecard? = null
    var footballScore: FootballScore? = null
    var lastTimestamp: Long = 0
    var isPending = false
    var currentOffset = 0f
    val scaleFactor: Float
    val lazyValue: h_2

    /**
     * Switch between bookmark list modes based on user selection.
     */
    fun onSnipTypeSelected(bookmarkHolder: BookmarkHolder?) {
        // A null holder falls back to My Snips but leaves the toggle UI, the label and the stored
        // tag_type as they are.
        if (bookmarkHolder != null) {
            // Each branch saves its mode in tag_type: 0 for My Snips, 1 for Staff, 2 for Stat and
            // 3 for Player.
            when ((bookmarkHolder.snipTypeGroup as RadioGroup).checkedRadioButtonId) {
                (bookmarkHolder.mySnipsButton as RadioButton).id -> {
                    bmControl.availableBookmarkList = bmControl.mySnipsList
                    bmControl.bookmarkCustomTag = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                    onBookmarksLoaded(bmControl.mySnipsList, bmControl.bookmarkCustomTags)
                    binding2!!.separator.visibility = View.GONE
                    binding2!!.button5.visibility = View.GONE
                    binding!!.errorText.text = "My Snips"
                    val preferences = getPreferences()
                    if (preferences != null) {
                        val edit = preferences.edit()
                        edit.putInt("tag_type", 0)
                        edit.apply()
                    }
                    bmControl.liveStream = isLive
                    bmControl.getUnavailableBookmarkList()
                }

                (bookmarkHolder.playerSnipsButton as RadioButton).id -> {

                    bmControl.availableBookmarkList = bmControl.playerSnipsList
                    bmControl.bookmarkCustomTag = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                    onBookmarksLoaded(bmControl.playerSnipsList, bmControl.bookmarkCustomTags)
                    binding2!!.separator.visibility = View.GONE
                    binding2!!.button5.visibility = View.GONE
                    binding!!.errorText.text = "Player Snips"
                    val preferences = getPreferences()
                    if (preferences != null) {
                        val edit = preferences.edit()
                        edit.putInt("tag_type", 3)
                        edit.apply()
                    }
                    bmControl.liveStream = isLive
                    bmControl.getUnavailableBookmarkList()
                }

                (bookmarkHolder.staffSnipsButton as RadioButton).id -> {
                    val activity: FragmentActivity = requireActivity()
                    // Staff snips need an elevated org role for the stored user_id, and a missing
                    // id is checked as 0. On denial only a toast is shown, and the list, label and
                    // tag_type stay as they were.
                    if (Utils.hasElevatedOrgRole(
                            getPreferences()?.getInt("user_id", 0) ?: 0,
                            activity
                        )
                    ) {


                        bmControl.availableBookmarkList = bmControl.teamsSnipsList
                        bmControl.bookmarkCustomTag = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                        onBookmarksLoaded(bmControl.teamsSnipsList, bmControl.bookmarkCustomTags)
                        binding2!!.separator.visibility = View.GONE
                        // button5 is visible only in Staff mode.
                        binding2!!.button5.visibility = View.VISIBLE
                        binding!!.errorText.text = "Staff Snips"
                        val preferences = getPreferences()
                        if (preferences != null) {
                            val edit = preferences.edit()
                            edit.putInt("tag_type", 1)
                            edit.apply()
                        }
                        bmControl.liveStream = isLive
                        bmControl.getUnavailableBookmarkList()
                    }
                    else {
                        Toast.makeText(
                            requireActivity(),
                            "Permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                (bookmarkHolder.statSnipsButton as RadioButton).id -> {
                    binding2!!.button5.visibility = View.GONE
                    // While isAdapterRefreshing is set, Stat mode shows home bookmarks followed by
                    // away bookmarks, whatever teamSide holds.
                    if (isAdapterRefreshing) {
                        val mergedList = arrayListOf<BookmarksItem>()
                        mergedList.addAll(bmControl.homeBookmarkList)
                        mergedList.addAll(bmControl.awayBookmarkList)

                        val combinedList = a8.q_2.s0(mergedList)
                        h8.b.c(combinedList)
                        bmControl.availableBookmarkList = combinedList
                    } else {
                        // If teamSide is neither HOME nor AWAY, including null,
                        // availableBookmarkList keeps whichever list it had before.
                        when {
                            teamSide == TeamFilter.HOME -> bmControl.availableBookmarkList =
                                bmControl.homeBookmarkList

                            teamSide == TeamFilter.AWAY -> bmControl.availableBookmarkList =
                                bmControl.awayBookmarkList
                        }
                    }
                    // Stat mode loads the stat custom tags, while the other modes load the game
                    // custom tags.
                    bmControl.bookmarkCustomTag = getRepository()?.getAllStatCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
                    val preferences2 = getPreferences()
                    if (preferences2 != null) {
                        val edit2 = preferences2.edit()
                        edit2.putInt("tag_type", 2)
                        edit2.apply()
                    }
                    // The separator is shown only in Stat mode.
                    binding2!!.separator.visibility = View.VISIBLE
                    // The tag list is rebuilt after bookmarkCustomTag has been set to the stat
                    // tags.
                    buildTagList()
                    onBookmarksLoaded(
                        kotlin.collections.CollectionsKt.toMutableList(bmControl.availableBookmarkList),
                        bmControl.bookmarkCustomTags
                    )
                    binding!!.errorText.text = "Stat Snips"
                    bmControl.liveStream = isLive
                    bmControl.getUnavailableBookmarkList()
                }
            }
        } else {
            bmControl.availableBookmarkList = bmControl.mySnipsList
            bmControl.bookmarkCustomTag = getRepository()?.getAllCustomTagByGameId(gameId) as ArrayList<BookmarkTagMapping>
            onBookmarksLoaded(bmControl.mySnipsList, bmControl.bookmarkCustomTags)
            bmControl.liveStream = isLive
            bmControl.getUnavailableBookmarkList()
        }
    }

    /**
     * Push the bookmark list to the adapter and, if requested, reselect the bookmark at the saved index.
     */
    fun refreshBookmarkList(list: List<BookmarksItem>) {
        // With no adapter attached, only the list push is skipped; the reselect and the
        // unavailable-bookmark refresh still run.
        bookmarkAdapter?.let { adapter ->
            adapter.selectionListener = this
            adapter.updateBookmarks(
                kotlin.collections.CollectionsKt.sortedWith(IndexMapper(15), list),
                isAdapterRefreshing
            )
            adapter.setTagMappings(bmControl.bookmarkCustomTags)
        }
        if (isEditTag) {
            // If the saved index is past the end, for example index 5 with 3 items, it falls back
            // to 0 instead of reading out of range.
            if (list.size <= selectedBookmarkIndex) {
                selectedBookmarkIndex = 0
            }
            // On an empty list nothing is reselected and isEditTag stays true, so the reselect is
            // tried again on the next refresh.
            if (list.isNotEmpty()) {
                val item = list[selectedBookmarkIndex]
                onBookmarkClicked(selectedBookmarkIndex, item)
                isEditTag = false
            }
        }
        // liveStream is copied from isLive before every getUnavailableBookmarkList call.
        bmControl.liveStream = isLive
        bmControl.getUnavailableBookmarkList()
    }

    /**
     * Resolve available camera streams and request playback on the target camera.
     */
    // Choose a camera stream aligned to the bookmark preference.
    fun playBookmark2(position: Int, bookmark: BookmarksItem) {
        // Later steps dereference the binding with !!, so the method does nothing when it is null.
        if (binding == null) {
            return
        }
        // This runs before every exit below, so the button stays dimmed and disabled on the
        // no-stream path as well.
        binding!!.fullscreenButton.alpha = 0.5f
        binding!!.fullscreenButton.isEnabled = false
        // The star selection and preferredView follow the bookmark even when no matching stream is
        // found later.
        cameraAdapter?.setSelectedStarId(bookmark.preferred_view ?: 0)
        preferredView = bookmark.preferred_view ?: 0

        // A preferred_view of null, 0 or below means there is no camera preference, and the
        // bookmark plays on the current stream.
        if ((bookmark.preferred_view ?: 0) > 0) {
            // When the current camera is already the preferred one, no stream change is needed.
            if (currentCameraId == bookmark.preferred_view) {
                playBookmark(position, bookmark)
                return
            } else {
                // Only sessions whose uniqueId equals the bookmark's preferred_view qualify.
                val sessionItems2 = sessionItems.filter {
                    it.uniqueId == bookmark.preferred_view
                }

                val optedSessionItem = kotlin.collections.CollectionsKt.firstOrNull(sessionItems2)
                // If no session matches, or the match has no URL, a toast is shown and the camera
                // is left unchanged.
                if (optedSessionItem?.url == null) {
                    requireContext().showToastAsync("No stream available for this bookmark at the moment.", false)
                    return
                }

                val cameraId = kotlin.collections.CollectionsKt.first(sessionItems2).uniqueId!!
                val cameraName = kotlin.collections.CollectionsKt.first(sessionItems2).url!!

                // This path never calls playBookmark directly. The bookmark is handed to
                // changeCameraStream along with the new camera.
                changeCameraStream(cameraId, cameraName, bookmark)
            }
        } else {
            playBookmark(position, bookmark)
            return
        }
    }

    /**
     * Update step button labels and visibility for bookmarks or stats views.
     */
    // Update navigation buttons based on the current media type.
    fun updateStepButtons(mediaType: VideoViewMode) {
        contentType = mediaType
        // BOOKMARKS labels the step buttons -1 and +1 and shows positionText. Every other mode
        // labels them -3 and +3 and hides it.
        when (mediaType) {
            VideoViewMode.BOOKMARKS -> {
                binding!!.infoText.text = "-1"
                binding!!.menuText.text = "+1"
                binding!!.positionText.visibility = View.VISIBLE
            }

            else -> {
                binding!!.infoText.text = "-3"
                binding!!.menuText.text = "+3"
                binding!!.positionText.visibility = View.GONE
            }
        }
    }

}

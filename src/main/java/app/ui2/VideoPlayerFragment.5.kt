package app.ui2

import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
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
import app.bookmarks.BookmarkHolder
import app.ui4.BookmarkTagAdapter
import app.ui4.RoasterAdapter
import app.stats.TeamFilter
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener,
    BookmarkListener2, TagListener, DialogResultListener, AudioListener,
    BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener,
    ClockListener, ControlListener, ProgressListener, SelectionListener, BaseListener {

    /**
     * Built on first access. When the repository gives a sport name, the apply block creates
     * rosterAdapter as a side effect, with that name as its third argument; otherwise
     * rosterAdapter stays null and the adapter gets the football value.
     */
    private val bookMarkAdapter by lazy {
        BookMarkAdapter(actionListener = this,
            interactionListener = this,
            requireActivity(),
            repository?.getSportName()?.apply {
                rosterAdapter = RoasterAdapter(requireActivity(), interactionListener = this@VideoPlayerFragment, this, repository!!)
            } ?: SportType.FOOTBALL.value)
    }

    var rosterAdapter: RoasterAdapter? = null

    var bookmarkAdapter2: BookmarkTagAdapter? = null

    var gameId: Int = 0

    var isLoading = false
    var isFullScreen = false
    var isDirty = false
    var systemControlledSubmit = false

    lateinit var bmControl: BookmarkControl
    var adapter2: BookmarkHolder? = null
    var defaultGameScore: DefaultGameScore? = null
    var footballScore : FootballScore? = null
    var volleyballScore : VolleyballScore? = null
    var weightliftingScorecard : WeightliftingScorecardItem? = null

    var roasterUsers = ArrayList<RoasterUserMapping>()

    companion object {
        @JvmField
        var filterActive = false
    }
    val lazyTimeLabel = lazy {
        AtomicReference<AppCompatTextView?>()
    }
    val lazyConfig = lazy {
        AtomicReference<BookmarkConfig?>()
    }
    var homeAwayStats: ListStatHomeAndAwayTeamsData? = null
    var teamSide: TeamFilter? = null

    val analysisOverlay =
         lazy { AnalysisOverlayView(requireContext()) }

    /**
     * Builds the bookmark tags of the current game, filtered by team and by the selected snips,
     * and updates the roster and tag adapters with the result.
     */
    fun buildTagList(): ArrayList<BookmarkTagMapping> {
        val returnTagList = ArrayList<BookmarkTagMapping>()
        val bookmarkTagList = ArrayList<BookmarkTagMapping>()
        val tag = ArrayList<BookmarkTagMapping>()
        val tagMappings = ArrayList<RoasterUserMapping>()

        // The first query only checks that rows exist; the result is the first row, or null when
        // the game has none.
        homeAwayStats = repository?.getStatTeamsByGameId(gameId)
            ?.takeIf {
                it.isNotEmpty()
            }?.let {
                repository?.getStatTeamsByGameId(gameId)?.first()
            }

        if (filterActive) {
            // Turns the ID list into a comma list with no spaces, e.g. [3, 7, 12] becomes
            // "3,7,12"; an empty list gives "".
            val bookmarks: String = bmControl.statSnipsList.map { it.id }
                .toString().replace("[", "").replace("]", "").replace(" ", "");
            val possibleTags =
                repository?.getStatCustomTagMappingByBookmarkIds(bookmarks)
            // Rebuilt on every filtered call; the unfiltered branch reuses whatever this call
            // leaves here.
            roasterUsers.clear()

            possibleTags?.forEach {
                val users = it.userNames?.split(",")
                val userJerseyNo = it.jerseyNumbers?.trim()?.split(",")
                // When jerseyNumbers is null the count is 1, but the null check below then skips
                // that entry.
                val userCount = userJerseyNo?.size ?: 1

                (0 until userCount).forEach { index ->
                    val jerseyNo = userJerseyNo?.get(index) as? String
                    // Empty entries are skipped, so "4,,9" yields two mappings; a jersey that is
                    // not a number is stored as 0.
                    if (userJerseyNo != null && jerseyNo?.isNotEmpty() == true) {
                        val map = RoasterUserMapping(
                            it.customTagId ?: 0,
                            it.game_Id ?: 0,
                            users?.get(index).toString(),
                            (userJerseyNo[index]).toIntOrNull() ?: 0,
                            it.bookmarkId ?: 0,
                            (userJerseyNo[index]).toIntOrNull() ?: 0,
                        ).apply {
                            this.isHome = it.is_home ?: 0
                            // Starts at 0 and is set to the roster player's key only when the
                            // mapping is added to roasterUsers.
                            this.userKey = 0
                        }
                        tagMappings.add(map)
                    }
                }
            }
            bookmarkTagList.clear()
            tag.clear()

            // When teamSide is neither HOME nor AWAY, no tags are collected, the returned list is
            // empty and the roster adapter is left unchanged.
            if (teamSide == TeamFilter.HOME) {
                if (homeAwayStats?.home.isNullOrEmpty().not()) {
                    // Only the last home entry's player list is matched.
                    homeAwayStats?.home?.last()?.playersList?.onEach { homePlayer ->
                        val home2 = ArrayList<RoasterUserMapping>()
                        tagMappings.onEach { m ->
                            m.jersey_number?.let {
                                if (it == homePlayer?.jerseyNumber && m.isHome == 1) {
                                    home2.add(m)
                                }
                            }
                        }
                        if (home2.isNotEmpty()) {
                            // Keeps one roster user per jersey number; of several matching
                            // mappings, the last one is used.
                            if (roasterUsers.any { it.jersey_number == home2.last().jersey_number }.not()) {
                                home2.last().userKey = homePlayer?.key ?: 0
                                roasterUsers.add(home2.last())
                            }
                        }
                    }
                }

                tag.addAll(
                    repository?.getAllStatCustomTagByGameId(gameId)
                        ?.filter { it.is_home == 1 } ?: listOf()
                )


                val tagList = ArrayList<CustomTagMappingItem>()
                // get all possible mappings according to bookmarks
                val players = ArrayList<RoasterUserMapping>()
                bookmarkAdapter2?.selectedMappings?.forEach {
                    tagList.addAll(
                        repository?.getAllCustomTagMappingByCustomTagId(
                            it?.customTagId ?: 0,
                            true
                        ) ?: listOf()
                    )
                }
                // With selected tags, the roster is narrowed to home players whose jersey appears
                // in those tags' mappings; with none, all home mappings are shown.
                if (bookmarkAdapter2 != null && bookmarkAdapter2?.selectedMappings?.isNotEmpty() == true) {
                    tagMappings.onEach { m ->
                        // iterate on tags that are possible for a bookmark
                        if (m.isHome == 1 && tagList.any { it.jerseyNumbers?.contains(m.jersey_number.toString()) == true }) {
                            players.add(m)
                        }
                    }
                    // Deduplicates before sorting, so the first mapping added per jersey is kept.
                    rosterAdapter?.setTeams(players.distinctBy { it.jersey_number }
                        .sortedWith(IndexMapper(16)))
                } else {
                    // Sorts before deduplicating, so the mapping kept per jersey is the first in
                    // sorted order.
                    rosterAdapter?.setTeams(tagMappings.filter { it.isHome == 1 }
                        .sortedWith(IndexMapper(17)).distinctBy { it.jersey_number })
                }
            } else if (teamSide == TeamFilter.AWAY) {
                if (homeAwayStats?.away.isNullOrEmpty().not()) {
                    // Mirrors the home branch, using the last away entry and isHome == 0.
                    homeAwayStats?.away?.last()?.playersList?.onEach { awayPlayer ->
                        val away2 = ArrayList<RoasterUserMapping>()
                        tagMappings.onEach { m ->
                            m.jersey_number?.let {
                                if (it == awayPlayer?.jerseyNumber && m.isHome == 0) {
                                    away2.add(m)
                                }
                            }
                        }
                        if (away2.isNotEmpty()) {
                            if (roasterUsers.any { it.jersey_number == away2.last().jersey_number }.not()) {
                                away2.last().userKey = awayPlayer?.key ?: 0
                                roasterUsers.add(away2.last())
                            }
                        }
                    }
                }

                tag.addAll(
                    repository?.getAllStatCustomTagByGameId(gameId)
                        ?.filter { it.is_home == 0 } ?: listOf()
                )
                val tagList = ArrayList<CustomTagMappingItem>()
                // get all possible mappings according to bookmarks
                val players = ArrayList<RoasterUserMapping>()
                bookmarkAdapter2?.selectedMappings?.forEach {
                    tagList.addAll(
                        repository?.getAllCustomTagMappingByCustomTagId(
                            it?.customTagId ?: 0,
                            false
                        ) ?: listOf()
                    )
                }
                if (bookmarkAdapter2 != null && bookmarkAdapter2?.selectedMappings?.isNotEmpty() == true) {
                    tagMappings.onEach { m ->
                        // iterate on tags that are possible for a bookmark
                        if (m.isHome == 0 && tagList.any { it.jerseyNumbers?.contains(m.jersey_number.toString()) == true }) {
                            players.add(m)
                        }
                    }
                    rosterAdapter?.setTeams(players.distinctBy { it.jersey_number }
                        .sortedWith(IndexMapper(18)))
                } else {
                    rosterAdapter?.setTeams(tagMappings.filter { it.isHome == 0 }
                        .sortedWith(IndexMapper(19)).distinctBy { it.jersey_number })
                }
            }

            // filter to remove duplicate ID
            returnTagList.clear()
            // The same tag can occur once per matching mapping; one entry per customTagId is kept.
            returnTagList.addAll(tag.distinctBy { it.customTagId })

        } else {
            // The checked radio button picks the source: my snips, team snips, or every tag of the
            // game. Each query needs a non-null repository and result, or the !! throws
            // NullPointerException.
            if ((adapter2?.mySnipsButton as RadioButton?)?.isChecked == true) {
                returnTagList.addAll(
                    repository?.getCustomTagMappingByBookmarkIds(
                        bmControl.mySnipsList.map { it.id }
                            .toString().replace("[", "").replace("]", "")
                            .replace(" ", "")
                    )!!
                )
            } else if ((adapter2?.teamSnipsButton as RadioButton?)?.isChecked == true) {
                returnTagList.addAll(
                    repository?.getCustomTagMappingByBookmarkIds(
                        bmControl.teamsSnipsList.map { it.id }
                            .toString()
                            .replace("[", "")
                            .replace("]", "")
                            .replace(" ", "")
                    )!!
                )
            } else {
                returnTagList.addAll(repository?.getAllCustomTagByGameId(gameId)!!)
            }
            rosterAdapter?.setTeams(roasterUsers)
        }
        // The adapter always gets one item per customTagId, but the returned list is deduplicated
        // only in the filtered branch.
        bookmarkAdapter2?.setItems(returnTagList.distinctBy { it.customTagId })

        return returnTagList
    }

}

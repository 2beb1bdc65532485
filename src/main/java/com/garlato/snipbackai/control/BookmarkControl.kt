/*
 * Holds one game's bookmark lists and moves them between the local repository, the session
 * timeline, the listener and the download and share services. Loading through getBookmarks or
 * getAvailableBookMarks fills bookmarkList and availableBookmarkList. findCameraBookmarkSession
 * then pairs each bookmark with every session that covers its time in bookmarkListWithSession, and
 * the duration and unavailable-bookmark callbacks follow from that. deletedBookMarkList works as a
 * deselection set that merging and downloading subtract from availableBookmarkList, while
 * filterBookmarks rebuilds availableBookmarkList from tag, player, staff, color and audio
 * selections. setSessionList must run before most methods because sessionList is lateinit,
 * setStreamUrls must run before downloads, and most results reach callers through
 * BookmarkControlListener callbacks rather than return values.
 */
package com.garlato.snipbackai.control

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.DownloadService
import downloads.DownloadStarter
import app.ui2.TabletVideoPlayerFragment
import app.download2.CaptureFolder
import app.download2.PlaybackUtils
import app.download2.showToastAsync
import app.listeners.BookmarkControlListener
import app.stats.TeamFilter
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built for a single game: currentGameId keys every repository query, download name and file path,
 * and controlListener receives the results of loading, filtering, merging and the snip observers.
 */
class BookmarkControl(
    private val context: Context,
    val controlListener: BookmarkControlListener,
    val currentGameId: Int
) {

    private val TAG = BookmarkControl::class.java.canonicalName

    /**
     * Collects filter results across functionUpdateFilter calls within one filterBookmarks run. It
     * is cleared only at the start of filterBookmarks, which is why results are passed through
     * distinct before they are published.
     */
    private val filteredBookmarkList = ArrayList<BookmarksItem>()

    /**
     * lateinit, so any method that reads it before setSessionList throws.
     * getUnavailableBookmarkList is the only method that checks isInitialized first.
     */
    private lateinit var sessionList: List<SessionItem>
    /**
     * Compared with SessionItem.uniqueId to pick the sessions of one camera. While it is null,
     * calculateTotalBookmarkDuration takes its else branch over the whole available list.
     */
    var currentCameraId: Int? = null
    /**
     * Output buffer for downloadBookmarks, which clears and rebuilds it on each call.
     */
    private val bookmarkPlaylistInfo = ArrayList<BookmarkPlaylistInfoItem>()
    /**
     * Full id-sorted repository list for the game. The phone path of getUnavailableBookmarkList
     * checks this list, while tablets check availableBookmarkList.
     */
    private var bookmarkList: List<BookmarksItem> = ArrayList()
    /**
     * Bookmarks the user has deselected. removeOrAddDBLByAvailability toggles membership, and
     * merge and download remove these entries from availableBookmarkList before they build their
     * requests.
     */
    @JvmField val deletedBookMarkList = ArrayList<BookmarksItem>()
    /**
     * Working list shown to the user. It is replaced by loading, by setAvailableBookmarkList and
     * by filter results, and getCurrentlyAvailableBookmarksList appends to it.
     */
    @JvmField var availableBookmarkList: MutableList<BookmarksItem> = mutableListOf()
    /**
     * Snapshot taken at the start of each filterBookmarks run. The staff, player, color and audio
     * filters match against it rather than against the staff-narrowed working list.
     */
    private val allAvailableBookmarkList = mutableListOf<BookmarksItem>()
    /**
     * Shared by every snip observer. Each emission clears and refills this one list, so the most
     * recent emission from any category decides its contents.
     */
    var bookmarkCustomTags = ArrayList<BookmarkTagMapping>()
    /**
     * Filled by generateHomeAndAwayStatSnips from stat snips whose stat tag mapping has is_home ==
     * 1 (home) or any other value (away).
     */
    val homeBookmarkList = mutableListOf<BookmarksItem>()
    val awayBookmarkList = mutableListOf<BookmarksItem>()
    /**
     * Set through setStreamUrlList. downloadBookmarks reads index 0 and scheduleForShare reads the
     * first entry, so reading it before it is set throws.
     */
    lateinit var streamUrls: List<String>
        private set

    /**
     * Per-category snip lists. Each observe method refills its own list in id order on every
     * LiveData emission.
     */
    val mySnipsList: MutableList<BookmarksItem> by lazy { mutableListOf<BookmarksItem>() }

    val teamsSnipsList: MutableList<BookmarksItem> by lazy { mutableListOf<BookmarksItem>() }

    val statSnipsList: MutableList<BookmarksItem> by lazy { mutableListOf<BookmarksItem>() }

    val playerSnipsList: MutableList<BookmarksItem> by lazy { mutableListOf<BookmarksItem>() }

    /**
     * Pairs of session id (0 when the session id is null) and bookmark, one pair for each session
     * whose range covers the bookmark. findCameraBookmarkSession rebuilds it, and the
     * session-based lookups read it.
     */
    val bookmarkListWithSession =
        mutableListOf<Pair<Int, BookmarksItem>>()

    /**
     * Created on first use. gameName reads the game row once and falls back to an empty string
     * when there is no row; because it is lazy, later changes to the name are not seen.
     */
    private val rest: RestClientController by lazy { RestClientController(context) }
    val repo: DBRepository by lazy { DBRepository(context) }
    private val paths: CaptureFolder by lazy { CaptureFolder(context) }
    private val gameName: String by lazy {
        repo.getGameById(currentGameId)?.name ?: ""
    }
    /**
     * When true, getUnavailableBookmarkList skips its check and calls no listener.
     */
    private var isLiveStream = false


    fun setSessionList(sessionList: List<SessionItem>) {
        this.sessionList = sessionList
    }

    /**
     * Exposed to Java callers as setStreamUrlList.
     */
    @JvmName("setStreamUrlList") fun setStreamUrls(streamUrls: List<String>) {
        this.streamUrls = streamUrls
    }

    /**
     * This method is used for getting Bookmarks which is linked with session.
     */
    fun getBookmarksForCurrentSession(sessionList: List<SessionItem>): List<BookmarksItem> {
        val tempBookmark = ArrayList<Pair<Int, BookmarksItem>>()
        var filterSession: MutableList<SessionItem>? = null
        // The camera's sessions are collected only when the id is not -1. A null id still enters
        // this branch and matches only sessions whose uniqueId is also null.
        if (currentCameraId != -1) {
            filterSession = ArrayList()
            for (item in sessionList) {
                if (item.uniqueId == currentCameraId) {
                    filterSession.add(item)
                }
            }
        }
        // Only the first matching session is used, and its pairs come from
        // bookmarkListWithSession, so findCameraBookmarkSession must already have run. Example:
        // camera 7 with sessions 3 and 5 returns only bookmarks paired with session 3.
        if (filterSession != null && filterSession.isNotEmpty()) {
            if (bookmarkListWithSession.isNotEmpty()) {
                filterSession.firstOrNull()?.id?.let { sessionId ->
                    bookmarkListWithSession.filter { pairsList ->
                        pairsList.first == sessionId
                    }.forEach {
                        tempBookmark.add(it)
                    }
                }
            }
        }
        // Returns an empty list when no session matches the camera or when nothing has been paired
        // yet.
        return tempBookmark.map { it.second }
    }

    /**
     * Matches the bookmarks against the current camera session and notifies the listener once done.
     */
    fun calculateTotalBookmarkDuration() {
        var filterSession: MutableList<SessionItem>? = null
        // This check is against null, whereas getBookmarksForCurrentSession checks against -1.
        if (currentCameraId != null) {
            filterSession = ArrayList()
            for (item in sessionList) {
                if (item.uniqueId == currentCameraId) {
                    filterSession.add(item)
                }
            }
        }
        if (filterSession != null && filterSession.isNotEmpty()) {
            val weightFilterListWithSession = ArrayList<Pair<Int, BookmarksItem>>()
            for (item in bookmarkListWithSession) {
                filterSession.firstOrNull()?.let {
                    if (item.first == it.id) {
                        weightFilterListWithSession.add(item)
                    }
                }
            }
            for (item in bookmarkListWithSession) {
                item.second.duration
            }
        } else {
            for (item in availableBookmarkList) {
                item.duration
            }
        }
        // The listener is notified on every path, whether or not a camera session matched.
        controlListener.onBookmarkDurationCalculated()

    }

    /**
     * This method uses for find which session contains this bookmark
     */
    fun findCameraBookmarkSession() {
        var totalDuration = 0.0
        // Rebuilt from scratch each time so that pairs from an earlier camera or bookmark list do
        // not survive.
        bookmarkListWithSession.clear()
        // Every bookmark is tested against every session separately. A bookmark covered by two
        // sessions therefore yields two pairs, and the cost is bookmarks × sessions offset
        // lookups.
        for (item in availableBookmarkList.toMutableList().listIterator()) {
            for (session in sessionList.toMutableList()) {
                // Shadows the field on purpose. resolveSessionOffset takes a list, and wrapping
                // one session in it limits the lookup to that session.
                val sessionList = ArrayList<SessionItem>()
                sessionList.add(session)
                val findSessionOffset = PlaybackUtils.resolveSessionOffset(
                    context, currentGameId, sessionList, item.bookmarkDate ?: totalDuration
                )
                // The second value of the returned pair is the flag this class treats as "the time
                // falls inside the given sessions".
                val isAvailableSession = findSessionOffset.second
                if (isAvailableSession) {
                    // contains relies on Pair and BookmarksItem equality, so each bookmark/session
                    // combination is stored once.
                    if (!bookmarkListWithSession.contains(Pair(session.id ?: 0, item))) {
                        bookmarkListWithSession.add(
                            Pair(
                                session.id ?: 0, item
                            )
                        )
                    }
                }
            }
        }
        // Order matters: the duration callback fires first, then the unavailable-bookmark
        // callback, and both read state that depends on the pairs just built.
        calculateTotalBookmarkDuration()
        getUnavailableBookmarkList()
    }

    /**
     * This method used for finish the execution of [filterBookmarks]
     *
     * @param list bookmark which passed in filter conditions
     */
    private fun functionUpdateFilter(list: List<BookmarksItem>) {
        // Adds to whatever earlier calls in the same filter run left behind.
        filteredBookmarkList.addAll(list)
        availableBookmarkList.clear()
        // distinct removes bookmarks contributed more than once. Example: a bookmark matching two
        // selected tags sits in bookmarksList1 twice but appears here once.
        availableBookmarkList.addAll(filteredBookmarkList.distinct().toList())
        // The listener receives an id-sorted copy, while availableBookmarkList keeps the order in
        // which the results were added.
        controlListener.onFilteredBookmarks(availableBookmarkList.sortedBy { it.id })
    }

    /**
     * Splits the stat snips into home and away bookmarks and sets their team colors.
     */
    private fun generateHomeAndAwayStatSnips() {
        homeBookmarkList.clear()
        awayBookmarkList.clear()
        // Only the first stat-team row of the game is used. When there is none the value is null,
        // and every team color below is set to null.
        val listStatHomeAndAwayTeamsData = repo.getStatTeamsByGameId(currentGameId)?.let {
            it.takeIf { it.isNotEmpty() }?.first()
        }
        val idList = ArrayList<Int?>()
        var idListString = ""
        statSnipsList.let { bookmarks ->
            idList.addAll(bookmarks.map { it.id })
            // Turns the ids into a comma list without brackets or spaces. Example: ids 4, 9 and 12
            // become "4,9,12", and a null id is written as null.
            idListString = idList.toString().replace("[", "").replace("]", "").replace(" ", "")
        }

        // Each mapping that refers to a stat snip assigns that snip to home or away. A mapping
        // whose is_home is null or anything other than 1 counts as away.
        val statCustomTags = repo.getStatCustomTagMappingByBookmarkIds(idListString)
        statCustomTags?.let { statCustomTagMappings ->

            statCustomTagMappings.forEach { statCustomTagMapping ->

                if (statCustomTagMapping.is_home != null && statCustomTagMapping.is_home == 1) {
                    // Changes the BookmarksItem inside statSnipsList in place. The same object is
                    // added to homeBookmarkList, so both lists see the new color fields.
                    statSnipsList.filter { it.id == statCustomTagMapping.bookmarkId }
                        .firstOrNull()?.let {
                            it.is_home_snip = 1
                            it.team_color = listStatHomeAndAwayTeamsData?.home?.firstOrNull()?.myteamColorCode
                            it.away_team_color = listStatHomeAndAwayTeamsData?.away?.firstOrNull()?.oppoColorCode
                            // contains stops a snip with several home mappings from being added
                            // twice. A snip with both home and away mappings lands in both lists
                            // and keeps is_home_snip from the last mapping processed.
                            if (!homeBookmarkList.contains(it)) {
                                homeBookmarkList.add(it)
                            }
                        }
                } else {
                    statSnipsList.filter { it.id == statCustomTagMapping.bookmarkId }
                        .firstOrNull()?.let {
                            it.is_home_snip = 0
                            it.away_team_color = listStatHomeAndAwayTeamsData?.away?.firstOrNull()?.oppoColorCode
                            it.team_color = listStatHomeAndAwayTeamsData?.home?.firstOrNull()?.myteamColorCode
                            if (!awayBookmarkList.contains(it)) {
                                awayBookmarkList.add(it)
                            }
                        }
                }
            }

        }

        Log.d("generateHomeAndAwayStatSnips: ", "${homeBookmarkList.size},${awayBookmarkList.size}")
    }


    /**
     * This method returns the camera id for any bookmark create so far
     *
     * @param createdTime bookmark creation time
     * @return camera id
     */
    private fun getDefaultPreferredView(createdTime: Double): Int? {
        // Sessions are searched in creation order, widescreen sessions first, so a widescreen
        // session wins over any other session that covers the same moment.
        val file = sessionList.sortedBy { it.createdDate }
        val widescreenSessionList = file.filter { it.isWidescreen == 1 }
        for (sessionPerson in widescreenSessionList) {
            // Both bounds are strict, and a missing bound counts as 0.0. Example: a session from
            // 100.0 to 200.0 matches 150.0 but not 100.0 or 200.0.
            if ((sessionPerson.createdDate ?: 0.0) < createdTime && (sessionPerson.endTime
                    ?: 0.0) > createdTime
            ) {
                return sessionPerson.uniqueId
            }
        }
        for (sessionPerson in file) {
            if ((sessionPerson.createdDate ?: 0.0) < createdTime && (sessionPerson.endTime
                    ?: 0.0) > createdTime
            ) {
                return sessionPerson.uniqueId
            }
        }
        // Returns 0 when no session covers the time. Merge callers append the returned value to
        // the preferred-view list.
        return 0
    }

    private fun scheduleForShare(i: Int, mPlayList: File, audioUri: String?) {
        // Both ends are resolved against the current camera's sessions only: the start at
        // bookmarkDate minus duration, the end at bookmarkDate. Example: a date of 500.0 with a
        // duration of 20.0 resolves 480.0 and 500.0.
        val snipOffset = PlaybackUtils.resolveSessionOffset(
            context,
            currentGameId,
            sessionList.filter { it.uniqueId == currentCameraId },
            (availableBookmarkList[i].bookmarkDate ?: 0.0) - (availableBookmarkList[i].duration ?: 0.0)
        ).first
        val endTime = PlaybackUtils.resolveSessionOffset(
            context,
            currentGameId,
            sessionList.filter { it.uniqueId == currentCameraId },
            availableBookmarkList[i].bookmarkDate ?: 0.0
        ).first
        // The first value of each pair is multiplied by 1000 for the playlist item. The item's
        // index is the bookmark's position in availableBookmarkList.
        val item = BookmarkPlaylistInfoItem(i, snipOffset * 1000, endTime * 1000)
        val videoPlayerFragment3 = TabletVideoPlayerFragment
        // The shared queue on TabletVideoPlayerFragment keeps requests unique: if an equal item is
        // already queued, only a toast is shown and no download starts.
        if (videoPlayerFragment3.bookmarkDownloadQueue.contains(item)) {
            context.showToastAsync(
                "Bookmark download is in progress", false
            )
        } else {
            videoPlayerFragment3.bookmarkDownloadQueue.add(item)
            val mergeAudio: Boolean
            val finalAudioUri: String
            // Without a separate audio URI, the first stream URL is passed without merging; for an
            // empty list that is the text "null". When an audio URI is given, it is passed and
            // merging is requested.
            if (audioUri == null) {
                finalAudioUri = streamUrls.firstOrNull().toString()
                mergeAudio = false
            } else {
                finalAudioUri = audioUri
                mergeAudio = true
            }

            val newActiveDownloads = DownloadService.activeDownloads
            val destinationPath = mPlayList.absolutePath

            DownloadStarter.startBookmarkDownload(
                context, finalAudioUri, item, destinationPath, gameName, mergeAudio
            )
        }
    }


    /**
     * Starts downloading the current video together with its bookmark playlist.
     * @param playlistUrl video url(Session)
     * @param infoList    bookmark list
     */
    private fun downloadCurrentVideo(
        playlistUrl: String,
        infoList: List<BookmarkPlaylistInfoItem>,
        maxSize: Double
    ) {
        val newActiveDownloads =
            DownloadService.activeDownloads
        val name =
            gameName
        // The download is named <cameraId>_<gameName>, so camera 3 in game "Final" gives "3_Final"
        // and a null camera gives "null_Final". maxSize is rounded with roundToInt, so 12.5
        // becomes 13.
        DownloadStarter.startGameDownload(
            context,
            playlistUrl,
            "${currentCameraId}_${name}",
            infoList,
            maxSize.roundToInt(),
            null
        )
        // The toast is posted from a new main-dispatcher coroutine, so it can appear after this
        // method has returned.
        CoroutineScope(Dispatchers.Main).launch {
            context.showToastAsync("Your game will be downloaded shortly.", false)
        }

    }

    fun downloadBookmarks(maxSize: Double) {
        // Deselected bookmarks are removed from the working list here and, unlike in
        // mergeBookmarks, are not added back afterwards.
        deletedBookMarkList.forEach {
            if (availableBookmarkList.contains(it)) {
                availableBookmarkList.remove(it)
            }
        }

        bookmarkPlaylistInfo.clear()
        // Each remaining bookmark becomes an entry from bookmarkDate to bookmarkDate + duration,
        // resolved against all sessions and indexed by its position after the removal. Example:
        // date 300.0 and duration 15.0 resolve 300.0 and 315.0.
        for ((index, value) in availableBookmarkList.withIndex()) {
            val snipOffset = PlaybackUtils.resolveSessionOffset(
                context,
                currentGameId,
                sessionList,
                value.bookmarkDate ?: 0.0
            ).first
            val endTime = PlaybackUtils.resolveSessionOffset(
                context,
                currentGameId,
                sessionList,
                (value.duration ?: 0.0) + (value.bookmarkDate ?: 0.0)
            ).first
            bookmarkPlaylistInfo.add(
                BookmarkPlaylistInfoItem(index, snipOffset * 1000, 1000 * endTime)
            )
        }
        // Uses only the first stream URL, and throws if streamUrls is empty or was never set.
        downloadCurrentVideo(streamUrls[0], bookmarkPlaylistInfo, maxSize)
    }

    fun getUnavailableBookmarkList() {
        // Returns without doing anything until setSessionList has been called.
        if (!::sessionList.isInitialized) return
        val finalList = ArrayList<BookmarksItem>()
        val bookmarkListLoc = ArrayList<BookmarksItem>()
        // Tablets check the working list, phones check the full repository list.
        if (context.resources.getBoolean(R.bool.isTablet)) {
            bookmarkListLoc.addAll(availableBookmarkList)
        } else {
            bookmarkListLoc.addAll(bookmarkList)
        }
        val bookmarkIterator = bookmarkListLoc.listIterator()
        // For a live stream no check runs and the listener is not called.
        if (!isLiveStream) {
            // Bookmarks are checked only against the current camera's sessions. Each bookmark
            // whose time lies in none of them (second value false) is reported once.
            val currentSessionData = sessionList.filter { it.uniqueId == currentCameraId }
            while (bookmarkIterator.hasNext()) {
                val bookmark = bookmarkIterator.next()
                if (!PlaybackUtils.resolveSessionOffset(
                        context,
                        currentGameId,
                        currentSessionData,
                        bookmark.bookmarkDate ?: 0.0
                    ).second
                ) {
                    if (!finalList.contains(bookmark)) {
                        finalList.add(bookmark)
                    }
                }
            }
            controlListener.onUnavailableBookmarks(finalList)
        }
    }

    fun setCurrentCameraId(id: Int) {
        this.currentCameraId = id
    }

    fun setLiveStream(isLiveStream: Boolean) {
        this.isLiveStream = isLiveStream
    }

    suspend fun getCurrentlyAvailableBookmarksList() : List<BookmarksItem> {

        val bookmark1List = ArrayList<BookmarksItem>()
        // Tablets start from the working list, while phones reload every bookmark of the game from
        // the repository.
        val bookmark2List : List<BookmarksItem> =
            if (context.resources.getBoolean(R.bool.isTablet)) {
                availableBookmarkList.sortedBy { it.id }
            } else {
                repo.getBookmarkByGameId(currentGameId).sortedBy { it.id }
            }
        bookmark1List.clear()
        bookmark1List.addAll(bookmark2List)

        // A bookmark is appended when its offset across all sessions is greater than 0.0 and it is
        // not already present; an offset of exactly 0.0 does not count. Nothing is removed, so the
        // result is the previous list plus newly matched bookmarks.
        bookmark1List.forEach { bookmark ->
            if (PlaybackUtils.resolveSessionOffset(
                    context, currentGameId, sessionList
                , bookmark.bookmarkDate ?: 0.0).first > 0.0
                && !availableBookmarkList.contains(bookmark)
            ) {
                availableBookmarkList.add(bookmark)
            }
        }

        // Returns the live mutable list, so later changes to availableBookmarkList show through to
        // the caller.
        return availableBookmarkList

    }

    suspend fun getAvailableBookMarks(loadingBookmark: Boolean): List<BookmarksItem>{
        // Replaces both lists with the repository contents sorted by id, which discards any filter
        // result held in availableBookmarkList.
        bookmarkList = (repo.getBookmarkByGameId(currentGameId).sortedBy { it.id })
        availableBookmarkList.clear()
        availableBookmarkList.addAll(bookmarkList)

        // Pairing and the listener callbacks it triggers run on the main dispatcher, and this
        // coroutine resumes only after they finish.
        withContext(Dispatchers.Main) {
            findCameraBookmarkSession()
        }

        return availableBookmarkList.sortedBy { it.id }

    }

    fun getBookmarks() {
        // Runs on a new IO scope without waiting. The results arrive only through the listener
        // callbacks that findCameraBookmarkSession fires.
        CoroutineScope(Dispatchers.IO).launch {
            bookmarkList = repo.getBookmarkByGameId(currentGameId).sortedBy { it.id }
            getAvailableBookMarks(false)
        }
    }

    fun getDeletedBookMarkList(): List<BookmarksItem> {
        // Returns the mutable list itself, so the caller sees later toggles and clears.
        return deletedBookMarkList
    }

    fun mergeBookmarks(highlightReelTitle: String? = null, reelStyleName: Int?=null){

        // Deselected bookmarks are taken out by id so they are left out of the request.
        // removedBookmarks remembers them so they can be added back once the request has been
        // sent.
        val removedBookmarks = ArrayList<BookmarksItem>()
        deletedBookMarkList.forEach {
            val dbl = availableBookmarkList.filter { sel-> sel.id == it.id }
            if(dbl.isNotEmpty()) {
                removedBookmarks.add(dbl.first())
                availableBookmarkList.remove(dbl.first())
            }
        }

        // When everything is deselected the method returns here. The removed bookmarks are then
        // not added back, and deletedBookMarkList keeps its entries.
        if(availableBookmarkList.isEmpty()){
            context.showToastAsync("No bookmarks to merge", false)
            return
        }
        // Builds two comma lists in the same order: bookmark ids and, for each id, a preferred
        // view. Example: bookmark 4 with view 2 and bookmark 9 with view 0, dated inside
        // widescreen session 5, give "4,9" and "2,5".
        val bookMarkMergeId = StringBuilder()
        val presentViewForBookMark = StringBuilder()
        var map: BookmarksItem
        val len = availableBookmarkList.size
        for (i in 0 until len) {
            map = availableBookmarkList[i]
            if (!TextUtils.isEmpty(bookMarkMergeId)) {
                bookMarkMergeId.append(",")
            }
            bookMarkMergeId.append(map.id)
            if (!TextUtils.isEmpty(presentViewForBookMark)) {
                presentViewForBookMark.append(",")
            }
            val defaultView = map.preferred_view
            // A missing or 0 view falls back to the session covering the bookmark's time. A
            // bookmark with no date appends the text null.
            if (defaultView == null || defaultView == 0) {
                presentViewForBookMark.append(map.bookmarkDate?.let { getDefaultPreferredView(it) })
            } else {
                presentViewForBookMark.append(defaultView)
            }
        }
        // The listener is told the merge has started before the request is sent; the outcome of
        // the request is not handled here.
        controlListener.onMergeStarted()
        rest.checkHighlightReelAvailable(currentGameId, bookMarkMergeId.toString(), presentViewForBookMark.toString(), highlightReelTitle, reelStyleName)
        // Adds the deselected bookmarks back at the end of the working list, then clears the
        // deselection set.
        deletedBookMarkList.forEach {
            val dbl = removedBookmarks.filter { sel-> sel.id == it.id }.takeIf { it.isNotEmpty() }
            dbl?.let { filteredList->
                availableBookmarkList.add(filteredList.first())
            }
        }

        availableBookmarkList.sortedBy { it.id }
        deletedBookMarkList.clear()
    }

    fun mergeBookmarksForSnipreel(data: ArrayList<BookmarksItem>, selectedStylePosition: Int, name: String){

        // Builds the same id and preferred-view lists as mergeBookmarks, but from the given data.
        // Deselections are ignored and availableBookmarkList is left as it is.
        val bookMarkMergeId = StringBuilder()
        val presentViewForBookMark = StringBuilder()
        var map: BookmarksItem
        data.forEach { ite->
            map = ite
            if (!TextUtils.isEmpty(bookMarkMergeId)) {
                bookMarkMergeId.append(",")
            }
            bookMarkMergeId.append(map.id)
            if (!TextUtils.isEmpty(presentViewForBookMark)) {
                presentViewForBookMark.append(",")
            }
            val defaultView = map.preferred_view
            if (defaultView == null || defaultView == 0) {
                presentViewForBookMark.append(map.bookmarkDate?.let { getDefaultPreferredView(it) })
            } else {
                presentViewForBookMark.append(defaultView)
            }
        }


        controlListener.onMergeStarted()
        // Sends the lists together with the reel name and selectedStylePosition.
        rest.customMergeBookmark(currentGameId, bookMarkMergeId.toString(), presentViewForBookMark.toString(),true,name, null, selectedStylePosition)
    }

    fun removeOrAddDBLByAvailability(item: BookmarksItem) {
        // Toggles deselection, so calling it twice with the same item restores the original state.
        // Membership is decided by BookmarksItem equality.
        if (deletedBookMarkList.contains(item)) {
            deletedBookMarkList.remove(item)
        } else {
            deletedBookMarkList.add(item)
        }
    }

    fun selectDeselectAllBookmarks(isSelected: Boolean) {
        // true selects everything by clearing the set. false deselects every bookmark in the
        // working list, adding only those not already present so there are no duplicates.
        if (isSelected) {
            deletedBookMarkList.clear()
        } else {
            deletedBookMarkList.addAll(availableBookmarkList.filterNot { deletedBookMarkList.contains(it) })
        }
    }

    fun setAvailableBookmarkList(availableBookmarkList: List<BookmarksItem>) {
        // Replacing the list also clears all deselections. It then re-pairs bookmarks with
        // sessions, which fires the duration and unavailable-bookmark callbacks.
        this.availableBookmarkList.clear()
        deletedBookMarkList.clear()
        this.availableBookmarkList.addAll(availableBookmarkList)
        findCameraBookmarkSession()
    }

    fun setBookmarkCustomTag(bookmarkCustomTags: ArrayList<BookmarkTagMapping>) {
        // Copies the entries into the existing list, so any other holder of a reference to
        // bookmarkCustomTags sees the new contents.
        this.bookmarkCustomTags.clear()
        this.bookmarkCustomTags.addAll(bookmarkCustomTags)
    }

    fun shareBookmark(bookmarkCell: Int, audioUri: String?) {
        // bookmarkCell is an index into availableBookmarkList, and an index outside it throws.
        val mFinalVideoFolderPath = File(paths.snipDir)
        Log.d(TAG, "bindListeners: current bookmark id = $bookmarkCell")
        // Downloads go to <snipDir>/<gameId>/<id>.mp4, while the share check looks for
        // <highlightDir>/<gameId>-<id>.mp4. Example: game 12 with bookmark 40 gives 12/40.mp4 and
        // 12-40.mp4.
        val mFinalVideoFilePath =
            File(mFinalVideoFolderPath.getAbsolutePath() + File.separator + availableBookmarkList[bookmarkCell].gameId)
        val mPlayList =
            File(mFinalVideoFilePath.getAbsolutePath() + File.separator + availableBookmarkList[bookmarkCell].id + ".mp4")
        val highlightVideoPath = mutableListOf(
            File(
                paths.highlightDir.toString() + File.separator + availableBookmarkList[bookmarkCell].gameId + "-" + availableBookmarkList[bookmarkCell].id + ".mp4"
            )
        )
        if (!mFinalVideoFolderPath.exists()) {
            mFinalVideoFolderPath.mkdirs()
        }
        val highlightVideo = highlightVideoPath[0]
        // A download is scheduled instead of a share in three cases: the highlight file is
        // missing, it is empty, or MediaStore has no row with its display name.
        if (highlightVideo.exists()) {
            if (highlightVideo.length() != 0L) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                var videoURI: Uri? = null
                val contentResolver = context.contentResolver
                val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)
                val selection = MediaStore.Video.Media.DISPLAY_NAME + "=?"
                val selectionArgs = arrayOf(
                    highlightVideo.name
                ) // Using the file name as a selection argument
                // The MediaStore row is looked up by display name alone, and the first row
                // returned is the one shared.
                val cursor = contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    // A negative index means the _ID column is absent. In that case nothing is
                    // shared and no download is scheduled.
                    if (idColumnIndex >= 0) {
                        val videoId = cursor.getLong(idColumnIndex)
                        videoURI = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId
                        )
                        // Set the content URI as the data URI
                        shareIntent.type = "video/*"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI)
                        // Start the chooser to allow the user to select the app for sharing
                        context.startActivity(
                            Intent.createChooser(
                                shareIntent, "Share Bookmark Video"
                            )
                        )

                    }
                } else {
                    context.showToastAsync("Bookmark will be ready to share shortly", false)
                    scheduleForShare(bookmarkCell, mPlayList, audioUri)
                }
                // The cursor is closed whenever the query returned one, whether or not it had
                // rows.
                cursor?.close()
            } else {
                context.showToastAsync("Bookmark will be ready to share shortly", false)
                scheduleForShare(bookmarkCell, mPlayList, audioUri)
            }
        } else {
            // Creates the game folder under snipDir so the scheduled download has somewhere to
            // write.
            mFinalVideoFilePath.mkdirs()
            context.showToastAsync("Bookmark will be ready to share shortly", false)
            scheduleForShare(bookmarkCell, mPlayList, audioUri)
        }
    }

    fun getAvailableBookmarkList(): List<BookmarksItem> {
        // Returns an id-sorted copy, whereas the @JvmField list keeps its own order.
        return availableBookmarkList.sortedBy { it.id }
    }

    fun isLiveStream(): Boolean {
        return isLiveStream
    }

    fun observeMySnips(owner: LifecycleOwner){
        val bookmarkLiveData: LiveData<List<BookmarksItem>> = repo.getMySnipBookmarks(currentGameId)
        // hasObservers prevents a second observer only when the repository returns the same
        // LiveData instance on each call.
        if (!bookmarkLiveData.hasObservers()) {
            bookmarkLiveData.observe(owner) { bookmarkList ->
                Log.d(TAG, "observeMySnips: " + bookmarkList?.size)
                bookmarkList?.let {
                    mySnipsList.clear()
                    it.sortedBy { it.id }.forEach { mySnipsList.add(it) }
                    bookmarkCustomTags.clear()
                    // The cast throws if the repository returns a list that is not an ArrayList.
                    val tags = repo.getAllCustomTagByGameId(currentGameId) as ArrayList<BookmarkTagMapping>
                    bookmarkCustomTags.addAll(tags)
                    // On each emission the game's tags are reloaded, and a sorted snapshot is sent
                    // together with the shared tag list.
                    controlListener.onMySnipsLoaded(mySnipsList.sortedBy { it.id }, bookmarkCustomTags)
                }
            }
        }
    }


    fun observeTeamSnips(owner: LifecycleOwner) {
        val bookmarkLiveData: LiveData<List<BookmarksItem>> = repo.getTeamSnipBookmarks(currentGameId)
        if(!bookmarkLiveData.hasObservers()) {
            bookmarkLiveData.observe(owner, Observer { bookmarkList ->
                Log.d(TAG, "observeTeamSnips: " + bookmarkList?.size)
                bookmarkList?.let {
                    teamsSnipsList.clear()
                    teamsSnipsList.addAll(it.sortedBy { it.id })
                    bookmarkCustomTags.clear()
                    val tags = repo.getAllCustomTagByGameId(currentGameId) as ArrayList<BookmarkTagMapping>
                    bookmarkCustomTags.addAll(tags)
                    // Team snips receive the same general custom tag list as my snips.
                    controlListener.onTeamSnipsLoaded(teamsSnipsList.sortedBy { it.id }, bookmarkCustomTags)

                }
            })
        }
    }

    fun observePlayerSnips(owner: LifecycleOwner){
        val bookmarkLiveData: LiveData<List<BookmarksItem>> = repo.getPlayerSnipBookmarks(currentGameId)
        if (!bookmarkLiveData.hasObservers()) {
            bookmarkLiveData.observe(owner, Observer { bookmarkList ->
                Log.d(TAG, "observeplayerSnips: " + bookmarkList?.size)
                bookmarkList?.let {
                    playerSnipsList.clear()
                    playerSnipsList.addAll(it.sortedBy { it.id })
                    bookmarkCustomTags.clear()
                    val tags = repo.getAllCustomTagByGameId(currentGameId) as ArrayList<BookmarkTagMapping>
                    bookmarkCustomTags.addAll(tags)
                    // Player snips also receive the general custom tag list.
                    controlListener.onPlayerSnipsLoaded(playerSnipsList.sortedBy { it.id }, bookmarkCustomTags)

                }
            })
        }
    }

    fun observeStatSnips(owner: LifecycleOwner){
        val bookmarkLiveData: LiveData<List<BookmarksItem>> = repo.getStatSnipBookmarks(currentGameId)
        if (!bookmarkLiveData.hasObservers()) {
            bookmarkLiveData.observe(owner, Observer { bookmarkList ->
                Log.d(TAG, "observerStatSnips: " + bookmarkList?.size)
                bookmarkList?.let {
                    statSnipsList.clear()
                    statSnipsList.addAll(it.sortedBy { it.id })
                    bookmarkCustomTags.clear()
                    // Stat snips take their tags from the stat tag table rather than from the
                    // general custom tags.
                    val tags = repo.getAllStatCustomTagByGameId(currentGameId) as ArrayList<BookmarkTagMapping>
                    bookmarkCustomTags.addAll(tags)
                    controlListener.onStatSnipsLoaded(statSnipsList.sortedBy { it.id }, bookmarkCustomTags)

                    // Runs after the listener call, so the home and away lists are rebuilt only
                    // after the stat callback has fired.
                    generateHomeAndAwayStatSnips()
                }
            })
        }
    }

    fun filterBookmarks(
        selectedTags: ArrayList<BookmarkTagMapping?>,
        selectedTaggedPlayer: ArrayList<RoasterUserMapping?>,
        selectedstaff: ArrayList<Players?>?,
        selectedColor: List<String>,
        audioTag: Boolean,
        isStat: Boolean,
        isHomeSelected: TeamFilter
    ) {
        // Both collections are reset at once, but filtering runs later in a main-dispatcher
        // coroutine. On tablets, onFilterReset therefore fires before any result.
        filteredBookmarkList.clear()
        allAvailableBookmarkList.clear()
        if (context.resources.getBoolean(R.bool.isTablet)) {
            controlListener.onFilterReset()
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Suspends while offsets are resolved; on phones it first reloads the repository list.
            // The returned object is availableBookmarkList itself.
            val allAvailableBookmark = getCurrentlyAvailableBookmarksList()
            allAvailableBookmarkList.addAll(allAvailableBookmark)
            // One list per criterion: 1 tag, 2 color, 3 tagged player, 4 audio, 5 staff (creator),
            // 6 roster entries of the selected tags. The final result intersects the lists of the
            // criteria that are in use.
            val bookmarksList1 = ArrayList<BookmarksItem>()
            val bookmarksList2 = ArrayList<BookmarksItem>()
            val bookmarksList3 = ArrayList<BookmarksItem>()
            val bookmarksList4 = ArrayList<BookmarksItem>()
            val bookmarksList5 = ArrayList<BookmarksItem>()
            val bookmarksList6 = ArrayList<RoasterUserMapping>()
            val roosterTagsList = ArrayList<RoasterUserMapping>()
            val roasterAllTagsList = ArrayList<RoasterUserMapping>()

            // Roster entries normally come from the custom-tag user table. For stat snips they are
            // parsed from the jersey and name lists of the stat mappings.
            if (!isStat) {
                val customTagUserList =
                    repo.getAllCustomTagUserByGameIdGroupByTagId(currentGameId)
                roasterAllTagsList.addAll(customTagUserList)
            } else {
                val statSnipBookmarksLocalList = statSnipsList

                val idList = statSnipBookmarksLocalList.map { it.id }.toString().replace("[","").replace("]", "").replace(" ", "")

                val statCustomTags = repo.getStatCustomTagMappingByBookmarkIds(idList)
                roasterAllTagsList.clear()
                statCustomTags?.let { statCustomTagMappings ->
                    statCustomTagMappings.forEach { statCustomTagMapping ->

                        val rosterNames = statCustomTagMapping.userNames?.split(",")
                        // Names and numbers are paired by position, so names "Ann,Bo" with numbers
                        // "7,12" give (Ann, 7) and (Bo, 12). An empty number is skipped, an
                        // unparseable one becomes 0, and indexing needs at least as many names as
                        // numbers.
                        val rosterIds = statCustomTagMapping.jerseyNumbers?.trim()?.split(",")

                            if (!rosterIds.isNullOrEmpty() && !rosterNames.isNullOrEmpty()) {
                                for (i in rosterIds.indices) {
                                    if (rosterIds[i].isNotEmpty()) {
                                        // Entries are built only for HOME or AWAY, with the same
                                        // fields in both cases. Any other TeamFilter value leaves
                                        // the stat roster empty.
                                        if (isHomeSelected == TeamFilter.HOME) {
                                            roasterAllTagsList.add(
                                                RoasterUserMapping(
                                                    statCustomTagMapping.customTagId ?: 0,
                                                    statCustomTagMapping.game_Id ?: 0,
                                                    rosterNames[i].toString(),
                                                    rosterIds[i].toIntOrNull() ?: 0,
                                                    statCustomTagMapping.bookmarkId ?: 0,
                                                    rosterIds[i].toIntOrNull() ?: 0)
                                            )
                                        } else if (isHomeSelected == TeamFilter.AWAY) {
                                            roasterAllTagsList.add(
                                                RoasterUserMapping(
                                                    statCustomTagMapping.customTagId ?: 0,
                                                    statCustomTagMapping.game_Id ?: 0,
                                                    rosterNames[i].toString(),
                                                    rosterIds[i].toIntOrNull() ?: 0,
                                                    statCustomTagMapping.bookmarkId ?: 0,
                                                    rosterIds[i].toIntOrNull() ?: 0)
                                            )
                                        }
                                    }
                                }
                            }
                    }
                }
            }

            // Staff selection keeps bookmarks whose creator userId equals the staff member's id.
            // When any staff member is selected, the working list is narrowed to those bookmarks
            // before tag filtering.
            if (selectedstaff != null) {
                for (taggedStaff in selectedstaff) {
                    for (item in allAvailableBookmarkList) {
                        if (item.userId == taggedStaff?.id) {
                            bookmarksList5.add(item)
                        }
                    }
                }
            }

            if (!selectedstaff.isNullOrEmpty()) {
                availableBookmarkList.clear()
                availableBookmarkList.addAll(bookmarksList5)
            }

            for (tag in selectedTags) {
                var tagFiltered: List<BookmarksItem>
                // customTagId is stored as a comma list, and a bookmark matches when one of its
                // entries equals the tag id (a null tag counts as 0). Example: "3,8" matches tag 8
                // but not tag 38.
                tagFiltered =  availableBookmarkList.filter { it.customTagId.toString().split(",").contains((tag?.customTagId ?: 0).toString()) }
                bookmarksList1.addAll(tagFiltered)
                // When players are also selected, bookmarks for which checkUserInTagIsEmpty
                // returns true for this tag are dropped. The removal goes through a copy, so it
                // depends on the copy being equal to the original.
                if (!isStat && selectedTaggedPlayer.isNotEmpty()) {
                    val tempFiltered = ArrayList<BookmarksItem>()
                    for (item in bookmarksList1) {
                        tempFiltered.add(item.copy())
                    }
                    for (bm in tempFiltered) {
                        if (!repo.checkUserInTagIsEmpty(bm.id ?: 0, tag?.customTagId ?: 0)) {
                            //If there is no staff added from roster then consider it as a legit result
                        } else {
                            tempFiltered.firstOrNull { it.id == bm.id }?.let {
                                bookmarksList1.remove(it)
                            }
                        }
                    }
                }
                val roosterWithThisTag = roasterAllTagsList.filter { it.customTagId == tag?.customTagId }
                bookmarksList6.addAll(roosterWithThisTag)
            }
            // With no tag selected, every roster entry of the game is collected into list 6.
            if(selectedTags.isEmpty()){
                bookmarksList6.addAll(repo.getAllCustomTagUserByGameId(currentGameId))
            }
            for (tag in selectedTaggedPlayer) {
                // Player matches are limited to the selected tags when any are selected. The
                // bookmarkIds of the matched entries then pick bookmarks from the full snapshot
                // into list 3.
                val resultList = if (selectedTags.isEmpty()) {
                    roasterAllTagsList.filter { tag?.userId == it.userId }
                } else {
                    val tagIds = ArrayList<Int?>()
                    selectedTags.forEach { tagIds.add(it?.customTagId) }
                    roasterAllTagsList.filter { tag?.userId == it.userId && tagIds.contains(it.customTagId) }
                }
                roosterTagsList.addAll(resultList)
            }
            for (userTagMapping in roosterTagsList) {
                for (bookmark in allAvailableBookmarkList) {
                    if (bookmark.id == userTagMapping.bookmarkId) {
                        bookmarksList3.add(bookmark)
                    }
                }
            }

            for (color in selectedColor) {
                // Colors are also stored comma-separated, and a trailing comma is dropped first,
                // so "A,B," matches B.
                val colorFilteredList = allAvailableBookmarkList.filter { it.colorCode.toString().trimEnd(',').split(",").contains(color) }
                bookmarksList2.addAll(colorFilteredList)
            }

            val audioTagFiltered =
                allAvailableBookmarkList.filter { it.audioUrl.toString() != "null" }
            bookmarksList4.addAll(audioTagFiltered)
            val anyTagSelected = selectedTags.isNotEmpty()
            val anyColorSelected = selectedColor.isNotEmpty()
            val anyAudioSelected = audioTag
            val anyStaffSelected =
                selectedTaggedPlayer.isNotEmpty()
            // Without staff, only the listed combinations intersect several lists; any other
            // combination falls to the first single criterion in the order tag, player, color,
            // audio. Example: tag plus audio, with no player or color, returns the tag matches
            // only.
            if (selectedstaff.isNullOrEmpty()) {
                if (anyTagSelected && anyStaffSelected && anyColorSelected && anyAudioSelected) {
                    val finalFiltered = bookmarksList1
                        .intersect(bookmarksList3.toSet())
                        .intersect(bookmarksList2.toSet())
                        .intersect(bookmarksList4.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (anyTagSelected && anyStaffSelected && anyColorSelected && !anyAudioSelected) {
                    val finalFiltered =
                        bookmarksList1.intersect(bookmarksList2.toSet())
                            .intersect(
                                bookmarksList3.toSet()
                            )
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (anyTagSelected && anyStaffSelected && !anyColorSelected && !anyAudioSelected) {
                    val finalFiltered =
                        bookmarksList1.intersect(bookmarksList3.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (anyTagSelected && !anyStaffSelected && !anyColorSelected && !anyAudioSelected) {
                    functionUpdateFilter(bookmarksList1)
                } else if (anyTagSelected && !anyStaffSelected && anyColorSelected && !anyAudioSelected) {
                    val finalFiltered =
                        bookmarksList1.intersect(bookmarksList2.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (anyTagSelected) {
                    functionUpdateFilter(bookmarksList1)
                } else if (anyStaffSelected) {
                    functionUpdateFilter(bookmarksList3)
                } else if (anyColorSelected) {
                    functionUpdateFilter(bookmarksList2)
                } else if (anyAudioSelected) {
                    functionUpdateFilter(bookmarksList4)
                } else {
                    // With no criterion selected, the listener is reset and the current working
                    // list is republished.
                    controlListener.onFilterReset()
                    functionUpdateFilter(availableBookmarkList)
                }
            } else {
                // With staff, list 5 is intersected with the other criteria in the listed
                // combinations. Any other combination, or no bookmarks by the selected staff,
                // resets the listener and republishes the working list, which is already narrowed
                // to the staff's bookmarks.
                if (bookmarksList5.isNotEmpty() && anyTagSelected && anyStaffSelected && anyColorSelected && anyAudioSelected) {

                    val finalFiltered = bookmarksList5
                        .intersect(bookmarksList1.toSet())
                        .intersect(bookmarksList3.toSet())
                        .intersect(bookmarksList2.toSet())
                        .intersect(bookmarksList4.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (bookmarksList5.isNotEmpty() && anyTagSelected && anyStaffSelected && anyColorSelected && !anyAudioSelected) {
                    val finalFiltered = bookmarksList5
                        .intersect(bookmarksList1.toSet())
                        .intersect(bookmarksList3.toSet())
                        .intersect(bookmarksList2.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (bookmarksList5.isNotEmpty() && !anyTagSelected && anyStaffSelected && !anyColorSelected && !anyAudioSelected) {
                    val finalFiltered = bookmarksList5
                        .intersect(bookmarksList3.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (bookmarksList5.isNotEmpty() && anyTagSelected && anyStaffSelected && !anyColorSelected && !anyAudioSelected) {
                    val finalFiltered = bookmarksList5
                        .intersect(bookmarksList1.toSet())
                        .intersect(bookmarksList3.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (bookmarksList5.isNotEmpty() && anyTagSelected && !anyStaffSelected && !anyColorSelected && !anyAudioSelected) {
                    val finalFiltered = bookmarksList5
                        .intersect(bookmarksList1.toSet())
                    functionUpdateFilter(finalFiltered.toMutableList())
                } else if (bookmarksList5.isNotEmpty() && !anyTagSelected && !anyStaffSelected && !anyColorSelected && !anyAudioSelected) {
                    functionUpdateFilter(bookmarksList5)
                } else {
                    controlListener.onFilterReset()
                    functionUpdateFilter(availableBookmarkList)
                }
            }
        }
    }

    fun shareMergedHighlight(url: String, reelId: Int) {
        val mFinalVideoFolderPath = File(paths.highlightDir)
        Log.d(TAG, "bindListeners: current bookmark id = $url")
        // The reel is stored at <highlightDir>/<gameId>/reel_<reelId>.mp4. Example: game 12 with
        // reel 3 gives 12/reel_3.mp4.
        val mFinalVideoFilePath =
            File(mFinalVideoFolderPath.getAbsolutePath() + File.separator + currentGameId)
        val mPlayList = File(
            mFinalVideoFilePath.getAbsolutePath() + File.separator + "reel_" + reelId + ".mp4"
        )
        if (!mFinalVideoFolderPath.exists()) {
            mFinalVideoFolderPath.mkdirs()
        }
        if (mFinalVideoFilePath.exists()) {
            // Shares only a non-empty file that is listed in the game folder, through the app's
            // FileProvider. Otherwise the reel is downloaded from url to that path without
            // merging.
            if (mFinalVideoFilePath.listFiles()?.contains(mPlayList) == true && mPlayList.length() != 0L) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val videoURI = FileProvider.getUriForFile(
                    context, "com.garlato.snipbackai.provider", mPlayList
                )
                shareIntent.type = "video/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI)
                context.startActivity(
                    Intent.createChooser(
                        shareIntent, "Share  Video"
                    )
                )
            } else {
                context.showToastAsync("Reel will be ready to share shortly", false)
                val newActiveDownloads =
                    DownloadService.activeDownloads
                val destinationPath = mPlayList.absolutePath
                val gameName = gameName
                DownloadService.startDownload(
                    context, url, null, destinationPath, gameName, false, false
                )
            }
        } else {
            // A missing game folder is created before the download is started into it.
            mFinalVideoFilePath.mkdirs()
            context.showToastAsync("Reel will be ready to share shortly", false)
            val newActiveDownloads =
                DownloadService.activeDownloads
            val destinationPath = mPlayList.absolutePath
            val gameName = gameName
            DownloadService.startDownload(
                context, url, null, destinationPath, gameName, false, false
            )
        }
    }


}

/*
 * Turns one incoming value into updates on a video player fragment, and the arity given at
 * construction picks the branch, so one class can serve many callbacks. Code 0 starts the offline
 * bookmark sync service, and codes 5, 7, 10, 12, 14 and 16 store a single sport scorecard,
 * rebinding a showing overlay when the team identity changes. Codes 4, 6, 8, 9, 11, 13 and 15
 * replace one of the fragment's lists and open its overlay; code 1 rebuilds the snip list, picks a
 * camera, collects stream URLs and starts or feeds the player; codes 2 and 3 handle whiteboards
 * and stat status. Code 22 shows a progress dialog, and codes 17 to 24 apart from 22, plus any
 * unlisted code, first require overlay permission and then request a stat report (19) or show or
 * refresh a scoreboard. Those scoreboard branches read the scorecards and scores that earlier
 * calls left on the fragment, and this class keeps no state of its own beyond its two constructor
 * values.
 */
package app.ui2

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import app.callbacks.DialogCallback
import app.download2.canDrawOverlays
import app.download2.showToastAsync
import app.overlay.BaseballScoreboardOverlay
import app.overlay.DefaultGameScoreboardOverlay
import app.overlay.FootballScoreboardOverlay
import app.overlay.ScoreboardOverlay
import app.overlay.TennisScoreboardDialog
import app.overlay.VolleyballScoreDialog
import app.overlay.WeightliftingResultDialog
import app.stats.LogCategory
import app.ui.FullScreenProgressDialog
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A function of one nullable value, so any caller that takes `(Any?) -> Unit` can hold it. The
 * arity is fixed for the life of the instance and decides how `p1` is cast. Passing a value of
 * another type fails at the cast with an exception. Because generics are erased, a list holding
 * the wrong element type passes the cast and fails only when an element is read.
 */
class ScoreboardUpdater(val fragment: VideoPlayerFragment, val arity: Int) :
    (Any?) -> Unit {
    /**
     * Runs one branch per call and returns nothing. The outer `when` handles code 0 and the
     * single-scorecard codes, and every other code falls through to the inner `when`, whose final
     * `else` catches any code not listed there.
     */
    override fun invoke(p1: Any?) {
        when (this.arity) {
            // Ignores `p1`. `requireContext()` throws IllegalStateException when the fragment is
            // not attached, so this code, like most branches, must run while the fragment is
            // attached.
            0 -> fragment.requireContext().startService(
                Intent(fragment.requireContext(), SyncOfflineBookmarkService::class.java)
            )
            // A null scorecard does nothing, so the fragment keeps its previous one. Only a change
            // in team identity (code names or logos) rebinds the overlay here, and a change in
            // score alone only replaces the stored object.
            5 -> {
                val o: FootballScorecard? = p1 as FootballScorecard?
                if (o != null) {
                    val incs2 = fragment.footballScorecard
                    // The safe calls compare against null while nothing is stored yet. For
                    // example, with no stored scorecard and an incoming one whose awayCodeName is
                    // non-null, the first comparison is false, so the first scorecard with team
                    // names rebinds a showing overlay.
                    if (!(incs2?.awayCodeName == o.awayCodeName && incs2?.homeCodeName == o.homeCodeName && incs2?.homeLogo == o.homeLogo && incs2?.awayLogo == o.awayLogo)) {
                        val incs3: FootballScoreboardOverlay? = fragment.getFootballScoreboardOverlay()
                        // A hidden or absent overlay is not bound now. It picks up the stored
                        // scorecard later, when code 21 calls `showScorecard`.
                        if (incs3 != null && incs3.showing) {
                            val incs4: FootballScoreboardOverlay? = fragment.getFootballScoreboardOverlay()
                            incs4?.bindScorecard(o)
                        }
                    }
                    // The store must come after the comparison, since that comparison reads the
                    // previous scorecard from this same field.
                    fragment.footballScorecard = o
                }
            }
            // Same pattern as code 5 for the default game scorecard, its overlay and its `showing`
            // flag.
            7 -> {
                val o: DefaultGameScorecard? = p1 as DefaultGameScorecard?
                if (o != null) {
                    val incs2 = fragment.defaultGameScorecard
                    if (!(incs2?.awayCodeName == o.awayCodeName && incs2?.homeCodeName == o.homeCodeName && incs2?.homeLogo == o.homeLogo && incs2?.awayLogo == o.awayLogo)) {
                        val incs3: DefaultGameScoreboardOverlay? = fragment.getDefaultScoreboardOverlay()
                        if (incs3 != null && incs3.showing) {
                            val incs4: DefaultGameScoreboardOverlay? = fragment.getDefaultScoreboardOverlay()
                            incs4?.bindScorecard(o)
                        }
                    }
                    fragment.defaultGameScorecard = o
                }
            }
            // Same pattern for basketball, except that the overlay comes from `getScoreOverlay()`
            // and is tested with `visible`.
            10 -> {
                val o: BasketballScorecard? = p1 as BasketballScorecard?
                if (o != null) {
                    val incs2 = fragment.basketballScorecard
                    if (!(incs2?.awayCodeName == o.awayCodeName && incs2?.homeCodeName == o.homeCodeName && incs2?.homeLogo == o.homeLogo && incs2?.awayLogo == o.awayLogo)) {
                        val jVar: ScoreboardOverlay? = fragment.getScoreOverlay()
                        if (jVar != null && jVar.visible) {
                            val jVar3: ScoreboardOverlay? = fragment.getScoreOverlay()
                            jVar3?.bindScorecard(o)
                        }
                    }
                    fragment.basketballScorecard = o
                }
            }
            // Same pattern for baseball, tested with `isShowing`. The stored scorecard is what
            // code 17 shows later.
            12 -> {
                val o: BaseballScorecard? = p1 as BaseballScorecard?
                if (o != null) {
                    val incs2 = fragment.baseballScorecard
                    if (!(incs2?.awayCodeName == o.awayCodeName && incs2?.homeCodeName == o.homeCodeName && incs2?.homeLogo == o.homeLogo && incs2?.awayLogo == o.awayLogo)) {
                        val d1: BaseballScoreboardOverlay? = fragment.getBaseballScoreboardOverlay()
                        if (d1 != null && d1.isShowing) {
                            val bballScoreboardOverlay3: BaseballScoreboardOverlay? =
                                fragment.getBaseballScoreboardOverlay()
                            bballScoreboardOverlay3?.bindScorecard(o)
                        }
                    }
                    fragment.baseballScorecard = o
                }
            }
            // Same pattern for volleyball, using the volleyball dialog and its `isShowing` flag.
            14 -> {
                val o: VolleyballScorecard? = p1 as VolleyballScorecard?
                if (o != null) {
                    val incs2 = fragment.volleyballScorecard
                    if (!(incs2?.awayCodeName == o.awayCodeName && incs2?.homeCodeName == o.homeCodeName && incs2?.homeLogo == o.homeLogo && incs2?.awayLogo == o.awayLogo)) {
                        val incs3: VolleyballScoreDialog? = fragment.getVolleyballScoreDialog()
                        if (incs3 != null && incs3.isShowing) {
                            val incs4: VolleyballScoreDialog? = fragment.getVolleyballScoreDialog()
                            incs4?.bindScorecard(o)
                        }
                    }
                    fragment.volleyballScorecard = o
                }
            }
            // Same pattern for tennis, but identity is the two player names and player logos
            // rather than team code names.
            16 -> {
                val o: TennisScorecard? = p1 as TennisScorecard?
                if (o != null) {
                    val incs2 = fragment.tennisScorecard
                    if (!(incs2?.awayPlayerName == o.awayPlayerName && incs2?.homePlayerName == o.homePlayerName && incs2?.homePlayerLogo == o.homePlayerLogo && incs2?.awayPlayerLogo == o.awayPlayerLogo)) {
                        val incs3: TennisScoreboardDialog? = fragment.getTennisScoreboardDialog()
                        if (incs3 != null && incs3.visible) {
                            val incs4: TennisScoreboardDialog? = fragment.getTennisScoreboardDialog()
                            incs4?.bindScorecard(o)
                        }
                    }
                    fragment.tennisScorecard = o
                }
            }
            else -> when (this.arity) {
                // Receives the full snip list. The cast needs a non-null list. An empty list
                // changes nothing at all, not even `snipsItems`, while a non-empty list with no
                // snips for this game ends the screen.
                1 -> {
                    val snips = p1 as List<SnipsItem>
                    if (snips.isNotEmpty()) {
                        // This only makes sure the field is non-null; this branch does not read or
                        // fill it further.
                        if (fragment.contentDurations == null) {
                            fragment.contentDurations = ArrayList()
                        }
                        val resultSnips: MutableList<SnipsItem> = fragment.snipsItems
                        // snipsItems is cleared and refilled in place, so anyone holding the same
                        // list sees the new content. Only snips of the current game are kept,
                        // sorted with SortComparator(14).
                        resultSnips.clear()
                        // Keeps only snips whose gameId equals the fragment's gameId, so other
                        // games' snips never reach the player.
                        val incs2: MutableList<SnipsItem> = ArrayList()
                        for (item in snips) {
                            if (item.gameId == fragment.gameId) {
                                incs2.add(item)
                            }
                        }
                        resultSnips.addAll(
                            incs2.sortedWith(SortComparator(14)).toList()
                        )
                        // From here on, at least one snip of the current game exists. Otherwise
                        // the else branch below leaves the screen.
                        if (resultSnips.isNotEmpty()) {
                            val lastBookmarkPosition: Int = fragment.lastBookmarkPosition
                            // Camera to play: last bookmarked one, then the game's own, then the current or first one with a URL
                            val calculatedCameraId: Int? =
                                if (lastBookmarkPosition != -1 && resultSnips.any { snip -> snip.uniqueId == fragment.lastBookmarkPosition }) {
                                    fragment.lastBookmarkPosition
                                } else if (resultSnips.any { snip -> snip.uniqueId == fragment.gameItem?.uniqueId }) {
                                    // The found snip's uniqueId equals the one searched for, so
                                    // this yields gameItem's uniqueId.
                                    resultSnips.first { snip -> snip.uniqueId == fragment.gameItem?.uniqueId }.uniqueId
                                } else {
                                    // -1 means no camera has been chosen yet. For example, with
                                    // snips [uniqueId 3, no URL] and [uniqueId 5, URL], the first
                                    // one with a URL gives 5. If no snip has a URL, or that snip's
                                    // uniqueId is null, the result stays -1.
                                    val camId: Int = fragment.currentCameraId
                                    if (camId == -1) {
                                        var result: Int = -1
                                        val firstWithUrl: SnipsItem? =
                                            resultSnips.firstOrNull { element -> element.actualUrl != null }
                                        if (firstWithUrl != null) {
                                            val uniqueId: Int? = firstWithUrl.uniqueId
                                            if (uniqueId != null) {
                                                result = uniqueId
                                            }
                                        }
                                        result
                                    } else {
                                        camId
                                    }
                                }
                            val msg: String =
                                "onCreateView: unique id to use = " + calculatedCameraId.toString() + ", current camera id = " + fragment.currentCameraId
                            val logTag: String? = fragment.logTag
                            Log.d(logTag, msg)
                            // Each snip with a URL is considered, but only URLs not yet known get
                            // added, so repeated calls with the same list add nothing new.
                            for (snip in resultSnips) {
                                if (snip.actualUrl != null) {
                                    Log.d(logTag, "onCreateView: found url = " + snip.actualUrl)
                                    // This is rebuilt for every snip from `originalStreamUrls`, so
                                    // URLs added earlier in this same loop count as known too.
                                    // Only the last path segment is compared: with "a/cam1.m3u8"
                                    // stored, a snip URL "b/cam1.m3u8" counts as a duplicate and
                                    // is skipped.
                                    val allStreams: MutableList<String> = ArrayList()
                                    for (streamUrl in fragment.originalStreamUrls) {
                                        allStreams.add(
                                            streamUrl.substringAfterLast("/")
                                        )
                                    }
                                    val snipUrl: String? = snip.actualUrl
                                    // `actualUrl` was checked to be non-null just above, so the
                                    // null arm is not taken in practice.
                                    if (!allStreams.contains(
                                            if (snipUrl != null) snipUrl.substringAfterLast("/") else null
                                        )
                                    ) {
                                        Log.d(
                                            logTag,
                                            "onCreateView: adding found url = " + snip.actualUrl
                                        )
                                        val foundUrl: String? = snip.actualUrl
                                        if (foundUrl != null) {
                                            val incs3 = fragment.gameItem
                                            // Uses the low-quality copy only when the game's
                                            // isLiveBroadcasting is 2, the snip's
                                            // lowQualityUploaded is 1, and the path does not
                                            // already start with "lowQuality/". For example,
                                            // "games/12/cam3.mp4" becomes
                                            // "games/12/lowQuality/cam3.mp4". The last segment is
                                            // unchanged, so the duplicate check above still
                                            // matches it on later calls.
                                            val actualUrl: String = if (incs3?.isLiveBroadcasting == 2 && snip.lowQualityUploaded == 1 && !foundUrl.startsWith("lowQuality/", false)
                                            ) {
                                                foundUrl.substringBeforeLast("/") + "/lowQuality/" + foundUrl.substringAfterLast("/")
                                            } else {
                                                foundUrl
                                            }
                                            // Every new URL is recorded here, whatever its camera,
                                            // and only URLs of the current camera go into
                                            // `streamUrls` below.
                                            fragment.originalStreamUrls.add(actualUrl)
                                            val currentCameraId: Int = fragment.currentCameraId
                                            // With no camera chosen yet, the first snip reaching
                                            // this point claims the camera. This does not consult
                                            // the calculated camera id worked out above.
                                            if (currentCameraId == -1) {
                                                val incs4: Int? = snip.uniqueId
                                                // A null uniqueId stores -1, so the next snip with a
                                                // new URL can still claim the camera.
                                                fragment.currentCameraId = incs4 ?: -1
                                                fragment.streamUrls.add(actualUrl)
                                                VideoPlayerFragment.addClipDuration(
                                                    fragment,
                                                    snip,
                                                    actualUrl
                                                )
                                            } else {
                                                val incs5: Int? = snip.uniqueId
                                                // Once a camera is chosen, only snips of that camera
                                                // add a stream and a clip duration. Other cameras'
                                                // URLs stay only in `originalStreamUrls`.
                                                if (incs5 != null && currentCameraId == incs5) {
                                                    fragment.streamUrls.add(actualUrl)
                                                    VideoPlayerFragment.addClipDuration(
                                                        fragment,
                                                        snip,
                                                        actualUrl
                                                    )
                                                }
                                            }
                                            Log.d(
                                                logTag,
                                                "onCreateView: live content durations = " + fragment.clipDurations.size
                                            )
                                            val player = fragment.player
                                            // With no player yet, nothing below runs for this
                                            // snip. The player is created after the loop and reads
                                            // the collected `streamUrls` through `initPlayer`.
                                            if (player != null) {
                                                // Saves the current item index and position before
                                                // any new media is appended, and marks the view as
                                                // fullscreen.
                                                fragment.selectedStreamIndex = player.currentMediaItemIndex
                                                fragment.lastSeekTime = fragment.player?.currentPosition ?: 0L
                                                fragment.isFullscreen = true
                                                Log.d(
                                                    logTag,
                                                    "onCreateView: current camera id " + fragment.currentCameraId + ", unique id to use = " + snip.uniqueId.toString() + " snip unique id = " + snip.uniqueId.toString()
                                                )
                                                // Only the snip of the calculated camera pushes
                                                // media into the running player. This holds whether
                                                // or not its URL was added to `streamUrls` above.
                                                if (calculatedCameraId == snip.uniqueId) {
                                                    // Skips a blank URL and the literal text "null",
                                                    // which can come from joining a null value into a
                                                    // string.
                                                    if (actualUrl.isNotEmpty() && actualUrl != "null") {
                                                        // The media is added on a new coroutine on the main
                                                        // dispatcher, so this call returns at once and the
                                                        // log below only records that the task was launched.
                                                        CoroutineScope(Dispatchers.Main).launch(
                                                            block = MediaSourceAdder(fragment, actualUrl, null) as suspend CoroutineScope.() -> Unit
                                                        )
                                                        Log.d(
                                                            logTag,
                                                            "addMediaToPlayer: new media added to player"
                                                        )
                                                    }

                                                    val i = fragment.cameraAdapter?.selectedUniqueId
                                                    val iQ2 = snip.uniqueId
                                                    // The adapter is rebound only when its selection
                                                    // differs, because `notifyDataSetChanged` redraws
                                                    // every row. A null uniqueId is stored as -1.
                                                    if (i != iQ2) {
                                                        fragment.cameraAdapter?.apply {
                                                            val incs7: Int? = snip.uniqueId
                                                            selectedUniqueId = incs7 ?: -1
                                                            notifyDataSetChanged()
                                                        }
                                                    }
                                                    Log.d(
                                                        logTag,
                                                        "onCreateView: adding media to player = " + snip.actualUrl + ", id = " + snip.id
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Looks for the session of the camera in use after the loop, which may
                            // have just set `currentCameraId`.
                            var o: SessionItem? = null
                            for (session in fragment.sessionItems) {
                                val uniqueId2: Int? = session.uniqueId
                                val camId2: Int = fragment.currentCameraId
                                if (uniqueId2 != null && uniqueId2 == camId2) {
                                    o = session
                                    break
                                }
                            }
                            val sessionItem: SessionItem? = o
                            // With no matching session, no missed snips are inserted. A session
                            // with a null id passes 0 instead.
                            if (sessionItem != null) {
                                val requireContext = fragment.requireContext()
                                Utils.insertMissedSnips(
                                    requireContext,
                                    fragment.gameId,
                                    sessionItem.id ?: 0
                                )
                            }
                            // Counts the current camera's snips. A camera id of -1 matches no
                            // snip, because uniqueId is an Int? and -1 is never null.
                            val cameraSnips: MutableList<SnipsItem> = ArrayList()
                            for (snip in resultSnips) {
                                val uniqueId3: Int? = snip.uniqueId
                                val currentCameraId: Int = fragment.currentCameraId
                                if (uniqueId3 == currentCameraId) {
                                    cameraSnips.add(snip)
                                }
                            }
                            // The stored value is one less than the count: 3 snips give 2, and
                            // none give -1.
                            fragment.gameType = cameraSnips.size - 1
                            // The player is built and session info loaded only on the first call.
                            // Later calls feed an existing player through `MediaSourceAdder`
                            // instead.
                            if (fragment.player == null) {
                                fragment.initPlayer()
                                fragment.loadSessionInfo()
                            }
                        } else {
                            // No snip of this game is left, so the user is told and the screen is
                            // popped off the back stack.
                            showToastAsync(
                                fragment.requireContext(),
                                "No live streams available",
                                false
                            )
                            fragment.requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }
                2 -> {
                    // Keeps the whiteboards of the current game, sorted with SortComparator(15).
                    val whiteboards: MutableList<WhiteboardItem> = ArrayList()
                    // The cast needs a non-null list. Only whiteboards of the current game are
                    // kept, and the result goes no further than the log below.
                    for (item in p1 as List<WhiteboardItem>) {
                        if (item.gameId == fragment.gameId) {
                            whiteboards.add(item)
                        }
                    }
                    val sortedWhiteboards = whiteboards.sortedWith(SortComparator(15)).toList()
                    Log.d(fragment.logTag, "onResume: games wb = " + sortedWhiteboards.size)
                }
                3 -> {
                    // Null or empty input does nothing. Only the first element's statStatus is
                    // read, and a null status also does nothing.
                    val stats = p1 as List<ListStatHomeAndAwayTeamsData>?
                    if (!stats.isNullOrEmpty()) {
                        val statStatus: Int? = stats.first().statStatus?.toInt()
                        if (statStatus != null) {
                            val drawable: Drawable?
                            if (statStatus == 2) {
                                // Status 2 stops periodic refresh: the timer is cancelled, purged
                                // of its tasks and dropped, so a later non-2 status can schedule a
                                // new one.
                                fragment.refreshTimer?.cancel()
                                fragment.refreshTimer?.purge()
                                fragment.refreshTimer = null
                            } else if (fragment.refreshTimer == null) {
                                fragment.schedulePeriodicRefresh(fragment.gameId)
                            }
                            // `!!` throws when the view binding is gone, so this branch needs the
                            // fragment's view to be alive.
                            val binding = fragment.binding!!
                            // Status 1 selects the yellow icon, 2 the green one, and any other
                            // value, for example 0 or 3, the plain stats icon.
                            if (statStatus == 1) {
                                val incs3 = fragment.resources
                                // `context` may be null here, and then the drawable is loaded with
                                // a null theme.
                                val requireContext2 = fragment.context
                                drawable = ResourcesCompat.getDrawable(
                                    incs3,
                                    R.drawable.stats_yellow,
                                    requireContext2?.theme
                                )
                            } else if (statStatus != 2) {
                                val incs4 = fragment.resources
                                val requireContext2 = fragment.context
                                drawable = ResourcesCompat.getDrawable(
                                    incs4,
                                    R.drawable.stats,
                                    requireContext2?.theme
                                )
                            } else {
                                val incs5 = fragment.resources
                                val requireContext2 = fragment.context
                                drawable = ResourcesCompat.getDrawable(
                                    incs5,
                                    R.drawable.stats_green,
                                    requireContext2?.theme
                                )
                            }
                            binding.statsIcon.setImageDrawable(drawable)
                        }
                    }
                }
                4 -> {
                    // The list is cleared before the null check, so null input empties it and
                    // leaves the overlay alone. Non-empty input refills it, toggles the football
                    // overlay and logs the new size through `AppHelpers.registerCallback`.
                    val scorecards = p1 as List<FootballScorecard>?
                    fragment.getMySnipsList().clear()
                    if (scorecards != null) {
                        fragment.getMySnipsList().addAll(scorecards)
                    }
                    if (!scorecards.isNullOrEmpty()) {
                        fragment.toggleFootballOverlay()
                        val context = fragment.requireContext()
                        AppHelpers.registerCallback(
                            "showFootballScorecardUi called for scorecard size = ",
                            fragment.getMySnipsList().size,
                            context,
                            "FragmentVideoPlayerNew: setScoreboardObservers",
                            LogCategory.DEBUG
                        )
                    }
                }
                6 -> {
                    // Same replace-then-toggle pattern for default game scorecards, using
                    // `getSnipList()` and the default overlay.
                    val scorecards = p1 as List<DefaultGameScorecard>?
                    fragment.getSnipList().clear()
                    if (scorecards != null) {
                        fragment.getSnipList().addAll(scorecards)
                    }
                    if (!scorecards.isNullOrEmpty()) {
                        fragment.toggleDefaultOverlay()
                        val context = fragment.requireContext()
                        AppHelpers.registerCallback(
                            "showDefaultScorecardUi called for scorecard size = ",
                            fragment.getSnipList().size,
                            context,
                            "FragmentVideoPlayerNew: setScoreboardObservers",
                            LogCategory.DEBUG
                        )
                    }
                }
                8 -> {
                    // Same pattern for weightlifting players, using `getPlayerList()` and the
                    // result overlay.
                    val players = p1 as List<WeightliftingScorecardItem>?
                    fragment.getPlayerList().clear()
                    if (players != null) {
                        fragment.getPlayerList().addAll(players)
                    }
                    if (!players.isNullOrEmpty()) {
                        fragment.toggleResultOverlay()
                        val context = fragment.requireContext()
                        AppHelpers.registerCallback(
                            "showWeightliftingScorecardUi called for scorecard size = ",
                            fragment.getPlayerList().size,
                            context,
                            "FragmentVideoPlayerNew: setScoreboardObservers",
                            LogCategory.DEBUG
                        )
                    }
                }
                9 -> {
                    // Same pattern for basketball scorecards, using `getPlayersList()` and the
                    // basketball overlay.
                    val scorecards = p1 as List<BasketballScorecard>?
                    fragment.getPlayersList().clear()
                    if (scorecards != null) {
                        fragment.getPlayersList().addAll(scorecards)
                    }
                    if (!scorecards.isNullOrEmpty()) {
                        fragment.toggleBasketballOverlay()
                        val context = fragment.requireContext()
                        AppHelpers.registerCallback(
                            "showBasketballScorecardUi called for scorecard size = ",
                            fragment.getPlayersList().size,
                            context,
                            "FragmentVideoPlayerNew: setScoreboardObservers",
                            LogCategory.DEBUG
                        )
                    }
                }
                11 -> {
                    // Same pattern for baseball, except that it calls `checkOverlayPermission()`
                    // instead of a toggle method.
                    val scorecards = p1 as List<BaseballScorecard>?
                    fragment.getTeamsList().clear()
                    if (scorecards != null) {
                        fragment.getTeamsList().addAll(scorecards)
                    }
                    if (!scorecards.isNullOrEmpty()) {
                        fragment.checkOverlayPermission()
                        val context = fragment.requireContext()
                        AppHelpers.registerCallback(
                            "showBaseballScorecardUi called for scorecard size = ",
                            fragment.getTeamsList().size,
                            context,
                            "FragmentVideoPlayerNew: setScoreboardObservers",
                            LogCategory.DEBUG
                        )
                    }
                }
                13 -> {
                    // Same pattern for volleyball scorecards, using `getTeamList()`.
                    val scorecards = p1 as List<VolleyballScorecard>?
                    fragment.getTeamList().clear()
                    if (scorecards != null) {
                        fragment.getTeamList().addAll(scorecards)
                    }
                    if (!scorecards.isNullOrEmpty()) {
                        fragment.toggleVolleyballOverlay()
                        val context = fragment.requireContext()
                        AppHelpers.registerCallback(
                            "showVolleyballScorecardUi called for scorecard size = ",
                            fragment.getTeamList().size,
                            context,
                            "FragmentVideoPlayerNew: setScoreboardObservers",
                            LogCategory.DEBUG
                        )
                    }
                }
                15 -> {
                    // Same pattern for tennis scorecards, using `getTagList()`.
                    val scorecards = p1 as List<TennisScorecard>?
                    fragment.getTagList().clear()
                    if (scorecards != null) {
                        fragment.getTagList().addAll(scorecards)
                    }
                    if (!scorecards.isNullOrEmpty()) {
                        fragment.toggleTennisOverlay()
                        val context = fragment.requireContext()
                        AppHelpers.registerCallback(
                            "showTennisScorecardUi called for scorecard size = ",
                            fragment.getTagList().size,
                            context,
                            "FragmentVideoPlayerNew: setScoreboardObservers",
                            LogCategory.DEBUG
                        )
                    }
                }
                17 -> {
                    // Without permission to draw over other apps, the branch stops after a toast
                    // and opens the settings screen, so the overlay code below only runs once
                    // permission exists. The same gate opens the other overlay branches.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val baseballOverlay: BaseballScoreboardOverlay? = fragment.getBaseballScoreboardOverlay()
                    // A showing overlay only gets the latest score. A hidden one is shown with the
                    // scorecard stored by code 12, and with none stored nothing happens.
                    if (baseballOverlay != null && baseballOverlay.isShowing) {
                        fragment.getBaseballScoreboardOverlay()
                        val baseballOverlay3: BaseballScoreboardOverlay? = fragment.getBaseballScoreboardOverlay()
                        baseballOverlay3?.updateScore(fragment.baseballScore)
                        return
                    } else {
                        val scorecard: BaseballScorecard? = fragment.baseballScorecard
                        if (scorecard != null) {
                            val baseballOverlay4: BaseballScoreboardOverlay? =
                                fragment.getBaseballScoreboardOverlay()
                            baseballOverlay4?.showScorecard(scorecard)
                            return
                        }
                        return
                    }
                }
                18 -> {
                    // Basketball version of the same gate, followed by showing or updating the
                    // overlay.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val jVar4: ScoreboardOverlay? = fragment.getScoreOverlay()
                    // This uses `visible`, then `basketballScore` for updates and the scorecard
                    // stored by code 10 for first display.
                    if (jVar4 != null && jVar4.visible) {
                        fragment.getScoreOverlay()
                        val jVar5: ScoreboardOverlay? = fragment.getScoreOverlay()
                        jVar5?.updateScore(fragment.basketballScore)
                        return
                    } else {
                        val scorecard: BasketballScorecard? = fragment.basketballScorecard
                        if (scorecard != null) {
                            val jVar6: ScoreboardOverlay? = fragment.getScoreOverlay()
                            jVar6?.showScorecard(scorecard)
                            return
                        }
                        return
                    }
                }
                19 -> {
                    // After the permission gate, this branch opens the stat report dialog and
                    // requests its data at once, so the dialog is on screen while the request
                    // runs.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val statReportDialog = fragment.getStatReportDialog()
                    if (statReportDialog != null) {
                        // The object overrides nothing, so the dialog gets only the interface's
                        // own defaults.
                        statReportDialog.callback = object : DialogCallback {}
                    }
                    // The getter is called again here, with no null check.
                    fragment.getStatReportDialog().show()
                    val apiInterface: ApiInterface = RetrofitInstance
                        .getRetrofitInstance(fragment.requireActivity())
                        .create(ApiInterface::class.java)
                    val gameIdText = fragment.gameId.toString()
                    // Both ids go through Utils.encryptWithPublicKey before the request. The response is
                    // handled by ApiCallback with code 2.
                    val encodedGameId = Utils.encryptWithPublicKey(fragment.requireContext(), gameIdText)
                    // A missing preference store or missing "user_id" key both give 0, so the
                    // request is then sent with "0" as the user id.
                    val reportIdText = (fragment.getPreferences()?.getInt("user_id", 0) ?: 0).toString()
                    // `enqueue` runs the request asynchronously and returns at once, and the
                    // result arrives later through the callback.
                    apiInterface.getStatReport(
                        encodedGameId,
                        Utils.encryptWithPublicKey(fragment.requireContext(), reportIdText)
                    ).enqueue(ApiResponseCallback(fragment, 2) as retrofit2.Callback<com.garlato.snipbackai.data.BasketballStatReportResponse>)
                }
                20 -> {
                    // Default-game version of the gate and of the show-or-update step.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val defaultGameOverlay: DefaultGameScoreboardOverlay? =
                        fragment.getDefaultScoreboardOverlay()
                    // A showing overlay gets `defaultGameScore`. Otherwise the scorecard stored by
                    // code 7 is shown, if any.
                    if (defaultGameOverlay != null && defaultGameOverlay.showing) {
                        fragment.getDefaultScoreboardOverlay()
                        val defaultGameOverlay3: DefaultGameScoreboardOverlay? =
                            fragment.getDefaultScoreboardOverlay()
                        defaultGameOverlay3?.updateScore(fragment.defaultGameScore)
                        return
                    } else {
                        val scorecard: DefaultGameScorecard? = fragment.defaultGameScorecard
                        if (scorecard != null) {
                            val defaultGameOverlay4: DefaultGameScoreboardOverlay? =
                                fragment.getDefaultScoreboardOverlay()
                            defaultGameOverlay4?.showScorecard(scorecard)
                            return
                        }
                        return
                    }

                }
                21 -> {
                    // Football version of the gate and of the show-or-update step.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val footballOverlay: FootballScoreboardOverlay? =
                        fragment.getFootballScoreboardOverlay()
                    // A showing overlay gets `footballScore`. Otherwise the scorecard stored by
                    // code 5 is shown, if any.
                    if (footballOverlay != null && footballOverlay.showing) {
                        fragment.getFootballScoreboardOverlay()
                        val footballOverlay3: FootballScoreboardOverlay? =
                            fragment.getFootballScoreboardOverlay()
                        footballOverlay3?.updateScore(fragment.footballScore)
                        return
                    } else {
                        val scorecard: FootballScorecard? = fragment.footballScorecard
                        if (scorecard != null) {
                            val footballOverlay4: FootballScoreboardOverlay? =
                                fragment.getFootballScoreboardOverlay()
                            footballOverlay4?.showScorecard(scorecard)
                            return
                        }
                        return
                    }

                }
                22 -> {
                    // The progress dialog is created once and then reused on every later call.
                    // This branch has no permission gate.
                    if (fragment.dialog == null) {
                        fragment.dialog =
                            FullScreenProgressDialog(fragment.requireActivity())
                    }
                    // The cast throws if `dialog` already holds some other type.
                    val progressDialog = fragment.dialog!! as FullScreenProgressDialog
                    progressDialog.setMessage("Please wait...")
                    // Not cancelable, so back presses or outside taps do not close it, and other
                    // code has to dismiss it.
                    progressDialog.setCancelable(false)
                    fragment.dialog!!.show()
                }
                23 -> {
                    // Tennis version of the gate and of the show-or-update step.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val tennisScoreboard: TennisScoreboardDialog? = fragment.getTennisScoreboardDialog()
                    // This uses `visible`, then `tennisScore` for updates and the scorecard stored
                    // by code 16 for first display.
                    if (tennisScoreboard != null && tennisScoreboard.visible) {
                        fragment.getTennisScoreboardDialog()
                        val tennisScoreboard3: TennisScoreboardDialog? =
                            fragment.getTennisScoreboardDialog()
                        tennisScoreboard3?.updateScore(fragment.tennisScore)
                        return
                    } else {
                        val scorecard: TennisScorecard? = fragment.tennisScorecard
                        if (scorecard != null) {
                            val tennisScoreboard4: TennisScoreboardDialog? =
                                fragment.getTennisScoreboardDialog()
                            tennisScoreboard4?.showScorecard(scorecard)
                            return
                        }
                        return
                    }

                }
                24 -> {
                    // Volleyball version of the gate and of the show-or-update step.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val volleyDialog: VolleyballScoreDialog? = fragment.getVolleyballScoreDialog()
                    // A showing dialog gets `volleyballScore`. Otherwise the scorecard stored by
                    // code 14 is shown, if any.
                    if (volleyDialog != null && volleyDialog.isShowing) {
                        fragment.getVolleyballScoreDialog()
                        val volleyDialog3: VolleyballScoreDialog? =
                            fragment.getVolleyballScoreDialog()
                        volleyDialog3?.updateScore(fragment.volleyballScore)
                        return
                    } else {
                        val scorecard: VolleyballScorecard? = fragment.volleyballScorecard
                        if (scorecard != null) {
                            val volleyDialog4: VolleyballScoreDialog? =
                                fragment.getVolleyballScoreDialog()
                            volleyDialog4?.showScorecard(scorecard)
                            return
                        }
                        return
                    }

                }
                else -> {
                    // Every code not matched above lands here, including values above 24 and
                    // negative ones, and is handled as weightlifting after the same permission
                    // gate.
                    if (!canDrawOverlays(fragment.requireActivity())) {
                        showToastAsync(
                            fragment.requireContext(),
                            "Please grant all permissions",
                            false
                        )
                        VideoPlayerFragment.openOverlayPermissionSettings(fragment)
                        return
                    }
                    val iVar: WeightliftingResultDialog? = fragment.getWeightliftingResultDialog()
                    // When the result dialog is showing, the fragment's playback state is
                    // refreshed instead of updating the dialog. Otherwise the stored weightlifting
                    // scorecard is passed to `showItem` without a null check of its own.
                    if (iVar != null && iVar.isShowing) {
                        fragment.refreshPlaybackState()
                        return
                    } else {
                        val iVar2: WeightliftingResultDialog? = fragment.getWeightliftingResultDialog()
                        iVar2?.showItem(fragment.weightliftingScorecard)
                        return
                    }
                }
            }
        }
    }

}

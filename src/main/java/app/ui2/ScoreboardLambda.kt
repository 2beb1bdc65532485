/*
 * Routes one callback object across many mode values: the constructor fixes a mode and a
 * VideoPlayerFragment2, and each invoke casts its argument to the type that mode expects and
 * updates the fragment's lists, scorecards, player and overlays. Mode 0 turns SnipsItem lists into
 * stream URLs, picks a camera, queues media and creates the player when none exists. Modes 2 to 15
 * handle stat status, score lists and scorecards. Any other mode treats the argument as a Context
 * and continues in syncScorecardWithContext, which shows or refreshes an overlay after checking
 * overlay permission. All state lives on the fragment, so instances built on the same fragment
 * share it.
 */
package app.ui2

import android.content.Context
import android.util.Log
import androidx.media3.common.MediaItem
import app.download2.canDrawOverlays
import app.download2.showToastAsync
import app.stats.LogCategory
import app.ui.FullScreenProgressDialog
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mode is never reassigned, so one instance always takes the same branch on every call; the arity
 * of 1 matches Function1, so the instance can be passed wherever a one-argument function returning
 * Unit is accepted.
 */
class ScoreboardLambda(
    val fragment: VideoPlayerFragment2,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * p1 is cast without checks in every branch, so a value of the wrong type for the mode throws.
     * Generic casts only check List at runtime; a wrong element type fails later, when an element
     * is first read. The nullable casts in modes 3 to 15 accept null, while the non-null casts in
     * modes 0 and 1 and the Context cast below throw on null.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Elements are read as SnipsItem only at the filter below, so a list of another
                // element type fails there rather than at this cast.
                val framesList = (p1 as List<SnipsItem>)
                // An empty list changes nothing: homeTeamList keeps its old contents and the
                // no-stream exit below is not reached.
                if (framesList.isNotEmpty()) {
                    // The list is created only when missing; an existing one is kept as it is, not
                    // cleared.
                    if (fragment.contentDurations == null) {
                        fragment.contentDurations = ArrayList()
                    }
                    
                    // Clear existing list and add new items
                    fragment.homeTeamList.clear()
                    // Keeps items of the current game, orders them with SortComparator(14) and
                    // drops duplicates by equals. distinct keeps the first occurrence, so the
                    // sorted order survives. Example: three items, one from another game and two
                    // equal, leave one item.
                    fragment.homeTeamList.addAll(
                        framesList
                            .filter { it.gameId == fragment.gameId }
                            .sortedWith(SortComparator(14))
                            .distinct()
                    )

                    // Empty here means every item belonged to another game; the else branch then
                    // leaves the screen.
                    if (fragment.homeTeamList.isNotEmpty()) {
                        // Camera choice in priority order: the launch id if set and present in the
                        // list, then the game's own uniqueId if present, then the current camera
                        // even when absent from the list, else the first item. Example:
                        // launchWithView -1, game uniqueId 7 not in the list, currentCameraId 3
                        // gives 3.
                        var uniqueIdToUse = if (fragment.launchWithView != -1 && fragment.homeTeamList.any { it.uniqueId == fragment.launchWithView }) {
                            fragment.launchWithView
                        } else if (fragment.homeTeamList.any { it.uniqueId == fragment.game?.uniqueId }) {
                            fragment.homeTeamList.first { it.uniqueId == fragment.game?.uniqueId }.uniqueId
                        } else if (fragment.currentCameraId != -1) {
                            fragment.currentCameraId
                        } else {
                            fragment.homeTeamList.first().uniqueId
                        }
                        Log.d(fragment.logTag, "onCreateView: unique id to use = $uniqueIdToUse, current camera id = ${fragment.currentCameraId}")
                        // Each item whose file name is not yet known is handled once; items
                        // already recorded by an earlier emission are skipped, so repeated
                        // emissions do not queue the same media again.
                        fragment.homeTeamList.forEach { snipsItem ->
                            Log.d(fragment.logTag, "onCreateView: found url = ${snipsItem.actualUrl}")

                            // Matching uses only the text after the last slash, so two URLs in
                            // different folders with the same file name count as one. The
                            // low-quality rewrite keeps the file name, so a rewritten entry still
                            // matches its source. A null actualUrl never matches the list of
                            // strings, and the let below then skips that item.
                            if (!fragment.originalStreamUrls.map { it.substringAfterLast("/")   }.contains(snipsItem.actualUrl?.substringAfterLast("/"))) {
                                Log.d(fragment.logTag, "onCreateView: adding found url = ${snipsItem.actualUrl}")
                                snipsItem.actualUrl?.let { url ->
                                    var urlToUse = url
                                    // With isLiveBroadcasting 2 and a low-quality upload, the file
                                    // is taken from a lowQuality folder beside the original.
                                    // Example: host/game/a.mp4 becomes host/game/lowQuality/a.mp4;
                                    // a URL already containing lowQuality/ is left as is, so the
                                    // folder is never inserted twice.
                                    if (fragment.game?.isLiveBroadcasting == 2 && snipsItem.lowQualityUploaded == 1 && !url.contains("lowQuality/")) {
                                        urlToUse = "${url.substringBeforeLast("/")}/lowQuality/${url.substringAfterLast("/")}"
                                        fragment.originalStreamUrls.add(urlToUse)
                                    } else {
                                        fragment.originalStreamUrls.add(urlToUse)
                                    }
                                    // Initialize current camera id only once if not set, using the first available url
                                    if (fragment.currentCameraId == -1 && snipsItem.uniqueId == uniqueIdToUse) {
                                        // Only the first item matching uniqueIdToUse claims the
                                        // camera; after that currentCameraId is no longer -1 and
                                        // later items go through the else branch. A null uniqueId
                                        // leaves it at -1.
                                        fragment.currentCameraId = snipsItem.uniqueId ?: -1
                                        fragment.streamUrls.add(urlToUse)
                                        fragment.addSnipDuration(snipsItem, urlToUse)
                                    } else {
                                        // streamUrls collects URLs of the current camera only;
                                        // items of other cameras are recorded in
                                        // originalStreamUrls but are not passed to
                                        // addSnipDuration.
                                        if (snipsItem.uniqueId == fragment.currentCameraId) {
                                            fragment.streamUrls.add(urlToUse)
                                            fragment.addSnipDuration(snipsItem, urlToUse)
                                        }
                                    }
                                    Log.d(fragment.logTag, "onCreateView: live content durations = ${fragment.durationsMs.size}")
                                    // Runs only while a player exists. On the first emission the
                                    // player is usually null, so nothing is queued here and the
                                    // player is created after the loop instead.
                                    fragment.player?.let {
                                        // Index, position and isDragging are recorded for every
                                        // new item, including items of other cameras, before the
                                        // camera check below.
                                        fragment.currentIndex = it.currentMediaItemIndex
                                        fragment.lastPositionMs = fragment.player?.currentPosition ?: 0L
                                        fragment.isDragging = true

                                        Log.d(fragment.logTag, "onCreateView: current camera id ${fragment.currentCameraId}, unique id to use = ${snipsItem.uniqueId} snip unique id = ${snipsItem.uniqueId}")
                                        // Only items of the camera chosen by the priority rule
                                        // above are queued on the player and selected in the
                                        // adapter.
                                        if (uniqueIdToUse == snipsItem.uniqueId) {
                                            // Add media to player
                                            if (urlToUse.isNotEmpty() && urlToUse != "null") {
                                                // addMediaItem is posted to the main dispatcher, so
                                                // when invoke itself runs on the main thread the
                                                // item is added after invoke returns and the log
                                                // below prints first. The player is read again
                                                // inside the coroutine, so if it was cleared in
                                                // between nothing is added.
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    fragment.player?.addMediaItem(MediaItem.fromUri(urlToUse))
                                                }
                                                Log.d(fragment.logTag, "addMediaToPlayer: new media $urlToUse added to player")
                                            }
                                            // The adapter is notified only when the selection
                                            // actually changes, so several items of the same
                                            // camera do not cause repeated full rebinds.
                                            if (fragment.adapter?.selectedUniqueId != snipsItem.uniqueId) {
                                                fragment.adapter?.selectedUniqueId = snipsItem.uniqueId?:-1
                                                fragment.adapter?.notifyDataSetChanged()
                                            }
                                            Log.d(fragment.logTag, "onCreateView: adding media to player = ${snipsItem.actualUrl}, id = ${snipsItem.id}")
                                        }
                                    }
                                }
                            }
                        }
                        // The current camera is looked up in sessionItems, not homeTeamList; with
                        // no match no missed snips are inserted, and a null id is passed as 0.
                        val matchingSnip = fragment.sessionItems.firstOrNull { it.uniqueId == fragment.currentCameraId }
                        matchingSnip?.let { snip ->
                            Utils.insertMissedSnips(
                                fragment.requireContext(),
                                fragment.gameId,
                                snip.id ?: 0
                            )
                        }
                        // pendingIndex is the last index within the current camera's own items.
                        // Example: three items of camera 3 give 2; no items give -1.
                        fragment.pendingIndex = fragment.homeTeamList.filter { it.uniqueId == fragment.currentCameraId }.size - 1
                        // Initialize player if it doesn't exist
                        if (fragment.player == null) {
                            // Creation comes after the loop, so streamUrls already holds the
                            // current camera's URLs when initializePlayer runs; getSessionInfo is
                            // called only together with it.
                            fragment.initializePlayer()
                            fragment.getSessionInfo()
                        }
                    } else {
                        // NO STREAM CASE
                        showToastAsync(fragment.requireContext(), "No live streams available", false)
                        // The screen is popped right after the toast is requested, so a game with
                        // no matching items closes the player.
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }

            1 -> {
                (p1 as List<WhiteboardItem>)
                    .filter { it.gameId == fragment.gameId }
                    .sortedWith(SortComparator(15))
                    .distinct()
            }

            2 -> {
                // Only the first element's statStatus is read; a null list, an empty list or a
                // null status leaves the timer unchanged.
                if (p1 != null && (p1 as List<*>).isNotEmpty()) {
                    val firstElement = p1.first() as ListStatHomeAndAwayTeamsData

                    firstElement.statStatus?.let {
                        // Status 2 cancels the timer, purges its cancelled tasks and clears the
                        // field; any other status starts a timer only when none exists, so
                        // repeated emissions never stack timers.
                        if (it == 2) {
                            fragment.refreshTimer?.cancel()
                            fragment.refreshTimer?.purge()
                            fragment.refreshTimer = null
                        } else if (fragment.refreshTimer == null) {
                            fragment.startRefreshTimer(fragment.gameId)
                        }
                    }
                }
            }

            // Score-list branches 3, 5, 7, 8, 10, 12 and 14 share one pattern: clear the
            // fragment's list, copy the new one in, and only for a non-empty list call the
            // matching UI method and log the size. A null or empty list clears the stored list
            // without touching the UI.
            3 -> {
                val list = p1 as List<FootballScore>?
                fragment.playerItems.clear()
                if (list != null) {
                    fragment.playerItems.addAll(list)
                }
                // The logged size is read after the copy, so it always equals list.size.
                if (!list.isNullOrEmpty()) {
                    fragment.toggleFootballScorecard()
                    AppHelpers.registerCallback(
                        "showFootballScorecardUi called for scorecard size = ",
                        fragment.playerItems.size,
                        fragment.requireContext(),
                        "FragmentPortraitVideoPlayer: setScoreboardObservers",
                        LogCategory.DEBUG
                    )
                }
            }

            // Scorecard branches 4, 6, 9, 11, 13 and 15 share one pattern: the overlay is rebound
            // only while showing and only when a name or logo changed; score-only changes just
            // replace the stored scorecard. A null scorecard is ignored and the previous one kept.
            4 -> {
                val scorecard = p1 as FootballScorecard?
                if (scorecard != null) {
                    // With no stored scorecard yet, each ?. yields null, so a first scorecard with
                    // any non-null name or logo rebinds the overlay if it is showing.
                    if (fragment.footballScorecard?.awayCodeName != scorecard.awayCodeName ||
                        fragment.footballScorecard?.homeCodeName != scorecard.homeCodeName ||
                        fragment.footballScorecard?.homeLogo != scorecard.homeLogo ||
                        fragment.footballScorecard?.awayLogo != scorecard.awayLogo
                    ) {
                        if (fragment.getBottomControl()?.showing==true) {
                            fragment.getBottomControl()?.bindScorecard(scorecard)
                        }
                    }
                    // Stored even when nothing was rebound, so mode 19 can later show it with
                    // showScorecard.
                    fragment.footballScorecard = scorecard
                }
            }

            5 -> {
                // Same pattern as mode 3, writing into highlightList.
                val list = p1 as List<DefaultGameScore>?
                fragment.highlightList.clear()
                if (list != null) {
                    fragment.highlightList.addAll(list)
                }
                if (!list.isNullOrEmpty()) {
                    fragment.toggleVolleyballScorecard()
                    AppHelpers.registerCallback(
                        "showDefaultScorecardUi called for scorecard size = ",
                        fragment.highlightList.size,
                        fragment.requireContext(),
                        "FragmentPortraitVideoPlayer: setScoreboardObservers",
                        LogCategory.DEBUG
                    )
                }
            }

            6 -> {
                // Stored scorecard is later shown by mode 18 through the snip reel control.
                val scorecard = p1 as DefaultGameScorecard?
                if (scorecard != null) {
                    if (fragment.defaultScorecard?.awayCodeName != scorecard.awayCodeName ||
                        fragment.defaultScorecard?.homeCodeName != scorecard.homeCodeName ||
                        fragment.defaultScorecard?.homeLogo != scorecard.homeLogo ||
                        fragment.defaultScorecard?.awayLogo != scorecard.awayLogo
                    ) {
                        if (fragment.getSnipReelControl()?.showing==true) {
                            fragment.getSnipReelControl()?.bindScorecard(scorecard)
                        }

                    }
                    fragment.defaultScorecard = scorecard
                }
            }

            7 -> {
                // Elements are not type-checked at all here; they go into bookmarkList as they
                // arrive.
                val list = p1 as List<Any?>?
                fragment.bookmarkList.clear()
                if (list != null) {
                    fragment.bookmarkList.addAll(list)
                }
                if (!list.isNullOrEmpty()) {
                    fragment.toggleDefaultScorecard()
                    AppHelpers.registerCallback(
                        "showWeightliftingScorecardUi called for scorecard size = ",
                        fragment.bookmarkList.size,
                        fragment.requireContext(),
                        "FragmentPortraitVideoPlayer: setScoreboardObservers",
                        LogCategory.DEBUG
                    )
                }
            }

            8 -> {
                // Same pattern as mode 3, writing into playerList.
                val list = p1 as List<BasketballScore>?
                fragment.playerList.clear()
                if (list != null) {
                    fragment.playerList.addAll(list)
                }
                if (!list.isNullOrEmpty()) {
                    fragment.toggleBasketballScorecard()
                    AppHelpers.registerCallback(
                        "showBasketballScorecardUi called for scorecard size = ",
                        fragment.playerList.size,
                        fragment.requireContext(),
                        "FragmentPortraitVideoPlayer: setScoreboardObservers",
                        LogCategory.DEBUG
                    )
                }
            }

            9 -> {
                val scorecard = p1 as BasketballScorecard?
                if (scorecard != null) {
                    if (fragment.basketballScorecard?.awayCodeName != scorecard.awayCodeName ||
                        fragment.basketballScorecard?.homeCodeName != scorecard.homeCodeName ||
                        fragment.basketballScorecard?.homeLogo != scorecard.homeLogo ||
                        fragment.basketballScorecard?.awayLogo != scorecard.awayLogo
                    ) {
                        // This control is tested with visible, where the football and default
                        // branches test showing.
                        if (fragment.getTimelineControl()?.visible == true) {
                            fragment.getTimelineControl()?.bindScorecard(scorecard)
                        }
                    }
                    // Read later by mode 17 when the timeline control is not visible.
                    fragment.basketballScorecard = scorecard
                }
            }

            10 -> {
                // Same pattern as mode 3, writing into teamList.
                val list = p1 as List<BaseballScore>?
                fragment.teamList.clear()
                if (list != null) {
                    fragment.teamList.addAll(list)
                }
                if (!list.isNullOrEmpty()) {
                    fragment.showScoreOverlay()
                    AppHelpers.registerCallback(
                        "showBaseballScorecardUi called for scorecard size = ",
                        fragment.teamList.size,
                        fragment.requireContext(),
                        "FragmentPortraitVideoPlayer: setScoreboardObservers",
                        LogCategory.DEBUG
                    )
                }
            }

            11 -> {
                // Stored scorecard is later shown by mode 16 through the bookmark items control.
                val scorecard = p1 as BaseballScorecard?
                if (scorecard != null) {
                    if (fragment.baseballScorecard?.awayCodeName != scorecard.awayCodeName ||
                        fragment.baseballScorecard?.homeCodeName != scorecard.homeCodeName ||
                        fragment.baseballScorecard?.homeLogo != scorecard.homeLogo ||
                        fragment.baseballScorecard?.awayLogo != scorecard.awayLogo
                    ) {
                        if (fragment.getBookmarkItems()?.isShowing==true) {
                            fragment.getBookmarkItems()?.bindScorecard(scorecard)
                        }
                    }
                    fragment.baseballScorecard = scorecard
                }
            }

            12 -> {
                // Same pattern as mode 3, writing into cameraList.
                val list = p1 as List<VolleyballScore>?
                fragment.cameraList.clear()
                if (list != null) {
                    fragment.cameraList.addAll(list)
                }
                if (!list.isNullOrEmpty()) {
                    fragment.toggleVolleyballScoreDialog()
                    AppHelpers.registerCallback(
                        "showVolleyballScorecardUi called for scorecard size = ",
                        fragment.cameraList.size,
                        fragment.requireContext(),
                        "FragmentPortraitVideoPlayer: setScoreboardObservers",
                        LogCategory.DEBUG
                    )
                }
            }

            13 -> {
                val scorecard = p1 as VolleyballScorecard?
                if (scorecard != null) {
                    if (fragment.volleyballScorecard?.awayCodeName != scorecard.awayCodeName ||
                        fragment.volleyballScorecard?.homeCodeName != scorecard.homeCodeName ||
                        fragment.volleyballScorecard?.homeLogo != scorecard.homeLogo ||
                        fragment.volleyballScorecard?.awayLogo != scorecard.awayLogo
                    ) {
                        if (fragment.getOverlayControl()?.isShowing==true) {
                            fragment.getOverlayControl()?.bindScorecard(scorecard)
                        }
                    }
                    // Read later by mode 22 when the overlay control is not showing.
                    fragment.volleyballScorecard = scorecard
                }
            }

            14 -> {
                // Same pattern as mode 3, writing into sessionList.
                val list = p1 as List<TennisScore>?
                fragment.sessionList.clear()
                if (list != null) {
                    fragment.sessionList.addAll(list)
                }
                if (!list.isNullOrEmpty()) {
                    fragment.toggleTennisScorecard()
                    AppHelpers.registerCallback(
                        "showTennisScorecardUi called for scorecard size = ",
                        fragment.sessionList.size,
                        fragment.requireContext(),
                        "FragmentPortraitVideoPlayer: setScoreboardObservers",
                        LogCategory.DEBUG
                    )
                }
            }

            15 -> {
                val scorecard = p1 as TennisScorecard?
                if (scorecard != null) {
                    // Tennis compares player names and player logos instead of team code names.
                    if (fragment.tennisScorecard?.awayPlayerName != scorecard.awayPlayerName ||
                        fragment.tennisScorecard?.homePlayerName != scorecard.homePlayerName ||
                        fragment.tennisScorecard?.homePlayerLogo != scorecard.homePlayerLogo ||
                        fragment.tennisScorecard?.awayPlayerLogo != scorecard.awayPlayerLogo
                    ) {
                        if (fragment.getPlayerControl()?.visible == true) {
                            fragment.getPlayerControl()?.bindScorecard(scorecard)
                        }
                    }
                    // Read later by mode 21 when the player control is not visible.
                    fragment.tennisScorecard = scorecard
                }
            }

            else -> {
                // Every mode not handled above, 16 to 22 and any other value, reads the argument
                // as a Context; a null or non-Context argument throws here before the method runs.
                syncScorecardWithContext(p1 as Context)
            }
        }
    }

    /**
     * Shows or refreshes one overlay per mode. Each overlay branch checks overlay permission
     * against the fragment's activity; without it, the user gets a toast and the permission
     * settings are opened, and nothing is shown. With it, an overlay already on screen gets
     * updateScore with the latest score, otherwise showScorecard with the stored scorecard, which
     * does nothing while that scorecard is still null.
     */
    fun syncScorecardWithContext(context: Context) {
        when (mode) {
            16 -> { // showBaseballScorecardUi
                // Permission is checked again on every call, so calling this again after the user
                // grants it in settings shows the overlay.
                if (canDrawOverlays(fragment.requireActivity())) {
                    if (fragment.getBookmarkItems()?.isShowing==true) {
                        fragment.getBookmarkItems()
                        fragment.getBookmarkItems()?.updateScore(fragment.baseballScore)
                    } else {
                        // Reached with a scorecard only after mode 11 has stored one.
                        fragment.baseballScorecard?.let {
                            fragment.getBookmarkItems()?.showScorecard(it)
                        }
                    }
                } else {
                    showToastAsync(
                        fragment.requireContext(),
                        "Please grant all permissions",
                        false
                    )
                    VideoPlayerFragment2.openOverlayPermissionSettings(fragment)
                }
            }

            // Pairs with mode 9, which stores basketballScorecard.
            17 -> { // showBasketballScorecardUi
                if (canDrawOverlays(fragment.requireActivity())) {
                    if (fragment.getTimelineControl()?.visible==true) {
                        fragment.getTimelineControl()
                        fragment.getTimelineControl()?.updateScore(fragment.basketballScore)
                    } else {
                        fragment.basketballScorecard?.let {
                            fragment.getTimelineControl()?.showScorecard(it)
                        }
                    }
                } else {
                    showToastAsync(
                        fragment.requireContext(),
                        "Please grant all permissions",
                        false
                    )
                    VideoPlayerFragment2.openOverlayPermissionSettings(fragment)
                }
            }

            // Pairs with mode 6, which stores defaultScorecard.
            18 -> { // showDefaultScorecardUi
                if (canDrawOverlays(fragment.requireActivity())) {
                    if (fragment.getSnipReelControl()?.showing==true) {
                        fragment.getSnipReelControl()
                        fragment.getSnipReelControl()?.updateScore(fragment.defaultGameScore)
                    } else {
                        fragment.defaultScorecard?.let {
                            fragment.getSnipReelControl()?.showScorecard(it)
                        }
                    }
                } else {
                    showToastAsync(
                        fragment.requireContext(),
                        "Please grant all permissions",
                        false
                    )
                    VideoPlayerFragment2.openOverlayPermissionSettings(fragment)
                }
            }

            // Pairs with mode 4, which stores footballScorecard.
            19 -> { // showFootballScorecardUi
                if (canDrawOverlays(fragment.requireActivity())) {
                    if (fragment.getBottomControl()?.showing==true) {
                        fragment.getBottomControl()
                        fragment.getBottomControl()?.updateScore(fragment.footballScore)
                    } else {
                        fragment.footballScorecard?.let {
                            fragment.getBottomControl()?.showScorecard(it)
                        }
                    }
                } else {
                    showToastAsync(
                        fragment.requireContext(),
                        "Please grant all permissions",
                        false
                    )
                    VideoPlayerFragment2.openOverlayPermissionSettings(fragment)
                }
            }

            20 -> {
                // The progress dialog is created once and reused on later calls (mediaHelper also
                // holds the moments edit dialog, which is replaced). It is assigned just above, so
                // the !! below finds it non-null.
                if (fragment.mediaHelper !is FullScreenProgressDialog) {
                    fragment.mediaHelper = FullScreenProgressDialog(fragment.requireActivity())
                }
                (fragment.mediaHelper as FullScreenProgressDialog).apply {
                    // Message and cancel flag are reapplied on every call, including when the
                    // dialog is reused from an earlier call.
                    setMessage("Please wait...")
                    setCancelable(false)
                }
                fragment.mediaHelper!!.show()
            }

            // Pairs with mode 15, which stores tennisScorecard.
            21 -> { // showTennisScorecardUi
                if (canDrawOverlays(fragment.requireActivity())) {
                    if (fragment.getPlayerControl()?.visible==true) {
                        fragment.getPlayerControl()
                        fragment.getPlayerControl()?.updateScore(fragment.tennisScore)
                    } else {
                        fragment.tennisScorecard?.let {
                            fragment.getPlayerControl()?.showScorecard(it)
                        }
                    }
                } else {
                    showToastAsync(
                        fragment.requireContext(),
                        "Please grant all permissions",
                        false
                    )
                    VideoPlayerFragment2.openOverlayPermissionSettings(fragment)
                }
            }

            // Pairs with mode 13, which stores volleyballScorecard.
            22 -> { // showVolleyballScorecard
                if (canDrawOverlays(fragment.requireActivity())) {
                    if (fragment.getOverlayControl()?.isShowing==true) {
                        fragment.getOverlayControl()
                        fragment.getOverlayControl()?.updateScore(fragment.volleyballScore)
                    } else {
                        fragment.volleyballScorecard?.let {
                            fragment.getOverlayControl()?.showScorecard(it)
                        }
                    }
                } else {
                    showToastAsync(
                        fragment.requireContext(),
                        "Please grant all permissions",
                        false
                    )
                    VideoPlayerFragment2.openOverlayPermissionSettings(fragment)
                }
            }

            else -> {
                // Taken by every mode not listed above, including 0 to 15 if this method is called
                // directly. While the tab control is showing the fragment refreshes it itself;
                // otherwise the weightlifting score, not a scorecard, is passed to showItem.
                if (canDrawOverlays(fragment.requireActivity())) {
                    if (fragment.getTabControl()?.isShowing==true) {
                        fragment.refreshWeightliftingScorecard()
                    } else {
                        fragment.getTabControl()?.showItem(fragment.weightliftingScore)
                    }
                } else {
                    showToastAsync(
                        fragment.requireContext(),
                        "Please grant all permissions",
                        false
                    )
                    VideoPlayerFragment2.openOverlayPermissionSettings(fragment)
                }
            }
        }

    }
}

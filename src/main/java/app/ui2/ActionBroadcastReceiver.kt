/*
 * Handles broadcast results for a TabletVideoPlayerFragment, with the constructor's opt picking
 * one fixed branch for every intent this instance receives. Branch 0 turns highlight-reel extras
 * into either a merge request or a refresh of the reel list. Branches 1 and 2 feed a tennis or
 * volleyball stat report into a popup, and branch 4 handles a whiteboard save result. Branch 3,
 * and any other value, reloads whiteboards on an IO coroutine. Every branch works through the
 * fragment's fields, so those branches that call requireContext or use bookmarkBinding!! need the
 * fragment attached and the binding set when the broadcast arrives.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.RadioButton
import app.analytics.NoopHelper
import app.download2.showToastAsync
import app.overlay.FillStatsCoroutine
import app.overlay.TeamStatsUpdater
import app.stats.LogCategory
import com.garlato.snipbackai.data.HighlightData
import com.garlato.snipbackai.data.VolleyballJsonDataItem
import com.garlato.snipbackai.room.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * opt is fixed per instance, so a registered receiver serves exactly one kind of broadcast.
 */
class ActionBroadcastReceiver(private val fragment: TabletVideoPlayerFragment, private val opt: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (opt) {
            0 -> {
                // A missing extra, or one that is not a HighlightData, becomes null here.
                val highlightData = intent.getParcelableExtra<Parcelable>("highlight_reel_data_extra") as? HighlightData
                val gameId = intent.getIntExtra("highlight_reel_game_id_extra", 0)
                val selectedBookmarkIds = intent.getStringExtra("highlight_reel_bookmark_ids_extra") ?: ""
                val uniqueIds = intent.getStringExtra("highlight_reel_unique_ids_extra") ?: ""
                val highlightReelName = intent.getStringExtra("highlight_reel_name_extra")
                val visibility = intent.getIntExtra("highlight_reel_visibility_extra", 0)

                // Only a non-null id counts as an existing reel; null data, null highlights or a
                // null id all lead to a new merge request.
                val isHighlightExist = highlightData?.highlights?.id
                if (isHighlightExist == null) {
                    // Reel format follows the checked radio button, 3 when neither is checked
                    var format = 3
                    // The checks run in order, so if both buttons were checked the format would be
                    // 1.
                    if ((fragment.bookmarkBinding!!.txtLikelyhood as RadioButton).isChecked) {
                        format = 1
                    } else if ((fragment.bookmarkBinding!!.commentTitle as RadioButton).isChecked) {
                        format = 2
                    }
                    // If restClient is null no request is sent, yet the toast below still appears.
                    fragment.restClient?.customMergeBookmark(gameId, selectedBookmarkIds, uniqueIds, false, highlightReelName, visibility, format)
                    fragment.requireContext().showToastAsync("Highlight reel will be available shortly", true)
                } else {
                    // The list is refreshed for the fragment's own gameId, not for the gameId
                    // extra.
                    fragment.restClient?.listCustomMergeBookmark(fragment.gameId, 0)
                    // highlightData is non-null on this path, because the non-null id was read
                    // through it.
                    fragment.requireContext().showToastAsync("Highlight reel already exists as ${highlightData!!.highlights?.highlightReelName}", false)
                }
                // The dialog is dismissed on both the create path and the exists path.
                fragment.dismissDialog()
            }

            1 -> {
                val reportData = intent.getParcelableArrayListExtra<Parcelable>("tennis_json_report_extra")
                if (reportData != null) {
                    // Here the dialog is dismissed only when report data arrived; the volleyball
                    // branch dismisses it before its check.
                    fragment.dismissDialog()
                    // With a null secondaryController nothing is shown and no toast appears.
                    fragment.secondaryController?.let { scorer ->
                        val gId = fragment.gameId
                        val tId = fragment.getPlayerId()
                        val url = fragment.gameItem?.statisticsUrl
                        // The block is dispatched to the main thread rather than run inline, so
                        // show() below may be called before the popup is filled.
                        CoroutineScope(Dispatchers.Main).launch(
                            block = FillStatsCoroutine(scorer, reportData, url, gId, tId, null) as suspend CoroutineScope.() -> Unit
                        )
                        scorer.show()
                    }
                } else {
                    context.showToastAsync("No stat report available", false)
                }
            }

            2 -> {
                val reportData = intent.getParcelableArrayListExtra<Parcelable>("volleyball_json_report_extra")
                fragment.dismissDialog()
                // A null report list gives a toast instead of opening the popup.
                if (reportData != null) {
                    fragment.statReportPopup?.let { scorer ->
                        val gId = fragment.gameId
                        val tId = fragment.getPlayerId()
                        val url = fragment.gameItem?.statisticsUrl
                        CoroutineScope(Dispatchers.Main).launch(
                            block = TeamStatsUpdater(scorer, reportData as List<VolleyballJsonDataItem>, url, gId, tId, null) as suspend CoroutineScope.() -> Unit
                        )
                        scorer.show()
                    }
                } else {
                    context.showToastAsync("No stat report available", false)
                }
            }

            3 -> {
                // The game's whiteboards are read again, off the caller's thread.
                CoroutineScope(Dispatchers.IO).launch {
                    loadWhiteboardJob(fragment)
                }
            }

            4 -> {
                fragment.dismissDialog()
                // The default of true means a broadcast without this flag is treated as a failed
                // request.
                val requestFailed = intent.getBooleanExtra("request_failed", true)
                if (requestFailed == false) {
                    val wbId = intent.getIntExtra("whiteboard_id_extra", 0)
                    // Only a positive id counts as saved; a missing extra gives 0, which is
                    // reported with a toast and logged as an error.
                    if (wbId > 0) {
                        fragment.whiteboardId = wbId
                        AppHelpers.registerCallback("Whiteboard saved id: ", wbId, context, "whiteboardSaveReceiver", LogCategory.DEBUG)
                        // Screen recording starts only after whiteboardId has been stored on the
                        // fragment.
                        fragment.wbControl.launchScreenRecording()
                    } else {
                        context.showToastAsync("Whiteboard save failed", false)
                        NoopHelper.logToDatabase(context, "whiteboardSaveReceiver", LogCategory.ERROR, "Whiteboard save failed")
                    }
                } else {
                    // The failed-request path only shows a toast and writes no database log.
                    context.showToastAsync("Whiteboard save failed", false)
                }
            }

            else -> {
                // Any opt outside 0 to 4 behaves like opt 3.
                CoroutineScope(Dispatchers.IO).launch {
                    loadWhiteboardJob(fragment)
                }
            }
        }
    }
}

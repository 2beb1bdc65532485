/*
 * A single broadcast receiver class serves several actions on a VideoPlayerFragment and picks its
 * branch from the actionCode fixed at construction, not from the intent's action. Each branch
 * reads its own extras and then works on fragment state inside fragment.apply, so names such as
 * restClient, dismissDialog and sessionItems resolve to the fragment. Depending on the branch, it
 * calls the fragment's rest client for highlight reels, swaps in a VideoPlayerFragment2 for
 * portrait sessions, starts stats coroutines and shows their popup, or reloads and records
 * whiteboards. Codes other than 0 to 5 fall back to the whiteboard reload of code 4.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.RadioButton
import app.analytics.AppFragmentHelper
import app.analytics.NoopHelper
import app.download2.showToastAsync
import app.overlay.FillStatsCoroutine
import app.overlay.TeamStatsUpdater
import app.stats.LogCategory
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.HighlightData
import com.garlato.snipbackai.data.VolleyballJsonDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppActionReceiver(val fragment: VideoPlayerFragment, val actionCode: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.apply {
            when(actionCode) {
                0 -> {
                    val highlightReelData =
                        intent.getParcelableExtra<Parcelable>("highlight_reel_data_extra") as? HighlightData
                    val gameId = intent.getIntExtra("highlight_reel_game_id_extra", 0)
                    val selectedVideoIds = intent.getStringExtra("highlight_reel_bookmark_ids_extra") ?: ""
                    val selectedUniqueIds = intent.getStringExtra("highlight_reel_unique_ids_extra") ?: ""
                    val name = intent.getStringExtra("highlight_reel_name_extra")
                    val visibility = intent.getIntExtra("highlight_reel_visibility_extra", 0)
                    // This is true only when the extra is a HighlightData and its highlights carry
                    // a non-null id, so a missing or differently typed extra starts a new merge.
                    val highlightExists = highlightReelData?.highlights?.id != null
                    if(!highlightExists) {
                        // The last argument is the merge type: 3 if the third radio is checked,
                        // otherwise 2 if the second is, otherwise 1. A null adapter2 or radio also
                        // gives 1 through the nullable casts.
                        restClient?.customMergeBookmark(gameId,
                            selectedVideoIds,selectedUniqueIds,false, name,visibility,
                            when{
                                (adapter2?.mergeTypeThreeRadio as RadioButton?)?.isChecked == true-> 3
                                (adapter2?.mergeTypeTwoRadio as RadioButton?)?.isChecked == true-> 2
                                else-> 1
                            }
                        )
                        requireContext().showToastAsync("Highlight reel will be available shortly", true)
                    }else{
                        // this.gameId is the fragment's game id, whereas the unqualified gameId in
                        // this block is the local read from the extra.
                        restClient?.listCustomMergeBookmark(this.gameId, 0)
                        requireContext().showToastAsync("Highlight reel already exists", false)
                    }
                    // The dialog closes on both paths, after the toast has been requested.
                    dismissDialog()
                }
                1 -> {
                    val orientationChange = intent.getIntExtra(
                        "orientation_code",
                        1
                    )
                    // The extra defaults to 1, so only an explicit 0 can switch screens.
                    if (orientationChange == 0){
                        // If a VideoPlayerFragment2 is already on top, nothing happens, so a
                        // second copy is not stacked.
                        if (requireActivity().supportFragmentManager.fragments.last() is VideoPlayerFragment2)
                            return
                        // The last session whose uniqueId matches the current camera is used. With
                        // no match, orientation is null, and String?.equals returns false for
                        // null, so no fragment is loaded.
                        val currentSession = sessionItems.findLast {it.uniqueId == currentCameraId}
                        val orientation = currentSession?.orientation
                        if(orientation.equals("portrait", false)) {
                            // currentSession cannot be null here because its orientation matched,
                            // and it is passed as a one-element list.
                            val newFrag = VideoPlayerFragment2.newInstance(
                                gameId,
                                currentCameraId,
                                gameName,
                                arrayListOf(currentSession),
                                isLive,
                                isLive,
                                currentCameraId
                            )
                            AppFragmentHelper.loadFragment(activity as AppMainActivity, newFrag)
                        }
                    }
                }
                2 -> {
                    val statresult = intent.getParcelableArrayListExtra<Parcelable>("tennis_json_report_extra")
                    if (statresult != null) {
                        dismissDialog()
                        // The values are captured into locals before launch, so the coroutine gets
                        // fixed arguments. When secondaryController is null, nothing is launched
                        // or shown, although the dialog has already closed.
                        val controller = secondaryController
                        if (controller != null) {
                            val currentGameId = gameId
                            val currentPlayerId = getPlayerId()
                            val statisticsUrl = gameItem?.statisticsUrl
                            // Dispatchers.Main dispatches the block instead of running it inline,
                            // so controller.show() below runs before FillStatsCoroutine starts.
                            // The new scope is not tied to the fragment's lifecycle.
                            CoroutineScope(Dispatchers.Main).launch(
                                block = FillStatsCoroutine(
                                    controller,
                                    statresult,
                                    statisticsUrl,
                                    currentGameId,
                                    currentPlayerId,
                                    null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                            controller.show()
                        }
                    } else {
                        // This context is onReceive's parameter, which takes precedence over the
                        // fragment's own context property inside apply.
                        context.showToastAsync("No stat report available", false)
                    }
                }
                3 -> {
                    val statresult =
                        intent.getParcelableArrayListExtra<Parcelable>("volleyball_json_report_extra")
                    // The dialog is dismissed before the result is checked, so it closes even
                    // when there is no report.
                    dismissDialog()
                    if (statresult != null) {
                        val controller = statReportPopup
                        if (controller != null) {
                            val currentGameId = gameId
                            val currentPlayerId = getPlayerId()
                            val statisticsUrl = gameItem?.statisticsUrl
                            // The list is cast to List<VolleyballJsonDataItem> without checking
                            // element types at this point.
                            CoroutineScope(Dispatchers.Main).launch(
                                block = TeamStatsUpdater(
                                    controller,
                                    statresult as List<VolleyballJsonDataItem>,
                                    statisticsUrl,
                                    currentGameId,
                                    currentPlayerId,
                                    null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                            controller.show()
                        }
                    } else {
                        context.showToastAsync("No stat report available", false)
                    }
                }
                // The whiteboard reload runs on the IO dispatcher.
                4 -> CoroutineScope(Dispatchers.IO).launch { loadWhiteboardsCoroutine() }
                5 -> {
                    dismissDialog()
                    // request_failed defaults to true, so an intent without the extra is treated
                    // as a failed save.
                    if (intent.getBooleanExtra("request_failed", true)) {
                        context.showToastAsync("Whiteboard save failed", false)
                    } else {
                        val whiteboardCode = intent.getIntExtra("whiteboard_id_extra", 0)
                        // Only a positive id counts as saved, so the default 0 from a missing
                        // extra takes the failure path.
                        if (whiteboardCode > 0) {
                            // The id is stored on the fragment before screen recording is started.
                            whiteboardId = whiteboardCode
                            NoopHelper.logToDatabase(context, "whiteboardSaveReceiver", LogCategory.DEBUG, "Whiteboard saved id: $whiteboardCode")
                            wbControl.launchScreenRecording()
                        } else {
                            context.showToastAsync("Whiteboard save failed", false)
                            NoopHelper.logToDatabase(context, "whiteboardSaveReceiver", LogCategory.ERROR, "Whiteboard save failed")
                        }
                    }
                }
                else -> CoroutineScope(Dispatchers.IO).launch { loadWhiteboardsCoroutine() }
        }
        }
    }
}

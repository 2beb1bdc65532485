/*
 * Handles local broadcasts for a video-player fragment, with the constructor's kind fixing which
 * result it reacts to: a highlight reel merge, tennis or volleyball stat reports, a whiteboard
 * save, or a whiteboard reload. Each branch reads its intent extras, closes the fragment's dialog
 * where one is pending, and reports outcomes by toast. Network requests go through the fragment's
 * rest client and database reads through its repository on an IO coroutine.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.NoopHelper
import app.download2.showToastAsync
import app.stats.LogCategory
import com.garlato.snipbackai.data.HighlightData
import com.garlato.snipbackai.room.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kinds 0 to 4 have their own branches; any other value runs the same whiteboard reload as kind 3.
 */
class GameResultReceiver(private val fragment: VideoPlayerFragment2,
    private val kind: Int) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (kind) {
                0 -> {
                    // The safe cast yields null for a missing extra or another Parcelable type,
                    // which sends control to the create path below.
                    val highlightData = intent.getParcelableExtra<android.os.Parcelable?>("highlight_reel_data_extra") as? HighlightData
                    val gameId = intent.getIntExtra("highlight_reel_game_id_extra", 0)
                    // Missing id lists default to empty strings rather than null.
                    val bookMarkIds = intent.getStringExtra("highlight_reel_bookmark_ids_extra") ?: ""
                    val deleteBookMarkIds = intent.getStringExtra("highlight_reel_unique_ids_extra") ?: ""
                    val reelName = intent.getStringExtra("highlight_reel_name_extra")
                    val visibility = intent.getIntExtra("highlight_reel_visibility_extra", 0)
                    // A reel id on the returned data means the reel already exists. For example,
                    // highlights.id = 12 refreshes the list for the fragment's own gameId, not the
                    // intent's, and toasts the existing name; a null id requests a new merge.
                    if (highlightData?.highlights?.id == null) {
                        // If restClient is null, no request is sent, but the toast still shows.
                        fragment.restClient?.customMergeBookmark(
                            gameId, bookMarkIds, deleteBookMarkIds, false, reelName, visibility, 0
                        )
                        showToastAsync(fragment.requireContext(), "Highlight reel will be available shortly", true)
                    } else {
                        fragment.restClient?.listCustomMergeBookmark(fragment.gameId, 0)
                        showToastAsync(fragment.requireContext(), "Highlight reel already exists as ${highlightData.highlights.highlightReelName}", false)
                    }
                    // The dialog closes on both paths. requireContext above throws if the fragment
                    // has detached.
                    fragment.dismissDialog()
                }

                1 -> {
                    // A missing extra gives null; the dialog is dismissed before that is checked,
                    // so it closes either way.
                    val tennisStats = intent.getParcelableArrayListExtra<android.os.Parcelable?>("tennis_json_report_extra")
                    fragment.dismissDialog()
                    if (tennisStats == null) {
                        showToastAsync(context, "No stat report available", false)
                    }
                }

                2 -> {
                    val volleyballStats = intent.getParcelableArrayListExtra<android.os.Parcelable?>("volleyball_json_report_extra")
                    fragment.dismissDialog()
                    if (volleyballStats == null) {
                        showToastAsync(context, "No stat report available", false)
                    }
                }

                3 -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Attachment is checked once the coroutine runs, so a fragment detached in
                        // the meantime skips the database read.
                        if (fragment.context == null) return@launch
                        val whiteboardsList = fragment.dbRepository?.getWhiteBoardsByGameId(fragment.gameId)
                        if (whiteboardsList != null) {

                            withContext(Dispatchers.Main) {

                            }

                        }


                    }
                }

                4 -> {
                    fragment.dismissDialog()
                    // The default is true, so a broadcast without this flag counts as a failure.
                    if (intent.getBooleanExtra("request_failed", true)) {
                        showToastAsync(context, "Whiteboard save failed", false)
                    } else {
                        val mediaId = intent.getIntExtra("whiteboard_id_extra", 0)
                        // An id of 0, which is also the default when the extra is absent, or a
                        // negative id is treated as a failed save and logged as an error. A
                        // positive id logs a debug entry and starts screen recording if a capture
                        // control exists.
                        if (mediaId > 0) {
                            AppHelpers.registerCallback("Whiteboard saved id: ", mediaId, context, "whiteboardSaveReceiver", LogCategory.DEBUG)
                            fragment.whiteboardCaptureControl?.launchScreenRecording()
                        } else {
                            showToastAsync(context, "Whiteboard save failed", false)
                            NoopHelper.logToDatabase(context, "whiteboardSaveReceiver", LogCategory.ERROR, "Whiteboard save failed")
                        }
                    }
                }

                else -> {
                    // Same reload as kind 3: it reads whiteboards for the fragment's gameId off
                    // the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (fragment.context == null) return@launch
                        val whiteboardsList = fragment.dbRepository?.getWhiteBoardsByGameId(fragment.gameId)
                        if (whiteboardsList != null) {

                            withContext(Dispatchers.Main) {

                            }

                        }


                    }
                }
            }
        }
    }

/*
 * Handles several broadcasts for GamesDashboardFragment, and the constructor's action picks the
 * branch. Branch 0 opens a game by id. Branch 1 opens a finished PDF download. Branch 2 reacts to
 * a session-creation result by starting the next queued gallery upload. Branch 3 sends an uploaded
 * statistics PDF URL for the selected game. Any other value finishes a video upload. Branch 2 and
 * the default work as a pair: 2 registers owner.apiService.value for s3_video_url_result before
 * launching VideoKeyUploadCoroutine, and the default calls uploadSlots.release() and unregisters
 * that receiver. The shared state is the fragment's galleryFiles queue, selectedGame, pref and
 * pendingGameId.
 */
package app.ui2

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.showToastAsync
import app.stats.SessionAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal class MultiEventReceiver(private val owner: GamesDashboardFragment, val action: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        when (action) {
            0 -> {
                // A missing extra yields 0, which is treated as no game.
                val gameId = intent.getIntExtra("game_id_extra", 0)

                if (gameId != 0) {
                    // Any open options dialog is closed before the game is opened.
                    if (owner.gameOptionsDialog?.isShowing == true) {
                        owner.gameOptionsDialog?.dismiss()
                    }
                    // Get game from database and trigger click
                    val game = owner.dbRepository.getGameById(gameId)
                    if (game != null) {
                        // The second argument is true only when streamStatus equals 2.
                        owner.onGameClicked(game, if (game.streamStatus == 2) true else false)
                    }
                }
            }
            1 -> {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)

                val query = DownloadManager.Query()
                query.setFilterById(downloadId)

                val downloadManager = owner.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor = downloadManager.query(query)

                // An empty cursor, for example an unknown id, skips straight to the close below.
                if (cursor.moveToFirst()) {
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(statusIndex)) {
                        val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val downloadedFileUri = cursor.getString(uriIndex)
                        // COLUMN_LOCAL_URI holds a file URI string, and its path becomes a File so
                        // that FileProvider can wrap it.
                        val file = File(Uri.parse(downloadedFileUri).path!!)
                        // The authority is the package name plus ".provider", e.g.
                        // com.example.app.provider. It must match a provider declared for the app,
                        // or getUriForFile throws IllegalArgumentException.
                        val fileUri: Uri = FileProvider.getUriForFile(
                            context!!,
                            context.applicationContext.packageName + ".provider",
                            file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(fileUri, "application/pdf")
                        // This flag gives the chosen viewer temporary read access to the content
                        // URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val chooser = Intent.createChooser(intent, "Open PDF")
                        owner.startActivity(chooser)
                    }
                }
                // The cursor is closed after every query, whatever the download status.
                cursor.close()
            }
            2 -> {
                // The extra defaults to true, so an intent without it counts as a failure.
                val requestFailed = intent.getBooleanExtra("request_failed", true)
                if (requestFailed) {
                    val resultMessage = intent.getStringExtra("result_message")
                    val message = resultMessage ?: "Session creation failed"
                    context!!.showToastAsync(message, false)
                    // Don't start upload if session creation failed
                    if (owner.galleryFiles.isNotEmpty()) {
                        owner.galleryFiles.removeAt(0)
                    }
                }
                // Start uploading the next queued file
                if (owner.galleryFiles.isNotEmpty()) {
                    // Each queued Triple holds the file path, game id and folder id, in that
                    // order.
                    val firstFile = owner.galleryFiles.first()
                    val filePath = firstFile.first
                    val gameId = firstFile.second
                    val folderId = firstFile.third
                    owner.galleryFiles.removeAt(0)
                    // The default branch unregisters this receiver again, so registering and
                    // unregistering stay paired per upload.
                    LocalBroadcastManager.getInstance(owner.requireActivity()).registerReceiver(
                        owner.apiService.value,
                        IntentFilter("s3_video_url_result")
                    )
                    // The upload runs in a new IO scope, so it does not wait on this receiver or
                    // the fragment's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        VideoKeyUploadCoroutine(owner, filePath, gameId, folderId).run()
                    }
                    owner.isSelectionMode = false
                    owner.pendingImageUri = null
                }
            }
            3 -> {
                // The extra defaults to false, so only an explicit success reports the URL.
                if (intent.getBooleanExtra("s3_upload_status", false)) {
                    owner.selectedGame?.let {
                        // A missing s3_pdf_url is sent as an empty string, and a missing org_id as
                        // 0.
                        owner.apiClient.updateGameStatisticsUrl(
                            it.id,
                            owner.userId,
                            intent.getStringExtra("s3_pdf_url") ?: "",
                            owner.pref.getInt("org_id", 0)
                        )
                    }
                    // The selection is cleared only on success; after a failed upload selectedGame
                    // stays set.
                    owner.selectedGame = null
                }
            }
            else -> {
                // The whole branch is skipped when no context came with the broadcast or the
                // fragment has no activity.
                if (context != null && owner.activity != null) {
                    try {
                        // The release runs before the status is checked. An IllegalStateException
                        // from it is caught and printed, so unregistering still happens.
                        owner.uploadSlots.release()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                    LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(owner.apiService.value)
                    if (intent.getBooleanExtra("s3_upload_status", false)) {
                        // Stops the session stored under current_session, which defaults to 0,
                        // using STOP_SESSION's code.
                        owner.apiClient.updateSession(
                            owner.pref.getInt("current_session", 0),
                            1,
                            SessionAction.STOP_SESSION.code
                        )
                        // Setting both selected_game_id and pendingGameId to 0 drops the chosen
                        // game after a successful upload.
                        owner.pref.edit {
                            putInt("selected_game_id", 0)
                        }
                        owner.pendingGameId = 0
                        context.showToastAsync("Video uploaded successfully", false)
                    } else
                        context?.showToastAsync("Video upload failed", false)
                }
            }
        }
    }
}

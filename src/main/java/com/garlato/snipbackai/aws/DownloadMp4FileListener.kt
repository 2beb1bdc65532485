/*
 * Listens to one S3 transfer that downloads an MP4 and turns its callbacks into app state and
 * local broadcasts. Each progress callback updates a shared per-transfer status list, and the
 * list's average becomes the game download progress. Reaching 100 percent marks the matching
 * session as locally available in the repository. Completion broadcasts the resource URL and
 * removes this transfer's pair from the shared download queue, and an error broadcasts failure and
 * removes the pair too. The status list and the queue are companion-level state shared by every
 * listener.
 */
package com.garlato.snipbackai.aws

import android.util.Log

import app.analytics.NoopHelper
import app.log.LogLevel

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.garlato.snipbackai.aws.AmazonUploader.Companion.downloadQueue
import com.garlato.snipbackai.aws.AmazonUploader.Companion.fileDownloadStatusList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadMp4FileListener(
    private val s3Client: AmazonS3Client?,
    private val uploader: AmazonUploader,
    private val key: String,
    private val startTime: Long,
    private val pair: Pair<String, String>,
    private val sessionId: String,
    private val gameId: String,
    private val type: String,
    private val outputPath: String?
) : TransferListener {

    override fun onError(id: Int, e: Exception) {
        e.printStackTrace()
        Log.d(uploader.TAG, "download MP4 exp :,", e)
        NoopHelper.logToDatabase(
            uploader.context,
            "downloadMp4File: onError", LogLevel.ERROR,
            "download exp : $e"
        )
        uploader.failedDownloadStatusBroadcast(outputPath)
        downloadQueue.remove(pair)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        val percentDone = (bytesCurrent.toFloat() / bytesTotal.toFloat()) * 100
        // Exact float equality, so only bytesCurrent equal to bytesTotal counts as done: 999 of
        // 1000 gives 99.9 and skips this block.
        if (percentDone == 100F) {
            uploader.repo.getSessionById(sessionId.toIntOrNull() ?: 0)?.let {
                // Type 1 marks the AI copy as available, and any other or unparseable type marks
                // the regular copy.
                if ((type).toIntOrNull() ?: 0 == 1) {
                    it.isAiLocallyAvailable = true
                } else {
                    it.isLocallyAvailable = true
                }
                // The save runs on an IO coroutine, so this callback returns before the session is
                // stored.
                CoroutineScope(Dispatchers.IO).launch {
                    uploader.repo.updateSessionItem(
                        it,
                    )
                }
            }
        }
        // Each entry is (game id, transfer id, percent done)
        if (fileDownloadStatusList.any { it.second == id }) {
            // Replaces this transfer's entry in place, so each transfer id keeps a single entry.
            val index = fileDownloadStatusList.indexOf(fileDownloadStatusList
                .first { it.second == id })
            fileDownloadStatusList[index] =
                (Triple(
                    gameId.toIntOrNull() ?: 0,
                    id,
                    percentDone.toInt()
                ))
        } else {
            fileDownloadStatusList.add(
                Triple(
                    gameId.toIntOrNull() ?: 0,
                    id,
                    percentDone.toInt()
                )
            )
        }
        // Integer average over every entry, whatever its game id: entries at 100 and 50 give 150 /
        // 2 = 75.
        var count = 0;
        for (status in fileDownloadStatusList) {
            count += status.third
        }
        count /= fileDownloadStatusList.size;
        uploader.progressGameDownloadUpdateBroadcast(count.toFloat())

    }

    override fun onStateChanged(id: Int, state: TransferState) {
        Log.d("onStateChanged", state.name)
        if (state == TransferState.COMPLETED) {
            // This is null when the client is null, and the success broadcast still goes out with
            // that null location.
            val uploadedUrl = s3Client?.getResourceUrl(
                uploader.downloadBucketName, key
            )
            uploader.successDownloadStatusBroadcast(uploadedUrl)
            Log.d(
                uploader.TAG,
                "onStateChanged: download time = ${System.currentTimeMillis() - startTime}"
            )
            NoopHelper.logToDatabase(
                uploader.context,
                "downloadMp4File: onStateChanged", LogLevel.INFO,
                "downloaded mp4 file location = $uploadedUrl"
            )
            // In this listener, only COMPLETED and onError remove the pair, so any other state
            // leaves it queued.
            downloadQueue.remove(pair)
        }
    }

}

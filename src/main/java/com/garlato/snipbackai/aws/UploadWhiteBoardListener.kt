/*
 * Relays one S3 whiteboard transfer's progress and outcome through the given AmazonUploader. Each
 * progress event updates this transfer's entry in the shared static fileUploadStatusList, then
 * broadcasts the integer average over all entries, so concurrent transfers report one combined
 * figure. Completion and error remove the entry and broadcast a status; cancellation only
 * broadcasts.
 */
package com.garlato.snipbackai.aws

import android.util.Log
import app.analytics.NoopHelper
import app.log.LogLevel
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client

class UploadWhiteBoardListener(
    private val s3Client: AmazonS3Client?,
    private val uploader: AmazonUploader,
    private val key: String,
    private val whiteboardId: String,
    private val gameId: String,
    private val fileName: String
) :
    TransferListener {
    override fun onError(id: Int, ex: Exception) {
        ex.printStackTrace()
        Log.d(uploader.TAG, "upload whiteboard error :", ex)
        NoopHelper.logToDatabase(uploader.context, "uploadWhiteBoard: onError", LogLevel.ERROR, "upload exp : $ex")
        // Drops this transfer's entry so a failed upload stops weighing into the averaged
        // progress.
        AmazonUploader.fileUploadStatusList.removeIf { it.second == id }
        uploader.failedSnipStatusBroadcast(fileName)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Events for ids in cancelledIds are ignored, so they neither add an entry nor change the
        // broadcast average.
        if (uploader.cancelledIds.contains(id)) {
            Log.d(uploader.TAG, "onProgressChanged: Id $id is cancelled")
            return
        }
        // Float division gives a value from 0 to 100; for example, 256 of 1024 bytes gives 25.0.
        val percentage = (bytesCurrent.toFloat() / bytesTotal * 100)
        if (AmazonUploader.fileUploadStatusList.none { it.second == id }) {

            // The entry is gameId as an Int (or 0 if it is not numeric), the transfer id, and the
            // whole percent.
            AmazonUploader.fileUploadStatusList.add(
                Triple(
                    gameId.toIntOrNull() ?: 0,
                    id,
                    percentage.toInt()
                )
            )
        } else {

            val item = AmazonUploader.fileUploadStatusList.first { it.second == id }
            val pos = AmazonUploader.fileUploadStatusList.indexOf(item)
            // Removing and then adding replaces the percent and moves the entry to the end of the
            // list.
            AmazonUploader.fileUploadStatusList.removeAt(pos)
            AmazonUploader.fileUploadStatusList.add(
                Triple(
                    gameId.toIntOrNull() ?: 0,
                    id,
                    percentage.toInt()
                )
            )
        }

        // Average progress over all uploads currently tracked
        var total = 0
        if (AmazonUploader.fileUploadStatusList.isNotEmpty()) {
            for (downloadProgress in AmazonUploader.fileUploadStatusList) {
                total += downloadProgress.third
            }

            // Integer division truncates, so entries at 50 and 75 average to 62.
            total /= AmazonUploader.fileUploadStatusList.size
        }

        uploader.progressDownloadUpdateBroadcast(total.toFloat())

        if (percentage.toInt() == 100) {
            // Removed after the broadcast, so a finished transfer counts once at 100 but not in
            // later averages.
            AmazonUploader.fileUploadStatusList.removeIf { it.second == id }
        }
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        Log.d("onStateChanged", "" + state.name)
        if (state == TransferState.COMPLETED) {
            // With a null s3Client the location is null, and that null reaches the success
            // broadcast.
            val uploadedVideoLocation = s3Client?.getResourceUrl(uploader.bucketName, key)
            Log.d(uploader.TAG, "onStateChanged: uploaded video location = $uploadedVideoLocation")
            NoopHelper.logToDatabase(uploader.context, "uploadWhiteBoard: onStateChanged", LogLevel.INFO, "uploaded video location = $uploadedVideoLocation")
            uploader.successSnipStatusBroadcast(uploadedVideoLocation, whiteboardId)
            AmazonUploader.fileUploadStatusList.removeIf { it.second == id }
        } else if (state == TransferState.CANCELED) {
            Log.e(uploader.TAG, "onStateChanged: transfer cancelled by user")

            // Broadcasts 100 as overall progress and, unlike completion, leaves this id's entry in
            // the shared list.
            uploader.progressDownloadUpdateBroadcast(100f)
        }
    }

}

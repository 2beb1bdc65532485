/*
 * Follows one S3 transfer of a snip video and keeps the snip's stored status, the shared
 * AmazonUploader.fileUploadStatusList and the app's broadcasts in step with it. Progress callbacks
 * record this transfer's percent in the list, average every entry into one overall figure and
 * broadcast it in steps of five. Completion sets status 4, may report the uploaded key to the
 * server, writes a device session log, stores the resource URL on the snip and drops the
 * transfer's entry. Errors and cancellation set status 2 and drop the entry. The Ref holders carry
 * the started flag, object key and last broadcast percentage shared with the creating code.
 */
package com.garlato.snipbackai.aws

import android.util.Log
import app.analytics.NoopHelper
import app.download2.isLargeFile
import app.log.LogLevel
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.SnipsItem
import java.io.File
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * key is read only on completion, to build the resource URL, so the caller may set it after the
 * transfer starts.
 */
internal class UploadVideoListener (
    private val uploader: AmazonUploader,
    private val localSnipId: String,
    private val startTime: Long,
    private val snip: SnipsItem,
    private val fileUplodKey: String?,
    private val s3Client: AmazonS3Client?,
    private val key: Ref.ObjectRef<String?>,
    private val deviceSessionLog: List<DeviceSessionLogs>?,
    private val videoFile: File,
    private val started: Ref.BooleanRef,
    private val gameId: Int,
    private val previousProgress: Ref.IntRef
) : TransferListener {

    override fun onError(id: Int, ex: Exception) {
        ex.printStackTrace()
        Log.e(uploader.TAG, "upload exp :", ex)
        uploader.repo.updateSnipStatus(snip.id, 2)
        AmazonUploader.fileUploadStatusList.run {
            // Drops only this transfer's entries; if none carries this id, the whole list is
            // cleared instead.
            if (!removeIf { it.second == id }) {
                clear()
            }
        }
        uploader.failedSnipStatusBroadcast(this@UploadVideoListener.localSnipId)
        // The integer average of what remains, e.g. entries at 40 and 75 give 115 / 2 = 57.
        val uploadPercentage = if (AmazonUploader.fileUploadStatusList.isEmpty()) {
            0
        } else {
            AmazonUploader.fileUploadStatusList.sumOf {
                it.third
            } / AmazonUploader.fileUploadStatusList.size
        }
        uploader.progressUpdateBroadcast(uploadPercentage)
        NoopHelper.logToDatabase(uploader.context, "uploadVideo: onError", LogLevel.ERROR, "upload exp : $ex, for snip = ${this@UploadVideoListener.localSnipId}")
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Cancelled ids return early, so a late callback cannot add their entry back to the shared
        // list.
        if (uploader.cancelledIds.contains(id)) {
            Log.e(uploader.TAG, "onProgressChanged: Id $id is cancelled")
            return
        }
        // The shared flag makes the start-up time log once, on the first progress callback.
        if (!started.element) {
            started.element = true
            Log.d(uploader.TAG, "onProgressChanged: starting snip = ${this@UploadVideoListener.localSnipId} took = ${System.currentTimeMillis() - startTime} ms")
        }

        // For example, 2,500,000 of 10,000,000 bytes gives 25.0, stored truncated as 25.
        val percentDone = (bytesCurrent.toFloat() / bytesTotal.toFloat() * 100)
        // Entries are (gameId, transfer id, percent done)
        if (AmazonUploader.fileUploadStatusList.none { it.second == id }) {
            AmazonUploader.fileUploadStatusList.add(Triple(gameId, id, percentDone.toInt()))
        } else {
            // The old entry is removed and a new one appended, so an updated transfer moves to the
            // end of the list.
            val statusItem = AmazonUploader.fileUploadStatusList.first { it.second == id }
            AmazonUploader.fileUploadStatusList.indexOf(statusItem)
            AmazonUploader.fileUploadStatusList.removeIf { it.second == id }
            AmazonUploader.fileUploadStatusList.add(Triple(gameId, id, percentDone.toInt()))
        }
        val uploadPercentage = if (AmazonUploader.fileUploadStatusList.isEmpty()) {
            0
        } else {
            AmazonUploader.fileUploadStatusList.sumOf {
                it.third
            } / AmazonUploader.fileUploadStatusList.size
        }
        // Only multiples of five that differ from the last broadcast are sent. For example,
        // averages 43, 45, 45, 47 broadcast 45 once. An average that jumps past a multiple of five
        // is never broadcast.
        if (uploadPercentage % 5 == 0 && previousProgress.element !=uploadPercentage) {
            Log.e(uploader.TAG, "onProgressChanged: uploadPercentage = $uploadPercentage")
            uploader.progressUpdateBroadcast(uploadPercentage)
            previousProgress.element = uploadPercentage
        }

        // Status 4 is set at 100 percent. Below that, the repo is written only when the status
        // changes to 2, not on every callback.
        if (percentDone.toInt() == 100) {
            uploader.repo.updateSnipStatus(snip.id, 4)
            snip.status = 4
        } else if (snip.status == null || snip.status != 2) {
            snip.status = 2
            uploader.repo.updateSnipStatus(snip.id, 2)
        }
    }

    /**
     * Only COMPLETED and CANCELED change state here. Other states are only logged.
     */
    override fun onStateChanged(id: Int, state: TransferState) {
        Log.d("onStateChanged", state.name)
        if (state == TransferState.COMPLETED) {
            Log.d(uploader.TAG, "onStateChanged: completing snip = ${this@UploadVideoListener.localSnipId} took = ${System.currentTimeMillis() - startTime} ms")
            uploader.repo.updateSnipStatus(snip.id, 4)
            // The server hears of the key only when this listener's key equals the uploader's
            // current key for the snip. Both success and failure clear the saved key, so nothing
            // here retries the call.
            if (fileUplodKey.equals(uploader.getKey(snip))) {
                uploader.rest.updateUploaFiles(uploader.getUploadedKey(snip)).enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        uploader.pref.edit().putString("ai_aws_upload_video_key", "").apply()
                    }

                    override fun onFailure(
                        call: Call<BaseResponse?>,
                        t: Throwable
                    ) {
                        uploader.pref.edit().putString("ai_aws_upload_video_key", "").apply()
                    }
                })
            }
            // Null when s3Client is null, and that null is stored as actualUrl below.
            val location = s3Client?.getResourceUrl(uploader.bucketName, key.element)
            val msg = "onStateChanged: uploaded video location = $location"
            Log.d(uploader.TAG, msg)
            NoopHelper.logToDatabase(uploader.context, "uploadVideo: onStateChanged", LogLevel.INFO, "uploaded video location = $location")
            // The count uses the game id saved in preferences (default 0), not snip.gameId.
            val numberOfFiles = uploader.repo.getMaxSnipByGameId(uploader.pref.getInt("selected_game_id", 0))
            // A null or empty log list inserts a new log with times in epoch seconds. Otherwise
            // the first entry is updated and saved again.
            if (deviceSessionLog != null) {
                if (deviceSessionLog.isEmpty()) {
                    uploader.repo.insertDeviceSessionLog(
                        DeviceSessionLogs(
                            snip.sessionId ?: 0,
                            snip.gameId,
                            snip.uniqueId,
                            System.currentTimeMillis()/1000,
                            System.currentTimeMillis()/1000,
                            numberOfFiles
                        )
                    )
                } else {
                    deviceSessionLog.first().lastuploadedTime = System.currentTimeMillis()/1000
                    deviceSessionLog.first().numberOfFiles = numberOfFiles
                    uploader.repo.insertDeviceSessionLog(deviceSessionLog.first())
                }
            } else {
                uploader.repo.insertDeviceSessionLog(
                    DeviceSessionLogs(
                        snip.sessionId ?: 0,
                        snip.gameId,
                        snip.uniqueId,
                        System.currentTimeMillis()/1000,
                        System.currentTimeMillis()/1000,
                        numberOfFiles
                    )
                )
            }
            // updateItem is the same object as snip, so the changes below also alter the snip held
            // by this listener.
            val updateItem = snip
            updateItem.actualUrl = location
            updateItem.highQualityUploaded = 1
            uploader.repo.updateSnipItem(updateItem)
            AmazonUploader.fileUploadStatusList.run {
                if (!removeIf { it.second == id }) {
                    clear()
                }
            }
            uploader.successSnipStatusBroadcast(location, this@UploadVideoListener.localSnipId)

            // Only files that isLargeFile accepts are deleted after upload. Others stay on disk.
            if (videoFile.isLargeFile()) {
                videoFile.delete()
            }
        } else if (state == TransferState.CANCELED) {
            uploader.repo.updateSnipStatus(snip.id, 2)
            AmazonUploader.fileUploadStatusList.run {
                if (!removeIf { it.second == id }) {
                    clear()
                }
            }
            // Progress is reset to 0 even if other transfers are still in the list.
            uploader.progressUpdateBroadcast(0)
        }
    }

}

/*
 * Follows one low-quality video upload to S3 and keeps the snip's status, the device session log
 * and an overall progress figure in step with it. Every callback works on the shared
 * AmazonUploader.fileUploadStatusList of (gameId, transfer id, percent) triples. onProgressChanged
 * inserts or replaces this transfer's entry and broadcasts the mean percent, while completion,
 * cancellation and error remove the entry. lqStatus goes to 1 while uploading, 4 at 100 percent or
 * on completion, and 0 on cancel or error, written through uploader.repo. On completion the
 * session log is refreshed, the snip's URL is saved, and the local file is deleted if isLargeFile
 * holds.
 */
package com.garlato.snipbackai.aws

import app.analytics.NoopHelper
import android.util.Log
import app.download2.isLargeFile
import app.stats.LogCategory
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.SnipsItem
import java.io.File

class UploadLqVideoTransferListener(
    private val s3Client: AmazonS3Client?,
    private val uploader: AmazonUploader,
    private val key: String,
    private val lqVideoFile: File,
    private val deviceSessionLog: List<DeviceSessionLogs>?,
    private val snip: SnipsItem,
    private val localSnipId: String,
    private val gameId: Int,
) : TransferListener {


	override fun onError(id: Int, ex: Exception) {
		ex.printStackTrace()
		Log.e(uploader.TAG, "upload exp :", ex)

		// Writes status 0, the same value cancellation writes; the in-memory snip.lqStatus is left
		// as it was.
		uploader.repo.updateLqSnipStatus(snip.id, 0)
		// Drop this transfer's entry; reset the list when it was not tracked
		if (!AmazonUploader.fileUploadStatusList.removeIf({ it.second == id })) {
			AmazonUploader.fileUploadStatusList.clear()
		}
		uploader.failedSnipStatusBroadcast(localSnipId)

		// Averages the remaining entries after removal, so entries at 40 and 91 give 131 / 2 = 65;
		// an empty list reports 0.
		var currentProgress = 0
		if (AmazonUploader.fileUploadStatusList.isNotEmpty()) {
			for (i in AmazonUploader.fileUploadStatusList) {
				currentProgress += i.third
			}
			currentProgress /= AmazonUploader.fileUploadStatusList.size
		}
		uploader.progressUpdateBroadcast(currentProgress)

		NoopHelper.logToDatabase(
			uploader.context,
			"uploadLqVideo: onError",
			LogCategory.ERROR,
			"upload exp : $ex"
		)
	}

	override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
		// Progress for an id in uploader.cancelledIds returns early, so a cancelled upload never
		// re-adds itself to the shared list.
		if (uploader.cancelledIds.contains(id)) {
			Log.e(uploader.TAG, "onProgressChanged: Id $id is cancelled")
			return
		}

		// Percent of bytes sent as a float; for example, 512 of 2048 bytes gives 25.0.
		val percentageProgress: Float = bytesCurrent.toFloat() / bytesTotal * 100

		// Keeps one triple per transfer id: a new id is appended, and a known one is removed and
		// re-appended with its new percent, which moves it to the end.
		if (!AmazonUploader.fileUploadStatusList.any { it.second == id }) {
			AmazonUploader.fileUploadStatusList.add(Triple(gameId, id, percentageProgress.toInt()))
		} else {
			val o =
				AmazonUploader.fileUploadStatusList.first { it.second == id }
			val index = AmazonUploader.fileUploadStatusList.indexOf(o)
			AmazonUploader.fileUploadStatusList.removeAt(index)
			AmazonUploader.fileUploadStatusList.add(Triple(gameId, id, percentageProgress.toInt()))
		}

		// Truncated mean of all tracked percents: 30, 70 and 100 give 200 / 3 = 66.
		var currentProgress = 0
		if (AmazonUploader.fileUploadStatusList.isNotEmpty()) {
			for (i in AmazonUploader.fileUploadStatusList) {
				currentProgress += i.third
			}
			currentProgress /= AmazonUploader.fileUploadStatusList.size
		}
		// Broadcasts only when the mean is a multiple of 5, so a value such as 66 is never sent,
		// which limits how often progress goes out.
		if (currentProgress % 5 == 0) {
			uploader.progressUpdateBroadcast(currentProgress)
		}

		// At 100 percent, status 4 is written. Otherwise status 1 is written only when the snip is
		// not already at 1, so the repo is not updated on every progress tick.
		if (percentageProgress.toInt() == 100) {
			uploader.repo.updateLqSnipStatus(snip.id, 4)
			snip.lqStatus = 4
		} else if (snip.lqStatus != 1) {
			snip.lqStatus = 1
			uploader.repo.updateLqSnipStatus(snip.id, 1)
		}
	}

	override fun onStateChanged(id: Int, state: TransferState) {
		Log.d("onStateChanged", state.name)
		if (state == TransferState.COMPLETED) {
			val resourceUrl: String? = s3Client?.getResourceUrl(uploader.bucketName, key)

			Log.d(
				uploader.TAG,
				"onStateChanged: uploaded video ${lqVideoFile.name} to location = $resourceUrl"
			)
			NoopHelper.logToDatabase(
				uploader.context,
				"uploadLqVideo: onStateChanged",
				LogCategory.INFO,
				"uploaded video to location = $resourceUrl"
			)

			// The file count comes from the repo's max snip for the game id stored in preferences
			// under selected_game_id (default 0), not from this snip's gameId.
			val fileCount: Int = uploader.repo.getMaxSnipByGameId(
				uploader.pref.getInt(
					"selected_game_id",
					0
				)
			)
			// Same logic as uploadVideoSessionLog: a null or empty list inserts a new row, and
			// otherwise the last entry is stamped with the current epoch seconds and file count
			// and inserted again.
			if (deviceSessionLog != null) {
				if (deviceSessionLog.isEmpty()) {
					uploader.repo.insertDeviceSessionLog(
						DeviceSessionLogs(
							snip.sessionId ?: 0,
							snip.gameId,
							snip.uniqueId,
							(System.currentTimeMillis() / 1000),
							(System.currentTimeMillis() / 1000),
							fileCount
						)
					)
				} else {
					deviceSessionLog.last().lastuploadedTime =
						(System.currentTimeMillis() / 1000)
					deviceSessionLog.last().numberOfFiles = fileCount
					uploader.repo.insertDeviceSessionLog(deviceSessionLog.last())
				}
			} else {
				uploader.repo.insertDeviceSessionLog(
					DeviceSessionLogs(
						snip.sessionId ?: 0,
						snip.gameId,
						snip.uniqueId,
						(System.currentTimeMillis() / 1000),
						(System.currentTimeMillis() / 1000),
						fileCount
					)
				)
			}

			// The URL is stored even when it is null, while lowQualityUploaded and status 4 are
			// set regardless, and then the whole snip is persisted.
			snip.lowQualityUrl = resourceUrl
			snip.lowQualityUploaded = 1

			snip.lqStatus = 4
			uploader.repo.updateSnipItem(snip)

			// As in onError, if no entry for this id is found, the whole shared list is cleared.
			if (!AmazonUploader.fileUploadStatusList.removeIf { it.second == id }) {
				AmazonUploader.fileUploadStatusList.clear()
			}
			uploader.successSnipStatusBroadcast(resourceUrl, localSnipId)

			// Only files that isLargeFile accepts are deleted after upload; others stay on disk.
			if (lqVideoFile.isLargeFile()) {
				lqVideoFile.delete()
			}
		} else if (state == TransferState.CANCELED) {
			snip.lqStatus = 0
			uploader.repo.updateLqSnipStatus(snip.id, 0)
			if (!AmazonUploader.fileUploadStatusList.removeIf({ it.second == id })) {
				AmazonUploader.fileUploadStatusList.clear()
			}
			uploader.progressUpdateBroadcast(0)
		}
	}
}

/*
 * Handles S3 callbacks for a remote snapshot image upload. Errors go to Logcat and the analytics
 * database, and progress is ignored. On completion the URL for the given key in the profile bucket
 * is logged and broadcast, and then the local image file is deleted.
 */
package com.garlato.snipbackai.aws

import app.analytics.NoopHelper
import android.util.Log
import app.stats.LogCategory
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File

class UploadRemoteSnapshotImageListener(
	private val s3Client: AmazonS3Client?,
	private val uploader: AmazonUploader,
	private val key: String,
	private val image: File
) : TransferListener {

	override fun onError(id: Int, ex: Exception) {
		Log.e(uploader.TAG, "onError: Upload remote snapshot image", ex)
		NoopHelper.logToDatabase(
			uploader.context,
			"uploadRemoteSnapshotImage: onError",
			LogCategory.ERROR,
			"upload exp : $ex"
		)
	}

	override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
	}

	override fun onStateChanged(id: Int, state: TransferState) {
		Log.d("onStateChanged", state.name)
		if (state == TransferState.COMPLETED) {
			val resourceUrl: String? = s3Client?.getResourceUrl(uploader.profileBucketName, key)
			Log.d(uploader.TAG, "onStateChanged: uploaded video location = $resourceUrl")
			NoopHelper.logToDatabase(
				uploader.context,
				"uploadRemoteSnapshotImage: onStateChanged",
				LogCategory.INFO,
				"uploaded video location = $resourceUrl"
			)
			uploader.successRemoteSnapshotStatusBroadcast(resourceUrl)

			// The file is deleted only after COMPLETED, so a failed upload leaves it in place;
			// deletion still happens when the URL is null.
			image.delete()
		}
	}
}

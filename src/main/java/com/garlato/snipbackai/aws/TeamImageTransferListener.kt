/*
 * Handles S3 transfer callbacks for a team image upload. An error is logged to Logcat and to the
 * analytics database, and progress is ignored. On completion the image's URL in the profile
 * bucket, keyed by the bare file name, is logged and passed with the isHomeLogo flag to the
 * uploader's image success broadcast.
 */
package com.garlato.snipbackai.aws

import app.analytics.NoopHelper
import android.util.Log
import app.stats.LogCategory
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File

class TeamImageTransferListener(
	private val s3Client: AmazonS3Client?,
	private val uploader: AmazonUploader,
	private val image: File,
	private val isHomeLogo: Boolean
) : TransferListener {

	override fun onError(id: Int, ex: Exception) {
		Log.e(uploader.TAG, "onError: Upload image", ex)
		NoopHelper.logToDatabase(
			uploader.context,
			"uploadTeamImage: onError",
			LogCategory.ERROR,
			"upload exp : $ex"
		)
	}

	override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
	}

	override fun onStateChanged(id: Int, state: TransferState) {
		Log.d("onStateChanged", state.name)
		if (state == TransferState.COMPLETED) {
			val resourceUrl: String? = s3Client?.getResourceUrl(uploader.profileBucketName, image.name)
			Log.d(uploader.TAG, "onStateChanged: uploaded video location = $resourceUrl")
			NoopHelper.logToDatabase(
				uploader.context,
				"uploadTeamImage: onStateChanged",
				LogCategory.INFO,
				"uploaded video location = $resourceUrl"
			)
			// Unlike the PDF listener, this broadcast runs even when resourceUrl is null because
			// s3Client was null.
			uploader.successImageStatusBroadcast(resourceUrl, isHomeLogo)
		}
	}
}

/*
 * Handles S3 transfer callbacks for a statistics PDF upload. Errors and progress are ignored. On
 * completion it builds the object URL from the profile bucket and a key made of the statistics
 * bucket name, a slash and the file name, then logs it and passes it to the uploader's PDF success
 * broadcast.
 */
package com.garlato.snipbackai.aws

import app.analytics.NoopHelper
import android.util.Log
import app.stats.LogCategory
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File

class StatisticsPdfTransferListener(
	private val s3Client: AmazonS3Client?,
	private val uploader: AmazonUploader,
	private val pdfDocument: File
) : TransferListener {

	override fun onError(id: Int, ex: Exception) {
		return
	}

	override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
	}

	override fun onStateChanged(id: Int, state: TransferState) {
		Log.d("onStateChanged", state.name)
		if (state == TransferState.COMPLETED) {
			val resourceUrl =
				s3Client?.getResourceUrl(
					uploader.profileBucketName,
					uploader.statisticsBucketName + "/" + pdfDocument.name
				)

			Log.d(uploader.TAG, "onStateChanged: uploaded video location = $resourceUrl")
			NoopHelper.logToDatabase(
				uploader.context,
				"uploadStatisticsPdfFile: onStateChanged",
				LogCategory.INFO,
				"uploaded video location = $resourceUrl"
			)

			// resourceUrl is null when s3Client is null, and then no success broadcast is sent.
			resourceUrl?.let {
				uploader.successPdfStatusBroadcast(it)
			}
		}
	}
}

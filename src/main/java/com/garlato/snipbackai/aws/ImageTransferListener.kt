/*
 * Reports an S3 image upload. Errors are logged and passed to NoopHelper.logToDatabase. Progress
 * is ignored. On COMPLETED the URL is built from uploader.profileBucketName and the image file's
 * name, then logged, stored and handed to uploader.successImageStatusBroadcast. The flow matches
 * the first-frame listener and differs only in its log labels.
 */
package com.garlato.snipbackai.aws

import android.util.Log

import app.analytics.NoopHelper

import app.log.LogLevel

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client

import java.io.File

class ImageTransferListener(
    private val s3Client: AmazonS3Client?,
    private val uploader: AmazonUploader,
    private val image: File
) : TransferListener {
    override fun onError(id: Int, ex: Exception) {
        Log.e(uploader.TAG, "onError: Upload image", ex)
        NoopHelper.logToDatabase(
            uploader.context,
            "uploadImage: onError", LogLevel.ERROR, "upload exp : $ex"
        )
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        Log.d("onStateChanged", state.name)
        if (state == TransferState.COMPLETED) {
            // The URL assumes the object was stored under image.name; a null s3Client makes it
            // null.
            val uploadedLocation = s3Client?.getResourceUrl(
                uploader.profileBucketName,
                image.name
            )
            Log.d(
                uploader.TAG,
                "onStateChanged: uploaded image location = $uploadedLocation"
            )
            NoopHelper.logToDatabase(
                uploader.context,
                "uploadImage: onStateChanged",
                LogLevel.INFO,
                "uploaded image location = $uploadedLocation"
            )
            uploader.successImageStatusBroadcast(uploadedLocation)
        }
    }
}

/*
 * Reports an S3 audio upload's outcome through the TransferListener callbacks the S3 transfer
 * utility calls. Errors are logged and passed to NoopHelper.logToDatabase. Progress is turned into
 * a whole percent and only logged. On COMPLETED the object's URL is read from the uploader's
 * bucketName and this listener's key, logged, and sent to the rest of the app as a local
 * broadcast.
 */
package com.garlato.snipbackai.aws

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper

import app.log.LogLevel

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client

class AudioTransferListener(
    private val s3Client: AmazonS3Client?,
    private val uploader: AmazonUploader,
    private val key: String,
    private val context: Context
) : TransferListener {
    override fun onError(id: Int, ex: Exception) {
        ex.printStackTrace()
        Log.d(uploader.TAG, "upload exp :", ex)
        // The exception's string form is stored, not its stack trace, which goes only to stderr
        // and logcat.
        NoopHelper.logToDatabase(
            context,
            "uploadAudio: onError",
            LogLevel.ERROR,
            "upload exp : $ex"
        )
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. A bytesTotal of zero or less yields 0 rather than a division by zero.
        val percentage = if (bytesTotal > 0) (bytesCurrent * 100 / bytesTotal).toInt() else 0
        Log.d("percentage :,", "" + percentage)
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        Log.d("onStateChanged", state.name)
        if (state == TransferState.COMPLETED) {
            // A null s3Client gives a null URL, and the broadcast below still goes out with that
            // null extra.
            val uploadedLocation = s3Client?.getResourceUrl(uploader.bucketName, key)
            Log.d(uploader.TAG, "onStateChanged: uploaded audio location = $uploadedLocation")
            NoopHelper.logToDatabase(
                context,
                "uploadAudio: onStateChanged",
                LogLevel.INFO,
                "uploaded audio location = $uploadedLocation"
            )

            // Receivers must register for this exact action and read the "s3_audio_url" extra.
            val intent = Intent("s3_audio_url_result")
            intent.putExtra("s3_audio_url", uploadedLocation)

            // LocalBroadcastManager delivers only within this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

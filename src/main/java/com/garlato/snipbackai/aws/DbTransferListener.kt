/*
 * Tracks an S3 upload of the database export and clears the shared "is_db_export_on_going"
 * preference flag when it ends. That flag lives in uploader.pref and is reset on an error, a
 * completed transfer and a canceled transfer. Only completion also calls
 * FirebaseUtil.setDbExportCompleted. Only cancellation also reports progress 100.0f through the
 * uploader.
 */
package com.garlato.snipbackai.aws

import android.util.Log

import androidx.core.content.edit

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.garlato.snipbackai.firebase.FirebaseUtil

import java.lang.ref.WeakReference

class DbTransferListener(
    private val s3Client: AmazonS3Client?,
    private val uploader: AmazonUploader,
    private val key: String
) : TransferListener {

    override fun onError(id: Int, e: Exception) {
        Log.e(uploader.TAG, "onError: for id = $id", e)
        val pref = uploader.pref
        // The androidx edit extension applies the change asynchronously by default.
        pref.edit {
            putBoolean("is_db_export_on_going", false)
        }
    }

    /**
     * Progress is ignored for this upload.
     */
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        // Only COMPLETED and CANCELED are acted on here; every other state leaves the flag
        // unchanged.
        if (state == TransferState.COMPLETED) {
            // The URL is only logged; a null s3Client makes it null.
            val uploadedLocation = s3Client?.getResourceUrl(
                uploader.dbBucketName,
                key
            )
            Log.d(
                uploader.TAG,
                "onStateChanged: uploaded db location = $uploadedLocation"
            )
            // The uploader's context is passed inside a WeakReference.
            FirebaseUtil.setDbExportCompleted(WeakReference(uploader.context))
            val pref = uploader.pref
            pref.edit {
                putBoolean("is_db_export_on_going", false)
            }
        } else if (state == TransferState.CANCELED) {
            Log.e(uploader.TAG, "onStateChanged: transfer cancelled by user")
            // A fixed 100.0f is sent on cancel.
            uploader.progressDownloadUpdateBroadcast(100.0f)
            val pref = uploader.pref
            pref.edit {
                putBoolean("is_db_export_on_going", false)
            }
        }
    }
}

/*
 * Sends a local in-app broadcast with a PDF's uploaded URL and a success status that is always
 * true.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The location here is non-null, unlike in the other status broadcasts.
 */
internal fun sendPdfStatusBroadcast(uploadedLocation: String, uploader: AmazonUploader) {
    val intent = Intent("s3_pdf_url_result").apply {
        this.putExtra("s3_pdf_url", uploadedLocation)
        this.putExtra("s3_upload_status", true)
    }
    LocalBroadcastManager.getInstance(uploader.context).sendBroadcast(intent)
}

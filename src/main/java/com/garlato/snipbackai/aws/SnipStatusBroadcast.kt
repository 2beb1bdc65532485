/*
 * Sends a local in-app broadcast with an uploaded video's URL, a success status that is always
 * true, and the snip's local id.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal fun sendSnipStatusBroadcast(uploadedLocation: String?, localId: String, uploader: AmazonUploader) {
    val intent = Intent("s3_video_url_result").apply {
        putExtra("s3_video_url", uploadedLocation)
        putExtra("s3_upload_status", true)
        // The local id lets receivers match the result to the snip that was uploaded.
        putExtra("LOCAL_ID_EXTRA", localId)
    }
    LocalBroadcastManager.getInstance(uploader.context).sendBroadcast(intent)
}

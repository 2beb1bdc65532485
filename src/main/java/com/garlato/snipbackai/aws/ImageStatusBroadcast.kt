/*
 * Tells in-app receivers that an image upload succeeded by sending a local broadcast with the URL
 * and the isHomeLogo flag.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal fun sendImageStatusBroadcast(uploadedLocation: String?, isHomeLogo: Boolean, uploader: AmazonUploader) {
    val intent = Intent("s3_image_url_result").apply {
        this.putExtra("s3_image_url", uploadedLocation)
        this.putExtra("is_home_image_extra", isHomeLogo)
        // The status is always true here, so this broadcast is never used to report failure.
        this.putExtra("s3_upload_status", true)
    }
    LocalBroadcastManager.getInstance(uploader.context).sendBroadcast(intent)
}

/*
 * Reports a successful image upload through a local broadcast, carrying the uploaded location,
 * which may be null, and a true status flag.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun AmazonUploader.successImageStatusBroadcast(uploadedLocation: String?) {
    val broadcastIntent = Intent("s3_image_url_result")
    broadcastIntent.putExtra("s3_image_url", uploadedLocation)
    broadcastIntent.putExtra("s3_upload_status", true)
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)

}

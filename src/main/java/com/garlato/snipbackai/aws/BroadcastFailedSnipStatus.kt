/*
 * Reports a failed upload for one local snip id through a local broadcast, setting the upload
 * status flag to false.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun AmazonUploader.failedSnipStatusBroadcast(localSnipId: String) {
    val broadcastIntent = Intent("s3_video_url_result")
    broadcastIntent.putExtra("failed_snip_id", localSnipId)
    broadcastIntent.putExtra("s3_upload_status", false)
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)

}

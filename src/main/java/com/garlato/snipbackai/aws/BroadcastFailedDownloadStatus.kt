/*
 * Reports a failed download through a local broadcast on the shared download action, with the
 * location extra and a false status flag.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun AmazonUploader.failedDownloadStatusBroadcast(downloadLocation: String?) {
    val broadcastIntent = Intent("s3_video_download_receiver")
    broadcastIntent.putExtra("s3_video_download_extra", downloadLocation)
    broadcastIntent.putExtra("s3_download_status", false)
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
}

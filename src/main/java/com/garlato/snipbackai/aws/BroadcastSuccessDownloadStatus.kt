/*
 * Reports a finished download on the same action the failure path uses, so receivers tell the
 * outcomes apart by the true status flag.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun AmazonUploader.successDownloadStatusBroadcast(downloadLocation: String?) {
    val broadcastIntent = Intent("s3_video_download_receiver")
    broadcastIntent.putExtra("s3_video_download_extra", downloadLocation)
    broadcastIntent.putExtra("s3_download_status", true)
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)

}

/*
 * Sends a local broadcast on the video download progress action, carrying the given progress float
 * to in-app receivers.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun AmazonUploader.progressDownloadUpdateBroadcast(progress: Float) {
    val broadcastIntent = Intent("video_download_progress_receiver")
    broadcastIntent.putExtra("progress", progress)
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
}

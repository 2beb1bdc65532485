/*
 * Sends upload progress as an integer through a local broadcast, unlike the download progress
 * senders, which carry floats.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun AmazonUploader.progressUpdateBroadcast(progress: Int) {
    val broadcastIntent = Intent("s3_video_progress_result")
    broadcastIntent.putExtra("s3_video_progress", progress)
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
}

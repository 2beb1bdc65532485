/*
 * Sends the combined game download progress as a float through a local broadcast, on an action
 * separate from single video progress.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun AmazonUploader.progressGameDownloadUpdateBroadcast(progress: Float) {
    val broadcastIntent = Intent("game_video_download_progress_receiver")
    broadcastIntent.putExtra("progress", progress)
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
}

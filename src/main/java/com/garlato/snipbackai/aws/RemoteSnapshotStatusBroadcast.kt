/*
 * Sends a local in-app broadcast with a remote snapshot's upload location and a success flag that
 * is always true.
 */
package com.garlato.snipbackai.aws

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal fun sendRemoteSnapshotStatusBroadcast(uploadedLocation: String?, uploader: AmazonUploader) {
    val intent = Intent("remote_snapshot_receiver")
    // The location may be null; receivers must handle a missing value.
    intent.putExtra("snapshot_location_extra", uploadedLocation)
    intent.putExtra("upload_status_extra", true)
    LocalBroadcastManager.getInstance(uploader.context).sendBroadcast(intent)
}

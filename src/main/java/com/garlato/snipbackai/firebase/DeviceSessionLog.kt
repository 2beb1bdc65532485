/*
 * Tracks one device session's game, session id, file count and Long recording, upload and log
 * timestamps.
 */
package com.garlato.snipbackai.firebase

data class DeviceSessionLog(
    val gameId: Int? = null,
    val lastRecordedTime: Long? = null,
    val lastuploadedTime: Long? = null,
    val numberOfFiles: Int? = null,
    val session_id: Int? = null,
    val timestamp: Long? = null
)

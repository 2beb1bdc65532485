/*
 * Groups nullable AI, stream and upload status codes with a timestamp, and all-null defaults allow
 * a no-argument constructor.
 */
package com.garlato.snipbackai.firebase

data class GameUploadStatus(
    val ai_status: Int? = null,
    val stream_status: Int? = null,
    val timestamp: Long? = null,
    val upload_status : Int? = null,
    val stream_status_low: Int? = null,
    val upload_status_low : Int? = null,
    val customtaglist_id: Int? = null,
)

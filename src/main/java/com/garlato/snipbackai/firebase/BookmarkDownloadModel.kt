/*
 * Read-only record tying a frame URL to session and unique ids, all nullable.
 */
package com.garlato.snipbackai.firebase

data class BookmarkDownloadModel(
    val frame_url: String? = null,
    val session_id: Int? = null,
    val unique_id: Int? = null
)

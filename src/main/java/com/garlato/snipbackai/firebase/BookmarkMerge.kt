/*
 * A flat value holder of nullable job, status, share, URL and ownership fields, with no behavior
 * beyond data-class equality and copying.
 */
package com.garlato.snipbackai.firebase

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; only count
 * defaults to 0 instead of null.
 */
data class BookmarkMerge(
    val audio_mix_url: String? = null,
    val bookmarkIds: String? = null,
    val code: String? = null,
    val count: Int? = 0,
    val created_at: String? = null,
    val file_name: String? = null,
    val highlight_reel_name: String? = null,
    val snip_block_type: Int? = null,
    val game_id: Int? = null,
    val id: Int? = null,
    val job_id: String? = null,
    val jobstatus: String? = null,
    val jobstatus_code: String? = null,
    val need_email: Int? = null,
    val progress: Int? = null,
    val sharecode_Id: String? = null,
    val type: Int? = null,
    val updated_at: String? = null,
    val shorturl_with_audio: String?=null,
    val shorturl_without_audio: String?=null,
    val user_id: Int? = null,
    val visibility_type: Int? = null
)

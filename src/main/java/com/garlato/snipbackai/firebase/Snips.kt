/*
 * Holds one clip record as an immutable value: full, low-quality and stream URLs, timing figures,
 * owner and session ids, and upload flags kept as integers.
 */
package com.garlato.snipbackai.firebase

/**
 * Every property defaults to null, giving a no-argument constructor; absent fields stay null.
 */
data class Snips(
    val actual_duration: Float? = null,
    val unique_id: Int? = null,
    val lense: Int? = null,
    val segment_duration: Float? = null,
    val created_date: Long? = null,
    val session_id: Int? = null,
    val org_id: Int? = null,
    val actual_url: String? = null,
    val low_quality_url: String? = null,
    val duration: Int? = null,
    val filename: String? = null,
    val updated_at: String? = null,
    val user_id: Int? = null,
    val organization_id: Int? = null,
    val id: String? = null,
    val stream_url: String? = null,
    val game_id: Int? = null,
    val status: Int? = null,
    val order: Int? = null,
    val lq_updatedat: String? = null,
    val lowQualityUploaded: Int? = null,
    val highQualityUploaded: Int? = null
)

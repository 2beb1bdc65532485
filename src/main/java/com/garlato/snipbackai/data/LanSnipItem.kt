/*
 * Holds a flat, mutable record of identifiers, URLs, durations and upload/status flags, with
 * data-class equality, hashing and copy over every field.
 */
package com.garlato.snipbackai.data

/**
 * Every property has a default, so an instance can be built with no arguments; masteruploadStatus
 * starts at 1, other Int fields at 0.
 */
data class LanSnipItem(
    var id: String = "",
    var duration: Int = 0,
    var streamURL: String = "",
    var actual_url: String = "",
    var low_quality_url: String = "",
    var game_id: Int = 0,
    var status: Int = 0,
    var createdDate: Double = 0.0,
    var order: Int = 0,
    var lense: Int = 0,
    var user_id: Int = 0,
    var filename: String = "",
    var unique_id: Int = 0,
    var session_id: Int = 0,
    var actual_duration: Double = 0.0,
    var ai_process_url: String = "",
    var masteruploadStatus: Int = 1,
    var quality_conversion: Int = 0,
    var lowQualityUploaded: Int = 0,
    var highQualityUploaded: Int = 0,
    var master_unique_id: Int = 0,
    var islanReSendFile: Int = 0,
    var isLanMode: Boolean = false,
    var uploadType: Int = 0,
    var ballTracking: Int = 0
)

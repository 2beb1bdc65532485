/*
 * Holds one session record as a mutable data class; every property has a default, so it can be
 * built with no arguments and filled in later.
 */
package com.garlato.snipbackai.data

/**
 * Equality, hashCode, copy and toString use every constructor property, so changing any var, even
 * the local-availability flags, changes equality and hash while an instance sits in a set or map
 * key.
 */
data class LanSessionItem(
    var id: Int = 0,
    var game_id: Int = 0,
    var unique_id: Int = 0,
    var count: Int = 0,
    var status: Int = 0,
    var user_id: Int = 0,
    var duration: Double = 0.0,
    var ai_status: Int = 0,
    var total_duration: Double = 0.0,
    var created_date: Double = 0.0,
    var end_time: Double = 0.0,
    var mp4_status: Int = 0,
    var mp4_url: String = "",
    var ball_track_url: String = "",
    var is_widescreen: Int = 0,
    var device_name: String = "",
    var hls_url: String = "",
    var ai_hls_url: String = "",
    var livestream_uid: String = "",
    var rtmp_stream_url: String = "",
    var rtmp_stream_key: String = "",
    var lowQualityStatus: Int = 0,
    var fileDuration: Int = 0,
    var isPIP: Boolean = false,
    var isMasteriPad: Boolean = false,
    var isBallTrackingLens: Int = 0,
    var order: Int = 0,
    var isLocallyAvailable: Boolean = false, // Is local copy available
    var isLocallyLQAvailable: Boolean = false, // Is local low-quality copy available
    var isAILocallyAvailable: Boolean = false // Is local AI available
)

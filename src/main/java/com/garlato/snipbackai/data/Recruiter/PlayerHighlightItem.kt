/*
 * Holds one highlight record as mutable properties. Each one defaults to zero, 0.0 or empty text,
 * so an instance can be built with no arguments and filled in afterwards.
 */
package com.garlato.snipbackai.data.Recruiter

/**
 * Equality, hashCode and copy cover every listed field. The nullable strings start as empty text
 * rather than null.
 */
data class PlayerHighlightItem(
    var id: Int = 0,
    var count: Int = 0,
    var type: Int = 0,
    var snip_block_type: Int = 0,
    var game_id: Int = 0,
    var user_id: Int = 0,
    var visibility_type: Int = 0,
    var save_type: Int = 0,
    var bookmarkIds: Int = 0,
    var job_id: String? = "",
    var jobstatus: String? = "",
    var name: String? = "",
    var highlightreel_additional_detail_id: String? = "",
    var highlight_reel_name: String? = "",
    var created_at: String? = "",
    var created_at_timestamp:Long? = 0,
    var updated_at_timestamp: Long? = 0,
    var updated_at: String? = "",
    var sharecode_Id: String? = "",
    var gameDate: Double = 0.0,
    var game_thumbnail: String? = "",
    var file_name: String? = "",
    var audio_mix_url: String? = "",
    var tag_id: String? = "",
    var code: String? = ""
)

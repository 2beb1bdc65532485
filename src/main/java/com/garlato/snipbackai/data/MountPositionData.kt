/*
 * One mount position record whose snake_case names match its JSON keys directly, defaulting to
 * empty or zero.
 */
package com.garlato.snipbackai.data

data class MountPositionData(
    var created_at: String? = "",
    var id: Int? = 0,
    var name: String? = "",
    var position: Int? = 0,
    var unique_id: Int? = 0,
    var zoom_level: Double? = 0.0,
    var updated_at: String? = ""
)

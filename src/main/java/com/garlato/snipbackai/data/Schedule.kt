/*
 * Holds one schedule entry as a data class: owning ids, game name and date, AI, stream and upload
 * status codes, and nested additional details.
 */
package com.garlato.snipbackai.data

/**
 * venue_type is the only var, so it alone can change after construction; equality and copy cover
 * all seventeen properties.
 */
data class Schedule(
    val additional_details: AdditionalDetails,
    val ai_status: Int,
    val complete_process: Int,
    val gameDate: Long,
    val gameName: String,
    val game_id: Int,
    val id: Int,
    val name: String,
    val organization_id: Int,
    var venue_type: Int,
    val schedule_type: Int,
    val stream_status: Int,
    val stream_status_low: Int,
    val team_id: Int,
    val upload_status: Int,
    val upload_status_low: Int,
    val user_id: Int,
)

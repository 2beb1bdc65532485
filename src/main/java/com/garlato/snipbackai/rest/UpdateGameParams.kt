/*
 * Holds the values for updating a game: name, date as a Long, several settings as Int values,
 * encoded team and category strings, an amount, and optional facility camera settings.
 */
package com.garlato.snipbackai.rest

/**
 * Every field without a default must be passed by the caller; the last five accept null but
 * default to zero or an empty string.
 */
data class UpdateGameParams(

    var enc_id: String = "",
    var name: String,
    var game_date: Long,
    var post_to_website: Int,
    var game_type: Int,
    var public: Int,
    var ai_enable: Int,
    var enc_teamList: String = "",
    var balltracking: Int,
    var isLiveBroadcasting: Int,
    var enc_oppo_team_id: String,
    var enc_myteam_id: String,
    var enc_away_team_type: String,
    var enc_home_team_type: String,
    var venue_type: Int,
    var statreport_visibility: Int,

    var enc_category: String,
    var amount: Double,
    var timetofree: Long? = 0,
    val facilitycam_room_id: Int? = 0,
    val facility_cam_uniqueids: String? = "",
    val facility_cam_duration: Int? = 0,
    val facility_cam_startnow: Int? = 0
)

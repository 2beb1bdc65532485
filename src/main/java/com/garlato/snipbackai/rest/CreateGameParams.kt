/*
 * Holds the values needed to create a game in one data class; every field has a default, so it can
 * be built with no arguments and copied with only some fields changed.
 */
package com.garlato.snipbackai.rest

/**
 * Fields up to stat_enable are var; later ones are val and change only through copy(). amount is
 * the only non-null field, and timetofree is the only one that defaults to null.
 */
data class CreateGameParams(
    var name: String? = "",
    var game_date: Long? = 0,
    var enc_userId: String? = "",
    var enc_unique_id: String? = "",
    var status: Int? = 0,
    var ai_status: Int? = 0,
    var enc_teamList: String? = "",
    var enc_organization_id: String? = "",
    var  game_type: Int? = 1,
    var ai_enable: Int? =  0,
    var post_to_website: Int? =  1,
    var balltracking: Int? = 0,
    var public: Int? = 1,
    var isLiveBroadcasting:Int?=0,
    var enc_myteam_id: String? = "",
    var enc_oppo_team_id: String? = "",
    var venue_type: Int? = 0,
    var stat_enable: Int? = 0,
    val statreport_visibility: Int? = 1,
    val enc_category: String? = "",
    val amount: Double = 0.0,
    val timetofree: Long? = null,
    val facilitycam_room_id: Int? = 0,
    val facility_cam_uniqueids: String? = "",
    val facility_cam_duration: Int? = 0,
    val facility_cam_startnow: Int? = 0,
)

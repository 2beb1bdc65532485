package com.garlato.snipbackai.rest.ApiParamsModel

/**
 * A team's default game settings as the screens hold them (built from the DefaultSetting row or
 * the team form); toTeamDefaultSettingParam turns it into the body sent to
 * team/saveDefaultSettings. type tells the two defaults of a team apart.
 */
data class TeamDefaultSetting(
    var balltracking: Int? = null,
    var game_type: Int? = null,
    var isLiveBroadcasting: Int? = null,
    var post_to_website: Int? = null,
    var public_sniping: Int? = null,
    var statreport_visibility: Int? = null,
    var team_id: Int? = null,
    var category: Int = 1,
    var type: Int? = null,
    var facility_cam_duration: Long? = null,
    var facility_cam_unique_ids: String? = null,
    var facilitycam_room_id: Long? = null
)

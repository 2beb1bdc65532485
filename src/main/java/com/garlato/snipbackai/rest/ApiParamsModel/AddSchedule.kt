/*
 * Groups game, team and user IDs with a name and integer schedule type.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class AddSchedule(
    var enc_game_id: String,
    var name : String,
    var enc_user_id : String,
    var schedule_type : Int,
    var enc_team_id : String
)

/*
 * Describes one team row; every nullable field defaults to an empty string or zero.
 */
package com.garlato.snipbackai.data.Recruiter

data class RecruitersTeamItem(
    var id: Int? = 0,
    var name: String? = "",
    var no_of_players: Int? = 0,
    var team_type: Int? = 0,
    var unique_number: String? = "",
)

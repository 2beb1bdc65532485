/*
 * Holds team-creation values; each field defaults to empty or zero, and players, roles and jersey
 * numbers each travel as one string.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class CreateTeamParams(
    var enc_created_by: String = "",
    val name: String = "",
    var enc_organization_id: String = "",
    val stat_enable: Int = 0,
    var enc_playersList : String = "",
    val playersRole : String = "",
    val playerJerseyNumbers: String   = ""
)

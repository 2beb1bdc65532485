/*
 * Holds one pending jersey edit: a player, their team, and a jersey number that may be null.
 */
package com.garlato.snipbackai.data

data class CurrentJerseyEdits(
    var playerId: Int,
    var jerseyNumber: Int?,
    var teamId: String,
) {
    override fun toString(): String {
        return "CurrentJerseyEdits(playerId=$playerId, jerseyNumber=$jerseyNumber, teamId=$teamId)"
    }
}

/*
 * Wraps a single TeamItem as the data payload of DuplicateTeamResponse.
 */
package com.garlato.snipbackai.data

data class DuplicateTeamData(
    val team: TeamItem
)

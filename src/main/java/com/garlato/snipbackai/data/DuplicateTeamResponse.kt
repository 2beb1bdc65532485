/*
 * Envelope pairing a DuplicateTeamData payload with a message and numeric status.
 */
package com.garlato.snipbackai.data

data class DuplicateTeamResponse(
    val data: DuplicateTeamData,
    val message: String,
    val status: Int
)

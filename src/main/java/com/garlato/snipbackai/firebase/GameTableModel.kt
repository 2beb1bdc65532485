/*
 * Holds a game's status, orgId, id and timestamp, each defaulting to null.
 */
package com.garlato.snipbackai.firebase

data class GameTableModel(
    val status: Int? = null,
    val orgId: Int? = null,
    val id: Int? = null,
    val timestamp: Long? = null
)

package com.garlato.snipbackai.firebase

/**
 * All defaults are null so Firebase mapping has a no-argument constructor.
 */
data class GameTableModel(
    val Status: Int? = null,
    val OrgId: Int? = null,
    val Id: Int? = null,
    val timestamp: Long? = null
)

/*
 * JSON envelope holding team default settings with message and status.
 */
package com.garlato.snipbackai.data

data class DefaultTeamSettings(
    val `data`: DefaultTeamSettingsData,
    val message: String,
    val status: Int
)

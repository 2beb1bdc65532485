/*
 * Holds the saved Schedule that a save-schedule response returns as its data payload.
 */
package com.garlato.snipbackai.data

data class SaveScheduleData(
    val schedule: Schedule
)

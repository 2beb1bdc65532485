/*
 * Holds a game id, its scheduled start and end times, and a timestamp.
 */
package com.garlato.snipbackai.firebase

data class KioskGames(
    var gameId: Int = 0,
    var scheduledStartTime: Long = 0,
    var scheduledEndTime: Long = 0,
    var timestamp: Long = 0
)

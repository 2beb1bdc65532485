/*
 * Ties a master id and a game id to per-device snip lists, and toString nests each device's block
 * inside its own.
 */
package com.garlato.snipbackai.firebase

data class LanGameInfo(
    var masterId: Int = 0,
    var gameId: Int = 0,
    val deviceSnipInfo: ArrayList<LanGameDeviceSnipInfo> = ArrayList()
) {
    override fun toString(): String {
        return "{\n\tMasterId: $masterId, \n\tGameId: $gameId, \n\tDeviceSnipInfo: $deviceSnipInfo\n}"
    }
}

/*
 * Stores the current wall-clock millis as the given game's sync time through DBRepository.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.data.GameSyncTime
import com.garlato.snipbackai.room.DBRepository

suspend fun saveGameSyncTime(gameId: Int, db: DBRepository){
    val syncTime = GameSyncTime(gameId, System.currentTimeMillis())
    db.insertGameSyncTime(syncTime)
}

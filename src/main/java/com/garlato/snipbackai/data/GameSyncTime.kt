/*
 * Room entity holding one row per gameId with its updated time.
 */
package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GameSyncTime")
data class GameSyncTime(
    @PrimaryKey
    var gameId: Int? = null,
    var updatedTime: Long? = null
)

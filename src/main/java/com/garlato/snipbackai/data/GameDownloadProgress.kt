/*
 * Room row tracking a download status per session; sessionId is the key and the status starts at
 * 0.
 */
package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GameDownloadProgress")
data class GameDownloadProgress(
    val gameId: Int? = null,
    @PrimaryKey val sessionId: Int? = null,
    val downloadStatus: Int = 0,
)

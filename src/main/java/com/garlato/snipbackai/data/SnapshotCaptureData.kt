/*
 * Room row for one captured snapshot image, storing its file path, timestamp, game, device and
 * user in the snapshot_data table.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "snapshot_data")
data class SnapshotCaptureData(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,

    @ColumnInfo(name = "path")
    var imagePath: String? = null,

    @ColumnInfo(name = "timestamp")
    var createdTime: Long? = null,

    @ColumnInfo(name = "game_id")
    var gameId: Int? = null,

    @ColumnInfo(name = "device_id")
    var deviceId: String? = null,

    @ColumnInfo(name = "user_id")
    var userId: Int? = null
)

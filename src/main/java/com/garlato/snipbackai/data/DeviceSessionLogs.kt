package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Upload/record progress of one session on this device (table DeviceSessionLogs). */
@Entity(tableName = "DeviceSessionLogs")
data class DeviceSessionLogs(
    @PrimaryKey var session_id: Int = 0,
    var game_id: Int? = null,
    var unique_id: Int? = null,
    var lastuploadedTime: Long? = null,
    var lastRecordedTime: Long? = null,
    var numberOfFiles: Int? = null
)

/*
 * Defines the Room table kiosk_schedule, with one row per game id as the primary key, holding the
 * schedule start, end and sync times as Long values.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kiosk_schedule")
data class KioskSchedule constructor(

    @PrimaryKey
    @ColumnInfo(name = "game_id")
    var gameId: Int,

    @ColumnInfo(name = "schedule_start_time")
    var scheduleStartTime: Long,

    @ColumnInfo(name = "schedule_end_time")
    var scheduleEndTime: Long,

    @ColumnInfo(name = "sync_time")
    var syncTime: Long,

    @ColumnInfo(name = "is_startnow")
    var is_startnow: Int,

    @ColumnInfo(name = "is_deleted")
    var is_deleted: Int,

    )

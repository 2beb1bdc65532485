/*
 * Holds one missed snip span as a row of the Room table MissedSnips and as a Gson-parsed JSON
 * object, where starting_point and ending_point land in from and to.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * syncTime defaults to epoch milliseconds at construction and is stored in the sync_time column.
 */
@Entity(tableName = "MissedSnips")
data class MissedSnipsItem(
    @SerializedName("id")
    @PrimaryKey
    var id: Int? = null,
    @SerializedName("game_id")
    var gameId: Int? = null,
    @SerializedName("session_id")
    var sessionId: Int? = null,
    @SerializedName("starting_point")
    var from: Double? = null,
    @SerializedName("ending_point")
    var to: Double? = null,
    var fromTimestamp: Double? = null,
    var toTimestamp: Double? = null,
    @SerializedName("organization_id")
    var organizationId: Int? = null,
    @ColumnInfo(name = "sync_time")
    var syncTime: Long? = System.currentTimeMillis()
)

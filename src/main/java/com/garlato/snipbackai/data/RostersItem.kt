/*
 * Roster entry that Gson fills from snake_case JSON keys and Room stores in the RosterMapping
 * table, keyed by the server id.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except syncTime, which starts at the current epoch-millisecond time
 * when the default is used; it is the only field given a column name and no JSON key.
 */
@Entity(tableName = "RosterMapping")
data class RostersItem(

    @field:SerializedName("bookmark_id")
    var bookmarkId: Int? = null,

    @field:SerializedName("updated_at")
    var updatedAt: String? = null,

    @field:SerializedName("user_id")
    var userId: Int? = null,

    @field:SerializedName("created_at")
    var createdAt: String? = null,

    @PrimaryKey
    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("custom_tag_id")
    var customTagId: Int? = null,

    @field:SerializedName("game_id")
    var gameId: Int? = null,

    @field:SerializedName("jersey_number")
    var jersey_number: Int? = null,

    @ColumnInfo(name = "sync_time")
    var syncTime: Long? = System.currentTimeMillis()
)

/*
 * Describes one block that Gson reads from JSON, using the mixed snake and camel case keys given
 * on each field, and that Room also stores as a row of the "block" table with id as its primary
 * key.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and all except syncTime have no default, so each must be passed
 * explicitly; syncTime alone is mutable and defaults to the epoch milliseconds at construction,
 * kept in column sync_time.
 */
@Entity(tableName = "block")
data class BlockItem(
    @field:SerializedName("type")
    val type: Int?,

    @field:SerializedName("block_id") val blockId: Int?,

    @field:SerializedName("createdDate") val createdDate: Int?,

    @field:SerializedName("is_deleted") val isDeleted: Int?,

    @field:SerializedName("gameName") val gameName: String?,

    @field:SerializedName("user_id") val userId: Int?,

    @field:SerializedName("organization_id") val organizationId: Int?,

    @field:SerializedName("name") val name: String?,

    @field:SerializedName("id")
    @PrimaryKey val id: Int?,

    @field:SerializedName("isglobal") val isglobal: Int?,

    @field:SerializedName("teamList") val teamList: String?,

    @field:SerializedName("status") val status: Int?,

    @field:SerializedName("game_id") val gameId: Int?,

    @ColumnInfo(name = "sync_time")
    var syncTime: Long? = System.currentTimeMillis()
)

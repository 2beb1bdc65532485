/*
 * Links a custom tag to a bookmark, read from JSON via Gson and stored by Room as a row of
 * CustomTagBookMarkMapping, keyed by the id field.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room names the sync_time and gameId columns through ColumnInfo; unless set, syncTime holds the
 * construction time in milliseconds and game_Id holds 0.
 */
@Entity(tableName = "CustomTagBookMarkMapping")
data class CustomTagMappingItem(
    @SerializedName("bookmark_id")
    var bookmarkId: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("userNames")
    var userNames: String? = null,
    @SerializedName("user_ids")
    var user_ids: String? = null,
    @SerializedName("jerseyNumbers")
    var jerseyNumbers: String? = null,
    @SerializedName("is_home")
    var is_home: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("id")
    @PrimaryKey
    var id: Int? = null,
    @SerializedName("custom_tag_id")
    var customTagId: Int? = null,
    @ColumnInfo(name = "sync_time")
    var syncTime: Long? = System.currentTimeMillis(),
    @ColumnInfo(name = "gameId")
    var game_Id: Int? = 0,

)

package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Keyed by the shot's own id, so a game holds as many rows as it has shots. syncTime has
 * no SerializedName; its default is taken when the object is constructed, recording local time,
 * not a server value.
 */
@Entity(tableName = "Shots")
data class ShotsItem(

	@SerializedName("ai_player")
	val aiPlayer: String?,

	@SerializedName("unique_id")
	var uniqueId: Int?,

	@SerializedName("ai_endtime")
	val aiEndtime: Int?,

	@SerializedName("session_id")
	val sessionId: Int?,

	@SerializedName("created_at")
	val createdAt: String?,

	@SerializedName("snip_starttime")
	val snipStarttime: Int?,

	@SerializedName("ai_team")
	val aiTeam: String?,

	@SerializedName("shot_type")
	val shotType: Int?,

	@SerializedName("is_deleted")
	val isDeleted: Int?,

	@SerializedName("updated_at")
	val updatedAt: String?,

	@SerializedName("assist_by")
	val assistBy: String?,

	@SerializedName("user_id")
	val userId: Int?,

	@SerializedName("organization_id")
	val organizationId: Int?,

	@SerializedName("snip_duration")
	val snipDuration: Int?,

	@SerializedName("snip_endtime")
	val snipEndtime: Int?,

	@SerializedName("ai_starttime")
	val aiStarttime: Int?,

	@PrimaryKey
	@SerializedName("id")
	val id: Int?,

	@SerializedName("game_id")
	val gameId: Int?,

	@ColumnInfo(name = "sync_time")
	var syncTime: Long? = System.currentTimeMillis() // Timestamp to track sync time

)

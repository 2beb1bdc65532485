/*
 * Describes one user as the server sends it and as a Room row keyed by id. Organization ids, role
 * ids, org id and the team list arrive as plain strings, and the timestamps as Int.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Declares the same users table name as Players, but with a different set of columns.
 */
@Entity (tableName = "users")
/**
 * syncTime gets System.currentTimeMillis() at construction, is stored in column sync_time, and has
 * no SerializedName.
 */
data class PlayersItem(

    @SerializedName("unique_id") val uniqueId: String? = null,
    @SerializedName("roleId") val roleId: Int? = null,
    @SerializedName("created_at") val createdAt: Int? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("organization_ids") val organizationIds: String? = null,
    @SerializedName("role_ids") val roleIds: String? = null,
    @SerializedName("updated_at") val updatedAt: Int? = null,
    @SerializedName("createdby") val createdby: Int? = null,
    @SerializedName("org_id") val orgId: String? = null,
    @SerializedName("name") val name: String? = null,
    @PrimaryKey
    @SerializedName("id") val id: Int? = null,
    @SerializedName("teamList") val teamList: String? = null,
    @SerializedName("email") val email: String? = null,
    @ColumnInfo(name="sync_time")
    var syncTime: Long? = System.currentTimeMillis()

)

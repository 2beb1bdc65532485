/*
 * Gson model of a JSON team record, with every field nullable and defaulting to null, so absent
 * keys leave null. Timestamps are Int values, players and jersey numbers arrive as single strings
 * rather than lists, and default_settings maps to a list of DefaultSetting.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class CreatedTeam(
    @SerializedName("updated_at") val updatedAt: Int? = null,
    @SerializedName("organization_id") val organizationId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("created_at") val createdAt: Int? = null,
    @SerializedName("team_type") val teamType: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("playersList") val playersList: String? = null,
    @SerializedName("playerJerseyNumbers") val playerJerseyNumbers: String? = null,
    @SerializedName("sharecode_Id") val sharecode_Id: String? = null,
    @SerializedName("sharecode_short_url") val sharecode_short_url: String? = null,
    @SerializedName("created_by") val createdBy: Int? = null,
    @SerializedName("stat_enable") val stat_enable: Int? = null,
    @SerializedName("default_settings") val default_settings: List<DefaultSetting>? = null,
    )

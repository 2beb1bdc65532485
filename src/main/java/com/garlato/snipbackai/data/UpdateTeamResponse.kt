package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to team/update: data.team (a list; the first entry is the updated team).
 */
data class UpdateTeamResponse(
    @SerializedName("data")
    val data: TeamData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

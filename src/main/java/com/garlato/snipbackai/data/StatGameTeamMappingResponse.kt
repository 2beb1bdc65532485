package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to save/editStatGameTeamMapping: the saved mapping, in the shape listStatHomeAndAwayTeams returns.
 */
data class StatGameTeamMappingResponse(
    @SerializedName("data")
    val data: ListStatHomeAndAwayTeamsData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

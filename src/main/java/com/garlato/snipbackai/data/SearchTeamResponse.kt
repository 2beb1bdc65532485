/*
 * Gson-mapped reply to a team search, with the team payload under "data", plus message and status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SearchTeamResponse(
    @SerializedName("data")
    val data: SearchTeamData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

/*
 * Gson-mapped team-creation reply with a nullable Data payload, message and status code.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class CreateTeamResponse(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
)

/*
 * Gson envelope for a team reply, with mutable fields holding the team payload, message and
 * status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GetTeamResponse(
    @SerializedName("data")
    var data: GetTeamData? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int? = null
)

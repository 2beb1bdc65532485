/*
 * Gson model wrapping one TeamItem under the JSON key "team".
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GetTeamData(
    @SerializedName("team")
    var team: TeamItem? = null
)

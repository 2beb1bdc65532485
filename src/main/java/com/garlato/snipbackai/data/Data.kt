/*
 * Wraps an optional team that Gson fills from a JSON "team" key.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("team") val team: CreatedTeam? = null
)

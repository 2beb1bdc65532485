/*
 * Holds a role id and team id pair that Gson reads from JSON.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class Teams(
    @SerializedName("role_id")
    val roleId: Int? = null,

    @SerializedName("team_id")
    val teamId: Int? = null
)

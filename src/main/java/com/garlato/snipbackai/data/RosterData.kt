/*
 * Gson wrapper for the optional list found under "rosters".
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class RosterData(
    @SerializedName("rosters")
    val rosters: List<RostersItem>? = null
)

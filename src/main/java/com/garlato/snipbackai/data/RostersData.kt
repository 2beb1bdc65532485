/*
 * Gson wrapper for a "rosters" JSON array; if the key is missing, rosters stays null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class RostersData(

    @field:SerializedName("rosters")
    val rosters: List<RostersItem>? = null
)

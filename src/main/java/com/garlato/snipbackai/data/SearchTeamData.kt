/*
 * Gson-mapped holder for the "team" array of a search result.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SearchTeamData(
    @SerializedName("team")
    val team: List<TeamItem>? = null
)

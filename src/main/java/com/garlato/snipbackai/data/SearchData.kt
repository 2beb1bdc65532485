/*
 * Gson-mapped holder for the "players" array of a search result.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SearchData(
    @SerializedName("players")
    val players: List<Players>? = null
)

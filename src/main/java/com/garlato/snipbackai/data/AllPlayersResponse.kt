/*
 * Gson-mapped response envelope with a PlayersData payload, a message and a status, each nullable
 * when absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class AllPlayersResponse(
    @SerializedName("data")
    val data: PlayersData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

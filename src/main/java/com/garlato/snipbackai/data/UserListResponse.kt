package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to getAllPlayers: data.players.
 */
data class UserListResponse(
    @SerializedName("data")
    val data: PlayersData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

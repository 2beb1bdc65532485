/*
 * Gson model for an add-player reply: player data, message and status, each null when absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class AddPlayerResponse(
    @SerializedName("data")
    val data: PlayerData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

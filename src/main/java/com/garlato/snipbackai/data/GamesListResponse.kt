/*
 * Gson envelope for a game list reply, holding a GamesData payload plus message and status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GamesListResponse(
    @SerializedName("data")
    val data: GamesData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

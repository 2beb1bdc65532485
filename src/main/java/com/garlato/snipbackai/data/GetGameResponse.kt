/*
 * Gson envelope for a single-game reply: a GameItemData payload with message and status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GetGameResponse(
    @SerializedName("data")
    val data: GameItemData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

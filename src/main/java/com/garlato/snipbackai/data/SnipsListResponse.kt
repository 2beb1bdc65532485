package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to getSnips: data.snips.
 */
data class SnipsListResponse(
    @SerializedName("data")
    val data: SnipsData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

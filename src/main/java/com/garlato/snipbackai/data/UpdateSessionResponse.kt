package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to updateSession/updateSessionStatus: data.session (a list).
 */
data class UpdateSessionResponse(
    @SerializedName("data")
    val data: SessionsData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

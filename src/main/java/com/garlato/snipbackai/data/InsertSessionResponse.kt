package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to insertSession: data.session (a list holding the new session).
 */
data class InsertSessionResponse(
    @SerializedName("data")
    val data: SessionsData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to login and facility login; data.user carries the signed-in user and its token.
 */
data class LoginResponse(
    @SerializedName("data")
    val data: RegisteredData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

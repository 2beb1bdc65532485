/*
 * Holds a Gson-parsed reply: a nullable GamesData payload, message text and a numeric status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class PublicGameListResponse(
    @SerializedName("data")
    val data: GamesData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null
)

/*
 * Gson-mapped reply to a user search, with the player payload under "data", plus message and
 * status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SearchUserResponse(
    @SerializedName("data")
    val data: SearchData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

/*
 * Models a JSON response that Gson maps by key.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null.
 */
data class ListAllUsersResponse(
    @field:SerializedName("data") val data: PlayersData? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status") val status: Int? = null
)

/*
 * Gson result of a delete call; a missing message or status stays null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class DeleteResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

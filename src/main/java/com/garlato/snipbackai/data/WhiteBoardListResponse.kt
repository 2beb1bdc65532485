/*
 * Wraps the whiteboard list reply: the page data, a message and a numeric status, any of which may
 * be null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class WhiteBoardListResponse (
    @SerializedName("data") val data: WhiteBoardData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
)

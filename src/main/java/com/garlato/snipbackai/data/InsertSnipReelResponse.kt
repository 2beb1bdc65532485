/*
 * Gson maps a reply to inserting a snip reel onto these nullable fields, which stay null when the
 * JSON omits them.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class InsertSnipReelResponse(
    @field:SerializedName("data")
    val `data`: ReelData? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("status")
    val status: Int? = null
)

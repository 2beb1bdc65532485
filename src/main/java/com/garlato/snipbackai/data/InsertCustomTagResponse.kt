package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to insertBookmarkCustomTag: data.customTag.
 */
data class InsertCustomTagResponse(
    @SerializedName("data")
    val data: CustomTagData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

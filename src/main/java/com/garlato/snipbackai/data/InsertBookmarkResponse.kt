package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to insertBookmark/updateBookmark: data.bookmark.
 */
data class InsertBookmarkResponse(
    @SerializedName("data")
    val data: InsertedBookmarkData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

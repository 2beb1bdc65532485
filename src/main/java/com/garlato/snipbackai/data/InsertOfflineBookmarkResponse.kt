package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to insertOfflineBookmarks: data.bookmarks, the stored bookmarks with their server ids.
 */
data class InsertOfflineBookmarkResponse(
    @SerializedName("data")
    val data: InsertedOfflineBookmarkData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

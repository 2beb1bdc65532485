package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to insertBookmarkRoster: data.rosters.
 */
data class InsertBookmarkRoasterResponse(
    @SerializedName("data")
    val data: RosterData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

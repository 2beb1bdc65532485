package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to copyStatSnipToMysnipOrStaffSnip: data.bookmarks, the new copy.
 */
data class StatSnipCopyResponse(
    @SerializedName("data")
    val data: CopyData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

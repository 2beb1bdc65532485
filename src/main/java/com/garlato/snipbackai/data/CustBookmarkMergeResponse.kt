/*
 * Gson-mapped reply to a bookmark merge request. Each of the three JSON fields is nullable, so any
 * field missing from the payload is read as null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class CustBookmarkMergeResponse(
    @SerializedName("data")
    val data: HighlightData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null,
) {
    override fun toString(): String {
        return "CustBookmarkMergeResponse(data=$data, message=$message, status=$status)"
    }
}

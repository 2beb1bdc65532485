/*
 * Response envelope carrying a ListData of highlights plus nullable message and status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ListCustBookmarkMergeResponse(
    @SerializedName("data")
    val `data`: ListData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to listStatCustomTags: data.statTags.
 */
data class StatCustomTagListResponse(
    @SerializedName("data")
    val data: StatCustomTagListData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

data class StatCustomTagListData(
    @SerializedName("statTags")
    val statTags: List<CustomTag?>? = null
)

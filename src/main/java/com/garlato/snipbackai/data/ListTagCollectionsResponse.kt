package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to listCustomTagListsV2: data.customTagList and data.paging.
 */
data class ListTagCollectionsResponse(
    @SerializedName("data")
    val data: CustomTagCollectionListData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to listTagsAssociatedWithOrganizationCustomTagListMapping: data.customTag (the tags of the mapped lists).
 */
data class ListTagsWithOrgCustomCollectionMappingResponse(
    @SerializedName("data")
    val data: TagWithOrgCustomCollectionMappingData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

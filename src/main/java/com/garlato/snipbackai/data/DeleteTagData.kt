/*
 * Custom tag list plus paging info; either is null when absent from JSON.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class DeleteTagData(
    @SerializedName("customTagList")
    val customTagList: List<TagCollectionListItem>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
)

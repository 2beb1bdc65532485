/*
 * Holds one page of tag collection items with its paging info, parsed from JSON by Gson and
 * parcelable.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomTagCollectionListData(
    @SerializedName("customTagList")
    var customTagList: MutableList<TagCollectionListItem>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
) : Parcelable

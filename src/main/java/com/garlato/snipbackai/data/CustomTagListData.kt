/*
 * Holds one page of CustomTag items; Gson fills customTags from the JSON key customTag, not
 * customTags.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomTagListData(
    @SerializedName("customTag")
    val customTags: MutableList<CustomTag>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
) : Parcelable

/*
 * Gson-mapped pair of an optional bookmarks item and its paging details.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class CopyData(
    @SerializedName("bookmarks")
    val bookmarks: BookmarksItem? = null,

    @SerializedName("paging")
    val paging: Paging? = null
)

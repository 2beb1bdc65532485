/*
 * Highlights page with its paging info, both null when absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ListData(
    @SerializedName("highlights")
    val highlights: List<Highlights>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
)

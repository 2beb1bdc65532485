/*
 * Gson fills the snips list from the JSON "snips" key.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SnipsData(
    @SerializedName("snips")
    var snips: List<SnipsItem>? = null
)

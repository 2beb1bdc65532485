/*
 * Gson envelope for a missed-snips reply: the data payload, a message and a numeric status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class MissedSnipsResponse (
    @SerializedName("data")
    var data: MissedSnipsData? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int? = null
)

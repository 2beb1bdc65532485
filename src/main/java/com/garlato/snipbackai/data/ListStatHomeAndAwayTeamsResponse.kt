/*
 * Gson wraps the stat row parsed from the data key together with the server's message and status.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ListStatHomeAndAwayTeamsResponse(

    @field:SerializedName("data")
    val data: ListStatHomeAndAwayTeamsData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Int? = null,
)

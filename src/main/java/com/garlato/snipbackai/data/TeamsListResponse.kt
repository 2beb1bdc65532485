/*
 * Wraps a JSON response carrying team data, a message and a status, all nullable and mutable.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class TeamsListResponse (
    @SerializedName("data")
    var data: TeamData? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: Int? = null
)

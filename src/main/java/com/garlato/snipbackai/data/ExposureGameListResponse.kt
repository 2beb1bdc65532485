/*
 * Gson envelope whose data, message and status all default to null, so callers check each one.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ExposureGameListResponse(
    @SerializedName("data")
    var data: ExposureData? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int? = null
)

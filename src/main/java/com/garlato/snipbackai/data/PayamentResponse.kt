package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to the payment page lookup (GET success); only status and message are read.
 */
data class PayamentResponse(
    @SerializedName("data")
    val data: BaseData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

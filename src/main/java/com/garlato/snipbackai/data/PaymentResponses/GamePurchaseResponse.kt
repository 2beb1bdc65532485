/*
 * Wraps a purchase reply with status, message and data; data defaults to an empty
 * GamePurcharaseResponseData when not passed in.
 */
package com.garlato.snipbackai.data.PaymentResponses

import com.google.gson.annotations.SerializedName

data class GamePurchaseResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: GamePurcharaseResponseData? = GamePurcharaseResponseData()
)

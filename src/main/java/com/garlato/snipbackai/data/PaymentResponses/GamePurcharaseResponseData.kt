/*
 * Holds the purchase result fields that Gson fills from the is_purchased and redirect_url JSON
 * keys.
 */
package com.garlato.snipbackai.data.PaymentResponses

import com.google.gson.annotations.SerializedName

data class GamePurcharaseResponseData(
    @SerializedName("is_purchased") var is_purchased : Boolean? = false,
    @SerializedName("redirect_url") var redirect_url : String? = null,
)

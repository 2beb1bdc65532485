/*
 * Wraps a JSON reply with mutable, nullable fields; data starts as an empty token holder, so it
 * stays non-null unless the JSON sets it to null.
 */
package com.garlato.snipbackai.data.snip_collection

import com.google.gson.annotations.SerializedName

data class CreateEncodedTokenforWebResponse(
    @SerializedName("status"  ) var status  : Int?                       = null,
    @SerializedName("message" ) var message : String?                    = null,
    @SerializedName("data"    ) var data    : CreateEncodedTokenforWebData? = CreateEncodedTokenforWebData()
)

/*
 * Holds a single nullable token that stays null when the JSON omits it.
 */
package com.garlato.snipbackai.data.snip_collection

import com.google.gson.annotations.SerializedName

data class CreateEncodedTokenforWebData(
    @SerializedName("token"       ) var token     : String? = null
)

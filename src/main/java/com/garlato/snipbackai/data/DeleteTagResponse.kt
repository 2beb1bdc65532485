/*
 * Response envelope around DeleteTagData; each field defaults to null when the JSON omits it.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class DeleteTagResponse(
    @SerializedName("data")
    val `data`: DeleteTagData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

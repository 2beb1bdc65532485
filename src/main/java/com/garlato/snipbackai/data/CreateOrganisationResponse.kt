/*
 * Gson-mapped reply to creating an organisation, with nullable data payload, message and status
 * code.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class CreateOrganisationResponse(
    @SerializedName("data") val data: OrganisationData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
)

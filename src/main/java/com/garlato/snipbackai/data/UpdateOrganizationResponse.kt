package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to organization/update: data.organization.
 */
data class UpdateOrganizationResponse(
    @SerializedName("data")
    val data: OrgData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

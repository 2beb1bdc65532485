package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to getUsersOrganization: data.organizations (one entry per membership, with role_id and user_id) and data.paging.
 */
data class UserOrganizationResponse(
    @SerializedName("data")
    val data: UserOrganizationData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

data class UserOrganizationData(
    @SerializedName("organizations")
    val organizations: List<Organization?>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
)

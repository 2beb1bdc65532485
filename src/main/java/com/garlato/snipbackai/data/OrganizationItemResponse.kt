/*
 * Wraps a single organization reply, with Gson filling data, message and status, each null when
 * absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class OrganizationItemResponse(
    @SerializedName("data") val data: OrgData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
)

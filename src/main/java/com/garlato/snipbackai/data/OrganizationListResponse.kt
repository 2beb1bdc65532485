/*
 * Wraps an organization list reply, with Gson mapping data, message and status, each null when
 * absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class OrganizationListResponse(
	@SerializedName("data") val data: OrganizationData? = null,
	@SerializedName("message") val message: String? = null,
	@SerializedName("status") val status: Int? = null
)

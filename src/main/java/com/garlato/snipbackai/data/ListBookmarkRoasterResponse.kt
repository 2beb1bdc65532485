/*
 * Models a JSON response whose payload is RostersData.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; missing JSON keys leave null.
 */
data class ListBookmarkRoasterResponse(

	@field:SerializedName("data") val data: RostersData? = null,

	@field:SerializedName("message") val message: String? = null,

	@field:SerializedName("status") val status: Int? = null
)

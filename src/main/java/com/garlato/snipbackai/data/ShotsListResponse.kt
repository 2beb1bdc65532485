/*
 * Envelope that Gson fills from a shots-list reply, holding the payload plus its message and
 * status; each field stays null when the JSON lacks it.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ShotsListResponse(
	@SerializedName("data")
	val data: ShotsData? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("status")
	val status: Int? = null
)

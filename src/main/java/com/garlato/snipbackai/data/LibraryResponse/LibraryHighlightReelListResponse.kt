/*
 * Gson maps the JSON keys data, message and status onto these fields, and each stays null when its
 * key is missing.
 */
package com.garlato.snipbackai.data.LibraryResponse

import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.data.ListData

data class LibraryHighlightReelListResponse(

	@field:SerializedName("data")
	val data: ListData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

/*
 * Gson maps the JSON keys data, message and status onto these fields, and a key missing from the
 * payload leaves its field null.
 */
package com.garlato.snipbackai.data.LibraryResponse

import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.data.WhiteBoardData

data class LibraryWhiteBoardListResponse(

	@field:SerializedName("data")
	val data: WhiteBoardData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

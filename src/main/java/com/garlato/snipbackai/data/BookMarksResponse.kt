/*
 * Wraps BookMarkData with a message and a numeric status, the same nullable envelope shape used by
 * BlockListResponse and BasketballStatReportResponse.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class BookMarksResponse(
	@field:SerializedName("data")
	val data: BookMarkData? = null,
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("status")
	val status: Int? = null
)

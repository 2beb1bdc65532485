/*
 * Wraps a basketball stat report with a message and a numeric status, all nullable and defaulting
 * to null, so an absent key leaves that field unset.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class BasketballStatReportResponse(
	@field:SerializedName("data")
	val data: BasketballStatReportData? = null,
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("status")
	val status: Int? = null
)

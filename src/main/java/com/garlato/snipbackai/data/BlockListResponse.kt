/*
 * Wraps a BlockData payload with a message and a numeric status, each nullable and defaulting to
 * null, matching the "data", "message" and "status" keys.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class BlockListResponse(

	@field:SerializedName("data")
	val data: BlockData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

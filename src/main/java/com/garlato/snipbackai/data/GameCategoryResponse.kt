/*
 * Envelope for a category request: Gson fills data, message and status, each null if missing from
 * the JSON.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GameCategoryResponse(

	@field:SerializedName("data")
	val data: GameCategoryData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

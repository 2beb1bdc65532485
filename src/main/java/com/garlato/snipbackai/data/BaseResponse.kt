package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Any field missing from the JSON is left null.
 */
data class BaseResponse(

	@field:SerializedName("data")
	val data: BaseData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

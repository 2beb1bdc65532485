package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Any field missing from the JSON is left null. Open: responses with a payload extend it and
 * declare their own "data".
 */
open class BaseResponse(

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

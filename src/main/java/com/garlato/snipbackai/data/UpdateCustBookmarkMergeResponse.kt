/*
 * Gson-parsed reply to a bookmark merge update, holding its highlights-and-paging data, a message
 * and a status code.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class UpdateCustBookmarkMergeResponse(
	@SerializedName("data")
	val data: UpdateListData? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("status")
	val status: Int? = null
)

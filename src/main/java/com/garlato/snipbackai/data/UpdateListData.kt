/*
 * Gson-parsed payload that pairs a highlights result with its paging details.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class UpdateListData(
	@SerializedName("highlights")
	val highlights: Highlights? = null,
	@SerializedName("paging")
	val paging: Paging? = null
)

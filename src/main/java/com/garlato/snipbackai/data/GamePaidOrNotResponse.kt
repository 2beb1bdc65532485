/*
 * Envelope whose data carries the payment flag, alongside a message and status, each null when
 * absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GamePaidOrNotResponse(

	@field:SerializedName("data")
	val data: GamePaid? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

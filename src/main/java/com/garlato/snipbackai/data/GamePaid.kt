/*
 * Tells whether a game needs payment; false when the JSON omits needPayment.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GamePaid(

	@field:SerializedName("needPayment")
	val needPayment: Boolean = false
)

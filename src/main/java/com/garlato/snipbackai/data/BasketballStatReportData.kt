/*
 * Pairs an away and a home basketball stat report, read from the "away" and "home" JSON keys;
 * either side stays null when its key is missing.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class BasketballStatReportData(
	@field:SerializedName("away")
	val away: BasketballAwayStatReport? = null,
	@field:SerializedName("home")
	val home: BasketballHomeStatReport? = null
)

/*
 * Gson payload listing games under the key game; list entries may be null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GameItemData(

	@field:SerializedName("game")
	val game: List<GameItem?>? = null
)

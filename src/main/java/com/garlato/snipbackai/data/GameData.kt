/*
 * Wraps a single game item under the JSON key game.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GameData(

	@field:SerializedName("game")
	val game: GameItem? = null
)

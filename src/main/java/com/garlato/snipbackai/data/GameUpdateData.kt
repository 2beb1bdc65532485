/*
 * Gson model wrapping a single GameItem under the JSON key "game".
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GameUpdateData(
    @SerializedName("game")
    val game: GameItem? = null
)

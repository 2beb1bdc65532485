/*
 * Gson model for a game list payload: the games, deleted games as one string, and paging.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GamesData(
    @SerializedName("game")
    val game: List<GameItem>? = null,
    @SerializedName("deletedGames")
    val deletedGames: String = "",
    @SerializedName("paging")
    val paging: Paging? = null
)

/*
 * Gson-mapped reply to creating a game, with optional game data, a message and a status, each null
 * when absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class CreateGameResponse(
    @field:SerializedName("data")
    val data: GameData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Int? = null
)

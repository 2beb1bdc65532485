package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to insert/edit/listGameStatSettings: data.gameSettings.
 */
data class InsertGameStatSettingsResponse(
    @SerializedName("data")
    val data: GameSettingsData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

data class GameSettingsData(
    @SerializedName("gameSettings")
    val gameSettings: GameSettings? = null
)

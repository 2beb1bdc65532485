/*
 * Nullable list of ExposureGameItem plus deletedGames, which Gson reads as one string.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ExposureData(
    @SerializedName("game")
    var game: List<ExposureGameItem>? = null,
    @SerializedName("deletedGames")
    var deletedGames: String? = null
)

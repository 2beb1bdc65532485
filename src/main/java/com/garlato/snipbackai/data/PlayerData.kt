/*
 * Gson fills players from the JSON key user, leaving null when absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class PlayerData (
    @SerializedName("user")            val players: Players? = null,
)

/*
 * Game rule settings that Gson reads from snake_case JSON keys and Room stores in the GameSettings
 * table, so one class serves both network and database.
 */
package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The JSON id doubles as the Room primary key; gameId is a plain column, with no foreign key
 * declared.
 */
@Entity(tableName = "GameSettings")
data class GameSettings(

    @field:SerializedName("fouls_allowed")
    val foulsAllowed: Int? = null,

    @field:SerializedName("period_frequency")
    val periodFrequency: Int? = null,

    @PrimaryKey
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("period_length")
    val periodLength: Int? = null,

    @field:SerializedName("period_type")
    val periodType: String? = null,

    @field:SerializedName("game_id")
    val gameId: Int? = null
)

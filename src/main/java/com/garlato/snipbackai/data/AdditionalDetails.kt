/*
 * Room row in table Schedule_AdditionalDetails holding a game's home and away team ids, points and
 * result, keyed by id.
 */
package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Schedule_AdditionalDetails")
data class AdditionalDetails(
    @PrimaryKey var id : Int? = 0,
    val away_team_id: String? = "",
    val away_team_point: String? = null,
    val game_result: String? = "",
    val home_team_id: String? = "",
    val home_team_point: String? = null,
    var game_id: Int? = 0
)

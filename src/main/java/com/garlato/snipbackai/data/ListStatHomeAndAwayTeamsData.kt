/*
 * Maps a JSON object to a Room row in the table stat_home_and_away_teams, keyed by mappingId. Room
 * cannot store list columns directly, so the home and away item lists are stored through
 * Converter. The remaining fields are plain scalar columns. Each @field:SerializedName ties a
 * property to its JSON key.
 */
package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.room.dataconverter.Converter

@Entity(tableName = "stat_home_and_away_teams")
data class ListStatHomeAndAwayTeamsData(

    @field:SerializedName("away")
    @TypeConverters(Converter::class)
    var away: List<AwayItem>? = null,

    @field:SerializedName("venue_type")
    val venueType: Int? = null,

    @field:SerializedName("mapping_id")
    @PrimaryKey
    val mappingId: Int? = null,

    @field:SerializedName("stat_generated_uid")
    val statGeneratedUid: String? = null,

    @field:SerializedName("stat_status")
    val statStatus: Int? = null,

    @field:SerializedName("stat_count")
    val statCount: Int? = null,

    @field:SerializedName("stat_generated_by")
    val statGeneratedBy: String? = null,

    @field:SerializedName("home")
    @TypeConverters(Converter::class)
    val home: List<HomeItem>? = null,

    @field:SerializedName("game_id")
    val gameId: Int? = null,
)

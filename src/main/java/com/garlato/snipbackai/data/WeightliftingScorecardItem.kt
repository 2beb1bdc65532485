/*
 * Holds one weightlifting scorecard record. Gson maps it from snake_case JSON keys, Room stores it
 * as a row of the weightlifting_scorecard table keyed by id, and it can pass between Android
 * components as a Parcelable.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import app.stats.LiftType

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The defaults make an empty instance a squat entry with zero times, weight and score, and only
 * the var fields can be reassigned after construction.
 */
@Parcelize
@Entity(tableName = "weightlifting_scorecard")
data class WeightliftingScorecardItem(
    @PrimaryKey
    @SerializedName("id") val id: Int? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("type") var type: Int? = LiftType.SQUAT.code,
    @SerializedName("score_from_time") var scoreFromTime: Double? = 0.0,
    @SerializedName("score_to_time") var scoreToTime: Double? = 0.0,
    @SerializedName("game_id") val gameId: Int? = 0,
    @SerializedName("weight") var weight: Double? = 0.0,
    @SerializedName("score") var score: Int? = 0,
    @SerializedName("created_by") val createdBy: Int? = 0
): Parcelable {
    /**
     * Prints one field per line; trimIndent strips only the shared leading whitespace, so each
     * line keeps its "| " prefix.
     */
    override fun toString(): String {
        return """
            | id: ${id}
            | updatedAt: ${updatedAt}
            | createdAt: $createdAt
            | type: ${type}
            | scoreFromTime: ${scoreFromTime}
            | scoreToTime: ${scoreToTime}
            | gameId: ${gameId}
            | weight: ${weight}
            | score: ${score}
            | createdBy: ${createdBy}
        """.trimIndent()
    }
}

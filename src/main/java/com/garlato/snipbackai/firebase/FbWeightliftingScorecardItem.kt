/*
 * Holds one weightlifting scorecard entry as a data class in which every field is nullable and
 * defaults to null.
 */
package com.garlato.snipbackai.firebase

/**
 * Because every parameter has a default, the class can be built with no arguments, and any field
 * left unset stays null.
 */
data class FbWeightliftingScorecardItem(
    val score: Int? = null,
    val updated_at: String? = null,
    val created_at: String? = null,
    val weight: Int? = null,
    val id: Int? = null,
    val type: Int? = null,
    val created_by: Int? = null,
    val score_from_time: Double? = null,
    val score_to_time: Double? = null,
    val game_id: Int? = null
)

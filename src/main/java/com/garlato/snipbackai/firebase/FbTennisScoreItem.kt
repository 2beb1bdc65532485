/*
 * A tennis score: id, set number, both players' scores and scoring time, all nullable.
 */
package com.garlato.snipbackai.firebase

data class FbTennisScoreItem(
    val id: Int? = null,
    val away_player_score: Int? = null,
    val home_player_score: Int? = null,
    val scoring_time: Double? = null,
    val set_number: Int? = null
)

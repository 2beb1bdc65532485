/*
 * Read-only basketball scoreboard snapshot with scores, fouls, period count and scoring time; each
 * field defaults to null, so any value left unset stays null.
 */
package com.garlato.snipbackai.firebase

data class BasketBallScoreItem(
    val scoring_time: Int? = null,
    val away_team_score: Int? = null,
    val home_team_score: Int? = null,
    val away_team_foul: Int? = null,
    val current_period_frequency: Int? = null,
    val home_team_foul: Int? = null,
    val id: Int? = null,
    val is_top: String? = null
)

/*
 * Holds one football scoring event's time, team scores, period and id, all nullable.
 */
package com.garlato.snipbackai.firebase

data class FootBallScoreItem(
    val scoring_time: Int? = null,
    val away_team_score: Int? = null,
    val home_team_score: Int? = null,
    val period: Int? = null,
    val period_type: String? = null,
    val id: Int? = null
)

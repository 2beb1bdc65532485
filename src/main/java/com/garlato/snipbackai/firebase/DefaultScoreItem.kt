/*
 * Nullable score, foul and period fields; every one defaults to null, so the class also gets a
 * no-argument constructor.
 */
package com.garlato.snipbackai.firebase

data class DefaultScoreItem(
    val scoring_time: Int?=null,
    val away_team_score: Int?=null,
    val home_team_score: Int?=null,
    val away_team_foul: Int?=null,
    val current_period_frequency: Int?=null,
    val home_team_foul: Int?=null,
    val id: Int?=null,
    val is_top: String?=null,
)

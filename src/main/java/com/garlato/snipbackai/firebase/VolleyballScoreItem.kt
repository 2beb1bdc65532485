/*
 * Holds one volleyball score snapshot; every field defaults to null.
 */
package com.garlato.snipbackai.firebase

data class VolleyballScoreItem(
    val scoring_time: Int? = null,
    val away_team_score: Int? = null,
    val home_team_score: Int? = null,
    val id: Int? = null
)

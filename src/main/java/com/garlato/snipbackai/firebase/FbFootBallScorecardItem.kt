/*
 * Football scorecard entry: a nullable FootBallScoreItem score plus each team's logo and code
 * name.
 */
package com.garlato.snipbackai.firebase

data class FbFootBallScorecardItem(
    val score: FootBallScoreItem? = null,
    val away_logo: String? = null,
    val home_code_name: String? = null,
    val away_code_name: String? = null,
    val home_logo: String? = null
)

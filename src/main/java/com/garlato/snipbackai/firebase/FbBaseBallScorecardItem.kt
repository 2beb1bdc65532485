/*
 * Baseball scorecard: a nested ScoreItem plus home and away logos and code names, all nullable.
 */
package com.garlato.snipbackai.firebase

data class FbBaseBallScorecardItem(
    val score: ScoreItem? = null,
    val away_logo: String? = null,
    val home_code_name: String? = null,
    val away_code_name: String? = null,
    val home_logo: String? = null,
)

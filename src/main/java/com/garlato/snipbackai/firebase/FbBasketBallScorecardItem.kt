/*
 * Same shape as the baseball scorecard, except the nested score is a BasketBallScoreItem.
 */
package com.garlato.snipbackai.firebase

data class FbBasketBallScorecardItem(
    val score: BasketBallScoreItem? = null,
    val away_logo: String? = null,
    val home_code_name: String? = null,
    val away_code_name: String? = null,
    val home_logo: String? = null,
)

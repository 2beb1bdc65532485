/*
 * Pairs a FbTennisScoreItem with each player's name and logo; every property defaults to null,
 * which gives a no-argument constructor.
 */
package com.garlato.snipbackai.firebase

data class FbTennisScorecardItem(
    val score: FbTennisScoreItem? = null,
    val away_player_logo: String? = null,
    val away_player_name: String? = null,
    val home_player_logo: String? = null,
    val home_player_name: String? = null
)

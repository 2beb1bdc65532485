/*
 * Carries one score record as read-only fields, with a toString that lists them all in one line.
 */
package com.garlato.snipbackai.firebase

// Note: using nullable types for the properties,
// each defaulting to null

data class ScoreItem(
    val no_innings: Int? = null,
    val scoring_time: Int? = null,
    val no_balls: Int? = null,
    val no_strikes: Int? = null,
    val away_team_score: Int? = null,
    val pitcher: Int? = null,
    val home_team_score: Int? = null,
    val id: Int? = null,
    val is_top: String? = null,
    val no_out: Int? = null,
){

    /**
     * Prints every field as name=value in declaration order; a field left null shows as the text
     * null, since string templates render it that way.
     */
    override fun toString(): String {
        return "ScoreItem(no_innings=$no_innings, scoring_time=$scoring_time, no_balls=$no_balls, no_strikes=$no_strikes, " +
                    "away_team_score=$away_team_score, pitcher=$pitcher, home_team_score=$home_team_score, id=$id, " +
                    "is_top=$is_top, no_out=$no_out)"
    }
}

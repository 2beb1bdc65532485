/*
 * A flat record linking recruiter, player and team ids to five Double scores and four text fields,
 * all defaulting to zero or empty strings.
 */
package com.garlato.snipbackai.data.Recruiter

data class PlayerStialItem(
    var id: Int = 0,
    var recruiter_id: Int = 0,
    var player_id: Int = 0,
    var team_id: Int = 0,
    var skill: Double = 0.0,
    var temperment: Double = 0.0,
    var iq: Double = 0.0,
    var athleticism: Double = 0.0,
    var likelyhood: Double = 0.0,
    var tracker: String = "",
    var created_at: String = "",
    var updated_at: String = "",
    var description: String = "",
)

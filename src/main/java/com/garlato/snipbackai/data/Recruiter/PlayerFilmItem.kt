/*
 * Every field has a default, so the class can be built with no arguments.
 */
package com.garlato.snipbackai.data.Recruiter

data class PlayerFilmItem(
    var id: Int=0,
    var name: String? = "",
    var gameDate: Double = 0.0,
    var game_thumbnail: String? = "",
    var url: String? = "",
)

/*
 * Gson model of a named entry with id, player count, player list, team type and color code; only
 * teamType is mutable.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class HomeItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("no_of_players")
    val noOfPlayers: Int? = null,
    @SerializedName("team_type")
    var teamType: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("players_list")
    val playersList: List<TeamPlayerItem>? = null,
    @SerializedName("myteam_color_code")
    val myteamColorCode: String? = null
)

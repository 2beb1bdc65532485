/*
 * Gson model of an away-side team with its name, colour code, player count, type, id and players,
 * all nullable; teamType can be reassigned.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class AwayItem(

	@SerializedName("oppo_color_code")
	val oppoColorCode: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("no_of_players")
	val noOfPlayers: Int? = null,

	@SerializedName("team_type")
	var teamType: Int? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("players_list")
	val playersList: List<TeamPlayerItem?>? = null
)

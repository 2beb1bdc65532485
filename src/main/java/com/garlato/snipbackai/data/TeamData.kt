/*
 * Holds a Gson-parsed page of teams: the team list plus paging details.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class TeamData(

	@field:SerializedName("team")
	var team: List<TeamItem>? = null,

	@field:SerializedName("paging")
	val paging: Paging? = null
)

/*
 * Holds a paging block and a football scorecard parsed by Gson; both stay null when the JSON omits
 * them.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so this object can be passed through a Bundle or Intent.
 */
@Parcelize
data class FootballScorecardData(

	@field:SerializedName("paging")
	val paging: Paging? = null,

	@field:SerializedName("scorecard")
	val scorecard: FootballScorecard? = null
) : Parcelable

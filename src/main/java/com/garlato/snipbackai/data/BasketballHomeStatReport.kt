/*
 * Holds home-side basketball box-score values that Gson reads from the JSON keys named in each
 * annotation. Every property is nullable with a null default, so missing keys leave fields null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever JSON type arrives, for example a Double for a number or a
 * String for text, so callers must check the type before use.
 */
data class BasketballHomeStatReport (

  @SerializedName("Points_home") val pointsHome : Int? = null,
  @SerializedName("FT_home")	val fTHome : String? = null,
  @SerializedName("OREB_home") val oREBHome : Int? = null,
  @SerializedName("TO_home")	val tOHome : Int? = null,
  @SerializedName("Assist_home") val assistHome : Int? = null,
  @SerializedName("Block_home") val blockHome : Int? = null,
  @SerializedName("3PT_Percent_home") val jsonMember3PTPercentHome : Any? = null,
  @SerializedName("Steal_home") val stealHome : Int? = null,
  @SerializedName("DREB_home") val dREBHome : Int? = null,
  @SerializedName("3PT_home") val jsonMember3PTHome : String? = null,
  @SerializedName("PF_home") val pFHome : Int? = null,
  @SerializedName("FG_home") val fGHome : String? = null,
  @SerializedName("FT_Percent_home") val fTPercentHome : Int? = null,
  @SerializedName("FG_Percent_home") val fGPercentHome : Any? = null,
  @SerializedName("FT_violation_home")	val fTViolationHome : Int? = null,
  @SerializedName("Tookcharge_home") val tookChargeHome : Int? = null
)

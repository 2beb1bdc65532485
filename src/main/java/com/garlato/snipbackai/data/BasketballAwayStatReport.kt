package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the JSON key in its SerializedName, and an absent or null key leaves
 * the field null, so readers must handle null. FG, FT and 3PT are Strings. The FG and 3PT percents
 * are Numbers, as the home ones take any JSON type, so a fractional percent parses too.
 */
data class BasketballAwayStatReport (


        @SerializedName(value = "DREB_away")
        val dREBAway: Int? = null,
        @SerializedName(value = "Steal_away")
        val stealAway: Int? = null,
        @SerializedName(value = "FG_away")
        val fGAway: String? = null,
        @SerializedName(value ="Assist_away")
        val assistAway: Int? = null,
        @SerializedName(value ="FT_away")
        val fTAway: String? = null,
        @SerializedName(value ="FG_Percent_away")
        val fGPercentAway: Number? = null,
        @SerializedName(value ="TO_away")
        val tOAway: Int? = null,
        @SerializedName(value ="Points_away")
        val pointsAway: Int? = null,
        @SerializedName(value ="FT_Percent_away")
        val fTPercentAway: Int? = null,
        @SerializedName(value ="3PT_away")
        val jsonMember3PTAway: String? = null,
        @SerializedName(value ="OREB_away")
        val oREBAway: Int? = null,
        @SerializedName(value = "Block_away")
        val blockAway: Int? = null,
        @SerializedName(value ="PF_away")
        val pFAway: Int? = null,
        @SerializedName(value ="3PT_Percent_away")
        val jsonMember3PTPercentAway: Number? = null,
        @SerializedName(value ="FT_violation_away")
        val fTViolationAway: Int? = null,
        @SerializedName(value ="Tookcharge_away")
        val tookChargeAway: Int? = null
)

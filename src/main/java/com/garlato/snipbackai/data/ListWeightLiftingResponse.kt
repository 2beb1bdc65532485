package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to the weightlifting score calls: data.scorecard (a list) and data.paging.
 */
data class ListWeightLiftingResponse(
    @SerializedName("data")
    val data: ScoreBoardData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

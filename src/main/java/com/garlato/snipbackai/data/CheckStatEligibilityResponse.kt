/*
 * Gson-mapped response that wraps optional eligibility data with a message and a status; any of
 * them may be null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class CheckStatEligibilityResponse(
    @field:SerializedName("data")
    val data: EligibilityData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Int? = null
)

/*
 * Gson-mapped eligibility flag and optional Remarks, defaulting to false and null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class EligibilityData(
    @SerializedName("statEligilble")
    val statEligilble: Boolean = false,
    @SerializedName("remarks")
    val remarks: Remarks? = null
)

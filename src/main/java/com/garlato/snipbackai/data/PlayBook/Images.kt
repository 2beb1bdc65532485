/*
 * Maps the JSON key "1" to the property one during Gson deserialization.
 */
package com.garlato.snipbackai.data.PlayBook

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("1") var one : String? = null
)

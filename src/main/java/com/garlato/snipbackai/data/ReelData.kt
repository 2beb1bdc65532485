/*
 * Gson wrapper whose only field is the optional snipReel item.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ReelData(

    @SerializedName("snipReel")
    val snipReel: SnipReelItem? = null
)

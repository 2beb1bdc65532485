/*
 * Holds the list of shots read from the "shots" key, or null when that key is missing.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class ShotsData(@SerializedName("shots")
                     val shots: List<ShotsItem>? = null,
)

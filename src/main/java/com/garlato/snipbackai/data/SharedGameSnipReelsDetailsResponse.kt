/*
 * Envelope for the shared game snip reel details reply, pairing SharedGameSnipReelData under
 * "data" with the message and status; any missing key leaves its field null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SharedGameSnipReelsDetailsResponse(@SerializedName("data")
                                              val data: SharedGameSnipReelData? = null,

                                              @SerializedName("message")
                                              val message: String? = null,

                                              @SerializedName("status")
                                              val status: Int? = null,
)

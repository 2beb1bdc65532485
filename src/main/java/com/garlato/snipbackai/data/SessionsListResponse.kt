/*
 * Wraps a sessions list reply: the SessionsData payload under "data" plus the reply's "message"
 * and "status", each null when its key is missing.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SessionsListResponse(@SerializedName("data")
                                val data: SessionsData? = null,

                                @SerializedName("message")
                                val message: String? = null,

                                @SerializedName("status")
                                val status: Int? = null,
)
